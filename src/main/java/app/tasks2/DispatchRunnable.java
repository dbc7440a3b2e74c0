/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind fixed at construction.
 * Each branch casts target and payload to the types its kind needs, so a kind paired with the
 * wrong arguments fails with a ClassCastException when run is called. Kinds include delivery of
 * future results, activity stop and recreation hooks, queue insertion, swipe settling, font
 * delivery, guarded task runs, coroutine resumption, download listener events, batched draining,
 * analytics initialization, draw tracking, work scheduling, signal reporting, constraint updates
 * and media engine messages. Only kind 13 changes payload after construction.
 */
package app.tasks2;

import app.analytics.AnalyticsEvent;
import app.analytics.DeviceInfo;
import app.analytics.EventBatcher;
import app.analytics.InstanceRegistry;
import app.analytics.LifecycleTracker;
import app.analytics.SessionHandler;
import app.bridge.BridgeHolder;
import app.concurrent.ResourceCloser;
import app.config.SdkConfig;
import app.constraints.ConstraintController;
import app.di.CoroutineLauncher;
import app.di.Dispatcher;
import app.di.LoopDispatcher;
import app.di.ResumableTask;
import app.download.TransferTask;
import app.drag.DragHelper;
import app.draw.DrawWatcher;
import app.entries.QueueEntry;
import app.events.EventKey;
import app.events.EventSink;
import app.executor.ThreadTask;
import app.fonts.FontCallback;
import app.frames.FrameState;
import app.function.ValueConsumer;
import app.holder.ToStringHelper;
import app.holder.ValueNode;
import app.locks.TaskGuard;
import app.main.MainDispatcher;
import app.media.MediaEngine;
import app.queue.QueueOwner;
import app.recreate.RecreationCallbacks;
import app.resume.ResumeInfo;
import app.scheduling.WorkScheduler;
import app.signals.SignalsListener;
import app.support.LimitedQueue;
import app.support.SdkLogger;
import app.text.StringFormatter;
import app.threads.ThreadChecks;
import app.trackers.ConstraintTracker;
import app.tracking.ActivityMonitor;
import app.workspec.WorkItem;
import compat.ActivityRecreateHelper;
import tracking.BookmarkCoroutine;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import workmanager.ConstraintTrackingWorker;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public Object payload;

    /**
     * Fixes kind 5, so run keeps the drag helper settling and reposts this runnable on the view's
     * animation frame.
     */
    public DispatchRunnable(SwipeDismissBehavior behavior, View view, boolean flag) {
        this.kind = 5;
        this.target = behavior;
        this.payload = view;
    }

    /**
     * The kind comes from the last argument, and lock becomes target.
     */
    public DispatchRunnable(Object lock, boolean state, Object payload, int type) {
        this.kind = type;
        this.target = lock;
        this.payload = payload;
    }

    /**
     * Sets the same fields as the constructor above, but takes the kind first and the payload
     * before the target.
     */
    public DispatchRunnable(int type, Object payload, Object target) {
        this.kind = type;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 through 26 have explicit cases and each returns directly. Any other value,
        // including a negative one, reaches the default branch.
        switch (kind) {
            case 0: {
                LogLevel logLevel = (LogLevel) target;
                AdCallbacks adCallbacks = (AdCallbacks) payload;
                Object obj;
                try {
                    // onSuccess runs only when awaitResult returns normally. An ExecutionException
                    // reports its cause, which may be null, and any other throwable is reported
                    // unwrapped.
                    obj = ResourceCloser.awaitResult(adCallbacks);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    logLevel.onFailure(cause);
                    return;
                } catch (Throwable th) {
                    Throwable runtime = th;
                    logLevel.onFailure(runtime);
                    return;
                }
                logLevel.onSuccess(obj);
                return;
            }
            case 1: {
                ((RecreationCallbacks) this.payload).current = this.target;
                return;
            }
            case 2: {
                ((Application)this.payload).unregisterActivityLifecycleCallbacks(
                        (RecreationCallbacks)this.target);
                return;
            }
            case 3: {
                Object token = this.target;
                Object thread = this.payload;
                try {
                    // Prefers the three-argument stop method with a reason string and falls back
                    // to the two-argument one when the first is null. If both are null, the
                    // resulting NullPointerException is swallowed by the handler below, because
                    // its class is not exactly RuntimeException.
                    Method stopWithReason = ActivityRecreateHelper.performStopActivity3ParamsMethod;
                    if (stopWithReason != null) {
                        stopWithReason.invoke(thread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreateHelper.performStopActivity2ParamsMethod.invoke(thread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain "Unable to stop" failure is passed on; other runtime errors are ignored.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        // The exact class check means subclasses such as IllegalStateException are
                        // swallowed even when they carry this message.
                        throw e;
                    }
                } catch (Throwable th) {
                    // Reflection failures such as InvocationTargetException end up here and are
                    // only logged.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                return;
            }
            case 4: {
                try {
                    ((QueueOwner) this.target).queue.put((QueueEntry) this.payload);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so code further up can see the interruption. The
                    // entry is not queued.
                    Thread.currentThread().interrupt();
                }
                return;
            }
            case 5: {
                DragHelper dragHelper = DragHelper.of((SwipeDismissBehavior) this.target);
                // Reposts this same runnable on every animation frame while the helper is still
                // settling. The loop ends once settling finishes or no helper is found.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    View view = (View) this.payload;
                    view.postOnAnimation(this);
                }
                return;
            }
            case 6: {
                BridgeHolder holder = (BridgeHolder) this.payload;
                Typeface typeface = (Typeface) this.target;
                FontCallback callback = (FontCallback) holder.payload;
                // The callback is read from the holder when this runs, not when the runnable was
                // created; a null value skips delivery.
                if (callback != null) {
                    callback.onTypefaceReady(typeface);
                }
                return;
            }
            case 7: {
                ((ValueConsumer) this.payload).accept(this.target);
                return;
            }
            case 8: {
                ThreadTask task = (ThreadTask) this.target;
                // With strictNetwork set, any later network access on this executing thread kills
                // the process through penaltyDeath. The policy is not reset afterwards.
                if (task.strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                            .build());
                }
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable th) {
                    // Throwables from the task never escape. They are logged only when the tag
                    // allows level 6, which is Log.ERROR.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                    }
                }
                return;
            }
            case 9: {
                ((ResumableTask) this.target).resumeDirect((LoopDispatcher) this.payload, Unit.INSTANCE);
                return;
            }
            case 10: {
                TransferTask transferTask = (TransferTask) this.payload;
                transferTask.listener.connectTrialStart(transferTask, (Map) this.target);
                return;
            }
            case 11: {
                TransferTask transferTask = (TransferTask) this.payload;
                transferTask.listener.downloadFromBreakpoint(transferTask, (ResumeInfo) this.target);
                return;
            }
            case 12: {
                ((ResumableTask) this.payload).resumeDirect((MainDispatcher) this.target, Unit.INSTANCE);
                return;
            }
            case 13: {
                LimitedQueue queue = (LimitedQueue) this.target;
                Dispatcher dispatcher = queue.dispatcher;
                // Runs the current task and then keeps pulling further tasks from the queue on
                // this thread. For example, with 40 queued tasks the loop passes the count check
                // until 16 have run. After that it continues only while needsDispatch is false;
                // once that returns true, this runnable, with the next task already in payload, is
                // dispatched again and the thread returns.
                int count = 0;
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        // A failing task is passed to the exception handler and does not stop the
                        // drain.
                        CoroutineLauncher.handleException(kotlin.coroutines.g_2.a, th);
                    }
                    Runnable next = queue.pollNext();
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                    // After 16 tasks, hand the rest back to the dispatcher when it asks for it.
                } while (++count < 16 || !dispatcher.needsDispatch(queue));
                dispatcher.dispatch(queue, this);
                return;
            }
            case 14: {
                ((EventSink) this.payload).deliver((EventKey) this.target, Unit.INSTANCE);
                return;
            }
            case 15: {
                BookmarkCoroutine initializer = (BookmarkCoroutine) this.target;
                BookmarkCoroutine sdk = (BookmarkCoroutine) this.payload;
                Application application = initializer.application;
                SdkLogger logger = BookmarkCoroutine.logger;
                // A second initialization only logs a warning and leaves all state unchanged.
                if (initializer.initialized) {
                    logger.warn("Singular is already initialized, please don't call init() again.");
                } else {
                    try {
                        boolean firstOpen;
                        // On the first call the preference flag is absent, so firstOpen is true
                        // and the flag is written synchronously with commit. Later runs read true
                        // and yield false as long as the preference persists.
                        if (application.getSharedPreferences("singular-first-install", 0)
                                .getBoolean("wasOpenedAfterInstall", false)) {
                            firstOpen = false;
                        } else {
                            SharedPreferences.Editor editor = application.getSharedPreferences("singular-first-install", 0)
                                    .edit();
                            editor.putBoolean("wasOpenedAfterInstall", true);
                            editor.commit();
                            firstOpen = true;
                        }
                        sdk.firstInstall = firstOpen;
                        Application sdkApplication = sdk.application;
                        SdkConfig config = initializer.config;
                        boolean limitIds = false;
                        // Advertising-id limiting reads the config only when a static instance
                        // exists, otherwise it stays false. A null limitAdvertisingIds unboxes to
                        // a NullPointerException, which the catch below logs.
                        if (BookmarkCoroutine.instance == null) {
                            logger.debug("isLimitAdvertisingIdentifiers: instance null, returning default false.");
                        } else {
                            limitIds = config.limitAdvertisingIds.booleanValue();
                        }
                        boolean firstInstall = sdk.firstInstall;
                        sdk.deviceInfo = new DeviceInfo(sdkApplication, limitIds, firstInstall);
                        EventBatcher.getInstance().start();
                        InstanceRegistry.getInstance().attach(sdk);
                        LifecycleTracker.getInstance().register(application);
                        LifecycleTracker.getInstance().begin();
                        sdk.sessionHandler = new SessionHandler(sdk);
                        // initialized is set only after every earlier step succeeds. A throw
                        // anywhere leaves it false, so a later run retries, though the
                        // first-install flag may already have been written by then.
                        initializer.initialized = true;
                        logger.info("Singular is initialized now.");
                    } catch (Throwable th) {
                        logger.error("error in init()", th);
                    }
                }
                return;
            }
            case 16: {
                ((BookmarkCoroutine) this.target).handleEvent((AnalyticsEvent) this.payload);
                return;
            }
            case 17: {
                FrameState frameState = FrameState.getInstance();
                // The main-thread check comes before any state change. The run then marks the
                // first draw globally, flags the watcher finished, detaches the draw listener and
                // clears the pending listeners.
                ThreadChecks.assertMainThread();
                frameState.drawn.set(true);
                ((DrawWatcher) this.target).state.finished = true;
                View view = ((DrawWatcher) this.target).view;
                DrawWatcher listener = (DrawWatcher) this.payload;
                view.getViewTreeObserver().removeOnDrawListener(listener);
                ((DrawWatcher) this.target).state.listeners.clear();
                return;
            }
            case 18: {
                ResumableTask task = (ResumableTask) this.target;
                try {
                    // A CancellationException cancels the task with its cause, or with itself when
                    // it has no cause. Any other failure resumes the task with a wrapped failure
                    // of the unwrapped cause. For example, an ExecutionException wrapping an
                    // IOException resumes with the IOException.
                    Object result = ((AdCallbacks) this.payload).get();
                    task.resumeWith(result);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        cause = th;
                    }
                    if (th instanceof CancellationException) {
                        task.cancel(cause);
                    } else {
                        task.resumeWith(com.bumptech.glide.d_2.u(cause));
                    }
                }
                return;
            }
            case 19: {
                ((ActivityMonitor) this.target).handler.handle((Activity) this.payload);
                return;
            }
            case 20: {
                androidx.work.r_2 workLogger = androidx.work.r_2.d();
                String tag = WorkScheduler.TAG;
                // Wraps the single item in a one-element array for the delegate's batch schedule
                // call and logs its id first.
                WorkItem[] items = new WorkItem[1];
                WorkItem item = (WorkItem) this.payload;
                String id = item.id;
                items[0] = item;
                workLogger.b(tag, StringFormatter.concat("Scheduling work ", id));
                ((WorkScheduler) this.target).delegate.schedule(items);
                return;
            }
            case 21: {
                SignalsListener listener = (SignalsListener) this.payload;
                ValueNode node = (ValueNode) this.target;
                HashMap signals = (HashMap) node.first;
                // Non-empty signals take precedence over any error and are sent as JSON text. With
                // no signals, a null error reports an empty string as success; otherwise the error
                // is reported as a failure.
                if (signals.size() > 0) {
                    listener.onSignalsCollected(new JSONObject(signals).toString());
                } else {
                    String error = (String) node.second;
                    if (error == null) {
                        listener.onSignalsCollected("");
                    } else {
                        listener.onSignalsCollectionFailed(error);
                    }
                }
                return;
            }
            case 22: {
                for (ConstraintController controller : (ArrayList<ConstraintController>) this.payload) {
                    // The tracker state is read on every iteration and stored as the controller's
                    // current value before onChanged receives it.
                    Object state = controller.currentValue = ((ConstraintTracker) this.target).state;
                    controller.onChanged(controller.callback, state);
                }
                return;
            }
            case 23: {
                MediaEngine engine = (MediaEngine) this.target;
                // Each media case prepares the engine's thread, then posts its payload with a
                // fixed code: 111 for a texture, 110 for a holder and 107 for a source. Nothing is
                // sent if the handler is still null.
                MediaEngine.prepareThread(engine);
                if (MediaEngine.getHandler(engine) != null) {
                    MediaEngine.getHandler(engine).obtainMessage(111, (SurfaceTexture) this.payload).sendToTarget();
                }
                return;
            }
            case 24: {
                MediaEngine engine = (MediaEngine) this.target;
                MediaEngine.prepareThread(engine);
                if (MediaEngine.getHandler(engine) != null) {
                    MediaEngine.getHandler(engine).obtainMessage(110, (SurfaceHolder) this.payload).sendToTarget();
                }
                return;
            }
            case 25: {
                MediaEngine engine = (MediaEngine) this.target;
                MediaEngine.prepareThread(engine);
                if (MediaEngine.getHandler(engine) != null) {
                    MediaEngine.getHandler(engine)
                            .obtainMessage(107, (com.bykv.vk.openvk.rk.rk.rk.aAs.a_2) this.payload)
                            .sendToTarget();
                }
                return;
            }
            case 26: {
                TaskGuard guard = (TaskGuard) this.payload;
                try {
                    ((Runnable) this.target).run();
                } finally {
                    guard.release();
                }
                return;
            }
            default: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                // Under the worker's lock object, Result.retry() is passed on when worker.c is
                // true; otherwise the payload future is passed on.
                synchronized (worker.b) {
                    if (worker.c) {
                        worker.d.h(androidx.work.ListenableWorker.Result.retry());
                    } else {
                        worker.d.j((AdCallbacks) this.payload);
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 gets a custom description: a helper named after this class, with a new node
        // holding the callback linked after the helper's last node. Other kinds use the default
        // Object text.
        switch (this.kind) {
            case 0: {
                ToStringHelper helper = new ToStringHelper(DispatchRunnable.class.getSimpleName(), 10);
                LogLevel callback = (LogLevel) this.target;
                ValueNode node = new ValueNode(13, false);
                ((ValueNode) helper.d).second = node;
                helper.d = node;
                node.first = callback;
                return helper.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
