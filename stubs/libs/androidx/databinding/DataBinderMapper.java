// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime; not served by the Maven
// registry here). com.lanravik.sentinel.DataBinderMapperImpl extends it: given a layout id and the
// inflated root, it builds the matching binding class. DataBindingUtil reaches it through
// androidx.databinding.DataBinderMapperImpl, which merges it with its dependencies.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a layout with one root view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout whose root is a merge (several root views), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/fragment_home_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** The variable name for a variable id, or null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the libraries this module's layouts depend on; merged by DataBinderMapperImpl. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
