/*
 * Provides one shared instance of the BossEventLoopGroup annotation, which has no members, for
 * code that needs the qualifier as an object. Equality follows the Annotation contract and
 * compares the annotation type only.
 */
package io.quarkus.netty;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class BossEventLoopGroup_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements BossEventLoopGroup {

    public static final BossEventLoopGroup_ArcAnnotationLiteral INSTANCE = new BossEventLoopGroup_ArcAnnotationLiteral();

    private BossEventLoopGroup_ArcAnnotationLiteral() {
        super();
    }

    public java.lang.Class annotationType() {
        return BossEventLoopGroup.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Anything that is not an annotation, null included, is unequal.
        if (!(other instanceof Annotation)) {
            return false;
        }
        Annotation that = (Annotation) other;
        java.lang.Class thatAnnotationType = ((Annotation) that).annotationType();
        // With no members to compare, a matching annotation type is enough for equality.
        if (!BossEventLoopGroup.class.equals(thatAnnotationType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The Annotation contract sums the hash codes of the members; with no members the sum is
        // 0, so every equal literal hashes alike.
        int hashCode = 0;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@io.quarkus.netty.BossEventLoopGroup(");
        sb.append(')');
        return sb.toString();
    }
}
