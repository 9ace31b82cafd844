/*
 * Stores a realm's organizations and their domains through JPA, and works out membership through
 * each organization's internal group. Membership is group membership, so member operations go
 * through UserModel group calls and the group provider. Identity-provider links are kept as the
 * organization id inside each provider model of the realm. Every lookup is restricted to the realm
 * passed to the constructor. Attribute, member-text and invitation searches load the candidates
 * and then filter, skip and limit them in memory, whereas plain name and domain searches page in
 * the database.
 */
package org.keycloak.organization.jpa;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;
import jakarta.persistence.TypedQuery;

import org.keycloak.connections.jpa.JpaConnectionProvider;
import org.keycloak.models.GroupModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.OrganizationDomainModel;
import org.keycloak.models.OrganizationInvitationModel;
import org.keycloak.models.OrganizationModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.jpa.PaginationUtils;
import org.keycloak.models.jpa.PersistenceExceptionConverter;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.OrganizationEntity;
import org.keycloak.models.jpa.entities.OrganizationInvitationEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.organization.OrganizationProvider;

/**
 * The organizations of a realm on the ORG and ORG_DOMAIN tables. The members of an organization are the members of
 * its internal group: a top-level group of type 1 named by the organization's id, hidden from the realm's groups.
 */
public class JpaOrganizationProvider implements OrganizationProvider {

    /**
     * The group type given to each organization's internal group, which marks it apart from
     * ordinary groups.
     */
    static final int ORGANIZATION_GROUP_TYPE = 1;

    private final KeycloakSession session;
    private final RealmModel realm;
    private final EntityManager em;

    public JpaOrganizationProvider(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
        // The entity manager is taken once from the session's JPA connection, so every query of
        // this provider runs in the session's persistence context.
        this.em = session.getProvider(JpaConnectionProvider.class).getEntityManager();
    }

    @Override
    public OrganizationModel create(String name, String alias) {
        // Both checks are realm-scoped and compare the given values exactly; they throw
        // ModelDuplicateException, which the admin create endpoint turns into 409.
        if (exists("name", name)) {
            throw new ModelDuplicateException("A organization with the same name already exists.");
        }
        if (exists("alias", alias)) {
            throw new ModelDuplicateException("A organization with the same alias already exists.");
        }
        OrganizationEntity entity = new OrganizationEntity();
        entity.setId(KeycloakModelUtils.generateId());
        entity.setName(name);
        entity.setAlias(alias);
        entity.setEnabled(true);
        entity.setRealmId(realm.getId());

        // The group is named by the new organization id, and it is persisted before the
        // organization because the organization row stores the group's id.
        GroupEntity group = new GroupEntity();
        group.setId(KeycloakModelUtils.generateId());
        group.setName(entity.getId());
        group.setRealm(realm.getId());
        group.setType(ORGANIZATION_GROUP_TYPE);
        em.persist(group);
        entity.setGroupId(group.getId());
        em.persist(entity);
        // Flushing here makes a failing insert surface from this call, not at commit.
        PersistenceExceptionConverter.flush(em);
        OrganizationAdapter organization = adapter(entity);
        // Runs after the flush and writes the organization id onto the group as an attribute,
        // linking the group back to its organization.
        organization.getGroup().setSingleAttribute(OrganizationModel.ORGANIZATION_ATTRIBUTE, entity.getId());
        return organization;
    }

    /**
     * The field name is concatenated into the query and is only ever "name" or "alias" here. The
     * value is bound as a parameter.
     */
    private boolean exists(String field, String value) {
        return em.createQuery("select count(o) from OrganizationEntity o where o.realmId = :realm and o." + field + " = :value",
                Long.class).setParameter("realm", realm.getId()).setParameter("value", value).getSingleResult() > 0;
    }

    @Override
    public OrganizationModel getById(String id) {
        // A null id returns null without a query. An organization found in another realm is also
        // reported as null.
        OrganizationEntity entity = id == null ? null : em.find(OrganizationEntity.class, id);
        return entity == null || !realm.getId().equals(entity.getRealmId()) ? null : adapter(entity);
    }

