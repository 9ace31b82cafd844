package org.keycloak.authorization.store;

import jakarta.persistence.TypedQuery;

import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.provider.Provider;

/**
 * Gives the stores of Authorization Services (resource servers, resources, scopes, policies, permission tickets).
 */
public interface StoreFactory extends Provider {

    /**
     * The resource server of a client (it has the client's id), null when the client has none.
     */
    ResourceServerEntity findResourceServer(String clientId);

    ResourceServerEntity createResourceServer(String clientId);

    /**
     * Removes the resource server of a client with its resources, scopes, policies and permission tickets.
     */
    void removeResourceServer(String clientId);

    <T> T find(Class<T> type, String id);

    void persist(Object entity);

    void remove(Object entity);

    /**
     * A JPQL query over the entities of the store.
     */
    <T> TypedQuery<T> query(String jpql, Class<T> type);

    void setReadOnly(boolean readOnly);

    boolean isReadOnly();
}
