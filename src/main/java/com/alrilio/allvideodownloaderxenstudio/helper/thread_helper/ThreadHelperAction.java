/*
 * Wraps a GeneralWebView and a string as a Function1, so invoking it runs
 * ThreadHelper.parseThreadData on them. The argument passed to invoke is ignored, and Unit is
 * returned.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.thread_helper;

import app.browser.GeneralWebView;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class ThreadHelperAction implements Function1 {
    public final String text;
    public final GeneralWebView browserFragment;

    public ThreadHelperAction(String str, GeneralWebView browserFragment) {
        this.text = str;
        this.browserFragment = browserFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ThreadHelper.INSTANCE.parseThreadData(this.browserFragment, this.text);
        return kotlin.Unit.INSTANCE;
    }
}
