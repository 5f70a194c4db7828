/*
 * Test helpers that walk the visible view tree under an activity's decor view, or under any root
 * view such as a dialog's window. The tree is walked depth first, parents before children. texts
 * gathers the labels of non-editable TextViews, withText and click take the first TextView whose
 * text matches exactly, and type fills an EditText found by its tag. A subtree whose root is not
 * VISIBLE is skipped whole, so hidden views are never listed or matched.
 */
package com.lanvedor.payments;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvedor.Launcher;

import java.util.ArrayList;
import java.util.List;

/** Finds and uses the views of a started screen. */
final class Screens {
    /**
     * Holds only static helpers; it is never instantiated.
     */
    private Screens() {
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, null);
        return texts;
    }

    /**
     * The visitor's return value is ignored; matches are gathered through found. On no match the
     * error lists every visible text to help diagnose the failure.
     */
    static View withText(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), new ArrayList<>(), view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? found.add(view) : false);
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" in " + texts(activity));
        }
        return found.get(0);
    }

    static void click(Activity activity, String text) throws Exception {
        click(activity.getWindow().getDecorView(), text);
    }

    /**
     * Taking a root view lets tests press keys inside a dialog, whose views live in a separate
     * window. After the click it settles three times, so callers can assert on the result right
     * away.
     */
    static void click(View root, String text) throws Exception {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()) && found.add(view));
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\"");
        }
        found.get(0).performClick();
        for (int i = 0; i < 3; i++) {
            Launcher.settle();
        }
    }

    /**
     * Throws NullPointerException if no view carries the tag, and ClassCastException if the tagged
     * view is not an EditText.
     */
    static void type(Activity activity, String key, String text) {
        ((EditText) activity.getWindow().getDecorView().findViewWithTag(key)).setText(text);
    }

    private interface Visitor {
        boolean visit(View view);
    }

    /**
     * The visitor sees every visible view, not only TextViews. Callers that only want matches pass
     * a throwaway list for texts.
     */
    private static void collect(View view, List<String> texts, Visitor visitor) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (visitor != null) {
            visitor.visit(view);
        }
        if (view instanceof TextView && !(view instanceof EditText)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, visitor);
            }
        }
    }
}
