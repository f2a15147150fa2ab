// Stand-in for androidx.navigation.ui.NavigationUI (androidx.navigation:navigation-ui; not served by
// the Maven registry here). app/listeners/ViewClickListener and VisitorClickListener (type 0) are
// the toolbar up-button listener: their NavigationUI.a/f(navController, configuration, view) are the
// R8 names of that listener's body, which is navigateUp(navController, configuration).
package androidx.navigation.ui;

import androidx.customview.widget.Openable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.util.Set;

public final class NavigationUI {

    private NavigationUI() {
    }

    /**
     * Handles "up": on a top-level destination it opens the configuration's drawer, elsewhere it
     * pops the back stack through NavController.navigateUp. True when something happened.
     */
    public static boolean navigateUp(NavController navController, AppBarConfiguration configuration) {
        Openable openableLayout = configuration.getOpenableLayout();
        NavDestination currentDestination = navController.getCurrentDestination();
        if (openableLayout != null && currentDestination != null
                && isTopLevel(currentDestination, configuration.getTopLevelDestinations())) {
            openableLayout.open();
            return true;
        }
        return navController.navigateUp();
    }

    /** True when the destination, or a graph containing it, is a top-level destination. */
    private static boolean isTopLevel(NavDestination destination, Set<Integer> topLevelDestinations) {
        for (NavDestination d = destination; d != null; d = d.getParent()) {
            if (topLevelDestinations.contains(d.getId())) {
                return true;
            }
        }
        return false;
    }
}
