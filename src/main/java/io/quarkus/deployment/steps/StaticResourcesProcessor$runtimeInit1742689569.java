/*
 * Starts static resource handling at runtime. A StaticResourcesRecorder is built from the HTTP
 * runtime config, wrapped in a new RuntimeValue, and from the HTTP build-time config. start then
 * receives the set of known resource paths, and its result is stored under proxykey136.
 */
package io.quarkus.deployment.steps;

public class StaticResourcesProcessor$runtimeInit1742689569 implements io.quarkus.runtime.StartupTask {
 @Override
 public void deploy(io.quarkus.runtime.StartupContext context) { context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
 deploy_0(context, $quarkus$createArray());}
 public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
{
// New instance
io.quarkus.vertx.http.runtime.StaticResourcesRecorder bean84 = new io.quarkus.vertx.http.runtime.StaticResourcesRecorder((io.quarkus.runtime.RuntimeValue)new io.quarkus.runtime.RuntimeValue((io.quarkus.vertx.http.runtime.HttpConfiguration)io.quarkus.runtime.generated.Config.HttpConfiguration),(io.quarkus.vertx.http.runtime.HttpBuildTimeConfig)io.quarkus.runtime.generated.Config.HttpBuildTimeConfig);

// New instance
java.util.HashSet listValue_StaticResourcesRecorderparam1_3 = new java.util.HashSet();
// The set lists each static resource path under one common prefix: pages, images, scripts, source
// maps, stylesheets and fonts, many with hex segments in their file names. A HashSet keeps no
// order and drops duplicates, so the order of these adds has no effect.
listValue_StaticResourcesRecorderparam1_3.add("/olvid/favicon.ico");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/js/app.ffa50ed7.js.map");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/fonts/MPLUS2-ExtraLight.d0c46421.ttf");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/fonts/MPLUS2-Regular.84ebd1bc.ttf");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/fonts/MPLUS2-Thin.f096756c.ttf");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/fonts/MPLUS2-SemiBold.8e123053.ttf");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/fonts/MPLUS2-Black.2e03c235.ttf");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/fonts/MPLUS2-Medium.2e838f90.ttf");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/css/app.929ab261.css");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/fonts/MPLUS2-ExtraBold.95b47b9f.ttf");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/js/chunk-vendors.a645eba1.js.map");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/js/chunk-vendors.a645eba1.js");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/fonts/MPLUS2-Bold.4d7cf043.ttf");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/noimage.png");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/olvid-logo.png");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/index.html");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/js/app.ffa50ed7.js");
listValue_StaticResourcesRecorderparam1_3.add("/olvid/fonts/MPLUS2-Light.9b8f1b69.ttf");
// Paths are stored exactly as written, so this one contains a literal space rather than an encoded
// one.
listValue_StaticResourcesRecorderparam1_3.add("/olvid/fonts/Courier Prime.6e25284d.ttf");

// Adding, removing or renaming a file under this prefix requires a matching change to the set
// above, or the set no longer reflects the files.
context.putValue("proxykey136",bean84.start((java.util.Set)listValue_StaticResourcesRecorderparam1_3));

}
}
public Object[] $quarkus$createArray() { return new Object[] {
};}
}
