/*
 * Turns values produced by earlier startup tasks into bean creation functions and hands them to
 * ArcRecorder to back runtime synthetic beans. Each source value is read from the shared startup
 * context, wrapped by createFunction, and stored back under a new key from proxykey150 to
 * proxykey164. Two maps keyed by bean identifiers then collect these functions plus values stored
 * by other tasks, and initRuntimeSupplierBeans receives both. Every key read here must already be
 * filled, so the tasks producing them, such as the thread pool and OpenAPI security filter tasks,
 * have to run before this one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext $quarkusStartupContext) {
        $quarkusStartupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // deploy_0 receives an empty array; all of its inputs come from the startup context
        // instead.
        deploy_0($quarkusStartupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext $quarkusStartupContext, java.lang.Object[] $quarkus$$args) {
        // One recorder instance serves every createFunction call and the final
        // initRuntimeSupplierBeans call.
        ArcRecorder arcRecorder$o0 = new ArcRecorder();
        // wrap each recorded value into a bean creation function and store it for the maps below
        $quarkusStartupContext.putValue("proxykey150", arcRecorder$o0.createFunction((Supplier) $quarkusStartupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
        $quarkusStartupContext.putValue("proxykey151", arcRecorder$o0.createFunction((Supplier) $quarkusStartupContext.getValue("proxykey41")));
        // Sources are either Supplier or RuntimeValue, and the cast picks the matching
        // createFunction overload; if the stored value has the other type, the cast fails at
        // startup.
        $quarkusStartupContext.putValue("proxykey152", arcRecorder$o0.createFunction((RuntimeValue) $quarkusStartupContext.getValue("proxykey43")));
        $quarkusStartupContext.putValue("proxykey153", arcRecorder$o0.createFunction((Supplier) $quarkusStartupContext.getValue("proxykey54")));
        $quarkusStartupContext.putValue("proxykey154", arcRecorder$o0.createFunction((Supplier) $quarkusStartupContext.getValue("proxykey64")));
        // proxykey76, the executor from the thread pool task, is passed uncast, so the
        // createFunction overload that accepts Object is chosen.
        $quarkusStartupContext.putValue("proxykey155", arcRecorder$o0.createFunction($quarkusStartupContext.getValue("proxykey76")));
        $quarkusStartupContext.putValue("proxykey156", arcRecorder$o0.createFunction((Supplier) $quarkusStartupContext.getValue("proxykey81")));
        $quarkusStartupContext.putValue("proxykey157", arcRecorder$o0.createFunction((Supplier) $quarkusStartupContext.getValue("proxykey79")));
        $quarkusStartupContext.putValue("proxykey158", arcRecorder$o0.createFunction((Supplier) $quarkusStartupContext.getValue("proxykey83")));
        $quarkusStartupContext.putValue("proxykey159", arcRecorder$o0.createFunction((Supplier) $quarkusStartupContext.getValue("proxykey82")));
        // proxykey88 and proxykey90 are RuntimeValue sources whose functions, proxykey160 and
        // proxykey161, back the two Router entries below.
        $quarkusStartupContext.putValue("proxykey160", arcRecorder$o0.createFunction((RuntimeValue) $quarkusStartupContext.getValue("proxykey88")));
        $quarkusStartupContext.putValue("proxykey161", arcRecorder$o0.createFunction((RuntimeValue) $quarkusStartupContext.getValue("proxykey90")));
        $quarkusStartupContext.putValue("proxykey162", arcRecorder$o0.createFunction((Supplier) $quarkusStartupContext.getValue("proxykey93")));
        // proxykey128 is the auto security filter supplier from the OpenAPI task; its wrapped
        // function, proxykey163, becomes the OASFilter runtime bean.
        $quarkusStartupContext.putValue("proxykey163", arcRecorder$o0.createFunction((Supplier) $quarkusStartupContext.getValue("proxykey128")));
        $quarkusStartupContext.putValue("proxykey164", arcRecorder$o0.createFunction((Supplier) $quarkusStartupContext.getValue("proxykey145")));
        // Maps bean identifiers to creation values: 15 of the 24 entries use the functions made
        // above, while proxykey107, proxykey114, proxykey117 and proxykey120 to proxykey125 are
        // taken as other tasks stored them, without wrapping. The suffix after the type name keeps
        // same-type beans apart, as with the two EventLoopGroup entries.
        HashMap rawRuntimeBeans$o0 = new HashMap<>();
        ((Map) rawRuntimeBeans$o0).put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", $quarkusStartupContext.getValue("proxykey158"));
        ((Map) rawRuntimeBeans$o0).put("org_hibernate_relational_SchemaManager_fb0cca459db0a9dbbf15f9fc4fe4612ae8ce8bbb", $quarkusStartupContext.getValue("proxykey123"));
        ((Map) rawRuntimeBeans$o0).put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", $quarkusStartupContext.getValue("proxykey164"));
        ((Map) rawRuntimeBeans$o0).put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", $quarkusStartupContext.getValue("proxykey150"));
        ((Map) rawRuntimeBeans$o0).put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", $quarkusStartupContext.getValue("proxykey160"));
        ((Map) rawRuntimeBeans$o0).put("org_hibernate_Cache_36e0878620cb9faa88b7758086cadee378a09dea", $quarkusStartupContext.getValue("proxykey124"));
        ((Map) rawRuntimeBeans$o0).put("io_quarkus_hibernate_orm_runtime_JPAConfig_752f2d4061a18272e1e881e14d5ca420bdef499f", $quarkusStartupContext.getValue("proxykey154"));
        ((Map) rawRuntimeBeans$o0).put("org_hibernate_Session_ccfc3808aa5ca7f757242abfd01d0ea2d557cfe7", $quarkusStartupContext.getValue("proxykey117"));
        ((Map) rawRuntimeBeans$o0).put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", $quarkusStartupContext.getValue("proxykey151"));
        ((Map) rawRuntimeBeans$o0).put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", $quarkusStartupContext.getValue("proxykey107"));
        ((Map) rawRuntimeBeans$o0).put("org_eclipse_microprofile_openapi_OASFilter_0d9334d9bf0819e40e0fb242b8fa447168dd0eb9", $quarkusStartupContext.getValue("proxykey163"));
        ((Map) rawRuntimeBeans$o0).put("org_hibernate_query_criteria_HibernateCriteriaBuilder_9ec9a2eb96c76ad7f7a67ed54fdfacc3429d4514", $quarkusStartupContext.getValue("proxykey121"));
        ((Map) rawRuntimeBeans$o0).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e", $quarkusStartupContext.getValue("proxykey153"));
        ((Map) rawRuntimeBeans$o0).put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", $quarkusStartupContext.getValue("proxykey156"));
        ((Map) rawRuntimeBeans$o0).put("io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415", $quarkusStartupContext.getValue("proxykey162"));
        ((Map) rawRuntimeBeans$o0).put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", $quarkusStartupContext.getValue("proxykey159"));
        ((Map) rawRuntimeBeans$o0).put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", $quarkusStartupContext.getValue("proxykey155"));
        ((Map) rawRuntimeBeans$o0).put("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4", $quarkusStartupContext.getValue("proxykey152"));
        ((Map) rawRuntimeBeans$o0).put("org_hibernate_SessionFactory_24e15af8b58fb5f7f68ad26e401b537fb462c098", $quarkusStartupContext.getValue("proxykey114"));
        ((Map) rawRuntimeBeans$o0).put("jakarta_persistence_PersistenceUnitUtil_d692467ab657fa5455ce29599dd39c77a08aa5c9", $quarkusStartupContext.getValue("proxykey125"));
        ((Map) rawRuntimeBeans$o0).put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", $quarkusStartupContext.getValue("proxykey161"));
        ((Map) rawRuntimeBeans$o0).put("org_hibernate_StatelessSession_0929bd8b1a5d5d471240020dcfefa313d546c21a", $quarkusStartupContext.getValue("proxykey120"));
        ((Map) rawRuntimeBeans$o0).put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", $quarkusStartupContext.getValue("proxykey157"));
        ((Map) rawRuntimeBeans$o0).put("jakarta_persistence_metamodel_Metamodel_1b17e5a02cf860220065818e3090689097217222", $quarkusStartupContext.getValue("proxykey122"));
        // The AgroalDataSource identifier also appears in the runtime map with proxykey107;
        // keeping proxykey105 in a separate map stops one HashMap put from overwriting the other.
        HashMap rawOtherBeans$o1 = new HashMap<>();
        ((Map) rawOtherBeans$o1).put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", $quarkusStartupContext.getValue("proxykey105"));
        // The runtime map and the extra map go in as separate arguments, so the recorder receives
        // both values for the repeated identifier.
        arcRecorder$o0.initRuntimeSupplierBeans((Map) rawRuntimeBeans$o0, (Map) rawOtherBeans$o1);
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
