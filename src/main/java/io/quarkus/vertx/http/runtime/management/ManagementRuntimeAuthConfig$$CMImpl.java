/*
 * Builds a ManagementRuntimeAuthConfig from a SmallRye ConfigMappingContext by reading three
 * map-valued groups: permission entries, policy entries and a roles mapping, each keyed by a
 * string. The constructor works on the context's shared name builder. For each key it appends the
 * key to the current prefix, asks the context for the value and reports any runtime failure to the
 * context instead of throwing. It then cuts the builder back to its starting length. The
 * accessors, equals and hashCode all read the three stored maps, and PROPERTIES lists the accepted
 * property name patterns with their defaults.
 */
package io.quarkus.vertx.http.runtime.management;

import io.quarkus.vertx.http.runtime.PolicyConfig;
import io.quarkus.vertx.http.runtime.PolicyMappingConfig;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public
class ManagementRuntimeAuthConfig$$CMImpl
implements ManagementRuntimeAuthConfig {
    private Map permissions;
    private Map rolePolicy;
    private Map rolesMapping;
    /**
     * In these keys "*" stands for any map key and "[*]" for any list index; a null value means
     * the pattern has no default.
     */
    private static final Map<String, String> PROPERTIES;

    /**
     * Leaves all three maps null; only the context constructor fills them.
     */
    public ManagementRuntimeAuthConfig$$CMImpl() {
    }

    public ManagementRuntimeAuthConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nb = context.getNameBuilder();
        // Starting length of the shared builder, restored after each key so every key is appended
        // to the caller's prefix and the caller gets its builder back unchanged.
        int np = nb.length();
        Function<String, String> pf = context.propertyName();
        try {
            // The dot is added only when a prefix exists, so an empty builder yields "permission"
            // while a prefix "x" yields "x.permission".
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append("permission");
            // Reads a map of String keys to PolicyMappingConfig groups, whose groups are built
            // lazily.
            this.permissions = (Map) ((ConfigMappingContext.ObjectCreator)context.new ObjectCreator(nb.toString())).map(String.class, null, null, null, (Class<?>) null).lazyGroup(PolicyMappingConfig.class).get();
        }
        catch (RuntimeException e) {
            // On failure the field stays null and construction goes on, so the next key is still
            // read and its problem can also be reported.
            context.reportProblem(e);
        }
        // Without this reset the next key would be appended to "x.permission" instead of "x".
        nb.setLength(np);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append("policy");
            this.rolePolicy = (Map) ((ConfigMappingContext.ObjectCreator)context.new ObjectCreator(nb.toString())).map(String.class, null, null, null, (Class<?>) null).lazyGroup(PolicyConfig.class).get();
        }
        catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(np);
        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            // Unlike the first two keys, this name passes through the context's property naming
            // function; PROPERTIES lists it as "roles-mapping".
            nb.append(pf.apply("rolesMapping"));
            // Reads a map of String keys to lists of String values, matching the
            // "roles-mapping.*[*]" pattern.
            this.rolesMapping = (Map) ConfigMappingContext.ObjectCreator.values(context, nb.toString(), String.class, null, String.class, null, List.class, null, null);
        }
        catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(np);
    }

    @Override
    public Map permissions() {
        return this.permissions;
    }

    @Override
    public Map rolePolicy() {
        return this.rolePolicy;
    }

    @Override
    public Map rolesMapping() {
        return this.rolesMapping;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Two instances are equal only if they have exactly the same class and all three maps are
     * equal, with two null maps counting as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ManagementRuntimeAuthConfig$$CMImpl that = (ManagementRuntimeAuthConfig$$CMImpl)other;
        if (!Objects.equals(this.permissions(), that.permissions())) {
            return false;
        }
        if (!Objects.equals(this.rolePolicy(), that.rolePolicy())) {
            return false;
        }
        if (!Objects.equals(this.rolesMapping(), that.rolesMapping())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances give equal hashes.
        return Objects.hash(this.permissions, this.rolePolicy, this.rolesMapping);
    }

    static {
        // The capacity of 25 leaves room for the 18 entries below without resizing at the default
        // load factor.
        PROPERTIES = new HashMap(25);
        // A permission applies to "ALL" unless configured otherwise, and is not shared by default.
        PROPERTIES.put("permission.*.applies-to", "ALL");
        PROPERTIES.put("permission.*.auth-mechanism", null);
        PROPERTIES.put("permission.*.enabled", null);
        PROPERTIES.put("permission.*.methods", null);
        PROPERTIES.put("permission.*.methods[*]", null);
        PROPERTIES.put("permission.*.paths", null);
        PROPERTIES.put("permission.*.paths[*]", null);
        PROPERTIES.put("permission.*.policy", null);
        PROPERTIES.put("permission.*.shared", "false");
        // Without an explicit class, policy permissions default to
        // io.quarkus.security.StringPermission.
        PROPERTIES.put("policy.*.permission-class", "io.quarkus.security.StringPermission");
        PROPERTIES.put("policy.*.permissions.*", null);
        PROPERTIES.put("policy.*.permissions.*[*]", null);
        // The default roles-allowed value is "**".
        PROPERTIES.put("policy.*.roles-allowed", "**");
        PROPERTIES.put("policy.*.roles-allowed[*]", null);
        PROPERTIES.put("policy.*.roles.*", null);
        PROPERTIES.put("policy.*.roles.*[*]", null);
        PROPERTIES.put("roles-mapping.*", null);
        PROPERTIES.put("roles-mapping.*[*]", null);
    }
}
