package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigRecorder;

import java.util.HashMap;
import java.util.Map;

public class ConfigGenerationBuildStep$reportDeprecatedMappingProperties145829896 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ConfigGenerationBuildStep.reportDeprecatedMappingProperties");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        ConfigRecorder configRecorder = new ConfigRecorder();
        Map deprecatedProperties = new HashMap();
        deprecatedProperties.put("quarkus.management.ssl.certificate.key-store-key-password-key", null);
        deprecatedProperties.put("quarkus.log.syslog.async.enable", null);
        deprecatedProperties.put("quarkus.micrometer.binder.vertx.match-patterns", null);
        deprecatedProperties.put("quarkus.log.socket.enable", null);
        deprecatedProperties.put("quarkus.log.syslog.json", null);
        deprecatedProperties.put("quarkus.micrometer.binder.vertx.ignore-patterns", null);
        deprecatedProperties.put("quarkus.hibernate-orm.database.generation", null);
        deprecatedProperties.put("quarkus.management.ssl.certificate.key-store-key-password", null);
        deprecatedProperties.put("quarkus.log.handler.console.*.async.enable", null);
        deprecatedProperties.put("quarkus.log.file.async", null);
        deprecatedProperties.put("quarkus.log.handler.socket.*.async", null);
        deprecatedProperties.put("quarkus.http.auth.form.redirect-after-login", null);
        deprecatedProperties.put("quarkus.http.ssl.certificate.key-store-key-password", null);
        deprecatedProperties.put("quarkus.micrometer.binder.vertx.ignore-patterns[*]", null);
        deprecatedProperties.put("quarkus.log.handler.file.*.async.enable", null);
        deprecatedProperties.put("quarkus.swagger-ui.enable", null);
        deprecatedProperties.put("quarkus.smallrye-openapi.enable", null);
        deprecatedProperties.put("quarkus.hibernate-orm.*.database.generation.halt-on-error", null);
        deprecatedProperties.put("quarkus.log.file.json", null);
        deprecatedProperties.put("quarkus.log.handler.syslog.*.async", null);
        deprecatedProperties.put("quarkus.log.handler.socket.*.async.enable", null);
        deprecatedProperties.put("quarkus.log.socket.json", null);
        deprecatedProperties.put("quarkus.log.file.enable", null);
        deprecatedProperties.put("quarkus.micrometer.binder.vertx.match-patterns[*]", null);
        deprecatedProperties.put("quarkus.log.console.json", null);
        deprecatedProperties.put("quarkus.log.handler.console.*.color", null);
        deprecatedProperties.put("quarkus.log.socket.async", null);
        deprecatedProperties.put("quarkus.smallrye-health.ui.enable", null);
        deprecatedProperties.put("quarkus.http.cors", null);
        deprecatedProperties.put("quarkus.log.syslog.async", null);
        deprecatedProperties.put("quarkus.log.handler.file.*.async", null);
        deprecatedProperties.put("quarkus.log.handler.socket.*.enable", null);
        deprecatedProperties.put("quarkus.management.ssl.certificate.key-store-key-alias", null);
        deprecatedProperties.put("quarkus.log.handler.file.*.enable", null);
        deprecatedProperties.put("quarkus.log.syslog.enable", null);
        deprecatedProperties.put("quarkus.log.console.color", null);
        deprecatedProperties.put("quarkus.log.handler.console.*.enable", null);
        deprecatedProperties.put("quarkus.http.ssl.certificate.key-store-key-password-key", null);
        deprecatedProperties.put("quarkus.log.file.async.enable", null);
        deprecatedProperties.put("quarkus.log.handler.console.*.async", null);
        deprecatedProperties.put("quarkus.hibernate-orm.database.generation.halt-on-error", null);
        deprecatedProperties.put("quarkus.hibernate-orm.database.generation.create-schemas", null);
        deprecatedProperties.put("quarkus.hibernate-orm.*.database.generation", null);
        deprecatedProperties.put("quarkus.vertx.worker-pool-size", null);
        deprecatedProperties.put("quarkus.log.console.async.enable", null);
        deprecatedProperties.put("quarkus.http.ssl.certificate.key-store-key-alias", null);
        deprecatedProperties.put("quarkus.log.socket.async.enable", null);
        deprecatedProperties.put("quarkus.log.console.async", null);
        deprecatedProperties.put("quarkus.log.handler.syslog.*.enable", null);
        deprecatedProperties.put("quarkus.log.handler.syslog.*.async.enable", null);
        deprecatedProperties.put("quarkus.log.console.enable", null);
        deprecatedProperties.put("quarkus.hibernate-orm.*.database.generation.create-schemas", null);
        configRecorder.deprecatedProperties(deprecatedProperties);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
