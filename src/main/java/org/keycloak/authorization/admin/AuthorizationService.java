/*
 * Admin handling of a client's authorization: enable turns the client into a resource server,
 * disable removes it, and resourceServer guards the sub-resource that serves it. All three reach
 * the StoreFactory from the session and key the resource server by the client's id. requireView
 * and requireManage are package-level checks that PolicyEvaluationService and
 * PolicyResourceService also call before they act; each throws ForbiddenException unless the
 * caller holds an authorization admin role or the matching right on the client.
 */
package org.keycloak.authorization.admin;

import java.util.Map;
import java.util.Set;

import jakarta.ws.rs.ForbiddenException;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;

import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.AdminRoles;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.authorization.DecisionStrategy;
import org.keycloak.representations.idm.authorization.Logic;
import org.keycloak.representations.idm.authorization.ResourceRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.util.JsonSerialization;

/**
 * Authorization services of a client, at .../clients/{client-uuid}/authz.
 */
public class AuthorizationService {

    /**
     * Name of the client role that enable creates when missing and grants to the service account.
     */
    public static final String UMA_PROTECTION = "uma_protection";

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final ClientModel client;

    public AuthorizationService(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, ClientModel client) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.client = client;
    }

    @Path("/resource-server")
    public ResourceServerService resourceServer() {
        // Rights are checked before the lookup, so a caller without them gets 403 even for a
        // client with no resource server; others get 404 in that case.
        requireView(auth, client);
        if (session.getProvider(StoreFactory.class).findResourceServer(client.getId()) == null) {
            throw new NotFoundException("Resource server not found");
        }
        return new ResourceServerService(session, realm, auth, client);
    }

    /**
     * Makes the client a resource server, as Keycloak does: the uma_protection role (granted to its service
     * account), the Default Resource, the Default Policy and the Default Permission applying it to the resource type.
     */
    public void enable() {
        StoreFactory store = session.getProvider(StoreFactory.class);
        // Returns at once if the resource server exists, so calling enable twice neither
        // duplicates nor resets the defaults.
        if (store.findResourceServer(client.getId()) != null) {
            return;
        }
        ResourceServerEntity server = store.createResourceServer(client.getId());
        // Reuses an existing role of that name instead of adding a second one.
        RoleModel protection = client.getRole(UMA_PROTECTION) != null ? client.getRole(UMA_PROTECTION) : client.addRole(UMA_PROTECTION);
        UserModel serviceAccount = session.users().getServiceAccount(client);
        // A client without a service account still becomes a resource server; only the grant is
        // skipped.
        if (serviceAccount != null) {
            serviceAccount.grantRole(protection);
        }
        // One type string ties the default permission to the default resource, e.g. clientId "app"
        // gives "urn:app:resources:default".
        String type = "urn:" + client.getClientId() + ":resources:default";
        ResourceRepresentation resource = new ResourceRepresentation();
        resource.setName("Default Resource");
        resource.setType(type);
        resource.setUris(Set.of("/*"));
        RepresentationToModel.toModel(resource, server, session, null);
        // A "js" policy whose script always grants; the permission below names it in its policies
        // set.
        RepresentationToModel.toModel(JsonSerialization.mapper.valueToTree(Map.of("name", "Default Policy",
                "description", "A policy that grants access only for users within this realm",
                "logic", Logic.POSITIVE.name(), "decisionStrategy", DecisionStrategy.AFFIRMATIVE.name(),
                "code", "// by default, grants any permission associated with this policy\n$evaluation.grant();\n")),
                "js", server, session, null);
        // A "resource" permission with UNANIMOUS strategy that targets resources by the type set
        // above, not one resource by id.
        RepresentationToModel.toModel(JsonSerialization.mapper.valueToTree(Map.of("name", "Default Permission",
                "description", "A permission that applies to the default resource type",
                "decisionStrategy", DecisionStrategy.UNANIMOUS.name(), "resourceType", type,
                "policies", Set.of("Default Policy"))), "resource", server, session, null);
    }

    public void disable() {
        // Only the resource server is removed; the uma_protection role and its grant stay on the
        // client.
        session.getProvider(StoreFactory.class).removeResourceServer(client.getId());
    }

    // view-authorization or manage-authorization, or the right to view (manage) the client
    static void requireView(AdminPermissionEvaluator auth, ClientModel client) {
        // Either realm role is enough, so manage-authorization also grants viewing.
        if (!auth.hasOneAdminRole(AdminRoles.VIEW_AUTHORIZATION, AdminRoles.MANAGE_AUTHORIZATION) && !auth.clients().canView(client)) {
            throw new ForbiddenException();
        }
    }

    static void requireManage(AdminPermissionEvaluator auth, ClientModel client) {
        // Only manage-authorization counts here; view-authorization alone is refused unless the
        // caller can manage the client.
        if (!auth.hasOneAdminRole(AdminRoles.MANAGE_AUTHORIZATION) && !auth.clients().canManage(client)) {
            throw new ForbiddenException();
        }
    }
}
