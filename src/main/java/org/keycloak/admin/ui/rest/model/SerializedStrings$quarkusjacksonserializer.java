/*
 * Holds the JSON field names that the serializers in this package share, one constant per name,
 * each with text equal to the constant's name. Jackson's SerializedString keeps the encoded form
 * of its text, so writeFieldName reuses that form instead of encoding the name on every write.
 */
package org.keycloak.admin.ui.rest.model;

import com.fasterxml.jackson.core.io.SerializedString;

public class SerializedStrings$quarkusjacksonserializer {
    static final SerializedString alias = new SerializedString("alias");
    static final SerializedString builtIn = new SerializedString("builtIn");
    static final SerializedString client = new SerializedString("client");
    static final SerializedString clientId = new SerializedString("clientId");
    static final SerializedString description = new SerializedString("description");
    static final SerializedString id = new SerializedString("id");
    static final SerializedString role = new SerializedString("role");
    static final SerializedString type = new SerializedString("type");
    static final SerializedString usedBy = new SerializedString("usedBy");
    static final SerializedString userProfileProvidersEnabled = new SerializedString("userProfileProvidersEnabled");
    static final SerializedString values = new SerializedString("values");
}
