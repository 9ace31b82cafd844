/*
 * Builds trust-store settings: an expiry policy, a credentials-provider group, and optional jks,
 * p12 and pem store groups. For each member, the constructor appends a dot (only if the prefix is
 * non-empty) and the member name converted by the context's naming function. It then reads a value
 * or group at that path and truncates the builder back to the prefix. A failure is reported to the
 * context, and the remaining members are still built. A static table lists the relative paths and
 * their defaults, with "WARN" as the expiry policy default.
 */
package io.quarkus.tls.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

@SuppressWarnings({"deprecation"})
public class TrustStoreConfig$$CMImpl implements TrustStoreConfig {

    // Mapping members

    private TrustStoreConfig.CertificateExpiryPolicy certificateExpirationPolicy;
    // A required group, unlike the three store formats, which are optional.
    private TrustStoreCredentialProviderConfig credentialsProvider;
    private Optional jks;
    private Optional p12;
    private Optional pem;

    // Constructors

    public TrustStoreConfig$$CMImpl() {
    }

    // Reads every member relative to the prefix that is in the name builder on entry.
    @SuppressWarnings({"unchecked"})
    public TrustStoreConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        int len = (sb = mc.getNameBuilder()).length();
        // Converts Java member names into property names. The table's keys show kebab case, for
        // example "certificateExpirationPolicy" becomes "certificate-expiration-policy".
        Function pn = mc.propertyName();

        try {
            // The dot is added only after a non-empty prefix. With the prefix "trust-store" the
            // path becomes "trust-store.certificate-expiration-policy", while at the root it is
            // just "certificate-expiration-policy".
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) pn.apply("certificateExpirationPolicy"));
            // Converts the text at the path into the CertificateExpiryPolicy enum.
            this.certificateExpirationPolicy = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(),
                    TrustStoreConfig.CertificateExpiryPolicy.class, null);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        // Without this truncation, the next member's name would be appended after this member's
        // full path.
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) pn.apply("credentialsProvider"));
            this.credentialsProvider = mc.new ObjectCreator<TrustStoreCredentialProviderConfig>(sb.toString()).group(TrustStoreCredentialProviderConfig.class).get();
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) pn.apply("jks"));
            // Each store format is an optional group, read under its own segment such as
            // "jks.path" or "p12.alias".
            this.jks = mc.new ObjectCreator<Optional>(sb.toString())
                    .optionalGroup(JKSTrustStoreConfig.class).get();
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) pn.apply("p12"));
            this.p12 = mc.new ObjectCreator<Optional>(sb.toString())
                    .optionalGroup(P12TrustStoreConfig.class).get();
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) pn.apply("pem"));
            this.pem = mc.new ObjectCreator<Optional>(sb.toString())
                    .optionalGroup(PemCertsConfig.class).get();
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        sb.setLength(len);
    }

    // Mapping methods

    public TrustStoreConfig.CertificateExpiryPolicy certificateExpirationPolicy() {
        return this.certificateExpirationPolicy;
    }

    public TrustStoreCredentialProviderConfig credentialsProvider() {
        return this.credentialsProvider;
    }

    public Optional jks() {
        return this.jks;
    }

    public Optional p12() {
        return this.p12;
    }

    public Optional pem() {
        return this.pem;
    }

    // Static initializer

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    // The table holds 14 entries. A capacity of 19 rounds up to 32 buckets with a threshold of 24,
    // so no resize happens.
    private static final Map<String, String> PROPERTIES = new HashMap<>(19);

    static {

        PROPERTIES.put("certificate-expiration-policy", "WARN");
        PROPERTIES.put("credentials-provider.bean-name", null);
        PROPERTIES.put("credentials-provider.name", null);
        PROPERTIES.put("credentials-provider.password-key", "password");
        PROPERTIES.put("jks.alias", null);
        PROPERTIES.put("jks.password", null);
        PROPERTIES.put("jks.path", null);
        PROPERTIES.put("jks.provider", null);
        PROPERTIES.put("p12.alias", null);
        PROPERTIES.put("p12.password", null);
        PROPERTIES.put("p12.path", null);
        PROPERTIES.put("p12.provider", null);
        PROPERTIES.put("pem.certs", null);
        PROPERTIES.put("pem.certs[*]", null);

    }

    // Two instances are equal when they are of the same class and all five members are equal by
    // Objects.equals.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        TrustStoreConfig$$CMImpl that = (TrustStoreConfig$$CMImpl) obj;
        return Objects.equals(this.certificateExpirationPolicy(), that.certificateExpirationPolicy())
                && Objects.equals(this.credentialsProvider(), that.credentialsProvider())
                && Objects.equals(this.jks(), that.jks())
                && Objects.equals(this.p12(), that.p12())
                && Objects.equals(this.pem(), that.pem());
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares.
        return Objects.hash(this.certificateExpirationPolicy, this.credentialsProvider,
                this.jks, this.p12, this.pem);
    }
}
