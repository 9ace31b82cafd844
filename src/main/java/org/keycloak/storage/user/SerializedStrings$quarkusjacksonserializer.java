/*
 * Holds the JSON field names for SynchronizationResult as pre-encoded Jackson SerializedString
 * constants, so the serializer can write each name without encoding it again on every call.
 */
package org.keycloak.storage.user;

import com.fasterxml.jackson.core.io.SerializedString;

public class SerializedStrings$quarkusjacksonserializer {
    static final SerializedString ignored = new SerializedString("ignored");
    static final SerializedString removed = new SerializedString("removed");
    static final SerializedString added = new SerializedString("added");
    static final SerializedString failed = new SerializedString("failed");
    static final SerializedString updated = new SerializedString("updated");
    static final SerializedString status = new SerializedString("status");
}
