/*
 * Dispatches one of several MainActivity reactions chosen by the case index fixed at construction,
 * so one class can serve as many different observer or back-press handlers. Most cases react to an
 * incoming value by posting a reset value, null or false, back to a MainViewModel LiveData, so the
 * same trigger does not fire again when it is next observed. Case 8 starts a permission check, and
 * any index above 8 handles back navigation. Exceptions in cases 0 to 7 are swallowed, so a failed
 * reaction leaves the activity running.
 */
package app.activity.listeners

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.alrilio.allvideodownloaderxenstudio.activities.ExitActivity
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import app.network.DownloadUtils

/** Observer and back-press callbacks of [MainActivity], selected by [caseIndex]. */
class MainActivityCallback(private val mainActivity: MainActivity, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val a = caseIndex
        val b = mainActivity
        when (a){
            0 ->   {
                // A null or empty list leaves the LiveData untouched; only a non-empty list clears
                // it.
                val list = arg as ArrayList<*>?
                try {
                    if (list?.isNotEmpty() == true){
                        b.mainViewModel.instagramListMultipleDownload.postValue(null)
                    }
                }catch (e:Exception){ }
            }
            1-> {
                Log.d("asascsawwre", "onViewCreated: 4")
                try {
                    if (arg != null){
                        b.mainViewModel.showOrHideBottomIndicator.postValue(null)
                    }
                }catch (e:Exception){ }
            }
            2->   {
                Log.d("asascsawwre", "onViewCreated: 5")
                try {
                    if (arg != null){
                        DownloadUtils.fadeInView(b.binding.bottomBar)
                    }
                }catch (e:Exception){ }
            }
            3-> {
                Log.d("asascsawwre", "onViewCreated: 6")
                try{
                    // arg == true compares against the Boolean, so null, false or a non-Boolean
                    // value all skip the reset.
                    if(arg== true){
                        b.mainViewModel.showMorePopularVideos.postValue(false)
                    }
                }catch (e:Exception){ }
            }
            4-> {
                try{
                    if(arg== true){
                        b.mainViewModel.showTrendingVideo.postValue(false)
                    }
                }catch (e:Exception){ }
            }
            5-> {
                try{
                    if(arg== true){
                        // launchWhenStarted runs doSomethingOnMain only once the activity reaches
                        // STARTED, and suspends it while the activity is stopped.
                        b.lifecycleScope.launchWhenStarted {
                            b.doSomethingOnMain()
                        }
                    }
                }catch (e:Exception){ }
            }
            6-> {
                try{
                    if(arg== true){
                        // The runnable is queued on the main looper with a 300 ms delay, but the
                        // flag reset on the next line is posted right away and does not wait for
                        // it.
                        Handler(Looper.getMainLooper()).postDelayed(com.appsflyer.api.TaskRunnable(b, 16), 300L)
                        b.mainViewModel.moveToDownloadTabFromNotify.postValue(false)
                    }
                }catch (e:Exception){ }
            }
            7->   {
                try{
                    if (arg == true){
                        b.mainViewModel.showSettingsTab.postValue(false)
                    }
                }catch (e:Exception){ }
            }
            8-> {
                Log.d("observeChange", "observeChange: ")
                // Unlike the cases above, this is not wrapped in try, so an exception from
                // checkPermissions reaches the caller.
                b.checkPermissions(PermissionCheckCallback(b))
            }
            else->{
                Log.d("handleBackNavigation", "handleBackNavigation: ")
                val fragmentManager = b.supportFragmentManager
                // Pops the top fragment while any remain on the back stack; only when the stack is
                // empty is the exit screen opened.
                if (fragmentManager.backStackEntryCount > 0){
                    fragmentManager.popBackStack()
                }else{
                    b.startActivity(Intent(b, ExitActivity::class.java))
                }
            }
        }
    }
}
