/*
 * Contract for receiving an activity result's request code, result code and intent data.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultListener {

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
