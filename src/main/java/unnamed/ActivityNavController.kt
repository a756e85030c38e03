/*
 * Finds the NavController for a view inside this activity by id.
 */
package unnamed

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation

fun Activity.findNavController(viewId: Int): NavController =
        Navigation.findNavController(this, viewId)
