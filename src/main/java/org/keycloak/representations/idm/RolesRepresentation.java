/*
 * Groups role representations for transfer, with realm roles in a list and other roles as lists
 * under string keys. All collections are held by reference and are null until set, and nothing
 * checks that the keys or list contents are consistent.
 */
package org.keycloak.representations.idm;

import java.util.List;
import java.util.Map;

public class RolesRepresentation {

    private List<RoleRepresentation> realm;
    private Map<String, List<RoleRepresentation>> client;
    private Map<String, List<RoleRepresentation>> application;

    public List<RoleRepresentation> getRealm() {
        return realm;
    }

    public void setRealm(List<RoleRepresentation> realm) {
        this.realm = realm;
    }

    public Map<String, List<RoleRepresentation>> getClient() {
        return client;
    }

    public void setClient(Map<String, List<RoleRepresentation>> client) {
        this.client = client;
    }

    public Map<String, List<RoleRepresentation>> getApplication() {
        return application;
    }
}
