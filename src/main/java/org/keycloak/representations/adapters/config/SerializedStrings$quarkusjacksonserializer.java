/*
 * Holds the auth-server-url field name; underscores replace the hyphens, which Java identifiers
 * cannot contain.
 */
package org.keycloak.representations.adapters.config;

import com.fasterxml.jackson.core.io.SerializedString;

public class SerializedStrings$quarkusjacksonserializer {

    final static SerializedString auth_server_url = new SerializedString("auth-server-url");

}
