// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served by the registry).
package androidx.databinding;

/** Generated per app by the data-binding compiler; empty when no component adapters exist. */
public interface DataBindingComponent {}
