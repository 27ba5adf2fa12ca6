package androidx.databinding;

/**
 * The app's binding component, as the data-binding compiler would generate it; the app has no
 * binding adapters that need an instance, so it declares none.
 */
public interface DataBindingComponent {
}
