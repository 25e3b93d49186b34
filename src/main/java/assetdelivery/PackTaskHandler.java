package assetdelivery;

import java.util.List;

/** Supplied by the library's caller: it tells the store's service what became of a pack. */
public interface PackTaskHandler {
    /**
     * Each of these is called again when an update reaches an already finished session.
     */
    void notifyCompleted(int sessionId, String packName);

    void notifyFailed(int sessionId);

    void notifyCanceled(List<String> packNames);
}