    @Override
    public OrganizationModel getByDomainName(String domain) {
        // The domain is lowercased to match the form that OrganizationsResource.update stores. If
        // several rows match, the first one returned is used.
        List<OrganizationEntity> found = em.createQuery("select d.organization from OrganizationDomainEntity d"
                + " where d.name = :name and d.organization.realmId = :realm", OrganizationEntity.class)
                .setParameter("name", domain == null ? null : domain.toLowerCase()).setParameter("realm", realm.getId())
                .getResultList();
        return found.isEmpty() ? null : adapter(found.get(0));
    }

    /**
     * The paging values first and max are applied by the database query, and the results are
     * ordered by name.
     */
    @Override
    public Stream<OrganizationModel> getAllStream(String search, Boolean exact, Integer first, Integer max) {
        return PaginationUtils.paginateQuery(searchQuery("o", search, exact, OrganizationEntity.class), first, max)
                .getResultStream().map(this::adapter);
    }

    @Override
    public long count(String search, Boolean exact) {
        return searchQuery("count(o)", search, exact, Long.class).getSingleResult();
    }

    /**
     * Builds the shared query for listing and counting. Count queries get no order clause. A blank
     * search matches every organization of the realm. Otherwise the trimmed, lowercased text is
     * compared with the lowercased name or with any domain name. Example: search " ACME " and
     * exact=false binds "%acme%", and exact=true binds "acme". Only Boolean.TRUE means exact, so a
     * null exact means a substring match.
     */
    private <T> TypedQuery<T> searchQuery(String select, String search, Boolean exact, Class<T> type) {
        String order = type == Long.class ? "" : " order by o.name";
        if (search == null || search.isBlank()) {
            return em.createQuery("select " + select + " from OrganizationEntity o where o.realmId = :realm" + order, type)
                    .setParameter("realm", realm.getId());
        }
        boolean isExact = Boolean.TRUE.equals(exact);
        String match = isExact ? " = :search" : " like :search";
        return em.createQuery("select " + select + " from OrganizationEntity o where o.realmId = :realm and (lower(o.name)"
                + match + " or exists (select d from OrganizationDomainEntity d where d.organization = o and d.name" + match
                + "))" + order, type)
                .setParameter("realm", realm.getId())
                .setParameter("search", isExact ? search.trim().toLowerCase() : "%" + search.trim().toLowerCase() + "%");
    }

    @Override
    public Stream<OrganizationModel> getAllStream(Map<String, String> attributes, Integer first, Integer max) {
        // Loads every organization of the realm, then keeps those whose attribute lists contain
        // each requested value. Example: {color=red} matches color=[red, blue]. An empty map
        // matches all organizations. first only skips when it is above 0; a negative max means no
        // limit, and max 0 gives an empty stream.
        Stream<OrganizationModel> matching = getAllStream((String) null, null, null, null)
                .filter(o -> attributes.entrySet().stream().allMatch(a -> o.getAttributes()
                        .getOrDefault(a.getKey(), List.of()).contains(a.getValue())));
        if (first != null && first > 0) {
            matching = matching.skip(first);
        }
        return max != null && max >= 0 ? matching.limit(max) : matching;
    }

    @Override
    public long count(Map<String, String> attributes) {
        // Counts by running the whole in-memory filter, without paging.
        return getAllStream(attributes, null, null).count();
    }

    @Override
    public boolean remove(OrganizationModel organization) {
        // The cast requires an organization obtained from this provider. The provider links are
        // copied to a list first, so the realm's provider stream is not being read while each link
        // is cleared. Then the invitations are deleted in bulk, the internal group is removed and
        // the organization row is deleted, and the flush applies the changes at once.
        OrganizationAdapter adapter = (OrganizationAdapter) organization;
        getIdentityProviders(organization).toList().forEach(idp -> removeIdentityProvider(organization, idp));
        em.createQuery("delete from OrganizationInvitationEntity i where i.organizationId = :org")
                .setParameter("org", organization.getId()).executeUpdate();
        session.groups().removeGroup(realm, adapter.getGroup());
        em.remove(adapter.getEntity());
        em.flush();
        return true;
    }

