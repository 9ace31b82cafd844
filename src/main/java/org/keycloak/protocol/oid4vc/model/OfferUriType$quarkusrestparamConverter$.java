/*
 * Adapts OfferUriType to RESTEasy Reactive parameter conversion by casting the raw value to String
 * and returning OfferUriType.fromString of it.
 */
package org.keycloak.protocol.oid4vc.model;

import org.jboss.resteasy.reactive.server.core.parameters.converters.ParameterConverter;

public class OfferUriType$quarkusrestparamConverter$ implements ParameterConverter {
    public Object convert( Object value) {
        return OfferUriType.fromString((String)value);
    }
}
