/*
 * Holds the steps run at server start. They point Keycloak's Config at the MicroProfile options,
 * build a merged truststore, fix the feature profile, and set the crypto provider and the default
 * user profile. They also hand Liquibase its service map, install the session factory, and give
 * the per-request session filter and the persistence unit's schema setting. Most steps write
 * static state that other code reads later. initConfig must run before the session factory's init,
 * which reads Config scopes. configSessionFactory must run before the request filter handles
 * traffic, because the filter reaches the factory through its static instance.
 */
package org.keycloak.quarkus.runtime;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.eclipse.microprofile.config.ConfigProvider;
import org.hibernate.cfg.AvailableSettings;
import org.jboss.logging.Logger;
import org.keycloak.Config;
import org.keycloak.common.Profile;
import org.keycloak.common.crypto.CryptoIntegration;
import org.keycloak.crypto.def.DefaultCryptoProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;
import org.keycloak.quarkus.runtime.configuration.MicroProfileConfigProvider;
import org.keycloak.quarkus.runtime.integration.QuarkusKeycloakSessionFactory;
import org.keycloak.quarkus.runtime.storage.legacy.liquibase.FastServiceLocator;
import org.keycloak.representations.userprofile.config.UPConfig;
import org.keycloak.userprofile.DeclarativeUserProfileProviderFactory;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.hibernate.orm.runtime.integration.HibernateOrmIntegrationRuntimeInitListener;
import io.quarkus.runtime.annotations.Recorder;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

/**
 * What Keycloak's build steps record: the configuration, the request filter, Liquibase's services, the persistence
 * unit's runtime properties and the session factory.
 */
@Recorder
public class KeycloakRecorder {

    public void initConfig() {
        Config.init(new MicroProfileConfigProvider());
    }

    /**
     * Adds the certificates of the {@code truststore-paths} option (PEM files, PKCS12 files without password, or
     * directories of them) to the JVM's default trust, as the system truststore of outgoing TLS connections.
     */
    public void configureTruststore() {
        String paths = ConfigProvider.getConfig().getOptionalValue("kc.truststore-paths", String.class).orElse(null);
        // A missing or blank option leaves the JVM's trust settings untouched.
        if (paths == null || paths.isBlank()) {
            return;
        }
        try {
            KeyStore truststore = KeyStore.getInstance("PKCS12");
            // Loading with a null stream creates an empty PKCS12 store to fill.
            truststore.load(null, null);
            TrustManagerFactory defaults = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null keystore makes the factory use the JVM's default trust source, so its
            // accepted issuers are copied first and stay trusted beside the added certificates.
            defaults.init((KeyStore) null);
            // One counter gives every entry a unique alias across system and custom certificates,
            // since setCertificateEntry replaces an entry with the same alias; for example, two
            // system certificates become system-0 and system-1, and one PEM certificate then
            // becomes custom-2.
            int n = 0;
            for (TrustManager tm : defaults.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    for (X509Certificate cert : ((X509TrustManager) tm).getAcceptedIssuers()) {
                        truststore.setCertificateEntry("system-" + n++, cert);
                    }
                }
            }
            for (String path : paths.split(",")) {
                Path root = Path.of(path.trim());
                // A directory contributes only its regular files, one level deep; any other path
                // is read as a single file, so a path that does not exist fails in the read below
                // with an IOException.
                List<Path> files = Files.isDirectory(root) ? Files.list(root).filter(Files::isRegularFile).toList() : List.of(root);
                for (Path file : files) {
                    // The name is lowercased so that FOO.P12 and foo.pfx match as well.
                    String name = file.getFileName().toString().toLowerCase();
                    if (name.endsWith(".p12") || name.endsWith(".pfx")) {
                        KeyStore p12 = KeyStore.getInstance("PKCS12");
                        try (InputStream in = Files.newInputStream(file)) {
                            // The store is opened with an empty password, and the certificate
                            // under each of its aliases is copied.
                            p12.load(in, new char[0]);
                        }
                        for (String alias : Collections.list(p12.aliases())) {
                            truststore.setCertificateEntry("custom-" + n++, p12.getCertificate(alias));
                        }
                    } else {
                        // Every other file is parsed as X.509 in PEM or DER form, and one file may
                        // yield several certificates.
                        try (InputStream in = Files.newInputStream(file)) {
                            for (Certificate cert : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                                truststore.setCertificateEntry("custom-" + n++, cert);
                            }
                        }
                    }
                }
            }
            // The merged store is written to a temporary file that is deleted at JVM exit, because
            // the javax.net.ssl properties name a file rather than an in-memory store.
            Path file = Files.createTempFile("kc-truststore", ".p12");
            file.toFile().deleteOnExit();
            try (OutputStream out = Files.newOutputStream(file)) {
                truststore.store(out, "password".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.toString());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            // This must be the same password the store was written with above, or the default
            // trust manager cannot open the file.
            System.setProperty("javax.net.ssl.trustStorePassword", "password");
        } catch (IOException | GeneralSecurityException e) {
            // Any read or parse failure stops start-up instead of leaving partial trust.
            throw new IllegalStateException("Could not build the truststore of truststore-paths", e);
        }
    }

