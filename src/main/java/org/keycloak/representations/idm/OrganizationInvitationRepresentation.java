/*
 * Describes one invitation to an organization: its id, the organization id, the invitee's email
 * and names, send and expiry times, a status and a link, all as plain fields.
 */
package org.keycloak.representations.idm;

public class OrganizationInvitationRepresentation {

    private String id;
    private String organizationId;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * Both times are primitive int, so an unset time reads 0 and a value must fit in an int, at
     * most 2147483647; the class does not compare expiresAt with sentDate or set status from them.
     */
    private int sentDate;
    private int expiresAt;
    private Status status;
    /**
     * Stored as plain text; the class neither builds nor checks the link.
     */
    private String inviteLink;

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

    public int getSentDate() {
        return sentDate;
    }

    public void setSentDate(int sentDate) {
        this.sentDate = sentDate;
    }

    public int getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(int expiresAt) {
        this.expiresAt = expiresAt;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public void setInviteLink(String inviteLink) {
        this.inviteLink = inviteLink;
    }

    /**
     * Two states, PENDING and EXPIRED; the status field itself starts null until setStatus is
     * called.
     */
    public enum Status {
        PENDING,
        EXPIRED
    }
}
