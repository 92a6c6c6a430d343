/*
 * Keeps one eagerly created registry for the whole process and stores library versions in a
 * thread-safe CopyOnWriteArraySet.
 */
package app.registry;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The process-wide set of library versions known outside the components. */
public final class LibraryRegistry {
    private static final LibraryRegistry INSTANCE = new LibraryRegistry();

    private final Set<LibraryVersion> versions = new CopyOnWriteArraySet<>();

    private LibraryRegistry() {}

    public static LibraryRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a read-only view rather than a copy, so later additions show through it.
     */
    public Set<LibraryVersion> getRegisteredVersions() {
        return Collections.unmodifiableSet(versions);
    }
}
