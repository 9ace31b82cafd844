/*
 * Pairs a domain name with a verified flag that reads false until set; equals and hashCode come
 * from Object, so equality is identity.
 */
package org.keycloak.representations.idm;

public class OrganizationDomainRepresentation {

    private String name;
    private boolean verified;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
