/*
 * Holds the pre-encoded organizations field name that OrganizationsResource's serializer writes,
 * so its escaping is worked out only once.
 */
package org.keycloak.services.resources.account;

import com.fasterxml.jackson.core.io.SerializedString;

public class SerializedStrings$quarkusjacksonserializer {
    static final SerializedString organizations = new SerializedString("organizations");
}
