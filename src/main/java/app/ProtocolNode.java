package app;

/** A request to or reply from the server: a tag, attributes, child nodes and data. */
public class ProtocolNode {
    public final String tag;
    public final NodeAttribute[] attributes;
    public final ProtocolNode[] children;
    public final byte[] data;

    public ProtocolNode(String tag, NodeAttribute[] attributes, ProtocolNode[] children, byte[] data) {
        this.tag = tag;
        this.attributes = attributes == null ? new NodeAttribute[0] : attributes;
        this.children = children == null ? new ProtocolNode[0] : children;
        this.data = data;
    }

    /** The value of the named attribute, or null. */
    public String getAttribute(String name) {
        for (NodeAttribute attribute : attributes) {
            if (attribute.name.equals(name)) {
                return attribute.value;
            }
        }
        return null;
    }
}
