/*
 * Runs one of many unrelated small jobs, chosen by kind, against target. Each branch casts target
 * to the type it needs, so a runner built with a kind and a target that do not match fails with a
 * ClassCastException. Several branches repost this same runner to form a loop: kind 0 through
 * SheetSettler.scheduleSettle while the drag helper keeps settling, kind 16 on each animation
 * frame while scrolling continues, and kind 22 on the player's handler until fFV() returns true.
 * Kinds 11 and 10 work together on stored events: kind 11 hands each SendTask this runner and a
 * shared semaphore, and kind 10 reads the NativeAdManager back through a SendTask's runner and
 * releases its semaphore.
 */
package app.tasks;

import app.core.ButtonBar;
import app.core.NetworkChangeReceiver;
import app.lottie.cache.MixedDelegate;
import app.lottie.cache.TypedWrapper;
import app.network.DownloadUtils;
import app.tasks2.DispatchRunnable;
import com.google.common.util.concurrent.ListenableFuture;

import completion.CompletionTask;

import constraints.ConstraintsTracker;

import download.state.DownloadStatus2;

import downloads.DownloadCoroutine;

import app.drag.DragHelper;

import engine.ConfirmDialog;

import extractor.ContainerReader;

import files.FileWatcher;

import loader.ReleaseCallback;

import logging.Logger;

import media.AdsManager;
import media.SampleBuffer;

import pending.PendingTask;

import player.PlayerAccess;

import refs.ResourceReference;

import shorts.LoadShortsCoroutine;

import tracking.ApiRequest;
import tracking.BookmarkCoroutine;
import tracking.ConsentManager;
import tracking.EventDatabaseHelper;
import tracking.EventDispatcher;
import tracking.EventPayload;
import tracking.EventQueue;
import tracking.EventRequest;
import tracking.EventStore;
import tracking.LoadCoroutine;
import tracking.NativeAdManager;
import tracking.ParamsBuilder;
import tracking.PersistTask;
import tracking.SendTask;
import tracking.StringUtils;


import viewsupport.ViewSupport;

import workmanager.WorkManagerAccess;

import androidx.work.impl.model.WorkSpec;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.u0_2;
import androidx.viewpager.widget.ViewPager;
import workmanager.ConstraintTrackingWorker;

