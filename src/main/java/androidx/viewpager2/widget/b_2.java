/*
 * Holds the view in the untyped field a, which the second constructor can preset and view()
 * overwrites; build() checks it.
 */
package androidx.viewpager2.widget;

import android.view.View;
import app.network.ViewComponentImpl;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Builds the Hilt component of a view inside a fragment; build() needs view() first. */
public final class b_2 implements ViewWithFragmentComponentBuilder {
    public Object a;

    public b_2() {
    }

    public b_2(Object a) {
        this.a = a;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
        a = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
        // A non-view object preset through the constructor fails this cast with
        // ClassCastException; a null a throws IllegalStateException.
        Preconditions.checkBuilderRequirement((View) a, View.class);
        return new ViewComponentImpl();
    }
}
