// Stand-in for androidx.navigation.ui.AppBarConfiguration (androidx.navigation:navigation-ui; not
// served by the Maven registry here, while navigation-common/-runtime/-fragment 2.7.7 are).
// app/listeners/ViewClickListener and VisitorClickListener hand one to NavigationUI.navigateUp
// when the toolbar's up button is clicked: it names the top-level destinations (where "up" opens the
// drawer instead of going back) and the drawer.
package androidx.navigation.ui;

import androidx.customview.widget.Openable;
import androidx.navigation.NavGraph;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AppBarConfiguration {

    private final Set<Integer> topLevelDestinations;
    private final Openable openableLayout;

    private AppBarConfiguration(Set<Integer> topLevelDestinations, Openable openableLayout) {
        this.topLevelDestinations = topLevelDestinations;
        this.openableLayout = openableLayout;
    }

    public Set<Integer> getTopLevelDestinations() {
        return topLevelDestinations;
    }

    public Openable getOpenableLayout() {
        return openableLayout;
    }

    public static final class Builder {
        private final Set<Integer> topLevelDestinations = new HashSet<>();
        private Openable openableLayout;

        /** The graph's start destination is the one top-level destination. */
        public Builder(NavGraph navGraph) {
            topLevelDestinations.add(NavGraph.findStartDestination(navGraph).getId());
        }

        /** The drawer that "up" opens on a top-level destination. */
        public Builder setOpenableLayout(Openable openableLayout) {
            this.openableLayout = openableLayout;
            return this;
        }

        public AppBarConfiguration build() {
            return new AppBarConfiguration(Collections.unmodifiableSet(new HashSet<>(topLevelDestinations)),
                    openableLayout);
        }
    }
}
