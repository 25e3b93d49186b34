/*
 * Pairs an asset-pack manager with a LazyInstance that fetches its object only on the first get;
 * both references are fixed at construction.
 */
package assetdelivery;

import com.google.android.play.core.assetpacks.c_2;

import inject.LazyInstance;

public class PackDownloadHandler {
    public final c_2 assetPackManager;
    public final LazyInstance lazy;

    public PackDownloadHandler(c_2 assetPackManager, LazyInstance lazy) {
        this.assetPackManager = assetPackManager;
        this.lazy = lazy;
    }
}
