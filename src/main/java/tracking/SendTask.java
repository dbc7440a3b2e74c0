package tracking;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;

import app.tasks.TaskRunner;

/**
 * Sends one stored event for a batch: when it is sent, TaskRunner kind 10 drops it from the
 * manager (reached through [runner]'s target) and releases one permit of [semaphore].
 */
public final class SendTask implements Runnable {
    public final Object runner;
    public final ApiRequest event;
    public final Object key;
    public final ExecutorService service;
    public final Object semaphore;

    public SendTask(TaskRunner runner, ApiRequest event, String key, ExecutorService service, Semaphore semaphore, int kind) {
        this.runner = runner;
        this.event = event;
        this.key = key;
        this.service = service;
        this.semaphore = semaphore;
    }

    @Override
    public void run() {
        if (event.send(BookmarkCoroutine.instance)) {
            service.execute(new TaskRunner(this, 10));
        } else {
            ((Semaphore) semaphore).release();
        }
    }
}
