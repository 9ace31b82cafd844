/*
 * A plain mutable holder for a social link, made of provider, user id and username strings. Each
 * is null until set, and none is validated. Its JSON form is read and written field by field by
 * the matching deserializer and serializer classes.
 */
package org.keycloak.representations.idm;

public class SocialLinkRepresentation {

    private String socialProvider;
    private String socialUserId;
    private String socialUsername;

    public String getSocialProvider() {
        return socialProvider;
    }

    public void setSocialProvider(String socialProvider) {
        this.socialProvider = socialProvider;
    }

    public String getSocialUserId() {
        return socialUserId;
    }

    public void setSocialUserId(String socialUserId) {
        this.socialUserId = socialUserId;
    }

    public String getSocialUsername() {
        return socialUsername;
    }

    public void setSocialUsername(String socialUsername) {
        this.socialUsername = socialUsername;
    }
}
