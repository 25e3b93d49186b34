/*
 * Builds bundle keys by joining the parts with colons, as in status:p or chunk_intents:p:main.
 */
package keys;

public class BundleKeys {
    public static String packKey(String key, String packName) {
        return key + ":" + packName;
    }

    public static String sliceKey(String key, String packName, String sliceId) {
        return key + ":" + packName + ":" + sliceId;
    }
}
