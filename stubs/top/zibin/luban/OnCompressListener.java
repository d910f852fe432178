// Stand-in for Luban 1.1 (top.zibin:Luban, cannot be had here): the callbacks of one compression
// run, on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    /** Called once per input, with the compressed copy or the input itself when it was small enough. */
    void onSuccess(File file);

    void onError(Throwable e);
}
