/*
 * Runnable that loads a fixed item range later: it asks its ItemRangeLoader for count items from
 * firstIndex into the target's current value.
 */
package unnamed;

class DeferredLoad implements Runnable {
    final ItemRangeLoader owner;
    final int firstIndex;
    final int count;

    DeferredLoad(ItemRangeLoader owner, int firstIndex, int count) {
        this.owner = owner;
        this.firstIndex = firstIndex;
        this.count = count;
    }

    @Override
    public void run() {
        this.owner.loadRange(this.owner.target.current, null, this.firstIndex, this.count);
    }
}
