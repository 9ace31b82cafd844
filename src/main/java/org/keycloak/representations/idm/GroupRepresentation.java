/*
 * Holds a group and, through subGroups, a tree of nested groups of the same type, along with
 * attributes, role names, access flags and a description. Accessors read or replace fields with no
 * checks or copies.
 */
package org.keycloak.representations.idm;

import java.util.List;
import java.util.Map;

public class GroupRepresentation {

    private String id;
    private String name;
    /**
     * path and parentId are separate strings; setting one never updates the other or the subGroups
     * of any group.
     */
    private String path;
    private String parentId;
    /**
     * A boxed Long kept apart from subGroups; nothing here keeps it equal to subGroups.size(), so
     * a group can report a count while its list is null or only partly filled.
     */
    private Long subGroupCount;
    /**
     * A self-referencing list in which each child can hold its own subGroups; code that walks it
     * recursively never ends if a group is added inside its own subtree, since nothing here
     * prevents that.
     */
    private List<GroupRepresentation> subGroups;
    /**
     * Each attribute name maps to a list of values, unlike the single-string attributes of the
     * client and scope classes.
     */
    private Map<String, List<String>> attributes;
    private List<String> realmRoles;
    private Map<String, List<String>> clientRoles;
    private Map<String, Boolean> access;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Long getSubGroupCount() {
        return subGroupCount;
    }

    public void setSubGroupCount(Long subGroupCount) {
        this.subGroupCount = subGroupCount;
    }

    public List<GroupRepresentation> getSubGroups() {
        return subGroups;
    }

    public void setSubGroups(List<GroupRepresentation> subGroups) {
        this.subGroups = subGroups;
    }

    public Map<String, List<String>> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, List<String>> attributes) {
        this.attributes = attributes;
    }

    public List<String> getRealmRoles() {
        return realmRoles;
    }

    public void setRealmRoles(List<String> realmRoles) {
        this.realmRoles = realmRoles;
    }

    public Map<String, List<String>> getClientRoles() {
        return clientRoles;
    }

    public void setClientRoles(Map<String, List<String>> clientRoles) {
        this.clientRoles = clientRoles;
    }

    public Map<String, Boolean> getAccess() {
        return access;
    }

    public void setAccess(Map<String, Boolean> access) {
        this.access = access;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
