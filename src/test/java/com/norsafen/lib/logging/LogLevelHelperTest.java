/*
 * Checks that LogLevelHelper.setDebugEnabled switches the "norsafen" logger, read through SLF4J,
 * on and off for DEBUG. The log4j root level must keep the value the test set.
 */
package com.norsafen.lib.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.config.Configurator;
import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class LogLevelHelperTest {

    @Test
    void switchesTheNorsafenLoggerAndLeavesTheRootAlone() {
        // A root level that is neither DEBUG nor INFO shows whether the switch touched it.
        Configurator.setRootLevel(Level.WARN);
        Logger logger = LoggerFactory.getLogger("norsafen");

        LogLevelHelper.setDebugEnabled(true);
        assertTrue(logger.isDebugEnabled());
        LogLevelHelper.setDebugEnabled(false);
        // After disabling, DEBUG is off but INFO is still on, so the logger fell back to INFO
        // rather than to the root's WARN.
        assertFalse(logger.isDebugEnabled());
        assertTrue(logger.isInfoEnabled());
        assertEquals(Level.WARN, LogManager.getRootLogger().getLevel());
    }
}
