/*
 * Binds one nested group, multipart, under the prefix in the context's shared string builder,
 * keyed by the naming-strategy form of the name multipart. Instead of converting a single value,
 * it asks the ObjectCreator for a group object, and the accessor returns that object.
 */
package io.quarkus.resteasy.reactive.server.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

public class ResteasyReactiveServerRuntimeConfig1985399174Impl implements ConfigMappingObject, ResteasyReactiveServerRuntimeConfig {
    private ResteasyReactiveServerRuntimeConfig.MultipartConfigGroup multipart;

    public ResteasyReactiveServerRuntimeConfig1985399174Impl() {
    }

    public ResteasyReactiveServerRuntimeConfig1985399174Impl(final ConfigMappingContext mc) {
        StringBuilder builder;
        // The saved length lets the builder be restored to the caller's prefix once the group is
        // built.
        int originalLength = (builder = mc.getStringBuilder()).length();
        ConfigMapping.NamingStrategy namingStrategy = mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        ConfigMappingContext.ObjectCreator objectCreator;
        if(builder.length() != 0) {
            builder.append((char) 46);
        }
        builder.append(namingStrategy.apply("multipart"));
        objectCreator = mc.new ObjectCreator(builder.toString());
        try {
            // The builder still ends with the multipart key while get() runs; a failure is
            // reported and leaves multipart null.
            this.multipart = (ResteasyReactiveServerRuntimeConfig.MultipartConfigGroup)objectCreator.group(ResteasyReactiveServerRuntimeConfig.MultipartConfigGroup.class).get();
        } catch(RuntimeException runtimeException) {
            mc.reportProblem(runtimeException);
        }
        // Trimming back restores the builder as it was received.
        builder.setLength(originalLength);
    }

    public ResteasyReactiveServerRuntimeConfig.MultipartConfigGroup multipart() {
        return this.multipart;
    }
}
