// Stand-in for the Data Binding runtime: androidx.databinding.InverseBindingListener.
package androidx.databinding;

/**
 * Called when a two-way bound view attribute changes, so the binding can write the value back.
 */
public interface InverseBindingListener {
    void onChange();
}
