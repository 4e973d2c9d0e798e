package unnamed;

/**
 * One cell of the 3x3 lock pattern grid. There is a single instance per cell, so patterns can be
 * compared with equals on their lists.
 */
public class PatternCell {
    private static final PatternCell[][] CELLS = new PatternCell[3][3];

    static {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                CELLS[row][column] = new PatternCell(row, column);
            }
        }
    }

    private final int row;
    private final int column;

    /**
     * Private, so of() is the only source of cells, which keeps comparison by identity valid.
     */
    private PatternCell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public static PatternCell of(int row, int column) {
        // Indexes outside 0 to 2 throw ArrayIndexOutOfBoundsException; no new cell is created
        // after class setup.
        return CELLS[row][column];
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    @Override
    public String toString() {
        return "(row=" + row + ",clmn=" + column + ")";
    }
}
