package app.message;

/**
 * Why a connection was made, numbers 0 to 5.
 */
public enum TriggerReason {
    PUSH,
    USER_ACTIVATED,
    SCHEDULED,
    ERROR_RECONNECT,
    NETWORK_SWITCH,
    PING_RECONNECT
}
