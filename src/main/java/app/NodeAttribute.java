package app;

import com.lanvedor.jid.Jid;

/** A name and value of a protocol node; the value may be null. */
public class NodeAttribute {
    public final String name;
    public final String value;
    public final Jid jid;
    public final byte type;

    public NodeAttribute(String name, String value, Jid jid, byte type) {
        this.name = name;
        this.value = value;
        this.jid = jid;
        this.type = type;
    }
}
