/*
 * Holds a user profile's attribute and group metadata lists. Both start null, and the getters hand
 * back the stored lists, so edits through them change this object.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class UserProfileMetadata {

    private List<UserProfileAttributeMetadata> attributes;
    private List<UserProfileAttributeGroupMetadata> groups;

    public List<UserProfileAttributeMetadata> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<UserProfileAttributeMetadata> attributes) {
        this.attributes = attributes;
    }

    public List<UserProfileAttributeGroupMetadata> getGroups() {
        return groups;
    }

    public void setGroups(List<UserProfileAttributeGroupMetadata> groups) {
        this.groups = groups;
    }
}
