/*
 * Serializes work on pack sessions. runInLock holds this object's monitor while a ResultCallable
 * runs, and tasks read and change the shared sessions map directly. The task handler provider and
 * packListener are stored here for those tasks to use.
 */
package assetdelivery;

import android.os.Bundle;

import inject.InstanceProvider;

import java.util.HashMap;

import shared.AdsLog;

/** Holds the pack sessions by id; a status bundle is applied with runInLock(new TaskHolder(manager, bundle)). */
public class PackSessionManager {
    public static final AdsLog LOG = new AdsLog("PackSessionManager");

    public final HashMap<Integer, PackSession> sessions = new HashMap<>();
    public final InstanceProvider taskHandler;
    public final PackListener packListener;

    public interface PackListener {
        void onPackFinished(String packName);
    }

    public PackSessionManager(InstanceProvider taskHandler, PackListener packListener) {
        this.taskHandler = taskHandler;
        this.packListener = packListener;
    }

    public PackSession getSession(int sessionId) {
        return sessions.get(sessionId);
    }

    /**
     * Two tasks passed here never overlap, because both need this manager's monitor; the task's
     * own return value is passed back unchanged.
     */
    public synchronized Object runInLock(ResultCallable task) {
        return task.get();
    }

    /**
     * Throws when pack_names is missing, because getStringArrayList then returns null, and also
     * when the list is empty.
     */
    public static String packNameOf(Bundle bundle) {
        return bundle.getStringArrayList("pack_names").get(0);
    }
}
