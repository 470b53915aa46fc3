package androidx.databinding;

/**
 * The component that binding classes receive; normally generated into the app by the data binding
 * compiler. The app declares no binding adapters that need instances, so it holds no getters.
 */
public interface DataBindingComponent {
}
