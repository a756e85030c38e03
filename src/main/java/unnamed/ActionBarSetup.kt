/*
 * Adds an AppCompatActivity extension that passes itself, the NavController and configuration to
 * NavMenuHelper.setupActionBar.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration

fun AppCompatActivity.setupActionBarWithNavController(navController : NavController, configuration : AppBarConfiguration) = NavMenuHelper.setupActionBar(this, navController,configuration)
