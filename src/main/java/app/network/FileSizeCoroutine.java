/*
 * Suspend lambda that fetches a URL with a blocking OkHttp GET on the shared DownloadUtils client
 * and returns a byte count as an Integer. The count is the length of the array that
 * com.bumptech.glide.d_2.b0 returns for the response body stream. A missing body or any exception
 * gives 0.
 */
package app.network;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public final class FileSizeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    public FileSizeCoroutine(String str, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.url = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new FileSizeCoroutine(this.url, continuation2);
    }

    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FileSizeCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Request build;
        Integer intValue;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.s0(obj);
        build = new Request.Builder().url(this.url).get().build();
        try {
            OkHttpClient okHttpClient = DownloadUtils.client;
            // execute blocks the calling thread until the response arrives, so this coroutine
            // belongs on a background dispatcher.
            ResponseBody responseBody = DownloadUtils.client.newCall(build).execute().body();
            intValue = null;
            if (responseBody != null) {
                int length = com.bumptech.glide.d_2.b0(responseBody.byteStream()).length;
                Log.d("fileSize", "Downloaded Size: " + length + " bytes");
                return new Integer(length);
            }
        } catch (Exception e) {
            Log.e("fileSize", "Exception: " + e.getMessage());
            intValue = new Integer(0);
        }
        // This line is reached only when the body is null or an exception was caught, and both
        // cases give 0.
        return new Integer(intValue != null ? intValue.intValue() : 0);
    }
}
