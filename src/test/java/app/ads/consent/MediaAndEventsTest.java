/*
 * Checks TaskHolder's media, event, text, page and storage roles. Each holder is built from the
 * values the role needs and checked through Mockito mocks and argument captors. Robolectric
 * supplies the main Looper, SystemClock and a working SQLite database, and idling the main Looper
 * runs posted work, so a test can check both before and after a message runs.
 */
package app.ads.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.d8;
import com.google.android.gms.internal.ads.e0_2;
import com.google.android.gms.internal.ads.fy;
import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.ads.ig;
import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.ng;
import com.google.android.gms.internal.ads.o0_2;
import com.google.android.gms.internal.ads.pg;
import com.google.android.gms.internal.ads.sl;
import com.google.android.gms.internal.ads.ul;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import shared.AdDatabase;
import shared.AdListenerHolder;
import shared.BackgroundTasks;
import shared.CharFilter;
import shared.EventFlags;
import shared.EventTime;
import shared.MediaFormat;
import shared.MediaFormatBuilder;
import shared.ParsableBuffer;
import shared.PlaybackListener;
import shared.PlaybackUpdate;
import shared.PlayerHandle;
import shared.SourceFactory;
import shared.StreamFactory;
import shared.TimedEventListener;
import shared.TrackIdGenerator;
import shared.TrackOutputFactory;
import text.SplitPattern;

@RunWith(RobolectricTestRunner.class)
public class MediaAndEventsTest {

    /**
     * Every format gets language en and selection flags 1; only the MIME type and accessibility
     * channel vary, and id stays null.
     */
    private static MediaFormat format(String mimeType, int channel) {
        MediaFormatBuilder builder = new MediaFormatBuilder();
        builder.mimeType = mimeType;
        builder.language = "en";
        builder.selectionFlags = 1;
        builder.accessibilityChannel = channel;
        return new MediaFormat(builder);
    }

    /**
     * A ten-byte packet the reader accepts; the tests derive rejected packets by cutting it to 8
     * bytes or changing the byte at index 7.
     */
    private static final byte[] GA94 = {0, 0, 1, (byte) 0xB2, 'G', 'A', '9', '4', 3, 7};

    @Test
    public void captionTracksAreMadeAndFedGa94Packets() {
        fy first = mock(fy.class);
        fy second = mock(fy.class);
        TrackOutputFactory output = mock(TrackOutputFactory.class);
        // Each caption format asks for type 3 at the next generated id, so the first format gets
        // track 0 and the second gets track 1.
        when(output.track(0, 3)).thenReturn(first);
        when(output.track(1, 3)).thenReturn(second);
        TaskHolder reader = new TaskHolder(Arrays.asList(format("application/cea-608", 1), format("application/cea-708", 2)));

        // One track per format is expected, each given a MediaFormat built from its source format
        // plus the generated id.
        reader.createCaptionTracks(output, new TrackIdGenerator());

        ArgumentCaptor<MediaFormat> made = ArgumentCaptor.forClass(MediaFormat.class);
        verify(second).a(made.capture());
        // The id is "1" because the generator starts at -1, generateNewId moves it to 0 and then
        // 1, and getFormatId gives that number as text.
        assertEquals("1", made.getValue().id);
        assertEquals("application/cea-708", made.getValue().mimeType);
        assertEquals("en", made.getValue().language);
        assertEquals(1, made.getValue().selectionFlags);
        assertEquals(2, made.getValue().accessibilityChannel);

        ParsableBuffer packet = new ParsableBuffer(GA94);
        // The full packet reaches both tracks with timestamp 90 and the same buffer object.
        reader.handleCaptionPacket(90, packet);
        verify(first).b(90, packet);
        verify(second).b(90, packet);

        // The copy cut to 8 bytes and the copy with index 7 changed must reach neither track, at
        // timestamps 91 and 92.
        reader.handleCaptionPacket(91, new ParsableBuffer(Arrays.copyOf(GA94, 8)));
        byte[] other = GA94.clone();
        other[7] = '5';
        reader.handleCaptionPacket(92, new ParsableBuffer(other));
        verify(first, never()).b(eq(91L), any());
        verify(first, never()).b(eq(92L), any());
    }

    @Test
    public void captionTracksRejectOtherMimeTypes() {
        TaskHolder reader = new TaskHolder(Arrays.asList(format("text/vtt", 0)));
        TrackOutputFactory output = mock(TrackOutputFactory.class);
        when(output.track(0, 3)).thenReturn(mock(fy.class));
        // text/vtt is not a caption type here, so creating tracks must throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> reader.createCaptionTracks(output, new TrackIdGenerator()));
    }

