/*
 * One class that plays many small callback roles. Each constructor stores two collaborators in the
 * untyped first and second slots and sets kind. Each method then casts those slots back to the
 * types that one particular constructor supplied, so a method works only on an instance built by
 * its matching constructor. Only zza(Object) and get() branch on kind; the other methods assume
 * the right kind. The roles include applying asset pack session updates from a Bundle, mediation
 * native ad callbacks, JSON event dispatch to a pg sink, caption track setup and packet routing,
 * text splitting, posting to a Handler, and byte-backed source and stream factories.
 */
package app.ads.consent;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import assetdelivery.ChunkState;
import assetdelivery.PackDownloadHandler;
import assetdelivery.PackSession;
import assetdelivery.PackSessionManager;
import assetdelivery.PackState;
import assetdelivery.PackTaskHandler;
import assetdelivery.ResultCallable;
import assetdelivery.SessionCleanupTask;
import assetdelivery.SliceState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.bi;
import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.d8;
import com.google.android.gms.internal.ads.fc;
import com.google.android.gms.internal.ads.fy;
import com.google.android.gms.internal.ads.gm;
import com.google.android.gms.internal.ads.hm;
import com.google.android.gms.internal.ads.ig;
import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.ng;
import com.google.android.gms.internal.ads.nx;
import com.google.android.gms.internal.ads.pg;
import com.google.android.gms.internal.ads.sl;
import com.google.android.gms.internal.ads.ul;
import com.google.android.gms.internal.ads.w9;
import com.google.android.gms.internal.ads.wb;

import inject.InstanceProvider;
import inject.LazyInstance;
import inject.Providers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import keys.BundleKeys;

import org.json.JSONException;
import org.json.JSONObject;

import shared.AdDatabase;
import shared.AdListenerHolder;
import shared.AdsLog;
import shared.BackgroundTasks;
import shared.CharFilter;
import shared.DatabaseFunction;
import shared.DeferredTask;
import shared.EventFlags;
import shared.EventPayload;
import shared.EventTime;
import shared.FlagsEvent;
import shared.JsEngine;
import shared.ListenerEvent;
import shared.LoadListener;
import shared.MediaFormat;
import shared.MediaFormatBuilder;
import shared.NativeAdForwarder;
import shared.ObjectConsumer;
import shared.ParsableBuffer;
import shared.PatternSplitStrategy;
import shared.PlaybackListener;
import shared.PlaybackUpdate;
import shared.PlaybackUpdateRunnable;
import shared.PlayerHandle;
import shared.SourceFactory;
import shared.SplitIterable;
import shared.SplitStrategy;
import shared.StreamFactory;
import shared.TimedEventListener;
import shared.TimedEventRunnable;
import shared.TrackIdGenerator;
import shared.TrackOutputFactory;

import status.StatusRules;

import text.SplitPattern;

public class TaskHolder implements FlagsEvent, LoadListener, MediationAdLoadCallback, ListenerEvent, StreamFactory, SourceFactory, ObjectConsumer, DatabaseFunction, gm, hm, ResultCallable, InstanceProvider {

    /**
     * Shared holder with kind 0, created on the first getInstance call.
     */
    public static TaskHolder instance;

    /**
     * The meaning of both slots depends on kind. Several constructors put the primary object in
     * second and the other value in first, so check the constructor before casting.
     */
    public Object first;
    public Object second;

    // Selects which role this instance plays; each constructor sets its own value.
    public final int kind;

    public TaskHolder(w9 task, Runnable runnable) {
        kind = 10;
        first = task;
        second = runnable;
    }

    /**
     * Kind 4, used by zza(Object), which installs this engine into the cb state.
     */
    public TaskHolder(cb state, JsEngine engine) {
        kind = 4;
        second = state;
        first = engine;
    }

    /**
     * Kind 5, the mediation load callback: onSuccess and both onFailure overloads cast second to
     * fc and first to wb.
     */
    public TaskHolder(fc adapter, wb listener) {
        kind = 5;
        second = adapter;
        first = listener;
    }
    /**
     * Kind 6, the event dispatcher: the dispatch methods send JSON events to the sink, and
     * dispatchError tags each error with value as its action.
     */
    public TaskHolder(pg sink, String value) {
        kind = 6;
        second = sink;
        first = value;
    }

