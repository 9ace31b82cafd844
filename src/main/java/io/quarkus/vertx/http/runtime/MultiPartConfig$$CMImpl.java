/*
 * Holds the optional list of file content types read from configuration. The context constructor
 * appends the key to the context's prefix and reads it as a List of strings through
 * TrimmedStringConverter. It reports any failure to the context and then restores the prefix.
 * PROPERTIES lists the key and its indexed form, neither with a default.
 */
package io.quarkus.vertx.http.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.Objects;
import java.util.function.Function;

public class MultiPartConfig$$CMImpl
    implements MultiPartConfig
{
    private java.util.Optional fileContentTypes;

    public java.util.Optional fileContentTypes() { return fileContentTypes; };


    public MultiPartConfig$$CMImpl() {
    }

    public MultiPartConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();

        final int length = nameBuilder.length();
        final Function<String, String> namer = context.propertyName();

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("fileContentTypes"));
            // This read names a converter class, whereas the other mapping reads shown here pass
            // null.
            this.fileContentTypes = ObjectCreator.optionalValues(context, nameBuilder.toString(), java.lang.String.class, io.quarkus.runtime.configuration.TrimmedStringConverter.class, java.util.List.class);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        // Runs outside the try, so the prefix is restored even when the read failed.
        nameBuilder.setLength(length);

    }

    private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(3);
    static {
        PROPERTIES.put("file-content-types", null);
        // The "[*]" key covers indexed elements of the list, such as file-content-types[0].
        PROPERTIES.put("file-content-types[*]", null);
    };

    public static java.util.Map<String, String> getProperties() {
        return PROPERTIES;
    }


    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        final MultiPartConfig$$CMImpl other = (MultiPartConfig$$CMImpl)obj;
        // Equality needs the exact same class, and both equality and the hash rest on the single
        // field.
        return Objects.equals(fileContentTypes(), other.fileContentTypes());
    }


    @Override
    public int hashCode() {
        return Objects.hash(fileContentTypes);
    }
}
