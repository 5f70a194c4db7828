/*
 * Boots the app under Robolectric with native graphics, optionally seeds its database, starts the
 * chosen activity or service with an intent built from system properties, and prints what
 * resulted. launch() drives the whole flow. settle() drains background and main-thread work before
 * anything is inspected, runSql() loads SQL text, and print() walks the view tree depth first.
 * settle() and runSql() are public and static, so other tests call them to seed data and to wait
 * for loads.
 */
package com.lanvedor;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.message.DatabaseProvider;
import app.message.Initializer;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts one screen or service the way Android would and shows what it displays. Not part of
 * the test run: {@code mvn test -Dtest=Launcher -Dlaunch=<class> [-Ddata=<uri>] [-Dextra.<name>=<value>]
 * [-Dint.<name>=<number>] [-Dsql=<file>]}; the file's statements run against the app's database before the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The SQL runs first, so the screen's first queries already see the rows.
        if (System.getProperty("sql") != null) {
            runSql(new String(Files.readAllBytes(Paths.get(System.getProperty("sql"))), StandardCharsets.UTF_8));
        }
        String name = System.getProperty("launch");
        Intent intent = new Intent();
        // Without a launch property, the first activity in this package that answers MAIN/LAUNCHER
        // is used. The MAIN intent itself is kept, so the screen starts with the action and
        // category Android would give it.
        if (name == null) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            // Returns without failing, so a run on an app with no launcher activity only prints
            // the hint.
            if (found.isEmpty()) {
                System.out.println("The manifest has no launcher activity yet: name one with -Dlaunch=<class>.");
                return;
            }
            name = found.get(0).activityInfo.name;
            intent = main;
        }
        if (System.getProperty("data") != null) {
            intent.setData(Uri.parse(System.getProperty("data")));
        }
        // Every system property is scanned. -Dint.count=3 becomes the int extra "count" = 3,
        // -Dextra.alert=true the boolean "alert", and -Dextra.jid=x a string extra. A non-numeric
        // int. value throws NumberFormatException and fails the run.
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("int.")) {
                intent.putExtra(key.substring(4), Integer.parseInt(System.getProperty(key)));
            }
            if (key.startsWith("extra.")) {
                String value = System.getProperty(key);
                // Only the exact lowercase words true and false become booleans; "True" stays a
                // string.
                if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key.substring(6), Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key.substring(6), value);
                }
            }
        }
        // A leading dot is expanded with the app package, as in the manifest: ".Conversation"
        // loads com.lanvedor.Conversation.
        Class<?> type = Class.forName(name.startsWith(".") ? "com.lanvedor" + name : name);
        // setClass only adds the component, so a MAIN intent keeps its action and category.
        intent.setClass(app, type);
        // A service is created, given one start command with flags 0 and start id 1, and settled.
        // Only its class is reported, since it has no views.
        if (Service.class.isAssignableFrom(type)) {
            Service service = Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1).get();
            settle();
            System.out.println("Started service " + service.getClass().getName());
            return;
        }
        // setup() takes the activity through create, start and resume before settle runs.
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        settle();
        System.out.println("Started " + type.getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // A dialog has its own window, so its tree is printed separately, indented under the
        // screen's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        // A screenshot is drawn only when layout gave the decor view a size. It goes to
        // target/screens under the class's simple name, such as target/screens/Conversation.png,
        // and replaces an earlier file of that name.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + type.getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote " + file.getAbsolutePath());
        }
    }

    /** Lets the app's background work finish and the main thread run what it posted. */
    public static void settle() throws Exception {
        // Each round blocks until a no-op task submitted to the executor has run, then runs the
        // main looper's ready messages. Repeating the round lets work handed from one side to the
        // other be picked up over a few hops.
        for (int i = 0; i < 3; i++) {
            Initializer.executor.submit(() -> { }).get();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs each statement of the text (ending in ";" at a line's end) on the app's database. */
    public static void runSql(String sql) {
        SQLiteDatabase db = DatabaseProvider.getInstance().getWritableDatabase();
        // Lines starting with "--" are blanked first. The text is then split where a semicolon is
        // followed by optional whitespace and a newline. "CREATE ...;\n-- seed\nINSERT ...;\n"
        // yields the two statements plus an empty tail, which the blank check drops. A semicolon
        // inside a line, or a last one with no newline after it, does not split.
        for (String statement : sql.replaceAll("(?m)^--.*$", "").split(";\\s*\\n")) {
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // A view with an id is tagged by its resource entry name. An id with no resource entry
        // makes the lookup throw, and the id is then shown in hex.
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        // Only text views with non-empty text get their text quoted.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        // Children are printed two spaces deeper than their parent.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
