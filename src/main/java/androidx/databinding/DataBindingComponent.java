package androidx.databinding;

/**
 * The app's binding component. The layouts declare no binding adapters that need an instance, so
 * it has no methods.
 */
public interface DataBindingComponent {
}
