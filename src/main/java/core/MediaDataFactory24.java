package core;

import android.icu.text.DateFormat;

import app.message.ResourceProvider;

import java.text.Format;

/** The month and year in the locale's own pattern (API 24 and later). */
public class MediaDataFactory24 extends MediaDataFactory {
    @Override
    public Format create(ResourceProvider resources) {
        return DateFormat.getInstanceForSkeleton("yMMMM", resources.getLocale());
    }
}
