/*
 * Turns a '#' hex string or a Color constant name into a color int, and returns defValue for empty
 * input or an unknown name.
 */
package unnamed;

import android.graphics.Color;

import java.lang.reflect.Field;

public class ColorParser {
	public static int parseColor(String color, int defValue) {
		if (!StringUtils.isEmpty(color)) {
			if (color.startsWith("#")) {
				defValue = (int) Long.parseLong(color.replace("#", ""), 16);
				// The length includes the '#': "#ff0000" has 7 characters, so it gets alpha 0xff
				// and becomes 0xffff0000.
				if (color.length() < 8) {
					defValue |= 0xff000000;
				}
			} else {
				try {
					Field field = Color.class.getField(color.toUpperCase());
					defValue = field.getInt(null);
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return defValue;
	}
}
