// Stands in for androidx.databinding.DataBindingUtil (databinding-runtime, not served): finds a layout's
// binding class through the app's DataBinderMapperImpl by the root view's "layout/<name>_0" tag.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final MergedDataBinderMapper sMapper = new MergedDataBinderMapper();

    static {
        sMapper.addMapper(new com.obsadex.drivingtest.DataBinderMapperImpl());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return parent != null && attachToParent ? bindLast(parent, layoutId) : bind(null, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        return bindLast(activity.getWindow().getDecorView().findViewById(android.R.id.content), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = (T) ViewDataBinding.getBinding(root);
        if (binding != null) return binding;
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? sMapper.getLayoutId((String) tag) : 0;
        if (layoutId == 0) throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        return bind(null, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    private static <T extends ViewDataBinding> T bindLast(ViewGroup parent, int layoutId) {
        // Only the last child is bound; the library binds every child the inflation added, all of
        // them together when a merge layout adds several.
        return bind(null, parent.getChildAt(parent.getChildCount() - 1), layoutId);
    }
}
