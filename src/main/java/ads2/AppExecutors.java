/*
 * Bundles three executors made per instance: one background thread for disk work, the shared
 * AsyncTask pool for network work, and one that posts to the main looper so tasks run on the UI
 * thread.
 */
package ads2;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    private final Executor diskIO;

    private final Executor networkIO;

    private final Executor mainThread;

    private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    public AppExecutors() {
        this(Executors.newSingleThreadExecutor(), AsyncTask.THREAD_POOL_EXECUTOR,
                new MainThreadExecutor());
    }

    public Executor getMainThread() {
        return mainThread;
    }

    public Executor getNetworkIO() {
        return networkIO;
    }

    private static class MainThreadExecutor implements Executor {
        private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Posting queues the task, so even a call made on the main thread returns before the
            // task runs.
            mainThreadHandler.post(command);
        }
    }
}