    /**
     * Kind 3, read by appendMappedItems.
     */
    public TaskHolder(kh holder, com.google.android.gms.internal.ads.e0_2 ctx) {
        kind = 3;
        first = holder;
        second = ctx;
    }

    /**
     * Kind 11: zza(boolean) reads the id entry from params.
     */
    public TaskHolder(bi bridge, Map params) {
        kind = 11;
        first = bridge;
        second = params;
    }

    /**
     * Kind 12: zzb hands both objects to the pg passed in.
     */
    public TaskHolder(sl sl1, ul ul1) {
        kind = 12;
        first = sl1;
        second = ul1;
    }

    /**
     * Kind 20: get() applies the bundle as a pack session update.
     */
    public TaskHolder(PackSessionManager manager, Bundle bundle) {
        kind = 20;
        first = manager;
        second = bundle;
    }
    /**
     * Kind 21: get() takes its default branch and builds a PackDownloadHandler from these two
     * providers.
     */
    public TaskHolder(InstanceProvider first, InstanceProvider second) {
        kind = 21;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 9 for createSource; the kind 8 constructor below serves createStream the same way with
     * a stream factory.
     */
    public TaskHolder(SourceFactory source, byte[] bytes) {
        kind = 9;
        first = source;
        second = bytes;
    }
    public TaskHolder(StreamFactory source, byte[] bytes) {
        kind = 8;
        first = source;
        second = bytes;
    }

    public TaskHolder(EventTime item, EventPayload key) {
        kind = 7;
        first = item;
        second = key;
    }

    /**
     * Kind 14: apply passes name to AdDatabase.updateDatabase.
     */
    public TaskHolder(AdDatabase database, String name) {
        kind = 14;
        second = database;
        first = name;
    }

    /**
     * Kind 15: zza() forwards request to the owner's listener.
     */
    public TaskHolder(AdListenerHolder owner, a8 request) {
        kind = 15;
        first = owner;
        second = request;
    }

    /**
     * Kind 16: iterate uses the splitter, with the default char filter kept in first.
     */
    public TaskHolder(SplitStrategy splitter) {
        kind = 16;
        second = splitter;
        first = CharFilter.DEFAULT;
    }

    /**
     * Kind 1: postUpdate posts to this handler. A null handler fails here, at construction, and
     * not later at post time.
     */
    public TaskHolder(Handler handler, PlaybackListener listener) {
        kind = 1;
        Objects.requireNonNull(handler);
        first = handler;
        second = listener;
    }

    /**
     * Kind 19: caption formats. Second gets one empty track slot per format, for example fy[2] for
     * two formats; createCaptionTracks fills the slots and handleCaptionPacket reads them.
     */
    public TaskHolder(List items) {
        kind = 19;
        first = items;
        second = new fy[items.size()];
    }

    /**
     * Kind 13: execute submits work to the tasks' executor, and first starts as an empty
     * concurrent map.
     */
    public TaskHolder(BackgroundTasks tasks) {
        kind = 13;
        second = tasks;
        first = new ConcurrentHashMap<>();
    }
    /**
     * Kind 18: with a null listener the handler is dropped as well, so postTimedEvent then posts
     * nothing.
     */
    public TaskHolder(Handler handler, TimedEventListener listener) {
        kind = 18;
        first = listener == null ? null : handler;
        second = listener;
    }


    /**
     * Only kind 2 gets a HashMap in first, which addParam, addGqiParam and getUnmodifiableMap use.
     * Every other kind passed here leaves both slots null.
     */
    public TaskHolder(int kind) {
        this.kind = kind;
        if (kind != 2) {
            return;
        }
        first = new HashMap<>();
    }

    /**
     * Returns the shared kind 0 holder. Both of its slots stay null.
     */
    public static TaskHolder getInstance() {
        if(instance == null){
            instance = new TaskHolder(0);
        }
        return instance;
    }

    /**
     * Builds a kind 16 splitter that splits on the given pattern.
     */
    public static TaskHolder fromHandler(SplitPattern pattern) {
        return new TaskHolder(new PatternSplitStrategy(pattern));
    }

    /**
     * Ignores loaded. Sends an htmlLoaded message carrying the id from params through bridge.b.d
     * under the sendMessageToNativeJs name. A missing id is put into the message as null.
     */
    @Override
    public void zza(boolean loaded) {
        bi bridge = (bi) first;
        Map params = (Map) second;
        Objects.requireNonNull(bridge);
        HashMap hashMap = new HashMap();
        hashMap.put("messageType", "htmlLoaded");
        hashMap.put("id", params.get("id"));
        bridge.b.d("sendMessageToNativeJs", hashMap);
    }

    /**
     * Wraps the message in an AdError with code 0 and domain "undefined", then follows the AdError
     * overload.
     */
    @Override
    public void onFailure(String string) {
        onFailure(new AdError(0, string, "undefined"));
    }

    /**
     * Stores the mapper on the adapter and notifies the listener through zzj. If that throws
     * RemoteException, the exception is logged and the forwarder around the listener is still
     * returned.
     */
    @Override
    public Object onSuccess(Object object) {
        UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) object;
        try {
            ((fc) second).g = mapper;
            ((wb) first).zzj();
        } catch (RemoteException e) {
            AdsLog.warn("", e);
        }
        return new NativeAdForwarder((wb) first);
    }

