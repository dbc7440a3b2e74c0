package androidx.lifecycle

/**
 * The Boolean live data DataRepository keeps for its flags (showUserExpSheetFromPlayer,
 * popularVideoDownloadCompleted); screens observe it as LiveData<Boolean>.
 */
class L_2 : MutableLiveData<Boolean>()
