/*
 * Holds the JSON member names used by the serializers in this package as shared Jackson
 * SerializedString constants. A SerializedString keeps its quoted and encoded forms after first
 * use, so passing one to writeFieldName avoids encoding the same name again for every object
 * written. The constants are static and package-private, so only classes in this package can reach
 * them. Every serializer uses the same instance for a given name; for example, id is shared by the
 * consent scope, device and session serializers.
 */
package org.keycloak.representations.account;

import com.fasterxml.jackson.core.io.SerializedString;

/**
 * Serializers write each constant's text verbatim as the member name. Renaming a Java field alone
 * leaves the output unchanged, but changing a string changes the output of every serializer that
 * uses it.
 */
public class SerializedStrings$quarkusjacksonserializer {
    static final SerializedString baseUrl = new SerializedString("baseUrl");
    static final SerializedString browser = new SerializedString("browser");
    static final SerializedString clientId = new SerializedString("clientId");
    static final SerializedString clientName = new SerializedString("clientName");
    static final SerializedString clients = new SerializedString("clients");
    static final SerializedString consent = new SerializedString("consent");
    static final SerializedString createdDate = new SerializedString("createdDate");
    static final SerializedString current = new SerializedString("current");
    static final SerializedString description = new SerializedString("description");
    static final SerializedString device = new SerializedString("device");
    static final SerializedString displayText = new SerializedString("displayText");
    static final SerializedString effectiveUrl = new SerializedString("effectiveUrl");
    static final SerializedString expires = new SerializedString("expires");
    static final SerializedString grantedScopes = new SerializedString("grantedScopes");
    static final SerializedString id = new SerializedString("id");
    static final SerializedString inUse = new SerializedString("inUse");
    static final SerializedString ipAddress = new SerializedString("ipAddress");
    static final SerializedString lastAccess = new SerializedString("lastAccess");
    static final SerializedString lastUpdatedDate = new SerializedString("lastUpdatedDate");
    static final SerializedString logoUri = new SerializedString("logoUri");
    static final SerializedString mobile = new SerializedString("mobile");
    static final SerializedString name = new SerializedString("name");
    static final SerializedString offlineAccess = new SerializedString("offlineAccess");
    static final SerializedString os = new SerializedString("os");
    static final SerializedString osVersion = new SerializedString("osVersion");
    static final SerializedString policyUri = new SerializedString("policyUri");
    static final SerializedString rootUrl = new SerializedString("rootUrl");
    static final SerializedString sessions = new SerializedString("sessions");
    static final SerializedString started = new SerializedString("started");
    static final SerializedString tosUri = new SerializedString("tosUri");
    static final SerializedString userConsentRequired = new SerializedString("userConsentRequired");
}