    @Test
    public void playbackUpdateReachesListenerOnLooper() {
        PlaybackListener listener = mock(PlaybackListener.class);
        PlaybackUpdate update = mock(PlaybackUpdate.class);
        // postUpdate only posts: the listener stays silent until the main Looper is idled, then
        // gets the update once.
        new TaskHolder(new Handler(Looper.getMainLooper()), listener).postUpdate(update);
        verify(listener, never()).onPlaybackUpdate(update);
        shadowOf(Looper.getMainLooper()).idle();
        verify(listener).onPlaybackUpdate(update);
    }

    @Test
    public void analyticsEventsHandEventTimesToCallback() {
        kh holder = new kh();
        EventTime one = new EventTime();
        EventTime five = new EventTime();
        holder.d.put(1, one);
        // The kh's d map gets EventTime objects under ids 1 and 5 only.
        holder.d.put(5, five);
        e0_2 callback = mock(e0_2.class);
        PlayerHandle player = mock(PlayerHandle.class);
        TaskHolder events = new TaskHolder(holder, callback);

        // Flags 5 and 1 are expected to come back in one SparseArray keyed by flag, passed with
        // the player to the callback's a.
        events.appendMappedItems(player, new EventFlags(5, 1));

        ArgumentCaptor<SparseArray<EventTime>> mapped = ArgumentCaptor.forClass(SparseArray.class);
        verify(callback).a(eq(player), mapped.capture());
        assertEquals(2, mapped.getValue().size());
        assertSame(one, mapped.getValue().get(1));
        assertSame(five, mapped.getValue().get(5));
        // Flag 2 has no entry, and the call is expected to throw NullPointerException rather than
        // skip it.
        assertThrows(NullPointerException.class, () -> events.appendMappedItems(player, new EventFlags(2)));
    }

    /**
     * Copies each piece from splitLines into a list, in order.
     */
    private static List<String> split(TaskHolder splitter, String text) {
        List<String> pieces = new ArrayList<>();
        splitter.splitLines(text).forEach(pieces::add);
        return pieces;
    }

    @Test
    public void textSplitsAndTrimsWithHolderFilter() {
        TaskHolder splitter = TaskHolder.fromHandler(new SplitPattern(","));
        // With no filter set, pieces keep their spaces and the empty piece between two commas
        // stays.
        assertEquals(Arrays.asList("a", " b", "", "c"), split(splitter, "a, b,,c"));
        splitter.first = (CharFilter) c -> c == ' ';
        // With a space filter, " a , b,  ,c " splits into " a ", " b", "  ", "c ", which trim to
        // "a", "b", "", "c".
        assertEquals(Arrays.asList("a", "b", "", "c"), split(splitter, " a , b,  ,c "));
    }

    @Test
    public void textSplitKeepsEmptyPiecesAtItsEnds() {
        TaskHolder splitter = TaskHolder.fromHandler(new SplitPattern(";"));
        // ";a;" matches at both ends, so the pieces before the first match and after the last are
        // empty; empty text has no match and gives one empty piece.
        assertEquals(Arrays.asList("", "a", ""), split(splitter, ";a;"));
        assertEquals(Arrays.asList(""), split(splitter, ""));
    }

    @Test
    public void deferredTasksRunOnExecutorAndEmpty() {
        List<String> ran = new ArrayList<>();
        List<Runnable> executed = new ArrayList<>();
        // The executor only records what it is given, so nothing runs until the test runs it.
        TaskHolder tasks = new TaskHolder(new BackgroundTasks(executed::add));
        Map<String, Runnable> queue = (Map<String, Runnable>) tasks.first;
        queue.put("a", () -> ran.add("a"));
        queue.put("b", () -> ran.add("b"));
        // A second put under b replaces the first, so only b2 stays queued.
        queue.put("b", () -> ran.add("b2"));

        // execute hands one runnable to the executor; running it runs a and b2 and empties the
        // map, as DeferredTask does.
        tasks.execute();
        assertTrue(ran.isEmpty());
        executed.get(0).run();

        // Sorting comes first because the map's iteration order is not fixed.
        ran.sort(null);
        assertEquals(Arrays.asList("a", "b2"), ran);
        assertTrue(queue.isEmpty());
    }

    /**
     * Captures the JSONObject sent to sink's R under the given event name and returns its text;
     * verify fails unless R got that name exactly once.
     */
    private static String sent(pg sink, String event) {
        ArgumentCaptor<JSONObject> json = ArgumentCaptor.forClass(JSONObject.class);
        verify(sink).R(eq(event), json.capture());
        return json.getValue().toString();
    }

