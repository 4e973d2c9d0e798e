package unnamed;

/**
 * Owner of a DeferredLoad: loadRange(...) loads count items from firstIndex into
 * target.current, the owner's current target.
 */
abstract class ItemRangeLoader {
    /**
     * A shared holder, so the destination can change without replacing the loader.
     */
    Target target;

    abstract void loadRange(Object target, Object extra, int firstIndex, int count);

    static class Target {
        Object current;
    }
}
