/*
 * Checks that TaskHolder, applied through PackSessionManager.runInLock, turns status bundles into
 * pack sessions and reacts to each status according to StatusRules. It then covers several other
 * TaskHolder roles with Mockito mocks. setUp makes fresh mocks and a fresh manager before each
 * test, so sessions from one test never reach another.
 */
package app.ads.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.when;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import assetdelivery.PackDownloadHandler;
import assetdelivery.PackSessionManager;
import assetdelivery.PackState;
import assetdelivery.PackTaskHandler;
import assetdelivery.SliceState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.bi;
import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.fc;
import com.google.android.gms.internal.ads.pg;
import com.google.android.gms.internal.ads.ul;
import com.google.android.gms.internal.ads.wb;
import com.google.android.play.core.assetpacks.c_2;

import inject.InstanceProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shared.JsEngine;
import shared.NativeAdForwarder;
import status.StatusRules;

/**
 * Robolectric supplies working Bundle, Intent and Uri classes, which the bundle-building code
 * needs on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentAndPacksTest {

    private PackTaskHandler taskHandler;
    private PackSessionManager.PackListener packListener;
    private PackSessionManager manager;
    /**
     * A chunk Intent that carries data; tests expect it to mark a chunk as downloaded, while a
     * null entry or an Intent without data leaves the chunk missing.
     */
    private final Intent chunk = new Intent().setData(Uri.parse("file:///chunk"));

    @Before
    public void setUp() {
        taskHandler = mock(PackTaskHandler.class);
        packListener = mock(PackSessionManager.PackListener.class);
        // The lambda always returns the same taskHandler mock, so verify sees every notify call
        // the manager's tasks make.
        manager = new PackSessionManager(() -> taskHandler, packListener);
    }

    /**
     * Builds the smallest bundle for one pack named p: session id, pack_names, status:p and the
     * main slice's chunk intents, keyed as BundleKeys would build them. It carries no slice_ids:p,
     * version or sizes, and returns runInLock's result, TRUE or FALSE in these tests.
     */
    private Object apply(int sessionId, int status, Intent... mainChunks) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        bundle.putStringArrayList("pack_names", new ArrayList<>(Collections.singletonList("p")));
        bundle.putInt("status:p", status);
        bundle.putParcelableArrayList("chunk_intents:p:main", new ArrayList<>(Arrays.asList(mainChunks)));
        return manager.runInLock(new TaskHolder(manager, bundle));
    }

    @Test
    public void consentJsonCarriesScopeAndStrings() throws Exception {
        // Scope true and a single tcf string; the expected JSON keeps the flag and the string map
        // under separate fl.consent keys.
        JSONObject json = new GdprConsentSignals(true, Collections.singletonMap("tcf", "abc")).toJson();
        assertTrue(json.getBoolean("fl.consent.isGdprScope"));
        assertEquals("abc", json.getJSONObject("fl.consent.strings").getString("tcf"));
    }

    @Test
    public void unknownSessionIsBuiltFromBundle() {
        // A full bundle for session 3, which the manager has not seen. Slice main has chunk
        // intents and size fields, and slice patch has a patch format but no chunk_intents entry.
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", 3);
        bundle.putInt("app_version_code", 12);
        bundle.putStringArrayList("pack_names", new ArrayList<>(Collections.singletonList("p")));
        bundle.putLong("pack_version:p", 4);
        bundle.putString("pack_version_tag:p", "v4");
        bundle.putInt("status:p", 2);
        bundle.putLong("total_bytes_to_download:p", 900);
        bundle.putStringArrayList("slice_ids:p", new ArrayList<>(Arrays.asList("main", "patch")));
        // The chunk with data is expected as downloaded and the null entry as missing, in list
        // order.
        bundle.putParcelableArrayList("chunk_intents:p:main", new ArrayList<>(Arrays.asList(chunk, null)));
        bundle.putString("uncompressed_hash_sha256:p:main", "h1");
        bundle.putLong("uncompressed_size:p:main", 500);
        bundle.putInt("compression_format:p:main", 1);
        bundle.putInt("patch_format:p:patch", 2);
        bundle.putInt("compression_format:p:patch", 1);

        // Building a session from an unknown id reports TRUE.
        assertEquals(Boolean.TRUE, manager.runInLock(new TaskHolder(manager, bundle)));

        assertEquals(12, manager.getSession(3).appVersionCode);
        PackState state = manager.getSession(3).state;
        assertEquals("p", state.packName);
        assertEquals(4, state.version);
        assertEquals("v4", state.versionTag);
        assertEquals(2, state.status);
        assertEquals(900, state.totalBytes);
        // Slices follow the order of slice_ids:p, so index 0 is main and index 1 is patch.
        SliceState main = state.slices.get(0);
        assertEquals("h1", main.hash);
        assertEquals(500, main.size);
        assertEquals(1, main.compressionFormat);
        assertTrue(main.chunks.get(0).downloaded);
        assertFalse(main.chunks.get(1).downloaded);
        SliceState patch = state.slices.get(1);
        assertEquals(2, patch.patchFormat);
        assertEquals(0, patch.compressionFormat);
        // With no chunk_intents entry for patch, its chunk list is empty rather than null.
        assertTrue(patch.chunks.isEmpty());
    }

    @Test
    public void knownSessionGetsStatusAndDownloadedChunks() {
        // The first bundle creates session 3 at status 1, with one main slice of two missing
        // chunks. The later apply bundle carries no slice_ids:p, so the slice list checked below
        // is the one set here.
        Bundle first = new Bundle();
        first.putInt("session_id", 3);
        first.putStringArrayList("pack_names", new ArrayList<>(Collections.singletonList("p")));
        first.putInt("status:p", 1);
        first.putStringArrayList("slice_ids:p", new ArrayList<>(Collections.singletonList("main")));
        first.putParcelableArrayList("chunk_intents:p:main", new ArrayList<>(Arrays.asList(null, null)));
        manager.runInLock(new TaskHolder(manager, first));

        // An Intent without data, then the chunk with data: only the second chunk is expected to
        // turn downloaded, and the update reports TRUE.
        assertEquals(Boolean.TRUE, apply(3, 2, new Intent(), chunk));

        PackState state = manager.getSession(3).state;
        assertEquals(2, state.status);
        assertFalse(state.slices.get(0).chunks.get(0).downloaded);
        assertTrue(state.slices.get(0).chunks.get(1).downloaded);
        // Status 2 is not finished, so the pack listener must not hear about p.
        verify(packListener, never()).onPackFinished("p");
    }

    @Test
    public void finishedStatusDropsSessionAndTellsListener() {
        // Status 2 creates session 3, then status 4 updates it. Because 4 is finished under
        // StatusRules.isFinished, the session is expected to be removed and the listener told
        // about p once.
        apply(3, 2);
        apply(3, 4);
        assertNull(manager.getSession(3));
        verify(packListener).onPackFinished("p");
    }

    @Test
    public void staleUpdateChangesNothingAndRetellsFinishedStatus() {
        // Session 1 reaches status 3. Going back to 2 is stale because isStale(3, 2) is true, yet
        // the update still reports TRUE. Status stays 3 and no task handler method is called.
        apply(1, 3);
        assertEquals(Boolean.TRUE, apply(1, 2));
        assertEquals(3, manager.getSession(1).state.status);
        verifyNoInteractions(taskHandler);

        // Sessions 4, 5 and 6 are created already finished, and that creation tells neither mock
        // anything. The later status 2 update for each is stale because the stored status is
        // finished, and verify's default count of one shows that only this stale update makes each
        // notify call.
        apply(4, 4);
        apply(5, 5);
        apply(6, 6);
        apply(4, 2);
        apply(5, 2);
        apply(6, 2);
        // Completed carries the session id and pack name, failed only the id, and canceled only
        // the pack list.
        verify(taskHandler).notifyCompleted(4, "p");
        verify(taskHandler).notifyFailed(5);
        verify(taskHandler).notifyCanceled(Collections.singletonList("p"));
        // Session 4 is still stored at status 4, so the stale update neither drops nor changes it.
        assertEquals(4, manager.getSession(4).state.status);
        // Re-sending a finished status goes only to the task handler, never to the pack listener.
        verifyNoInteractions(packListener);
    }

    @Test
    public void sessionIdZeroIsRejected() {
        // Session id 0 is refused: runInLock returns FALSE and no session is stored.
        assertEquals(Boolean.FALSE, apply(0, 2));
        assertTrue(manager.sessions.isEmpty());
    }

    @Test
    public void statusRulesAtTheirEdges() {
        // For 7: isFinished(7) is false, and isStale(7, 2) is false because 7 is neither finished
        // nor at most 3. For isStale(3, 3): 3 is not finished and 3 is not below 3, so the result
        // is false. For isStale(4, 5): 4 is finished, so the result is true.
        assertFalse(StatusRules.isFinished(3));
        assertTrue(StatusRules.isFinished(6));
        assertFalse(StatusRules.isFinished(7));
        assertTrue(StatusRules.isStale(4, 5));
        assertTrue(StatusRules.isStale(3, 2));
        assertFalse(StatusRules.isStale(2, 3));
        assertFalse(StatusRules.isStale(3, 3));
        assertFalse(StatusRules.isStale(7, 2));
    }

    @Test
    public void downloadHandlerAsksSecondProviderOnceWhenRead() {
        c_2 assetPackManager = new c_2();
        InstanceProvider second = mock(InstanceProvider.class);
        Object shared = new Object();
        when(second.get()).thenReturn(shared);

        // The holder pairs a provider of the asset-pack manager with the second provider; get is
        // expected to build a PackDownloadHandler from them.
        PackDownloadHandler handler = (PackDownloadHandler) new TaskHolder(() -> assetPackManager, second).get();

        assertSame(assetPackManager, handler.assetPackManager);
        // Building the handler must not call the second provider. LazyInstance calls it on the
        // first get only, and the second get returns the cached object, so get runs once in total.
        verify(second, never()).get();
        assertSame(shared, handler.lazy.get());
        assertSame(shared, handler.lazy.get());
        verify(second, times(1)).get();
    }

    @Test
    public void mediationLoadStoresMapperAndReportsFailures() throws Exception {
        fc adapter = new fc(new Object());
        wb listener = mock(wb.class);
        TaskHolder holder = new TaskHolder(adapter, listener);
        UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper();

        // A successful load is expected to return a NativeAdForwarder around the same listener,
        // leave the mapper on the adapter, and call the listener's zzj once.
        NativeAdForwarder forwarder = (NativeAdForwarder) holder.onSuccess(mapper);
        assertSame(mapper, adapter.g);
        assertSame(listener, forwarder.listener);
        verify(listener).zzj();

        // An AdError with code 3 is expected to reach three listener methods. A plain string
        // failure is expected to reach two of them, with code 0 and the string as its message.
        AdError error = new AdError(3, "no fill", "ads");
        holder.onFailure(error);
        verify(listener).v0(error);
        verify(listener).U2(3, "no fill");
        verify(listener).A(3);

        holder.onFailure("timeout");
        verify(listener).U2(0, "timeout");
        verify(listener).A(0);
    }

    @Test
    public void loadedJsEngineReplacesAndDestroysTheOld() {
        cb state = new cb();
        state.h = 5;
        JsEngine old = mock(JsEngine.class);
        JsEngine engine = mock(JsEngine.class);
        state.g = old;
        Object result = null;

        // The holder's first value is a cb whose h starts at 5 and whose g holds old. zza is
        // expected to put engine in g, set h to 0 and call j on old.
        new TaskHolder(state, engine).zza(result);
        assertSame(engine, state.g);
        assertEquals(0, state.h);
        verify(old).j();

        // This time engine is already in g, so j must not be called on it.
        new TaskHolder(state, engine).zza(result);
        verify(engine, never()).j();
    }

    @Test
    public void htmlLoadedSendsMessageWithId() {
        pg sink = mock(pg.class);
        // The holder pairs a bi over the sink with a map holding only id. zza(true) is expected to
        // send sendMessageToNativeJs with that id plus messageType htmlLoaded.
        new TaskHolder(new bi(sink), Collections.singletonMap("id", "frame1")).zza(true);
        Map<String, String> expected = Map.of("messageType", "htmlLoaded", "id", "frame1");
        // Map equality compares entries, so any map implementation holding exactly these two
        // entries matches.
        verify(sink).d("sendMessageToNativeJs", expected);
    }

    @Test
    public void requestParametersAreBuiltOnceReadOnly() {
        // TaskHolder(2) collects request parameters; the add calls chain, and the ul's value q1 is
        // expected under key gqi.
        TaskHolder params = new TaskHolder(2).addParam("slot", "top").addGqiParam(new ul("q1"));
        Map<String, String> map = params.getUnmodifiableMap();
        assertEquals(Map.of("slot", "top", "gqi", "q1"), map);
        // The returned map must refuse writes; fail runs only if put succeeds.
        try {
            map.put("x", "y");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // A parameter added after the first read does not produce a new map: the same object comes
        // back again.
        params.addParam("late", "v");
        assertSame(map, params.getUnmodifiableMap());
    }

    @Test
    public void valueFallsBackWhileFirstIsEmpty() {
        // TaskHolder(1) acts as a value with a fallback: an empty first gives second, and a
        // non-empty first gives itself.
        TaskHolder value = new TaskHolder(1);
        value.first = "";
        value.second = "fallback";
        assertEquals("fallback", value.getValue());
        value.first = "own";
        assertEquals("own", value.getValue());
    }
}
