package org.keycloak.services.clientregistration.policy;

import org.keycloak.models.ClientModel;
import org.keycloak.provider.Provider;
import org.keycloak.representations.idm.ClientRepresentation;

/**
 * A policy of the client registration service: checks a client registration or update, configured per realm as a component.
 */
public interface ClientRegistrationPolicy extends Provider {

    void beforeRegister(ClientRepresentation client) throws ClientRegistrationPolicyException;

    void afterRegister(ClientRepresentation client, ClientModel clientModel);

    void beforeUpdate(ClientRepresentation client, ClientModel clientModel) throws ClientRegistrationPolicyException;

    void beforeView(ClientModel clientModel) throws ClientRegistrationPolicyException;

    void beforeDelete(ClientModel clientModel) throws ClientRegistrationPolicyException;
}
