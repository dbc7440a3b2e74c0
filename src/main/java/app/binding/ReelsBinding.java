package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alrilio.allvideodownloaderxenstudio.R;

/**
 * View references of ReelsActivity's layout (0x7f0d0033), built by ReelsLambda kind 1 in this
 * argument order, under the names the activity reads: loadingView the loading frame, hintView
 * (demoLayout) the swipe hint, gotItButton its dismiss text, offlineView the progress bar,
 * viewPager the reels pager.
 */
public final class ReelsBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final FrameLayout loadingView;
    public final ConstraintLayout hintView;
    public final ConstraintLayout demoLayout;
    public final ProgressBar offlineView;
    public final TextView gotItButton;
    public final ViewPager2 viewPager;

    public ReelsBinding(ConstraintLayout root, FrameLayout progress, ConstraintLayout reelItem, ProgressBar reelProgressBar, TextView txtCurrentTime, ViewPager2 viewPagerReels) {
        this.root = root;
        this.loadingView = progress;
        this.hintView = reelItem;
        this.demoLayout = reelItem;
        this.offlineView = reelProgressBar;
        this.gotItButton = txtCurrentTime;
        this.viewPager = viewPagerReels;
    }

    public static ReelsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_reels, null, false);
        return new ReelsBinding((ConstraintLayout) view, view.findViewById(R.id.progress),
                view.findViewById(R.id.reelItem), view.findViewById(R.id.reelProgressBar),
                view.findViewById(R.id.txtCurrentTime), view.findViewById(R.id.viewPagerReels));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
