package app;

import org.json.JSONException;
import org.json.JSONObject;

/** The screen definitions of a flow, by name, and the flow's first screen. */
public class ScreenConfig {
    public final String firstScreen;
    private final JSONObject screens;

    /** From the server's definitions: {first: name, screens: {name: {load: action, items: [...]}}}. */
    public ScreenConfig(String definitions) {
        try {
            JSONObject json = new JSONObject(definitions);
            firstScreen = json.getString("first");
            screens = json.getJSONObject("screens");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public JSONObject getScreen(String name) {
        return name == null ? null : screens.optJSONObject(name);
    }
}
