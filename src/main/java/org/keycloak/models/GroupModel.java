/*
 * Exposes a group as a role mapper with a name, a description, multi-valued string attributes and
 * a place in a parent and child tree. The parent can be read as a model or as an id.
 */
package org.keycloak.models;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public interface GroupModel extends RoleMapperModel {

    String getId();

    String getName();

    void setName(String name);

    String getDescription();

    void setDescription(String description);

    /**
     * Stores one value under the name, while setAttribute stores a whole list; getFirstAttribute
     * reads back the first value of either.
     */
    void setSingleAttribute(String name, String value);

    void setAttribute(String name, List<String> values);

    void removeAttribute(String name);

    String getFirstAttribute(String name);

    Stream<String> getAttributeStream(String name);

    Map<String, List<String>> getAttributes();

    GroupModel getParent();

    String getParentId();

    Stream<GroupModel> getSubGroupsStream();

    /**
     * Moves the group under the given parent, or to the top level when the parent is null.
     */
    void setParent(GroupModel group);

    /**
     * addChild and removeChild change the tree from the parent's side, while setParent changes it
     * from the child's side.
     */
    void addChild(GroupModel subGroup);

    void removeChild(GroupModel subGroup);
}
