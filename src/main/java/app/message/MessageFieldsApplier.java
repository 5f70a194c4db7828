/*
 * Copies the fields of a response object onto a response builder and an item context. Most fields
 * are read under the response's own lock and copied only when non-null, so a missing field leaves
 * the earlier value in place. Sender and recipient are also copied when their set flag is true,
 * even if the value is null. Code 0 additionally carries the token and encoded media, and code 12
 * stops the builder's timer. Only a few codes keep the item enabled.
 */
package app.message;

public final class MessageFieldsApplier implements ResponseApplier {
    private final ResponseSource source;

    public MessageFieldsApplier(ResponseSource responseSource) {
        source = responseSource;
    }

    @Override
    public final boolean apply(Object value, ResponseBuilder builder, ItemContext item) {
        ResponseSource responseSource = source;
        ResponseDataB data = (ResponseDataB)value;
        int keepEnabled = 0;
        ResponseDataC response = data.response;
        // A null sender is copied only when senderSet is true, which lets a response clear the
        // builder's sender on purpose. A null sender without the flag leaves the builder's sender
        // unchanged.
        if(response.getSender() == null) {
            boolean senderSet;
            synchronized(response) {
                senderSet = response.senderSet;
            }
            if(senderSet) {
                builder.sender = response.getSender();
            }
        }
        else {
            builder.sender = response.getSender();
        }
        if(response.getRecipient() == null) {
            boolean recipientSet;
            synchronized(response) {
                recipientSet = response.recipientSet;
            }
            if(recipientSet) {
                builder.recipient = response.getRecipient();
            }
        }
        else {
            builder.recipient = response.getRecipient();
        }
        String caption;
        // Each of these fields is read under the response lock twice: once for the null test and
        // once for the copy.
        synchronized(response) {
            caption = response.caption;
        }
        if(caption != null) {
            String captionValue;
            synchronized(response) {
                captionValue = response.caption;
            }
            builder.caption = captionValue;
        }
        byte[] thumbnail;
        synchronized(response) {
            thumbnail = response.thumbnail;
        }
        if(thumbnail != null) {
            byte[] thumbnailValue;
            synchronized(response) {
                thumbnailValue = response.thumbnail;
            }
            item.thumbnail = thumbnailValue;
        }
        byte[] preview;
        synchronized(response) {
            preview = response.preview;
        }
        if(preview != null) {
            byte[] previewValue;
            synchronized(response) {
                previewValue = response.preview;
            }
            item.preview = previewValue;
        }
        byte[] digest;
        synchronized(response) {
            digest = response.digest;
        }
        if(digest != null) {
            byte[] digestValue;
            synchronized(response) {
                digestValue = response.digest;
            }
            item.digest = digestValue;
        }
        // The address is cast to HostAddress, and its host and port go to the item.
        if(response.getAddress() != null) {
            item.host = ((HostAddress)response.getAddress()).host;
            item.port = ((HostAddress)response.getAddress()).port;
        }
        ResponseLocation sidecar;
        synchronized(response) {
            sidecar = response.sidecar;
        }
        // When a sidecar is present, the builder must already have a timer.
        if(sidecar != null) {
            ResponseTimer timer = builder.getTimer();
            Asserts.checkNotNull(timer);
            // The sidecar and its chunk lengths are handed to the timer together.
            timer.setSidecar(sidecar.sidecar, sidecar.chunkLengths);
        }
        // Parent and root ids are copied only when non-null, the same rule as the locked fields
        // above.
        if(response.getParent() != null) {
            item.parentId = response.getParent();
        }
        if(response.getRootId() != null) {
            item.rootId = response.getRootId();
        }
        String title;
        synchronized(response) {
            title = response.title;
        }
        if(title != null) {
            String titleValue;
            synchronized(response) {
                titleValue = response.title;
            }
            item.title = titleValue;
        }
        String description;
        synchronized(response) {
            description = response.description;
        }
        if(description != null) {
            String descriptionValue;
            synchronized(response) {
                descriptionValue = response.description;
            }
            item.description = descriptionValue;
        }
        byte[] key;
        synchronized(response) {
            key = response.key;
        }
        if(key != null) {
            byte[] keyValue;
            synchronized(response) {
                keyValue = response.key;
            }
            item.key = keyValue;
        }
        // Token and encoded media are applied only for code 0 and are ignored for other codes,
        // even when present. The media passes through the source's encoder before it reaches the
        // item.
        if(data.code == 0) {
            if(response.getToken() != null) {
                builder.token = response.getToken();
            }
            if(response.getMedia() != null) {
                item.encodedMedia = responseSource.encoder.encode(response.getMedia());
            }
        }
        // Code 12 stops the timer only when the builder has one.
        if(data.code == 12 && builder.getTimer() != null) {
            builder.getTimer().stop();
        }
        int code = data.code;
        // Codes 0x11, 8, 10, 13, 18 and 22 leave item.enabled as it was. Every other code,
        // including 0 and 12, sets it to false. For example, code 12 first stops the timer and
        // then disables the item.
        if(code == 0x11 || code == 8 || code == 10 || code == 13 || code == 18 || code == 22) {
            keepEnabled = 1;
        }
        if(keepEnabled == 0) {
            item.enabled = false;
        }
        // Returns true for every code.
        return true;
    }
}
