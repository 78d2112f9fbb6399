/*
 * Stand-in for the mesh transport library's TaskRunner (served by no registry): a queue of Runnables
 * run one at a time on one thread, its own or the main thread's.
 */
package io.mesh.util.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;

public class TaskRunner {

    /** Runs its tasks on the main thread. */
    public static final TaskRunner MAIN = new TaskRunner(Looper.getMainLooper());

    private final Handler handler;
    private final Executor executor;

    /** Starts a thread of its own for its tasks. */
    public TaskRunner() {
        this(startThread());
    }

    private TaskRunner(Looper looper) {
        handler = new Handler(looper);
        executor = this::post;
    }

    private static Looper startThread() {
        HandlerThread thread = new HandlerThread("TaskRunner");
        thread.start();
        return thread.getLooper();
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public Handler getHandler() {
        return handler;
    }

    /** The executor handed to the transport: its tasks run on this runner. */
    public Executor getExecutor() {
        return executor;
    }
}
