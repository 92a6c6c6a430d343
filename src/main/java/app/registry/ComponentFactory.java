package app.registry;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

/**
 * Factory for building components for {@link Component} set.
 * <br>
 * Usage:
 * <pre><code>
 * ComponentFactory.constant("library-name", "1.0.0")
 * ComponentFactory.fromContext("library-name", context -> "1.0.0");</code>
 * </pre>
 */
public class ComponentFactory {
    /**
     * Creates a component {@link Component} for {@link LibraryVersion}
     * from constant values.
     *
     * @param library        library name.
     * @param libraryVersion library version.
     * @return component for library version.
     */
    public static Component<?> constant(String library, String libraryVersion) {
        // The version is fixed when the component is built, and the entry declares no
        // dependencies.
        return Component.intoSet(LibraryVersion.create(library, libraryVersion), LibraryVersion.class);
    }

    /**
     * Creates a component {@link Component} for {@link LibraryVersion}
     * from {@link Context}.
     *
     * @param library library name.
     * @return component for library version.
     */
    public static Component<?> fromContext(
            String library, ContextNameProvider<Context> contextNameProvider) {
        // Context is declared required so the factory below can fetch it. The provider runs only
        // when the container builds this entry, not when fromContext is called.
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(container -> buildFromContext(library, contextNameProvider, container))
                .build();
    }

    /**
     * Builds a {@link LibraryVersion} with following parameters:
     *
     * @param library             library name.
     * @param contextNameProvider provider to get library version.
     * @param container           container to get {@link Context}.
     * @return {@link LibraryVersion} instance.
     */
    private static LibraryVersion buildFromContext(
            String library, ContextNameProvider contextNameProvider, ComponentContainer container) {
        // This lookup relies on the Dependency.required(Context.class) declaration above, so keep
        // the two in step.
        Context context = container.get(Context.class);
        // Whatever provide returns goes to create unchecked, including null.
        return LibraryVersion.create(library, contextNameProvider.provide(context));
    }

    /** Provider of version name. */
    public interface ContextNameProvider<T> {

        /**
         * Provides a version name.
         *
         * @param context {@link Context} to get version name.
         * @return version name.
         */
        String provide(T context);
    }
}
