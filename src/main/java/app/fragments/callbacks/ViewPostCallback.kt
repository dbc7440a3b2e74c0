/*
 * Reacts to MainFragment LiveData by posting runnables to the given view's message queue, so the
 * work runs later on the UI thread. onChanged forwards to invoke. Type 0 acts on true, posts
 * MainFragmentRunnable type 0 and resets showTrendingVideo to false. Type 1 forwards a non-empty
 * link list through MainFragmentListRunnable type 1. Any other type uses list type 0 and leaves
 * its source untouched.
 */
package app.fragments.callbacks

import android.view.View
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment

class ViewPostCallback(
    private val view: View,
    private val fragment: MainFragment,
    private val type: Int
) : Function1<Any?, Unit>, androidx.lifecycle.Observer<Any?> {

    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(p1: Any?) {


        when (type) {

            0 -> {
                val value = p1 as Boolean?
                if (value == true) {
                    try {
                        view.post(MainFragmentRunnable(fragment, 0))

                        fragment.mainViewModel.showTrendingVideo.postValue(false)

                    } catch (ignored: Exception) {


                    }
                }


            }

            1 -> {

                val listStr = p1 as ArrayList<String>?
                if (listStr != null) {
                    try {
                        if (listStr.isNotEmpty()) {
                            view.post(MainFragmentListRunnable(fragment, listStr, 1))
                            // Posting null makes later deliveries fail the non-null check, so each
                            // list is forwarded once.
                            fragment.mainViewModel.instagramListMultipleDownload.postValue(null)
                        }
                    } catch (_: Exception) {

                    }
                }
            }

            else -> {
                val listStr = p1 as ArrayList<String>?
                if (listStr != null) {
                    try {
                        if (listStr.isNotEmpty()) {
                            // Nothing is reset here, so each delivery of the same non-empty list
                            // posts another runnable.
                            view.post(MainFragmentListRunnable(fragment, listStr, 0))
                        }
                    } catch (_: Exception) {

                    }
                }
            }
        }


    }


}
