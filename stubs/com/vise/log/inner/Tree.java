// Stand-in for ViseLog 1.1 (com.vise.xiaoyaoyou:viselog, cannot be had here): an output that
// ViseLog.plant adds.
package com.vise.log.inner;

public abstract class Tree {
    protected abstract void log(int type, String tag, String message);
}
