/*
 * A process-wide factory whose create call makes a new SearchHelper for the given context each
 * time.
 */
package app.message;

import android.content.Context;

/** Makes the search screen's helper. */
public class HelperFactory {

    private static final HelperFactory INSTANCE = new HelperFactory();

    public static HelperFactory getInstance() {
        return INSTANCE;
    }

    public SearchHelper create(Context context) {
        return new SearchHelper(context);
    }
}
