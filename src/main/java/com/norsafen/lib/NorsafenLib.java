/*
 * Provides the library's initializer, which only logs one line when onInitialize runs.
 */
package com.norsafen.lib;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NorsafenLib implements ModInitializer {

    public static final String MOD_ID = "norsafen-lib";
    /**
     * The logger is named separately from MOD_ID.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("norsafen");

    @Override
    public void onInitialize() {
        LOGGER.info("[Norsafen Lib] Initialized");
    }
}
