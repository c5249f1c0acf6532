/*
 * Judges a view sensitive from its input type alone, and only a TextView can qualify.
 */
package privacy

import android.text.InputType
import android.view.View
import android.widget.TextView

/** Tells views whose text must not be read, such as passwords and contact details. */
object SensitiveData {
    @JvmStatic
    fun isSensitiveView(view: View): Boolean {
        if (view !is TextView) return false
        val type = view.inputType
        // For example, TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD masks down to
        // the password variation.
        val variation = type and InputType.TYPE_MASK_VARIATION
        // Phone is matched on the class bits, because it is an input class and not a text
        // variation.
        return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
            variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD ||
            variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
            variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ||
            variation == InputType.TYPE_TEXT_VARIATION_PERSON_NAME ||
            variation == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS ||
            (type and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE
    }
}
