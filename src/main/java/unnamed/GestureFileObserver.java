/*
 * Watches a directory and, whenever gesture.key or token.key in it is touched, refreshes
 * PatternCodec's shared flags that record whether each file has content.
 */
package unnamed;

import android.os.FileObserver;

class GestureFileObserver extends FileObserver {
    public GestureFileObserver(String path, int mask) {
        super(path, mask);
    }
    @Override
    public void onEvent(int event, String path) {
        AppLog.logDebug("LockPatternUtils", "file path" + path);
        if ("gesture.key".equals(path)) {
            AppLog.logDebug("LockPatternUtils", "lock pattern file changed");
            // A deleted or emptied file has length 0, so the flag turns false.
            PatternCodec.gestureSet.set(PatternCodec.gestureFile.length() > 0);
        }
        if ("token.key".equals(path)) {
            AppLog.logDebug("LockPatternUtils", "lock token file changed");
            PatternCodec.tokenSet.set(PatternCodec.tokenFile.length() > 0);
        }
    }
}
