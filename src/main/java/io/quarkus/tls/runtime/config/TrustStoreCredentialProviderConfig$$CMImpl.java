/*
 * Reads which credentials provider supplies a trust store's password: an optional bean name, an
 * optional provider name and the key under which the password is looked up. Each member follows
 * the same steps: append a dot and the converted member name to the shared prefix, read the value,
 * report any failure to the context, then truncate back. The static table lists the three relative
 * paths, and only "password-key" has a default, "password".
 */
package io.quarkus.tls.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

@SuppressWarnings({"deprecation"})
public class TrustStoreCredentialProviderConfig$$CMImpl implements TrustStoreCredentialProviderConfig {

    // Mapping members

    private Optional beanName;
    private Optional name;
    // The only required member. The table gives it the default "password".
    private String passwordKey;

    // Constructors

    public TrustStoreCredentialProviderConfig$$CMImpl() {
    }

    // Reads the three members in order, each relative to the prefix that is in the name builder on
    // entry.
    @SuppressWarnings({"unchecked"})
    public TrustStoreCredentialProviderConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        int len = (sb = mc.getNameBuilder()).length();
        Function pn = mc.propertyName();

        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) pn.apply("beanName"));
            // Reads the value as an Optional of String rather than a plain required value.
            this.beanName = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class,
                    null);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) pn.apply("name"));
            this.name = ConfigMappingContext.ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) pn.apply("passwordKey"));
            // Reads a required String value. A failure here leaves passwordKey null and is
            // recorded in the context.
            this.passwordKey = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), String.class, null);
        } catch (RuntimeException ex) {
            mc.reportProblem(ex);
        }
        // Returns the builder to the caller's prefix length.
        sb.setLength(len);
    }

    // Mapping methods

    public Optional beanName() {
        return this.beanName;
    }

    public Optional name() {
        return this.name;
    }

    public String passwordKey() {
        return this.passwordKey;
    }

    // Static initializer

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    // The table holds 3 entries. A capacity of 5 rounds up to 8 buckets with a threshold of 6.
    private static final Map<String, String> PROPERTIES = new HashMap<>(5);

    static {

        PROPERTIES.put("bean-name", null);
        PROPERTIES.put("name", null);
        PROPERTIES.put("password-key", "password");

    }

    // Two instances are equal when they are of the same class and all three members are equal by
    // Objects.equals.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        TrustStoreCredentialProviderConfig$$CMImpl that = (TrustStoreCredentialProviderConfig$$CMImpl) obj;
        return Objects.equals(this.beanName(), that.beanName())
                && Objects.equals(this.name(), that.name())
                && Objects.equals(this.passwordKey(), that.passwordKey());
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(this.beanName, this.name, this.passwordKey);
    }
}
