/*
 * Records this process's logcat output to a dated file on a background thread. getInstance lazily
 * builds one recorder, which picks a log directory and remembers the process id. startRecording
 * launches a LogcatReader that runs a logcat command and reads its output line by line. Lines
 * containing the process id are written, prefixed with the date, into Logcat-<date>.log.
 * stopRecording clears a running flag and drops the reader, so the next start creates a new
 * thread.
 */
package com.example.android.lib_common.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogcatRecorder {
    public static final boolean DEBUG_ENABLED = true;
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;

    /**
     * Only the first context passed to getInstance is used; later calls return this object and
     * ignore their argument.
     */
    private static LogcatRecorder instance;
    private int processId;
    /**
     * Null when not recording; stopRecording nulls it so startRecording builds a new thread, since
     * a Java Thread cannot be started twice.
     */
    private LogcatReader logcatReader = null;

    public static final String LOG_SWITCH_KEY = "logSwitch";

    //设置日志文件存放文件夹路径
    private static String logDirectory;
    //设置日志文件路径
    private String logFilePath;

    /**
     * Reflects the file opened by the most recent LogcatReader; null until a reader is created or
     * setLogFilePath is called.
     */
    public String getLogFilePath() {
        return logFilePath;
    }

    public void setLogFilePath(String logFilePath) {
        this.logFilePath = logFilePath;
    }

    /**
     * 初始化日志文件
     */
    public void initLogDirectory(Context context) {
        // Uses the external storage root when it is mounted and falls back to the app's private
        // files directory otherwise, so recording still has somewhere to write.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            logDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "MyAPPLog";
        } else {
            // 创建文件夹存放文件
            logDirectory = context.getFilesDir().getAbsolutePath() + File.separator + "VSLink";
        }
        Log.d("TAG", logDirectory);
        File file = new File(logDirectory);
        if (!file.exists()) { // 判断文件是否存在，不存在就直接创建
            file.mkdirs();
        }
    }

    /**
     * 获取实例
     *
     * @param context
     * @return
     */
    public static LogcatRecorder getInstance(Context context) {
        if (null == instance)
            instance = new LogcatRecorder(context);
        return instance;
    }

    /**
     * 私有构造方法
     *
     * @param context
     */
    private LogcatRecorder(Context context) {
        // 设置log文件路径
        initLogDirectory(context);
        // The pid becomes the reader's filter string, tying captured lines to this process.
        processId = android.os.Process.myPid();
    }

    /**
     * 开始记录日志
     */
    public void startRecording() {
        if (null == logcatReader || !logcatReader.running) {
            if (null == logcatReader) {
                logcatReader = new LogcatReader(String.valueOf(processId), logDirectory);
            }
            logcatReader.start();
        }

    }

    /**
     * 停止记录日志
     */
    public void stopRecording() {
        if (null != logcatReader) {
            // Only sets the flag; the thread notices it after its blocking readLine returns, so
            // lines may still be written after this method returns.
            logcatReader.stopRunning();
            logcatReader = null;
        }
    }

    /**
     * 获取日期字符串
     *
     * @return
     */
    public static String getDateString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取日期和时间字符串
     *
     * @return
     */
    public static String getDateTimeString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Logcat读取线程
     *
     */
    private class LogcatReader extends Thread {
        private String filterTag; // 过滤标签
        private Process logcatProcess; // logcat进程
        private BufferedReader outputReader = null;
        private boolean running = true;
        String logcatCommand = null;
        private FileOutputStream outputStream = null; // 输出流

        /**
         * 读取线程构造方法
         *
         * @param filterTag
         */
        public LogcatReader(String filterTag, String path) {
            this.filterTag = filterTag;
            try {
                // Writes the outer recorder's logFilePath. FileOutputStream without append
                // truncates, so restarting on the same day overwrites that day's earlier capture.
                logFilePath = new File(path, "Logcat-" + getDateString() + ".log").getPath();
                outputStream = new FileOutputStream(logFilePath);
            } catch (FileNotFoundException e) {
                // On failure outputStream stays null; run still reads logcat but skips every line.
                e.printStackTrace();
            }
            logcatCommand = "logcat  | grep \"(" + this.filterTag + ")\"";
        }

        /**
         * 停止读取
         */
        public void stopRunning() {
            running = false;
        }

        /**
         * 开始读取
         */
        @Override
        public void run() {
            try {
                logcatProcess = Runtime.getRuntime().exec(logcatCommand);
                outputReader = new BufferedReader(new InputStreamReader(
                        logcatProcess.getInputStream()), 1024);
                String line = null;
                // running is checked before each blocking readLine and again after it, so a stop
                // that arrives while waiting takes effect as soon as the next line comes in.
                while (running && (line = outputReader.readLine()) != null) {
                    if (!running) { // 停止读取
                        break;
                    }
                    if (line.length() == 0 || outputStream == null) { // 空行或输出流不可用
                        continue;
                    }
                    // Plain substring match on the pid digits, so with pid 123 a line containing
                    // 1234 elsewhere is also written.
                    if (line.contains(filterTag)) { // 包含过滤标签
                        // Each line gets only the yyyy-MM-dd date as prefix and is written
                        // straight to the unbuffered stream.
                        outputStream.write((getDateString() + "  " + line + "\n").getBytes());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Cleanup runs after a normal end, a stop or an IOException: the logcat process is
                // destroyed and both streams are closed.
                if (logcatProcess != null) {
                    logcatProcess.destroy(); // 销毁logcat进程
                    logcatProcess = null;
                }
                if (outputReader != null) { // 关闭日志读取流
                    try {
                        outputReader.close();
                        outputReader = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    outputStream = null;
                }
            }
        }
    }
}
