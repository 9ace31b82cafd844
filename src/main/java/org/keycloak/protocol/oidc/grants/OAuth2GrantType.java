package org.keycloak.protocol.oidc.grants;

import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.events.EventBuilder;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.provider.Provider;

/**
 * Processes one grant type of the token endpoint; the factory id is the grant_type value.
 */
public interface OAuth2GrantType extends Provider {

    /**
     * The token response of the grant for the authenticated client of the context.
     */
    Response process(Context context);

    @Override
    default void close() {
    }

    /**
     * The request to the token endpoint: its realm, the authenticated client, the form parameters and the event
     * of the grant.
     */
    class Context {

        private final KeycloakSession session;
        private final RealmModel realm;
        private final ClientModel client;
        private final MultivaluedMap<String, String> formParams;
        private final HttpHeaders headers;
        private final EventBuilder event;

        public Context(KeycloakSession session, ClientModel client, MultivaluedMap<String, String> formParams,
                HttpHeaders headers, EventBuilder event) {
            this.session = session;
            this.realm = session.getContext().getRealm();
            this.client = client;
            this.formParams = formParams;
            this.headers = headers;
            this.event = event;
        }

        public KeycloakSession getSession() {
            return session;
        }

        public RealmModel getRealm() {
            return realm;
        }

        public ClientModel getClient() {
            return client;
        }

        public MultivaluedMap<String, String> getFormParams() {
            return formParams;
        }

        public HttpHeaders getHeaders() {
            return headers;
        }

        public EventBuilder getEvent() {
            return event;
        }
    }
}
