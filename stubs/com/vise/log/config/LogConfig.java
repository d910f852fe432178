// Stand-in for ViseLog 1.1 (com.vise.xiaoyaoyou:viselog, cannot be had here): the switches of
// ViseLog.getLogConfig().
package com.vise.log.config;

public interface LogConfig {
    LogConfig configAllowLog(boolean allowLog);

    LogConfig configShowBorders(boolean showBorder);
}
