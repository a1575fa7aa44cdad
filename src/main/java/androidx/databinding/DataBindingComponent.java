package androidx.databinding;

/** The app binds through static adapters only, so the component has no members. */
public interface DataBindingComponent {
}