    @Override
    public void zza(Object obj) {

        // Only kind 4 acts. Under the cb lock it resets h to 0 and makes this engine current,
        // first calling j() on a different previous engine. Every other kind ignores the call.
        switch (kind) {
            case 4:
                {
                    synchronized (((cb) second).a) {
                        cb state = (cb) second;
                        state.h = 0;
                        // The check compares references, so installing the same engine again does
                        // not mark it destroyable.
                        if (state.g != null && first != state.g) {
                            zze.zza("New JS engine is loaded, marking previous one as destroyable.");
                            state.g.j();
                        }
                        state.g = (JsEngine) first;
                        return;
                    }
                }
            default:
                return;
        }
    }

    /**
     * Failures are ignored in every role.
     */
    @Override
    public void zza(Throwable e) {

    }

    @Override
    public Object get() {
        // Kind 20 returns whether the bundle was applied to a session. Any other kind builds a
        // PackDownloadHandler from first's instance and second wrapped by Providers.lazy.
        switch (this.kind) {
            case 20:
                {
                    PackSessionManager manager = (PackSessionManager) first;
                    Bundle bundle = (Bundle) second;
                    Objects.requireNonNull(manager);
                    int sessionId = bundle.getInt("session_id");
                    Boolean handled;
                    // A session id of 0, including a missing key, since Bundle.getInt defaults to
                    // 0, is rejected with FALSE.
                    if (sessionId == 0) {
                        handled = Boolean.FALSE;
                    } else {
                        // For a known session the incoming status is weighed against the stored
                        // one.
                        boolean known = manager.sessions.containsKey(sessionId);
                        if (known) {
                            PackSession session = manager.getSession(sessionId);
                            int status = bundle.getInt(BundleKeys.packKey("status", session.state.packName));
                            PackState state = session.state;
                            int currentStatus = state.status;
                            // When StatusRules calls the update stale, the stored status is kept
                            // and the handler is told again about the stored state.
                            if (StatusRules.isStale(currentStatus, status)) {
                                PackSessionManager.LOG.info("Found stale update for session %s with status %d.", sessionId, currentStatus);
                                String packName = state.packName;
                                // Stored statuses 4, 5 and 6 lead to completed, failed and
                                // canceled notifications. Any other stale status is only logged.
                                if (currentStatus == 4) {
                                    ((PackTaskHandler) manager.taskHandler.get()).notifyCompleted(sessionId, packName);
                                } else if (currentStatus == 5) {
                                    ((PackTaskHandler) manager.taskHandler.get()).notifyFailed(sessionId);
                                } else if (currentStatus == 6) {
                                    ((PackTaskHandler) manager.taskHandler.get()).notifyCanceled(Arrays.asList(packName));
                                }
                            } else {
                                // A fresh update overwrites the status. A finished status
                                // schedules cleanup of the session under the manager's lock and
                                // reports the pack finished.
                                state.status = status;
                                if (StatusRules.isFinished(status)) {
                                    manager.runInLock(new SessionCleanupTask(manager, sessionId, 0));
                                    manager.packListener.onPackFinished(session.state.packName);
                                } else {
                                    // Chunks are matched to intents by index, so an intent list
                                    // longer than a slice's chunk list would run past it. A chunk
                                    // is only ever set downloaded here, never reset.
                                    for (SliceState slice : state.slices) {
                                        List chunkIntents = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents",
                                                session.state.packName, slice.sliceId));
                                        if (chunkIntents != null) {
                                            for (int i = 0; i < chunkIntents.size(); i++) {
                                                if (chunkIntents.get(i) != null
                                                        && ((Intent) chunkIntents.get(i)).getData() != null) {
                                                    // On this update path an intent counts only if it
                                                    // carries data, whereas a new session counts any
                                                    // non-null intent.
                                                    slice.chunks.get(i).downloaded = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // For an unknown session the whole state is built from the bundle,
                            // with keys namespaced per pack, and per slice, by BundleKeys.
                            String packName = PackSessionManager.packNameOf(bundle);
                            long version = bundle.getLong(BundleKeys.packKey("pack_version", packName));
                            String versionTag = bundle.getString(BundleKeys.packKey("pack_version_tag", packName), "");
                            int status = bundle.getInt(BundleKeys.packKey("status", packName));
                            long totalBytes = bundle.getLong(BundleKeys.packKey("total_bytes_to_download", packName));
                            List<String> sliceIds = bundle.getStringArrayList(BundleKeys.packKey("slice_ids", packName));
                            ArrayList slices = new ArrayList<>();
                            // A missing slice id list gives a pack with no slices.
                            for (String sliceId : sliceIds == null ? Collections.<String>emptyList() : sliceIds) {
                                List chunkIntents = bundle.getParcelableArrayList(BundleKeys.sliceKey("chunk_intents", packName, sliceId));
                                ArrayList chunks = new ArrayList<>();
                                if (chunkIntents == null) {
                                    chunkIntents = Collections.emptyList();
                                }
                                for (Intent intent : (List<Intent>) chunkIntents) {
                                    // A null entry counts as not downloaded.
                                    chunks.add(new ChunkState(intent != null));
                                }
                                String hash = bundle.getString(BundleKeys.sliceKey("uncompressed_hash_sha256", packName, sliceId));
                                long size = bundle.getLong(BundleKeys.sliceKey("uncompressed_size", packName, sliceId));
                                int patchFormat = bundle.getInt(BundleKeys.sliceKey("patch_format", packName, sliceId), 0);
                                SliceState slice;
                                // A non-zero patch format wins and the compression is recorded as
                                // 0. Only unpatched slices read compression_format, for example
                                // patch 0 with compression 2 gives (2, 0).
                                if (patchFormat != 0) {
                                    slice = new SliceState(sliceId, hash, size, chunks, 0, patchFormat);
                                } else {
                                    String compressionKey = BundleKeys.sliceKey("compression_format", packName, sliceId);
                                    int compressionFormat = bundle.getInt(compressionKey, 0);
                                    slice = new SliceState(sliceId, hash, size, chunks, compressionFormat, 0);
                                }
                                slices.add(slice);
                            }
                            PackState state = new PackState(packName, version, status, totalBytes, slices, versionTag);
                            PackSession session = new PackSession(sessionId, bundle.getInt("app_version_code"), state);
                            manager.sessions.put(sessionId, session);
                        }
                        // TRUE covers the stale, fresh-update and new-session paths alike.
                        handled = Boolean.TRUE;
                    }
                    return handled;
                }
            default:
                {
                    Object assetPackManager = ((InstanceProvider) first).get();
                    LazyInstance lazy = Providers.lazy((InstanceProvider) second);
                    return new PackDownloadHandler((com.google.android.play.core.assetpacks.c_2) assetPackManager, lazy);
                }
        }
    }

    /**
     * Returns first as a string, substituting second when first is null or empty.
     */
    public String getValue() {
        if (TextUtils.isEmpty((String) first))
            ensureValue();
        return (String) first;
    }
    /**
     * Copies second into first only while first is empty, so a non-empty value stays.
     */
    public void ensureValue() {
        if (TextUtils.isEmpty((String) first)) {
            first = second;
        }
    }
    /**
     * Freezes the kind 2 parameters on the first call by copying the map and caching an
     * unmodifiable view in second. Later addParam calls change first but not the cached copy.
     */
    public synchronized Map<String, String> getUnmodifiableMap() {
        if (second == null) {
            second = Collections.unmodifiableMap(new HashMap<>((Map<String, String>) first));
        }
        return (Map<String, String>)second;
    }

    /**
     * For each caption format, gets a new track id, opens a type 3 track on the output and gives
     * it a format copied from the input with a fresh format id. The track is then stored in the
     * matching slot of second.
     */
    public void createCaptionTracks(TrackOutputFactory output, TrackIdGenerator idGenerator) {
        for (int i = 0; i < ((fy[]) second).length; i++) {
            idGenerator.generateNewId();
            fy track = output.track(idGenerator.getTrackId(), 3);
            MediaFormat format = ((List<MediaFormat>) first).get(i);
            String str = format.mimeType;
            // Only the CEA-608 and CEA-708 caption mime types count as valid.
            boolean valid = "application/cea-608".equals(str) || "application/cea-708".equals(str);
            com.google.android.gms.internal.ads.r0_2.i(valid, "Invalid closed caption mime type provided: " + str);
            // Only the id, mime type, selection flags, language, accessibility channel and
            // initialization data carry over to the new format.
            MediaFormatBuilder builder = new MediaFormatBuilder();
            builder.id = idGenerator.getFormatId();
            builder.mimeType = str;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            track.a(new MediaFormat(builder));
            ((fy[]) second)[i] = track;
        }
    }
    /**
     * Kind 2 builder: stores ul1.b under gqi and returns this for chaining.
     */
    public TaskHolder addGqiParam(ul ul1) {
        ((Map) first).put("gqi", ul1.b);
        return this;
    }

    public void handleCaptionPacket(long timeUs, ParsableBuffer buffer) {
        // The header needs 9 bytes, two 4-byte ints and one byte, so shorter buffers are skipped.
        if (buffer.bytesLeft() < 9) {
            return;
        }
        int startCode = buffer.readInt();
        int identifier = buffer.readInt();
        int typeCode = buffer.readUnsignedByte();
        // User data start code, the "GA94" identifier and caption data type 3.
        if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
            // The packet time, the buffer and the tracks from createCaptionTracks go to c1_2.h, so
            // createCaptionTracks must have run first.
            com.google.android.gms.internal.ads.c1_2.h(timeUs, buffer, (fy[]) second);
        }
    }
    /**
     * Kind 2 builder. A repeated key replaces the earlier value, and the call returns this for
     * chaining.
     */
    public TaskHolder addParam(String key, String value) {
        ((Map) first).put(key, value);
        return this;
    }

    /**
     * Kind 1: hands the update to the handler's thread inside a PlaybackUpdateRunnable bound to
     * this holder.
     */
    public void postUpdate(PlaybackUpdate update) {
        ((Handler) first).post(new PlaybackUpdateRunnable(this, update));
    }
    /**
     * Kind 3: maps each flag key to its EventTime from holder.d, so flags 3 and 7 give {3: t3, 7:
     * t7}, then passes the player and that array to the callback. A key with no EventTime makes
     * requireNonNull throw before the callback runs.
     */
    @Override
    public void appendMappedItems(Object obj, EventFlags flags) {
        kh holder = (kh) first;
        com.google.android.gms.internal.ads.e0_2 callback = (com.google.android.gms.internal.ads.e0_2) second;
        PlayerHandle player = (PlayerHandle) obj;
        SparseArray<EventTime> eventTimes = holder.d;
        SparseArray mapped = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int key = flags.get(i);
            EventTime eventTime = eventTimes.get(key);
            Objects.requireNonNull(eventTime);
            mapped.append(key, eventTime);
        }
        callback.a(player, mapped);
    }

    /**
     * Returns a lazy iterable over the pieces of the text. A null sequence fails here, not during
     * iteration.
     */
    public Iterable<String> splitLines(CharSequence charSequence) {
            Objects.requireNonNull(charSequence);
            return new SplitIterable(this, charSequence);
    }
    /**
     * Kind 13: queues a DeferredTask for this holder on the executor of the stored tasks.
     */
    public void execute() {
        ((BackgroundTasks)second).executor.execute(new DeferredTask(this));
    }

    /**
     * Kind 16: delegates to the stored strategy, passing this holder along with the text.
     */
    public Iterator<String> iterate(CharSequence charSequence) {
        return ((SplitStrategy) second).iterator(this, charSequence);
    }

    /**
     * Kind 6: sends onError with the message and first as the action. A null sink drops the event,
     * and a JSON error is logged.
     */
    public void dispatchError(String message) {
        try {
            JSONObject event = new JSONObject().put("message", message).put("action", first);
            pg sink = (pg) second;
            if (sink != null) {
                sink.R("onError", event);
            }
        } catch (JSONException e) {
            AdsLog.warn("Error occurred while dispatching error event.", e);
        }
    }


    /**
     * Kind 18: the elapsed realtime is taken when posting, not when the runnable runs. Nothing is
     * posted when the holder was built with a null listener.
     */
    public void postTimedEvent(Object obj) {
        if (first != null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ((Handler) first).post(new TimedEventRunnable(this, obj, elapsedRealtime));
        }
    }

    /**
     * Kind 6: reports position and size as an onSizeChanged event, logging any JSON error.
     */
    public void dispatchSizeChanged(int x, int y, int width, int height) {
        try {
            ((pg) second).R("onSizeChanged", new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height));
        } catch (JSONException e) {
            AdsLog.warn("Error occurred while dispatching size change.", e);
        }
    }

    /**
     * Kind 6: reports the new state as an onStateChanged event.
     */
    public void dispatchStateChanged(String str) {
        try {
            ((pg) second).R("onStateChanged", new JSONObject().put("state", str));
        } catch (JSONException e) {
            AdsLog.warn("Error occurred while dispatching state change.", e);
        }
    }

    /**
     * Kind 6: reports screen size, maximum size, density and rotation as an onScreenInfoChanged
     * event.
     */
    public void dispatchScreenInfo(int width, int height, int maxWidth, int maxHeight, float density, int rotation) {
        try {
            ((pg) second).R("onScreenInfoChanged", new JSONObject().put("width", width).put("height", height).put("maxSizeWidth", maxWidth).put("maxSizeHeight", maxHeight).put("density", density).put("rotation", rotation));
        } catch (JSONException e) {
            AdsLog.warn("Error occurred while obtaining screen information.", e);
        }
    }

    /**
     * Kind 9: builds the delegate's source, then joins it in an ng with an nx over the bytes and
     * their length.
     */
    @Override
    public com.google.android.gms.internal.ads.o0_2 createSource() {
        SourceFactory factory = (SourceFactory) first;
        byte[] bytes = (byte[]) second;
        com.google.android.gms.internal.ads.o0_2 source = factory.createSource();
        return new ng(new nx(bytes), bytes.length, source);
    }

    /**
     * Kind 8: builds the delegate's stream, then joins it in an ig with an f2_2 over the bytes and
     * their length.
     */
    @Override
    public com.google.android.gms.internal.ads.g2_2 createStream() {
        StreamFactory factory = (StreamFactory) first;
        byte[] bytes = (byte[]) second;
        com.google.android.gms.internal.ads.g2_2 stream = factory.createStream();
        return new ig(new com.google.android.gms.internal.ads.f2_2(bytes), bytes.length, stream);
    }

    /**
     * Kind 14: runs the database update for the given database with the stored name and returns
     * null.
     */
    @Override
    public Object apply(Object obj) {
        String str = (String) first;
        AdDatabase.updateDatabase((SQLiteDatabase) obj, str);
        return null;
    }
    /**
     * Kind 15: forwards the request to the owner's listener as a d8. A RemoteException reaches the
     * caller.
     */
    @Override
    public void zza() throws RemoteException {
        AdListenerHolder owner = (AdListenerHolder) first;
        a8 request = (a8) second;
        ((d8) owner.listener).F2(request);
    }


    /**
     * Kind 12: passes the stored sl and ul to the given pg's P.
     */
    @Override
    public void zzb(Object obj) {
        ((pg)obj).P((sl) first, (ul) second);
    }


    /**
     * Logs the adapter class with the error code, message and domain, then reports to the listener
     * three times: the full error, then code with message, then code alone. A RemoteException
     * skips the remaining calls and is logged.
     */
    @Override
    public void onFailure(AdError error) {
        try {
            String canonicalName = ((fc) second).a.getClass().getCanonicalName();
            int code = error.getCode();
            String message = error.getMessage();
            String domain = error.getDomain();
            AdsLog.debug(canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + domain);
            ((wb) first).v0(error.zza());
            ((wb) first).U2(error.getCode(), error.getMessage());
            ((wb) first).A(error.getCode());
        } catch (RemoteException e) {
            AdsLog.warn("", e);
        }

    }


}
