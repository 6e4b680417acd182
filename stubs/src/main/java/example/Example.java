package example;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norsafen.lib.container.ScrollablePanel;
import com.norsafen.lib.container.SectionCard;
import com.norsafen.lib.container.VerticalTabBar;
import com.norsafen.lib.layout.EntryRow;
import com.norsafen.lib.layout.Spacing;
import com.norsafen.lib.logging.LogLevelHelper;
import com.norsafen.lib.widget.EnumCycleWidget;
import com.norsafen.lib.widget.IntStepperWidget;
import com.norsafen.lib.widget.SliderWidget;
import com.norsafen.lib.widget.ToggleWidget;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_339;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * The README's example, not part of the mod: it plays the loader's part (fabric.mod.json to the
 * entry point) and a dependant mod's settings screen built from the library, sends that screen
 * input through the game's calls, and saves one frame as a PNG.
 */
public final class Example {

    enum Quality { LOW, MEDIUM, HIGH }

    private static final int SCREEN_WIDTH = 400;
    private static final int SCREEN_HEIGHT = 182;
    /** Two pixels short of the 168 pixels of content, so a wheel step scrolls and clamps. */
    private static final int PANEL_HEIGHT = 166;

    private Example() {}

    public static void main(String[] args) throws Exception {
        // The game logs at INFO.
        Configurator.setRootLevel(Level.INFO);

        // The loader's part: the entry point named in fabric.mod.json.
        JsonObject mod;
        try (Reader in = new InputStreamReader(
                Example.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(in).getAsJsonObject();
        }
        String entryPoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(entryPoint).getDeclaredConstructor().newInstance()).onInitialize();

        // A dependant mod's settings screen.
        ToggleWidget debug = new ToggleWidget(0, 0, Spacing.TOGGLE_WIDTH, Spacing.TOGGLE_HEIGHT,
                false, LogLevelHelper::setDebugEnabled);
        EnumCycleWidget<Quality> quality = new EnumCycleWidget<>(0, 0, Spacing.CYCLE_WIDTH,
                Spacing.CYCLE_HEIGHT, Quality.class, Quality.MEDIUM, q -> {});
        IntStepperWidget count = new IntStepperWidget(0, 0, Spacing.STEPPER_WIDTH,
                Spacing.STEPPER_HEIGHT, 0, 10, 3, v -> {});
        SliderWidget volume = new SliderWidget(0, 0, Spacing.SLIDER_WIDTH, Spacing.SLIDER_HEIGHT,
                0, 100, 50, 50, v -> {});
        ToggleWidget verbose = new ToggleWidget(0, 0, Spacing.TOGGLE_WIDTH, Spacing.TOGGLE_HEIGHT,
                false, v -> {});

        EntryRow verboseRow = new EntryRow("Verbose details", verbose,
                () -> !verbose.getValue(), () -> verbose.setValue(false));
        verboseRow.setEnabledCondition(debug::getValue);
        SectionCard general = new SectionCard("General")
                .addEntry(new EntryRow("Debug logging", debug,
                        () -> !debug.getValue(), () -> debug.setValue(false)))
                .addEntry(new EntryRow("Quality", quality,
                        () -> quality.getCurrentValue() == Quality.MEDIUM, () -> quality.setValue(Quality.MEDIUM)))
                .addEntry(new EntryRow("Count", count,
                        () -> count.getValue() == 3, () -> count.setValue(3)));
        SectionCard advanced = new SectionCard("Advanced")
                .addEntry(new EntryRow("Volume", "Master volume in percent", volume,
                        () -> volume.getValue() == volume.getDefaultValue(),
                        () -> volume.setValue(volume.getDefaultValue())))
                .addEntry(verboseRow);

        VerticalTabBar tabs = new VerticalTabBar(8, 8, Spacing.TAB_WIDTH, PANEL_HEIGHT,
                i -> System.out.println("Tab changed to " + i));
        tabs.addTab(new class_1799(), "General").addTab(new class_1799(), "Advanced");
        ScrollablePanel panel = new ScrollablePanel(8 + Spacing.TAB_WIDTH + Spacing.REGION_GAP, 8,
                SCREEN_WIDTH - Spacing.TAB_WIDTH - 20, PANEL_HEIGHT);
        panel.addSection(general).addSection(advanced);
        panel.layoutContent();

        // Input, as the game sends it to the screen's elements.
        click(panel, debug, debug.method_25368() / 2);
        System.out.println("Debug logging: " + debug.getValue());
        click(panel, count, count.method_25368() - 4);
        System.out.println("Count: " + count.getValue());
        click(panel, quality, quality.method_25368() / 2);
        System.out.println("Quality: " + quality.getCurrentValue());
        click(panel, volume, 21);
        System.out.println("Volume: " + volume.getValue());
        panel.method_25401(panel.method_46426() + 10, panel.method_46427() + 10, -1);
        System.out.println("Panel scroll offset: " + panel.getScrollOffset());
        tabs.method_25402(tabs.method_46426() + 10, tabs.method_46427() + 34 + 10, 0);
        System.out.println("Active tab: " + tabs.getActiveIndex());

        // One frame, the mouse away from every element.
        BufferedImage image = new BufferedImage(SCREEN_WIDTH, SCREEN_HEIGHT, BufferedImage.TYPE_INT_ARGB);
        class_332 context = new class_332(image);
        context.method_25294(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, 0xFF202020);
        tabs.method_25394(context, -1, -1, 0);
        panel.method_25394(context, -1, -1, 0);
        File out = new File(args.length > 0 ? args[0] : "target/example.png");
        out.getAbsoluteFile().getParentFile().mkdirs();
        ImageIO.write(image, "png", out);
        System.out.println("Frame written to " + out.getPath());
    }

    /** A left click and its release at dx into a widget laid out in the panel's content space. */
    private static void click(ScrollablePanel panel, class_339 widget, int dx) {
        double x = widget.method_46426() + dx;
        double y = widget.method_46427() + widget.method_25364() / 2
                + panel.method_46427() - panel.getScrollOffset();
        panel.method_25402(x, y, 0);
        panel.method_25406(x, y, 0);
    }
}
