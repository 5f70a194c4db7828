package app.message;

/** The background pool; the location picker and the search index are built with it and call none of it. */
public class ThreadPool {
}
