/*
 * Wraps a location search as a no-argument function that runs the search in a coroutine tied to
 * the fragment's lifecycle.
 */
package com.app

import android.text.Editable
import androidx.lifecycle.lifecycleScope
import com.app.DesiredLocationActivity.Companion.DesiredLocationDialogFragment
import kotlinx.coroutines.launch

internal class EditableSearchAction(private val fragment: DesiredLocationDialogFragment, private val editable: Editable):()-> Unit {
    override fun invoke() {
            fragment.lifecycleScope.launch {
                // The text is read when the coroutine runs, not when this action is built.
                fragment.search(editable.toString())
            }
    }

}
