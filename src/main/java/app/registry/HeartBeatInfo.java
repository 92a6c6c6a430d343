/*
 * A single-method interface, so an implementer can be a lambda that returns the line.
 */
package app.registry;

/** The library versions in use, as one line. */
public interface HeartBeatInfo {
    String getHeartBeatInfo();
}
