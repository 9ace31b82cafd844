/*
 * Holds JSON field names as package-private constants so that serializers in this package can
 * share one pre-encoded instance of each.
 */
package org.keycloak.authorization.admin;

import com.fasterxml.jackson.core.io.SerializedString;

public class SerializedStrings$quarkusjacksonserializer {

    /**
     * SerializedString caches its encoded form, so a repeated writeFieldName call does not
     * re-encode the name. The ResourceServerService serializer reads four of these by reference.
     */
    static final SerializedString resourceSetResource = new SerializedString("resourceSetResource");
    static final SerializedString policyEvaluateResource = new SerializedString("policyEvaluateResource");
    static final SerializedString permissionTypeResource = new SerializedString("permissionTypeResource");
    static final SerializedString resourceServer = new SerializedString("resourceServer");
    static final SerializedString policyResource = new SerializedString("policyResource");
    static final SerializedString resourceServerService = new SerializedString("resourceServerService");
    static final SerializedString scopeResource = new SerializedString("scopeResource");
    static final SerializedString enabled = new SerializedString("enabled");
}
