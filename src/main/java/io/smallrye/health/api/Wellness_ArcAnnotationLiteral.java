/*
 * Provides one shared Wellness annotation object for code that must pass the qualifier as a value
 * at run time. Because the annotation has no members, its equality, hash and text depend only on
 * the annotation type.
 */
package io.smallrye.health.api;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class Wellness_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Wellness {

    public static final Wellness_ArcAnnotationLiteral INSTANCE = new Wellness_ArcAnnotationLiteral();

    private Wellness_ArcAnnotationLiteral() {
        super();
    }

    public java.lang.Class annotationType() {
        return Wellness.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Annotation)) {
            return false;
        }
        Annotation that = (Annotation) other;
        java.lang.Class thatAnnotationType = ((Annotation) that).annotationType();
        // There are no members to compare, so any annotation object whose type is Wellness counts
        // as equal, including ones from other classes.
        if (!Wellness.class.equals(thatAnnotationType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Zero follows the annotation rule that the hash is a sum over members, and there are
        // none.
        int hashCode = 0;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@io.smallrye.health.api.Wellness(");
        sb.append(')');
        return sb.toString();
    }
}
