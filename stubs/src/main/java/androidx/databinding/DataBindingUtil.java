// Stand-in for the Data Binding runtime: androidx.databinding.DataBindingUtil.
package androidx.databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binds inflated views to their generated bindings through the merged mapper.
 */
public class DataBindingUtil {
    /** The merged mapper: the app's layouts, then its dependencies'. */
    public static DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /**
     * Binds the views added to {@code parent} from child {@code startChildren} on, e.g. the
     * content view after setContentView.
     */
    public static ViewDataBinding bindToAddedViews(ViewGroup parent, int startChildren, int layoutId) {
        int childrenAdded = parent.getChildCount() - startChildren;
        if (childrenAdded == 1) {
            return bind(null, parent.getChildAt(startChildren), layoutId);
        }
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return sMapper.getDataBinder(null, children, layoutId);
    }

    public static ViewDataBinding bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
