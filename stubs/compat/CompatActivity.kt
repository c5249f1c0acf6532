/*
 * Stand-in for AppCompat's AppCompatActivity: a ComponentActivity (no theme or action bar work).
 */
package compat

import androidx.activity.ComponentActivity

open class CompatActivity : ComponentActivity()
