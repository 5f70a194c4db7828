/*
 * Starts an activity with a shared-element scene transition that grows out of a given view, after
 * tagging that view with the transition name.
 */
package core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import app.message.MediaLoader;

/** Starts screens that grow out of a view. */
public final class ActivityTransitions {
    private ActivityTransitions() {
    }

    public static void startWithTransition(Context context, MediaLoader mediaLoader, Intent intent, View view, String name) {
        // The view gets its name before the options are built, so the started screen can match its
        // element by that same name.
        ViewCompat.setTransitionName(view, name);
        // The context is cast to Activity for the scene animation, so it must be one.
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, name).toBundle());
    }
}
