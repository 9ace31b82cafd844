package org.keycloak.services.clientregistration.policy;

/**
 * How a client registration request is authenticated, which picks the policies it falls under: the component
 * sub-type {@code anonymous} or {@code authenticated}.
 */
public enum RegistrationAuth {

    ANONYMOUS,
    AUTHENTICATED;

    public String subType() {
        return name().toLowerCase();
    }

    public static RegistrationAuth fromString(String value) {
        return "authenticated".equals(value) ? AUTHENTICATED : ANONYMOUS;
    }
}
