/*
 * Supplies runtime values to synthetic CDI beans. Twelve values read from the startup context are
 * each wrapped by ArcRecorder.createFunction and republished under new keys: proxykey109, and
 * proxykey112 to proxykey125 with gaps. A sixteen-entry map from bean identifier strings to those
 * twelve wrapped values, plus four values used unwrapped, is then handed to
 * initRuntimeSupplierBeans. Each key read here must have been stored by an earlier task.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initRuntime975230615 implements io.quarkus.runtime.StartupTask {
 @Override
 public void deploy(io.quarkus.runtime.StartupContext context) { context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
 deploy_0(context, $quarkus$createArray());}
 public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
{
// New instance
io.quarkus.arc.runtime.ArcRecorder bean4 = new io.quarkus.arc.runtime.ArcRecorder();

// The raw command-line arguments come from a context key named by the runtime itself rather than a
// proxykey. The cast on each argument fixes the static type used to resolve createFunction.
context.putValue("proxykey109",bean4.createFunction((java.util.function.Supplier)context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));

context.putValue("proxykey112",bean4.createFunction((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey34")));

context.putValue("proxykey113",bean4.createFunction((java.util.function.Supplier)context.getValue("proxykey60")));

// proxykey62 holds the executor from the thread-pool task and is cast only to Object. Its wrapped
// form, proxykey117, is registered below under the ScheduledExecutorService identifier.
context.putValue("proxykey117",bean4.createFunction((java.lang.Object)context.getValue("proxykey62")));

// proxykey71 is the configureVertx result, and its wrapped form proxykey118 becomes the Vertx
// entry below.
context.putValue("proxykey118",bean4.createFunction((java.util.function.Supplier)context.getValue("proxykey71")));

context.putValue("proxykey119",bean4.createFunction((java.util.function.Supplier)context.getValue("proxykey65")));

// proxykey67 is the managed executor published by the context-propagation task, so that task must
// run first.
context.putValue("proxykey120",bean4.createFunction((java.util.function.Supplier)context.getValue("proxykey67")));

// proxykey74 and proxykey73 are the boss and main suppliers from the Vert.x build task. Their
// wrapped forms, proxykey121 and proxykey122, fill the two EventLoopGroup entries.
context.putValue("proxykey121",bean4.createFunction((java.util.function.Supplier)context.getValue("proxykey74")));

context.putValue("proxykey122",bean4.createFunction((java.util.function.Supplier)context.getValue("proxykey73")));

context.putValue("proxykey123",bean4.createFunction((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey85")));

context.putValue("proxykey124",bean4.createFunction((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey86")));

context.putValue("proxykey125",bean4.createFunction((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey101")));

// New instance
java.util.HashMap bean5 = new java.util.HashMap();
bean5.put((java.lang.String)"io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",(java.lang.Object)context.getValue("proxykey121"));
bean5.put((java.lang.String)"java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a",(java.lang.Object)context.getValue("proxykey109"));
bean5.put((java.lang.String)"io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675",(java.lang.Object)context.getValue("proxykey123"));
bean5.put((java.lang.String)"io_quarkus_hibernate_orm_runtime_JPAConfig_752f2d4061a18272e1e881e14d5ca420bdef499f",(java.lang.Object)context.getValue("proxykey119"));
// proxykey106, proxykey94, proxykey103 and proxykey107 go into the map without createFunction
// wrapping, unlike the other twelve entries.
bean5.put((java.lang.String)"org_hibernate_Session_ccfc3808aa5ca7f757242abfd01d0ea2d557cfe7",(java.lang.Object)context.getValue("proxykey106"));
bean5.put((java.lang.String)"java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4",(java.lang.Object)context.getValue("proxykey113"));
bean5.put((java.lang.String)"io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680",(java.lang.Object)context.getValue("proxykey94"));
bean5.put((java.lang.String)"io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",(java.lang.Object)context.getValue("proxykey120"));
bean5.put((java.lang.String)"io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",(java.lang.Object)context.getValue("proxykey122"));
bean5.put((java.lang.String)"java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",(java.lang.Object)context.getValue("proxykey117"));
bean5.put((java.lang.String)"org_keycloak_quarkus_runtime_storage_legacy_infinispan_CacheManagerFactory_8edadefd29d708e52aa98e01d72c29a42a4a7652",(java.lang.Object)context.getValue("proxykey125"));
bean5.put((java.lang.String)"io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4",(java.lang.Object)context.getValue("proxykey112"));
bean5.put((java.lang.String)"org_hibernate_SessionFactory_24e15af8b58fb5f7f68ad26e401b537fb462c098",(java.lang.Object)context.getValue("proxykey103"));
bean5.put((java.lang.String)"io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",(java.lang.Object)context.getValue("proxykey124"));
bean5.put((java.lang.String)"org_hibernate_StatelessSession_0929bd8b1a5d5d471240020dcfefa313d546c21a",(java.lang.Object)context.getValue("proxykey107"));
bean5.put((java.lang.String)"io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185",(java.lang.Object)context.getValue("proxykey118"));

// Calling io.quarkus.arc.runtime.ArcRecorder.initRuntimeSupplierBeans
bean4.initRuntimeSupplierBeans((java.util.Map)bean5);

}
}
public Object[] $quarkus$createArray() { return new Object[] {
};}
}
