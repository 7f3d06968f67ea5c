/*
 * Runs an Android folder's settings script against Gradle objects built without a real build, then
 * prints the project layout that results. main passes the folder given as the first argument to
 * applySettingsScript. That method borrows the service registry of a throwaway ProjectBuilder
 * project and uses it to build a Settings object rooted at the folder. It then initializes the
 * script with that Settings, runs it, and returns the Settings for printing.
 */
import java.io.File;
import java.io.IOException;

import org.gradle.api.Project;
import org.gradle.api.initialization.ProjectDescriptor;
import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.file.FileResolver;
import org.gradle.api.internal.initialization.ClassLoaderScope;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.internal.properties.GradleProperties;
import org.gradle.groovy.scripts.ScriptSource;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.SettingsFactory;
import org.gradle.internal.instantiation.InstantiatorFactory;
import org.gradle.internal.resource.UriTextResource;
import org.gradle.internal.service.DefaultServiceRegistry;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.internal.service.scopes.SettingsScopeServices;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Does Gradle's part for the compiled settings script: creates the build's Settings for an app's
 * android folder, hands them to the script and runs it.
 */
public class Main {

    /**
     * Prints the root project's name, then one line for each registered project with its Gradle
     * path and canonical directory; args[0] is required, so running with no arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws IOException {
        SettingsInternal settings = applySettingsScript(new File(args[0]));
        System.out.println(settings.getRootProject().getName());
        for (ProjectDescriptor project : settings.getProjectRegistry().getAllProjects()) {
            System.out.println(project.getPath() + " " + project.getProjectDir().getCanonicalPath());
        }
        // Gradle's thread pools keep the JVM alive.
        System.exit(0);
    }

    public static SettingsInternal applySettingsScript(File androidFolder) {
        // Gradle hands the settings an absolute root directory.
        File androidDir = androidFolder.getAbsoluteFile();
        // The throwaway project is used only to reach its Gradle instance, whose services supply
        // the resolver, factories, properties and start parameter used below.
        Project project = ProjectBuilder.builder().build();
        GradleInternal gradle = ((ProjectInternal) project).getGradle();
        ServiceRegistry services = gradle.getServices();

        // The source names settings.gradle inside the absolute folder, resolved through Gradle's
        // file resolver, and the same source object is given both to the settings and to the
        // script.
        ScriptSource source = new TextResourceScriptSource(new UriTextResource("settings file",
                new File(androidDir, "settings.gradle"), services.get(FileResolver.class)));
        // The lambda gives the created settings its own settings-scoped services, layered over the
        // borrowed registry.
        SettingsFactory factory = new SettingsFactory(
                services.get(InstantiatorFactory.class).decorateLenient(services),
                target -> new SettingsScopeServices(services, (SettingsInternal) target),
                services.get(ScriptHandlerFactory.class));
        SettingsInternal settings = factory.createSettings(gradle, androidDir, source,
                services.get(GradleProperties.class), gradle.getStartParameter(), gradle.getClassLoaderScope());

        // The script's registry layers over the settings' services and adds the settings' class
        // loader scope, so ClassLoaderScope lookups made through it resolve to that scope.
        DefaultServiceRegistry scriptServices = new DefaultServiceRegistry(settings.getServices());
        scriptServices.add(ClassLoaderScope.class, settings.getClassLoaderScope());
        settings_2ouu1w08x2n32124vnpavvhb1 script = new settings_2ouu1w08x2n32124vnpavvhb1();
        script.setScriptSource(source);
        // init must come before run so the script has its target and services; exceptions from
        // run, such as a MissingResourceException, reach the caller.
        script.init(settings, scriptServices);
        script.run();
        return settings;
    }
}
