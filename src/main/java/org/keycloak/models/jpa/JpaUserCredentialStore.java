/*
 * Keeps each user's credentials as CredentialEntity rows reached through one EntityManager and
 * hands callers new CredentialModel copies built by toModel. Every lookup by id goes through find,
 * which also checks that the row belongs to the given user, so another user's id reads as absent.
 * Order is held in a priority number: createCredential appends one step above the current highest,
 * listing sorts by it, and moveCredentialTo reorders the list and then renumbers all of it.
 */
package org.keycloak.models.jpa;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;

import org.keycloak.credential.CredentialModel;
import org.keycloak.credential.UserCredentialStore;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.jpa.entities.CredentialEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.utils.KeycloakModelUtils;

/**
 * The credentials of the local users, in the {@code CREDENTIAL} table; a new credential goes after the user's others
 * in priority order.
 */
public class JpaUserCredentialStore implements UserCredentialStore {

    /**
     * Gap between neighbouring priorities: a user holding priorities 10 and 20 gets 30 for the
     * next credential, and moveCredentialTo renumbers to 10, 20, 30 and so on.
     */
    public static final int PRIORITY_DIFFERENCE = 10;

    private final EntityManager em;

    public JpaUserCredentialStore(EntityManager em) {
        this.em = em;
    }

    @Override
    public void updateCredential(RealmModel realm, UserModel user, CredentialModel cred) {
        // An unknown id, or one owned by another user, makes this a silent no-op; priority and
        // owner never change here, and the edits to the managed entity reach the database when the
        // EntityManager flushes.
        CredentialEntity entity = find(user, cred.getId());
        if (entity != null) {
            entity.setType(cred.getType());
            entity.setUserLabel(cred.getUserLabel());
            entity.setCreatedDate(cred.getCreatedDate());
            entity.setSecretData(cred.getSecretData());
            entity.setCredentialData(cred.getCredentialData());
        }
    }

    @Override
    public CredentialModel createCredential(RealmModel realm, UserModel user, CredentialModel cred) {
        // max over no rows yields a single null row, which the filter drops, so a user with no
        // credentials starts from 0 and the new credential gets 10.
        int priority = em.createQuery("select max(c.priority) from CredentialEntity c where c.user.id = :user", Integer.class)
                .setParameter("user", user.getId()).getResultStream().filter(p -> p != null).findFirst().orElse(0);
        // Reusing the adapter's loaded entity means the credentials collection updated below is
        // the one that adapter already holds; otherwise getReference avoids an immediate query for
        // the user.
        UserEntity userEntity = user instanceof UserAdapter ? ((UserAdapter) user).getEntity()
                : em.getReference(UserEntity.class, user.getId());
        CredentialEntity entity = new CredentialEntity();
        entity.setId(cred.getId() == null ? KeycloakModelUtils.generateId() : cred.getId());
        entity.setType(cred.getType());
        entity.setUserLabel(cred.getUserLabel());
        entity.setCreatedDate(cred.getCreatedDate());
        entity.setUser(userEntity);
        entity.setSecretData(cred.getSecretData());
        entity.setCredentialData(cred.getCredentialData());
        entity.setPriority(priority + PRIORITY_DIFFERENCE);
        em.persist(entity);
        // Keeps the user's in-memory credential collection in step with the new row for the rest
        // of the session.
        userEntity.getCredentials().add(entity);
        // The caller's own object receives the final id and is returned, not a copy.
        cred.setId(entity.getId());
        return cred;
    }

    @Override
    public boolean removeStoredCredential(RealmModel realm, UserModel user, String id) {
        CredentialEntity entity = find(user, id);
        if (entity == null) {
            return false;
        }
        // Dropping the entity from its owner's collection before removal stops that collection
        // from still listing a deleted row.
        entity.getUser().getCredentials().remove(entity);
        em.remove(entity);
        return true;
    }

    @Override
    public CredentialModel getStoredCredentialById(RealmModel realm, UserModel user, String id) {
        CredentialEntity entity = find(user, id);
        return entity == null ? null : toModel(entity);
    }

    @Override
    public Stream<CredentialModel> getStoredCredentialsStream(RealmModel realm, UserModel user) {
        return em.createQuery("select c from CredentialEntity c where c.user.id = :user order by c.priority", CredentialEntity.class)
                .setParameter("user", user.getId()).getResultStream().map(JpaUserCredentialStore::toModel);
    }

    @Override
    public Stream<CredentialModel> getStoredCredentialsByTypeStream(RealmModel realm, UserModel user, String type) {
        // Loads all of the user's credentials and filters in memory; type must be non-null, since
        // type.equals is called on it.
        return getStoredCredentialsStream(realm, user).filter(c -> type.equals(c.getType()));
    }

    @Override
    public boolean moveCredentialTo(RealmModel realm, UserModel user, String id, String newPreviousCredentialId) {
        List<CredentialEntity> credentials = new ArrayList<>(em.createQuery(
                "select c from CredentialEntity c where c.user.id = :user order by c.priority", CredentialEntity.class)
                .setParameter("user", user.getId()).getResultList());
        CredentialEntity moved = find(user, id);
        CredentialEntity previous = newPreviousCredentialId == null ? null : find(user, newPreviousCredentialId);
        // Nothing changes when the moved credential is missing or foreign, or when a previous id
        // is given but does not resolve; a null previous id moves the credential to the front.
        if (moved == null || newPreviousCredentialId != null && previous == null) {
            return false;
        }
        // em.find returns the same instance the query loaded within one persistence context, so
        // remove and indexOf match these objects. Example: A(10), B(20), C(30), moving C after A
        // gives the list A, C, B.
        credentials.remove(moved);
        credentials.add(previous == null ? 0 : credentials.indexOf(previous) + 1, moved);
        // Renumbering every entry restores even gaps: A 10, C 20, B 30 in the example.
        for (int i = 0; i < credentials.size(); i++) {
            credentials.get(i).setPriority((i + 1) * PRIORITY_DIFFERENCE);
        }
        return true;
    }

    private CredentialEntity find(UserModel user, String id) {
        // em.find rejects a null key, so a null id is treated as not found.
        CredentialEntity entity = id == null ? null : em.find(CredentialEntity.class, id);
        return entity == null || !entity.getUser().getId().equals(user.getId()) ? null : entity;
    }

    private static CredentialModel toModel(CredentialEntity entity) {
        CredentialModel model = new CredentialModel();
        model.setId(entity.getId());
        model.setType(entity.getType());
        model.setUserLabel(entity.getUserLabel());
        model.setCreatedDate(entity.getCreatedDate());
        model.setSecretData(entity.getSecretData());
        model.setCredentialData(entity.getCredentialData());
        return model;
    }
}
