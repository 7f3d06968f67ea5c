/*
 * Configures a Gradle build's settings: it names the root project "entrego", includes the
 * react-native-screens, app and react-native-svg projects, points the two library projects at
 * their android folders under node_modules, and applies the React Native native-modules settings
 * script. Every Groovy call goes through a call site whose index matches a slot in the name table
 * built by $createCallSiteArray_1. That table is cached in a static soft reference shared by all
 * instances.
 */
import groovy.lang.MetaClass;

import java.io.File;
import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.SettingsScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class settings_2ouu1w08x2n32124vnpavvhb1 extends SettingsScript implements ScriptOrigin {

    /**
     * Both constants are exposed only through the ScriptOrigin getters below.
     */
    private static final String originalClassName = "_BuildScript_";
    private static final String contentHash = "c3e9fb1e8a82736746f2c6710df96d22";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    public settings_2ouu1w08x2n32124vnpavvhb1() {
        super();
        // Builds or reuses the call-site cache up front so run() finds it ready.
        $getCallSiteArray();
    }

    public Object run() {
        try {
            return runBody();
        } catch (Throwable failure) {
            // Any Throwable, checked or not, is rethrown unchecked so run() needs no throws
            // clause.
            throw UncheckedException.throwAsUncheckedException(failure);
        }
    }

    private Object runBody() throws Throwable {
        CallSite[] sites = $getCallSiteArray();
        // sites[0] reads rootProject, and its name is then set to "entrego".
        ScriptBytecodeAdapter.setProperty("entrego", null, sites[0].callGroovyObjectGetProperty(this), "name");
        sites[1].callCurrent(this, ":react-native-screens");
        // project(':react-native-screens') only resolves after the include on the previous line.
        // Its projectDir becomes new File(rootProject.projectDir,
        // "../node_modules/react-native-screens/android").
        ScriptBytecodeAdapter.setProperty(sites[2].callConstructor(File.class, sites[3].callGetProperty(sites[4].callGroovyObjectGetProperty(this)), "../node_modules/react-native-screens/android"), null, sites[5].callCurrent(this, ":react-native-screens"), "projectDir");
        // Applies native_modules.gradle before the next line calls
        // applyNativeModulesSettingsGradle with this script's settings.
        sites[6].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]{"from", sites[7].callCurrent(this, "../node_modules/@react-native-community/cli-platform-android/native_modules.gradle")}));
        sites[8].callCurrent(this, sites[9].callGroovyObjectGetProperty(this));
        sites[10].callCurrent(this, ":app");
        sites[11].callCurrent(this, ":react-native-svg");
        // Same pattern as the screens project: include first, then set projectDir on the looked-up
        // project.
        Object svgDir = sites[12].callConstructor(File.class, sites[13].callGetProperty(sites[14].callGroovyObjectGetProperty(this)), "../node_modules/react-native-svg/android");
        ScriptBytecodeAdapter.setProperty(svgDir, null, sites[15].callCurrent(this, ":react-native-svg"), "projectDir");
        // The svg File is the script's result value.
        return svgDir;
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses take the generic metaclass path; only this exact class caches its ClassInfo
        // in the static field.
        if (this.getClass() != settings_2ouu1w08x2n32124vnpavvhb1.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo info = $staticClassInfo;
            if (info == null) {
                $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
            }

            return info.getMetaClass();
        }
    }

    private static void $createCallSiteArray_1(String[] names) {
        // Each names[i] is the method or property invoked through sites[i] in runBody. For
        // example, slot 12 holds the File constructor and slot 13 holds projectDir.
        names[0] = "rootProject";
        names[1] = "include";
        names[2] = "<$constructor$>";
        names[3] = "projectDir";
        names[4] = "rootProject";
        names[5] = "project";
        names[6] = "apply";
        names[7] = "file";
        names[8] = "applyNativeModulesSettingsGradle";
        names[9] = "settings";
        names[10] = "include";
        names[11] = "include";
        names[12] = "<$constructor$>";
        names[13] = "projectDir";
        names[14] = "rootProject";
        names[15] = "project";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The size must be at least the highest index used in runBody() plus one (15 + 1 = 16).
        String[] names = new String[16];
        $createCallSiteArray_1(names);
        return new CallSiteArray(settings_2ouu1w08x2n32124vnpavvhb1.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // The cached array is softly held and rebuilt once collected.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }

        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        // Gradle's instrumentation hooks are applied to the call sites before the array is cached.
        Instrumented.groovyCallSites(array);
        return array;
    }
}
