package unnamed;

/**
 * An object whose requests are tagged with it, so they can be dropped together when it goes away.
 */
public interface RequestOwner {
}
