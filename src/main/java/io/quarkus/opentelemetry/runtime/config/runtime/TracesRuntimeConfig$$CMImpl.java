/*
 * Binds four tracing runtime settings from a ConfigMappingContext into fields, resolved relative
 * to the prefix in the context's shared name builder. For each key, the constructor appends a dot
 * and the key name, fetches a typed value and then restores the builder to its entry length. A
 * failed fetch is passed to reportProblem and leaves that field null, so one bad key does not stop
 * the others. PROPERTIES records the default text for each key, with null for the URI list.
 */
package io.quarkus.opentelemetry.runtime.config.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public class TracesRuntimeConfig$$CMImpl implements TracesRuntimeConfig {

    private Boolean includeStaticResources;
    private Optional samplerArg;
    private Optional suppressApplicationUris;
    private Boolean suppressNonApplicationUris;
    private static final Map<String, String> PROPERTIES = new HashMap<>(7);

    static {
        PROPERTIES.put("include-static-resources", "false");
        // The default is kept as text and is not parsed here; samplerArg is fetched as an Optional
        // String.
        PROPERTIES.put("sampler.arg", "1.0d");
        PROPERTIES.put("suppress-application-uris", null);
        // Both the plain key and its [*] form are listed, each with no default.
        PROPERTIES.put("suppress-application-uris[*]", null);
        PROPERTIES.put("suppress-non-application-uris", "true");
    }

    /**
     * Leaves all fields null; only the context constructor populates them.
     */
    public TracesRuntimeConfig$$CMImpl() {
    }

    public TracesRuntimeConfig$$CMImpl(final ConfigMappingContext mappingContext) {
        int length;
        StringBuilder nameBuilder = mappingContext.getNameBuilder();
        // For example, prefix "t" gives length 1, then "t.include-static-resources" is looked up
        // and the builder is cut back to "t".
        length = nameBuilder.length();
        mappingContext.propertyName();
        try {
            // An empty prefix gets no dot, so the key is used bare.
            if (nameBuilder.length() != 0) {
                nameBuilder.append((char) 46);
            }
            nameBuilder.append("include-static-resources");
            includeStaticResources = ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(),
                    Boolean.class, null);
        } catch (RuntimeException exception) {
            mappingContext.reportProblem(exception);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append((char) 46);
            }
            nameBuilder.append("sampler.arg");
            samplerArg = ConfigMappingContext.ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(),
                    String.class, null);
        } catch (RuntimeException exception) {
            mappingContext.reportProblem(exception);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append((char) 46);
            }
            nameBuilder.append("suppress-application-uris");
            // optionalValues fetches String elements into a List, wrapped in an Optional.
            suppressApplicationUris = ConfigMappingContext.ObjectCreator.optionalValues(mappingContext, nameBuilder.toString(),
                    String.class, null, List.class);
        } catch (RuntimeException exception) {
            mappingContext.reportProblem(exception);
        }
        nameBuilder.setLength(length);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append((char) 46);
            }
            nameBuilder.append("suppress-non-application-uris");
            suppressNonApplicationUris = ConfigMappingContext.ObjectCreator.value(mappingContext, nameBuilder.toString(),
                    Boolean.class, null);
        } catch (RuntimeException exception) {
            mappingContext.reportProblem(exception);
        }
        // The builder is restored last, so the caller sees its own prefix unchanged.
        nameBuilder.setLength(length);
    }

    public Boolean includeStaticResources() {
        return this.includeStaticResources;
    }

    public Optional samplerArg() {
        return this.samplerArg;
    }

    public Optional suppressApplicationUris() {
        return this.suppressApplicationUris;
    }

    public Boolean suppressNonApplicationUris() {
        return this.suppressNonApplicationUris;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Compares all four values through their accessors and requires the exact same runtime class.
     */
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null || this.getClass() != obj.getClass())
            return false;
        TracesRuntimeConfig$$CMImpl that = (TracesRuntimeConfig$$CMImpl) obj;
        return Objects.equals(this.includeStaticResources(), that.includeStaticResources()) &&
                Objects.equals(this.samplerArg(), that.samplerArg()) &&
                Objects.equals(this.suppressApplicationUris(), that.suppressApplicationUris()) &&
                Objects.equals(this.suppressNonApplicationUris(), that.suppressNonApplicationUris());
    }

    /**
     * Hashes the fields that equals compares, keeping hashCode consistent with equals.
     */
    public int hashCode() {
        return Objects.hash(this.includeStaticResources, this.samplerArg, this.suppressApplicationUris,
                this.suppressNonApplicationUris);
    }
}
