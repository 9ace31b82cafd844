/*
 * Provides one shared instance that stands for the memberless Liveness annotation. It can be
 * passed wherever an annotation value is needed without creating one by reflection. Equality
 * depends only on annotation type, and the hash is the constant zero.
 */
package org.eclipse.microprofile.health;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class Liveness_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Liveness {

    public static final Liveness_ArcAnnotationLiteral INSTANCE = new Liveness_ArcAnnotationLiteral();

    private Liveness_ArcAnnotationLiteral() {
        super();
    }

    public java.lang.Class annotationType() {
        return Liveness.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any Annotation whose annotationType is Liveness compares equal, whatever its concrete
        // class, because there are no members to compare.
        if (!(other instanceof Annotation)) {
            return false;
        }
        Annotation that = (Annotation) other;
        java.lang.Class thatAnnotationType = ((Annotation) that).annotationType();
        if (!Liveness.class.equals(thatAnnotationType)) {
            return false;
        }
        return true;
    }

    /**
     * Zero follows the Annotation hash rule of summing member hashes, which gives zero when there
     * are no members.
     */
    public int hashCode() {
        int hashCode = 0;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@org.eclipse.microprofile.health.Liveness(");
        sb.append(')');
        return sb.toString();
    }
}
