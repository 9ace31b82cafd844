/*
 * Holds the JSON key names used by the serializers in this package as SerializedString constants,
 * created once when the class loads. SerializedString keeps the encoded form after first use, so
 * repeated writes of a key avoid escaping it again. The text of each constant must equal the key
 * the matching deserializer compares with equals. Changing one here alters output only, and the
 * written JSON would then no longer read back into that field.
 */
package org.keycloak.representations.idm.authorization;

import com.fasterxml.jackson.core.io.SerializedString;

public class SerializedStrings$quarkusjacksonserializer {
    static final SerializedString allowRemoteResourceManagement = new SerializedString("allowRemoteResourceManagement");
    static final SerializedString authorizationSchema = new SerializedString("authorizationSchema");
    static final SerializedString clientId = new SerializedString("clientId");
    static final SerializedString config = new SerializedString("config");
    static final SerializedString decisionStrategy = new SerializedString("decisionStrategy");
    static final SerializedString description = new SerializedString("description");
    static final SerializedString displayName = new SerializedString("displayName");
    static final SerializedString iconUri = new SerializedString("iconUri");
    static final SerializedString id = new SerializedString("id");
    static final SerializedString logic = new SerializedString("logic");
    static final SerializedString name = new SerializedString("name");
    static final SerializedString owner = new SerializedString("owner");
    static final SerializedString policies = new SerializedString("policies");
    static final SerializedString policyEnforcementMode = new SerializedString("policyEnforcementMode");
    static final SerializedString resourceType = new SerializedString("resourceType");
    static final SerializedString resources = new SerializedString("resources");
    static final SerializedString scopes = new SerializedString("scopes");
}
