/*
 * Probes the running device for signs of an Android emulator, or of an installed Xposed Installer,
 * and returns "1" on a hit and "0" otherwise. The shell-based checks can also return "E" when
 * running getprop fails. A single lazily created instance holds a Context, which the telephony,
 * package, vibrator and sensor checks use, and a running score that each hit raises by one. The
 * checks are independent and can run in any order, but the score accumulates across calls and is
 * only set to zero at construction, so repeating a check that hits counts it again.
 */
package com.galvizo.square.detect;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Android Emulator Detector
 */
public class EmulatorDetector {

    private static final String TAG = EmulatorDetector.class.getSimpleName();

    /**
     * Kept for the life of the singleton; only the Context passed on the first getInstance call is
     * ever stored.
     */
    private Context context;

    /**
     * Shared by every caller once created; getInstance never replaces it.
     */
    private static EmulatorDetector instance = null;

    private static String[] emulatorFiles = {
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props"};

    /**
     * Compared case-insensitively against the line-1 number in checkTelephonyIds; matching any one
     * entry counts as a single hit.
     */
    private static String[] emulatorPhoneNumbers = {
            "15555215554",
            "15555215556",
            "15555215558",
            "15555215560",
            "15555215562",
            "15555215564",
            "15555215566",
            "15555215568",
            "15555215570",
            "15555215572",
            "15555215574",
            "15555215576",
            "15555215578",
            "15555215580",
            "15555215582",
            "15555215584"};

    /**
     * Matched against TelephonyManager.getDeviceId in checkTelephonyIds.
     */
    private static String[] emulatorDeviceIds = {
            "000000000000000"};

    /**
     * Matched against TelephonyManager.getSubscriberId in checkTelephonyIds.
     */
    private static String[] emulatorSubscriberIds = {
            "310260000000000"};

    /**
     * checkEmulatorSockets treats the existence of any one of these paths as a hit.
     */
    private static String[] emulatorSockets = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe"};

    /**
     * Searched for as a plain substring of the /proc/tty/drivers text.
     */
    private static String[] driverKeywords =
            {"goldfish"};

    /**
     * Each check returns as soon as it finds its first hit, so one call raises this by at most
     * one.
     */
    private int score = 0;

    private EmulatorDetector(Context context) {
        this.context = context;
        this.score = 0;
    }

    public static EmulatorDetector getInstance(Context context) {
        // The null test runs on every call, even after the instance exists, although a later
        // context is then ignored.
        if (context == null) {
            throw new NullPointerException("context can not be null!");
        }
        if (instance == null) {
            instance = new EmulatorDetector(context);
        }
        return instance;
    }

    /**
     * 0 : 不是模拟器
     * 1 : 是
     * E : 执行shell异常
     */
    public final String checkProductBrand() {
        Process p = null;
        String result = "0";
        BufferedReader in = null;
        try {
            // Only the first line of getprop's output is read, which holds the property value.
            p = Runtime.getRuntime().exec("getprop ro.product.brand");
            in = new BufferedReader(new InputStreamReader(p.getInputStream(), "GBK"));
            // Waits for getprop to exit before reading, so the value is complete when readLine
            // runs.
            p.waitFor();
            String line;
            if ((line = in.readLine()) != null) {
                // Only an exact "generic" counts; an unset property gives an empty or null line
                // and leaves the result at "0".
                if (line.equals("generic")) {
                    result = "1";
                    score++;
                }
            }
        } catch (IOException ex) {
            // A failed exec or read, or an interrupted wait, yields "E" and leaves the score
            // unchanged.
            result = "E";
            ex.printStackTrace();
        } catch (InterruptedException e) {
            result = "E";
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so the process is always destroyed and the reader
            // closed before returning.
            if (p != null) {
                p.destroy();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 0 : 不是模拟器
     * 1 : 是
     * E : 执行shell异常
     */
    public final String checkProductModel() {
        Process p = null;
        String result = "0";
        BufferedReader in = null;
        try {
            p = Runtime.getRuntime().exec("getprop ro.product.model");
            in = new BufferedReader(new InputStreamReader(p.getInputStream(), "GBK"));
            p.waitFor();
            String line = in.readLine();
            if (line != null) {
                // Exact, case-sensitive match; for example "SDK" or "sdk_phone" gives "0".
                if (line.equals("sdk")) {
                    result = "1";
                    score++;
                }
            }
        } catch (IOException ex) {
            result = "E";
            ex.printStackTrace();
        } catch (InterruptedException e) {
            result = "E";
            e.printStackTrace();
        } finally {
            if (p != null) {
                p.destroy();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;

    }

    /**
     * 0 : 不是模拟器
     * 1 : 是模拟器
     * 其他文本 : ro.kernel.qemu 的值
     * E : 执行shell异常
     */
    public final String checkKernelQemu() {
        Process p = null;
        String result = "0";
        BufferedReader in = null;
        try {
            // Unlike the two checks above, this one does not call waitFor, so only IOException can
            // reach the catch below.
            p = Runtime.getRuntime().exec("getprop ro.kernel.qemu");
            in = new BufferedReader(new InputStreamReader(p.getInputStream(), "GBK"));
            String line = in.readLine();
            // Any non-empty value is passed back as is, for example "0" returns "0" and "2"
            // returns "2", but neither changes the score.
            if (!TextUtils.isEmpty(line)) {
                result = line;
            }
            if (line != null) {
                // Only the value "1" counts as a hit.
                if (line.equals("1")) {
                    result = "1";
                    score++;
                }
            }
        } catch (IOException ex) {
            result = "E";
            ex.printStackTrace();
        } finally {
            if (p != null) {
                p.destroy();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 0 : 不是模拟器
     * 1 : 是
     */
    public final String checkBuildFields() {
        try {
            String BOARD = Build.BOARD;
            String BOOTLOADER = Build.BOOTLOADER;
            String BRAND = Build.BRAND;
            String DEVICE = Build.DEVICE;
            String HARDWARE = Build.HARDWARE;
            String MODEL = Build.MODEL;
            String PRODUCT = Build.PRODUCT;
            // The text assembled here is not returned or passed anywhere below.
            StringBuilder sb_common = new StringBuilder();
            sb_common.append("detectCommonBuild==>")
                    .append("BOARD:").append(BOARD).append("  ")
                    .append("BOOTLOADER:").append(BOOTLOADER).append("  ")
                    .append("BRAND:").append(BRAND).append("  ")
                    .append("DEVICE:").append(DEVICE).append("  ")
                    .append("HARDWARE:").append(HARDWARE).append("  ")
                    .append("MODEL:").append(MODEL).append("  ")
                    .append(" ").append("PRODUCT:").append(PRODUCT);
            // The tests run in this order and return at the first match, so a board of "goldfish"
            // is caught by the second test and the later tests are skipped.
            if (BOARD.equals("unknown")) {
                score++;
                return "1";
            }
            if (BOARD.equals("goldfish") || HARDWARE.equals("goldfish")) {
                score++;
                return "1";
            }
            if (BRAND.equals("generic") || DEVICE.equals("generic")) {
                score++;
                return "1";
            }

            if (MODEL.equals("sdk") || PRODUCT.equals("sdk")) {
                score++;
                return "1";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "0";
    }

    /**
     * 0 : 不是模拟器
     * 1 : 是
     */
    public final String checkOperatorName() {
        try {
            // Any exception from these calls is caught below and reported as "0", the same result
            // as no match.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operatorName = tm.getNetworkOperatorName();
            if (operatorName != null) {
                // The name is lower-cased first, so "Android" and "ANDROID" also count.
                if (operatorName.toLowerCase().equals("android")) {
                    score++;
                    return "1";
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "0";
    }

    /**
     * 0 : 不是模拟器
     * 1 : 是
     */
    public final String checkTelephonyIds() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The phone number, device id and subscriber id are checked in that order, and the
            // first match ends the method. A null value skips only its own group.
            String phoneNumber = tm.getLine1Number();
            if (phoneNumber != null) {
                for (String number : emulatorPhoneNumbers) {
                    if (number.equalsIgnoreCase(phoneNumber)) {
                        score++;
                        return "1";
                    }
                }
            }
            String deviceId = tm.getDeviceId();
            if (deviceId != null) {
                for (String id : emulatorDeviceIds) {
                    if (id.equalsIgnoreCase(deviceId)) {
                        score++;
                        return "1";
                    }
                }
            }
            String subscriberId = tm.getSubscriberId();
            if (subscriberId != null) {
                for (String id : emulatorSubscriberIds) {
                    if (id.equalsIgnoreCase(subscriberId)) {
                        score++;
                        return "1";
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "0";
    }

    /**
     * 0 : 不是模拟器
     * 1 : 是
     */
    public final String checkEmulatorSockets() {
        try {
            for (String pipeName : emulatorSockets) {
                File file = new File(pipeName);
                // Only existence is tested; the socket or pipe is never opened.
                if (file.exists()) {
                    score++;
                    return "1";
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "0";
    }

    /**
     * 0 : 不是模拟器
     * 1 : 是
     */
    public final String checkTtyDrivers() {
        try {
            File file = new File("/proc/tty/drivers");
            // A missing or unreadable file gives "0" without any attempt to read it.
            if (file.exists() && file.canRead()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                InputStream is = new FileInputStream(file);
                int n;
                // Copies the whole file in 1024-byte chunks, because its length is not known in
                // advance.
                while ((n = is.read(buf)) != -1) {
                    bos.write(buf, 0, n);
                }
                is.close();
                byte[] data = bos.toByteArray();
                // Decoded with the platform default charset before the substring search.
                String driverInfo = new String(data);
                for (String keyword : driverKeywords) {
                    if (driverInfo.indexOf(keyword) != -1) {
                        score++;
                        return "1";
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * 0 : 未安装Xposed Installer
     * 1 : 已安装
     */
    public final String checkXposedInstaller() {
        try {
            // Flag 0 requests basic PackageInfo for every installed package, which is enough to
            // read each packageName.
            List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
            for (PackageInfo info : packageInfos) {
                String packageName = info.packageName;
                // A prefix match, so any package whose name begins with this string counts.
                if (packageName != null && packageName.startsWith("de.robv.android.xposed.installer")) {
                    score++;
                    return "1";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * 0 : 有振动装置
     * 1 : 无振动装置
     */
    public final String checkVibrator() {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // hasVibrator only exists from Honeycomb onward, so on older releases this check
            // always returns "0".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                if (!vibrator.hasVibrator()) {
                    score++;
                    return "1";
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "0";
    }

    /**
     * 0 : 有光线传感器且无goldfish传感器
     * 1 : 有goldfish传感器或无光线传感器
     */
    public final String checkSensors() {
        try {
            // The type filter TYPE_ALL returns every sensor the device reports.
            SensorManager mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            List<Sensor> sensors = mSensorManager.getSensorList(Sensor.TYPE_ALL);
            boolean lightSensorExist = false;
            for (Sensor sensor : sensors) {
                String name = sensor.getName();
                int type = sensor.getType();
                String vendor = sensor.getVendor();
                // A sensor whose name or vendor is "goldfish", ignoring case, returns at once,
                // without scanning the remaining sensors.
                if (name != null && name.toLowerCase().equals("goldfish")) {
                    score++;
                    return "1";
                }
                if (vendor != null && vendor.toLowerCase().equals("goldfish")) {
                    score++;
                    return "1";
                }
                if (type == Sensor.TYPE_LIGHT) {
                    lightSensorExist = true;
                }
            }
            // Reached only after the full scan. An empty sensor list also counts as a hit, since
            // no light sensor was found.
            if (!lightSensorExist) {
                score++;
                return "1";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "0";
    }
}
