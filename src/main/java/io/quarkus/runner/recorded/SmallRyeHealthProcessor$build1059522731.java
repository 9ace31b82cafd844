/*
 * Registers the SmallRye health response provider class at startup. It reads the build-fixed
 * health mapping and builds a recorder with an empty RuntimeValue in place of runtime config. It
 * then loads the provider class by name and registers it. Any throwable, including the checked
 * ClassNotFoundException from Class.forName, is rethrown unchanged through rethrow$ rather than
 * wrapped.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class SmallRyeHealthProcessor$build1059522731 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeHealthProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        try {
            SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
            SmallRyeHealthBuildFixedConfig buildFixedConfig = config.getConfigMapping(SmallRyeHealthBuildFixedConfig.class, "quarkus.smallrye-health");
            SmallRyeHealthRecorder smallRyeHealthRecorder = new SmallRyeHealthRecorder(buildFixedConfig, new RuntimeValue());
            // The initialize flag is true, so the class's static initializers run when it loads.
            // Resolution goes through the current thread's context class loader, not this class's
            // own loader.
            Class responseProvider = Class.forName("io.smallrye.health.ResponseProvider", true, Thread.currentThread().getContextClassLoader());
            smallRyeHealthRecorder.registerHealthCheckResponseProvider(responseProvider);
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

    /**
     * T is erased, so the cast does nothing at runtime and a checked throwable escapes without
     * being declared. The RuntimeException return type only lets callers write "throw
     * rethrow$(t)"; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
