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

    /** Config of a linked identity provider: the domain of the organization it serves, or {@link #ANY_DOMAIN}. */
    String ORGANIZATION_DOMAIN_ATTRIBUTE = "kc.org.domain";

    String ANY_DOMAIN = "ANY";

    /**
     * When the login redirects a user to a linked identity provider on its own.
     */
    enum IdentityProviderRedirectMode {
        /** the e-mail domain of the user matches the identity provider's domain */
        EMAIL_MATCH("kc.org.broker.redirect.mode.email-matches");

        private final String key;

        IdentityProviderRedirectMode(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public boolean isSet(IdentityProviderModel broker) {
            return Boolean.parseBoolean(broker.getConfig().get(key));
        }
    }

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
