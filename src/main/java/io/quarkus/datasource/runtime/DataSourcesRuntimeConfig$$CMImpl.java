/*
 * Implements DataSourcesRuntimeConfig as a SmallRye config mapping whose single member maps names
 * to DataSourceRuntimeConfig groups. The ConfigMappingContext drives the constructor: it selects
 * kebab-case names without bean-style getters, builds the map from the context's current name, and
 * reports failures instead of throwing. PROPERTIES lists the property names the mapping accepts.
 */
package io.quarkus.datasource.runtime;

public class DataSourcesRuntimeConfig$$CMImpl implements DataSourcesRuntimeConfig {
    /**
     * Stays null when building fails or the no-arg constructor is used.
     */
    private java.util.Map dataSources;

    /**
     * Property names relative to the mapping root, each given once under a "*" segment and once
     * directly; all values are null. Capacity 14 holds the ten entries.
     */
    private static final java.util.Map<java.lang.String, java.lang.String> PROPERTIES = new java.util.HashMap<>(14);
    static {
        PROPERTIES.put("*.active", null);
        PROPERTIES.put("*.credentials-provider", null);
        PROPERTIES.put("*.credentials-provider-name", null);
        PROPERTIES.put("*.password", null);
        PROPERTIES.put("*.username", null);
        PROPERTIES.put("active", null);
        PROPERTIES.put("credentials-provider", null);
        PROPERTIES.put("credentials-provider-name", null);
        PROPERTIES.put("password", null);
        PROPERTIES.put("username", null);
    }

    public DataSourcesRuntimeConfig$$CMImpl() {}

    public DataSourcesRuntimeConfig$$CMImpl(final io.smallrye.config.ConfigMappingContext mc) {
        StringBuilder sb;
        // The name builder is shared with the context, so its length is saved for truncating back
        // later.
        int len = (sb = mc.getNameBuilder()).length();
        mc.applyNamingStrategy(io.smallrye.config.ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);

        mc.propertyName();
        try {
            // Map keyed by String with "<default>" as the default key, its values built as
            // DataSourceRuntimeConfig groups through lazyGroup.
            this.dataSources = (java.util.Map) mc.new ObjectCreator(sb.toString()).map(String.class, null, "<default>", null, io.quarkus.datasource.runtime.DataSourceRuntimeConfig.class).lazyGroup(io.quarkus.datasource.runtime.DataSourceRuntimeConfig.class).get();
        } catch (java.lang.RuntimeException e) {
            // The problem goes to the context, which lets construction finish with dataSources
            // still null.
            mc.reportProblem(e);
        }
        // Cuts the shared builder back to its entry length, even after a reported failure.
        sb.setLength(len);
    }

    public java.util.Map dataSources() {
        return this.dataSources;
    }

    /**
     * Returns the same static map on every call.
     */
    public static java.util.Map<java.lang.String, java.lang.String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(final java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        io.quarkus.datasource.runtime.DataSourcesRuntimeConfig$$CMImpl that = (io.quarkus.datasource.runtime.DataSourcesRuntimeConfig$$CMImpl) o;
        // Equality depends only on the data source maps.
        return java.util.Objects.equals(this.dataSources(), that.dataSources());
    }

    public int hashCode() {
        return java.util.Objects.hash(dataSources);
    }
}
