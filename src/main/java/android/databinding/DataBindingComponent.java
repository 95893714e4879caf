package android.databinding;

/**
 * Supplies instances of non-static binding adapters; every adapter of this app is static, so it
 * has no methods.
 */
public interface DataBindingComponent {
}
