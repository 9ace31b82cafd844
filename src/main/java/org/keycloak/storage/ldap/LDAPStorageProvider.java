package org.keycloak.storage.ldap;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.jboss.logging.Logger;
import org.keycloak.component.ComponentModel;
import org.keycloak.credential.CredentialInput;
import org.keycloak.credential.CredentialInputUpdater;
import org.keycloak.credential.CredentialInputValidator;
import org.keycloak.credential.CredentialModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakTransaction;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserProvider;
import org.keycloak.storage.StorageId;
import org.keycloak.storage.UserStorageProvider;
import org.keycloak.storage.adapter.AbstractUserAdapterFederatedStorage;
import org.keycloak.storage.ldap.idm.model.LDAPObject;
import org.keycloak.storage.ldap.idm.store.ldap.LDAPIdentityStore;
import org.keycloak.storage.ldap.mappers.HardcodedLDAPAttributeMapper;
import org.keycloak.storage.ldap.mappers.LDAPStorageMapper;
import org.keycloak.storage.user.SynchronizationResult;
import org.keycloak.storage.user.UserLookupProvider;

/**
 * Users of an LDAP directory: found by username or e-mail and imported into the local database (linked to the
 * provider by their federation link and their LDAP_ID attribute), or with import off served from LDAP at each lookup
 * with the rest of their data in the federated user storage; passwords checked by a bind as the user's DN;
 * registrations, password and profile changes written to LDAP in WRITABLE mode; the full and changed-user syncs.
 */
public class LDAPStorageProvider implements UserStorageProvider, UserLookupProvider, CredentialInputValidator, CredentialInputUpdater {

    private static final Logger logger = Logger.getLogger(LDAPStorageProvider.class);

    public static final String LDAP_ID = "LDAP_ID";
    public static final String LDAP_ENTRY_DN = "LDAP_ENTRY_DN";
    public static final String LAST_SYNC = "lastSync";

    private final KeycloakSession session;
    private final ComponentModel model;
    private final LDAPIdentityStore ldapIdentityStore;
    // WRITABLE: the users of this session and their entries, whose changed mapped values are written at commit
    private final Map<UserModel, LDAPObject> usersToUpdate = new LinkedHashMap<>();

    public LDAPStorageProvider(KeycloakSession session, ComponentModel model) {
        this.session = session;
        this.model = model;
        this.ldapIdentityStore = new LDAPIdentityStore(model);
    }

    public ComponentModel getModel() {
        return model;
    }

    public KeycloakSession getSession() {
        return session;
    }

    public LDAPIdentityStore getLdapIdentityStore() {
        return ldapIdentityStore;
    }

    public EditMode getEditMode() {
        String mode = model.get("editMode");
        // An unknown mode name throws.
        return mode == null ? EditMode.READ_ONLY : EditMode.valueOf(mode);
    }

    public boolean isImportEnabled() {
        // Import is on unless the value is exactly "false".
        return !"false".equals(model.get("importEnabled"));
    }

    public boolean isSyncRegistrations() {
        return Boolean.parseBoolean(model.get("syncRegistrations")) && getEditMode() == EditMode.WRITABLE;
    }

    // the local store, under the user storage manager
    private UserProvider localStorage() {
        return session.getProvider(UserProvider.class);
    }

    public Stream<LDAPStorageMapper> getMappers(RealmModel realm) {
        // Sorted by name, so mappers run in a stable order and a later one overrides values an
        // earlier one set.
        return realm.getComponentsStream(model.getId(), LDAPStorageMapper.class.getName())
                .sorted((a, b) -> a.getName().compareTo(b.getName()))
                .map(mapper -> session.getProvider(LDAPStorageMapper.class, mapper));
    }

    private String ldapAttributeOf(RealmModel realm, String userModelAttribute, String defaultAttribute) {
        // The first mapper of that user attribute wins; without one the default attribute is used.
        return realm.getComponentsStream(model.getId(), LDAPStorageMapper.class.getName())
                .filter(m -> userModelAttribute.equals(m.get("user.model.attribute"))).map(m -> m.get("ldap.attribute"))
                .findFirst().orElse(defaultAttribute);
    }

