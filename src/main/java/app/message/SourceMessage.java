package app.message;

/** The message that a reply was built from: its chat's raw jid and whether it was the account's. */
public class SourceMessage {

    public String jid;
    public boolean fromMe;
}
