/*
 * Holds pre-encoded JSON field names as static constants, so serializers in this package can reuse
 * them instead of encoding them again.
 */
package org.keycloak.admin.ui.rest;

import com.fasterxml.jackson.core.io.SerializedString;

public class SerializedStrings$quarkusjacksonserializer {

    static final SerializedString requiredActions = new SerializedString("requiredActions");
    static final SerializedString info = new SerializedString("info");
}
