package app.message;

/** The preview of a link message's text. */
public class LinkPreview {

    public final String text;
    public final LinkContent content;

    public LinkPreview(String text, LinkContent content) {
        this.text = text;
        this.content = content;
    }
}
