package unnamed;

/**
 * One gift of the lucky-money VIP ladder: its picture, its name and its level label ("LV.1").
 */
public class VipLevel {
    /**
     * Drawable resource id, not a drawable.
     */
    private final int imageResId;
    private final String name;
    /**
     * Display label such as "LV.1", not a number.
     */
    private final String level;

    public VipLevel(int imageResId, String name, String level) {
        this.imageResId = imageResId;
        this.name = name;
        this.level = level;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }
}
