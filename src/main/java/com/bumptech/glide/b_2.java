package com.bumptech.glide;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.manager.RequestManagerRetriever;

/** Hands out Glide request managers: b(context) then c(context) or d(activity). */
public final class b_2 {
    private final RequestManagerRetriever retriever;

    private b_2(RequestManagerRetriever retriever) {
        this.retriever = retriever;
    }

    /** The request-manager source of the app's Glide. */
    public static b_2 b(Context context) {
        return new b_2(Glide.get(context).getRequestManagerRetriever());
    }

    /** A request manager tied to context's lifecycle (the application's for a non-activity context). */
    public RequestManager c(Context context) {
        return retriever.get(context);
    }

    /** A request manager tied to activity's lifecycle. */
    public RequestManager d(FragmentActivity activity) {
        return retriever.get(activity);
    }
}
