package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.c;
import androidx.navigation.NavController;
import androidx.navigation.h;
import androidx.navigation.i;
import androidx.navigation.m;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class NavMenuHelper {
     /**
      * Keeps stepping while the node is an i and returns the first node that is not. If R yields
      * null, the loop stops and null is returned.
      */
     static h findStartDestination(i graph) {
        h startDestination = graph;
        while (startDestination instanceof i) {
            i parent = (i) startDestination;
            startDestination = parent.R(parent.X());
        }
        return startDestination;
    }

     /**
      * Checks the node itself first, then each node reached through A(). It stops at the first
      * match or when A() is null.
      */
     static boolean hasDestination(h destination, int destId) {
        h currentDestination = destination;
        while (currentDestination.s() != destId && currentDestination.A() != null) {
            currentDestination = currentDestination.A();
        }
        return currentDestination.s() == destId;
    }

     /**
      * The do-while tests the starting node before moving up. An empty set returns false after
      * walking the whole A() chain.
      */
     static boolean hasDestinationInSet(h destination, Set<Integer> destinationIds) {
        h currentDestination = destination;
        do {
            if (destinationIds.contains(currentDestination.s())) {
                return true;
            }
            currentDestination = currentDestination.A();
        } while (currentDestination != null);
        return false;
    }

    /**
     * Navigates to the destination whose id matches the selected menu item.
     *
     * @param screen The item to do a Navigation operation for. Its itemId names the target
     *               destination.
     * @return true if the navigation was performed, false if the controller rejected it
     */
    public static boolean onNavItemSelected(MenuItem screen, NavController navController) {
        m.a options = new m.a()
                .d(true);

        // The animation set depends on whether the target node is an a_2.
        if (navController.g().A().R(screen.getItemId()) instanceof androidx.navigation.a.a_2) {
            options.b(ActivityNavAnimations.enterAnim)
                    .c(ActivityNavAnimations.exitAnim)
                    .e(ActivityNavAnimations.popEnterAnim)
                    .f(ActivityNavAnimations.popExitAnim);
        } else {
            options.b(NavAnimations.enterAnim)
                    .c(NavAnimations.exitAnim)
                    .e(NavAnimations.popEnterAnim)
                    .f(NavAnimations.popExitAnim);
        }
        // getOrder carries category bits. An order such as Menu.CATEGORY_SECONDARY | 2 skips the
        // pop to the start destination.
        if ((screen.getOrder() & Menu.CATEGORY_SECONDARY) == 0) {
            // Items outside the secondary category pop back to the graph's start destination
            options.g(findStartDestination(navController.i()).s(), false);
        }
        m navOptions = options.a();
        try {
            navController.o(screen.getItemId(), null, navOptions);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Adds a destination listener built from the given activity and callbacks to the
     * {@link NavController}.
     */
    public static void setupActionBar(c activity,
            NavController navController, Callbacks callbacks) {
        navController.a(new ActionBarUpdater(activity, callbacks));
    }

    /**
     * Sets up a {@link BottomNavigationView} for use with a {@link NavController}. This will call
     * {@link #onNavItemSelected(MenuItem, NavController)} when the menu items are selected.
     */
    public static void setupBottomNav(BottomNavigationView navigationBarView,
            final NavController navController) {
        navigationBarView.setOnNavigationItemSelectedListener(item -> NavMenuHelper.onNavItemSelected(item, navController));

        // The listener holds the view only weakly, so the view can be collected while the
        // controller lives on.
        final WeakReference<BottomNavigationView> weakReference = new WeakReference<>(
                navigationBarView);
        navController.a(new NavController.b() {
            @Override
            public void a(NavController controller,
                    h destination,
                    Bundle arguments) {
                BottomNavigationView view = weakReference.get();
                // Once the view is gone, the listener passes itself to v and touches no menu.
                if (view == null) {
                    navController.v(this);
                    return;
                }
                Menu menu = view.getMenu();
                int size = menu.size();
                // Every item whose id matches the destination or a node above it gets checked; no
                // item is unchecked here.
                for (int index = 0; index < size; index++) {
                    MenuItem item = menu.getItem(index);
                    if (hasDestination(destination, item.getItemId())) {
                        item.setChecked(true);
                    }
                }
            }
        });
    }
}
