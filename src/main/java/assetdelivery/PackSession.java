/*
 * One pack session: its id, the app version code and the pack's state. The fields are final, but
 * the state's status can still change.
 */
package assetdelivery;

public class PackSession {
    public final int sessionId;
    public final int appVersionCode;
    public final PackState state;

    public PackSession(int sessionId, int appVersionCode, PackState state) {
        this.sessionId = sessionId;
        this.appVersionCode = appVersionCode;
        this.state = state;
    }
}
