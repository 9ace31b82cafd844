/*
 * Holds the JSON field names used by the InstallationAdapterConfig serializer as shared,
 * package-private SerializedString constants, so each name is built once and reused on every
 * write. Jackson's SerializedString keeps encoded forms of its text, which saves encoding the name
 * again each time it is written. Most properties have two names here, a hyphenated one and a
 * camelCase one. The Java field names mirror the hyphenated text with underscores.
 */
package org.keycloak.services.managers;

import com.fasterxml.jackson.core.io.SerializedString;

public class SerializedStrings$quarkusjacksonserializer {
    static final SerializedString publicClient = new SerializedString("publicClient");
    static final SerializedString verify_token_audience = new SerializedString("verify-token-audience");
    static final SerializedString credentials = new SerializedString("credentials");
    static final SerializedString resource = new SerializedString("resource");
    /**
     * This is the hyphenated counterpart of realmKey, and the two names differ in more than case
     * and hyphens.
     */
    static final SerializedString realm_public_key = new SerializedString("realm-public-key");
    static final SerializedString verifyTokenAudience = new SerializedString("verifyTokenAudience");
    static final SerializedString sslRequired = new SerializedString("sslRequired");
    static final SerializedString public_client = new SerializedString("public-client");
    static final SerializedString confidential_port = new SerializedString("confidential-port");
    static final SerializedString policy_enforcer = new SerializedString("policy-enforcer");
    static final SerializedString realmKey = new SerializedString("realmKey");
    static final SerializedString bearerOnly = new SerializedString("bearerOnly");
    static final SerializedString enforcerConfig = new SerializedString("enforcerConfig");
    /**
     * This name has no hyphenated counterpart.
     */
    static final SerializedString useResourceRoleMappings = new SerializedString("useResourceRoleMappings");
    static final SerializedString realm = new SerializedString("realm");
    static final SerializedString confidentialPort = new SerializedString("confidentialPort");
    static final SerializedString auth_server_url = new SerializedString("auth-server-url");
    static final SerializedString ssl_required = new SerializedString("ssl-required");
    static final SerializedString bearer_only = new SerializedString("bearer-only");
    static final SerializedString authServerUrl = new SerializedString("authServerUrl");

}
