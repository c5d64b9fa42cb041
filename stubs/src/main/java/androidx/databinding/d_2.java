// Stand-in for the Data Binding runtime: the binding component type, under its obfuscated name.
package androidx.databinding;

/**
 * The component handed to generated bindings. {@link DataBindingComponent} extends it, so the
 * bindings declared with either name accept the component the mapper passes.
 */
public interface d_2 {
}
