/*
 * Observes a Boolean LiveData flag of MainActivity, with the type fixed at construction picking
 * the handler: type 0 opens the history page, and any other type only clears the home-page flag.
 * Each handler acts only on true and posts false back, so the flag works as a one-shot trigger.
 */
package app.activity.listeners

import android.util.Log
import androidx.lifecycle.Observer
import app.browser.HistoryFragment
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity

class MainActivityLiveDataObserver(private val mainActivity: MainActivity, private val type: Int) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        when(type){
            0-> {
                Log.d("asascsawwre", "onViewCreated: 2")
                try {
                    if (value == true) {
                        val f: HistoryFragment = HistoryFragment()
                        DownloadUtils.showButton(mainActivity.binding.fragmentContainer)
                        DownloadUtils.replaceFragment(mainActivity, mainActivity.binding.fragmentContainer, f, true, "History", "loadHistory")
                        // The flag is reset after the fragment is placed, so an exception in
                        // showButton or replaceFragment leaves it true and only prints the stack
                        // trace; the ?. call skips the reset when showHistoryPage is null.
                        mainActivity.mainViewModel.showHistoryPage?.postValue(false)
                    }
                }catch (e:Exception){ e.printStackTrace()}
            }
            else->{
                Log.d("asascsawwre", "onViewCreated: 3")
                try {
                    if (value == true) {
                        mainActivity.mainViewModel.showHomePage.postValue(false)
                    }
                }catch (e:Exception){ }
            }
        }
    }
}
