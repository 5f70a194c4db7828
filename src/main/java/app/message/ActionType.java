package app.message;

/** What a schedule message of a chat changes. */
public enum ActionType {
    EPHEMERAL_SETTING(3);

    public final int value;

    ActionType(int value) {
        this.value = value;
    }
}
