package app.message;

/** The spans (of six) a search row of the view type takes. */
public interface SpanProvider {
    int getSpan(int viewType);
}
