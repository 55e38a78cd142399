/*
 * Holds one Runnable that does one of two jobs, chosen by mode. With mode 0 it fades the target
 * View to fully transparent over one second and hands the end of the animation to
 * HideOnAnimationEndListener. With any other mode it treats the target as a TaskRunner. It then
 * takes tasks under the runner's lock and runs them until awaitTaskToRun returns null, logging
 * start, finish and duration when FINE logging is on.
 */
package com.pelnomex.QPP.utils

import android.view.View

import concurrent.Task
import concurrent.TaskLogger
import concurrent.TaskQueue
import concurrent.TaskRunner

import java.util.logging.Level

/**
 * The target's type must match mode; a mismatch throws ClassCastException in run.
 */
class TaskRunnable(val target: Any, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                (target as View).run {
                    animate()
                        .alpha(0.0f)
                        .setDuration(1000L)
                        .setListener(HideOnAnimationEndListener(this, 0))
                }
            }
            else -> {
                (target as TaskRunner).run {
                    while (true) {
                        // The task is taken while holding the runner's monitor; a null result ends
                        // the loop and the run.
                        val task: Task = synchronized(this) { awaitTaskToRun() } ?: return
                        // A task without a queue throws here.
                        val queue: TaskQueue = task.queue!!
                        val fine: Boolean = TaskRunner.logger.isLoggable(Level.FINE)
                        // The -1 is never read when FINE logging is off, because the duration
                        // lines are guarded by the same flag.
                        var startNs: Long = -1
                        if (fine) {
                            startNs = System.nanoTime()
                            TaskLogger.log(task, queue, "starting")
                        }
                        try {
                            try {
                                TaskRunner.runTask(this, task)
                            } catch (e: Throwable) {
                                // 运行失败时先把本Runnable交回后端，再向上抛出
                                backend.execute(this@TaskRunnable)
                                // Rethrowing ends this loop on the current thread; the copy handed
                                // to the backend keeps draining the runner.
                                throw e
                            }
                        } catch (e: Throwable) {
                            if (fine) {
                                val duration: Long = System.nanoTime() - startNs
                                TaskLogger.log(task, queue, "failed a run in ${TaskLogger.formatDuration(duration)}")
                            }
                            throw e
                        }

                        if (fine) {
                            val duration: Long = System.nanoTime() - startNs
                            TaskLogger.log(task, queue, "finished run in ${TaskLogger.formatDuration(duration)}")
                        }
                    }
                }
            }
        }
    }
}
