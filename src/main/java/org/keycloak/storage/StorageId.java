package org.keycloak.storage;

/**
 * The id of a user that a user storage provider serves without a local copy: {@code f:<component id>:<external id>}.
 */
public class StorageId {

    public static String keycloakId(String providerId, String externalId) {
        return "f:" + providerId + ":" + externalId;
    }

    public static boolean isLocalStorage(String id) {
        return id == null || !id.startsWith("f:") || id.indexOf(':', 2) < 0;
    }

    public static String providerId(String id) {
        return isLocalStorage(id) ? null : id.substring(2, id.indexOf(':', 2));
    }

    public static String externalId(String id) {
        return isLocalStorage(id) ? id : id.substring(id.indexOf(':', 2) + 1);
    }
}
