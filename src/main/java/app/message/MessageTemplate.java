package app.message;

/** A business template: its body text. */
public class MessageTemplate {

    public String body;
}
