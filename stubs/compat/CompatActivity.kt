/*
 * Stand-in for AppCompat's AppCompatActivity: a ComponentActivity (no theme or action bar work) whose
 * delegate, at the first onCreate, syncs the stored app locales to the platform on a serial executor.
 */
package compat

import android.os.Bundle
import androidx.activity.ComponentActivity
import java.util.concurrent.Executors

open class CompatActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!LocaleDelegate.isAutoStorageSynced) localesExecutor.execute(app.tasks2.ActionRunnable(applicationContext, 7))
    }

    companion object {
        private val localesExecutor = Executors.newSingleThreadExecutor()
    }
}
