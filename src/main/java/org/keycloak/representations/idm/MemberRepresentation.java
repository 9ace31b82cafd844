/*
 * Adds a single membership type field, with a plain getter and setter, to everything
 * UserRepresentation carries.
 */
package org.keycloak.representations.idm;

public class MemberRepresentation extends UserRepresentation {

    private MembershipType membershipType;

    public MembershipType getMembershipType() {
        return membershipType;
    }

    public void setMembershipType(MembershipType membershipType) {
        this.membershipType = membershipType;
    }
}