    @Override
    public boolean addMember(OrganizationModel organization, UserModel user) {
        // Adding a member is joining the internal group. An existing member returns false and
        // nothing changes.
        GroupModel group = ((OrganizationAdapter) organization).getGroup();
        if (user.isMemberOf(group)) {
            return false;
        }
        user.joinGroup(group);
        return true;
    }

    @Override
    public Stream<UserModel> getMembersStream(OrganizationModel organization, String search, Boolean exact, Integer first,
            Integer max) {
        GroupModel group = ((OrganizationAdapter) organization).getGroup();
        // Without search text, the group provider pages the members. With text, all members are
        // loaded and matched on username, e-mail, first name or last name, either by
        // case-insensitive equality (exact) or by substring, and first and max are applied in
        // memory with the same rules as the attribute search.
        if (search == null || search.isBlank()) {
            return session.users().getGroupMembersStream(realm, group, first, max);
        }
        String value = search.trim().toLowerCase();
        boolean isExact = Boolean.TRUE.equals(exact);
        Stream<UserModel> matching = session.users().getGroupMembersStream(realm, group, null, null)
                .filter(u -> Stream.of(u.getUsername(), u.getEmail(), u.getFirstName(), u.getLastName())
                        .anyMatch(s -> s != null && (isExact ? s.equalsIgnoreCase(value) : s.toLowerCase().contains(value))));
        if (first != null && first > 0) {
            matching = matching.skip(first);
        }
        return max != null && max >= 0 ? matching.limit(max) : matching;
    }

    @Override
    public long getMembersCount(OrganizationModel organization) {
        // Counts membership rows of the internal group directly, without loading any user.
        return em.createQuery("select count(m) from UserGroupMembershipEntity m where m.groupId = :group", Long.class)
                .setParameter("group", ((OrganizationAdapter) organization).getGroup().getId()).getSingleResult();
    }

    @Override
    public UserModel getMemberById(OrganizationModel organization, String id) {
        // Returns null both for an unknown user and for a user who exists but is not a member.
        UserModel user = id == null ? null : session.users().getUserById(realm, id);
        return user != null && organization.isMember(user) ? user : null;
    }

    @Override
    public Stream<OrganizationModel> getByMember(UserModel member) {
        // Joins organizations to membership rows on the group id, keeps those of this realm, and
        // orders them by name.
        return em.createQuery("select o from OrganizationEntity o, UserGroupMembershipEntity m where m.groupId = o.groupId"
                + " and m.user.id = :user and o.realmId = :realm order by o.name", OrganizationEntity.class)
                .setParameter("user", member.getId()).setParameter("realm", realm.getId())
                .getResultStream().map(this::adapter);
    }

    @Override
    public boolean removeMember(OrganizationModel organization, UserModel member) {
        if (!organization.isMember(member)) {
            return false;
        }
        member.leaveGroup(((OrganizationAdapter) organization).getGroup());
        return true;
    }

    /**
     * Returns false if the provider is already linked to this organization, and throws if it is
     * linked to another one. A configured domain must be ANY_DOMAIN or one of the organization's
     * domains, while a null domain is allowed. Example: domain "corp.org" on an organization
     * owning only "example.com" throws a ModelException.
     */
    @Override
    public boolean addIdentityProvider(OrganizationModel organization, IdentityProviderModel identityProvider) {
        String orgId = identityProvider.getOrganizationId();
        if (organization.getId().equals(orgId)) {
            return false;
        }
        if (orgId != null) {
            throw new ModelException("Identity provider already associated with a different organization");
        }
        String domain = identityProvider.getConfig().get(OrganizationModel.ORGANIZATION_DOMAIN_ATTRIBUTE);
        if (domain != null && !OrganizationModel.ANY_DOMAIN.equals(domain)
                && organization.getDomains().map(OrganizationDomainModel::getName).noneMatch(domain::equals)) {
            throw new ModelException("Domain " + domain + " is not a domain of the organization");
        }
        identityProvider.setOrganizationId(organization.getId());
        realm.updateIdentityProvider(identityProvider);
        return true;
    }

