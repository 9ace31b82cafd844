/*
 * Reads one complete set of TLS settings from a ConfigMappingContext: two flags, certificate
 * revocation list paths, cipher suites, a handshake timeout, a hostname verification algorithm,
 * protocols, a reload period, and nested key store and trust store groups. The constructor visits
 * ten properties in a fixed order on the context's shared StringBuilder. For each one it appends
 * the segment to the entry prefix, looks the value up by its kind (single value, optional value,
 * list, set or optional group) and trims back before the next. A failure in any step goes to
 * reportProblem, so the rest are still read. PROPERTIES flattens the whole tree, nested groups
 * included, into relative names with string defaults.
 */
package io.quarkus.tls.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

public class TlsBucketConfig$$CMImpl implements TlsBucketConfig {
    /**
     * alpn and trustAll are primitives, so if their lookup fails they keep the Java default false
     * rather than becoming null.
     */
    private boolean alpn;
    /**
     * Optional List of Path.
     */
    private Optional certificateRevocationList;
    private Optional cipherSuites;
    private Duration handshakeTimeout;
    private Optional hostnameVerificationAlgorithm;
    private Optional keyStore;
    /**
     * A Set rather than an Optional, so repeated protocol names collapse into one entry.
     */
    private Set protocols;
    private Optional reloadPeriod;
    private boolean trustAll;
    private Optional trustStore;

    public TlsBucketConfig$$CMImpl() {
    }

