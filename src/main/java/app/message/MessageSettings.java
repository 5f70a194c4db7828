package app.message;

/** The settings a message is written with. */
public class MessageSettings {
}
