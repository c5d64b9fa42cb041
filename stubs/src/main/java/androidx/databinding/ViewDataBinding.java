// Stand-in for the Data Binding runtime: androidx.databinding.ViewDataBinding, with the members the
// generated bindings call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Base of the generated bindings: maps the layout's views into slots, observes LiveData with the
 * lifecycle owner and re-runs the binding (posted once, through the outermost container) when one
 * changes.
 */
public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** The root view of the bound layout. */
    private final View mRoot;

    /** The binding that includes this one, or null for a top-level binding. */
    public ViewDataBinding mContainingBinding;

    private final LiveDataListener[] localFieldObservers;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            // Runs at once. Androidx first waits until the root view is attached to a window.
            ViewDataBinding outermost = ViewDataBinding.this;
            while (outermost.mContainingBinding != null) {
                outermost = outermost.mContainingBinding;
            }
            outermost.executePendingBindings();
        }
    };
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private boolean isExecutingPendingBindings;
    private boolean inLiveDataRegisterObserver;

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this.localFieldObservers = new LiveDataListener[localFieldCount];
        this.mRoot = root;
    }

    /** The root view of the bound layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Writes the current values into the views. */
    public abstract void executeBindings();

    /** True while some value still has to be written. */
    public abstract boolean hasPendingBindings();

    /** Marks everything dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** An observed field changed; true if that needs a rebind. */
    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    /** Which include layouts sit under which bound parent, their slots and layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }

    /** Runs this binding's pending work now; bindings run their includes. */
    public void executePendingBindings() {
        // Runs only this binding. In androidx, an included binding passes this call to its
        // containing binding.
        if (isExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        isExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            isExecutingPendingBindings = false;
        }
    }

    /** Schedules one rebind on the main thread; an included binding asks its container. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // Androidx posts a Choreographer frame callback instead. It also skips the request until
        // the lifecycle owner is at least started, which this stub never checks.
        uiHandler.post(rebindRunnable);
    }

    /** Observes the registered LiveData with this owner from now on. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        // Unlike androidx, no lifecycle observer is added to run pending bindings when the owner
        // starts.
        lifecycleOwner = owner;
        for (LiveDataListener listener : localFieldObservers) {
            if (listener != null) {
                listener.observe(owner);
            }
        }
    }

    /**
     * No property-change callbacks are ever added in this app, so there is
     * no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Observes {@code liveData} in slot {@code localFieldId}, replacing what was there. */
    protected void updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        inLiveDataRegisterObserver = true;
        try {
            LiveDataListener listener = localFieldObservers[localFieldId];
            if (listener != null) {
                if (listener.target == liveData) {
                    return;
                }
                listener.observe(null);
                localFieldObservers[localFieldId] = null;
            }
            if (liveData != null) {
                listener = new LiveDataListener(localFieldId, liveData);
                localFieldObservers[localFieldId] = listener;
                listener.observe(lifecycleOwner);
            }
        } finally {
            inLiveDataRegisterObserver = false;
        }
    }

    /** Null reads as false. */
    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    /**
     * The root tagged "layout/&lt;name&gt;_N" goes to slot N, views tagged "binding_N"
     * to slot N, views whose id is in {@code viewsWithIds} to its slot, and includes listed for a
     * bound parent are bound through {@link DataBindingUtil} into their slots.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int indexInIncludes = -1;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                int index = Integer.parseInt(tag.substring(underscoreIndex + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound && view.getId() > 0 && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int minInclude = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            boolean isInclude = false;
            if (indexInIncludes >= 0 && includes.layouts[indexInIncludes] != null
                    && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.endsWith("_0") && childTag.startsWith("layout") && childTag.indexOf('/') > 0) {
                    int includeIndex = findIncludeIndex(childTag, minInclude, includes.layouts[indexInIncludes]);
                    if (includeIndex >= 0) {
                        isInclude = true;
                        minInclude = includeIndex + 1;
                        int index = includes.indexes[indexInIncludes][includeIndex];
                        int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                        // Binds one child only. Androidx binds a merge-rooted include that spans
                        // several sibling views as one group; here the later siblings are walked
                        // as ordinary views.
                        bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                    }
                }
            }
            if (!isInclude) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int findIncludeIndex(String tag, int minInclude, String[] layouts) {
        String layoutName = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        for (int i = minInclude; i < layouts.length; i++) {
            if (TextUtils.equals(layoutName, layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumeric(String tag, int start) {
        if (start >= tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Observes one LiveData slot with the binding's lifecycle owner. */
    private final class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;
        private LifecycleOwner owner;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        /** Moves the observation to {@code newOwner}; null stops observing. */
        @SuppressWarnings("unchecked")
        void observe(LifecycleOwner newOwner) {
            if (owner != null) {
                target.removeObserver(this);
            }
            owner = newOwner;
            if (newOwner != null) {
                ((LiveData<Object>) target).observe(newOwner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            if (!inLiveDataRegisterObserver && onFieldChange(localFieldId, 0, target)) {
                requestRebind();
            }
        }
    }
}
