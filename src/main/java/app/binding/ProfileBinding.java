package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import common.NativeLayoutBinding;
import app.core.ButtonBar;

/**
 * Holds the profile layout's views as final fields. Nothing here checks for null, so the caller
 * must supply every view. itemInclude is a nested binding, not a View.
 */
public final class ProfileBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView subtitleText;

  public final ButtonBar buttonBar;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final MaterialTextView titleText;

  public final MaterialButton actionButton;

  public final ImageView iconImage;

  public final ShapeableImageView avatarImage;

  public final ScrollView scrollView;

  public final NativeLayoutBinding itemInclude;

  /**
   * Parameters follow a different order from the fields. contentLayout and footerLayout share a
   * type, as do titleText and subtitleText, so a swapped pair compiles unnoticed.
   */
  public ProfileBinding(ConstraintLayout rootView, ButtonBar buttonBar,
      ConstraintLayout contentLayout, ImageView iconImage, MaterialButton actionButton,
      ShapeableImageView avatarImage, NativeLayoutBinding itemInclude,
      ConstraintLayout footerLayout, ScrollView scrollView, MaterialTextView titleText,
      MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.itemInclude = itemInclude;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
