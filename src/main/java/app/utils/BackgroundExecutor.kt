/*
 * Runs work on one shared background thread and posts optional callbacks to the main thread. With
 * a single thread, submitted tasks run one at a time in the order they were submitted.
 */
package app.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object BackgroundExecutor {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The before callback is only queued on the main thread, so it may run after the background
     * work has already started.
     */
    private fun runTasks(runnableBefore: Runnable?, runnableBackground: Runnable, runnableAfter: Runnable?) {
        runnableBefore?.let {
            handler.post(it)
        }
        runnableBackground.run()
        runnableAfter?.let {
            handler.post(it)
        }
    }

    /**
     * Shorthand that runs the background work with no before callback.
     */
    fun execute(runnableBackground: Runnable, runnableAfter: Runnable) {
        executeWithCallbacks(null, runnableBackground, runnableAfter)
    }

    fun executeWithCallbacks(runnableBefore: Runnable?, runnableBackground: Runnable, runnableAfter: Runnable?) {
        executor.execute {
            runTasks(runnableBefore, runnableBackground, runnableAfter)
        }
    }
}
