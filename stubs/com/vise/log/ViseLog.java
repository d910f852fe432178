// Stand-in for ViseLog 1.1 (com.vise.xiaoyaoyou:viselog, cannot be had here): its configuration
// and the trees (outputs) planted into it; the code only sets these up.
package com.vise.log;

import com.vise.log.config.LogConfig;
import com.vise.log.config.LogConfigImpl;
import com.vise.log.inner.Tree;

import java.util.ArrayList;
import java.util.List;

public final class ViseLog {
    private static final List<Tree> trees = new ArrayList<>();

    private ViseLog() {
    }

    public static LogConfig getLogConfig() {
        return LogConfigImpl.getInstance();
    }

    public static synchronized void plant(Tree tree) {
        trees.add(tree);
    }
}
