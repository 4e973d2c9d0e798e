package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Keeps crash and error logs in the app's files (one file per log, the newest MAX_LOGS kept) so
 * they can be attached to feedback; it also records uncaught exceptions before the process dies.
 */
public class CrashLogStore implements Thread.UncaughtExceptionHandler {

    /**
     * After each new log, the oldest files past this count are deleted. Every file in the
     * directory counts toward it.
     */
    private static final int MAX_LOGS = 10;

    /**
     * Null until init runs, and getCrashLogs then returns null.
     */
    private static CrashLogStore instance;

    private final File logDir;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private CrashLogStore(Context context) {
        logDir = new File(context.getFilesDir(), "crash_logs");
        // Captured before init replaces it, so a logged crash still reaches the handler installed
        // before.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Sets up the store and makes it the handler of uncaught exceptions.
     */
    public static synchronized void init(Context context) {
        instance = new CrashLogStore(context);
        Thread.setDefaultUncaughtExceptionHandler(instance);
    }

    public static CrashLogStore getInstance() {
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The log is written first, because the previous handler usually ends the process.
        handleException(ex, true);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * Writes the exception and its stack trace as a new log; fatal marks one that ends the process.
     */
    public synchronized void handleException(Throwable ex, boolean fatal) {
        // Synchronized, so logs from several threads are written and trimmed one at a time.
        StringWriter text = new StringWriter();
        PrintWriter writer = new PrintWriter(text);
        long now = System.currentTimeMillis();
        // The first line is "crash" or "error", then the local time as yyyy-MM-dd HH:mm:ss.
        // Locale.US keeps the digits ASCII.
        writer.println((fatal ? "crash " : "error ")
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(now)));
        ex.printStackTrace(writer);
        writer.flush();

        logDir.mkdirs();
        File file = new File(logDir, now + ".txt");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(text.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            // A failed write is only logged, and the trimming below still runs.
            AppLog.logErrorWithThrowable("CrashLogStore", "Cannot write " + file, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    AppLog.logException(e);
                }
            }
        }

        File[] files = sortedLogFiles();
        // The oldest are deleted first. For example, 13 files delete indexes 0 to 2 and keep the
        // newest 10.
        for (int i = 0; files != null && i < files.length - MAX_LOGS; i++) {
            files[i].delete();
        }
    }

    private File[] sortedLogFiles() {
        File[] files = logDir.listFiles();
        if (files != null) {
            // Names are millisecond timestamps, so name order is time order while they have equal
            // digit counts.
            Arrays.sort(files);
        }
        return files;
    }

    /**
     * The stored logs, oldest first, or null when there are none.
     */
    public static List<String> getCrashLogs() {
        File[] files = instance == null ? null : instance.sortedLogFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        List<String> logs = new ArrayList<String>();
        for (File file : files) {
            try {
                RandomAccessFile in = new RandomAccessFile(file, "r");
                byte[] data = new byte[(int) in.length()];
                in.readFully(data);
                in.close();
                logs.add(new String(data, "UTF-8"));
            } catch (IOException e) {
                // An unreadable file is skipped, so the result can be an empty list rather than
                // null.
                AppLog.logException(e);
            }
        }
        return logs;
    }
}
