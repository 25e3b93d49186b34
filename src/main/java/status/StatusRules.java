package status;

/** Pack statuses: 1 pending, 2 downloading, 3 transferring, 4 completed, 5 failed, 6 canceled. */
public class StatusRules {
    public static boolean isFinished(int status) {
        return status == 4 || status == 5 || status == 6;
    }

    /** An update is stale once the stored status is finished, or when it goes back in 1 < 2 < 3. */
    public static boolean isStale(int current, int update) {
        // Example: isStale(3, 2) is true. For 7, which is neither finished nor 3 or below, nothing
        // is stale.
        return isFinished(current) || (current <= 3 && update < current);
    }
}
