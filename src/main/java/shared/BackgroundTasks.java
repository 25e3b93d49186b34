/*
 * Carries the Executor that background work is handed to.
 */
package shared;

import java.util.concurrent.Executor;

public class BackgroundTasks {
    public final Executor executor;

    public BackgroundTasks(Executor executor) {
        this.executor = executor;
    }
}
