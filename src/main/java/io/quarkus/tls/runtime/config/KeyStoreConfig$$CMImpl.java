/*
 * Holds a key store group made of a required credentials-provider subgroup, three optional format
 * subgroups (jks, p12 and pem) and a boolean sni flag, all read from a SmallRye
 * ConfigMappingContext. Each subgroup is built by an ObjectCreator for its full prefix, such as
 * "x.jks", so its own keys sit underneath it; the jks.* entries match the keys of
 * JKSKeyStoreConfig$$CMImpl. The shared name builder is extended for each member and restored to
 * the saved length. A RuntimeException is reported to the context, and the remaining members are
 * still built.
 */
package io.quarkus.tls.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class KeyStoreConfig$$CMImpl implements KeyStoreConfig {

    private KeyStoreCredentialProviderConfig credentialsProvider;
    private Optional jks;
    private Optional p12;
    private Optional pem;
    private boolean sni;

    /**
     * Flattened keys of this group and its subgroups with their defaults: the credentials-provider
     * key names default to "alias-password" and "password", and sni defaults to "false"; '*' marks
     * a per-entry name segment and [*] an indexed element.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(27);

    static {
        PROPERTIES.put("credentials-provider.alias-password-key", "alias-password");
        PROPERTIES.put("credentials-provider.bean-name", null);
        PROPERTIES.put("credentials-provider.name", null);
        PROPERTIES.put("credentials-provider.password-key", "password");
        PROPERTIES.put("jks.alias", null);
        PROPERTIES.put("jks.alias-password", null);
        PROPERTIES.put("jks.password", null);
        PROPERTIES.put("jks.path", null);
        PROPERTIES.put("jks.provider", null);
        PROPERTIES.put("p12.alias", null);
        PROPERTIES.put("p12.alias-password", null);
        PROPERTIES.put("p12.password", null);
        PROPERTIES.put("p12.path", null);
        PROPERTIES.put("p12.provider", null);
        PROPERTIES.put("pem.*.cert", null);
        PROPERTIES.put("pem.*.key", null);
        PROPERTIES.put("pem.*.password", null);
        PROPERTIES.put("pem.order", null);
        PROPERTIES.put("pem.order[*]", null);
        PROPERTIES.put("sni", "false");
    }

    public KeyStoreConfig$$CMImpl() {
    }

    public KeyStoreConfig$$CMImpl(final ConfigMappingContext mappingContext) {
        final StringBuilder nameBuilder = mappingContext.getNameBuilder();
        final int len = nameBuilder.length();
        final Function propertyName = mappingContext.propertyName();
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("credentialsProvider"));
            // group builds a required subgroup, so a failure is reported and leaves
            // credentialsProvider null.
            this.credentialsProvider = (KeyStoreCredentialProviderConfig) mappingContext.new ObjectCreator(nameBuilder.toString()).group(KeyStoreCredentialProviderConfig.class).get();
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("jks"));
            // optionalGroup wraps the jks subgroup in an Optional; p12 and pem follow the same
            // pattern with their own group types.
            this.jks = (Optional) mappingContext.new ObjectCreator(nameBuilder.toString()).optionalGroup(
                    JKSKeyStoreConfig.class).get();
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("p12"));
            this.p12 = (Optional) mappingContext.new ObjectCreator(nameBuilder.toString()).optionalGroup(
                    P12KeyStoreConfig.class).get();
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("pem"));
            this.pem = (Optional) mappingContext.new ObjectCreator(nameBuilder.toString()).optionalGroup(
                    PemKeyCertConfig.class).get();
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("sni"));
            // Unboxed into the primitive sni; a null result throws NullPointerException, which is
            // caught and reported below.
            this.sni = (Boolean) ObjectCreator.value(mappingContext, nameBuilder.toString(),
                    Boolean.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        // Restores the caller's prefix once all five members are read.
        nameBuilder.setLength(len);
    }

    @Override
    public KeyStoreCredentialProviderConfig credentialsProvider() {
        return credentialsProvider;
    }

    @Override
    public Optional jks() {
        return jks;
    }

    @Override
    public Optional p12() {
        return p12;
    }

    @Override
    public Optional pem() {
        return pem;
    }

    @Override
    public boolean sni() {
        return sni;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        else if (o == null || getClass() != o.getClass())
            return false;
        KeyStoreConfig$$CMImpl that = (KeyStoreConfig$$CMImpl) o;
        // Optional subgroups compare through Optional.equals and so through the wrapped group's
        // own equals.
        return Objects.equals(credentialsProvider(), that.credentialsProvider())
                && Objects.equals(jks(), that.jks())
                && Objects.equals(p12(), that.p12())
                && Objects.equals(pem(), that.pem())
                && sni() == that.sni();
    }

    @Override
    public int hashCode() {
        // Built from the same five fields as equals, which keeps hash and equality consistent.
        return Objects.hash(credentialsProvider, jks, p12, pem, sni);
    }
}
