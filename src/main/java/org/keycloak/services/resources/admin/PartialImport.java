/*
 * Imports parts of a realm representation into an existing realm, one item at a time, under a
 * single policy for items that already exist. run walks the sections in a fixed order: clients,
 * roles, identity providers, mappers, groups, then users, because later sections look up earlier
 * ones. Each item goes through item, which adds, skips, replaces or throws. item also appends a
 * record to results and counts the action in counts. Both collections accumulate, so reusing an
 * instance would mix two imports.
 */
package org.keycloak.services.resources.admin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.keycloak.models.ClientModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleContainerModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.idm.GroupRepresentation;
import org.keycloak.representations.idm.IdentityProviderMapperRepresentation;
import org.keycloak.representations.idm.IdentityProviderRepresentation;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.representations.idm.RoleRepresentation;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.services.managers.ClientManager;

/**
 * A partial import into a realm: clients, realm and client roles (with their composites), identity providers and
 * their mappers, groups and users of a realm representation, each added, or when it exists refused (FAIL, the whole
 * import fails), left (SKIP) or replaced (OVERWRITE); the result lists each item with its action.
 */
final class PartialImport {

    /**
     * FAIL throws a conflict on the first existing item, after earlier items of the run were
     * already processed. SKIP keeps the existing item and reports its id. OVERWRITE removes it and
     * creates a new one from the representation.
     */
    enum Policy { FAIL, SKIP, OVERWRITE }

    private final KeycloakSession session;
    private final RealmModel realm;
    private final Policy policy;
    private final List<Map<String, Object>> results = new ArrayList<>();
    /**
     * Keys are the lower-cased action names, so item can bump them with merge. They start at zero,
     * so each one appears in the result even when unused.
     */
    private final Map<String, Integer> counts = new LinkedHashMap<>(Map.of("added", 0, "skipped", 0, "overwritten", 0));

    PartialImport(KeycloakSession session, RealmModel realm, Policy policy) {
        this.session = session;
        this.realm = realm;
        this.policy = policy;
    }

    Map<String, Object> run(RealmRepresentation rep) {
        // Clients come first so that client roles below can find their client by clientId.
        for (ClientRepresentation client : list(rep.getClients())) {
            item("CLIENT", client.getClientId(), realm.getClientByClientId(client.getClientId()), ClientModel::getId,
                    existing -> realm.removeClient(existing.getId()),
                    () -> ClientManager.createClient(session, realm, client).getId());
        }
        // Only added or overwritten roles enter created, so skipped roles keep their existing
        // composites.
        if (rep.getRoles() != null) {
            // the composites once every role is there
            Map<RoleRepresentation, RoleContainerModel> created = new LinkedHashMap<>();
            for (RoleRepresentation role : list(rep.getRoles().getRealm())) {
                if (role(realm, role, "REALM_ROLE")) {
                    created.put(role, realm);
                }
            }
            if (rep.getRoles().getClient() != null) {
                for (Map.Entry<String, List<RoleRepresentation>> entry : rep.getRoles().getClient().entrySet()) {
                    ClientModel client = realm.getClientByClientId(entry.getKey());
                    // Client roles for a clientId that is neither in the realm nor imported above
                    // end the import with 400.
                    if (client == null) {
                        throw AdminResponses.badRequest("Client '" + entry.getKey() + "' does not exist");
                    }
                    for (RoleRepresentation role : list(entry.getValue())) {
                        if (role(client, role, "CLIENT_ROLE")) {
                            created.put(role, client);
                        }
                    }
                }
            }
            // Composites are wired after every realm and client role exists, so a composite may
            // refer to a role listed later in the same import.
            created.forEach((role, container) -> RepresentationToModel.addComposites(realm, container.getRole(role.getName()), role));
        }
        for (IdentityProviderRepresentation idp : list(rep.getIdentityProviders())) {
            // Providers are matched by alias and reported by internal id, which is read back by
            // alias after adding.
            item("IDP", idp.getAlias(), realm.getIdentityProviderByAlias(idp.getAlias()), IdentityProviderModel::getInternalId,
                    existing -> realm.removeIdentityProviderByAlias(existing.getAlias()), () -> {
                        IdentityProviderModel model = new IdentityProviderModel();
                        model.setAlias(idp.getAlias());
                        IdentityProviderResource.update(session, realm, model, idp);
                        realm.addIdentityProvider(model);
                        return realm.getIdentityProviderByAlias(idp.getAlias()).getInternalId();
                    });
        }
        for (IdentityProviderMapperRepresentation mapper : list(rep.getIdentityProviderMappers())) {
            // A mapper needs its provider, which may have been imported just above. A missing
            // provider ends the import with 400.
            if (realm.getIdentityProviderByAlias(mapper.getIdentityProviderAlias()) == null) {
                throw AdminResponses.badRequest("Identity provider '" + mapper.getIdentityProviderAlias() + "' does not exist");
            }
            // An existing mapper is one with the same name under the same provider alias.
            IdentityProviderMapperModel existing = realm.getIdentityProviderMappersByAliasStream(mapper.getIdentityProviderAlias())
                    .filter(m -> m.getName().equals(mapper.getName())).findFirst().orElse(null);
            item("IDP_MAPPER", mapper.getName(), existing, IdentityProviderMapperModel::getId, realm::removeIdentityProviderMapper,
                    () -> realm.addIdentityProviderMapper(RepresentationToModel.toModel(mapper)).getId());
        }
        for (GroupRepresentation group : list(rep.getGroups())) {
            // Only top-level groups are compared by name, so a subgroup with the same name does
            // not count as existing.
            GroupModel existing = realm.getTopLevelGroupsStream().filter(g -> g.getName().equals(group.getName())).findFirst().orElse(null);
            item("GROUP", group.getName(), existing, GroupModel::getId, realm::removeGroup,
                    () -> RepresentationToModel.importGroup(realm, null, group).getId());
        }
        for (UserRepresentation user : list(rep.getUsers())) {
            // Users are matched by username within the realm.
            item("USER", user.getUsername(), session.users().getUserByUsername(realm, user.getUsername()), UserModel::getId,
                    existing -> session.users().removeUser(realm, existing),
                    () -> RepresentationToModel.createUser(session, realm, user).getId());
        }
        // The result holds the three counts followed by results, the per-item records in
        // processing order.
        Map<String, Object> result = new LinkedHashMap<>(counts);
        result.put("results", results);
        return result;
    }

