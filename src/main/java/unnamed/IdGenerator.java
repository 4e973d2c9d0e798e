/*
 * Two independent static counters that each start at 10001 and return their value before
 * incrementing.
 */
package unnamed;

public class IdGenerator {
	private static int viewIdCounter = 10001;
	private static int requestCodeCounter = 10001;
	
	public static int nextRequestCode() {
		return requestCodeCounter++;
	}
	public static int nextViewId() {
		return viewIdCounter++;
	}
}
