package org.keycloak.models;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public interface RoleModel {

    String getId();

    String getName();

    void setName(String name);

    String getDescription();

    void setDescription(String description);

    boolean isComposite();

    void addCompositeRole(RoleModel role);

    void removeCompositeRole(RoleModel role);

    Stream<RoleModel> getCompositesStream();

    boolean isClientRole();

    /**
     * The id of the realm of a realm role, of the client of a client role.
     */
    String getContainerId();

    RoleContainerModel getContainer();

    /**
     * Whether this role is the given role or contains it, directly or through composites.
     */
    boolean hasRole(RoleModel role);

    void setSingleAttribute(String name, String value);

    void setAttribute(String name, List<String> values);

    void removeAttribute(String name);

    Stream<String> getAttributeStream(String name);

    Map<String, List<String>> getAttributes();
}
