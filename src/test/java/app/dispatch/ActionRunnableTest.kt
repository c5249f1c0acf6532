/*
 * Runs ActionRunnable with several action codes and checks that each one hands its second argument
 * on to the first. Code 4 is expected to leave the node's outputs empty. Code 11 should check only
 * the entry at the list item's position. Code 5 should record a work step and count one change,
 * but only when the step's action finishes without throwing.
 */
package app.dispatch

import android.widget.Checkable
import app.list.ItemBinder
import app.list.ListItem
import app.work.WorkItem
import app.work.WorkStep
import camera.processing.NodeOutput
import camera.processing.ProcessingNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionRunnableTest {

    @Test
    fun callbacksAndResultsAreHandedOn() {
        val node = ProcessingNode()
        val output = NodeOutput(256).also { node.outputs.add(it) }
        ActionRunnable(4, node, output).run()
        assertTrue(node.outputs.isEmpty())

        val entries = List(3) { object : Checkable { var on = false
            override fun setChecked(checked: Boolean) { on = checked }
            override fun isChecked() = on
            override fun toggle() { on = !on } } }
        // Three entries are built so that index 2 ending up checked, while 0 and 1 stay unchecked,
        // shows that the position from ListItem(2) chose the entry.
        ActionRunnable(11, ItemBinder(ItemBinder.Callback(ItemBinder.Owner(ItemBinder.Controller(entries)))), ListItem(2)).run()
        assertEquals(listOf(false, false, true), entries.map { it.isChecked })
    }

    @Test
    fun workStepIsRecordedOnlyAfterItsAction() {
        var changed = 0
        val item = WorkItem { changed++ }
        val step = WorkStep({ }, "key", null)
        ActionRunnable(5, item, step).run()
        assertSame(step, item.step)
        assertEquals(1, changed)

        val failing = WorkStep({ throw IllegalStateException() }, "other", null)
        // The failing step's exception is caught here, so the asserts can show that the earlier
        // step and change count were left alone.
        runCatching { ActionRunnable(5, item, failing).run() }
        assertSame(step, item.step)
        assertEquals(1, changed)
    }
}
