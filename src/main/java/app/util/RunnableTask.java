package app.util;

/**
 * Runs a load task one at a time. A request made while a run is in progress is kept, and the task
 * runs once more when the current run reports that it is done (complete, finish or execute).
 * Everything happens on the main thread.
 */
public class RunnableTask {

    private final Runnable task;
    private boolean running;
    private boolean pending;

    public RunnableTask(Runnable task) {
        this.task = task;
    }

    /** Runs the task now, or after the current run when one is in progress. */
    public void runTask() {
        if (running) {
            pending = true;
            return;
        }
        running = true;
        task.run();
    }

    /** Ends the current run; a request made meanwhile starts the next one. */
    public void complete() {
        running = false;
        if (pending) {
            pending = false;
            runTask();
        }
    }

    public void finish() {
        complete();
    }

    public void execute() {
        complete();
    }
}
