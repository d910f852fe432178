// Stand-in for the renamed Orhanobut Logger 2.x (com.thirdparty.logger, cannot be had here): the
// static front of one LoggerPrinter; nothing is logged until an adapter is added.
package com.thirdparty.logger;

public final class Logger {
    private static final LoggerPrinter printer = new LoggerPrinter();

    private Logger() {
    }

    public static void addLogAdapter(LogAdapter adapter) {
        printer.addAdapter(adapter);
    }

    /** The printer, with the tag for the next line only. */
    public static Printer t(String tag) {
        return printer.t(tag);
    }
}
