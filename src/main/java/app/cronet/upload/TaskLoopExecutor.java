package app.cronet.upload;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Executor whose tasks run on whichever thread calls loop; execute only queues them. Once a loop
 * ends by exception, the executor stays stopped.
 */
class TaskLoopExecutor implements Executor {

    private final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();

    private boolean stopped;
    private boolean running;
    private long deadline = -1;
    private InterruptedIOException ioError;
    private RuntimeException runtimeError;

    /**
     * Takes the next task. Throws {@code SocketTimeoutException} if no task was available
     * before the timeout expires.
     */
    private Runnable pollTask(boolean useTimedPoll, long timeoutNanos) throws InterruptedIOException {
        Runnable task;
        try {
            if (!useTimedPoll) task = queue.take();
            else task = queue.poll(timeoutNanos, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
            InterruptedIOException ioe = new InterruptedIOException();
            ioe.initCause(e);
            throw ioe;
        }
        // A null poll means the timeout elapsed. SocketTimeoutException is an
        // InterruptedIOException, so loop treats a timeout like an interrupt and stops for good.
        if (task == null) throw new SocketTimeoutException();
        return task;
    }

    /**
     * Loops without a timeout until stopped.
     */
    public void runUntilIdle() {
        // Blocks on the queue until a task calls stop. It does not return just because the queue
        // is empty.
        loop(0);
    }

    /**
     * Loops, waiting for newly submitted tasks to run.
     * 
     * If this task executor has already stopped by an {@code InterruptedIOException} or a
     * {@code RuntimeException} is thrown from a task, the last saved exception will be thrown
     * immediately.
     *
     * @param timeoutMillis maximum time to run the loop, in milliseconds.
     *                      If 0, no timeout is applied.
     */
    public void loop(int timeoutMillis) {
        // The deadline counts from entry, not per task. With 100 ms (100,000,000 ns) and 30 ms
        // spent, the next poll waits at most 70 ms. Once the time is used up, the poll times out
        // at once.
        long before = System.nanoTime();
        long timeoutNanos = TimeUnit.NANOSECONDS.convert(timeoutMillis, TimeUnit.MILLISECONDS);

        // A stopped executor replays the exception that stopped it, preferring the interrupt one.
        if (stopped) {
            if (null != ioError) throw sneakyThrow(ioError);
            throw runtimeError;
        }

        if (running) {
            throw new IllegalStateException("Cannot run loop when it is already running.");
        }
        running = true;
        // stop only clears this flag, so the loop exits after the current task returns.
        while (running) {
            try {
                long timeout = 0;
                if (timeoutMillis == 0) {
                    pollTask(false, 0).run();
                } else {
                    long after = System.nanoTime();
                    timeout = timeoutNanos - after + before;
                    Runnable r = pollTask(true, timeout);
                    r.run();
                }
            } catch (InterruptedIOException e) {
                running = false;
                stopped = true;
                ioError = e;
                throw sneakyThrow(e);
            } catch (RuntimeException e) {
                running = false;
                stopped = true;
                runtimeError = e;
                throw e;
            }
        }
    }

    /**
     * Stops the processing loop.
     */
    public void stop() {
        running = false;
    }

    /**
     * Queues a runnable for processing.
     */
    @Override
    public void execute(Runnable r) {
        // The queue is unbounded, so put never waits for space. An interrupt still becomes
        // RejectedExecutionException.
        if (r == null) throw new IllegalArgumentException();
        try {
            queue.put(r);
        } catch (InterruptedException ite) {
            throw new RejectedExecutionException(ite);
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
