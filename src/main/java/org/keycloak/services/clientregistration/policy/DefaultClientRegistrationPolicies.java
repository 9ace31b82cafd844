/*
 * Adds the default policy components to a realm. Each component is built by policy with the realm
 * as parent, the policy provider type and the auth kind's sub-type. Some components then receive
 * configuration, and each is stored with addComponentModel. Four components are added for
 * ANONYMOUS only. The loop then adds the mapper and scope policies once for each of the two
 * RegistrationAuth values, giving eight components in total.
 */
package org.keycloak.services.clientregistration.policy;

import java.util.List;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.RealmModel;
import org.keycloak.services.clientregistration.policy.impl.ClientScopesClientRegistrationPolicyFactory;
import org.keycloak.services.clientregistration.policy.impl.ConsentRequiredClientRegistrationPolicyFactory;
import org.keycloak.services.clientregistration.policy.impl.MaxClientsClientRegistrationPolicyFactory;
import org.keycloak.services.clientregistration.policy.impl.ProtocolMappersClientRegistrationPolicyFactory;
import org.keycloak.services.clientregistration.policy.impl.ScopeClientRegistrationPolicyFactory;
import org.keycloak.services.clientregistration.policy.impl.TrustedHostClientRegistrationPolicyFactory;

/**
 * The client registration policies of a new realm: for anonymous requests Trusted Hosts (no host trusted), Consent
 * Required, Full Scope Disabled, Max Clients Limit, Allowed Protocol Mapper Types and Allowed Client Scopes; for
 * authenticated requests the last two.
 */
public final class DefaultClientRegistrationPolicies {

    /**
     * Provider ids of the protocol mappers the default mapper policy permits. The list is stored
     * as one multivalued config entry.
     */
    private static final List<String> DEFAULT_ALLOWED_PROTOCOL_MAPPERS = List.of("oidc-full-name-mapper",
            "oidc-sha256-pairwise-sub-mapper", "oidc-address-mapper", "saml-user-property-mapper",
            "oidc-usermodel-property-mapper", "saml-role-list-mapper", "saml-user-attribute-mapper",
            "oidc-usermodel-attribute-mapper");

    private DefaultClientRegistrationPolicies() {
    }

    public static void addDefaultPolicies(RealmModel realm) {
        ComponentModel trustedHosts = policy(realm, "Trusted Hosts", TrustedHostClientRegistrationPolicyFactory.PROVIDER_ID,
                RegistrationAuth.ANONYMOUS);
        // Both trusted-host checks are switched on with the string "true"; config values are
        // strings.
        trustedHosts.put(TrustedHostClientRegistrationPolicyFactory.HOST_SENDING_REGISTRATION_REQUEST_MUST_MATCH, "true");
        trustedHosts.put(TrustedHostClientRegistrationPolicyFactory.CLIENT_URIS_MUST_MATCH, "true");
        realm.addComponentModel(trustedHosts);
        realm.addComponentModel(policy(realm, "Consent Required", ConsentRequiredClientRegistrationPolicyFactory.PROVIDER_ID,
                RegistrationAuth.ANONYMOUS));
        realm.addComponentModel(policy(realm, "Full Scope Disabled", ScopeClientRegistrationPolicyFactory.PROVIDER_ID,
                RegistrationAuth.ANONYMOUS));
        ComponentModel maxClients = policy(realm, "Max Clients Limit", MaxClientsClientRegistrationPolicyFactory.PROVIDER_ID,
                RegistrationAuth.ANONYMOUS);
        // The limit is stored as the string "200", which MaxClientsClientRegistrationPolicy reads
        // back with Integer.parseInt.
        maxClients.put(MaxClientsClientRegistrationPolicyFactory.MAX_CLIENTS,
                String.valueOf(MaxClientsClientRegistrationPolicyFactory.DEFAULT_MAX_CLIENTS));
        realm.addComponentModel(maxClients);
        for (RegistrationAuth auth : RegistrationAuth.values()) {
            ComponentModel mappers = policy(realm, "Allowed Protocol Mapper Types",
                    ProtocolMappersClientRegistrationPolicyFactory.PROVIDER_ID, auth);
            // getConfig().put stores the whole list under one key, whereas model.put stores a
            // single value.
            mappers.getConfig().put(ProtocolMappersClientRegistrationPolicyFactory.ALLOWED_PROTOCOL_MAPPER_TYPES,
                    DEFAULT_ALLOWED_PROTOCOL_MAPPERS);
            realm.addComponentModel(mappers);
            ComponentModel scopes = policy(realm, "Allowed Client Scopes", ClientScopesClientRegistrationPolicyFactory.PROVIDER_ID, auth);
            // Lets registered clients use the realm's default and optional scopes; the policy
            // would also treat a missing value as allowed.
            scopes.put(ClientScopesClientRegistrationPolicyFactory.ALLOW_DEFAULT_SCOPES, "true");
            realm.addComponentModel(scopes);
        }
    }

    /**
     * Parent id, provider type and sub-type must match exactly what
     * ClientRegistrationPolicyManager queries, or the policy never runs.
     */
    private static ComponentModel policy(RealmModel realm, String name, String providerId, RegistrationAuth auth) {
        ComponentModel model = new ComponentModel();
        model.setName(name);
        model.setParentId(realm.getId());
        model.setProviderId(providerId);
        model.setProviderType(ClientRegistrationPolicy.class.getName());
        model.setSubType(auth.subType());
        return model;
    }
}
