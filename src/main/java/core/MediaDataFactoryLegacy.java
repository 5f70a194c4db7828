/*
 * Builds a fixed date format of the full month name followed by the four-digit year, in the
 * resources' locale.
 */
package core;

import app.message.ResourceProvider;

import java.text.Format;
import java.text.SimpleDateFormat;

/** The month and year, before API 24. */
public class MediaDataFactoryLegacy extends MediaDataFactory {
    @Override
    public Format create(ResourceProvider resources) {
        return new SimpleDateFormat("MMMM yyyy", resources.getLocale());
    }
}
