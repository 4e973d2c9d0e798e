package unnamed;

/**
 * Owner of a DeferredLoad (name kept from the obfuscated build): a(...) loads count items from
 * firstIndex into o.a, the owner's current target.
 */
abstract class an {
    Target o;

    abstract void a(Object target, Object extra, int firstIndex, int count);

    static class Target {
        Object a;
    }
}
