package androidx.databinding;

/**
 * Holds the instance binding adapters of the app's layouts; all of its adapters are static, so it
 * declares none.
 */
public interface DataBindingComponent {
}
