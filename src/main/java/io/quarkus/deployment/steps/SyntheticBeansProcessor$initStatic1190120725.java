/*
 * Wraps the suppliers stored under proxykey81 and proxykey92 with createFunction and stores the
 * results as proxykey111 and proxykey114. It passes both in a two-entry map, keyed by bean
 * identifier strings, to initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initStatic1190120725 implements io.quarkus.runtime.StartupTask {
 @Override
 public void deploy(io.quarkus.runtime.StartupContext context) { context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
 deploy_0(context, $quarkus$createArray());}
 public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
{
// New instance
io.quarkus.arc.runtime.ArcRecorder bean6 = new io.quarkus.arc.runtime.ArcRecorder();

context.putValue("proxykey111",bean6.createFunction((java.util.function.Supplier)context.getValue("proxykey81")));

context.putValue("proxykey114",bean6.createFunction((java.util.function.Supplier)context.getValue("proxykey92")));

// New instance
java.util.HashMap bean7 = new java.util.HashMap();
// Values are read back from the context under the keys just written rather than held in local
// variables. Those putValue calls must therefore stay above these lines.
bean7.put((java.lang.String)"io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415",(java.lang.Object)context.getValue("proxykey111"));
bean7.put((java.lang.String)"io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",(java.lang.Object)context.getValue("proxykey114"));

// Calling io.quarkus.arc.runtime.ArcRecorder.initStaticSupplierBeans
bean6.initStaticSupplierBeans((java.util.Map)bean7);

}
}
public Object[] $quarkus$createArray() { return new Object[] {
};}
}
