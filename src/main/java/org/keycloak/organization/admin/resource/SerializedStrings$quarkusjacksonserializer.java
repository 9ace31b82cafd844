/*
 * Keeps the JSON field names as SerializedString constants, so the serializers in this package
 * reuse the same pre-encoded keys.
 */
package org.keycloak.organization.admin.resource;

import com.fasterxml.jackson.core.io.SerializedString;

public class SerializedStrings$quarkusjacksonserializer {
    final static SerializedString identityProviders = new SerializedString("identityProviders");
    final static SerializedString get = new SerializedString("get");
}
