package org.keycloak.admin.ui.rest;

import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.admin.ui.rest.model.ClientRole;
import org.keycloak.models.ClientModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;

/**
 * Role lists as the admin console shows them: realm roles first (no client), then client roles by client id, each
 * sorted by name.
 */
final class ClientRoles {

    private static final Comparator<ClientRole> ORDER = Comparator
            .comparing((ClientRole role) -> role.getClientId() == null ? "" : role.getClientId())
            .thenComparing(ClientRole::getRole);

    private ClientRoles() {
    }

    /**
     * The given roles and every role they contain through composites, each once.
     */
    static Stream<RoleModel> expand(Stream<RoleModel> roles) {
        Map<String, RoleModel> seen = new LinkedHashMap<>();
        Deque<RoleModel> pending = new ArrayDeque<>();
        roles.forEach(pending::add);
        while (!pending.isEmpty()) {
            RoleModel role = pending.poll();
            if (seen.putIfAbsent(role.getId(), role) == null && role.isComposite()) {
                role.getCompositesStream().forEach(pending::add);
            }
        }
        return seen.values().stream();
    }

    /**
     * Every realm role and client role of the realm.
     */
    static Stream<RoleModel> allRoles(RealmModel realm) {
        return Stream.concat(realm.getRolesStream(), realm.getClientsStream().flatMap(ClientModel::getRolesStream));
    }

    static ClientRole toClientRole(RoleModel role) {
        ClientRole rep = new ClientRole();
        rep.setId(role.getId());
        rep.setRole(role.getName());
        rep.setDescription(role.getDescription());
        if (role.isClientRole() && role.getContainer() instanceof ClientModel client) {
            rep.setClient(client.getId());
            rep.setClientId(client.getClientId());
        }
        return rep;
    }

    /**
     * The roles as sorted representations, those whose name or client id contains {@code search} (ignoring case),
     * a page of them when {@code max} is not negative.
     */
    static List<ClientRole> page(Stream<RoleModel> roles, String search, int first, int max) {
        String term = search == null ? "" : search.trim().toLowerCase();
        return roles.map(ClientRoles::toClientRole)
                .filter(role -> term.isEmpty() || role.getRole().toLowerCase().contains(term)
                        || role.getClientId() != null && role.getClientId().toLowerCase().contains(term))
                .sorted(ORDER)
                .skip(Math.max(first, 0))
                .limit(max < 0 ? Long.MAX_VALUE : max)
                .toList();
    }
}
