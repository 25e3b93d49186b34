/*
 * Adds GDPR scope and the map of consent strings to the JSON that the parent signals class builds.
 * Both values are fixed at construction and written again on each toJson call, under their own
 * keys next to the parent's fields.
 */
package app.ads.consent;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class GdprConsentSignals extends ConsentSignals {
    private final boolean applies;
    private final Map<String, String> tcStringMap;

    public GdprConsentSignals(boolean applies, Map<String, String> tcStringMap) {
        this.applies = applies;
        this.tcStringMap = tcStringMap;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = super.toJson();
        jsonObject.put("fl.consent.isGdprScope", applies);
        // The map becomes a nested JSON object, so each map key turns into one field of it.
        jsonObject.put("fl.consent.strings", new JSONObject(tcStringMap));
        return jsonObject;
    }

}
