/*
 * Pairs a list screen's root layout with its RecyclerView; the variant int is stored, but getRoot
 * returns rootView for every value.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
  public final int variant;

  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * No argument is checked, so null views are stored as given.
   */
  public ListBinding(ConstraintLayout rootView, RecyclerView recyclerView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    // Every variant uses the same root view.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
