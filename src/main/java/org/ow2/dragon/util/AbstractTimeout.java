package org.ow2.dragon.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs a command with a time limit. The command runs on a daemon thread of its own; when it
 * doesn't end in time the caller gets a TimeoutException, and the command's late result is handed
 * to {@link #commandTimeOut(Object)} so that it can be released.
 * 
 * @param <T>
 *            the command's result
 */
public abstract class AbstractTimeout<T> {

    protected abstract T command();

    /**
     * Receives the result of a command that ended after its caller stopped waiting.
     */
    protected abstract void commandTimeOut(T result);

    /**
     * Runs the command and waits for it at most the given time.
     * 
     * @param timeoutMillis
     *            the longest wait, in milliseconds
     * @return the command's result
     * @throws TimeoutException
     *             when the command hasn't ended in time
     * @throws ExecutionException
     *             when the command failed
     */
    public T execute(long timeoutMillis) throws TimeoutException, ExecutionException, InterruptedException {
        // Whoever takes this flag first owns the result: the caller while it waits, else the
        // late command, which hands it to commandTimeOut.
        AtomicBoolean waiting = new AtomicBoolean(true);
        FutureTask<T> task = new FutureTask<T>(this::command) {
            @Override
            protected void done() {
                if (!waiting.compareAndSet(true, false)) {
                    try {
                        commandTimeOut(get());
                    } catch (InterruptedException | ExecutionException e) {
                        // a late command that failed leaves nothing to release
                    }
                }
            }
        };
        Thread thread = new Thread(task, getClass().getSimpleName());
        thread.setDaemon(true);
        thread.start();
        try {
            return task.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            if (waiting.compareAndSet(true, false)) {
                throw e;
            }
            return task.get();
        }
    }
}
