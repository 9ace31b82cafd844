/*
 * Builds a Named qualifier with a chosen string at run time, with equals, hashCode and toString
 * matching what annotation objects are expected to do.
 */
package jakarta.inject;

import io.quarkus.arc.AbstractAnnotationLiteral;

@SuppressWarnings("all")
public class Named_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Named {

    private final String value;

    public Named_ArcAnnotationLiteral(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public java.lang.Class annotationType() {
        return Named.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Named)) {
            return false;
        }
        Named that = (Named) other;
        // Reads value() from any Named implementation, so this literal equals a real @Named with
        // the same string. The value must be non-null, or this line throws.
        if (!this.value.equals(that.value())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = 0;
        // member 'value'
        hashCode += 127 * "value".hashCode() ^ value.hashCode();
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@jakarta.inject.Named(");
        sb.append("value=");
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }
}