    public LDAPObject loadLDAPUserByUsername(String username) {
        return ldapIdentityStore.searchUser("(" + ldapIdentityStore.getUsernameLdapAttribute() + "="
                + LDAPIdentityStore.escapeValue(username) + ")");
    }

    /**
     * The LDAP entry of a user imported from LDAP, by its LDAP_ID (or else its username).
     */
    public LDAPObject loadLDAPUserByLocalUser(UserModel user) {
        // Users without LDAP_ID are found by username instead.
        String uuid = user.getFirstAttribute(LDAP_ID);
        return uuid == null ? loadLDAPUserByUsername(user.getUsername()) : ldapIdentityStore.searchUserByUuid(uuid);
    }

    /**
     * The user of that username in LDAP, imported (or updated) into the local database, or served from LDAP when
     * import is off; null when LDAP has none.
     */
    @Override
    public UserModel getUserByUsername(RealmModel realm, String username) {
        LDAPObject ldapUser = loadLDAPUserByUsername(username);
        return ldapUser == null ? null : importUserFromLDAP(realm, ldapUser);
    }

    @Override
    public UserModel getUserByEmail(RealmModel realm, String email) {
        LDAPObject ldapUser = ldapIdentityStore.searchUser("(" + ldapAttributeOf(realm, UserModel.EMAIL, "mail") + "="
                + LDAPIdentityStore.escapeValue(email) + ")");
        return ldapUser == null ? null : importUserFromLDAP(realm, ldapUser);
    }

    /**
     * The user of the LDAP entry of that UUID (the external part of the id of a user served with import off).
     */
    public UserModel getUserById(RealmModel realm, String externalId) {
        LDAPObject ldapUser = ldapIdentityStore.searchUserByUuid(externalId);
        return ldapUser == null ? null : importUserFromLDAP(realm, ldapUser);
    }

    /**
     * Imports (or with import off, serves) the LDAP users whose username, e-mail, first or last name contain the
     * search string ({@code *} or empty: all of them), as the admin console's user search does.
     */
    public Stream<UserModel> searchForUsers(RealmModel realm, String search, Integer maxResults) {
        String condition = null;
        if (search != null && !search.isBlank() && !search.trim().equals("*")) {
            // The search string is escaped, so a '*' inside it matches literally; "jo" gives the
            // value "*jo*".
            String value = "*" + LDAPIdentityStore.escapeValue(search.trim()) + "*";
            condition = "(|(" + ldapIdentityStore.getUsernameLdapAttribute() + "=" + value + ")("
                    + ldapAttributeOf(realm, UserModel.EMAIL, "mail") + "=" + value + ")("
                    + ldapAttributeOf(realm, UserModel.FIRST_NAME, "cn") + "=" + value + ")("
                    + ldapAttributeOf(realm, UserModel.LAST_NAME, "sn") + "=" + value + "))";
        }
        List<LDAPObject> users = ldapIdentityStore.searchUsers(condition);
        // The limit applies after LDAP returns all matches. Users dropped as null still use up the
        // limit, so fewer than maxResults may come back. toList() runs the imports before
        // returning.
        return users.stream().limit(maxResults == null || maxResults < 0 ? Long.MAX_VALUE : maxResults)
                .map(ldapUser -> importUserFromLDAP(realm, ldapUser)).filter(java.util.Objects::nonNull).toList().stream();
    }

