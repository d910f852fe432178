/*
 * Catches exceptions that no thread handled, writes a crash report file into the app's private
 * files directory and ends the process. init must run first: it keeps the context and the previous
 * default handler, then installs this one. For a throwable with a message, it shows a toast on a
 * new looper thread and records the app version and every Build field into a shared Properties. It
 * saves these with the stack trace as a .cr file, waits a second and kills the process. A
 * throwable with no message goes to the previous handler when there is one. sendCrashReports later
 * walks the saved .cr files in name order, builds a request map for each file and deletes it.
 */
package com.example.android.lib_common.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.format.Time;
import android.view.Gravity;
import android.widget.Toast;

import com.example.android.lib_common.utils.FileUtils;
import com.example.android.lib_common.utils.LogHelper;
import com.example.android.lib_common.widget.DeviceUtils;
import com.example.android.lib_common.widget.ToastCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final boolean ENABLED = true;
    public static final String INSTANCE_TAG_PLACEHOLDER = "TAG";

    private static final String VERSION_NAME_KEY = "versionName";
    private static final String VERSION_CODE_KEY = "versionCode";
    private static final String STACK_TRACE_KEY = "STACK_TRACE";
    private static final String CRASH_FILE_SUFFIX = ".cr";

    /**
     * Created lazily in getInstance, without locking.
     */
    private static CrashHandler instance;

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Shared by every crash handled in this process; a key stays from an earlier collection unless
     * it is written again.
     */
    private Properties properties = new Properties();
    /**
     * Used only in the log line of sendReports.
     */
    int crashCount = 0;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // The previous handler is kept so that a crash this class does not report can be passed
        // on.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
        // A throwable that was not reported goes to the previous handler. Everything else ends in
        // killProcess below, and so does any throwable when there is no previous handler.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
            ex.printStackTrace();
        } else {
            try {
                // The one-second pause gives the toast thread time to show the message before the
                // process is killed.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                LogHelper.error(INSTANCE_TAG_PLACEHOLDER,
                        "Error : ", e);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private boolean handleException(Throwable ex) {
        // A null throwable is logged and treated as handled, so the process is still killed.
        if (ex == null) {
            LogHelper.warn(INSTANCE_TAG_PLACEHOLDER, "handleException --- ex==null");
            return true;
        }
        final String msg = ex.getLocalizedMessage();
        // No file is written for a throwable with no message; returning false lets
        // uncaughtException pass it on.
        if (msg == null) {
            return false;
        }

        // A Toast needs a Looper on its thread, so this new thread prepares one and then loops so
        // the toast can be shown.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast toast = ToastCompat.makeText(context, "程序出错，即将退出", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                Looper.loop();
            }
        }.start();
        // Version and device data must go into properties before saveCrashInfo stores them.
        collectCrashInfo(context);
        saveCrashInfo(ex);
        return true;
    }

    public void sendCrashReports() {
        sendReports(context);
    }

    private void sendReports(Context context) {
        // The post-increment logs the number of earlier calls, starting at 0.
        LogHelper.error("发送错误报告count=" + (crashCount++));
        // Only names ending in .cr are listed, the suffix that saveCrashInfo gives its files.
        String[] crFiles = listCrashFiles(context);
        LogHelper.error("crFiles=" + crFiles.length);
        if (crFiles.length > 0) {
            // The files are sent in ascending name order.
            TreeSet<String> sortedFiles = new TreeSet<String>();
            sortedFiles.addAll(Arrays.asList(crFiles));

            for (String fileName : sortedFiles) {
                File cr = new File(context.getFilesDir(), fileName);
                sendReport(cr);
                // Each file is deleted straight after sendReport returns, so a report is handled
                // at most once.
                cr.delete();
            }
        }
    }

    private void sendReport(File cr) {
        Map<String, String> bodyParam = new HashMap<String, String>();
        String content = FileUtils.readFile(cr, "UTF-8");
        // The regex matches a single backslash, so every escape that Properties.store wrote, such
        // as \n, becomes a slash.
        content = content.replaceAll("\\\\", "/");
        bodyParam.put("content", content);
        bodyParam.put("phoneOs", DeviceUtils.getManufacturer());
        bodyParam.put("phoneType", DeviceUtils.getModel());
        bodyParam.put("type", "0");
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "not set" : pi.versionName;
                bodyParam.put("appVersion", versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.error(INSTANCE_TAG_PLACEHOLDER,
                    "Error while collect package info", e);
        }
    }

    private String[] listCrashFiles(Context context) {
        return context.getFilesDir().list(
                new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        return name.endsWith(CRASH_FILE_SUFFIX);
                    }
                }
        );
    }

    private String saveCrashInfo(Throwable ex) {
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        ex.printStackTrace(printWriter);
        // Each cause in the chain is also printed as a full trace of its own after the top-level
        // trace.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        final String stacktrace = result.toString();
        printWriter.close();
        // Properties rejects null values, which is safe here because handleException only calls
        // this for a non-null message.
        properties.put("EXEPTION", ex.getLocalizedMessage());
        properties.put(STACK_TRACE_KEY, stacktrace);

        try {
            // The time stamp is taken in the GMT+8 zone.
            Time t = new Time("GMT+8");
            t.setToNow(); // 取得系统时间。
            // Fields are packed as decimal digits, with Time.month counted from 0. For example,
            // 14:05:09 gives time 140509, while 9:05:09 gives the five-digit 90509.
            int date = t.year * 10000 + t.month * 100 + t.monthDay;
            int time = t.hour * 10000 + t.minute * 100 + t.second;
            String filename = "crash-" + date + "-" + time + CRASH_FILE_SUFFIX;
            // MODE_PRIVATE overwrites a file of the same name, so two crashes in the same second
            // leave only the later report.
            FileOutputStream trace = context.openFileOutput(filename, Context.MODE_PRIVATE);
            try {
                properties.store(trace, "");
                trace.flush();
            } finally {
                trace.close();
            }
            return filename;
        } catch (Exception e) {
            LogHelper.error(INSTANCE_TAG_PLACEHOLDER,
                    "an error occured while writing report file...", e);
        }
        return null;
    }

    /**
     * Only fills properties; nothing is written until saveCrashInfo stores them.
     */
    public void collectCrashInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "not set" : pi.versionName;
                String versionCode = pi.versionCode + "";
                properties.put(VERSION_NAME_KEY, versionName);
                properties.put(VERSION_CODE_KEY, versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.error(INSTANCE_TAG_PLACEHOLDER,
                    "Error while collect package info", e);
        }

        // Reads every field declared on Build by reflection; a field whose read throws is logged
        // and skipped, and the rest are still collected.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                properties.put(field.getName(), "" + field.get(null));
                LogHelper.debug(INSTANCE_TAG_PLACEHOLDER,
                        field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                LogHelper.error(INSTANCE_TAG_PLACEHOLDER,
                        "Error while collect crash info", e);
            }
        }
    }
}
