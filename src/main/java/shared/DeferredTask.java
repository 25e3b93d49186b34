package shared;

import app.ads.consent.TaskHolder;

import java.util.Map;

/** Takes each task out of the holder's map (first) and runs it. */
public class DeferredTask implements Runnable {
    private final TaskHolder holder;

    public DeferredTask(TaskHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Map<Object, Runnable> tasks = (Map<Object, Runnable>) holder.first;
        // Each task is removed before it runs, so it runs at most once and the map ends empty.
        for (Object key : tasks.keySet()) {
            Runnable task = tasks.remove(key);
            // A key whose value is null is skipped.
            if (task != null) {
                task.run();
            }
        }
    }
}
