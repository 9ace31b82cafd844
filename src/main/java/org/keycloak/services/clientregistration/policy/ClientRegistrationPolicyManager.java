/*
 * Runs every registration policy component of the current realm whose sub-type matches the
 * request's RegistrationAuth. Each trigger method wraps one ClientRegistrationPolicy hook in a
 * PolicyCall lambda and passes it to trigger. trigger looks up the components, obtains a provider
 * for each, and calls the hook in stream order. Before raising a 403, error marks the session
 * transaction rollback-only, and it does so both for the first policy exception and for a missing
 * provider.
 */
package org.keycloak.services.clientregistration.policy;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientregistration.ClientRegistrationErrors;

/**
 * Runs the client registration policies of the realm whose sub-type matches how the request is authenticated; the
 * first refusal answers 403 {@code insufficient_scope} naming the policy.
 */
public final class ClientRegistrationPolicyManager {

    private ClientRegistrationPolicyManager() {
    }

    /**
     * A dedicated interface is needed because the hooks throw the checked
     * ClientRegistrationPolicyException, which java.util.function types cannot declare.
     */
    public interface PolicyCall {

        void call(ClientRegistrationPolicy policy) throws ClientRegistrationPolicyException;
    }

    public static void triggerBeforeRegister(KeycloakSession session, ClientRepresentation client, RegistrationAuth auth) {
        trigger(session, auth, policy -> policy.beforeRegister(client));
    }

    /**
     * afterRegister declares no checked exception, so for this trigger only a missing provider can
     * produce the 403.
     */
    public static void triggerAfterRegister(KeycloakSession session, ClientRepresentation client, ClientModel clientModel,
            RegistrationAuth auth) {
        trigger(session, auth, policy -> policy.afterRegister(client, clientModel));
    }

    public static void triggerBeforeUpdate(KeycloakSession session, ClientRepresentation client, ClientModel clientModel,
            RegistrationAuth auth) {
        trigger(session, auth, policy -> policy.beforeUpdate(client, clientModel));
    }

    public static void triggerBeforeView(KeycloakSession session, ClientModel clientModel, RegistrationAuth auth) {
        trigger(session, auth, policy -> policy.beforeView(clientModel));
    }

    public static void triggerBeforeRemove(KeycloakSession session, ClientModel clientModel, RegistrationAuth auth) {
        trigger(session, auth, policy -> policy.beforeDelete(clientModel));
    }

    private static void trigger(KeycloakSession session, RegistrationAuth auth, PolicyCall call) {
        RealmModel realm = session.getContext().getRealm();
        // Only components parented to the realm, of the policy provider type and with the matching
        // sub-type run. For AUTHENTICATED, that means sub-type "authenticated". The stream is
        // collected before any provider is created.
        for (ComponentModel model : realm.getComponentsStream(realm.getId(), ClientRegistrationPolicy.class.getName())
                .filter(m -> auth.subType().equals(m.getSubType())).toList()) {
            ClientRegistrationPolicy policy = session.getProvider(ClientRegistrationPolicy.class, model);
            // A component whose provider cannot be created rejects the request instead of being
            // skipped.
            if (policy == null) {
                throw error(session, model, "Policy " + model.getProviderId() + " not found");
            }
            try {
                call.call(policy);
            } catch (ClientRegistrationPolicyException e) {
                throw error(session, model, e.getMessage());
            }
        }
    }

    private static WebApplicationException error(KeycloakSession session, ComponentModel model, String detail) {
        // Rollback-only keeps anything the request already changed in this transaction from being
        // committed.
        session.getTransactionManager().setRollbackOnly();
        // For example, a policy named "Max Clients Limit" yields "Policy 'Max Clients Limit'
        // rejected request to client-registration service. Details: " followed by the exception
        // message.
        return ClientRegistrationErrors.error("insufficient_scope", "Policy '" + model.getName()
                + "' rejected request to client-registration service. Details: " + detail, Response.Status.FORBIDDEN);
    }
}
