package android.databinding;

/**
 * Component handed to every binding's bind(). The app declares no binding adapters that need an
 * instance, so it has no methods.
 */
public interface DataBindingComponent {
}
