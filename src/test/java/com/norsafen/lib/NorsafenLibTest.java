/*
 * Tests startup the way the loader performs it. The test reads fabric.mod.json from the test
 * classpath and checks that its id equals NorsafenLib.MOD_ID. It then builds the first "main"
 * entry point by reflection and calls onInitialize. Finally it checks that the log output captured
 * during that call contains the initialization line.
 */
package com.norsafen.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ModInitializer;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.junit.jupiter.api.Test;

class NorsafenLibTest {

    @Test
    void loaderStartsTheEntryPointNamedInModJson() throws Exception {
        JsonObject mod;
        // If the file is missing, getResourceAsStream gives null and the InputStreamReader
        // constructor throws NullPointerException, so the test fails here rather than at an
        // assertion.
        try (Reader in = new InputStreamReader(
                getClass().getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(in).getAsJsonObject();
        }
        assertEquals(NorsafenLib.MOD_ID, mod.get("id").getAsString());
        String entryPoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();

        StringWriter log = new StringWriter();
        // The layout writes only each message and a newline into the StringWriter. The appender
        // must be started and attached to the root logger before onInitialize runs, or the line is
        // never captured.
        Appender appender = WriterAppender.newBuilder().setName("capture").setTarget(log)
                .setLayout(PatternLayout.newBuilder().withPattern("%m%n").build()).build();
        appender.start();
        // With the root at INFO, messages at INFO or above pass through to the capturing appender.
        Configurator.setRootLevel(Level.INFO);
        ((LoggerContext) LogManager.getContext(false)).getConfiguration().getRootLogger()
                .addAppender(appender, null, null);

        ((ModInitializer) Class.forName(entryPoint).getDeclaredConstructor().newInstance()).onInitialize();
        assertTrue(log.toString().contains("[Norsafen Lib] Initialized"));
    }
}