import com.bytedance.sdk.openadsdk.core.NCs.DK.aAs;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity;
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/** Runs one of several small tasks, selected by {@code kind}, on {@code target}. */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run; any value not matched by a case, including every value above 24,
     * falls to the MainActivity default.
     */
    public final int kind;
    /**
     * The object the chosen branch works on; kind 10 also reads this field from another runner.
     */
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on whichever thread posts or executes it; kind 2 blocks that thread until it is
     * interrupted, and kind 11 can block it for up to a minute.
     */
    @Override
    public final void run() {
        // Loop counter used by the sample-buffer loop in kind 1 and by the send loop in kind 11.
        int index = 0;
        int kind = this.kind;
        // Used only by kind 9; it stays null if opening the writable database throws, which the
        // cleanup checks before closing.
        SQLiteDatabase database = null;
        Object target = this.target;
        switch (kind) {
            case 0:
                SheetSettler sheetSettler = (SheetSettler) target;
                // Cleared first so the scheduleSettle call below can post again instead of
                // returning early.
                sheetSettler.scheduled = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetSettler.behavior;
                DragHelper dragHelper = DragHelper.of(bottomSheetBehavior);
                // While the drag helper still moves the view, the runner reposts itself with the
                // same state for the next frame; once settling stops, or when there is no helper,
                // the settle is finished.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    // 2 is BottomSheetBehavior.STATE_SETTLING; the stored target is applied only
                    // while the sheet is still marked as settling, and any other state is left as
                    // it is.
                    if (bottomSheetBehavior.getState() == 2) {
                        ViewSupport.call(bottomSheetBehavior, "setStateInternal", sheetSettler.state);
                        return;
                    }
                    return;
                } else {
                    sheetSettler.scheduleSettle(sheetSettler.state);
                    return;
                }
            case 1:
                AdsManager adsManager = (AdsManager) ((ReleaseCallback) target);
                SampleBuffer[] sampleBuffers = adsManager.sampleBuffers;
                int length = sampleBuffers.length;
                // Resets each buffer and releases its wrapper through that buffer's own
                // dispatcher. Clearing wrapper and format means a second pass finds nothing left
                // to free.
                while (index < length) {
                    SampleBuffer sampleBuffer = sampleBuffers[index];
                    sampleBuffer.reset(true);
                    TypedWrapper typedWrapper = sampleBuffer.wrapper;
                    if (typedWrapper != null) {
                        typedWrapper.release(sampleBuffer.dispatcher);
                        sampleBuffer.wrapper = null;
                        sampleBuffer.format = null;
                    }
                    index++;
                }
                // The extractor is released only after every buffer; input is cleared even when no
                // extractor was set.
                ButtonBar buttonBar = adsManager.extractorHolder;
                ContainerReader containerReader = (ContainerReader) buttonBar.extractor;
                if (containerReader != null) {
                    containerReader.release();
                    buttonBar.extractor = null;
                }
                buttonBar.input = null;
                return;
            case 2:
                ConfirmDialog confirmDialog = (ConfirmDialog) target;
                // Cleans up collected references for as long as the thread runs.
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until the garbage collector enqueues a reference, so
                            // this loop ends only through an interrupt.
                            confirmDialog.cleanup(
                                    (ResourceReference) ((ReferenceQueue) confirmDialog.referenceQueue).remove());
                        }
                    } catch (InterruptedException e) {
                        // Throwing InterruptedException cleared the interrupt flag, so it is set
                        // again for code further up the stack to see.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 3:
                OkHttpClient client = DownloadUtils.client;
                MainFragment mainFragment = (MainFragment) target;
                // The kind 4 FragmentTask is handed to the fragment before the download-tab flag
                // is posted back to false.
                DownloadUtils.postToFragment(mainFragment, new FragmentTask(mainFragment, 4));
                mainFragment.getMainViewModel().getMoveToDownloadTab().postValue(Boolean.FALSE);
                return;
            case 4:
                // Reports every task in the list as canceled with a null cause; an empty list does
                // nothing.
                for (DownloadCoroutine downloadTask : (ArrayList<DownloadCoroutine>) target) {
                    downloadTask.listener.taskEnd(downloadTask, DownloadStatus2.CANCELED, null);
                }
                return;
            case 5:
                DownloadCoroutine task = (DownloadCoroutine) target;
                task.listener.taskStart(task);
                return;
            case 6:
                ((FileWatcher) target).refresh();
                return;
            case 7:
                ((DragHelper) target).setDragState(0);
                return;
            case 8:
                LoadShortsCoroutine loadShortsCoroutine = (LoadShortsCoroutine) target;
                // Cleared before load runs, so the flag already reads false for anything load
                // does.
                loadShortsCoroutine.scheduled = false;
                loadShortsCoroutine.load();
                return;
            case 9:
                // The queue is processed only when the shared instance is initialized and a
                // connected network is present; otherwise only a debug line is logged.
                if (!BookmarkCoroutine.instance.initialized) {
                    EventDispatcher.logger.debug("Singular is not initialized!");
                } else {
                    EventDispatcher dispatcher = (EventDispatcher) target;
                    Context context = dispatcher.context;
                    Logger utilsLogger = StringUtils.logger;
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        try {
                            EventQueue queue = dispatcher.queue;
                            String json;
                            // peek reads the head without removing it. The entry is deleted only
                            // after a successful send, so when send returns false nothing is
                            // removed here.
                            synchronized (queue) {
                                json = queue.store.peek();
                            }
                            if (json == null) {
                                EventDispatcher.logger.debug("Queue is empty");
                            } else {
                                ApiRequest request = ApiRequest.fromJson(json);
                                EventDispatcher.logger.debugFormat("api = %s", request.getClass().getName());
                                if (request.send(BookmarkCoroutine.instance)) {
                                    // The retry counter for this event is keyed by "rc-" plus its
                                    // timestamp, so timestamp 1700 removes the key "rc-1700".
                                    // commit() writes it synchronously.
                                    String retryId = Long.toString(request.getTimestamp());
                                    SharedPreferences sharedPreferences = dispatcher.context.getSharedPreferences("pref_retry_count", 0);
                                    sharedPreferences.edit().remove("rc-" + retryId).commit();
                                    EventQueue storeQueue = dispatcher.queue;
                                    synchronized (storeQueue) {
                                        EventQueue.Store store = storeQueue.store;
                                        try {
                                            // Runs under the same queue lock as the peek. The
                                            // database is closed on both paths, and an exception
                                            // is rethrown to the outer catch, which logs it.
                                            database = ((EventDatabaseHelper) store.openHelper).getWritableDatabase();
                                            EventQueue.Store.deleteOldest(database);
                                        } catch (Throwable e) {
                                            if (database != null) {
                                                database.close();
                                            }
                                            throw e;
                                        }
                                        database.close();
                                    }
                                    // Moves on to the next queued event only after a successful
                                    // send and delete.
                                    dispatcher.processNext();
                                }
                            }
                        } catch (Throwable e) {
                            EventDispatcher.logger.errorFormat("IOException in processing an event: %s", e.getMessage());
                        }
                    } else {
                        EventDispatcher.logger.debug("Oops, not connected to internet!");
                        return;
                    }
                }
                return;
            case 10:
                try {
                    SendTask sendTask = (SendTask) target;
                    ((NativeAdManager) ((TaskRunner) sendTask.runner).target).pendingEvents.remove((String) sendTask.key);
                    SendTask sameTask = (SendTask) target;
                    EventStore eventStore = ((NativeAdManager) ((TaskRunner) sameTask.runner).target).eventStore;
                    String eventKey = (String) sameTask.key;
                    synchronized (eventStore) {
                        EventStore.logger.debug("deleteEvent: key: " + eventKey);
                        eventStore.storage.delete(eventKey);
                    }
                } catch (Throwable e) {
                    NativeAdManager.logger.error(StringUtils.stackTraceOf(e));
                } finally {
                    ((Semaphore) ((SendTask) target).semaphore).release();
                }
                return;
            case 11: {
                NativeAdManager manager = (NativeAdManager) target;
                // Records whether storeLock was already released, so the outer finally releases it
                // at most once.
                boolean storeReleased = false;
                try {
                    try {
                        // sendLock is held for the whole pass, while storeLock is held only until
                        // sendLimit has been read.
                        manager.sendLock.acquire();
                        manager.storeLock.acquire();
                    } catch (Throwable e) {
                        NativeAdManager.logger.error(StringUtils.stackTraceOf(e));
                    }
                    // Only events whose send_id is below this limit belong to this pass. Example:
                    // with a limit of 5, keys with send_id 0 to 4 are sent and a key with send_id
                    // 5 waits for a later pass.
                    manager.sendLimit = manager.eventStore.nextSendId();
                    manager.storeLock.release();
                    storeReleased = true;
                    NativeAdManager.logger.debug("sendEvents: total events to send " + manager.pendingEvents.size());
                    ExecutorService service = Executors.newSingleThreadExecutor();
                    // Copies the keys into an array first, so sends that remove entries do not
                    // disturb this iteration.
                    String[] allKeys = (String[]) ((AbstractMap) manager.pendingEvents).keySet().toArray(new String[0]);
                    LinkedList list = new LinkedList<>();
                    for (int i = 0; i < allKeys.length; i++) {
                        // Each key is itself JSON text carrying a send_id; a key that is not valid
                        // JSON or lacks send_id throws to the outer catch, which logs it.
                        if (new JSONObject(allKeys[i]).getLong("send_id") < manager.sendLimit) {
                            list.add(allKeys[i]);
                        }
                    }
                    String[] keys = (String[]) list.toArray(new String[0]);
                    // Starts with zero permits; each SendTask releases one when it ends.
                    Semaphore sent = new Semaphore(0, true);
                    int count = keys.length;
                    while (index < count) {
                        String sendKey = keys[index];
                        ApiRequest event = (ApiRequest) manager.pendingEvents.get(sendKey);
                        NativeAdManager.logger.debug("sendEvents: sending event with key: " + sendKey + " and body: "
                                + event.toString());
                        try {
                            // Each event gets its own single-thread executor, which is shut down
                            // at once so it ends after its one task; sends therefore run side by
                            // side, and service is passed to each of them.
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(new SendTask(this, event, sendKey, service, sent, 0));
                            executor.shutdown();
                        } catch (Throwable e) {
                            NativeAdManager.logger.error(StringUtils.stackTraceOf(e));
                        }
                        index++;
                    }
                    // Waits up to a minute for all sends to finish.
                    try {
                        // Waits for one permit per key. With no keys it returns at once; otherwise
                        // it gives up after 60 seconds even if sends are still running.
                        // Once every send has ended, nothing posts to the pass's executor again.
                        if (sent.tryAcquire(keys.length, 60L, TimeUnit.SECONDS)) {
                            service.shutdown();
                        }
                    } catch (Throwable e) {
                        NativeAdManager.logger.error(StringUtils.stackTraceOf(e));
                    } finally {
                        // Released whether or not the wait succeeded, which ends this pass.
                        manager.sendLock.release();
                    }
                } catch (Throwable e) {
                    NativeAdManager.logger.error(StringUtils.stackTraceOf(e));
                } finally {
                    if (!storeReleased) {
                        manager.storeLock.release();
                    }
                }
                return;
            }
            case 12:
                NetworkChangeReceiver networkChangeReceiver = (NetworkChangeReceiver) target;
                // The receiver's target is cast to BookmarkCoroutine, and its dispatcher continues
                // processing the queue.
                Object owner = networkChangeReceiver.getTarget();
                ((BookmarkCoroutine) owner).dispatcher.processNext();
                return;
            case 13:
                EventRequest eventRequest = (EventRequest) target;
                long timestamp = eventRequest.timestamp;
                final EventPayload eventPayload = new EventPayload(timestamp);
                BookmarkCoroutine bookmarkCoroutine = BookmarkCoroutine.instance;
                int paramsVersion = ParamsBuilder.version;
                long startTime = bookmarkCoroutine.sessionHandler.startTime;
                ParamsBuilder params = new ParamsBuilder();
                params.put("n", (String) eventRequest.name);
                String attributes = (String) eventRequest.attributes;
                try {
                    // Makes sure the attributes carry is_revenue_event. Empty text becomes
                    // {"is_revenue_event":false}, a false or absent flag is written out as false,
                    // and true is kept. On a JSON error the "e" parameter is left out.
                    if (StringUtils.isEmpty(attributes)) {
                        attributes = new JSONObject().put("is_revenue_event", false).toString();
                    } else {
                        JSONObject jsonObject = new JSONObject(attributes);
                        if (!jsonObject.optBoolean("is_revenue_event", false)) {
                            attributes = jsonObject.put("is_revenue_event", false).toString();
                        }
                    }
                    params.put("e", attributes);
                } catch (JSONException e) {
                    EventPayload.logger.logException("Error in JSON serialization", e);
                }
                // Time since the session start, in seconds: a timestamp of 12500 with a start of
                // 10000 gives 2500 × 0.001 = "2.5".
                params.put("t", String.valueOf((timestamp - startTime) * 0.001d));
                params.put("s", String.valueOf(startTime));
                // Pre-increments the session sequence, so when the counter reads 0 the event is
                // sent with seq 1.
                params.put("seq", String.valueOf(bookmarkCoroutine.sessionHandler.sequence += 1L));
                params.put("a", bookmarkCoroutine.config.apiKey);
                params.putDeviceInfo(bookmarkCoroutine, false);
                params.put("av", bookmarkCoroutine.deviceInfo.appVersion);
                params.put("sdk", bookmarkCoroutine.deviceInfo.sdkVersion);
                params.put("custom_user_id", bookmarkCoroutine.deviceInfo.customUserId);
                eventPayload.putAll(params);
                if (eventPayload.isValid() && NativeAdManager.getInstance() != null) {
                    final NativeAdManager nativeAdManager = NativeAdManager.getInstance();
                    Logger managerLogger = NativeAdManager.logger;
                    LoadCoroutine trackingSettings = ConsentManager.getInstance().settings;
                    // Each flag comes from the consent settings, or from the defaults when those
                    // settings are null.
                    boolean trackingEnabled = trackingSettings != null
                            ? trackingSettings.isTrackingEnabled()
                            : LoadCoroutine.getDefault().isTrackingEnabled();
                    LoadCoroutine sendingSettings = ConsentManager.getInstance().settings;
                    final boolean sendingEnabled = sendingSettings != null
                            ? sendingSettings.isSendingEnabled()
                            : LoadCoroutine.getDefault().isSendingEnabled();
                    // The event is queued for sending only when both flags are on; the persist
                    // step below runs either way and is given both flags.
                    if (trackingEnabled && sendingEnabled && eventPayload.isValid()) {
                        try {
                            ApiRequest apiRequest = ApiRequest.fromJson(eventPayload.toJson());
                            BookmarkCoroutine.instance.dispatcher.enqueue(apiRequest);
                        } catch (IOException e) {
                            managerLogger.logException("IOExceptionException", e);
                        } catch (Throwable e) {
                            managerLogger.logException("Throwable", e);
                        }
                    }
                    try {
                        // Uses a fresh single-thread executor per event; shutdown lets the queued
                        // PersistTask finish and then ends that thread.
                        ExecutorService persistExecutor = Executors.newSingleThreadExecutor();
                        persistExecutor.execute(new PersistTask(nativeAdManager, eventPayload, trackingEnabled, sendingEnabled));
                        persistExecutor.shutdown();
                        return;
                    } catch (Throwable e) {
                        managerLogger.error(StringUtils.stackTraceOf(e));
                        return;
                    }
                }
                // With an invalid payload or no NativeAdManager, the payload is queued directly
                // and the consent checks are skipped.
                BookmarkCoroutine.instance.dispatcher.enqueue(eventPayload);
                return;
            case 14:
                u0_2 listView = (u0_2) target;
                listView.l = null;
                listView.drawableStateChanged();
                return;
            case 15:
                // Reads the target's mMenuView field by reflection; when it is null nothing is
                // shown.
                ActionMenuView actionMenuView = (ActionMenuView) ViewSupport.field(target, "mMenuView");
                if (actionMenuView != null) {
                    ActionMenuView presenter = actionMenuView;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
            case 16:
                androidx.core.widget.d_2 scrollHelper = (androidx.core.widget.d_2) target;
                u0_2 scrollTarget = scrollHelper.c;
                androidx.core.widget.a_2 scroller = scrollHelper.a;
                // Steps only while o is set. The first step after m is set resets the scroller's e
                // and f to the current time, g to -1 and h to 0.5.
                if (scrollHelper.o) {
                    if (scrollHelper.m) {
                        scrollHelper.m = false;
                        long now = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1L;
                        scroller.f = now;
                        scroller.h = 0.5F;
                    }
                    // The loop stops, without reposting, when g is positive and more than i
                    // milliseconds have passed since g, or when e() returns false.
                    if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i
                            || !scrollHelper.e()) {
                        scrollHelper.o = false;
                    } else {
                        if (scrollHelper.n) {
                            scrollHelper.n = false;
                            // Cancels the touch gesture the target is handling.
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is MotionEvent.ACTION_CANCEL. It is sent once for each time
                            // n is set, and the event is recycled after use.
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                            scrollTarget.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // f is set to the current time in the m branch above, so this throws only
                        // if stepping reaches here while f is still 0.
                        if (scroller.f == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.a(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - scroller.f;
                        scroller.f = currentAnimationTimeMillis;
                        // The factor 4v − 4v² peaks at v = 0.5. There it is 1.0, so 16 ms elapsed
                        // with d = 2 scrolls 32 units; at v = 0 or 1 it is 0. The cast to int
                        // drops any fraction.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.d);
                        scrollHelper.q.scrollListBy(delta);
                        WeakHashMap viewMap = ViewSupport.viewMap;
                        // Reposts this runner for the next animation frame, which is what
                        // continues the scroll loop.
                        scrollTarget.postOnAnimation(this);
                    }
                }
                return;
            case 17:
                ViewPager viewPager = (ViewPager) target;
                // Uses reflection to set the pager's scroll state to 0 (SCROLL_STATE_IDLE) and
                // then run its populate.
                ViewSupport.call(viewPager, "setScrollState", 0);
                ViewSupport.call(viewPager, "populate");
                return;
            case 18:
                com.bumptech.glide.RequestManager requestManager = (com.bumptech.glide.RequestManager) target;
                ((com.bumptech.glide.manager.Lifecycle) ViewSupport.field(requestManager, "lifecycle")).addListener(requestManager);
                return;
            case 19:
                MediaView mediaView = (MediaView) target;
                // The old children and component API are dropped before a new API is created,
                // attached and initialized with the original constructor parameters.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 20:
                View view = (View) ViewSupport.field(ViewSupport.field(target, "endLayout"), "endIconView");
                // jumpDrawablesToCurrentState skips the drawable transition that the click would
                // otherwise animate.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 21:
                ((PendingTask) target).complete(null);
                return;
            case 22:
                aAs player = (aAs) target;
                // With no player behind the target, nothing runs and the runner is not reposted,
                // which ends the tick loop.
                if (PlayerAccess.getPlayer(player) != null) {
                    long position = player.lgt();
                    // Stall tracking runs only for a positive position, when lG() returns true,
                    // and when the last position is not Long.MIN_VALUE.
                    if (position > 0L && player.lG() && PlayerAccess.getLastPosition(player) != Long.MIN_VALUE) {
                        try {
                            if (PlayerAccess.getLastPosition(player) == position) {
                                // Position unchanged: report buffering once the stall lasts long enough.
                                if (!PlayerAccess.isBuffering(player) && PlayerAccess.getStallDuration(player) >= 400L) {
                                    PlayerAccess.dispatchInfo(player, 701, 800);
                                    PlayerAccess.setBuffering(player, true);
                                }
                                // With a 200 ms tick, the stall duration reads 0, 200 and 400 on
                                // successive unchanged ticks, so the report fires on the third
                                // tick and only once until the position moves.
                                PlayerAccess.setStallDuration(player, PlayerAccess.getStallDuration(player) + PlayerAccess.getTickInterval(player));
                            } else {
                                // When the position moves after a reported stall, that stall's
                                // duration is added to the total and reported before both stall
                                // fields are reset.
                                if (PlayerAccess.isBuffering(player)) {
                                    PlayerAccess.setTotalStallTime(player, PlayerAccess.getTotalStallTime(player) + PlayerAccess.getStallDuration(player));
                                    PlayerAccess.dispatchInfo(player, 702, 800);
                                    PlayerAccess.getTotalStallTime(player);
                                    PlayerAccess.reportStall(player);
                                }
                                PlayerAccess.setStallDuration(player, 0L);
                                PlayerAccess.setBuffering(player, false);
                            }
                        } catch (Throwable e) {
                            // Any exception in stall tracking is swallowed, so the position update
                            // and the repost below still run.
                            e.getMessage();
                        }
                    }
                    // A position update goes out only when kEa() is positive and the position has
                    // changed; whenever kEa() is positive, the position is also stored as the last
                    // one.
                    if (player.kEa() > 0L) {
                        if (PlayerAccess.getLastPosition(player) != position) {
                            PlayerAccess.dispatchInfo(player, position, player.kEa());
                        }
                        PlayerAccess.setLastPosition(player, position);
                    }
                    // Until fFV() returns true, the runner reposts itself after one tick interval.
                    // When it does return true, a final update is sent with kEa() as both values
                    // and the loop ends.
                    if (!player.fFV()) {
                        if (PlayerAccess.getHandler(player) != null) {
                            PlayerAccess.getHandler(player).postDelayed(this, PlayerAccess.getTickInterval(player));
                            return;
                        }
                        return;
                    }
                    PlayerAccess.dispatchInfo(player, player.kEa(), player.kEa());
                    return;
                }
                return;
            case 23:
                ((CompletionTask) target).complete(null);
                return;
            case 24:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
                // Reads the delegate's class name from the input data; an empty or missing name
                // ends the work by passing a new n_2 to d.h.
                String className = constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                boolean isEmpty = TextUtils.isEmpty(className);
                String tag = ConstraintTrackingWorker.f;
                if (isEmpty) {
                    androidx.work.r_2.d().c(tag, "No worker to delegate to.");
                    constraintTrackingWorker.d.h(new androidx.work.n_2());
                    return;
                }
                // The factory can return null, which is handled the same way as a missing name.
                constraintTrackingWorker.e = constraintTrackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.a);
                if (constraintTrackingWorker.e == null) {
                    androidx.work.r_2.d().b(tag, "No worker to delegate to.");
                    constraintTrackingWorker.d.h(new androidx.work.n_2());
                    return;
                }
                // Looks up this worker's own WorkSpec by id; with no spec there is nothing to
                // check constraints against.
                WorkSpec workEntry = WorkManagerAccess.getInstance(constraintTrackingWorker.getApplicationContext()).database.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                if (workEntry == null) {
                    constraintTrackingWorker.d.h(new androidx.work.n_2());
                    return;
                }
                // Tracks only this one spec, with the worker passed as the third argument, and
                // checks its constraints at once; if they are unmet the work asks for a retry
                // instead of starting the delegate.
                ConstraintsTracker tracker = new ConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                tracker.replace(Collections.singletonList(workEntry));
                if (!tracker.areAllConstraintsMet(constraintTrackingWorker.getId().toString())) {
                    androidx.work.r_2.d().b(tag, "Constraints not met for delegate " + className + ". Requesting retry.");
                    constraintTrackingWorker.d.h(androidx.work.ListenableWorker.Result.retry());
                    return;
                }
                androidx.work.r_2.d().b(tag, "Constraints met for delegate " + className);
                try {
                    ListenableFuture startWork = constraintTrackingWorker.e.startWork();
                    // When the delegate's future completes, a DispatchRunnable of kind 27 runs on
                    // the background executor.
                    startWork.addListener(new DispatchRunnable(constraintTrackingWorker, false, startWork, 27), constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable e) {
                    androidx.work.r_2 workLogger = androidx.work.r_2.d();
                    workLogger.b(tag, "Delegated worker " + className + " threw exception in startWork.", e);
                    // While holding lock b, a set c flag turns a startup exception into a retry;
                    // otherwise the work ends with a new n_2.
                    Object lock = constraintTrackingWorker.b;
                    synchronized (lock) {
                        if (constraintTrackingWorker.c) {
                            androidx.work.r_2.d().b(tag, "Constraints were unmet, Retrying.");
                            constraintTrackingWorker.d.h(androidx.work.ListenableWorker.Result.retry());
                        } else {
                            constraintTrackingWorker.d.h(new androidx.work.n_2());
                        }
                    }
                    return;
                }
            default:
                // Posts a request to move to the progress screen and clears the download-tab
                // request.
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.getMainViewModel().getMoveToProgressFragment().postValue(Boolean.TRUE);
                mainActivity.getMainViewModel().getMoveToDownloadTab().postValue(Boolean.FALSE);
                return;
        }
    }
}
