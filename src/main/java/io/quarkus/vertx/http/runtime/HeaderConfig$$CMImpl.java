package io.quarkus.vertx.http.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.Objects;
import java.util.function.Function;

public class HeaderConfig$$CMImpl
    implements HeaderConfig
{
    /**
     * Filled by optionalValues with List as the collection type, so the Optional wraps a list of
     * strings.
     */
    private java.util.Optional methods;
    private String path;
    private String value;

    public java.util.Optional methods() { return methods; };
    public String path() { return path; };
    public String value() { return value; };


    public HeaderConfig$$CMImpl() {
    }

    public HeaderConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();

        final int length = nameBuilder.length();
        final Function<String, String> namer = context.propertyName();

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("methods"));
            // No converter class is named here (null), so the elements use whatever conversion the
            // context applies to String.
            this.methods = ObjectCreator.optionalValues(context, nameBuilder.toString(), java.lang.String.class, null, java.util.List.class);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        // Truncating back to the entry length keeps later keys such as path from inheriting the
        // methods segment.
        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("path"));
            this.path = ObjectCreator.value(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("value"));
            this.value = ObjectCreator.value(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

    }

    private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(6);
    static {
        PROPERTIES.put("methods", null);
        // The "[*]" entry stands for any indexed element of methods, such as methods[0], alongside
        // the bare key for the whole list.
        PROPERTIES.put("methods[*]", null);
        PROPERTIES.put("path", "/*");
        PROPERTIES.put("value", null);
    };

    public static java.util.Map<String, String> getProperties() {
        return PROPERTIES;
    }


    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        // Only an instance of this exact class can be equal, and null fields match each other
        // through Objects.equals.
        if (obj == null || getClass() != obj.getClass()) return false;
        final HeaderConfig$$CMImpl other = (HeaderConfig$$CMImpl)obj;
        return Objects.equals(methods(), other.methods())
            && Objects.equals(path(), other.path())
            && Objects.equals(value(), other.value());
    }


    @Override
    public int hashCode() {
        return Objects.hash(methods, path, value);
    }
}
