/*
 * Holds two separate lists of ClientProfileRepresentation, profiles and globalProfiles.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class ClientProfilesRepresentation {

    /**
     * Neither list has a default, so both read null until set. The getters return the stored list,
     * not a copy.
     */
    private List<ClientProfileRepresentation> profiles;
    private List<ClientProfileRepresentation> globalProfiles;

    public List<ClientProfileRepresentation> getProfiles() {
        return profiles;
    }

    public void setProfiles(List<ClientProfileRepresentation> profiles) {
        this.profiles = profiles;
    }

    public List<ClientProfileRepresentation> getGlobalProfiles() {
        return globalProfiles;
    }

    public void setGlobalProfiles(List<ClientProfileRepresentation> globalProfiles) {
        this.globalProfiles = globalProfiles;
    }
}
