/*
 * Abstract base for consent signals; toJson gives an empty JSON object unless a subclass overrides
 * it.
 */
package app.ads.consent;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConsentSignals {
    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
