/*
 * Maps an invitation to join an organization, stored in ORG_INVITATION and handed to callers as an
 * OrganizationInvitationModel. The organization is referenced by a plain ORGANIZATION_ID string.
 * Times are whole seconds since the epoch, kept in int columns. The full constructor fills the
 * identity, recipient, link and creation time, and leaves the expiry to setExpiresAt.
 */
package org.keycloak.models.jpa.entities;

import java.util.Objects;
import java.util.UUID;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;

import org.keycloak.models.OrganizationInvitationModel;

/**
 * One invitation per email within one organization; a second row with the same pair is rejected by
 * the database when it is flushed.
 */
@Entity
@Table(name = "ORG_INVITATION", uniqueConstraints = {
        @UniqueConstraint(name = "UK_ORG_INVITATION_EMAIL", columnNames = {"ORGANIZATION_ID", "EMAIL"})
})
public class OrganizationInvitationEntity implements OrganizationInvitationModel {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "ORGANIZATION_ID", length = 36)
    protected String organizationId;

    @Column(name = "EMAIL")
    protected String email;

    @Column(name = "FIRST_NAME")
    protected String firstName;

    @Column(name = "LAST_NAME")
    protected String lastName;

    @Column(name = "CREATED_AT")
    protected int createdAt;

    @Column(name = "EXPIRES_AT")
    protected int expiresAt;

    @Column(name = "INVITE_LINK", length = 2048)
    protected String inviteLink;

    public OrganizationInvitationEntity() {
    }

    // The id is generated here: UUID.randomUUID().toString() is always 36 characters, which fits
    // the ID column length of 36. expiresAt is not set by this constructor and stays 0 until
    // setExpiresAt is called.
    public OrganizationInvitationEntity(String organizationId, String email, String firstName, String lastName, String inviteLink) {
        this.id = UUID.randomUUID().toString();
        this.organizationId = organizationId;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.inviteLink = inviteLink;
        // Milliseconds divided by 1000 truncate to whole seconds, for example 5,000,123 ms becomes
        // 5,000 s. The int cast holds values up to 2,147,483,647 seconds.
        this.createdAt = (int) (System.currentTimeMillis() / 1000);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public int getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(int expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public void setInviteLink(String inviteLink) {
        this.inviteLink = inviteLink;
    }

    public InvitationStatus getStatus() {
        // Only two outcomes come from this method: EXPIRED when isExpired, taken from
        // OrganizationInvitationModel, reports true, otherwise PENDING.
        return isExpired() ? InvitationStatus.EXPIRED : InvitationStatus.PENDING;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrganizationInvitationEntity)) return false;
        OrganizationInvitationEntity that = (OrganizationInvitationEntity) o;
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
