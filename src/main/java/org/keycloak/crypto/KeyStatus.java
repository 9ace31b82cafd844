package org.keycloak.crypto;

/**
 * ACTIVE keys sign and encrypt; PASSIVE keys only verify and decrypt; DISABLED keys are not used.
 */
public enum KeyStatus {

    ACTIVE,
    PASSIVE,
    DISABLED;

    public static KeyStatus from(boolean active, boolean enabled) {
        if (!enabled) {
            return DISABLED;
        }
        return active ? ACTIVE : PASSIVE;
    }

    public boolean isActive() {
        return this == ACTIVE;
    }

    public boolean isEnabled() {
        return this != DISABLED;
    }
}
