package core;

import app.message.ResponseBuilder;

/** A message of the gallery with its media file and name. */
public class MessageItem implements MediaItem {
    public final ResponseBuilder message;
    /** The media file's path, null when it isn't on the device. */
    public final String filePath;
    public final String name;

    public MessageItem(ResponseBuilder message, String filePath, String name) {
        this.message = message;
        this.filePath = filePath;
        this.name = name;
    }

    @Override
    public Object getKey() {
        return message.key;
    }
}
