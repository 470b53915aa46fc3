package tradelist;

import app.util.RunnableTask;

/**
 * setMode stores the new mode before running the task, so the task sees it.
 */
public class Refresher extends RunnableTask {

    public int mode;

    public Refresher(Runnable task) {
        super(task);
    }

    public void setMode(int mode) {
        this.mode = mode;
        runTask();
    }

    public void refresh() {
        runTask();
    }
}
