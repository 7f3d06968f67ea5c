/*
 * Checks applySettingsScript against a sample app folder. The settings are built once before all
 * tests and shared through a static field. Most tests read project names and directories from
 * those settings, while one test runs the method on an empty temporary folder to check that it
 * fails.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.resources.MissingResourceException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    static SettingsInternal settings;

    @BeforeAll
    static void applyToSample() {
        settings = Main.applySettingsScript(new File("sample/android"));
    }

    /**
     * Both sides are compared in canonical form, so the relative sample paths match however the
     * settings stored the directory.
     */
    static void assertProjectDir(String path, String dir) throws Exception {
        File expected = new File(dir).getCanonicalFile();
        assertEquals(expected, settings.project(path).getProjectDir().getCanonicalFile());
    }

    @Test
    void namesRootAndIncludesProjects() throws Exception {
        assertEquals("entrego", settings.getRootProject().getName());
        assertProjectDir(":app", "sample/android/app");
        assertProjectDir(":react-native-screens", "sample/node_modules/react-native-screens/android");
        assertProjectDir(":react-native-svg", "sample/node_modules/react-native-svg/android");
    }

    @Test
    void autolinksNativeModules() throws Exception {
        assertProjectDir(":react-native-safe-area-context",
                "sample/node_modules/react-native-safe-area-context/android");
    }

    @Test
    void failsWithoutNodeModules(@TempDir Path app) {
        File android = app.resolve("android").toFile();
        android.mkdirs();
        Exception failure = assertThrows(MissingResourceException.class, () -> Main.applySettingsScript(android));
        assertTrue(failure.getMessage().contains("native_modules.gradle"));
    }
}
