/*
 * Extends the realm representation with one user-profile configuration (UPConfig) field, read and
 * written through a plain getter and setter.
 */
package org.keycloak.admin.ui.rest.model;

import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.representations.userprofile.config.UPConfig;

public class UIRealmRepresentation extends RealmRepresentation {

    private UPConfig upConfig;

    public UPConfig getUpConfig() {
        return upConfig;
    }

    public void setUpConfig(UPConfig upConfig) {
        this.upConfig = upConfig;
    }
}
