package tradelist;

import app.util.RunnableTask;

/**
 * Each setter stores the new state before running the task, so the task sees the updated fields.
 */
public class ToggleTask extends RunnableTask {

    public boolean selected;

    public boolean expanded;

    public ToggleTask(Runnable task) {
        super(task);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        runTask();
    }

    public void setState(boolean selected, boolean expanded) {
        this.selected = selected;
        this.expanded = expanded;
        runTask();
    }
}
