/*
 * Describes one organization: id, name, alias, an enabled flag that defaults to true, description,
 * redirect URL, list-valued attributes, a set of domains, members and linked identity providers.
 * Domains are built up one at a time through addDomain, which creates the set on first use; every
 * other collection is replaced whole through its setter.
 */
package org.keycloak.representations.idm;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrganizationRepresentation {

    private String id;
    private String name;
    private String alias;
    private boolean enabled = true;
    private String description;
    private String redirectUrl;
    /**
     * Each attribute key maps to a list of strings, for example key k to the list a, b; the map
     * itself starts null.
     */
    private Map<String, List<String>> attributes;
    private Set<OrganizationDomainRepresentation> domains;
    private List<MemberRepresentation> members;
    private List<IdentityProviderRepresentation> identityProviders;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public Map<String, List<String>> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, List<String>> attributes) {
        this.attributes = attributes;
    }

    public Set<OrganizationDomainRepresentation> getDomains() {
        return domains;
    }

    /**
     * Creates a HashSet on the first call, so adding works on a fresh instance. Duplicate checks
     * rely on OrganizationDomainRepresentation equality, which is identity because that class does
     * not override equals, so two objects with the same name are both kept.
     */
    public void addDomain(OrganizationDomainRepresentation domain) {
        if (domains == null) {
            domains = new HashSet<>();
        }
        domains.add(domain);
    }

    public List<MemberRepresentation> getMembers() {
        return members;
    }

    public void setMembers(List<MemberRepresentation> members) {
        this.members = members;
    }

    public List<IdentityProviderRepresentation> getIdentityProviders() {
        return identityProviders;
    }

    public void setIdentityProviders(List<IdentityProviderRepresentation> identityProviders) {
        this.identityProviders = identityProviders;
    }
}
