package core;

import app.message.ResourceProvider;

import java.text.Format;

/** Makes the month-and-year format of the grid's dates. */
public abstract class MediaDataFactory {
    public abstract Format create(ResourceProvider resources);
}
