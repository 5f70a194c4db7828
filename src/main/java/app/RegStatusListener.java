/*
 * Sends the screen an "on_success" event with the registration status and the provider it was
 * asked for. Errors go out through the generic error path with their code.
 */
package app;

import com.lanvedor.payments.ui.IndonesiaPayBloksActivity;

import java.util.HashMap;
import java.util.Map;

/** Tells the screen whether the account is registered with the provider ("reg_status"). */
public class RegStatusListener {
    public final IndonesiaPayBloksActivity activity;
    public final String provider;
    public final BloksCallback bloksCallback;

    public RegStatusListener(IndonesiaPayBloksActivity activity, String provider, BloksCallback bloksCallback) {
        this.activity = activity;
        this.provider = provider;
        this.bloksCallback = bloksCallback;
    }

    public void onStatus(String status) {
        Map<String, String> params = new HashMap<>();
        // A missing status attribute arrives as null and is put in the map as a null value.
        params.put("reg_status", status);
        // The provider comes from construction, not from the reply, so the screen learns which
        // provider the status belongs to.
        params.put("provider", provider);
        bloksCallback.onEventWithParams("on_success", params);
    }

    public void onError(int code) {
        BloksActivity.sendError(null, code, bloksCallback);
    }
}