    @Test
    public void adEventsReachThePage() {
        pg sink = mock(pg.class);
        // The second value, expand, is the action the error JSON echoes back.
        TaskHolder page = new TaskHolder(sink, "expand");
        page.dispatchError("bad size");
        page.dispatchSizeChanged(1, 2, 30, 40);
        page.dispatchStateChanged("hidden");
        page.dispatchScreenInfo(320, 480, 300, 400, 2.0f, 90);

        // The expected strings fix the key order each dispatch method uses and show density 2.0f
        // as 2.
        assertEquals("{\"message\":\"bad size\",\"action\":\"expand\"}", sent(sink, "onError"));
        assertEquals("{\"x\":1,\"y\":2,\"width\":30,\"height\":40}", sent(sink, "onSizeChanged"));
        assertEquals("{\"state\":\"hidden\"}", sent(sink, "onStateChanged"));
        assertEquals("{\"width\":320,\"height\":480,\"maxSizeWidth\":300,\"maxSizeHeight\":400,\"density\":2,\"rotation\":90}",
                sent(sink, "onScreenInfoChanged"));

        // With a null sink, the error is dropped and nothing throws.
        new TaskHolder((pg) null, "expand").dispatchError("dropped");
    }

    @Test
    public void timedEventCarriesPostTime() {
        TimedEventListener listener = mock(TimedEventListener.class);
        Handler handler = new Handler(Looper.getMainLooper());
        Object event = new Object();
        // posted is read before posting, and the clock then moves 2 seconds before the Looper
        // runs. The listener must still get posted, so the time is taken when posting, not when
        // running.
        long posted = SystemClock.elapsedRealtime();

        new TaskHolder(handler, (TimedEventListener) null).postTimedEvent(event);
        // With a null listener, nothing is posted and the main Looper stays idle.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        new TaskHolder(handler, listener).postTimedEvent(event);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idle();

        verify(listener).onTimedEvent(event, posted);
    }

    @Test
    public void sourceAndStreamPrefixStoredBytes() {
        byte[] bytes = {1, 2, 3};
        o0_2 source = mock(o0_2.class);
        SourceFactory sources = mock(SourceFactory.class);
        when(sources.createSource()).thenReturn(source);
        // The returned ng is expected to hold the same array in a.a, its length 3 in b, and the
        // created source in c.
        ng prefixed = (ng) new TaskHolder(sources, bytes).createSource();
        assertSame(bytes, prefixed.a.a);
        assertEquals(3, prefixed.b);
        assertSame(source, prefixed.c);

        g2_2 stream = mock(g2_2.class);
        StreamFactory streams = mock(StreamFactory.class);
        when(streams.createStream()).thenReturn(stream);
        // The stream form keeps the same three things: the array, its length and the created
        // stream.
        ig prefixedStream = (ig) new TaskHolder(streams, bytes).createStream();
        assertSame(bytes, prefixedStream.a.a);
        assertEquals(3, prefixedStream.b);
        assertSame(stream, prefixedStream.c);
    }

    /**
     * Gives 0 when no row exists for the name; try-with-resources closes the cursor.
     */
    private static long count(SQLiteDatabase db, String name) {
        try (Cursor cursor = db.rawQuery("SELECT value FROM statistics WHERE name = ?", new String[]{name})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    @Test
    public void databaseStatisticCountsNames() {
        AdDatabase database = new AdDatabase(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = database.getWritableDatabase();
        // Each apply adds one to the held name's counter through the statistics upsert, so two
        // shown calls give 2 and one clicked call gives 1.
        new TaskHolder(database, "shown").apply(db);
        new TaskHolder(database, "shown").apply(db);
        new TaskHolder(database, "clicked").apply(db);
        assertEquals(2, count(db, "shown"));
        assertEquals(1, count(db, "clicked"));
        database.close();
    }

    @Test
    public void adRequestIsForwardedToListener() throws Exception {
        d8 listener = mock(d8.class);
        a8 request = new a8();
        // zza is expected to pass the same request object to the listener's F2.
        new TaskHolder(new AdListenerHolder(listener), request).zza();
        verify(listener).F2(request);
    }

    @Test
    public void pageLoadPassesBothValues() {
        sl first = new sl();
        ul second = new ul("q");
        pg page = mock(pg.class);
        // zzb is expected to pass both held values, first then second, to the page's P.
        new TaskHolder(first, second).zzb(page);
        verify(page).P(first, second);
    }

    @Test
    public void sharedInstanceIsOne() {
        // getInstance returns the same object on every call.
        assertSame(TaskHolder.getInstance(), TaskHolder.getInstance());
    }
}
