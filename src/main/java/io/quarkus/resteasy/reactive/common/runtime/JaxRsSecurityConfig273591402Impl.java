/*
 * Binds two settings under the path prefix held in the context's shared string builder: a boolean
 * read from the key deny-unannotated-endpoints and an optional list of strings read from the
 * naming-strategy form of defaultRolesAllowed. The context constructor fills both fields once, and
 * the accessors only return them.
 */
package io.quarkus.resteasy.reactive.common.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.List;
import java.util.Optional;

public class JaxRsSecurityConfig273591402Impl implements ConfigMappingObject, JaxRsSecurityConfig {
    private boolean denyJaxRs;
    private Optional defaultRolesAllowed;

    public JaxRsSecurityConfig273591402Impl() {
    }

    public JaxRsSecurityConfig273591402Impl(final ConfigMappingContext mc) {
        StringBuilder builder;
        // The builder comes from the context and already holds the caller's prefix, so its length
        // is saved to cut each key back off afterwards.
        int originalLength = (builder = mc.getStringBuilder()).length();
        ConfigMapping.NamingStrategy namingStrategy = mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        ConfigMappingContext.ObjectCreator objectCreator;
        if(builder.length() != 0) {
            builder.append((char) 46);
        }
        // This key is appended as written and does not pass through the naming strategy, unlike
        // the second property.
        builder.append("deny-unannotated-endpoints");
        objectCreator = mc.new ObjectCreator(builder.toString());
        try {
            this.denyJaxRs = ((Boolean)objectCreator.value(Boolean.class, null).get()).booleanValue();
        } catch(RuntimeException runtimeException) {
            // A failure is reported to the context rather than thrown, so the second property is
            // still read, and denyJaxRs stays false.
            mc.reportProblem(runtimeException);
        }
        // Without this reset the next key would be appended after deny-unannotated-endpoints
        // instead of after the prefix.
        builder.setLength(originalLength);
        if(builder.length() != 0) {
            builder.append((char) 46);
        }
        builder.append(namingStrategy.apply("defaultRolesAllowed"));
        objectCreator = mc.new ObjectCreator(builder.toString());
        try {
            this.defaultRolesAllowed = (Optional)objectCreator.optionalValues(String.class, null, List.class).get();
        } catch(RuntimeException runtimeException) {
            mc.reportProblem(runtimeException);
        }
        builder.setLength(originalLength);
    }

    public boolean denyJaxRs() {
        return this.denyJaxRs;
    }

    public Optional defaultRolesAllowed() {
        return this.defaultRolesAllowed;
    }
}
