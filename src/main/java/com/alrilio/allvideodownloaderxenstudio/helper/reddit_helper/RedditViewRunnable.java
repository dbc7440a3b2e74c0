/*
 * Defers one of three RedditViewInterface button-adding calls into a Runnable. Whichever call
 * switching_field picks gets the same four stored arguments: the URL array and three strings.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.reddit_helper;

public final class RedditViewRunnable implements Runnable {
    // Selects which RedditViewInterface action run() calls.
    public final int switching_field;
    public final RedditViewInterface redditView;
    public final String[] m3u8Urls;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    /**
     * The constructor stores the references as given, and the selector comes last, after the three
     * strings.
     */
    public RedditViewRunnable(RedditViewInterface redditView, String[] m3u8Urls, String str2, String str3, String str4, int i) {
        this.switching_field = i;
        this.redditView = redditView;
        this.m3u8Urls = m3u8Urls;
        this.firstValue = str2;
        this.secondValue = str3;
        this.thirdValue = str4;
    }

    @Override
    public final void run() {
        // 0 picks addButtonComplexLambda and 1 picks addSingleHiddenPostButtonLambda. Any other
        // value, such as 2 or -1, falls to addSinglePostButtonLambda.
        switch (this.switching_field) {
            case 0:
                this.redditView.addButtonComplexLambda(this.m3u8Urls, this.firstValue, this.secondValue, this.thirdValue);
                return;
            case 1:
                this.redditView.addSingleHiddenPostButtonLambda(this.m3u8Urls, this.firstValue, this.secondValue, this.thirdValue);
                return;
            default:
                this.redditView.addSinglePostButtonLambda(this.m3u8Urls, this.firstValue, this.secondValue, this.thirdValue);
                return;
        }
    }
}
