/*
 * View binding whose bind wraps a given view and whose getRoot returns that same view.
 */
package common;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the native-ad placeholder include. Callers read only its root.
 */
public final class NativeLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  public NativeLayoutBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public static NativeLayoutBinding bind(View view) {
    // Throws ClassCastException unless the view is a FrameLayout; no children are checked.
    return new NativeLayoutBinding((FrameLayout) view);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