    /**
     * The features of the build: {@code features} and {@code features-disabled} are build-time options and this
     * build was made with neither, so a start given them warns as Keycloak's optimized start does and keeps the
     * default features.
     */
    public void configureProfile() {
        org.eclipse.microprofile.config.Config config = ConfigProvider.getConfig();
        // An option counts as changed only when one of its comma-separated entries is non-empty,
        // so a value of " , " splits into two blanks and is ignored.
        List<String> changed = Stream.of("kc.features", "kc.features-disabled")
                .filter(name -> options(config, name).stream().anyMatch(v -> !v.isEmpty())).toList();
        if (!changed.isEmpty()) {
            Logger.getLogger(KeycloakRecorder.class).warn("The following build time options have values that differ from what is "
                    + "persisted - the new values will NOT be used until another build is run: " + String.join(", ", changed));
        }
        // The values read above are not passed on: the profile always gets empty enabled and
        // disabled sets.
        Profile.configure(Set.of(), Set.of());
    }

    /**
     * Splits a comma-separated option into trimmed entries; an unset option gives an empty set.
     */
    private static Set<String> options(org.eclipse.microprofile.config.Config config, String name) {
        return config.getOptionalValue(name, String.class)
                .map(v -> Arrays.stream(v.split(",")).map(String::trim).collect(Collectors.toSet())).orElse(Set.of());
    }

    public void setCryptoProvider() {
        CryptoIntegration.setProvider(new DefaultCryptoProvider());
    }

    /**
     * Reads the default user profile, the one of a realm that configured none.
     */
    public void setDefaultUserProfileConfig() {
        // The resource is read from the classpath and parsed into a UPConfig; a read or parse
        // failure, Jackson's included, is an IOException and is rethrown unchecked so that
        // start-up stops.
        try (InputStream in = KeycloakRecorder.class.getResourceAsStream("/META-INF/keycloak-default-user-profile.json")) {
            DeclarativeUserProfileProviderFactory.setDefaultConfig(new ObjectMapper().readValue(in, UPConfig.class));
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read the default user profile", e);
        }
    }

    /**
     * Registers the marshalling schemas of the cached objects; the caches of this server are local to the node
     * (nothing is marshalled), so there is no schema to register.
     */
    public void configureProtoStreamSchemas() {
    }

    public void configureLiquibase(Map<String, List<String>> services) {
        // Stores the services map recorded at build time in FastServiceLocator's static state.
        FastServiceLocator.setServices(services);
    }

    public void configSessionFactory(Map<Spi, Map<Class<? extends Provider>, Map<String, Class<? extends ProviderFactory>>>> factories,
            Map<Class<? extends Provider>, String> defaultProviders, Map<String, ProviderFactory> preConfiguredProviders,
            List<?> themes, boolean reaugmented) {
        // Only stores the new factory as the static instance; its init, which creates the provider
        // factories, is not called here.
        QuarkusKeycloakSessionFactory.setInstance(
                new QuarkusKeycloakSessionFactory(factories, defaultProviders, preConfiguredProviders, themes));
    }

    /**
     * Opens a session for each request; the endpoints join it through the request-scoped session bean, and it is
     * closed when the response ends, whatever closed it before.
     */
    public Handler<RoutingContext> filterAllRequests() {
        return context -> {
            // Reads the static instance, so configSessionFactory must already have run.
            KeycloakSession session = QuarkusKeycloakSessionFactory.getInstance().create();
            context.put(KeycloakSession.class.getName(), session);
            // The end handler closes the session only if nothing closed it earlier; it is
            // registered before context.next() so that a response ended during the chain still
            // runs it.
            context.addEndHandler(result -> {
                if (!session.isClosed()) {
                    session.close();
                }
            });
            context.next();
        };
    }

    public HibernateOrmIntegrationRuntimeInitListener configurePersistenceUnits() {
        // Only a set db-schema adds a default schema to the persistence unit's runtime properties;
        // otherwise nothing is added.
        return propertyCollector -> ConfigProvider.getConfig().getOptionalValue("kc.db-schema", String.class)
                .ifPresent(schema -> propertyCollector.accept(AvailableSettings.DEFAULT_SCHEMA, schema));
    }
}