    /**
     * Creates or updates the local copy of the LDAP user through the mappers, or with import off the user of the
     * entry that is not stored locally; null when a local user of that name exists that is not linked to this
     * provider.
     */
    public UserModel importUserFromLDAP(RealmModel realm, LDAPObject ldapUser) {
        String username = ldapUser.getAttributeAsString(ldapIdentityStore.getUsernameLdapAttribute());
        if (username == null) {
            throw new ModelException("User returned from LDAP has null username! Check configuration of your LDAP mappings. "
                    + "Mapped username LDAP attribute: " + ldapIdentityStore.getUsernameLdapAttribute() + ", user DN: " + ldapUser.getDn());
        }
        if (!isImportEnabled()) {
            // The id joins the provider id and the entry's UUID, which is how getUserById gets the
            // UUID back.
            LDAPUserAdapter user = new LDAPUserAdapter(realm, ldapUser.getUuid());
            user.setUsername(username);
            // Set before loaded, so both values are kept with the user rather than in the
            // federated storage.
            user.setSingleAttribute(LDAP_ID, ldapUser.getUuid());
            user.setSingleAttribute(LDAP_ENTRY_DN, ldapUser.getDn());
            for (LDAPStorageMapper mapper : getMappers(realm).toList()) {
                mapper.onImportUserFromLDAP(this, ldapUser, user, realm, false);
            }
            // With trustEmail, any e-mail counts as verified at every import, not just the first.
            if (Boolean.parseBoolean(model.get("trustEmail")) && user.getEmail() != null) {
                user.setEmailVerified(true);
            }
            // Until this flag is set, every attribute the mappers set lands in ldapValues. After
            // it, only names the mappers filled stay there; any other attribute goes to the
            // federated storage.
            user.loaded = true;
            updateOnCommit(user, ldapUser);
            return user;
        }
        // Only a user linked to this provider counts, so a user of another provider with the same
        // LDAP_ID is never taken.
        UserModel user = localStorage().searchForUserStream(realm, java.util.Map.of(LDAP_ID, ldapUser.getUuid()), null, null)
                .filter(u -> model.getId().equals(u.getFederationLink())).findFirst().orElse(null);
        boolean isCreate = user == null;
        if (isCreate) {
            UserModel existing = localStorage().getUserByUsername(realm, username);
            // A local user of the same name that is not linked is left alone. Sync counts this as
            // a failed user.
            if (existing != null) {
                logger.warnf("User '%s' exists in LDAP and locally, not linked to the LDAP provider %s: not imported",
                        username, model.getName());
                return null;
            }
            // The link and LDAP_ID are set only at creation. The DN below is refreshed at every
            // import because the entry may have moved.
            user = localStorage().addUser(realm, username);
            user.setEnabled(true);
            user.setFederationLink(model.getId());
            user.setSingleAttribute(LDAP_ID, ldapUser.getUuid());
        }
        user.setSingleAttribute(LDAP_ENTRY_DN, ldapUser.getDn());
        for (LDAPStorageMapper mapper : getMappers(realm).toList()) {
            mapper.onImportUserFromLDAP(this, ldapUser, user, realm, isCreate);
        }
        if (Boolean.parseBoolean(model.get("trustEmail")) && user.getEmail() != null) {
            user.setEmailVerified(true);
        }
        if (isCreate) {
            logger.debugf("Imported new user from LDAP to the local database: %s", username);
        }
        updateOnCommit(user, ldapUser);
        return user;
    }

    /**
     * The local user while it still has its LDAP entry, with the values of the mappers that always read from LDAP
     * read again.
     */
    @Override
    public UserModel validate(RealmModel realm, UserModel user) {
        LDAPObject ldapUser = loadLDAPUserByLocalUser(user);
        if (ldapUser == null) {
            return null;
        }
        for (LDAPStorageMapper mapper : getMappers(realm).toList()) {
            // Only mappers flagged to always read from LDAP run here; the other values stay as
            // imported.
            if (Boolean.parseBoolean(mapper.getMapperModel().get("always.read.value.from.ldap"))) {
                mapper.onImportUserFromLDAP(this, ldapUser, user, realm, false);
            }
        }
        updateOnCommit(user, ldapUser);
        return user;
    }

    // WRITABLE: the first time the session meets the user, the write of its changes at commit is planned
    private void updateOnCommit(UserModel user, LDAPObject ldapUser) {
        // A user already in the map keeps the entry it was first met with, so it is written only
        // once at commit.
        if (getEditMode() != EditMode.WRITABLE || usersToUpdate.containsKey(user)) {
            return;
        }
        usersToUpdate.put(user, ldapUser);
        // Only the first user met in the session enlists the transaction. Later users join the
        // same map, which that one transaction walks at commit. Enlisting once per user would
        // write every user once per enlistment.
        if (usersToUpdate.size() > 1) {
            return;
        }
        // Enlisted as a prepare transaction, so the writes run when the session commits, with the
        // values the users have by then. A rollback writes nothing.
        session.getTransactionManager().enlistPrepare(new KeycloakTransaction() {
            private boolean active;
            private boolean rollbackOnly;

            @Override
            public void begin() {
                active = true;
            }

            @Override
            public void commit() {
                // Commit has no realm argument; the component's parent is the realm.
                RealmModel realm = session.realms().getRealm(model.getParentId());
                usersToUpdate.forEach((u, entry) -> updateLDAPUser(realm, u, entry));
                active = false;
            }

            @Override
            public void rollback() {
                active = false;
            }

            @Override
            public void setRollbackOnly() {
                rollbackOnly = true;
            }

            @Override
            public boolean getRollbackOnly() {
                return rollbackOnly;
            }

            @Override
            public boolean isActive() {
                return active;
            }
        });
    }

