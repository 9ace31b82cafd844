/*
 * Turns a parameter string into a Boolean; only "true", in any case, gives true.
 */
package io.quarkus.generated.java.lang;

import org.jboss.resteasy.reactive.server.core.parameters.converters.ParameterConverter;

public class Boolean$quarkusrestparamConverter$ implements ParameterConverter {
    public Object convert(Object source) {
        return Boolean.valueOf((String) source);
    }
}
