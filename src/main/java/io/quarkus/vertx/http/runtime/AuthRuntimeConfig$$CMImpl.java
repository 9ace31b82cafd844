/*
 * Reads the runtime authentication settings under the context's current name prefix. These are
 * scalar values, a nested form group, two maps of named groups and a map of role lists, and they
 * are returned through the AuthRuntimeConfig getters. The context constructor builds each name on
 * the shared builder, delegates conversion or nested construction to
 * ConfigMappingContext.ObjectCreator, and reports failures to the context instead of throwing. It
 * restores the builder length after every property. The static PROPERTIES table lists the relative
 * keys, with wildcards for map entries, and equals and hashCode compare all nine values.
 */
package io.quarkus.vertx.http.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class AuthRuntimeConfig$$CMImpl implements AuthRuntimeConfig {
    private String certificateRoleAttribute;
    private Optional certificateRoleProperties;
    /**
     * Holds the nested group built under the "form" segment. Its keys appear in PROPERTIES with
     * the "form." prefix.
     */
    private FormAuthConfig form;
    private boolean inclusive;
    private AuthRuntimeConfig.InclusiveMode inclusiveMode;
    /**
     * Holds named permission groups keyed by String, read from entries under the literal
     * "permission" segment.
     */
    private Map permissions;
    private Optional realm;
    private Map rolePolicy;
    private Map rolesMapping;
    /**
     * Maps relative keys to their text values, or to null where none is given. A "*" segment
     * stands for any map key, and "[*]" stands for an indexed list element.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(53);

    static {
        PROPERTIES.put("certificate-role-attribute", "CN");
        PROPERTIES.put("certificate-role-properties", null);
        PROPERTIES.put("form.cookie-domain", null);
        PROPERTIES.put("form.cookie-max-age", null);
        PROPERTIES.put("form.cookie-name", "quarkus-credential");
        PROPERTIES.put("form.cookie-path", "/");
        PROPERTIES.put("form.cookie-same-site", "strict");
        PROPERTIES.put("form.error-page", "/error.html");
        PROPERTIES.put("form.http-only-cookie", "false");
        PROPERTIES.put("form.landing-page", "/index.html");
        PROPERTIES.put("form.location-cookie", "quarkus-redirect-location");
        PROPERTIES.put("form.login-page", "/login.html");
        PROPERTIES.put("form.new-cookie-interval", "PT1M");
        PROPERTIES.put("form.password-parameter", "j_password");
        PROPERTIES.put("form.post-location", "/j_security_check");
        PROPERTIES.put("form.redirect-after-login", "true");
        PROPERTIES.put("form.timeout", "PT30M");
        PROPERTIES.put("form.username-parameter", "j_username");
        PROPERTIES.put("inclusive", "false");
        PROPERTIES.put("inclusive-mode", "strict");
        // Each permission.<name> entry carries these sub-keys, and only some of them have a value
        // here.
        PROPERTIES.put("permission.*.applies-to", "ALL");
        PROPERTIES.put("permission.*.auth-mechanism", null);
        PROPERTIES.put("permission.*.enabled", null);
        PROPERTIES.put("permission.*.methods", null);
        PROPERTIES.put("permission.*.methods[*]", null);
        PROPERTIES.put("permission.*.paths", null);
        PROPERTIES.put("permission.*.paths[*]", null);
        PROPERTIES.put("permission.*.policy", null);
        PROPERTIES.put("permission.*.shared", "false");
        // Each policy.<name> entry can list its roles, its permissions and a permission class.
        PROPERTIES.put("policy.*.permission-class", "io.quarkus.security.StringPermission");
        PROPERTIES.put("policy.*.permissions.*", null);
        PROPERTIES.put("policy.*.permissions.*[*]", null);
        PROPERTIES.put("policy.*.roles-allowed", "**");
        PROPERTIES.put("policy.*.roles-allowed[*]", null);
        PROPERTIES.put("policy.*.roles.*", null);
        PROPERTIES.put("policy.*.roles.*[*]", null);
        PROPERTIES.put("realm", null);
        PROPERTIES.put("roles-mapping.*", null);
        PROPERTIES.put("roles-mapping.*[*]", null);
    }

    public AuthRuntimeConfig$$CMImpl() {
    }

    /**
     * Reads nine properties in a fixed order, trimming the shared builder back to the saved length
     * after each one. A failure in one does not prevent the others.
     */
    public AuthRuntimeConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nb = context.getNameBuilder();
        final int length = nb.length();
        final Function<String, String> pnf = context.propertyName();
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("certificateRoleAttribute"));
            this.certificateRoleAttribute =
                (String) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), String.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("certificateRoleProperties"));
            this.certificateRoleProperties =
                (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), Path.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("form"));
            // Builds a whole nested FormAuthConfig from a fresh ObjectCreator rooted at the
            // current name, rather than converting a single value.
            this.form = (FormAuthConfig) context.new ObjectCreator(nb.toString()).group(FormAuthConfig.class).get();
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("inclusive"));
            this.inclusive =
                (Boolean) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("inclusiveMode"));
            // Converts the text into the InclusiveMode enum type.
            this.inclusiveMode =
                (AuthRuntimeConfig.InclusiveMode) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), AuthRuntimeConfig.InclusiveMode.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            // Appends the literal "permission", not the member name through the name function, so
            // the map is read from that segment even though the getter is permissions().
            nb.append("permission");
            this.permissions =
                (Map) context.new ObjectCreator(nb.toString()).map(String.class, null, null, null, (Class<?>) null).lazyGroup(PolicyMappingConfig.class).get();
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("realm"));
            this.realm =
                (Optional) ConfigMappingContext.ObjectCreator.optionalValue(context, nb.toString(), String.class, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            // Uses the literal "policy" segment for the rolePolicy member, so its keys differ from
            // the getter name.
            nb.append("policy");
            this.rolePolicy =
                (Map) context.new ObjectCreator(nb.toString()).map(String.class, null, null, null, (Class<?>) null).lazyGroup(PolicyConfig.class).get();
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pnf.apply("rolesMapping"));
            // Builds a map from String keys to Lists of String values, matching the
            // roles-mapping.* and roles-mapping.*[*] entries.
            this.rolesMapping =
                (Map) ConfigMappingContext.ObjectCreator.values(context, nb.toString(), String.class, null, String.class, null, List.class, null, null);
        } catch (RuntimeException re) {
            context.reportProblem(re);
        }
        // Returns the shared builder to the caller's prefix length.
        nb.setLength(length);
    }

    public String certificateRoleAttribute() {
        return this.certificateRoleAttribute;
    }

    public Optional certificateRoleProperties() {
        return this.certificateRoleProperties;
    }

    public FormAuthConfig form() {
        return this.form;
    }

    public boolean inclusive() {
        return this.inclusive;
    }

    public AuthRuntimeConfig.InclusiveMode inclusiveMode() {
        return this.inclusiveMode;
    }

    public Map permissions() {
        return this.permissions;
    }

    public Optional realm() {
        return this.realm;
    }

    public Map rolePolicy() {
        return this.rolePolicy;
    }

    public Map rolesMapping() {
        return this.rolesMapping;
    }

    /**
     * Returns the shared static map itself, not a copy.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Requires the exact same class. The inclusive flag is compared with ==, and every other field
     * with Objects.equals, so nested groups and maps are compared through their own equals.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            AuthRuntimeConfig$$CMImpl other = (AuthRuntimeConfig$$CMImpl) obj;
            return Objects.equals(this.certificateRoleAttribute(), other.certificateRoleAttribute()) && Objects.equals(this.certificateRoleProperties(), other.certificateRoleProperties()) && Objects.equals(this.form(), other.form()) && this.inclusive() == other.inclusive() && Objects.equals(this.inclusiveMode(), other.inclusiveMode()) && Objects.equals(this.permissions(), other.permissions()) && Objects.equals(this.realm(), other.realm()) && Objects.equals(this.rolePolicy(), other.rolePolicy()) && Objects.equals(this.rolesMapping(), other.rolesMapping());
        }
    }

    /**
     * Hashes the same nine fields that equals compares.
     */
    public int hashCode() {
        return Objects.hash(certificateRoleAttribute, certificateRoleProperties, form, inclusive, inclusiveMode, permissions, realm, rolePolicy, rolesMapping);
    }
}
