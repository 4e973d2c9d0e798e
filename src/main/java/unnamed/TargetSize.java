/*
 * Width and height pair that defaults to 1000 by 1000.
 */
package unnamed;

class TargetSize {
    int width = 1000;
    int height = 1000;

    public TargetSize() {}
}