    /**
     * Writes to the user's entry the values the mappers take from the user that differ from the entry's (the RDN
     * attribute and the hardcoded attributes of registration left as they are).
     */
    private void updateLDAPUser(RealmModel realm, UserModel user, LDAPObject ldapUser) {
        // A fresh object, so attributes that no mapper produces are never touched.
        LDAPObject mapped = new LDAPObject();
        // the attributes of the username and e-mail, which the user keeps in lower case
        Set<String> lowerCase = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (LDAPStorageMapper mapper : getMappers(realm).toList()) {
            if (!(mapper instanceof HardcodedLDAPAttributeMapper)) {
                mapper.onRegisterUserToLDAP(this, mapped, user, realm);
            }
            String userAttribute = mapper.getMapperModel().get("user.model.attribute");
            String ldapAttribute = mapper.getMapperModel().get("ldap.attribute");
            if (ldapAttribute != null && (UserModel.USERNAME.equals(userAttribute) || UserModel.EMAIL.equals(userAttribute))) {
                lowerCase.add(ldapAttribute);
            }
        }
        // The values are joined in order, so [a, b] against [b, a] counts as a change and is
        // written.
        mapped.getAttributes().forEach((name, values) -> {
            String value = String.join("\n", values);
            String ldapValue = String.join("\n", ldapUser.getAttributeAsList(name));
            // The RDN value can't be replaced by a modify; changing it takes a rename of the
            // entry.
            if (!name.equalsIgnoreCase(ldapUser.getRdnAttributeName())
                    && !(lowerCase.contains(name) ? value.equalsIgnoreCase(ldapValue) : value.equals(ldapValue))) {
                ldapIdentityStore.update(ldapUser.getDn(), name, values);
                // The entry keeps the written values, so the next comparison in the same session
                // sees them.
                ldapUser.setAttribute(name, values);
            }
        });
    }

    /**
     * Creates the LDAP entry of a user registered in the realm (WRITABLE mode with sync registrations) and links it.
     */
    public void register(RealmModel realm, UserModel user) {
        LDAPObject ldapUser = new LDAPObject();
        ldapUser.setRdnAttributeName(ldapIdentityStore.getRdnLdapAttribute());
        ldapUser.getObjectClasses().addAll(ldapIdentityStore.getUserObjectClasses());
        ldapUser.setSingleAttribute(ldapIdentityStore.getUsernameLdapAttribute(), user.getUsername());
        for (LDAPStorageMapper mapper : getMappers(realm).toList()) {
            mapper.onRegisterUserToLDAP(this, ldapUser, user, realm);
        }
        String rdnValue = ldapUser.getAttributeAsString(ldapIdentityStore.getRdnLdapAttribute());
        // No mapper set the RDN attribute: the username is used. With "cn", "jdoe" and users DN
        // "ou=users,dc=example,dc=org" the DN is "cn=jdoe,ou=users,dc=example,dc=org".
        // Rdn.escapeValue turns "a,b" into "a\,b".
        if (rdnValue == null) {
            rdnValue = user.getUsername();
            ldapUser.setSingleAttribute(ldapIdentityStore.getRdnLdapAttribute(), rdnValue);
        }
        ldapUser.setDn(ldapIdentityStore.getRdnLdapAttribute() + "=" + javax.naming.ldap.Rdn.escapeValue(rdnValue) + ","
                + ldapIdentityStore.getUsersDn());
        ldapIdentityStore.add(ldapUser);
        // Linked after add, which reads back the UUID the server gave the new entry.
        user.setFederationLink(model.getId());
        user.setSingleAttribute(LDAP_ID, ldapUser.getUuid());
        user.setSingleAttribute(LDAP_ENTRY_DN, ldapUser.getDn());
        // Registered in the session, so later changes to the user before commit are written too.
        updateOnCommit(user, ldapUser);
    }

