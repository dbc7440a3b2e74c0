/*
 * Holds the settings layout's views, each found once by id while inflate builds the binding. The
 * constructor is private, so inflate is the only way to get one. Every field is final, so the
 * references stay fixed for the binding's life, and getRoot hands back the inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.allvideodownloaderxenstudio.R;

import common.NativeLayoutBinding;

/**
 * The settings screen: search engine, language and the two adult-content panels, between a top and
 * a bottom native ad slot.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout searchEngine;

  public final TextView tvSearchEngine;

  public final ConstraintLayout language;

  public final ConstraintLayout adult;

  public final ConstraintLayout adultPanel;

  public final ConstraintLayout adultSec;

  public final ConstraintLayout adultSecPanel;

  public final ConstraintLayout adsContainerTop;

  public final NativeLayoutBinding nativeLayoutTop;

  public final ConstraintLayout adsContainerBottom;

  public final NativeLayoutBinding nativeLayoutBottom;

  private FragmentSettingsBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    searchEngine = rootView.findViewById(R.id.searchEngine);
    tvSearchEngine = rootView.findViewById(R.id.tvSearchEngine);
    language = rootView.findViewById(R.id.language);
    adult = rootView.findViewById(R.id.adult);
    adultPanel = rootView.findViewById(R.id.adultPanel);
    adultSec = rootView.findViewById(R.id.adultSec);
    adultSecPanel = rootView.findViewById(R.id.adultSecPanel);
    adsContainerTop = rootView.findViewById(R.id.adsContainerTop);
    // Each native slot is an included layout: its view is found first and then wrapped by
    // NativeLayoutBinding.bind, so the top slot and the bottom slot each get their own binding.
    nativeLayoutTop = NativeLayoutBinding.bind(rootView.findViewById(R.id.nativeLayoutTop));
    adsContainerBottom = rootView.findViewById(R.id.adsContainerBottom);
    nativeLayoutBottom = NativeLayoutBinding.bind(rootView.findViewById(R.id.nativeLayoutBottom));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false, so the parent only supplies layout params and the caller adds the root
   * itself. The cast holds only while fragment_settings has a ConstraintLayout root; any other
   * root type throws ClassCastException here.
   */
  public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return new FragmentSettingsBinding(
        (ConstraintLayout) inflater.inflate(R.layout.fragment_settings, parent, false));
  }
}
