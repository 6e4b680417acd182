/*
 * Changes the level of the "norsafen" log4j logger while the program runs, and reports the result
 * through an SLF4J logger of the same name.
 */
package com.norsafen.lib.logging;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogLevelHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger("norsafen");
    private static final String LOGGER_NAME = "norsafen";

    private LogLevelHelper() {}

    /**
     * This switches the "norsafen" logger between DEBUG and INFO at runtime; any failure is
     * logged and swallowed.
     */
    public static void setDebugEnabled(boolean enabled) {
        try {
            Level level = enabled ? Level.DEBUG : Level.INFO;
            LoggerContext ctx = (LoggerContext) LogManager.getContext(false);
            LoggerConfig loggerConfig = ctx.getConfiguration().getLoggerConfig(LOGGER_NAME);
            // getLoggerConfig falls back to the nearest ancestor configuration when no exact match
            // exists. A name mismatch therefore means a dedicated config must be added rather than
            // changing the parent's level. The new config is additive, so its events still reach
            // the parent's appenders.
            if (!loggerConfig.getName().equals(LOGGER_NAME)) {
                loggerConfig = new LoggerConfig(LOGGER_NAME, level, true);
                ctx.getConfiguration().addLogger(LOGGER_NAME, loggerConfig);
            } else {
                loggerConfig.setLevel(level);
            }
            // Loggers pick up configuration changes only after updateLoggers is called.
            ctx.updateLoggers();
            LOGGER.info("[norsafen] Log level set to {}", level);
        } catch (Exception e) {
            LOGGER.warn("[norsafen] Failed to set log level dynamically: {}", e.getMessage());
        }
    }
}
