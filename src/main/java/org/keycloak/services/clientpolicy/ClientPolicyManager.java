package org.keycloak.services.clientpolicy;

import org.keycloak.models.RealmModel;
import org.keycloak.provider.Provider;
import org.keycloak.representations.idm.ClientPoliciesRepresentation;
import org.keycloak.representations.idm.ClientProfilesRepresentation;

/**
 * Applies the client policies of a realm.
 */
public interface ClientPolicyManager extends Provider {

    /**
     * Runs the executors of the profiles of every enabled policy whose conditions apply to the event; the first
     * refusal is thrown.
     */
    void triggerOnEvent(ClientPolicyContext context) throws ClientPolicyException;

    ClientProfilesRepresentation getClientProfiles(RealmModel realm, boolean includeGlobalProfiles);

    void updateClientProfiles(RealmModel realm, ClientProfilesRepresentation profiles) throws ClientPolicyException;

    ClientPoliciesRepresentation getClientPolicies(RealmModel realm, boolean includeGlobalPolicies);

    void updateClientPolicies(RealmModel realm, ClientPoliciesRepresentation policies) throws ClientPolicyException;
}
