/*
 * Initialises logging at runtime from three config mappings and from values that other startup
 * tasks stored. A LoggingSetupRecorder is built from the build-time log config, the runtime log
 * config and the console config, and DiscoveredLogComponents gets three named filter classes.
 * Console, file, syslog and socket formatters are read from proxykey1077, 1079, 1078 and 1076, and
 * the banner supplier from proxykey1084. initializeLogging's result is stored under proxykey96.
 * The tasks that write those keys have to run before this one for their values to be passed.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.microprofile.config.ConfigProvider;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1072790680 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        LogBuildTimeConfig logBuildTimeConfig = config.getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        LogRuntimeConfig logRuntimeConfig = config.getConfigMapping(LogRuntimeConfig.class, "quarkus.log");
        ConsoleRuntimeConfig consoleRuntimeConfig = config.getConfigMapping(ConsoleRuntimeConfig.class, "quarkus.console");
        // The runtime log and console mappings are wrapped in RuntimeValue, while the build-time
        // mapping is passed directly.
        LoggingSetupRecorder loggingSetupRecorder = new LoggingSetupRecorder(logBuildTimeConfig, new RuntimeValue(logRuntimeConfig),
                new RuntimeValue(consoleRuntimeConfig));
        DiscoveredLogComponents discoveredLogComponents = new DiscoveredLogComponents();
        // Filter names map to fully qualified class names given as strings, so no filter class is
        // loaded here.
        Map nameToFilterClass = new HashMap();
        nameToFilterClass.put("keycloak-filter-console", "org.keycloak.quarkus.runtime.logging.KeycloakLogFilter$KeycloakConsoleLogFilter");
        nameToFilterClass.put("keycloak-filter-file", "org.keycloak.quarkus.runtime.logging.KeycloakLogFilter$KeycloakFileLogFilter");
        nameToFilterClass.put("keycloak-filter-syslog", "org.keycloak.quarkus.runtime.logging.KeycloakLogFilter$KeycloakSyslogLogFilter");
        discoveredLogComponents.setNameToFilterClass(nameToFilterClass);
        // No category minimum levels and no additional handlers are supplied, so these collections
        // are handed over empty.
        Map categoryDefaultMinLevels = new LinkedHashMap();
        List additionalHandlers = new ArrayList();
        List additionalNamedHandlers = new ArrayList();
        // Each formatter list holds exactly one element, whatever getValue returns for that list's
        // key.
        List consoleFormatters = new ArrayList(1);
        consoleFormatters.add(context.getValue("proxykey1077"));
        List fileFormatters = new ArrayList(1);
        fileFormatters.add(context.getValue("proxykey1079"));
        List syslogFormatters = new ArrayList(1);
        syslogFormatters.add(context.getValue("proxykey1078"));
        List socketFormatters = new ArrayList(1);
        socketFormatters.add(context.getValue("proxykey1076"));
        // A value of another type under proxykey1084 fails at this cast with ClassCastException.
        RuntimeValue bannerSupplier = (RuntimeValue) context.getValue("proxykey1084");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        // The launch mode is fixed to NORMAL and is not read from config. The literal false, null
        // and true fill the recorder's parameters by position, in the order the recorder declares
        // them.
        context.putValue("proxykey96", loggingSetupRecorder.initializeLogging(discoveredLogComponents, categoryDefaultMinLevels, false, null,
                additionalHandlers, additionalNamedHandlers, consoleFormatters, fileFormatters, syslogFormatters, socketFormatters,
                bannerSupplier, launchMode, true));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
