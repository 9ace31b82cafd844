/*
 * Extends the client representation of this package with a name and a claims object, both of which
 * are null until set.
 */
package org.keycloak.representations.idm;

public class ApplicationRepresentation extends ClientRepresentation {

    private String name;
    private ClaimRepresentation claims;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ClaimRepresentation getClaims() {
        return claims;
    }

    public void setClaims(ClaimRepresentation claims) {
        this.claims = claims;
    }
}
