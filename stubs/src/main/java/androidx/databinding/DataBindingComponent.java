// Stand-in for the Data Binding runtime: androidx.databinding.DataBindingComponent.
package androidx.databinding;

/**
 * Component passed through the mapper into the bindings. The app supplies none, so it is null.
 */
public interface DataBindingComponent {
}
