/*
 * Provides one shared instance that stands for the memberless Readiness annotation. It can be used
 * as an annotation value without reflection. Equality depends only on annotation type, and the
 * hash is the constant zero.
 */
package org.eclipse.microprofile.health;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class Readiness_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Readiness {

    public static final Readiness_ArcAnnotationLiteral INSTANCE = new Readiness_ArcAnnotationLiteral();

    private Readiness_ArcAnnotationLiteral() {
        super();
    }

    public java.lang.Class annotationType() {
        return Readiness.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Non-annotations are rejected first. After that, any Annotation reporting Readiness as
        // its type is equal, whatever class implements it.
        if (!(other instanceof Annotation)) {
            return false;
        }
        Annotation that = (Annotation) other;
        java.lang.Class thatAnnotationType = ((Annotation) that).annotationType();
        if (!Readiness.class.equals(thatAnnotationType)) {
            return false;
        }
        return true;
    }

    /**
     * Zero agrees with the Annotation hash rule, in which the hash is the sum over members, and
     * there are none here.
     */
    public int hashCode() {
        int hashCode = 0;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@org.eclipse.microprofile.health.Readiness(");
        sb.append(')');
        return sb.toString();
    }
}
