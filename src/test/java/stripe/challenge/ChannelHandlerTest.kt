/*
 * Drives ChannelHandler, built with an int (0 or 2 here), through each role it plays. These roles
 * are a SQLite query over transport contexts, mapping a record value, a centre-in-area test,
 * linear easing, starting the tracker, a list factory, a defaults getter, building request
 * options, composition slot helpers and failure reporting. Robolectric supplies SQLite and the
 * Android classes.
 */
package stripe.challenge

import android.database.sqlite.SQLiteDatabase
import geometry.Area
import mappers.RowMapper
import options.RequestOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import records.Record
import safety.CrashGuard
import state.GroupWriter
import state.Recorder
import tracking.Tracker
import webview.WebViewError

@RunWith(RobolectricTestRunner::class)
class ChannelHandlerTest {
    @Test
    fun transportContextQueryReadsEachContextThatHasEventsOnce() {
        // A null path opens an in-memory database, so each run starts with no tables.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras BLOB)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)")
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, NULL), (2, 'idle', 0, NULL)")
        // Context 1 has two events and context 2 has none. The single expected row therefore shows
        // that contexts without events are left out and that duplicate matches collapse.
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1)")

        val rows = ChannelHandler(0).apply(db) as List<*>
        db.close()

        assertEquals(listOf(RowMapper.Row(1, "cct", 2, null)), rows)
    }

    @Test
    fun mode2MapsTheRecordValue() {
        assertEquals("abc", ChannelHandler(2).apply(Record("abc".toByteArray())))
        // A byte array comes back as its decoded string, while a Long comes back unchanged.
        assertEquals(7L, ChannelHandler(2).apply(Record(7L)))
    }

    @Test
    fun boundsAreIncludedWhenTheirCentreIsInsideTheArea() {
        val area = Area(0f, 0f, 10f, 10f)
        val handler = ChannelHandler(0)
        // Only the centre counts: (8,8)-(11,11) centres on (9.5, 9.5), inside 0..10, while
        // (9,9)-(13,13) centres on (11, 11), outside.
        assertTrue(handler.isIncluded(Area(8f, 8f, 11f, 11f), area))
        assertFalse(handler.isIncluded(Area(9f, 9f, 13f, 13f), area))
        // The centre (0, 0) lies on the left and top edges and still counts as inside.
        assertTrue(handler.isIncluded(Area(-1f, -1f, 1f, 1f), area))
        // The centre (10, 1) lies on x = 10, so a centre on the right bound is excluded.
        assertFalse(handler.isIncluded(Area(9f, 0f, 11f, 2f), area)) // the right edge is outside
    }

    @Test
    fun easingIsLinear() {
        assertEquals(0.25f, ChannelHandler(0).transform(0.25f))
    }

    @Test
    fun trackerStartsOnlyWhenTheFeatureIsEnabledAndTrackerIsNotGuarded() {
        // Tracker's flags are shared static state, so false is tried first, before the true call
        // can set them.
        ChannelHandler(0).onCompleted(false)
        assertFalse(Tracker.started)
        ChannelHandler(0).onCompleted(true)
        assertTrue(Tracker.enabled && Tracker.started)
        assertFalse(CrashGuard.isDisabled(Tracker::class.java))
    }

    @Test
    fun listFactoryMakesANewEmptyListEachTime() {
        val handler = ChannelHandler(0)
        val first = handler.create() as ArrayList<*>
        assertTrue(first.isEmpty())
        assertNotSame(first, handler.create())
    }

    @Test
    fun defaultsProviderAndRequestOptions() {
        defaults.Defaults.current = "theme"
        assertEquals("theme", ChannelHandler(0).get())
        assertEquals(5, ChannelHandler.buildOptions(5, RequestOptions.Builder()).config)
    }

    @Test
    fun slotHelpersStartAndWriteGroups() {
        val recorder = Recorder()
        assertNull(ChannelHandler.groupValue(12, recorder, true))
        recorder.remember("kept")
        assertEquals("kept", ChannelHandler.groupValue(12, recorder, false))
        assertFalse(recorder.flag)

        val writer = GroupWriter()
        val updater = nodes.NodeUpdater { }
        // Key 3 is recorded as a group, and the updater is stored in slot 1.
        ChannelHandler.writeGroup(3, writer, 1, updater)
        assertEquals(listOf(3), writer.groups)
        assertSame(updater, writer.slots[1])
    }

    @Test
    fun reportFailureFailsTheCallbackWithTheError() {
        var outcome: Any? = null
        // The callback gets a failed result, whose error must be a WebViewError carrying the given
        // code and message.
        ChannelHandler.reportFailure("channel-error", "unreachable", "", "WebView", { r: Any? -> outcome = r })
        val error = Wf.n_2.a((outcome as Wf.n_2).a) as WebViewError
        assertEquals("channel-error", error.code)
        assertEquals("unreachable", error.errorMessage)
    }
}
