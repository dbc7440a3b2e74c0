/*
 * Binds the fragment's UI to three filesViewModel streams, each tied to viewLifecycleOwner. The
 * folder list refills the adapter, the loading flag toggles the progress view, and open events
 * pass through d_2.p0 with the interstitial flag before openFolder runs. Binding must be set
 * first, because the observers dereference it with !!.
 */
package app.ads2

import android.util.Log
import androidx.core.view.isVisible
import com.bumptech.glide.d_2
import java.io.File

internal fun PrivateFolderFragment.setupCallback(){
        filesViewModel.privateFolders.observe(viewLifecycleOwner) { folderList ->
            Log.d("getPrivateFolders", "getPrivateFoldersin: ${folderList.size}")
                        // Entries whose path no longer exists are dropped only for display, so the
                        // view model's list can still hold them.
                        val validFiles = folderList.filter { File(it.path).exists() }
                        Log.d("VideoDownloader", "Valid files: ${validFiles.size}")


                        adapter?.run {
                    // Replace the adapter contents with the folders that still exist on disk
                    val newFolders = validFiles.toMutableList()
                    folders.clear()
                    folders.addAll(newFolders)
                    notifyDataSetChanged()
                }
                if (validFiles.isNotEmpty()) {
                    binding!!.recyclerView.scrollToPosition(0)
                    updateEmptyView()
                }else{
                    // An empty list refreshes the empty view only once isLoading holds false.
                    // While it is null or true, the isLoading observer does this later.
                    if (filesViewModel.isLoading.value != null && !(filesViewModel.isLoading.value?:false)) updateEmptyView()

                }
        }

                filesViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
                    binding!!.progressView.isVisible=loading
                    if (!loading){
                        updateEmptyView()
                    }
                }

        filesViewModel.openFolderEvent.observe(viewLifecycleOwner) { folder ->
            if (folder.isFolder)
                activity?.let {
                    // The flag falls back to false when there is no activity, no ad config or no
                    // privateFolderInterstitial setting.
                    d_2.p0(it, activity?.let { current -> remoteConfigViewModel.getAdConfig(current) }?.privateFolderInterstitial?.isEnable?:false) {
                        openFolder(folder)
                    }
                }
        }



    }
