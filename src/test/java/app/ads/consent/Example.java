/*
 * Runnable demonstration: it builds pack session 7 for pack levels from a full bundle, then
 * applies a smaller update that moves it to status 3 and reports a main-slice chunk. It prints the
 * stored status, each slice's chunk flags and a GDPR consent JSON, and Robolectric supplies the
 * Android classes the bundles need.
 */
package app.ads.consent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import assetdelivery.ChunkState;
import assetdelivery.PackSession;
import assetdelivery.PackSessionManager;
import assetdelivery.SliceState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The example: run with mvn -B test -Dtest=Example. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // The task handler provider returns null, and the listener prints any finished pack name.
        // Neither status 2 nor status 3 is finished under StatusRules.isFinished.
        PackSessionManager manager = new PackSessionManager(() -> null, packName -> System.out.println("finished " + packName));

        Bundle first = new Bundle();
        first.putInt("session_id", 7);
        first.putStringArrayList("pack_names", new ArrayList<>(Collections.singletonList("levels")));
        first.putInt("status:levels", 2);
        first.putLong("pack_version:levels", 3);
        // Two slices in this order: main with the data-bearing chunk then a null, and extra with
        // one null chunk.
        first.putStringArrayList("slice_ids:levels", new ArrayList<>(Arrays.asList("main", "extra")));
        Intent chunk = new Intent().setData(Uri.parse("file:///chunk0"));
        first.putParcelableArrayList("chunk_intents:levels:main", new ArrayList<>(Arrays.asList(chunk, null)));
        first.putParcelableArrayList("chunk_intents:levels:extra", new ArrayList<>(Arrays.asList((Intent) null)));
        manager.runInLock(new TaskHolder(manager, first));

        // The update bundle holds only the session id, the new status and the main slice's chunk
        // intents; it names no pack list or slice ids.
        Bundle second = new Bundle();
        second.putInt("session_id", 7);
        second.putInt("status:levels", 3);
        second.putParcelableArrayList("chunk_intents:levels:main", new ArrayList<>(Arrays.asList(null, chunk)));
        // isStale(2, 3) is false, since 2 is not finished and 3 is not below 2, so the status
        // moves to 3 and the second main chunk is reported.
        manager.runInLock(new TaskHolder(manager, second));

        PackSession session = manager.getSession(7);
        // The status line reads pack levels, status 3.
        System.out.println("pack " + session.state.packName + ", status " + session.state.status);
        for (SliceState slice : session.state.slices) {
            StringBuilder chunks = new StringBuilder();
            for (ChunkState state : slice.chunks) {
                chunks.append(state.downloaded ? " downloaded" : " missing");
            }
            // One line per slice in slice_ids order, main then extra, with one word per chunk.
            System.out.println("slice " + slice.sliceId + ":" + chunks);
        }

        // The consent JSON holds the scope flag and the tcf string under fl.consent keys, as
        // ConsentAndPacksTest checks.
        System.out.println(new GdprConsentSignals(true, Collections.singletonMap("tcf", "CPabc")).toJson());
    }
}
