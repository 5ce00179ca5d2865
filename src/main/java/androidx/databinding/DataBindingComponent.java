package androidx.databinding;

/**
 * The binding component type the Gradle plugin writes in other builds. No layout uses binding
 * adapters of its own, so it declares nothing.
 */
public interface DataBindingComponent {
}
