package core;

/** The gallery's search: the text searched for, null for none. */
public class MediaChange {
    public String query;
}
