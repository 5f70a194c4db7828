package app.message;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** What a flow puts in the PIN sheet's footer. */
public interface FooterProvider {
    String getButtonText(ResourceProvider resources);

    void inflateInto(ResourceProvider resources, LayoutInflater inflater, ViewGroup container);

    CharSequence getFooterText(ResourceProvider resources);
}
