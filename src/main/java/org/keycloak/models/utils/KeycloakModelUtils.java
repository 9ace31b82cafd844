package org.keycloak.models.utils;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import org.keycloak.keys.KeyProviderUtils;
import org.keycloak.models.ClientModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.KeycloakSessionTask;
import org.keycloak.models.KeycloakTransactionManager;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.representations.idm.CertificateRepresentation;

public final class KeycloakModelUtils {

    private KeycloakModelUtils() {
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Runs the task in a new session inside one transaction: committed when the task returns (rolled back if it
     * marked the transaction rollback-only), rolled back when it throws.
     */
    public static void runJobInTransaction(KeycloakSessionFactory factory, KeycloakSessionTask task) {
        try (KeycloakSession session = factory.create()) {
            KeycloakTransactionManager tx = session.getTransactionManager();
            try {
                tx.begin();
                task.run(session);
                if (tx.isActive()) {
                    if (tx.getRollbackOnly()) {
                        tx.rollback();
                    } else {
                        tx.commit();
                    }
                }
            } catch (RuntimeException e) {
                if (tx.isActive()) {
                    tx.rollback();
                }
                throw e;
            }
        }
    }

    /**
     * Whether the role is among the roles or their composites, at any depth.
     */
    public static boolean hasRole(Stream<RoleModel> roles, RoleModel role) {
        return roles.anyMatch(r -> r.getId().equals(role.getId()) || r.hasRole(role));
    }

    /**
     * Whether the role is a composite of the composite role, at any depth; {@code visited} stops cycles.
     */
    public static boolean searchFor(RoleModel role, RoleModel composite, Set<String> visited) {
        if (!visited.add(composite.getId())) {
            return false;
        }
        return composite.getCompositesStream().anyMatch(c -> c.getId().equals(role.getId()) || searchFor(role, c, visited));
    }

    /**
     * The master realm's client whose roles administer the realm of this name.
     */
    public static String getMasterRealmAdminManagementClientId(String realmName) {
        return realmName + "-realm";
    }

    public static String determineDefaultRoleName(RealmModel realm) {
        String name = Constants.DEFAULT_ROLES_ROLE_PREFIX + "-" + realm.getName().toLowerCase();
        String candidate = name;
        for (int i = 1; realm.getRole(candidate) != null; i++) {
            candidate = name + "-" + i;
        }
        return candidate;
    }

    /**
     * The role named {clientId}.{role} (a client role, for the first split at a dot naming a client) or a realm role.
     */
    public static RoleModel getRoleFromString(RealmModel realm, String roleName) {
        if (roleName == null) {
            return null;
        }
        int scopeIndex = roleName.indexOf('.');
        while (scopeIndex >= 0) {
            ClientModel client = realm.getClientByClientId(roleName.substring(0, scopeIndex));
            if (client != null) {
                return client.getRole(roleName.substring(scopeIndex + 1));
            }
            scopeIndex = roleName.indexOf('.', scopeIndex + 1);
        }
        return realm.getRole(roleName);
    }

    /**
     * A new RSA key pair of the size with its self-signed certificate for the subject, both base64 (DER).
     */
    public static CertificateRepresentation generateKeyPairCertificate(String subject, int keySize) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(keySize);
            KeyPair keyPair = generator.generateKeyPair();
            CertificateRepresentation info = new CertificateRepresentation();
            info.setPrivateKey(KeyProviderUtils.encode(keyPair.getPrivate().getEncoded()));
            info.setCertificate(KeyProviderUtils.encode(KeyProviderUtils.generateSelfSignedCertificate(keyPair, subject).getEncoded()));
            return info;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Failed to generate a key pair", e);
        }
    }
}
