/*
 * Carries the fields of a send response. Seven getters (sender, recipient, address, parent,
 * rootId, token, media) synchronize on the instance, so their reads pair with writes made under
 * that same lock. The other fields, such as the set flags, caption, thumbnail and key, are read
 * directly with no locking.
 */
package app.message;

/**
 * The fields of a send response; the nullable ones are read under its lock.
 */
public final class ResponseDataC {
    public boolean senderSet;
    public boolean recipientSet;
    public String caption;
    public byte[] thumbnail;
    public byte[] preview;
    public byte[] digest;
    public ResponseLocation sidecar;
    public String title;
    public String description;
    public byte[] key;
    public String sender;
    public String recipient;
    public HostAddress address;
    public Integer parent;
    public Integer rootId;
    public String token;
    public byte[] media;

    public synchronized String getSender() {
        return sender;
    }

    public synchronized String getRecipient() {
        return recipient;
    }

    public synchronized HostAddress getAddress() {
        return address;
    }

    /**
     * Parent and rootId are boxed, so either may be null; unboxing a null result into an int
     * throws.
     */
    public synchronized Integer getParent() {
        return parent;
    }

    public synchronized Integer getRootId() {
        return rootId;
    }

    public synchronized String getToken() {
        return token;
    }

    /**
     * Returns the array itself, so callers share and can change its bytes.
     */
    public synchronized byte[] getMedia() {
        return media;
    }
}
