/*
 * Screens come from ScreenState's config as JSON. show picks one, render rebuilds the views from
 * its items and the state map, and parse turns JSON expressions into the calls that evaluate hands
 * to the evaluator. Inputs write each edit into state, list rows copy their fields into it on
 * click, and ScreenCallback merges an action's event parameters into it before running the handler
 * and redrawing. State is therefore the one channel between views, expressions and actions. show
 * must run before render, because render reads the current screen.
 */
package app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.message.ArgumentList;
import app.message.CountingCallTracker;
import app.message.EvalContext;
import app.message.Expression;
import app.message.ExpressionEvaluator;
import app.message.FunctionCall;
import app.message.FunctionRef;
import app.message.FunctionResolver;
import app.message.IntValue;
import app.message.MapUtils;
import app.message.ObjectValue;
import app.message.PaymentsManager;
import app.message.Scope;
import app.message.Value;
import app.message.VariableRef;
import app.message.VoidValue;

import com.lanvedor.R;
import com.lanvedor.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Host of server-driven screens. A screen is a list of items (text, input, button, list, error)
 * whose texts and actions are expressions that ExpressionEvaluator runs. The calls that aren't
 * built in ("bloks.*") read and set the screen's state, ask getValue, run handleAction, show
 * another screen, capture a photo or finish; an action's events run the handlers it names.
 */
