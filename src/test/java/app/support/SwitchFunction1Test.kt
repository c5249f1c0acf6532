/*
 * Exercises the SwitchFunction1 in app.support, which applies the kind chosen at construction to a
 * single argument. The tests cover building a view model from creation extras, filling navigation
 * argument builders, converting values, checking destinations, and updating auth, screen, JSON
 * settings and semantics objects. Robolectric supplies the Application that the view-model kind
 * reads from the extras.
 */
package app.support

import android.content.Intent
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.fields.FieldText
import async.AsyncValue
import auth.AuthState
import jsonconfig.JsonSettings
import nav.ArgBuilder
import nav.ArgType
import screens.Destination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwitchFunction1Test {
    private fun run(kind: Int, value: Any?) = SwitchFunction1(kind).invoke(value)

    @Test
    fun passiveChallengeViewModelFromSavedArguments() {
        val extras = MutableCreationExtras()
        extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = RuntimeEnvironment.getApplication()
        // With only the application key in the extras, kind 0 throws an error with the message "No
        // args found".
        val e = assertThrows(com.stripe.android.challenge.passive.b_2.a_2::class.java) { run(0, extras) }
        assertEquals("No args found", e.message)
        extras[DEFAULT_ARGS_KEY] = mapOf("passive_challenge_args" to PassiveChallengeArgs("challenge", "pk_test", listOf("a", "a")))
        // Once arguments are stored under passive_challenge_args, the model takes the challenge.
        // Its tracker's request factory yields the second argument.
        val model = run(0, extras) as com.stripe.android.challenge.passive.b_2
        assertEquals("challenge", model.challenge)
        val tracking = model.tracker as tracking.Tracking
        assertEquals("pk_test", tracking.service.requestFactory.b.invoke())
    }

    @Test
    fun navigationArguments() {
        val nullable = ArgBuilder()
        // Kind 8 gives the argument the NULLABLE type and marks it nullable.
        run(8, nullable)
        assertEquals(ArgType.NULLABLE, nullable.builder.type)
        assertTrue(nullable.builder.nullable)
        val flag = ArgBuilder()
        // Kind 10 makes a boolean argument with a default of false and records that a default
        // exists.
        run(10, flag)
        assertEquals(ArgType.BOOLEAN, flag.builder.type)
        assertEquals(false, flag.builder.defaultValue)
        assertTrue(flag.builder.hasDefault)
    }

    @Test
    fun conversionsAndChecks() {
        // Kind 3 maps 10 to 2, 3 to 0 and -5 to -1.
        assertEquals(listOf(2, 0, -1), listOf(10, 3, -5).map { run(3, it) })
        // Kinds 6 and 7 are opposites here: 6 is true only for Primary and 7 only for Secondary.
        assertEquals(listOf(true, false), listOf(Destination.Primary, Destination.Secondary).map { run(6, it) })
        assertEquals(listOf(false, true), listOf(Destination.Primary, Destination.Secondary).map { run(7, it) })
        assertEquals(Unit, run(4, Intent()))
        // Kind 4 returns Unit for an Intent, and a String fails with ClassCastException.
        assertThrows(ClassCastException::class.java) { run(4, "x") }
        assertEquals(Unit, run(5, Result.success(1)))
        // Kind 11 wraps the text in a FieldText inside a successful Result.
        assertEquals(Result.success(FieldText("42")), run(11, "42"))
        // Kind 1 returns the first element of the list.
        assertEquals("first", run(1, listOf("first", "second")))
    }

    @Test
    fun stateUpdates() {
        val auth = run(2, AuthState("e", "id", "c", null, null)) as AuthState
        // Kind 2 sets the payload to a successful AUTHENTICATING status and keeps the other
        // fields.
        assertEquals(AuthState("e", "id", "c", AsyncValue.Success(AuthState.Payload(AuthState.Payload.Status.AUTHENTICATING)), null), auth)
        val screen = run(9, com.stripe.android.dordevik.f_2(0, false, 2, 3, 4)) as com.stripe.android.dordevik.f_2
        // Kind 9 changes only the second field, setting it to true.
        assertEquals(com.stripe.android.dordevik.f_2(0, true, 2, 3, 4), screen)
        val json = JsonSettings()
        run(12, json)
        assertTrue(json.enabled)
        val set = HashMap<Any?, Any?>()
        run(99, object : D1.D_2 { override fun c(key: Any?, value: Any?) { set[key] = value } })
        // Kind 99 sets one entry through the receiver: ContentDescription set to
        // CircularProgressIndicator.
        assertEquals(mapOf("ContentDescription" to "CircularProgressIndicator"), set)
    }
}
