/*
 * Holds the security profile name fixed at construction and reports it; close has nothing to
 * release.
 */
package org.keycloak.services.securityprofile;

import org.keycloak.securityprofile.SecurityProfileProvider;

public class DefaultSecurityProfileProvider implements SecurityProfileProvider {

    private final String name;

    public DefaultSecurityProfileProvider(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void close() {
    }
}
