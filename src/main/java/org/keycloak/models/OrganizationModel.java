package org.keycloak.models;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * An organization of a realm: its domains, and its members (the users of its internal group).
 */
public interface OrganizationModel {

    String ORGANIZATION_ATTRIBUTE = "kc.org";

    String getId();

    String getName();

    void setName(String name);

    String getAlias();

    void setAlias(String alias);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    String getDescription();

    void setDescription(String description);

    String getRedirectUrl();

    void setRedirectUrl(String redirectUrl);

    Map<String, List<String>> getAttributes();

    void setAttributes(Map<String, List<String>> attributes);

    Stream<OrganizationDomainModel> getDomains();

    /**
     * Replaces the domains of the organization.
     *
     * @throws ModelDuplicateException when a domain belongs to another organization
     */
    void setDomains(Set<OrganizationDomainModel> domains);

    boolean isMember(UserModel user);
}
