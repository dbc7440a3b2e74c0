/*
 * Holds the main screen's shared state: flows for tab count, opened tabs, search history and
 * bookmarks, plus many untyped LiveData signals that fragments post to and observe. Each
 * list-changing method writes through the storage helper in viewModelScope and then makes sure a
 * collector is running. That collector copies the helper's flow into the matching private
 * StateFlow, and at most one per stream is kept alive through a stored Job. Tab rows in the
 * repository's DAO are updated on separate threads, and updateSelectedTab holds the ViewModel's
 * monitor while it does so. loadData starts all three collectors once, and searchKeyword fetches
 * query suggestions over Volley into a fresh LiveData.
 */
package com.alrilio.allvideodownloaderxenstudio.viewmodels

import android.net.Uri
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.models.CreatedTabs
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import com.alrilio.allvideodownloaderxenstudio.models.Tabs
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import app.tabs.StorageHelper
import app.network.DownloadUtils
import app.network.StorageKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * dataRepository is also copied once into the nullable dataRepo below, which the DAO and tab
 * methods use, while searchKeyword reads dataRepository. Reassigning one of the two later does not
 * change the other.
 */
class MainViewModel(
    var dataRepository: DataRepository,
    val dataStoreManager: StorageHelper,
    val shortsRepository: ShortVideoRepository,
) : ViewModel() {

    /**
     * Written both by getNumberOfTabs, from the stored count, and by updateTabCount, directly, so
     * whichever write runs last sets the value.
     */
    private val _tabCount = MutableStateFlow(0)
    /**
     * Internal rather than private, so code elsewhere in the module can also assign it; inside
     * this class only the loadTabs collector writes it.
     */
    internal val _tabsOpened = MutableStateFlow<Set<CreatedTabs>>(emptySet())
    private val _searchHistory = MutableStateFlow<Set<Tabs>>(emptySet())

    private val _bookmarks = MutableStateFlow<Set<Tabs>>(emptySet())

    /**
     * Each getter returns the same flow object as a read-only view. StateFlow skips values equal
     * to the current one, so storing an equal set does not notify collectors.
     */
    val tabCount: StateFlow<Int> get() = _tabCount
    val tabsOpened: StateFlow<Set<CreatedTabs>> get() = _tabsOpened
    val searchHistory: StateFlow<Set<Tabs>> get() = _searchHistory
    val bookmarks: StateFlow<Set<Tabs>> get() = _bookmarks

    /**
     * Set with value, so triggerNavigateToDownloads must run on the main thread. Every call
     * notifies again, and observers that attach later still receive the last Unit.
     */
    private val _navigateToDownloads = MutableLiveData<Unit>()
    val navigateToDownloads: LiveData<Unit> get() = _navigateToDownloads

    fun triggerNavigateToDownloads() {
        _navigateToDownloads.value = Unit
    }

    /**
     * These Any? LiveData fields carry whatever payload the poster chooses, so each observer must
     * cast to the type its poster used.
     */
    var enableAdvanceMode: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var facebookDownload: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var generalList: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var generalListFacebook: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var generalListMultiple: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var instagramListMultipleDownload: MutableLiveData<Any?> = MutableLiveData<Any?>()

    /** Links handed in for a multiple download; MainFragment collects them while it is started. */
    val youtubeListDataFlow = MutableStateFlow<MutableList<String>?>(null)
    var youtubeListMultipleDownload: MutableLiveData<Any?> = MutableLiveData<Any?>()

    /**
     * Emission depends on equality. Assigning a new list with different contents emits, but
     * reassigning the same list object after changing it in place does not, because the old and
     * new values compare equal.
     */
    fun setYoutubeListData(list: MutableList<String>) {
        youtubeListDataFlow.value = list
    }

    var instagramSingleDownload: MutableLiveData<Any?> = MutableLiveData<Any?>()

    /**
     * Only loadData reads and sets this flag. It is set before loading starts and is never
     * cleared, even if loading fails.
     */
    private var isDataLoaded: Boolean = false

    var lastSelectedPosition: Int = 0

    var loadAfterSplashAd: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var loadBrowserUrl: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var loadHostUrl: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var loadSelectedTabData: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var loadTabAfterDelete: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var loadWhatsappBusinessData: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var loadWhatsappData: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var lockVideoAfterPasswordSet: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var mLoadBottomSheetNativeAd: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var makeDownloadInterstitialCall: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var mostVisitedSites: MutableLiveData<Any?>? = MutableLiveData<Any?>()

    var moveHomeScrollToTop: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var moveToDownloadTab: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var moveToDownloadTabFromNotify: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var moveToProgressFragment: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var multiSelectionFromAdapter: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var notifyPopularAdapter: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var numberOfTabs: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var openDirectLink: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var openItem: MutableLiveData<Any?>? = MutableLiveData<Any?>()

    var pauseAll: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var popularListNativeReload: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var refreshInProgressToolbar: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var redditImageDownload: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var removeHomeSearchViewFocus: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var selectAll: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var selectAllInProgress: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var selectedDataCount: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var shareLink: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showAdLoading: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showBottomNavigation: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showFeedback: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showGridView: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showHomePage: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showMorePopularVideos: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showOrHideAdLoading: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showOrHideBottomIndicator: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showPopularVideoVideo: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showPrivateFragment: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showRatingFormUserExp: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showSearchFragment: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showSettingsTab: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showTrendingVideo: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showUserExpSheet: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showWhatsapp: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showWhatsappFragment: MutableLiveData<Any?> = MutableLiveData<Any?>()

    /**
     * A plain field with no observers, so readers only see it when they check it themselves.
     */
    var skipNextAd: Boolean = false

    var statusImages: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var statusVideos: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var statusesRootURI: Uri? = null

    var webViewDirectDownload: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var dataRepo: DataRepository? = dataRepository

    var finishedTabCount: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showBookmarkPage: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var tabsHistory: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var showHistoryPage: MutableLiveData<Any?>? = MutableLiveData<Any?>()

    var inProgressCount: MutableLiveData<Any?>? = MutableLiveData<Any?>()

    var websiteSorting: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var browserIsClosed: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var multiSelection: MutableLiveData<Any?>? = MutableLiveData<Any?>()

    var closeSelection: MutableLiveData<Any?>? = MutableLiveData<Any?>()

    var refreshData: MutableLiveData<Any?>? = MutableLiveData<Any?>()

    var bucketCount: MutableLiveData<Any?>? = MutableLiveData<Any?>()

    var refreshDownloadToolbar: MutableLiveData<Any?>? = MutableLiveData<Any?>()

    var hideMostVisited: MutableLiveData<Any?> = MutableLiveData<Any?>()

    /**
     * Runs its tasks one at a time in submission order. After shutdown in onCleared, queued tasks
     * still finish, but any further execute call is rejected with RejectedExecutionException.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onCleared() {
        executorService.shutdown()
        super.onCleared()
    }

    /**
     * Job handles that stop duplicate collectors. The bookmark and history loaders store the Job
     * of the coroutine that called them, while loadTabs stores the Job it launches itself.
     */
    private var bookmarksJob: Job? = null

    private var searchHistoryJob: Job? = null

    private var tabsJob: Job? = null

    var checkRemaining: MutableLiveData<Any?> = MutableLiveData<Any?>()

    var clearSearchView: MutableLiveData<Any?> = MutableLiveData<Any?>()

    /**
     * Starts a new thread on every call. It clears the active flag on all tabs, then marks tab i
     * as active (1) with the given host name and URL and the current time.
     */
    fun updateSelectedTab(i: Int, hostName: String, hostUrl: String) {
        Thread(object : Runnable {
            override fun run() {
                // The qualified this locks the ViewModel rather than the anonymous Runnable, so
                // calls from different threads share one lock.
                synchronized(this@MainViewModel) {
                val downloadDAO = dataRepo?.downloadDAO
                // Resetting first leaves the tab marked 1 below as the only active one. Each call
                // runs on its own thread, so two quick calls have no set order, but their steps
                // do not interleave.
                downloadDAO?.resetActiveTab()
                // dataRepo is read again here, so if it is null at either point that DAO call is
                // skipped without error.
                val downloadDAO2 = dataRepo?.downloadDAO
                downloadDAO2?.updateNewTabUrlNameAndCurrentTime(
                    i,
                    hostName,
                    1,
                    hostUrl,
                    System.currentTimeMillis()
                )
                }
            }
        }).start()
    }

    /**
     * postValue can be called from any thread. Two posts made before the main thread runs deliver
     * only the later value.
     */
    fun setShowBottomNavigation(z: Boolean) {
        showBottomNavigation.postValue(z)
    }

    /**
     * Updates the row that loadNewTabs returns, with active flag 0 and the caller's time. If that
     * query returns null, nothing is written. This runs without the lock that updateSelectedTab
     * takes.
     */
    fun updateTabHistory(hostName: String, hostUrl: String, time: Long) {
        Thread(object : Runnable {
            override fun run() {
                val downloadDAO = dataRepo?.downloadDAO
                val loadNewTabs = downloadDAO?.loadNewTabs()

                if (loadNewTabs != null) {
                    val downloadDAO2 = dataRepo?.downloadDAO

                    downloadDAO2?.updateNewTabUrlNameAndCurrentTime(
                        loadNewTabs.tabId,
                        hostName,
                        0,
                        hostUrl,
                        time
                    )
                }
            }
        }).start()
    }

    // Shared in the given scope, so its collector ends with the caller's view.
    fun getTabsAsList(scope: CoroutineScope): StateFlow<List<CreatedTabs>> {
        // Each call builds a new StateFlow whose collector starts at once and lasts until scope is
        // cancelled. It holds emptyList until the first set arrives, and a set {a, b} becomes the
        // list [a, b] in the set's iteration order.
        return tabsOpened.map { it.toList() }.stateIn(scope, SharingStarted.Eagerly, emptyList())
    }

    fun getSearchedHistoryAsList(scope: CoroutineScope): StateFlow<List<Tabs>> {
        return searchHistory.map { it.toList() }.stateIn(scope, SharingStarted.Eagerly, emptyList())
    }

    fun getBookMarksAsList(scope: CoroutineScope): StateFlow<List<Tabs>> {
        return bookmarks.map { it.toList() }.stateIn(scope, SharingStarted.Eagerly, emptyList())
    }

    /**
     * The timestamp is taken on the calling thread before the coroutine starts. If no history
     * collector is active, this coroutine becomes that collector and stays suspended for as long
     * as the flow stays open.
     */
    fun addHistory(url: String, title: String, key: Preferences.Key<Set<String>>) {
        val tabs = Tabs(url, title, System.currentTimeMillis())
        viewModelScope.launch {
            dataStoreManager.addHistory(key, tabs)
            loadSearchHistory()
        }

    }

    /**
     * Stores the entry through the same helper call as addHistory, under the given key. If the
     * application is available it shows a toast with the app name, then makes sure the bookmarks
     * collector is running.
     */
    fun addBookmark(url: String, title: String, key: Preferences.Key<Set<String>>) {
        val tabs = Tabs(url, title, System.currentTimeMillis())
        viewModelScope.launch {
            dataStoreManager.addHistory(key, tabs)
            AppClass.application?.let { context ->
                val message = context.resources.getString(R.string.app_name)
                DownloadUtils.showToast(context, message)
            }
            loadBookmarks()
        }
    }

    fun clearSearchHistory(key: Preferences.Key<Set<String>>) {
        viewModelScope.launch {
            dataStoreManager.clearSearch(key)
            loadSearchHistory()
        }
    }

    /**
     * Clears bookmarks without taking a key, unlike clearSearchHistory; the running collector then
     * delivers the empty set.
     */
    fun clearBookmarks() {
        viewModelScope.launch {
            dataStoreManager.clearBookmarks()
            loadBookmarks()
        }
    }

    /**
     * Writes through the helper's bookmark call, which takes no key, then makes sure the bookmarks
     * collector is running.
     */
    fun addToBookmarks(url: String, title: String) {
        val tabs = Tabs(url, title, System.currentTimeMillis())
        viewModelScope.launch {
            dataStoreManager.addBookmark(tabs)
            loadBookmarks()
        }
    }

    suspend fun loadBookmarks() {
        // collect suspends until the flow completes. While one collector is running, later calls
        // return at once and leave that collector to deliver updates.
        if (bookmarksJob?.isActive == true) return
        // viewModelScope runs on the main dispatcher, so for callers in that scope the check and
        // this assignment cannot interleave. If the stored Job is later cancelled, isActive
        // becomes false and the next call starts a new collector.
        bookmarksJob = currentCoroutineContext()[Job]
        dataStoreManager.bookmarks.collect { bookmarks ->
            _bookmarks.value = bookmarks
            Log.d("SearchedHistory", "loadBookmarks: ${bookmarks.size}")
        }
    }

    fun addToSearchHistory(url: String, key: Preferences.Key<Set<String>>) {
        viewModelScope.launch {
            dataStoreManager.addSearch(key, url)
            loadSearchHistory()
        }
    }

    suspend fun loadSearchHistory() {
        if (searchHistoryJob?.isActive == true) return
        searchHistoryJob = currentCoroutineContext()[Job]
        dataStoreManager.searchHistory.collect { history ->
            _searchHistory.value = history
            Log.d("loadedBookmarks", "loadSearchHistory: ${history.size}")
        }
    }

    /**
     * After removing the entry, it restarts only the tabs collector, so search history reflects
     * the change only if its own collector is already running.
     */
    fun removeHistoryItem(item: Tabs, key: Preferences.Key<Set<String>>) {
        viewModelScope.launch {
            dataStoreManager.removeHistoryItem(item, key)
            loadTabs()
        }
    }

    fun addNewTab(tab: CreatedTabs, key: Preferences.Key<Set<String>>) {
        viewModelScope.launch {
            // The tab is stored under the opened-tabs key; the given key is only used for the count.
            dataStoreManager.addMarkItem(StorageKeys.tabsOpenedLinksStore, tab)
            loadTabs()
            getNumberOfTabs(key)
        }
    }

    /**
     * Removes the tab under the fixed opened-tabs key and refreshes the count for that key. The
     * tabs list changes only if the tabs collector is already running.
     */
    fun removeTab(tab: CreatedTabs) {

        viewModelScope.launch {
            val tabsOpenedLinksStore = StorageKeys.tabsOpenedLinksStore
            dataStoreManager.removeMarkItem(tabsOpenedLinksStore, tab)
            getNumberOfTabs(tabsOpenedLinksStore)
        }
    }


    fun removeTab(item: Tabs, key: Preferences.Key<Set<String>>) {
        viewModelScope.launch {
            dataStoreManager.removeHistoryItem(item, key)
            loadTabs()
        }
    }

    /**
     * Launches a separate coroutine for each call. If two calls overlap, the one whose getCount
     * finishes last decides the count.
     */
    fun getNumberOfTabs(key: Preferences.Key<Set<String>>) {
        viewModelScope.launch {
            val getCountValue = dataStoreManager.getCount(key)
            _tabCount.value = getCountValue
        }
    }

    fun clearTabs(key: Preferences.Key<Set<String>>) {
        viewModelScope.launch {
            dataStoreManager.clearTabs(key)
            loadTabs()
        }
    }

    /**
     * Marks the URL under the fixed opened-tabs key and does not call loadTabs. The overload below
     * takes the key and does call loadTabs.
     */
    fun setActiveTab(tabUrl: String) {
        viewModelScope.launch {
            val tabsOpenedLinksStore = StorageKeys.tabsOpenedLinksStore
            dataStoreManager.markUrl(tabsOpenedLinksStore, tabUrl)
        }
    }

    fun setActiveTab(url: String, key: Preferences.Key<Set<String>>) {
        viewModelScope.launch {
            dataStoreManager.markUrl(key, url)
            loadTabs()
        }
    }

    /**
     * Overrides any count set by getNumberOfTabs until the next call to either method.
     */
    fun updateTabCount(newCount: Int) {
        _tabCount.value = newCount
    }

    /**
     * Walkthrough: loadTabs launches its own coroutine and returns at once, so tabsDeferred
     * completes immediately. The bookmark and history asyncs each become their stream's collector,
     * so the first await normally suspends for as long as the bookmarks flow stays open. An
     * exception from the storage flows surfaces through await and is logged by the catch.
     */
    fun loadData() {
        Log.d("SearchHistory", "loadDatamodelk: $isDataLoaded")
        if (!isDataLoaded) {
            isDataLoaded = true

            viewModelScope.launch {
                try {
                    val bookmarksDeferred = async { loadBookmarks() }
                    val searchHistoryDeferred = async { loadSearchHistory() }
                    val tabsDeferred = async { loadTabs() }

                    bookmarksDeferred.await()
                    searchHistoryDeferred.await()
                    tabsDeferred.await()
                } catch (e: Exception) {
                    Log.e("SearchHistory", "Error loading data: ${e.message}", e)
                }
            }
        }
    }


    fun dataLoaded(): Boolean {
        return isDataLoaded
    }

    /**
     * Not a suspend function: it starts the collector in the background and returns right away.
     */
    fun loadTabs() {
        // A collector is launched into viewModelScope only when none is running already.
        if (tabsJob?.isActive == true) return
        tabsJob = viewModelScope.launch {
            dataStoreManager.tabs.collect { tabs ->
                _tabsOpened.value = tabs
            }
        }
    }

    fun loadTabsUrl(url: String) {
        loadHostUrl.postValue(url)
    }

    /**
     * Posts the list to facebookDownload from any thread, and submits a task to the single-thread
     * executor.
     */
    fun facebookStartDownload(list: List<GeneralVideoInfo>) {
        facebookDownload.postValue(list)
        executorService.execute(object : Runnable {
            override fun run() {
            }
        })
    }

    /**
     * Forwards only the list to saveDownloadInfo, with generalListFacebook as the target.
     */
    fun saveDownloadInfoFacebook(
        list: ArrayList<GeneralVideoInfo>,
        videoTypeToDownload: String,
        url: String
    ) {
        saveDownloadInfo(list, generalListFacebook)
    }

    /**
     * Posts the list to the given LiveData, so observers receive it on the main thread; posts made
     * in quick succession coalesce to the last one.
     */
    fun saveDownloadInfo(
        arrayList: ArrayList<GeneralVideoInfo>,
        mutableLiveData: MutableLiveData<Any?>
    ) {
        mutableLiveData.postValue(arrayList)
        Thread(object : Runnable {
            override fun run() {
                requireNotNull(dataRepo) { "dataRepository is null" }
            }
        }).start()
    }

    /**
     * Like saveDownloadInfoFacebook, but the list goes to generalList.
     */
    fun saveDownloadSheetInfo(
        list: ArrayList<GeneralVideoInfo>,
        videoTypeToDownload: String,
        url: String
    ) {
        saveDownloadInfo(list, generalList)
    }

    /**
     * Results from the repository's callback are posted, so the callback may run on any thread,
     * and a null result is dropped without notifying anyone.
     */
    fun loadSelectedTab(i: Int) {
        dataRepo?.loadSelectedTab { newTabs ->
            if (newTabs != null) {
                loadSelectedTabData.postValue(newTabs)
            }
        }
    }

    /**
     * Nothing happens if dataRepo is null. Otherwise the repository's LiveData is observed through
     * the companion helper, tied to the given owner's lifecycle.
     */
    fun getTabsHistory(activity: LifecycleOwner) {
        dataRepo?.getTabsHistory { tabHistoryLiveData -> observeTabsHistory(activity, this, tabHistoryLiveData) }
    }

    companion object {
        /** Copies each tabs list of [tabHistoryLiveData] into [viewModel]'s tabsHistory while [activity] is alive. */
        @JvmStatic
        fun observeTabsHistory(activity: LifecycleOwner, viewModel: MainViewModel, tabHistoryLiveData: LiveData<*>) {
            // The observer runs on the main thread, so setting value directly is allowed. Copying
            // into a new ArrayList keeps later changes to the source list out of tabsHistory. A
            // non-null value that is not a List throws ClassCastException.
            tabHistoryLiveData.observe(activity) { list ->
                if (list != null) {
                    viewModel.tabsHistory.value = ArrayList(list as List<*>)
                }
            }
        }
    }

    /**
     * Returns a new LiveData on every call, which has no value until a response arrives. The
     * request queue is created on first use and then reused. If the request fails, or building it
     * throws, the LiveData never receives a value.
     */
    fun searchKeyword(query: String): MutableLiveData<Any?> {
        val dataRepository = this.dataRepository
        val arrayList = ArrayList<String>()
        val mutableLiveData = MutableLiveData<Any?>()
        try {
            if (dataRepository.requestQueue == null) {
                dataRepository.requestQueue = Volley.newRequestQueue(dataRepository.context)
            }
            // Uri.encode percent-encodes the query, so "cat videos" is sent as cat%20videos.
            val url = String.format(
                "https://suggestqueries.google.com/complete/search?client=chrome&q=%s&alt=json",
                Uri.encode(query)
            )
            // The suggestions are the second element of the response array.
            val request = JsonArrayRequest(url, { response ->
                try {
                    // For a response ["cat", ["cat videos", "cats"]], the loop below yields the
                    // two-item list [cat videos, cats]. Volley runs this listener on the main
                    // thread, which is why setting value on the next lines works. A response whose
                    // second element is not an array raises a RuntimeException from the listener.
                    val jsonArray = response.getJSONArray(1)
                    for (i in 0 until jsonArray.length()) {
                        arrayList.add(jsonArray.get(i).toString())
                    }
                    mutableLiveData.value = arrayList
                } catch (e: JSONException) {
                    throw RuntimeException(e)
                }
            }, { })
            dataRepository.requestQueue!!.add(request)
        } catch (e: Exception) {
        }
        return mutableLiveData
    }
}
