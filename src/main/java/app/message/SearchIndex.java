package app.message;

/** The search index the search screen shares; the search itself reads the database (SearchStore). */
public class SearchIndex {

    public static volatile SearchIndex instance;

    public final ThreadPool threadPool;

    public SearchIndex(ThreadPool threadPool) {
        this.threadPool = threadPool;
    }
}
