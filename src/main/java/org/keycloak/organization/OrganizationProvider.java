package org.keycloak.organization;

import java.util.Map;
import java.util.stream.Stream;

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
}
