/*
 * An immutable name-and-version pair built through create. equals and hashCode both use the two
 * strings, so two pairs with the same name and version count as one element in a set such as the
 * registry's.
 */
package app.registry;

import java.util.Objects;

/** A library's name with its version, as the components report them. */
public final class LibraryVersion {
    private final String libraryName;
    private final String version;

    private LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    public static LibraryVersion create(String libraryName, String version) {
        return new LibraryVersion(libraryName, version);
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false.
        return other instanceof LibraryVersion
                && libraryName.equals(((LibraryVersion) other).libraryName)
                && version.equals(((LibraryVersion) other).version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(libraryName, version);
    }
}
