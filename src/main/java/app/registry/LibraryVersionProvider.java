package app.registry;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class LibraryVersionProvider implements HeartBeatInfo {

    private final String libraryVersions;
    private final LibraryRegistry registry;


    LibraryVersionProvider(Set<LibraryVersion> libraryVersions, LibraryRegistry registry) {
        // The container's set is joined once here, so this part stays fixed for the instance.
        // Registry versions are read again on every call.
        this.libraryVersions = joinLibraryVersions(libraryVersions);
        this.registry = registry;
    }


    /**
     * @return new instance of {@link Component}
     * containing component for {@link HeartBeatInfo}.
     */
    public static Component<HeartBeatInfo> getComponent() {
        // The component is published as HeartBeatInfo and depends on the whole LibraryVersion set,
        // so every version added to that set reaches the constructor.
        return Component.builder(HeartBeatInfo.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(container -> LibraryVersionProvider.createComponent(container))
                .build();
    }

    /**
     * Creates a component for {@link HeartBeatInfo}.
     *
     * @param container {@link ComponentContainer} for getting {@link LibraryVersion} set.
     * @return component for {@link HeartBeatInfo}.
     */
    private static HeartBeatInfo createComponent(ComponentContainer container) {
        return new LibraryVersionProvider(container.setOf(LibraryVersion.class), LibraryRegistry.getInstance());
    }

    /**
     * Join {@link Set} of {@link LibraryVersion} into string in following form:
     * {@code <library>/<version>} <br>
     * If {@link Set} is empty, produced string is empty.
     *
     * @param libraryVersions Set of {@link LibraryVersion}.
     * @return string in form "library_1/version_1 library_2/version_2 ...".
     */
    private static String joinLibraryVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder libraryVersionStringBuilder = new StringBuilder();

        Iterator<LibraryVersion> iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = iterator.next();
            libraryVersionStringBuilder.append(libraryVersion.getLibraryName())
                    .append('/')
                    .append(libraryVersion.getVersion());
            // A space goes only between entries, never after the last. For example {a/1, b/2}
            // gives "a/1 b/2". Order follows the set's iterator.
            if (iterator.hasNext()) {
                libraryVersionStringBuilder.append(' ');
            }
        }

        return libraryVersionStringBuilder.toString();
    }

    /**
     * Gets HeartBeat info.
     *
     * @return HeartBeat info in form: "library_1/version_1 library_2/version_2 ...".
     */
    @Override
    public String getHeartBeatInfo() {
        // With no registered versions the fixed string is returned as is, so no trailing space is
        // added.
        if (registry.getRegisteredVersions().isEmpty()) {
            return libraryVersions;
        }

        return libraryVersions + ' ' + joinLibraryVersions(registry.getRegisteredVersions());
    }
}
