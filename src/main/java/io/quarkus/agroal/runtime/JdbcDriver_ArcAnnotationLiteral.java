/*
 * Runtime instance of the JdbcDriver qualifier holding one string member, value; it equals any
 * JdbcDriver annotation with an equal value, whether that annotation was built here or read from a
 * declaration.
 */
package io.quarkus.agroal.runtime;

import io.quarkus.arc.AbstractAnnotationLiteral;

@SuppressWarnings("all")
public class JdbcDriver_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements JdbcDriver {

    private final String value;

    public JdbcDriver_ArcAnnotationLiteral(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public java.lang.Class annotationType() {
        return JdbcDriver.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JdbcDriver)) {
            return false;
        }
        JdbcDriver that = (JdbcDriver) other;
        if (!this.value.equals(that.value())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The Annotation hash is the sum over members of (127 * member-name hash) XOR member-value
        // hash; since * binds before ^, one member gives (127 * "value".hashCode()) ^
        // value.hashCode().
        int hashCode = 0;
        // member 'value'
        hashCode += 127 * "value".hashCode() ^ value.hashCode();
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@io.quarkus.agroal.runtime.JdbcDriver(");
        sb.append("value=");
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }
}
