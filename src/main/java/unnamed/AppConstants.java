/*
 * Reads the version code, version name and channel once, when the class first loads, so the
 * application instance must already exist then.
 */
package unnamed;

import com.solmero.lender.DRApplication;

public final class AppConstants {
    public static final int versionCode = DeviceInfo.getVersionCode(DRApplication.getInstance());
    public static final String versionName = DeviceInfo.getVersionName(DRApplication.getInstance());
    public static final String channel = DeviceInfo.getChannel();
}
