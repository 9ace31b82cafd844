/*
 * Answers whether the admin behind root may list, view, manage or create the realm's clients and
 * client scopes. Each question is a boolean can method with a require twin that throws
 * ForbiddenException when the answer is false. Realm-wide checks rest on admin roles asked through
 * root. The per-client overloads fall back to the fine-grained Clients permission on that client's
 * id. Client-scope rights have no roles of their own and follow the client rights.
 */
package org.keycloak.services.resources.admin.permissions;

import jakarta.ws.rs.ForbiddenException;

import org.keycloak.models.AdminRoles;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;

/**
 * Rights on the clients and client scopes of the realm.
 */
public class ClientPermissionEvaluator {

    private final AdminPermissionEvaluator root;

    ClientPermissionEvaluator(AdminPermissionEvaluator root) {
        this.root = root;
    }

    public boolean canList() {
        // Listing is the widest right: query-clients is enough here, while canView needs
        // view-clients or manage-clients.
        return root.hasOneAdminRole(AdminRoles.QUERY_CLIENTS, AdminRoles.VIEW_CLIENTS, AdminRoles.MANAGE_CLIENTS);
    }

    public void requireList() {
        if (!canList()) {
            throw new ForbiddenException();
        }
    }

    public boolean canView() {
        return root.hasOneAdminRole(AdminRoles.VIEW_CLIENTS, AdminRoles.MANAGE_CLIENTS);
    }

    public void requireView() {
        if (!canView()) {
            throw new ForbiddenException();
        }
    }

    public boolean canView(ClientModel client) {
        // The role check runs first, so the fine-grained lookup happens only for admins without
        // realm-wide view. The manage scope on the client also grants view.
        return canView() || root.hasPermission("Clients", client.getId(), "view", "manage");
    }

    public void requireView(ClientModel client) {
        if (!canView(client)) {
            throw new ForbiddenException();
        }
    }

    public boolean canManage() {
        return root.hasOneAdminRole(AdminRoles.MANAGE_CLIENTS);
    }

    public void requireManage() {
        if (!canManage()) {
            throw new ForbiddenException();
        }
    }

    public boolean canManage(ClientModel client) {
        // Only the manage scope counts here; a view permission on the same client does not grant
        // management.
        return canManage() || root.hasPermission("Clients", client.getId(), "manage");
    }

    public void requireManage(ClientModel client) {
        if (!canManage(client)) {
            throw new ForbiddenException();
        }
    }

    /**
     * Creating clients: {@code manage-clients}, or {@code create-client} alone.
     */
    public boolean canCreateClient() {
        return root.hasOneAdminRole(AdminRoles.MANAGE_CLIENTS, AdminRoles.CREATE_CLIENT);
    }

    public void requireCreateClient() {
        if (!canCreateClient()) {
            throw new ForbiddenException();
        }
    }

    public boolean canListClientScopes() {
        // Client scopes can be listed by whoever can list clients, including a caller with only
        // query-clients.
        return canList();
    }

    public void requireListClientScopes() {
        if (!canListClientScopes()) {
            throw new ForbiddenException();
        }
    }

    public boolean canView(ClientScopeModel clientScope) {
        return canView();
    }

    public void requireView(ClientScopeModel clientScope) {
        if (!canView(clientScope)) {
            throw new ForbiddenException();
        }
    }

    public boolean canManageClientScopes() {
        // Managing client scopes needs manage-clients; no fine-grained permission is asked here.
        return canManage();
    }

    public void requireManageClientScopes() {
        if (!canManageClientScopes()) {
            throw new ForbiddenException();
        }
    }

    public boolean canManage(ClientScopeModel clientScope) {
        return canManageClientScopes();
    }

    public void requireManage(ClientScopeModel clientScope) {
        if (!canManage(clientScope)) {
            throw new ForbiddenException();
        }
    }
}
