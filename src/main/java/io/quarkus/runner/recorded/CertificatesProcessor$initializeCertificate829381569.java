/*
 * Reads the TLS settings under the "quarkus.tls" prefix and validates certificates against the
 * Vert.x value stored under proxykey142 and the shutdown context. It then stores the recorder's
 * supplier under proxykey145 for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.tls.runtime.CertificateRecorder;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashSet;

import org.eclipse.microprofile.config.ConfigProvider;

public class CertificatesProcessor$initializeCertificate829381569 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        TlsConfig tlsConfig = config.getConfigMapping(TlsConfig.class, "quarkus.tls");
        CertificateRecorder certificateRecorder = new CertificateRecorder(new RuntimeValue(tlsConfig));
        RuntimeValue vertx = (RuntimeValue) context.getValue("proxykey142");
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        // The first argument is an empty HashSet, so no names are passed in that parameter.
        certificateRecorder.validateCertificates(new HashSet(), vertx, shutdownContext);
        // getSupplier is called only after validateCertificates, so the stored supplier reflects
        // the recorder after validation.
        context.putValue("proxykey145", certificateRecorder.getSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
