/*
 * Enforces a configured list of allowed protocol mapper types on dynamically registered clients.
 * Register and update requests go through check, which throws on the first mapper whose type is
 * not listed. After registration, afterRegister strips from the stored client every mapper of an
 * unlisted type, whatever added it. Both read the list through allowed, which turns an unset
 * option into an empty list, so with no configuration every mapper is refused or removed. View and
 * delete are not restricted.
 */
package org.keycloak.services.clientregistration.policy.impl;

import java.util.List;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ProtocolMapperModel;
import org.keycloak.representations.idm.ProtocolMapperRepresentation;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicyException;

/**
 * Only the protocol mapper types of {@code allowed-protocol-mapper-types} on the client; mappers of other types that
 * the registration added anyway are removed.
 */
public class ProtocolMappersClientRegistrationPolicy implements ClientRegistrationPolicy {

    protected final KeycloakSession session;
    protected final ComponentModel componentModel;

    public ProtocolMappersClientRegistrationPolicy(KeycloakSession session, ComponentModel componentModel) {
        this.session = session;
        this.componentModel = componentModel;
    }

    @Override
    public void beforeRegister(ClientRepresentation client) throws ClientRegistrationPolicyException {
        check(client);
    }

    @Override
    public void afterRegister(ClientRepresentation client, ClientModel clientModel) {
        List<String> allowed = allowed();
        // The stream is collected into a list first, so the loop does not walk the model's mappers
        // while it removes from them.
        for (ProtocolMapperModel mapper : clientModel.getProtocolMappersStream().toList()) {
            // Compares the mapper's provider type, not its name; e.g. with allowed ["type-a"], a
            // mapper of type "type-b" is removed and one of type "type-a" stays.
            if (!allowed.contains(mapper.getProtocolMapper())) {
                clientModel.removeProtocolMapper(mapper);
            }
        }
    }

    @Override
    public void beforeUpdate(ClientRepresentation client, ClientModel clientModel) throws ClientRegistrationPolicyException {
        check(client);
    }

    @Override
    public void beforeView(ClientModel clientModel) {
    }

    @Override
    public void beforeDelete(ClientModel clientModel) {
    }

    private void check(ClientRepresentation client) throws ClientRegistrationPolicyException {
        // A request that sends no mapper list passes; an empty list also passes, because the loop
        // has nothing to check.
        if (client.getProtocolMappers() == null) {
            return;
        }
        List<String> allowed = allowed();
        for (ProtocolMapperRepresentation mapper : client.getProtocolMappers()) {
            // The first unlisted type rejects the whole request, so nothing is registered or
            // updated.
            if (!allowed.contains(mapper.getProtocolMapper())) {
                throw new ClientRegistrationPolicyException("ProtocolMapper type not allowed");
            }
        }
    }

    private List<String> allowed() {
        List<String> allowed = componentModel.getConfig().get(ProtocolMappersClientRegistrationPolicyFactory.ALLOWED_PROTOCOL_MAPPER_TYPES);
        // An unset option becomes an empty list, so contains is always false and every mapper
        // fails.
        return allowed == null ? List.of() : allowed;
    }

    @Override
    public void close() {
    }
}
