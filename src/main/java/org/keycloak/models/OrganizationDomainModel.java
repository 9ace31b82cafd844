/*
 * Immutable pair of a domain name and a verified flag.
 */
package org.keycloak.models;

import java.util.Objects;

/**
 * An internet domain of an organization, verified or not.
 */
public class OrganizationDomainModel {

    private final String name;
    private final boolean verified;

    public OrganizationDomainModel(String name, boolean verified) {
        this.name = name;
        this.verified = verified;
    }

    public String getName() {
        return name;
    }

    public boolean isVerified() {
        return verified;
    }

    @Override
    public boolean equals(Object o) {
        // Only the name counts: ("example.org", true) equals ("example.org", false), so a HashSet
        // keeps one of them, the one added first; two null names are also equal.
        return o instanceof OrganizationDomainModel && Objects.equals(name, ((OrganizationDomainModel) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