    @Override
    public Stream<IdentityProviderModel> getIdentityProviders(OrganizationModel organization) {
        // Filters all identity providers of the realm by their stored organization id, with no
        // query of its own.
        return realm.getIdentityProvidersStream().filter(idp -> organization.getId().equals(idp.getOrganizationId()));
    }

    @Override
    public boolean removeIdentityProvider(OrganizationModel organization, IdentityProviderModel identityProvider) {
        // Unlinking also drops the domain and the e-mail-match settings, so the login redirect no
        // longer selects this provider; a provider of another organization gives false.
        if (!organization.getId().equals(identityProvider.getOrganizationId())) {
            return false;
        }
        identityProvider.setOrganizationId(null);
        identityProvider.getConfig().remove(OrganizationModel.ORGANIZATION_DOMAIN_ATTRIBUTE);
        identityProvider.getConfig().remove(OrganizationModel.IdentityProviderRedirectMode.EMAIL_MATCH.getKey());
        realm.updateIdentityProvider(identityProvider);
        return true;
    }

    @Override
    public OrganizationInvitationModel createInvitation(OrganizationModel organization, String email, String firstName,
            String lastName) {
        // The entity itself is returned as the invitation model; the flush makes insert failures
        // surface from this call.
        OrganizationInvitationEntity entity = new OrganizationInvitationEntity(organization.getId(), email, firstName,
                lastName, null);
        em.persist(entity);
        PersistenceExceptionConverter.flush(em);
        return entity;
    }

    @Override
    public OrganizationInvitationModel getInvitationById(String id) {
        OrganizationInvitationEntity entity = id == null ? null : em.find(OrganizationInvitationEntity.class, id);
        // An invitation whose organization is not in this realm is reported as null, so
        // removeInvitation cannot delete it.
        return entity == null || getById(entity.getOrganizationId()) == null ? null : entity;
    }

    @Override
    public Stream<OrganizationInvitationModel> getInvitationsStream(OrganizationModel organization, Map<String, String> search,
            Integer first, Integer max) {
        // The search map must not be null. Keys email, firstName and lastName must match exactly,
        // ignoring case. status is compared with the status enum name, ignoring case. search is a
        // substring of any of the three text fields. Absent keys do not filter. Results are
        // ordered by e-mail, and first and max are applied in memory.
        String text = search.get("search") == null ? null : search.get("search").toLowerCase();
        Stream<OrganizationInvitationModel> matching = em.createQuery("select i from OrganizationInvitationEntity i"
                + " where i.organizationId = :org order by i.email", OrganizationInvitationModel.class)
                .setParameter("org", organization.getId()).getResultStream()
                .filter(i -> matches(search.get("email"), i.getEmail()) && matches(search.get("firstName"), i.getFirstName())
                        && matches(search.get("lastName"), i.getLastName())
                        && (search.get("status") == null || i.getStatus().name().equalsIgnoreCase(search.get("status")))
                        && (text == null || Stream.of(i.getEmail(), i.getFirstName(), i.getLastName())
                                .anyMatch(v -> v != null && v.toLowerCase().contains(text))));
        if (first != null && first > 0) {
            matching = matching.skip(first);
        }
        return max != null && max >= 0 ? matching.limit(max) : matching;
    }

    /**
     * A null wanted value matches anything, and a null value fails any non-null wanted value.
     */
    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.equalsIgnoreCase(value);
    }

    @Override
    public boolean removeInvitation(String id) {
        OrganizationInvitationModel invitation = getInvitationById(id);
        if (invitation == null) {
            return false;
        }
        em.remove(invitation);
        em.flush();
        return true;
    }

    private OrganizationAdapter adapter(OrganizationEntity entity) {
        // Each adapter fetches the internal group through the group provider by its stored id, so
        // getGroup and the member operations reuse it.
        return new OrganizationAdapter(em, entity, session.groups().getGroupById(realm, entity.getGroupId()));
    }

    @Override
    public void close() {
    }
}
