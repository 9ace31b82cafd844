/*
 * Top-level bean tying together the attribute list, the group list and the unmanaged-attribute
 * policy. The lists are kept by reference and stay null until set.
 */
package org.keycloak.representations.userprofile.config;

import java.util.List;

public class UPConfig {

    private List<UPAttribute> attributes;
    private List<UPGroup> groups;
    private UnmanagedAttributePolicy unmanagedAttributePolicy;

    public List<UPAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<UPAttribute> attributes) {
        this.attributes = attributes;
    }

    public List<UPGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<UPGroup> groups) {
        this.groups = groups;
    }

    public UnmanagedAttributePolicy getUnmanagedAttributePolicy() {
        return unmanagedAttributePolicy;
    }

    public void setUnmanagedAttributePolicy(UnmanagedAttributePolicy unmanagedAttributePolicy) {
        this.unmanagedAttributePolicy = unmanagedAttributePolicy;
    }

    /**
     * Jackson reads and writes these constants by name, so renaming one changes the JSON values
     * that are accepted. A null policy field means none was chosen.
     */
    public enum UnmanagedAttributePolicy {
        ENABLED,
        ADMIN_VIEW,
        ADMIN_EDIT
    }
}
