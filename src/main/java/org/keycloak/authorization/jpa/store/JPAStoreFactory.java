/*
 * Gives the authorization code JPA access through the session's EntityManager: lookups by id,
 * persist, remove, typed JPQL queries, and the creation and ordered removal of a resource server,
 * whose id is its client's id. The EntityManager is fetched from the session on each call rather
 * than held in a field.
 */
package org.keycloak.authorization.jpa.store;

import jakarta.persistence.EntityManager;
import jakarta.persistence.TypedQuery;

import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.connections.jpa.JpaConnectionProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.idm.authorization.DecisionStrategy;
import org.keycloak.representations.idm.authorization.PolicyEnforcementMode;

public class JPAStoreFactory implements StoreFactory {

    private final KeycloakSession session;
    private boolean readOnly;

    public JPAStoreFactory(KeycloakSession session) {
        this.session = session;
    }

    private EntityManager em() {
        return session.getProvider(JpaConnectionProvider.class).getEntityManager();
    }

    @Override
    public ResourceServerEntity findResourceServer(String clientId) {
        // A null id returns null without calling find, which rejects a null primary key.
        return clientId == null ? null : em().find(ResourceServerEntity.class, clientId);
    }

    @Override
    public ResourceServerEntity createResourceServer(String clientId) {
        ResourceServerEntity entity = new ResourceServerEntity();
        entity.setId(clientId);
        // New servers start enforcing, with unanimous decisions and remote resource management off
        // through the boolean's default; persist only schedules the insert, which reaches the
        // database at flush or commit.
        entity.setPolicyEnforcementMode(PolicyEnforcementMode.ENFORCING);
        entity.setDecisionStrategy(DecisionStrategy.UNANIMOUS);
        em().persist(entity);
        return entity;
    }

    @Override
    public void removeResourceServer(String clientId) {
        ResourceServerEntity server = findResourceServer(clientId);
        if (server == null) {
            // An unknown or null id does nothing.
            return;
        }
        EntityManager em = em();
        // Permission tickets are bulk deleted first, directly in the database; a bulk delete
        // bypasses the persistence context, so managed ticket instances are not updated.
        em.createQuery("delete from PermissionTicketEntity t where t.resourceServer = :server")
                .setParameter("server", server).executeUpdate();
        // the policies first, so that the association tables no longer name their resources and scopes
        em.createQuery("select p from PolicyEntity p where p.resourceServer = :server", PolicyEntity.class)
                .setParameter("server", server).getResultList().forEach(em::remove);
        // Pushes the policy deletions to the database before the resources are removed, so no
        // policy row still names them.
        em.flush();
        em.createQuery("select r from ResourceEntity r where r.resourceServer = :server", ResourceEntity.class)
                .setParameter("server", clientId).getResultList().forEach(em::remove);
        // Resource deletions are flushed before the scopes are bulk deleted, so the resources and
        // their links to scopes are gone first.
        em.flush();
        em.createQuery("delete from ScopeEntity s where s.resourceServer = :server").setParameter("server", server).executeUpdate();
        em.remove(server);
        em.flush();
    }

    @Override
    public <T> T find(Class<T> type, String id) {
        return id == null ? null : em().find(type, id);
    }

    @Override
    public void persist(Object entity) {
        em().persist(entity);
    }

    @Override
    public void remove(Object entity) {
        em().remove(entity);
    }

    @Override
    public <T> TypedQuery<T> query(String jpql, Class<T> type) {
        return em().createQuery(jpql, type);
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        // Only kept and returned here; nothing in this class checks it.
        this.readOnly = readOnly;
    }

    @Override
    public boolean isReadOnly() {
        return readOnly;
    }

    @Override
    public void close() {
    }
}
