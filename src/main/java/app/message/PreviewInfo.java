package app.message;

/** A link preview gathered for a text: title, description, site and thumbnail. */
public class PreviewInfo {

    public String hint;
    public String description;
    public String footer;
    public int mediaType;
    public byte[] thumbnail;

    /** A preview shows something when it has a title or a description. */
    public boolean isValid() {
        return (hint != null && !hint.isEmpty()) || (description != null && !description.isEmpty());
    }
}
