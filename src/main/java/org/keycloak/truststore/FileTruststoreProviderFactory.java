/*
 * At init, reads the truststore options, loads the keystore file once and builds one
 * FileTruststoreProvider. create hands that same provider to every session. With no file
 * configured, init stops early and create returns null. While loading, each X.509 certificate is
 * filed by subject: as a root when self-issued, otherwise as an intermediate. getConfigMetadata
 * describes the four options that init reads.
 */
package org.keycloak.truststore;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Loads the truststore from a keystore file (JKS or PKCS12). Without a configured file there is no provider.
 */
public class FileTruststoreProviderFactory implements TruststoreProviderFactory {

    /**
     * Stays null when no file is configured; otherwise one instance is shared by all sessions.
     */
    private TruststoreProvider provider;

    @Override
    public TruststoreProvider create(KeycloakSession session) {
        return provider;
    }

    @Override
    public void init(Config.Scope config) {
        String file = config.get("file");
        String password = config.get("password");
        String type = config.get("type");
        // The policy is parsed before the file check, so a bad policy name fails init even without
        // a file. Upper-casing lets strict work, while an unknown name throws
        // IllegalArgumentException.
        HostnameVerificationPolicy policy = HostnameVerificationPolicy.valueOf(
                config.get("hostname-verification-policy", HostnameVerificationPolicy.DEFAULT.name()).toUpperCase());
        if (file == null || file.isBlank()) {
            return;
        }
        // Without an explicit type, the type comes from the extension. For example, certs.P12
        // lowercases to .p12 and gives PKCS12, and ca.truststore gives JKS. Any other name gets
        // the JVM default keystore type.
        if (type == null) {
            String name = file.toLowerCase();
            type = name.endsWith(".p12") || name.endsWith(".pfx") || name.endsWith(".pkcs12") ? "PKCS12"
                    : name.endsWith(".jks") || name.endsWith(".truststore") ? "JKS" : KeyStore.getDefaultType();
        }
        KeyStore truststore;
        try (InputStream in = Files.newInputStream(Path.of(file))) {
            truststore = KeyStore.getInstance(type);
            // A missing password is passed as null rather than as an empty array.
            truststore.load(in, password == null ? null : password.toCharArray());
        } catch (IOException | GeneralSecurityException e) {
            // Any read or format error aborts init with the path and type in the message.
            throw new RuntimeException("Failed to initialize truststore: " + file + ", type: " + type, e);
        }
        Map<X500Principal, List<X509Certificate>> roots = new HashMap<>();
        Map<X500Principal, List<X509Certificate>> intermediates = new HashMap<>();
        try {
            // Aliases whose certificate is missing or not X.509 are skipped.
            for (String alias : Collections.list(truststore.aliases())) {
                Certificate certificate = truststore.getCertificate(alias);
                if (certificate instanceof X509Certificate) {
                    X509Certificate x509 = (X509Certificate) certificate;
                    // Subject equal to issuer counts as a root; the signature is not checked.
                    // Lists allow several certificates per subject. Example: CN=Root issued by
                    // CN=Root goes to roots, and CN=Issuing issued by CN=Root goes to
                    // intermediates under CN=Issuing.
                    boolean selfSigned = x509.getSubjectX500Principal().equals(x509.getIssuerX500Principal());
                    (selfSigned ? roots : intermediates).computeIfAbsent(x509.getSubjectX500Principal(), k -> new ArrayList<>()).add(x509);
                }
            }
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Failed to read the certificates of truststore " + file, e);
        }
        provider = new FileTruststoreProvider(truststore, policy, roots, intermediates);
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        // The policy option is a list whose default is DEFAULT, matching the fallback init uses.
        ProviderConfigProperty policy = new ProviderConfigProperty("hostname-verification-policy", "Hostname verification policy",
                "How the hostname of the server is checked against its certificate.", ProviderConfigProperty.LIST_TYPE,
                HostnameVerificationPolicy.DEFAULT.name());
        // The offered choices are the four HostnameVerificationPolicy constant names, which
        // valueOf accepts after upper-casing.
        policy.setOptions(List.of("ANY", "WILDCARD", "STRICT", "DEFAULT"));
        ProviderConfigProperty password = new ProviderConfigProperty("password", "Password", "Password of the truststore.",
                ProviderConfigProperty.PASSWORD, null);
        password.setSecret(true);
        return List.of(
                new ProviderConfigProperty("file", "File", "Path of the truststore file.", ProviderConfigProperty.STRING_TYPE, null),
                password,
                policy,
                new ProviderConfigProperty("type", "Type", "Type of the truststore (JKS, PKCS12); by default from the file extension.",
                        ProviderConfigProperty.STRING_TYPE, null));
    }

    @Override
    public String getId() {
        return "file";
    }
}
