/*
 * An annotation literal for BeforeDestroyed that carries one Class member, value. equals, hashCode
 * and toString are each computed only from that member.
 */
package jakarta.enterprise.context;

import io.quarkus.arc.AbstractAnnotationLiteral;

@SuppressWarnings("all")
public class BeforeDestroyed_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements BeforeDestroyed {

    /**
     * Must not be null, because equals calls value.equals and hashCode calls value.hashCode on it.
     */
    private final java.lang.Class value;

    public BeforeDestroyed_ArcAnnotationLiteral(java.lang.Class value) {
        this.value = value;
    }

    public java.lang.Class value() {
        return this.value;
    }

    public java.lang.Class annotationType() {
        return BeforeDestroyed.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Accepts any BeforeDestroyed implementation, not only this class, and compares only the
        // value member.
        if (!(other instanceof BeforeDestroyed)) {
            return false;
        }
        BeforeDestroyed that = (BeforeDestroyed) other;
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
        sb.append("@jakarta.enterprise.context.BeforeDestroyed(");
        sb.append("value=");
        // Class.toString adds a kind prefix, giving for example
        // "@jakarta.enterprise.context.BeforeDestroyed(value=class java.lang.Object)".
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }
}
