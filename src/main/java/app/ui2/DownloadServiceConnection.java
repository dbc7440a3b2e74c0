/*
 * Receives the binder of a download manager service, stores the service and a bound flag on the
 * downloads fragment, and fills its list. On connect, the active downloads are filtered against
 * ".m4a" and shown through updateRecyclerView, and the service's task LiveData is then observed
 * for later changes. On disconnect both fields on the fragment are cleared. The fragment's
 * downloadService and isServiceBound fields are the state shared with the fragment: they are
 * written here and read there.
 */
package app.ui2;

import app.download.fragment.ObserverWrapper;
import app.onboarding.StartupCallback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService;
import com.alrilio.allvideodownloaderxenstudio.models.VideoDownloadItems;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.w_2;

public final class DownloadServiceConnection implements ServiceConnection {
    public final DownloadsFragment fragment;

    public DownloadServiceConnection(DownloadsFragment downloadsFragment) {
        this.fragment = downloadsFragment;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A binder that is not the service's LocalBinder yields a null service; the fields below
        // are still written, so isServiceBound can be true while downloadService is null.
        DownloadManagerService.LocalBinder localBinder = iBinder instanceof DownloadManagerService.LocalBinder ? (DownloadManagerService.LocalBinder) iBinder : null;
        DownloadManagerService service = localBinder != null ? localBinder.getService() : null;
        DownloadsFragment downloadsFragment = this.fragment;
        downloadsFragment.downloadService = service;
        downloadsFragment.isServiceBound = true;
        if (service != null) {
            Log.d("getActiveDownloads", "getActiveDownloadsInProcessFragment:");
            List active = service.getActiveDownloads();
            ArrayList arrayList = new ArrayList();
            // Items with a null link are always kept; items with a link are kept only when the
            // ".m4a" check returns false.
            for (Object obj : (Iterable) active) {
                String videoLink = ((VideoDownloadItems) obj).getVideoLink();
                if (!(videoLink != null)) {
                    arrayList.add(obj);
                } else if (!w_2.i(videoLink, ".m4a", true)) {
                    arrayList.add(obj);
                }
            }
            List downloads = CollectionsKt.toMutableList(arrayList);
            downloadsFragment.updateRecyclerView(downloads);
            DownloadManagerService domain = downloadsFragment.downloadService;
            if (domain != null) {
                LiveData downloadTasksLiveData = domain.getDownloadTasksLiveData();
                if (downloadTasksLiveData != null) {
                    LifecycleOwner viewLifecycleOwner = downloadsFragment.getViewLifecycleOwner();
                    StartupCallback observer = new StartupCallback(downloadsFragment, 1);
                    // Observing against the view lifecycle owner ties the subscription to the
                    // fragment's view, so LiveData drops it when that view is destroyed.
                    downloadTasksLiveData.observe(viewLifecycleOwner, new ObserverWrapper(observer));
                }
            }
            for (VideoDownloadItems videoDownloadItems : (List<VideoDownloadItems>) downloads) {
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        DownloadsFragment downloadsFragment = this.fragment;
        downloadsFragment.downloadService = null;
        downloadsFragment.isServiceBound = false;
    }
}
