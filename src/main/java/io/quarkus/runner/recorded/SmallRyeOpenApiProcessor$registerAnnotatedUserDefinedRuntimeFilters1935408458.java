/*
 * Creates the set of user-defined OpenAPI runtime filters from a single filter class name and
 * stores it under proxykey130. The static synthetic-bean task reads that key and wraps it into a
 * bean creation function, so this task has to run first. Unlike the other OpenAPI tasks, it reads
 * no config mappings.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SmallRyeOpenApiProcessor$registerAnnotatedUserDefinedRuntimeFilters1935408458 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkusStartupContext) {
        $quarkusStartupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.registerAnnotatedUserDefinedRuntimeFilters");
        deploy_0($quarkusStartupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkusStartupContext, java.lang.Object[] $quarkus$$args) {
        // the recorder is only used for filter creation here, so its config values stay empty
        RuntimeValue runtimeValue$k1 = new RuntimeValue();
        RuntimeValue runtimeValue$k2 = new RuntimeValue();
        OpenApiRecorder openApiRecorder$o0 = new OpenApiRecorder(runtimeValue$k1, runtimeValue$k2);
        // Capacity 1 matches the one class name added; the list carries class names as strings,
        // not filter instances.
        ArrayList collection$o1 = new ArrayList(1);
        ((Collection) collection$o1).add("org.keycloak.quarkus.runtime.oas.OASModelFilter");
        $quarkusStartupContext.putValue("proxykey130", openApiRecorder$o0.createUserDefinedRuntimeFilters((List) collection$o1));
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