public class BloksActivity extends AppCompatActivity implements FunctionResolver {
    /**
     * Each of these is the instance its getInstance returns, taken when the host is built.
     */
    public final PaymentsManager paymentsManager = PaymentsManager.getInstance();
    public final AppDependencies appDependencies = AppDependencies.getInstance();
    public final ConnectionManager connectionManager = ConnectionManager.getInstance();
    public final RequestHelper requestHelper = RequestHelper.getInstance();
    public final IqSender iqSender = IqSender.getInstance();
    public final PaymentSession paymentSession = PaymentSession.getInstance();
    public final PaymentKeyStore keyStore = PaymentKeyStore.getInstance();
    /** The screen's values: the string extras it started with, its inputs and its events' parameters. */
    public final Map<String, String> state = new HashMap<>();
    public String screenName;
    /**
     * Null until the first show; render reads it, so render must not run before a screen is shown.
     */
    private JSONObject screen;
    private ExpressionEvaluator evaluator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bloks_activity);
        // The context gets this host, which implements FunctionResolver, plus an empty SparseArray
        // and a fresh CountingCallTracker; one evaluator serves every screen this host shows.
        evaluator = new ExpressionEvaluator(new EvalContext(new SparseArray<>(), this, new CountingCallTracker()));
        Bundle extras = getIntent().getExtras();
        // With no extras the loop runs over an empty list; only String extras reach state, so an
        // int or Parcelable extra is dropped.
        for (String key : extras == null ? new ArrayList<String>() : extras.keySet()) {
            if (extras.get(key) instanceof String) {
                state.put(key, extras.getString(key));
            }
        }
    }

    /** Shows the screen the intent names, or the flow's first screen. */
    public void loadScreen() {
        String name = getIntent().getStringExtra("screen_name");
        // The intent's screen_name wins; without it the config's firstScreen is shown.
        show(name != null ? name : ScreenState.getInstance().config.firstScreen);
    }

    /** Makes the capture folder and clears captures left from an earlier flow. */
    public void prepareIdCapture() {
        File directory = MediaFileManager.getInstance().getDirectory();
        // The result is ignored; if the folder still isn't a directory, listFiles returns null and
        // the loop below deletes nothing.
        directory.mkdirs();
        File[] files = directory.listFiles();
        for (File file : files == null ? new File[0] : files) {
            // Only entries directly in the folder are deleted, and a false result from delete is
            // ignored.
            file.delete();
        }
    }

    /** Answers a screen's value from its state, else with the default. */
    public String getValue(Map map, String str) {
        // The lookup key is the map's case entry turned to a string; only a missing state value
        // falls back to the default, while an empty one is returned as is.
        String value = state.get(String.valueOf(map.get("case")));
        return value != null ? value : str;
    }

    /** An action this host doesn't know fails with error 404. */
    public void handleAction(String str, Map map, BloksCallback bloksCallback) {
        Log.w("PAY: BloksActivity: unknown action " + str);
        // In this class every action name lands here, so each action answers on_failure with
        // error_code 404.
        sendError(null, 404, bloksCallback);
    }

    /** "on_failure" with the code under "error_code"; the error, if any, is logged. */
    public static void sendError(Object error, int code, BloksCallback bloksCallback) {
        if (error != null) {
            Log.e("PAY: BloksActivity: " + error);
        }
        // For code 404 the event carries {error_code: "404"}; ScreenCallback merges it into state,
        // where an error item shows it on the next render.
        Map<String, String> params = new HashMap<>();
        params.put("error_code", String.valueOf(code));
        bloksCallback.onEventWithParams("on_failure", params);
    }

    /** Shows the named screen and runs its load action; a screen that isn't defined closes the host. */
    public void show(String name) {
        JSONObject next = ScreenState.getInstance().config.getScreen(name);
        if (next == null) {
            Log.e("PAY: BloksActivity: no screen " + name);
            finish();
            return;
        }
        // Both fields change before render, which draws from screen.
        screenName = name;
        screen = next;
        render();
        // The load expression runs after the views exist; a Navigate inside it shows and renders
        // the next screen at once.
        if (next.has("load")) {
            evaluate(next.opt("load"));
        }
    }

    @Override
    public Value resolve(Scope scope, FunctionCall call, ArrayList<Value> params) {
        // Names arrive as parse builds them: the JSON call ["bloks.Navigate", "done"] reaches here
        // as bk.action.bloks.Navigate with the string value done.
        switch (call.name) {
            case "bk.action.bloks.GetState":
                // A missing entry and an empty one both yield the empty string, so expressions
                // never see null here.
                return MapUtils.toValue(TextUtils.isEmpty(state.get(text(params.get(0)))) ? "" : state.get(text(params.get(0))));
            case "bk.action.bloks.SetState":
                // Only state changes; nothing is redrawn, so texts already on screen keep their
                // old values until the next render.
                state.put(text(params.get(0)), text(params.get(1)));
                return VoidValue.INSTANCE;
            case "bk.action.bloks.GetValue": {
                // getValue takes its key under case, so the name is wrapped in a one-entry map,
                // with the empty string as default.
                Map<String, String> map = new HashMap<>();
                map.put("case", text(params.get(0)));
                String value = getValue(map, "");
                return MapUtils.toValue(value == null ? "" : value);
            }
            case "bk.action.bloks.Navigate":
                // An unknown screen name finishes the host inside this call.
                show(text(params.get(0)));
                return VoidValue.INSTANCE;
            case "bk.action.bloks.Action": {
                HashMap<String, String> actionParams = new HashMap<>();
                // The second parameter must unwrap to a list of state keys; each is copied into
                // the action's parameters, and a missing key is sent as the empty string.
                for (Value key : (List<Value>) MapUtils.unwrap(params.get(1))) {
                    String value = state.get(text(key));
                    actionParams.put(text(key), value == null ? "" : value);
                }
                // Old error codes are cleared before the action runs, so an error item disappears
                // on the next redraw unless the action reports a new code.
                state.remove("error_code");
                state.remove("kyc_error_code");
                // The third parameter must unwrap to a map from event names to the handlers that
                // ScreenCallback runs.
                handleAction(text(params.get(0)), actionParams, new ScreenCallback((Map<Value, Value>) MapUtils.unwrap(params.get(2))));
                return VoidValue.INSTANCE;
            }
            case "bk.action.bloks.CapturePhoto":
                CameraCapture.capture(MediaFileManager.getInstance().getFile(text(params.get(0))));
                return VoidValue.INSTANCE;
            case "bk.action.bloks.Finish":
                PaymentsManager.getInstance().setOnboarded();
                setResult(RESULT_OK);
                finish();
                return VoidValue.INSTANCE;
            default:
                // Any other name gets null from this resolver.
                return null;
        }
    }

    private void render() {
        ViewGroup root = findViewById(R.id.bloks_surface_root);
        // Each render rebuilds the screen from scratch; typed text survives only because inputs
        // keep it in state.
        root.removeAllViews();
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.bloks_padding);
        column.setPadding(padding, padding, padding, padding);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        root.addView(scroll);
        // A screen without items shows an empty, scrollable column.
        JSONArray items = screen.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            String key = item.optString("key");
            switch (item.optString("type")) {
                case "text": {
                    TextView text = new TextView(this);
                    text.setText(text(evaluate(item.opt("text"))));
                    // The sizes are in scaled pixels: 22 for a title, 16 otherwise.
                    text.setTextSize(item.optBoolean("title") ? 22 : 16);
                    column.addView(text);
                    break;
                }
                case "input":
                    column.addView(input(key, item));
                    break;
                case "button":
                    column.addView(button(item.optString("label"), item.opt("on")));
                    break;
                case "list": {
                    // The rows are a JSON array kept as a string in state under the item's key; a
                    // missing or malformed value shows no rows.
                    JSONArray rows = parseArray(state.get(key));
                    for (int j = 0; j < rows.length(); j++) {
                        JSONObject row = rows.optJSONObject(j);
                        // The item's label names the row field that is shown: with label bank and
                        // the row {bank: B, id: 7}, the button reads B.
                        Button button = button(row.optString(item.optString("label")), item.opt("on"));
                        // This listener replaces the one button() set: a click first copies every
                        // field of the row into state (id becomes 7 in the example), then runs the
                        // item's on expression.
                        button.setOnClickListener(view -> {
                            for (Iterator<String> names = row.keys(); names.hasNext(); ) {
                                String name = names.next();
                                state.put(name, row.optString(name));
                            }
                            evaluate(item.opt("on"));
                        });
                        column.addView(button);
                    }
                    break;
                }
                case "error": {
                    // error_code is read whenever state has that key, otherwise kyc_error_code; a
                    // null code draws nothing.
                    String code = state.containsKey("error_code") ? state.get("error_code") : state.get("kyc_error_code");
                    if (code != null) {
                        TextView error = new TextView(this);
                        error.setTextColor(getResources().getColor(R.color.bloks_error, getTheme()));
                        // An item's own text expression takes the place of the bloks_error string
                        // formatted with the code.
                        error.setText(item.has("text") ? text(evaluate(item.opt("text"))) : getString(R.string.bloks_error, code));
                        column.addView(error);
                    }
                    break;
                }
                default:
                    Log.w("PAY: BloksActivity: unknown item " + item.optString("type"));
            }
        }
    }

    private EditText input(String key, JSONObject item) {
        EditText input = new EditText(this);
        input.setTag(key);
        input.setHint(item.optString("hint"));
        if (item.optBoolean("number")) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // The value is set before the watcher is added, so filling the field writes nothing back
        // to state.
        input.setText(state.get(key));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit lands in state at once, so GetState and Action read what is typed
                // without a submit step.
                state.put(key, s.toString());
            }
        });
        return input;
    }

    private Button button(String label, Object action) {
        Button button = new Button(this);
        button.setText(label);
        // The action is evaluated at click time, so it sees state as it is then, not as it was at
        // render.
        button.setOnClickListener(view -> evaluate(action));
        return button;
    }

    private Value evaluate(Object json) {
        return evaluator.evaluate(parse(json), new ArgumentList(new ArrayList<>()));
    }

    /** ['name', args...] is a call of "bk.action.name", {fn: x} a function, {arg: i} an argument, else a value. */
    private static Expression parse(Object json) {
        if (json instanceof JSONArray) {
            JSONArray call = (JSONArray) json;
            ArrayList<Expression> args = new ArrayList<>();
            // Index 0 is the name; the remaining elements become the arguments, each parsed
            // recursively.
            for (int i = 1; i < call.length(); i++) {
                args.add(parse(call.opt(i)));
            }
            return new FunctionCall("bk.action." + call.optString(0), args);
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            // An object without fn becomes a VariableRef; optInt gives 0 when arg is absent, so {}
            // becomes VariableRef(0).
            return object.has("fn") ? new FunctionRef(parse(object.opt("fn"))) : new VariableRef(object.optInt("arg"));
        }
        // Only Integer keeps a number type; a Long, Double or Boolean becomes its string form, so
        // 2.5 arrives as "2.5" and true as "true".
        return json instanceof Integer ? new IntValue((Integer) json) : MapUtils.toValue(String.valueOf(json));
    }

    private static String text(Value value) {
        // An ObjectValue is unwrapped first, so its content gives the text; any other Value uses
        // its own toString, and null gives "null".
        return value instanceof ObjectValue ? String.valueOf(MapUtils.unwrap(value)) : String.valueOf(value);
    }

    private static JSONArray parseArray(String json) {
        try {
            // A JSONException from malformed text is swallowed, so callers always get an array and
            // never need a null check.
            return json == null ? new JSONArray() : new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** Takes an action's events on the main thread: keeps their parameters, runs the handler, redraws. */
    private class ScreenCallback implements BloksCallback {
        /**
         * The keys are event names as Values, looked up with MapUtils.toValue of the event.
         */
        private final Map<Value, Value> handlers;

        ScreenCallback(Map<Value, Value> handlers) {
            this.handlers = handlers;
        }

        @Override
        public void onEvent(String event) {
            onEventWithParams(event, new HashMap<>());
        }

        @Override
        public void onEventWithParams(String event, Map<String, String> params) {
            // Posting to the main looper lets an action report from any thread; state and the
            // views are touched only there.
            new Handler(Looper.getMainLooper()).post(() -> {
                // An event that arrives after the host is destroyed is dropped, since there are no
                // views left to draw.
                if (isDestroyed()) {
                    return;
                }
                // Parameters go into state before the handler runs, so a handler for on_failure
                // can read error_code through GetState.
                state.putAll(params);
                Value handler = handlers.get(MapUtils.toValue(event));
                // An event with no handler, or with one that isn't a FunctionRef, runs nothing but
                // still redraws.
                if (handler instanceof FunctionRef) {
                    evaluator.evaluate(((FunctionRef) handler).function, new ArgumentList(new ArrayList<>()));
                }
                // A handler that called Finish leaves the host finishing, and no redraw follows.
                if (!isFinishing()) {
                    render();
                }
            });
        }
    }
}