    /**
     * Removes the LDAP entry of the user in WRITABLE mode; in the other modes only the local copy goes (and comes back
     * at the next lookup).
     */
    public boolean removeUser(RealmModel realm, UserModel user) {
        if (getEditMode() != EditMode.WRITABLE) {
            logger.warnf("User '%s' can't be deleted in LDAP as editMode is '%s'. Deleting user just from Keycloak DB, "
                    + "but he will be re-imported from LDAP again once searched in Keycloak", user.getUsername(), getEditMode());
            // True in every mode other than WRITABLE, so the local removal still goes ahead.
            return true;
        }
        LDAPObject ldapUser = loadLDAPUserByLocalUser(user);
        // An entry that is already gone doesn't stop the local removal.
        if (ldapUser != null) {
            ldapIdentityStore.remove(ldapUser.getDn());
        }
        return true;
    }

    @Override
    public boolean supportsCredentialType(String credentialType) {
        return CredentialModel.PASSWORD.equals(credentialType);
    }

    @Override
    public boolean isConfiguredFor(RealmModel realm, UserModel user, String credentialType) {
        // Every user counts as having a password; whether it works is decided by the bind.
        return supportsCredentialType(credentialType);
    }

    /**
     * Checks the password by a bind as the DN of the user's LDAP entry.
     */
    @Override
    public boolean isValid(RealmModel realm, UserModel user, CredentialInput input) {
        if (!supportsCredentialType(input.getType())) {
            return false;
        }
        LDAPObject ldapUser = loadLDAPUserByLocalUser(user);
        return ldapUser != null && ldapIdentityStore.validatePassword(ldapUser, input.getChallengeResponse());
    }

    /**
     * WRITABLE: the password is written to LDAP; READ_ONLY: refused; UNSYNCED: false, so that it is stored locally.
     */
    @Override
    public boolean updateCredential(RealmModel realm, UserModel user, CredentialInput input) {
        if (!supportsCredentialType(input.getType()) || getEditMode() == EditMode.UNSYNCED) {
            return false;
        }
        if (getEditMode() == EditMode.READ_ONLY) {
            throw new ModelException("Federated storage is not writable");
        }
        LDAPObject ldapUser = loadLDAPUserByLocalUser(user);
        if (ldapUser == null) {
            throw new ModelException("User " + user.getUsername() + " not found in LDAP");
        }
        ldapIdentityStore.updatePassword(ldapUser, input.getChallengeResponse());
        return true;
    }

