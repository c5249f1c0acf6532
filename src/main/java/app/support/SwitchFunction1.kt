/*
 * Holds a single-argument callable that uses its kind to pick one of fourteen bodies. Each body
 * casts the argument to one type and then builds, transforms or configures it. Some bodies change
 * the argument in place and return Unit, and the rest return a new value. Kind 0 is the largest:
 * from CreationExtras it reads saved arguments and the Application, builds analytics and reporting
 * helpers, and returns a passive challenge object that holds the challenge and a tracker.
 */
package app.support

import analytics.RequestExecutor

import android.app.Application
import android.content.Intent

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import app.fields.FieldText
import app.stripe.callbacks.ArgsFunction0

import async.AsyncValue

import auth.AuthState

import collections.CollectionHelpers

import com.stripe.android.networking.PaymentAnalyticsRequestFactory

import context.WorkContext

import errors.ReportingService

import injection.factories.WorkContextFactory

import jsonconfig.JsonSettings

import kotlin.jvm.internal.C_2

import logs.LogSink

import modules.CoreModule
import modules.CoreModuleFactory

import nav.ArgBuilder
import nav.ArgType
import nav.SwitchLambda

import reporting.AnalyticsReporter

import results.ResultWrappers

import scoping.CachedProviders

import screens.Destination

import semantics.CameraLogger
import semantics.PropertyReceiver

import timing.DurationProvider

import tracking.Tracking

// Runs one of several single-argument lambda bodies, chosen by kind, against the given value.
class SwitchFunction1(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val extras = value as CreationExtras
                // Args are read from the saved state handle under "passive_challenge_args". When
                // they are absent, the thrown exception stops construction before any helper is
                // built.
                val args = extras.createSavedStateHandle().get<PassiveChallengeArgs>("passive_challenge_args")
                    ?: throw com.stripe.android.challenge.passive.b_2.a_2("No args found")
                // The Application comes from the extras under the standard application key. A
                // missing entry makes the non-null cast throw.
                val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                val passiveChallenge = args.passiveChallenge
                val argsCallback = ArgsFunction0(args, 1)
                val usageTags = CollectionHelpers.toSet(args.usageTags) as Set<String>
                val coreModule = CoreModule()
                val contextModule = C_2(8)
                val defaults = SettingsFactory.InstanceHolder.INSTANCE
                val logSinkProvider = CachedProviders.of(CoreModuleFactory(coreModule, defaults, 0))
                val workContextProvider = CachedProviders.of(WorkContextFactory(contextModule))
                val durationProviderSource = CachedProviders.of(DurationProviderFactory.InstanceHolder.INSTANCE)
                val trackerSource = SwitchLambda(28)
                val executor = RequestExecutor(
                    logSinkProvider.get() as LogSink,
                    workContextProvider.get() as WorkContext
                )
                val requestFactory = PaymentAnalyticsRequestFactory(application, argsCallback, usageTags)
                val durationProvider = durationProviderSource.get() as DurationProvider
                // A second executor and request factory are built from the same providers and
                // args. The first pair goes straight into ReportingService, and this pair goes
                // into AnalyticsReporter.
                val reporterExecutor = RequestExecutor(
                    logSinkProvider.get() as LogSink,
                    workContextProvider.get() as WorkContext
                )
                val reporterFactory = PaymentAnalyticsRequestFactory(application, argsCallback, usageTags)
                val analyticsReporter = AnalyticsReporter(reporterExecutor, reporterFactory)
                // The tracker combines the kind-28 SwitchLambda with a ReportingService built from
                // the first executor, request factory, duration provider and reporter.
                val tracker = Tracking.create(
                    trackerSource,
                    ReportingService(executor, requestFactory, durationProvider, analyticsReporter)
                )
                return com.stripe.android.challenge.passive.b_2(passiveChallenge, tracker)
            }
            1 -> return CollectionHelpers.selectFrom(value as List<*>)
            2 -> {
                val state = value as AuthState
                val payload = AuthState.Payload(AuthState.Payload.Status.AUTHENTICATING)
                // Returns a copy of the state whose async field is Success of an AUTHENTICATING
                // payload. The other arguments are passed as given.
                return AuthState.copyWith(state, null, null, AsyncValue.Success(payload), 23)
            }
            // Integer division truncates toward zero, so 10 gives 2, 3 gives 0 and -10 gives -2.
            3 -> return (value as Int) / 4
            4 -> {
                // Only the cast runs. A non-Intent throws ClassCastException, otherwise the result
                // is Unit.
                value as Intent
                return Unit
            }
            5 -> {
                // Only the cast runs. A non-Result throws ClassCastException, otherwise the result
                // is Unit.
                value as Result<*>
                return Unit
            }
            // Returns true only for Primary. A value that is not a Destination throws on the cast.
            6 -> return (value as Destination) is Destination.Primary
            7 -> return (value as Destination) is Destination.Secondary
            8 -> {
                val builder = (value as ArgBuilder).builder
                // Gives the argument the nullable type and marks it nullable. No default is set.
                builder.type = ArgType.NULLABLE as ArgType<Any?>
                builder.nullable = true
                return Unit
            }
            9 -> return com.stripe.android.dordevik.f_2.a(
                value as com.stripe.android.dordevik.f_2, true, null, null, null, 29
            )
            10 -> {
                val builder = (value as ArgBuilder).builder
                // Gives the argument the boolean type with a default of false, and sets hasDefault
                // alongside that default.
                builder.type = ArgType.BOOLEAN as ArgType<Any?>
                builder.defaultValue = false
                builder.hasDefault = true
                return Unit
            }
            // Wraps the string as FieldText and passes the result to ResultWrappers.wrap.
            11 -> return ResultWrappers.wrap(FieldText.of(value as String))
            12 -> {
                (value as JsonSettings).enabled = true
                return Unit
            }
            else -> {
                // Any kind above 12, or a negative kind, ends here: the receiver is described with
                // this label and the branch returns Unit.
                CameraLogger.describe(value as PropertyReceiver, "CircularProgressIndicator")
                return Unit
            }
        }
    }
}
