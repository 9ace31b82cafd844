/*
 * Checks the client scopes a registration or update asks for against an allowed list.
 * beforeRegister calls check with no current scopes. beforeUpdate passes the names of the client's
 * current default and optional scopes, so keeping them is never refused. check merges those names
 * with the configured allowed-client-scopes and, when allow-default-scopes is missing or parses as
 * true, the realm's default and optional scope names. It then refuses at the first requested scope
 * absent from that merged list.
 */
package org.keycloak.services.clientregistration.policy.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicyException;

/**
 * Only the client scopes of {@code allowed-client-scopes} (and the realm's default and optional scopes when
 * {@code allow-default-scopes}) on the client.
 */
public class ClientScopesClientRegistrationPolicy implements ClientRegistrationPolicy {

    protected final KeycloakSession session;
    protected final ComponentModel componentModel;

    public ClientScopesClientRegistrationPolicy(KeycloakSession session, ComponentModel componentModel) {
        this.session = session;
        this.componentModel = componentModel;
    }

    @Override
    public void beforeRegister(ClientRepresentation client) throws ClientRegistrationPolicyException {
        check(client, List.of());
    }

    @Override
    public void afterRegister(ClientRepresentation client, ClientModel clientModel) {
    }

    @Override
    public void beforeUpdate(ClientRepresentation client, ClientModel clientModel) throws ClientRegistrationPolicyException {
        // The map keys of both the default and the optional client scopes are collected, so either
        // kind may be kept on update.
        List<String> current = new ArrayList<>(clientModel.getClientScopes(true).keySet());
        current.addAll(clientModel.getClientScopes(false).keySet());
        check(client, current);
    }

    @Override
    public void beforeView(ClientModel clientModel) {
    }

    @Override
    public void beforeDelete(ClientModel clientModel) {
    }

    private void check(ClientRepresentation client, List<String> current) throws ClientRegistrationPolicyException {
        List<String> requested = new ArrayList<>();
        // Absent scope lists count as none requested, so a request naming no scopes always passes.
        if (client.getDefaultClientScopes() != null) {
            requested.addAll(client.getDefaultClientScopes());
        }
        if (client.getOptionalClientScopes() != null) {
            requested.addAll(client.getOptionalClientScopes());
        }
        RealmModel realm = session.getContext().getRealm();
        List<String> allowed = new ArrayList<>(current);
        List<String> configured = componentModel.getConfig().get(ClientScopesClientRegistrationPolicyFactory.ALLOWED_CLIENT_SCOPES);
        if (configured != null) {
            allowed.addAll(configured);
        }
        String allowDefault = componentModel.get(ClientScopesClientRegistrationPolicyFactory.ALLOW_DEFAULT_SCOPES);
        // A missing value behaves like "true". "false", or any text Boolean.parseBoolean does not
        // read as true, leaves out the realm scopes.
        if (allowDefault == null || Boolean.parseBoolean(allowDefault)) {
            Stream.concat(realm.getDefaultClientScopesStream(true), realm.getDefaultClientScopesStream(false))
                    .map(ClientScopeModel::getName).forEach(allowed::add);
        }
        // Names are compared with equals, so case matters. For example, with allowed [profile,
        // email] and requested [profile, address], "address" is refused.
        for (String scope : requested) {
            if (!allowed.contains(scope)) {
                throw new ClientRegistrationPolicyException("Not permitted to use specified clientScope");
            }
        }
    }

    @Override
    public void close() {
    }
}
