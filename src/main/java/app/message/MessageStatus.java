package app.message;

/**
 * Delivery status, numbers 0 to 5.
 */
public enum MessageStatus {
    ERROR,
    PENDING,
    SERVER_ACK,
    DELIVERY_ACK,
    READ,
    PLAYED
}
