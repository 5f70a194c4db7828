package app.message;

/** The colours the formatting of a text input draws with. */
public class ViewColorHolder {
}
