/*
 * EditText whose only constructor needs a non-null attribute set, passing context and attributes
 * to applyStyle after the superclass constructor runs.
 */
package nl.dalsatra.android.core.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class StyledEditTextView : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        applyStyle(context, attrs)
    }

    private fun applyStyle(context: Context, attrs: AttributeSet) {
    }
}
