package unnamed;

/**
 * Runnable that loads count items starting at firstIndex on the owner when it runs.
 */
class DeferredLoad implements Runnable {
    final an owner;
    final int firstIndex;
    final int count;

    DeferredLoad(an owner, int firstIndex, int count) {
        this.owner = owner;
        this.firstIndex = firstIndex;
        this.count = count;
    }

    @Override
    public void run() {
        this.owner.a(this.owner.o.a, null, this.firstIndex, this.count);
    }
}
