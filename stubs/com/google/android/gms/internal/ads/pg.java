// Stand-in for the outside ads library, which the registries don't serve: only the members this project uses.
package com.google.android.gms.internal.ads;

import java.util.Map;

import org.json.JSONObject;

public interface pg {
    void R(String event, JSONObject data);

    void P(sl sl1, ul ul1);

    void d(String message, Map params);
}
