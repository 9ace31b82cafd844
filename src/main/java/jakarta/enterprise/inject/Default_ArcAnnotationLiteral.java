/*
 * A single shared literal for the member-less Default annotation. It treats itself as equal to any
 * annotation whose annotationType is Default.
 */
package jakarta.enterprise.inject;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class Default_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Default {

    /**
     * The constructor is private, so this is the only instance and callers reuse it.
     */
    public static final Default_ArcAnnotationLiteral INSTANCE = new Default_ArcAnnotationLiteral();

    private Default_ArcAnnotationLiteral() {
        super();
    }

    public java.lang.Class annotationType() {
        return Default.class;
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
        // Default has no members, so equality rests on the annotation type alone; any annotation
        // that reports Default as its type matches.
        if (!Default.class.equals(thatAnnotationType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = 0;
        // The sum over members is empty, so the hash is 0, consistent with equals treating every
        // Default annotation as equal.
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@jakarta.enterprise.inject.Default(");
        // Produces "@jakarta.enterprise.inject.Default()".
        sb.append(')');
        return sb.toString();
    }
}
