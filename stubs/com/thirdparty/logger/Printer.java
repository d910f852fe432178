// Stand-in for the renamed Orhanobut Logger 2.x (com.thirdparty.logger, cannot be had here): the
// logging calls of Logger.t(tag).
package com.thirdparty.logger;

public interface Printer {
    void d(Object object);

    void e(String message, Object... args);

    void w(String message, Object... args);

    void i(String message, Object... args);

    void v(String message, Object... args);
}
