// Stand-in for ViseLog 1.1 (com.vise.xiaoyaoyou:viselog, cannot be had here): holds whether logging
// is on and whether lines get borders.
package com.vise.log.config;

public class LogConfigImpl implements LogConfig {
    private static final LogConfigImpl instance = new LogConfigImpl();

    private boolean enable = true;
    private boolean showBorder = true;

    private LogConfigImpl() {
    }

    public static LogConfigImpl getInstance() {
        return instance;
    }

    @Override
    public LogConfig configAllowLog(boolean allowLog) {
        this.enable = allowLog;
        return this;
    }

    @Override
    public LogConfig configShowBorders(boolean showBorder) {
        this.showBorder = showBorder;
        return this;
    }
}
