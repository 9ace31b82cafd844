package org.keycloak.organization;

import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.OrganizationInvitationModel;
import org.keycloak.models.OrganizationModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.Provider;

/**
 * The organizations of the realm of the session's context.
 */
public interface OrganizationProvider extends Provider {

    /**
     * A new organization with its internal group of members.
     *
     * @throws org.keycloak.models.ModelDuplicateException when the name or the alias is taken
     */
    OrganizationModel create(String name, String alias);

    OrganizationModel getById(String id);

    OrganizationModel getByDomainName(String domain);

    /**
     * The organizations whose name or a domain contains the search (or equals it when exact), by name.
     */
    Stream<OrganizationModel> getAllStream(String search, Boolean exact, Integer first, Integer max);

    /**
     * The organizations that have all the given attribute values, by name.
     */
    Stream<OrganizationModel> getAllStream(Map<String, String> attributes, Integer first, Integer max);

    long count(String search, Boolean exact);

    long count(Map<String, String> attributes);

    boolean remove(OrganizationModel organization);

    /**
     * Makes the user a member; false when it already is one.
     */
    boolean addMember(OrganizationModel organization, UserModel user);

    Stream<UserModel> getMembersStream(OrganizationModel organization, String search, Boolean exact, Integer first, Integer max);

    long getMembersCount(OrganizationModel organization);

    UserModel getMemberById(OrganizationModel organization, String id);

    Stream<OrganizationModel> getByMember(UserModel member);

    boolean removeMember(OrganizationModel organization, UserModel member);

    /**
     * Links the identity provider to the organization; false when it already is linked to it.
     *
     * @throws org.keycloak.models.ModelException when it is linked to another organization, or its domain
     * is not one of the organization
     */
    boolean addIdentityProvider(OrganizationModel organization, IdentityProviderModel identityProvider);

    Stream<IdentityProviderModel> getIdentityProviders(OrganizationModel organization);

    /**
     * Unlinks the identity provider (and drops its organization config); false when it is not linked to it.
     */
    boolean removeIdentityProvider(OrganizationModel organization, IdentityProviderModel identityProvider);

    /**
     * A new pending invitation of the e-mail address; its link and expiry are set when it is sent.
     */
    OrganizationInvitationModel createInvitation(OrganizationModel organization, String email, String firstName, String lastName);

    OrganizationInvitationModel getInvitationById(String id);

    /**
     * The invitations of the organization matching the given fields (email, firstName, lastName: exact, search: in
     * any of them, status: PENDING or EXPIRED), by e-mail.
     */
    Stream<OrganizationInvitationModel> getInvitationsStream(OrganizationModel organization, Map<String, String> search,
            Integer first, Integer max);

    boolean removeInvitation(String id);
}
