/*
 * Shared, memberless ConfigStaticInitCheck annotation instance, used as the interceptor binding in
 * ConfigStaticInitCheckInterceptor_Bean.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class ConfigStaticInitCheck_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements ConfigStaticInitCheck {

    public static final ConfigStaticInitCheck_ArcAnnotationLiteral INSTANCE = new ConfigStaticInitCheck_ArcAnnotationLiteral();

    /**
     * Private, so INSTANCE is the only instance; with no members to hold, one value serves every
     * use.
     */
    private ConfigStaticInitCheck_ArcAnnotationLiteral() {
        super();
    }

    public java.lang.Class annotationType() {
        return ConfigStaticInitCheck.class;
    }

    /**
     * Any Annotation whose annotationType is ConfigStaticInitCheck is equal, including annotations
     * read from declarations, not just this object.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Annotation)) {
            return false;
        }
        Annotation that = (Annotation) other;
        java.lang.Class thatAnnotationType = ((Annotation) that).annotationType();
        if (!ConfigStaticInitCheck.class.equals(thatAnnotationType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The Annotation hash is a sum over members, and with no members that sum is 0.
        int hashCode = 0;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@io.quarkus.arc.runtime.ConfigStaticInitCheck(");
        sb.append(')');
        return sb.toString();
    }
}
