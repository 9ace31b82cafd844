package org.keycloak.broker.provider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.keycloak.models.IdentityProviderModel;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * The identity an identity provider authenticated: its id and profile there, the provider's token and the data the
 * provider and its mappers keep along the broker login (context data, the user attributes to import).
 */
public class BrokeredIdentityContext {

    private static final String USER_ATTRIBUTES = "user.attributes.";

    private String id;
    private String username;
    private String modelUsername;
    private String email;
    private String firstName;
    private String lastName;
    private String brokerSessionId;
    private String brokerUserId;
    private String token;
    private IdentityProviderModel idpConfig;
    private IdentityProvider<?> idp;
    private Map<String, Object> contextData = new HashMap<>();
    private AuthenticationSessionModel authenticationSession;

    public BrokeredIdentityContext(String id, IdentityProviderModel idpConfig) {
        if (id == null) {
            throw new IllegalArgumentException("The id of the brokered identity is missing");
        }
        this.id = id;
        this.idpConfig = idpConfig;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The username at the identity provider. */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /** The username of the Keycloak user to create (a username template mapper sets it). */
    public String getModelUsername() {
        return modelUsername;
    }

    public void setModelUsername(String modelUsername) {
        this.modelUsername = modelUsername;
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

    /**
     * A full name: the last word is the last name, the words before it the first name.
     */
    public void setName(String name) {
        if (name == null) {
            return;
        }
        int i = name.lastIndexOf(' ');
        if (i != -1) {
            firstName = name.substring(0, i);
            lastName = name.substring(i + 1);
        } else {
            firstName = name;
        }
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /** The session at the identity provider, as {alias}.{session id} (for its back-channel logout). */
    public String getBrokerSessionId() {
        return brokerSessionId;
    }

    public void setBrokerSessionId(String brokerSessionId) {
        this.brokerSessionId = brokerSessionId;
    }

    /** The user at the identity provider, as {alias}.{id}. */
    public String getBrokerUserId() {
        return brokerUserId;
    }

    public void setBrokerUserId(String brokerUserId) {
        this.brokerUserId = brokerUserId;
    }

    /** The provider's token response, stored on the link when the provider stores tokens. */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public IdentityProviderModel getIdpConfig() {
        return idpConfig;
    }

    public void setIdpConfig(IdentityProviderModel idpConfig) {
        this.idpConfig = idpConfig;
    }

    public IdentityProvider<?> getIdp() {
        return idp;
    }

    public void setIdp(IdentityProvider<?> idp) {
        this.idp = idp;
    }

    public Map<String, Object> getContextData() {
        return contextData;
    }

    public void setContextData(Map<String, Object> contextData) {
        this.contextData = contextData;
    }

    public AuthenticationSessionModel getAuthenticationSession() {
        return authenticationSession;
    }

    public void setAuthenticationSession(AuthenticationSessionModel authenticationSession) {
        this.authenticationSession = authenticationSession;
    }

    /** The attributes to set on the user (username, email, firstName, lastName included). */
    public Map<String, List<String>> getAttributes() {
        Map<String, List<String>> attributes = new HashMap<>();
        contextData.forEach((key, value) -> {
            if (key.startsWith(USER_ATTRIBUTES) && value instanceof List) {
                @SuppressWarnings("unchecked")
                List<String> values = (List<String>) value;
                attributes.put(key.substring(USER_ATTRIBUTES.length()), values);
            }
        });
        putIfSet(attributes, "username", modelUsername == null ? username : modelUsername);
        putIfSet(attributes, "email", email);
        putIfSet(attributes, "firstName", firstName);
        putIfSet(attributes, "lastName", lastName);
        return attributes;
    }

    private static void putIfSet(Map<String, List<String>> attributes, String name, String value) {
        if (value != null) {
            attributes.put(name, List.of(value));
        }
    }

    public void setUserAttribute(String attributeName, String attributeValue) {
        setUserAttribute(attributeName, List.of(attributeValue));
    }

    public void setUserAttribute(String attributeName, List<String> attributeValues) {
        switch (attributeName) {
            case "email":
                setEmail(attributeValues.isEmpty() ? null : attributeValues.get(0));
                break;
            case "firstName":
                setFirstName(attributeValues.isEmpty() ? null : attributeValues.get(0));
                break;
            case "lastName":
                setLastName(attributeValues.isEmpty() ? null : attributeValues.get(0));
                break;
            case "username":
                setModelUsername(attributeValues.isEmpty() ? null : attributeValues.get(0));
                break;
            default:
                contextData.put(USER_ATTRIBUTES + attributeName, new ArrayList<>(attributeValues));
        }
    }

    public String getUserAttribute(String attributeName) {
        List<String> values = getAttributes().get(attributeName);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public void removeUserAttribute(String attributeName) {
        switch (attributeName) {
            case "email":
                setEmail(null);
                break;
            case "firstName":
                setFirstName(null);
                break;
            case "lastName":
                setLastName(null);
                break;
            default:
                contextData.remove(USER_ATTRIBUTES + attributeName);
        }
    }
}