    /**
     * A new role gets its name, description and any attributes from the representation. The
     * boolean from item is passed through so run knows whether to wire composites.
     */
    private boolean role(RoleContainerModel container, RoleRepresentation role, String type) {
        return item(type, role.getName(), container.getRole(role.getName()), RoleModel::getId, container::removeRole, () -> {
            RoleModel model = container.addRole(role.getName());
            model.setDescription(role.getDescription());
            if (role.getAttributes() != null) {
                role.getAttributes().forEach(model::setAttribute);
            }
            return model.getId();
        });
    }

    /**
     * @return whether the item was added or overwritten
     */
    private <M> boolean item(String type, String name, M existing, Function<M, String> id, Consumer<M> remove,
            Supplier<String> create) {
        // Take SKIP with an existing user: action is SKIPPED, itemId is the existing id, the
        // skipped count rises by one and the method returns false. Under OVERWRITE the old item is
        // removed before create runs, so the reported id is the new one.
        String action;
        String itemId;
        if (existing == null) {
            action = "ADDED";
            itemId = create.get();
        } else if (policy == Policy.FAIL) {
            throw AdminResponses.exists(label(type) + " '" + name + "' already exists");
        } else if (policy == Policy.SKIP) {
            action = "SKIPPED";
            itemId = id.apply(existing);
        } else {
            action = "OVERWRITTEN";
            remove.accept(existing);
            itemId = create.get();
        }
        // Lower-casing the action gives the counts key, for example OVERWRITTEN becomes
        // overwritten.
        counts.merge(action.toLowerCase(), 1, Integer::sum);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("action", action);
        result.put("resourceType", type);
        result.put("resourceName", name);
        result.put("id", itemId);
        results.add(result);
        return !"SKIPPED".equals(action);
    }

    /**
     * Any type not listed, including USER, reads as User in conflict messages.
     */
    private static String label(String type) {
        return switch (type) {
            case "CLIENT" -> "Client";
            case "REALM_ROLE" -> "Realm role";
            case "CLIENT_ROLE" -> "Client role";
            case "IDP" -> "Identity provider";
            case "IDP_MAPPER" -> "Identity provider mapper";
            case "GROUP" -> "Group";
            default -> "User";
        };
    }

    /**
     * A null section is treated as empty so each loop can run unconditionally.
     */
    private static <T> List<T> list(List<T> list) {
        return list == null ? List.of() : list;
    }
}
