/*
 * Provides a single annotation literal for @CommandLineArguments, an annotation with no members.
 * Equality depends only on annotation type, so this equals any Annotation whose annotationType is
 * CommandLineArguments. toString prints the annotation's full name followed by empty parentheses.
 */
package io.quarkus.runtime.annotations;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class CommandLineArguments_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements CommandLineArguments {

    /**
     * The constructor is private, so this field holds the only instance.
     */
    public static final CommandLineArguments_ArcAnnotationLiteral INSTANCE = new CommandLineArguments_ArcAnnotationLiteral();

    private CommandLineArguments_ArcAnnotationLiteral() {
        super();
    }

    public java.lang.Class annotationType() {
        return CommandLineArguments.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // This check also covers null, because instanceof is false for null.
        if (!(other instanceof Annotation)) {
            return false;
        }
        Annotation that = (Annotation) other;
        java.lang.Class thatAnnotationType = ((Annotation) that).annotationType();
        if (!CommandLineArguments.class.equals(thatAnnotationType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The Annotation contract defines hashCode as a sum over members. With no members the sum
        // is 0, which agrees with any other instance of this annotation type.
        int hashCode = 0;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@io.quarkus.runtime.annotations.CommandLineArguments(");
        sb.append(')');
        return sb.toString();
    }
}
