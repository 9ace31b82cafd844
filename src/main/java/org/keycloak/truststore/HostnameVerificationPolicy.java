package org.keycloak.truststore;

public enum HostnameVerificationPolicy {

    /** No hostname verification. */
    ANY,

    /** Wildcards allowed in any subdomain level (deprecated). */
    WILDCARD,

    /** Wildcards allowed only in the first subdomain level (deprecated). */
    STRICT,

    /** The JDK's hostname verification, as for HTTPS. */
    DEFAULT
}
