/*
 * Extends UserRepresentation with a bruteForceStatus map. BruteForceUsersResource fills it only in
 * realms with brute force protection on; elsewhere it stays null.
 */
package org.keycloak.admin.ui.rest.model;

import java.util.Map;

import org.keycloak.representations.idm.UserRepresentation;

public class BruteUser extends UserRepresentation {

    private Map<String, Object> bruteForceStatus;

    public Map<String, Object> getBruteForceStatus() {
        return bruteForceStatus;
    }

    public void setBruteForceStatus(Map<String, Object> bruteForceStatus) {
        this.bruteForceStatus = bruteForceStatus;
    }
}
