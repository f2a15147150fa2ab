// Stand-in for androidx.databinding.DataBinderMapperImpl, the mapper the data-binding build step
// generates in the app module (the data-binding compiler and runtime are not served by the Maven
// registry here). It merges the app's own mapper, com.lanravik.sentinel.DataBinderMapperImpl, with
// the mappers that one lists in collectDependencies, and asks each in turn. DataBindingUtil uses it.
// The app's mapper is loaded by name, as the library's merged mapper loads feature mappers, so that
// the runtime builds on its own while parts of the app are still out of the build.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBinderMapperImpl extends DataBinderMapper {

    private final List<DataBinderMapper> mappers = new ArrayList<>();
    private final Set<Class<?>> mapperClasses = new HashSet<>();

    public DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.lanravik.sentinel.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's data-binding mapper is missing", e);
        }
    }

    /** Adds a mapper once per class, then its dependencies, depth first. */
    private void addMapper(DataBinderMapper mapper) {
        if (!mapperClasses.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
