/*
 * Registers the static synthetic beans. It wraps two suppliers from earlier tasks, proxykey103 and
 * the user-defined OpenAPI filters at proxykey130, into creation functions. It then maps four bean
 * identifiers to those functions and to two values stored by other tasks, and passes the map to
 * initStaticSupplierBeans. The tasks that produce these keys must already have run.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkusStartupContext) {
        $quarkusStartupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0($quarkusStartupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkusStartupContext, java.lang.Object[] $quarkus$$args) {
        ArcRecorder arcRecorder$o0 = new ArcRecorder();
        $quarkusStartupContext.putValue("proxykey147", arcRecorder$o0.createFunction((Supplier) $quarkusStartupContext.getValue("proxykey103")));
        $quarkusStartupContext.putValue("proxykey148", arcRecorder$o0.createFunction((Supplier) $quarkusStartupContext.getValue("proxykey130")));
        // proxykey148, the wrapped filter set, backs the UserDefinedRuntimeFilters bean, while
        // proxykey139 and proxykey140 are used as stored, without wrapping.
        HashMap rawStaticBeans$o0 = new HashMap<>();
        ((Map) rawStaticBeans$o0).put("io_quarkus_smallrye_openapi_runtime_OpenApiRecorder$UserDefinedRuntimeFilters_f0aaf7440fd9d6194f5d91cce73ed2109e194e94", $quarkusStartupContext.getValue("proxykey148"));
        ((Map) rawStaticBeans$o0).put("jakarta_validation_Validator_cc4ad66a17b1613cb2f3c90cebaea03765ed7c62", $quarkusStartupContext.getValue("proxykey140"));
        ((Map) rawStaticBeans$o0).put("org_hibernate_validator_HibernateValidatorFactory_0a13438860acd148012034c1912c5ef4d51b8873", $quarkusStartupContext.getValue("proxykey139"));
        ((Map) rawStaticBeans$o0).put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", $quarkusStartupContext.getValue("proxykey147"));
        // The second map stays empty; it is passed only because initStaticSupplierBeans takes two
        // maps.
        HashMap rawOtherBeans$o1 = new HashMap<>();
        arcRecorder$o0.initStaticSupplierBeans((Map) rawStaticBeans$o0, (Map) rawOtherBeans$o1);
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
