package androidx.databinding;

import android.view.View;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for androidx.databinding (see ViewDataBinding): asks each added mapper in turn. */
public class MergedDataBinderMapper extends DataBinderMapper {
    private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();
    private final Set<Class<? extends DataBinderMapper>> mExistingMapperClasses = new HashSet<>();

    /** One instance per mapper class: each mapper's collectDependencies() makes new instances. */
    public void addMapper(DataBinderMapper mapper) {
        if (!mExistingMapperClasses.add(mapper.getClass())) return;
        mMappers.add(mapper);
        for (DataBinderMapper dep : mapper.collectDependencies()) addMapper(dep);
    }

    @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
        for (DataBinderMapper m : mMappers) { ViewDataBinding b = m.getDataBinder(c, view, layoutId); if (b != null) return b; }
        // A miss in this stub returns null at once; the library first tries loading feature
        // mappers added by class name, then asks again.
        return null;
    }
    @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
        for (DataBinderMapper m : mMappers) { ViewDataBinding b = m.getDataBinder(c, views, layoutId); if (b != null) return b; }
        return null;
    }
    @Override public int getLayoutId(String tag) {
        for (DataBinderMapper m : mMappers) { int id = m.getLayoutId(tag); if (id != 0) return id; }
        return 0;
    }
    @Override public String convertBrIdToString(int id) {
        for (DataBinderMapper m : mMappers) { String s = m.convertBrIdToString(id); if (s != null) return s; }
        return null;
    }
}
