/*
 * Drops one session as a ResultCallable, so running it through runInLock keeps the removal under
 * the manager's lock.
 */
package assetdelivery;

/** Removes a session from its manager and returns it. */
public class SessionCleanupTask implements ResultCallable {
    public final PackSessionManager manager;
    public final int sessionId;
    public final int kind;

    public SessionCleanupTask(PackSessionManager manager, int sessionId, int kind) {
        this.manager = manager;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Returns null when no session had this id.
        return manager.sessions.remove(sessionId);
    }
}