    /**
     * Imports (or updates) every LDAP user, or with {@code changedOnly} those created or modified since the last
     * sync; a full sync also removes the local users whose LDAP entry is gone.
     */
    public SynchronizationResult sync(RealmModel realm, boolean changedOnly) {
        SynchronizationResult result = new SynchronizationResult();
        if (!isImportEnabled()) {
            logger.debugf("Skip sync of LDAP provider %s: import is disabled", model.getName());
            result.setIgnored(true);
            result.setStatus("Synchronization ignored as import is disabled");
            return result;
        }
        // Taken before the search, so entries changed while the sync runs are picked up again next
        // time.
        int now = (int) (System.currentTimeMillis() / 1000);
        String condition = null;
        String lastSync = model.get(LAST_SYNC);
        // Without a last sync time a changed-users sync searches all users, but still removes
        // none.
        if (changedOnly && lastSync != null) {
            // Epoch seconds become LDAP generalized time in UTC, to the second, as createTimestamp
            // and modifyTimestamp hold it.
            String since = DateTimeFormatter.ofPattern("yyyyMMddHHmmss'Z'").withZone(ZoneOffset.UTC)
                    .format(Instant.ofEpochSecond(Long.parseLong(lastSync)));
            condition = "(|(createTimestamp>=" + since + ")(modifyTimestamp>=" + since + "))";
        }
        Set<String> seen = new HashSet<>();
        for (LDAPObject ldapUser : ldapIdentityStore.searchUsers(condition)) {
            seen.add(ldapUser.getUuid());
            // Checked before the import so the user is counted as added or updated.
            boolean exists = localStorage().searchForUserStream(realm, java.util.Map.of(LDAP_ID, ldapUser.getUuid()), null, null)
                    .anyMatch(u -> model.getId().equals(u.getFederationLink()));
            try {
                if (importUserFromLDAP(realm, ldapUser) == null) {
                    result.setFailed(result.getFailed() + 1);
                } else if (exists) {
                    result.setUpdated(result.getUpdated() + 1);
                } else {
                    result.setAdded(result.getAdded() + 1);
                }
            } catch (ModelException e) {
                logger.warnf("Failed to import user %s from LDAP: %s", ldapUser.getDn(), e.getMessage());
                result.setFailed(result.getFailed() + 1);
            }
        }
        if (!changedOnly) {
            // Only after a full search that succeeded: a failed search throws before this point. A
            // linked user without LDAP_ID is never in seen, so it is removed too.
            List<UserModel> gone = localStorage().searchForUserStream(realm, java.util.Map.of(UserModel.SEARCH, "*"), null, null)
                    .filter(u -> model.getId().equals(u.getFederationLink()) && !seen.contains(u.getFirstAttribute(LDAP_ID))).toList();
            for (UserModel user : gone) {
                localStorage().removeUser(realm, user);
                result.setRemoved(result.getRemoved() + 1);
            }
        }
        // Saved even when some users failed.
        model.put(LAST_SYNC, String.valueOf(now));
        realm.updateComponent(model);
        result.setStatus(String.format("%d imported users, %d updated users, %d removed users, %d users failed sync",
                result.getAdded(), result.getUpdated(), result.getRemoved(), result.getFailed()));
        logger.infof("Sync of LDAP provider %s finished: %s", model.getName(), result.getStatus());
        return result;
    }

    @Override
    public void close() {
    }

    /**
     * A user of LDAP served with import off: what the mappers read from its entry is kept with it (and written back
     * by them in WRITABLE mode), the rest by the federated user storage; its id ties it to the provider and the entry.
     */
    private class LDAPUserAdapter extends AbstractUserAdapterFederatedStorage {

        private final String id;
        private final Map<String, List<String>> ldapValues = new HashMap<>();
        private boolean loaded;

        LDAPUserAdapter(RealmModel realm, String uuid) {
            super(LDAPStorageProvider.this.session, realm, model);
            this.id = StorageId.keycloakId(model.getId(), uuid);
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getUsername() {
            return ldapValues.getOrDefault(USERNAME, List.of()).stream().findFirst().orElse(null);
        }

        @Override
        public void setUsername(String username) {
            // The username is always kept in lower case.
            ldapValues.put(USERNAME, username == null ? List.of() : List.of(username.toLowerCase()));
        }

        @Override
        public void setAttribute(String name, List<String> values) {
            if (!USERNAME.equals(name) && (!loaded || ldapValues.containsKey(name))) {
                ldapValues.put(name, values == null ? List.of() : values.stream().filter(java.util.Objects::nonNull).toList());
            } else {
                super.setAttribute(name, values);
            }
        }

        @Override
        public void removeAttribute(String name) {
            if (!loaded || ldapValues.containsKey(name)) {
                // The key stays with an empty list, so the attribute remains LDAP's and is not
                // read from the federated storage.
                ldapValues.put(name, List.of());
            } else {
                super.removeAttribute(name);
            }
        }

        @Override
        public Stream<String> getAttributeStream(String name) {
            // An LDAP-held name with no values gives an empty stream, without falling back to the
            // federated storage.
            return ldapValues.containsKey(name) ? ldapValues.get(name).stream() : super.getAttributeStream(name);
        }

        @Override
        public Map<String, List<String>> getAttributes() {
            Map<String, List<String>> attributes = super.getAttributes();
            ldapValues.forEach((name, values) -> {
                if (!values.isEmpty()) {
                    attributes.put(name, values);
                }
            });
            // The flags the base class keeps as attributes are not listed among the user's
            // attributes.
            attributes.keySet().removeAll(List.of(ENABLED_ATTRIBUTE, EMAIL_VERIFIED_ATTRIBUTE, CREATED_TIMESTAMP_ATTRIBUTE));
            return attributes;
        }
    }
}
