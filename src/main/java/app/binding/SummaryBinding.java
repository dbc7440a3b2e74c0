/*
 * Inflates a summary layout and requires every view it looks up to exist, failing with one
 * NullPointerException that names the first missing id. Only 19 of the 50 looked-up children reach
 * the constructor, which copies them with the root ScrollView into public fields; the other 31 are
 * checked and then dropped. getRoot returns that ScrollView, which is the inflated view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryBinding implements ViewBinding {
  public final ScrollView rootView;

  public final ConstraintLayout bodyLayout;

  public final TextView amountText;

  public final TextView codeText;

  public final TextView dateText;

  public final ConstraintLayout footerLayout;

  /**
   * A ConstraintLayout Group, a helper whose visibility setting applies to the views it
   * references.
   */
  public final Group group;

  public final ConstraintLayout headerLayout;

  public final ImageView image;

  public final TextView labelText;

  public final ConstraintLayout summaryLayout;

  public final TextView noteText;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView titleText;

  public final TextView totalText;

  public final FrameLayout contentFrame;

  public final TextView detailText;

  public final TextView valueText;

  /**
   * Takes 20 arguments by position, in an order unlike the fields: contentFrame, group and image
   * come right after the root. The twelve TextView parameters in a row accept one another's values
   * without a compile error, so inflate must pass them in exactly this order.
   */
  public SummaryBinding(ScrollView rootView, FrameLayout contentFrame, Group group,
      ImageView image, ConstraintLayout bodyLayout, ConstraintLayout footerLayout,
      ConstraintLayout headerLayout, ConstraintLayout summaryLayout, TextView amountText,
      TextView codeText, TextView dateText, TextView labelText, TextView noteText,
      TextView statusText, TextView subtitleText, TextView timeText, TextView titleText,
      TextView totalText, TextView detailText, TextView valueText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.group = group;
    this.image = image;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.summaryLayout = summaryLayout;
    this.amountText = amountText;
    this.codeText = codeText;
    this.dateText = dateText;
    this.labelText = labelText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.totalText = totalText;
    this.detailText = detailText;
    this.valueText = valueText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Every lookup runs against the freshly inflated view and is checked before the next one, in
   * ascending id order; that order decides which id is named when more than one view is absent.
   */
  public static SummaryBinding inflate(LayoutInflater inflater) {
    // The numeric argument is a layout resource id; with a null parent and attachToRoot false, the
    // tree comes back unattached for the caller to place.
    View view = inflater.inflate(2131558449, null, false);
    // Views that are only checked for presence are not kept in the binding.
    int id;
    // Any failed check breaks out of this labelled block, skipping the return and reaching the
    // throw below, with id still holding the id just looked up. For example, if contentFrame is
    // found but the Group is not, id was last set to the Group's id, so the message names that
    // view and no later lookup runs.
    missingId: {
      id = 2131362232;
      // Kept views are held in locals declared inside the block, so they are in scope only up to
      // the return; the throw after the block can use only id.
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131362257;
      Group group = (Group) ViewBindings.findChildViewById(view, id);
      if (group == null) {
        break missingId;
      }

      id = 2131362295;
      ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362302;
      // Checked only for presence: the result is cast, compared with null and then discarded, so
      // the binding exposes no field for this image or for the eleven that follow in this run.
      if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362303;
      if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362304;
      if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362305;
      if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362306;
      if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362307;
      if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362330;
      if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362331;
      if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362332;
      if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362333;
      if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362334;
      if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362335;
      if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362387;
      // The same presence-only pattern, for a ConstraintLayout; three more of these sit between
      // the bodyLayout and footerLayout lookups.
      if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362392;
      ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131362396;
      if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362398;
      if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362399;
      if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131362405;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362406;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362407;
      ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (summaryLayout == null) {
        break missingId;
      }

      // The root is cast only after the frame, group, image and layout checks pass. A root that is
      // not a ScrollView fails here with ClassCastException, and any missing TextView further down
      // is then never reported.
      ScrollView root = (ScrollView) view;

      id = 2131363035;
      // From here the TextView checks mix kept and presence-only ids; only those assigned to a
      // named local reach the constructor.
      if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131363043;
      if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131363045;
      TextView amountText = (TextView) ViewBindings.findChildViewById(view, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131363055;
      TextView codeText = (TextView) ViewBindings.findChildViewById(view, id);
      if (codeText == null) {
        break missingId;
      }

      id = 2131363064;
      if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131363077;
      if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131363083;
      TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363087;
      TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363097;
      if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131363098;
      if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131363099;
      TextView noteText = (TextView) ViewBindings.findChildViewById(view, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131363123;
      TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363138;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363148;
      if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131363152;
      TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363154;
      if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131363155;
      if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131363156;
      if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131363157;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363166;
      TextView totalText = (TextView) ViewBindings.findChildViewById(view, id);
      if (totalText == null) {
        break missingId;
      }

      id = 2131363167;
      if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131363168;
      if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131363169;
      TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131363170;
      if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131363171;
      if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      id = 2131363172;
      TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363190;
      // The last check is an ImageView again and is dropped like the others; the return runs only
      // when all fifty lookups found a view.
      if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, not the order of the
      // checks above, so the root comes first although it was obtained midway.
      return new SummaryBinding(root, contentFrame, group, image, bodyLayout, footerLayout,
          headerLayout, summaryLayout, amountText, codeText, dateText, labelText, noteText,
          statusText, subtitleText, timeText, titleText, totalText, detailText, valueText);
    }
    // getResourceName turns the failing id into its resource name for the message, and throws
    // Resources.NotFoundException instead if the id is unknown to the resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
