package app.message;

/** A lookup session: the query it was made for. */
public class SearchSession {

    public String query;
}
