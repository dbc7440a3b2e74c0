package androidx.appcompat.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alrilio.allvideodownloaderxenstudio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.dialog.DialogCallbackClickListener;
import kotlin.jvm.functions.Function0;

/**
 * The app's merged holder; the kind in {@code a} tells what it holds:
 * 0 a confirm dialog (b dialog, c context, d the callback run on "yes", e/f the no/yes buttons),
 * 1 the banner include's views (b root, d ad container, f shimmer),
 * 2 the downloads screen's views (b root, c/d frames, e list, f empty text),
 * 3 a popup menu over an anchor (mPopup the menu, f its OnMenuItemClickListener, read on each click).
 */
public final class O0_2 {
    public final int a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    private PopupMenu mPopup;

    public O0_2(Context context, Function0<?> callback) {
        a = 0;
        c = context;
        d = callback;
    }

    public O0_2(View root, FrameLayout adContainer, ShimmerFrameLayout shimmerViewContainer) {
        a = 1;
        b = root;
        d = adContainer;
        f = shimmerViewContainer;
    }

    public O0_2(ConstraintLayout root, FrameLayout frame, FrameLayout secondFrame,
            RecyclerView recyclerView, TextView textView, int kind) {
        a = kind;
        b = root;
        c = frame;
        d = secondFrame;
        e = recyclerView;
        f = textView;
    }

    public O0_2(Context context, View anchor) {
        a = 3;
        mPopup = new PopupMenu(context, anchor);
        mPopup.setOnMenuItemClickListener(item ->
                f != null && ((PopupMenu.OnMenuItemClickListener) f).onMenuItemClick(item));
    }

    /** Binds the banner include (its root is view). */
    public static O0_2 d(View view) {
        FrameLayout adContainer = view.findViewById(R.id.adContainer);
        ShimmerFrameLayout shimmer = view.findViewById(R.id.shimmerViewContainer);
        if (adContainer == null || shimmer == null) {
            int id = adContainer == null ? R.id.adContainer : R.id.shimmerViewContainer;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        return new O0_2(view, adContainer, shimmer);
    }

    /** Builds the confirm dialog once and shows it: "no" only closes it, "yes" runs d first. */
    public void i() {
        if (b == null) {
            Context context = (Context) c;
            Dialog dialog = new Dialog(context, R.style.CustomDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_downloads, null);
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            dialog.setContentView(view);
            b = dialog;
            e = view.findViewById(R.id.confirmNo);
            f = view.findViewById(R.id.confirmYes);
            ((View) e).setOnClickListener(new DialogCallbackClickListener(this, 0));
            ((View) f).setOnClickListener(new DialogCallbackClickListener(this, 1));
        }
        ((Dialog) b).show();
    }

    public void inflate(int menuRes) {
        mPopup.inflate(menuRes);
    }

    public void show() {
        mPopup.show();
    }
}
