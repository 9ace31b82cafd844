/*
 * Prepares a SmallRye config builder for static initialization by applying two customizers and
 * then two source builders, in the order written.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.StaticInitConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import org.keycloak.quarkus.runtime.configuration.KeycloakConfigSourceProvider;

public final class StaticInitConfig extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {

    @Override
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        withCustomizer(builder, new StaticInitConfigBuilder());
        withCustomizer(builder, new StaticInitConfigCustomizer());
        // The application's source provider is added before the fixed defaults, and those defaults
        // still carry the largest int ordinal.
        withBuilder(builder, new KeycloakConfigSourceProvider());
        withBuilder(builder, new BuildTimeRunTimeFixedConfigSourceBuilder());
    }
}
