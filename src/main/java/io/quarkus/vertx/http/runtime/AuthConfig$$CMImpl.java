/*
 * Reads four authentication settings under the context's current name prefix and returns them
 * through the AuthConfig getters. The context constructor builds each property name on the shared
 * name builder, converts the value through ConfigMappingContext.ObjectCreator, reports failures to
 * the context instead of throwing, and trims the builder back after each step. equals and hashCode
 * compare all four values.
 */
package io.quarkus.vertx.http.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class AuthConfig$$CMImpl implements AuthConfig {
    /**
     * Holds an Optional of Boolean, so an unset property stays distinguishable from an explicit
     * true or false.
     */
    private Optional basic;
    private boolean form;
    private boolean proactive;
    private boolean propagateSecurityIdentity;
    /**
     * Maps the relative keys to their text values, or to null where none is given. The form key
     * appears as "form.enabled".
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(6);

    static {
        PROPERTIES.put("basic", null);
        PROPERTIES.put("form.enabled", "false");
        PROPERTIES.put("proactive", "true");
        PROPERTIES.put("propagate-security-identity", "false");
    }

    public AuthConfig$$CMImpl() {
    }

    /**
     * Reads basic, form, proactive and propagateSecurityIdentity in that order. Each step starts
     * from the saved prefix length.
     */
    public AuthConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nb = context.getNameBuilder();
        final int length = nb.length();
        final Function<String, String> pnf = context.propertyName();
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("basic"));
            // Uses optionalValue with Boolean.class, which yields an Optional instead of unboxing
            // into a primitive.
            this.basic =
                (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            // Appends the literal "form.enabled" without going through the name function, so the
            // form flag is read from that fixed key under the prefix.
            nb.append("form.enabled");
            this.form =
                (Boolean) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("proactive"));
            // Unboxes into a primitive. A null result would raise NullPointerException, which is
            // caught and reported, leaving the field false.
            this.proactive =
                (Boolean) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("propagateSecurityIdentity"));
            this.propagateSecurityIdentity =
                (Boolean) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        // Leaves the shared builder at its original length for the caller.
        nb.setLength(length);
    }

    public Optional basic() {
        return this.basic;
    }

    public boolean form() {
        return this.form;
    }

    public boolean proactive() {
        return this.proactive;
    }

    public boolean propagateSecurityIdentity() {
        return this.propagateSecurityIdentity;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Requires the exact same class, then compares the Optional with Objects.equals and the three
     * flags with ==.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            AuthConfig$$CMImpl other = (AuthConfig$$CMImpl) obj;
            return Objects.equals(this.basic(), other.basic()) && this.form() == other.form() && this.proactive() == other.proactive() && this.propagateSecurityIdentity() == other.propagateSecurityIdentity();
        }
    }

    public int hashCode() {
        return Objects.hash(basic, form, proactive, propagateSecurityIdentity);
    }
}
