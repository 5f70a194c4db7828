/*
 * Takes a fetched provider list and has the activity filter it and convert it to JSON. It then
 * sends the result as the "providers" parameter of "on_success". Fetch errors go out through the
 * generic error path.
 */
package app;

import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

/** Sends the screen the providers that pass the filter, as JSON under "providers". */
public class ProvidersListener implements ProviderFetcher.Listener {
    public final BloksCallback bloksCallback;
    public final ProviderFilter providerFilter;

    public ProvidersListener(BloksCallback bloksCallback, ProviderFilter providerFilter) {
        this.bloksCallback = bloksCallback;
        this.providerFilter = providerFilter;
    }

    @Override
    public void onProviders(PaymentProvider[] providers) {
        JSONArray json = IndonesiaPayBloksActivity.providerListToJson(providers, providerFilter);
        // A null result from the conversion is reported as code 500, through the same path as a
        // fetch error.
        if (json == null) {
            onError(500);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The array goes out as one JSON string, because the event parameters map strings to
        // strings.
        params.put("providers", json.toString());
        bloksCallback.onEventWithParams("on_success", params);
    }

    @Override
    public void onError(int code) {
        BloksActivity.sendError(null, code, bloksCallback);
    }
}
