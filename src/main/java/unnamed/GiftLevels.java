/*
 * Fixed table of ten VipLevel entries, each pairing a drawable, a display name and a level label,
 * filled by the static initializer when the class loads. The list order follows the level numbers,
 * so index i holds level i+1 and index 0 is LV.1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import solmero.com.R;

public final class GiftLevels {
    public static final List<VipLevel> levels = new ArrayList<>();

    static {
        levels.add(new VipLevel(R.drawable.lolly, "棒棒糖", "LV.1"));
        levels.add(new VipLevel(R.drawable.gift_level2, "黄小鸭", "LV.2"));
        levels.add(new VipLevel(R.drawable.gift_level3, "积木", "LV.3"));
        levels.add(new VipLevel(R.drawable.gift_level4, "变形金刚", "LV.4"));
        levels.add(new VipLevel(R.drawable.gift_level5, "游乐场", "LV.5"));
        levels.add(new VipLevel(R.drawable.gift_level6, "生日配对", "LV.6"));
        levels.add(new VipLevel(R.drawable.gift_level7, "三轮车", "LV.7"));
        levels.add(new VipLevel(R.drawable.gift_level8, "电子游戏机", "LV.8"));
        levels.add(new VipLevel(R.drawable.gift_level9, "香港disney游", "LV.9"));
        levels.add(new VipLevel(R.drawable.gift_level10, "一屋子的玩具", "LV.10"));
    }
}
