package org.keycloak.protocol;

import org.keycloak.models.ClientModel;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.representations.idm.ClientRepresentation;

public interface LoginProtocolFactory extends ProviderFactory<LoginProtocol> {

    /**
     * Sets the protocol's defaults on a client just created from the representation, for what the representation
     * leaves out; a protocol without client defaults does nothing.
     */
    default void setupClientDefaults(ClientRepresentation rep, ClientModel newClient) {
    }
}
