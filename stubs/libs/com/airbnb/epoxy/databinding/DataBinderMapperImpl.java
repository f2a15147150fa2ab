// Stand-in for com.airbnb.epoxy.databinding.DataBinderMapperImpl, the data-binding mapper of
// Epoxy's data-binding module (com.airbnb.android:epoxy-databinding; not served by the Maven
// registry here). com.lanravik.sentinel.DataBinderMapperImpl lists it in collectDependencies. That
// module has no layouts of its own, so every lookup answers "not mine".
package com.airbnb.epoxy.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
