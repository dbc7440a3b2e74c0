/*
 * Holds references to the feedback screen's views; all but the placeholder arrive through the
 * constructor, and getRoot returns the constraint root passed first.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * The feedback screen (layout activity_feedback); FeedbackViewFactory mode 1 inflates it and checks
 * every view. The placeholder card, shown while no screenshot is picked, is found in the root.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final MaterialButton submitButton;

  public final ChipGroup group;

  public final EditText text;

  public final ImageView addButton;

  public final RecyclerView recyclerView;

  public final View placeholderGroup;

  /**
   * Arguments are stored in field order exactly as given, with no null checks.
   */
  public ActivityFeedbackBinding(ConstraintLayout rootView, ImageButton backButton,
      MaterialButton submitButton, ChipGroup group, EditText text, ImageView addButton,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.group = group;
    this.text = text;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    // findViewById returns null when no view under the root has this id, so placeholderGroup,
    // unlike the other fields, can be null and needs a check before use.
    this.placeholderGroup = rootView.findViewById(2131362416);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
