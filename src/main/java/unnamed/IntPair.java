/*
 * Holds two ints behind getters; the class never assigns them, so they stay 0.
 */
package unnamed;

public class IntPair {
    private int x;
    private int y;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