    public TlsBucketConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();
        // Prefix length on entry. Restoring it after each step keeps names from stacking: with
        // prefix a.b the reads go to a.b.alpn, then a.b plus the next segment, never a.b.alpn plus
        // it.
        final int length = nameBuilder.length();
        final Function propertyNameFunction = context.propertyName();
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String)propertyNameFunction.apply("alpn"));
            // The looked-up Boolean is unboxed into the primitive field; PROPERTIES gives alpn the
            // default true.
            this.alpn = ((Boolean)(ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null))).booleanValue();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String)propertyNameFunction.apply("certificateRevocationList"));
            // An Optional List of Path; PROPERTIES also lists certificate-revocation-list[*] for
            // indexed entries.
            this.certificateRevocationList = (Optional)ConfigMappingContext.ObjectCreator.optionalValues(context, nameBuilder.toString(), Path.class, null, List.class);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String)propertyNameFunction.apply("cipherSuites"));
            // Like the revocation list, an Optional List, here of String.
            this.cipherSuites = (Optional)ConfigMappingContext.ObjectCreator.optionalValues(context, nameBuilder.toString(), String.class, null, List.class);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String)propertyNameFunction.apply("handshakeTimeout"));
            // A required Duration; PROPERTIES gives it the default 10S.
            this.handshakeTimeout = (Duration)ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String)propertyNameFunction.apply("hostnameVerificationAlgorithm"));
            // A single optional String with no default.
            this.hostnameVerificationAlgorithm = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), String.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String)propertyNameFunction.apply("keyStore"));
            // Builds the nested KeyStoreConfig as an optional group under the key-store segment.
            // Its own settings, such as key-store.p12.path or key-store.sni, are named relative to
            // that prefix, as PROPERTIES lists them.
            this.keyStore = (Optional)(context.new ObjectCreator(nameBuilder.toString())).optionalGroup(KeyStoreConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String)propertyNameFunction.apply("protocols"));
            // Read as a Set of String. The default in PROPERTIES is the comma-separated
            // TLSv1.3,TLSv1.2, which gives two entries.
            this.protocols = (Set)ConfigMappingContext.ObjectCreator.values(context, nameBuilder.toString(), String.class, null, Set.class);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String)propertyNameFunction.apply("reloadPeriod"));
            // An Optional Duration with no default.
            this.reloadPeriod = (Optional)ConfigMappingContext.ObjectCreator.optionalValue(context, nameBuilder.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String)propertyNameFunction.apply("trustAll"));
            // Handled the same way as alpn, but PROPERTIES gives this flag the default false.
            this.trustAll = ((Boolean)(ConfigMappingContext.ObjectCreator.value(context, nameBuilder.toString(), Boolean.class, null))).booleanValue();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String)propertyNameFunction.apply("trustStore"));
            // Same pattern as keyStore, producing the optional TrustStoreConfig group under the
            // trust-store segment.
            this.trustStore = (Optional)(context.new ObjectCreator(nameBuilder.toString())).optionalGroup(TrustStoreConfig.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // This final reset leaves the builder at the caller's prefix after all ten properties.
        nameBuilder.setLength(length);
    }

    public boolean alpn() {
        return this.alpn;
    }

    public Optional certificateRevocationList() {
        return this.certificateRevocationList;
    }

    public Optional cipherSuites() {
        return this.cipherSuites;
    }

    public Duration handshakeTimeout() {
        return this.handshakeTimeout;
    }

    public Optional hostnameVerificationAlgorithm() {
        return this.hostnameVerificationAlgorithm;
    }

    public Optional keyStore() {
        return this.keyStore;
    }

    public Set protocols() {
        return this.protocols;
    }

    public Optional reloadPeriod() {
        return this.reloadPeriod;
    }

    public boolean trustAll() {
        return this.trustAll;
    }

    public Optional trustStore() {
        return this.trustStore;
    }

    /**
     * Flattened relative names with their defaults as strings, where null means none. Nested
     * entries carry their group path, as in trust-store.p12.path. The * in key-store.pem.*.cert
     * stands for a map key, and [*] stands for a list index.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(61);

    static {
        PROPERTIES.put("alpn", "true");
        PROPERTIES.put("certificate-revocation-list", null);
        PROPERTIES.put("certificate-revocation-list[*]", null);
        PROPERTIES.put("cipher-suites", null);
        PROPERTIES.put("cipher-suites[*]", null);
        PROPERTIES.put("handshake-timeout", "10S");
        PROPERTIES.put("hostname-verification-algorithm", null);
        // The key store credentials-provider entries default to the strings alias-password and
        // password.
        PROPERTIES.put("key-store.credentials-provider.alias-password-key", "alias-password");
        PROPERTIES.put("key-store.credentials-provider.bean-name", null);
        PROPERTIES.put("key-store.credentials-provider.name", null);
        PROPERTIES.put("key-store.credentials-provider.password-key", "password");
        PROPERTIES.put("key-store.jks.alias", null);
        PROPERTIES.put("key-store.jks.alias-password", null);
        PROPERTIES.put("key-store.jks.password", null);
        PROPERTIES.put("key-store.jks.path", null);
        PROPERTIES.put("key-store.jks.provider", null);
        PROPERTIES.put("key-store.p12.alias", null);
        PROPERTIES.put("key-store.p12.alias-password", null);
        PROPERTIES.put("key-store.p12.password", null);
        PROPERTIES.put("key-store.p12.path", null);
        PROPERTIES.put("key-store.p12.provider", null);
        PROPERTIES.put("key-store.pem.*.cert", null);
        PROPERTIES.put("key-store.pem.*.key", null);
        PROPERTIES.put("key-store.pem.*.password", null);
        PROPERTIES.put("key-store.pem.order", null);
        PROPERTIES.put("key-store.pem.order[*]", null);
        // Other non-null defaults include key-store.sni false,
        // trust-store.certificate-expiration-policy WARN and trust-all false.
        PROPERTIES.put("key-store.sni", "false");
        PROPERTIES.put("protocols", "TLSv1.3,TLSv1.2");
        PROPERTIES.put("protocols[*]", null);
        PROPERTIES.put("reload-period", null);
        PROPERTIES.put("trust-all", "false");
        PROPERTIES.put("trust-store.certificate-expiration-policy", "WARN");
        PROPERTIES.put("trust-store.credentials-provider.bean-name", null);
        PROPERTIES.put("trust-store.credentials-provider.name", null);
        PROPERTIES.put("trust-store.credentials-provider.password-key", "password");
        PROPERTIES.put("trust-store.jks.alias", null);
        PROPERTIES.put("trust-store.jks.password", null);
        PROPERTIES.put("trust-store.jks.path", null);
        PROPERTIES.put("trust-store.jks.provider", null);
        PROPERTIES.put("trust-store.p12.alias", null);
        PROPERTIES.put("trust-store.p12.password", null);
        PROPERTIES.put("trust-store.p12.path", null);
        PROPERTIES.put("trust-store.p12.provider", null);
        PROPERTIES.put("trust-store.pem.certs", null);
        PROPERTIES.put("trust-store.pem.certs[*]", null);
    }

    /**
     * Returns the one static map shared by all callers.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            TlsBucketConfig$$CMImpl impl = (TlsBucketConfig$$CMImpl)o;
            // After the exact-class check, the two booleans are compared with != and the other
            // eight fields with Objects.equals. The Optional groups therefore match when their
            // contained objects are equal.
            return !(this.alpn() != impl.alpn()) && Objects.equals(this.certificateRevocationList(), impl.certificateRevocationList()) && Objects.equals(this.cipherSuites(), impl.cipherSuites()) && Objects.equals(this.handshakeTimeout(), impl.handshakeTimeout()) && Objects.equals(this.hostnameVerificationAlgorithm(), impl.hostnameVerificationAlgorithm()) && Objects.equals(this.keyStore(), impl.keyStore()) && Objects.equals(this.protocols(), impl.protocols()) && Objects.equals(this.reloadPeriod(), impl.reloadPeriod()) && !(this.trustAll() != impl.trustAll()) && Objects.equals(this.trustStore(), impl.trustStore());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Autoboxes alpn and trustAll and hashes them with the other eight fields, matching the
        // ten values that equals compares.
        return Objects.hash(this.alpn, this.certificateRevocationList, this.cipherSuites, this.handshakeTimeout, this.hostnameVerificationAlgorithm, this.keyStore, this.protocols, this.reloadPeriod, this.trustAll, this.trustStore);
    }
}
