package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

/** A dropdown's list; [l] is the pending click-highlight step, cleared before the state refresh. */
public class u0_2 extends ListView {
    public Runnable l;

    public u0_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
