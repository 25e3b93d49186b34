package app.ads.consent;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class GdprConsentSignals extends ConsentSignals {
    // The arguments are ignored; these signals always report that GDPR does not apply.
    public GdprConsentSignals(boolean applies, Map<String, String> tcStringMap) {
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // The parent's JSON is extended, not replaced, so any keys the base class writes are kept
        // alongside these two.
        JSONObject jsonObject = super.toJson();
        jsonObject.put("fl.consent.isGdprScope", false);
        jsonObject.put("fl.consent.strings", new JSONObject());
        return jsonObject;
    }

}
