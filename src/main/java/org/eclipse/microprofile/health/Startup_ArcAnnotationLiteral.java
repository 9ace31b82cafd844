/*
 * Provides one shared instance that stands for the memberless Startup annotation, for code that
 * needs an annotation value without reading it from a class. Equality depends only on annotation
 * type, and the hash is the constant zero.
 */
package org.eclipse.microprofile.health;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class Startup_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Startup {

    public static final Startup_ArcAnnotationLiteral INSTANCE = new Startup_ArcAnnotationLiteral();

    private Startup_ArcAnnotationLiteral() {
        super();
    }

    public java.lang.Class annotationType() {
        return Startup.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A non-Annotation argument returns false. Otherwise the only test is whether the other
        // annotation's type is Startup.
        if (!(other instanceof Annotation)) {
            return false;
        }
        Annotation that = (Annotation) other;
        java.lang.Class thatAnnotationType = ((Annotation) that).annotationType();
        if (!Startup.class.equals(thatAnnotationType)) {
            return false;
        }
        return true;
    }

    /**
     * With no members, the Annotation hash rule (a sum over members) gives zero, which keeps this
     * consistent with equals.
     */
    public int hashCode() {
        int hashCode = 0;
        return hashCode;
    }

    /**
     * The output has empty parentheses because the annotation has no members to print.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@org.eclipse.microprofile.health.Startup(");
        sb.append(')');
        return sb.toString();
    }
}
