/*
 * Getters of an invitation to an organization, plus an expiry check.
 */
package org.keycloak.models;

public interface OrganizationInvitationModel {

    enum InvitationStatus {
        PENDING,
        EXPIRED
    }

    String getId();

    String getOrganizationId();

    String getEmail();

    String getFirstName();

    String getLastName();

    int getCreatedAt();

    int getExpiresAt();

    String getInviteLink();

    InvitationStatus getStatus();

    default boolean isExpired() {
        // Compares in whole epoch seconds: with expiresAt 1000 it stays false until the clock
        // reaches second 1001, and it does not look at getStatus.
        return getExpiresAt() < System.currentTimeMillis() / 1000;
    }
}
