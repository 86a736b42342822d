package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler adds a getter here for every class that
 * declares instance (non-static) binding adapters; all of this app's adapters are static
 * (BindingAdapterUtil, BindingUtils), so it has none.
 */
public interface DataBindingComponent {
}
