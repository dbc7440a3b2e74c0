package com.bumptech.glide;

import android.view.View;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.viewbinding.ViewBindings;

import java.util.Set;

/**
 * The app's shared view helpers, merged into one static holder (callers also import it as
 * ViewUtils).
 */
public final class c_2 {
    private c_2() {
    }

    /** Finds the child of view with the given id; null when the layout lacks it. */
    public static <T extends View> T t(int id, View view) {
        return ViewBindings.findChildViewById(view, id);
    }

    /** Hides the view and frees its space. */
    public static void C(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view. */
    public static void Z(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** The preferences key of a stored set of strings (history, bookmarks, open tabs). */
    public static Preferences.Key<Set<String>> W(String name) {
        return PreferencesKeys.stringSetKey(name);
    }
}
