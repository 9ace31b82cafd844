/*
 * Annotation literal for PersistenceUnit that holds one string member, so code can build an
 * instance at run time that compares, hashes and prints like a real annotation of that type.
 */
package io.quarkus.hibernate.orm;

import io.quarkus.arc.AbstractAnnotationLiteral;

@SuppressWarnings("all")
public class PersistenceUnit_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements PersistenceUnit {

    private final String value;

    public PersistenceUnit_ArcAnnotationLiteral(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public java.lang.Class annotationType() {
        return PersistenceUnit.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any PersistenceUnit is accepted here, including real annotation instances, so only the
        // value member decides equality.
        if (!(other instanceof PersistenceUnit)) {
            return false;
        }
        PersistenceUnit that = (PersistenceUnit) other;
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
        sb.append("@io.quarkus.hibernate.orm.PersistenceUnit(");
        sb.append("value=");
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }
}
