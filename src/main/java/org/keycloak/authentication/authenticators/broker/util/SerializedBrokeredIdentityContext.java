/*
 * Carries a BrokeredIdentityContext across requests as JSON in an authentication-session note.
 * serialize copies the context's plain fields and its identity provider alias, and stores each
 * non-null context-data value as a JSON string with its class name. saveToAuthenticationSession
 * writes the whole object under a note key, and readFromAuthenticationSession parses it back.
 * deserialize then rebuilds a live context, resolving the alias against the realm and each
 * context-data class by name. Writing and reading must use the same note key.
 */
package org.keycloak.authentication.authenticators.broker.util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.services.resources.IdentityBrokerService;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.util.JsonSerialization;

/**
 * A brokered identity kept in an auth note between the requests of the broker login flows: its fields, the alias of
 * its identity provider and its context data (each value as JSON with its class).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SerializedBrokeredIdentityContext {

    private String id;
    private String username;
    private String modelUsername;
    private String email;
    private String firstName;
    private String lastName;
    private String brokerSessionId;
    private String brokerUserId;
    private String token;
    /**
     * Holds the alias, not an internal id: serialize fills it from getAlias, and deserialize looks
     * it up with getIdentityProviderByAlias.
     */
    private String identityProviderId;
    /**
     * Starts as an empty map so that serialize can add to it without a check.
     */
    private Map<String, ContextDataEntry> contextData = new HashMap<>();

    public static SerializedBrokeredIdentityContext serialize(BrokeredIdentityContext context) {
        SerializedBrokeredIdentityContext ctx = new SerializedBrokeredIdentityContext();
        ctx.id = context.getId();
        ctx.username = context.getUsername();
        ctx.modelUsername = context.getModelUsername();
        ctx.email = context.getEmail();
        ctx.firstName = context.getFirstName();
        ctx.lastName = context.getLastName();
        ctx.brokerSessionId = context.getBrokerSessionId();
        ctx.brokerUserId = context.getBrokerUserId();
        ctx.token = context.getToken();
        // The context must carry an identity provider config; otherwise this line throws
        // NullPointerException.
        ctx.identityProviderId = context.getIdpConfig().getAlias();
        context.getContextData().forEach((key, value) -> {
            // Null values are dropped, so after a round trip such a key is missing rather than
            // mapped to null.
            if (value == null) {
                return;
            }
            ContextDataEntry entry = new ContextDataEntry();
            // Any JsonNode subtype, for example an ObjectNode, is recorded as JsonNode so that
            // deserialize reads it back with readTree. Other values keep their own runtime class,
            // for example java.lang.String for a String.
            entry.clazz = value instanceof JsonNode ? JsonNode.class.getName() : value.getClass().getName();
            try {
                entry.data = JsonSerialization.writeValueAsString(value);
            } catch (IOException e) {
                // A single failing value aborts the whole serialization.
                throw new IdentityBrokerException("Could not serialize the context data " + key, e);
            }
            ctx.contextData.put(key, entry);
        });
        return ctx;
    }

    /**
     * The brokered identity again, with the configuration and the provider of its identity provider.
     */
    public BrokeredIdentityContext deserialize(KeycloakSession session, AuthenticationSessionModel authSession) {
        RealmModel realm = authSession.getRealm();
        // Fails with IdentityBrokerException when the realm has no provider by this alias, for
        // example if it was removed after the note was saved.
        IdentityProviderModel idpConfig = realm.getIdentityProviderByAlias(identityProviderId);
        if (idpConfig == null) {
            throw new IdentityBrokerException("Identity provider " + identityProviderId + " not found");
        }
        BrokeredIdentityContext context = new BrokeredIdentityContext(id, idpConfig);
        context.setUsername(username);
        context.setModelUsername(modelUsername);
        context.setEmail(email);
        context.setFirstName(firstName);
        context.setLastName(lastName);
        context.setBrokerSessionId(brokerSessionId);
        context.setBrokerUserId(brokerUserId);
        context.setToken(token);
        // The provider instance is looked up again for this session, since it is not part of the
        // JSON.
        context.setIdp(IdentityBrokerService.getIdentityProvider(session, idpConfig));
        context.setAuthenticationSession(authSession);
        contextData.forEach((key, entry) -> {
            try {
                // Loads the class named in the note with Class.forName; a class missing at read
                // time makes the whole call fail.
                Class<?> clazz = Class.forName(entry.clazz);
                // JsonNode values are read with readTree, others with readValue into the stored
                // class, which must be a type JsonSerialization can build from JSON.
                context.getContextData().put(key, JsonNode.class.equals(clazz) ? JsonSerialization.mapper.readTree(entry.data)
                        : JsonSerialization.readValue(entry.data, clazz));
            } catch (IOException | ClassNotFoundException e) {
                throw new IdentityBrokerException("Could not deserialize the context data " + key, e);
            }
        });
        return context;
    }

    public void saveToAuthenticationSession(AuthenticationSessionModel authSession, String noteKey) {
        try {
            authSession.setAuthNote(noteKey, JsonSerialization.writeValueAsString(this));
        } catch (IOException e) {
            throw new IdentityBrokerException("Could not serialize the brokered identity", e);
        }
    }

    /**
     * Returns null when no note is stored under noteKey, so callers must check, as
     * IdpUsernamePasswordForm does.
     */
    public static SerializedBrokeredIdentityContext readFromAuthenticationSession(AuthenticationSessionModel authSession, String noteKey) {
        String note = authSession.getAuthNote(noteKey);
        if (note == null) {
            return null;
        }
        try {
            // The class annotation makes unknown JSON properties be ignored, but malformed JSON
            // throws IdentityBrokerException.
            return JsonSerialization.readValue(note, SerializedBrokeredIdentityContext.class);
        } catch (IOException e) {
            throw new IdentityBrokerException("Could not read the brokered identity", e);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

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

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBrokerSessionId() {
        return brokerSessionId;
    }

    public void setBrokerSessionId(String brokerSessionId) {
        this.brokerSessionId = brokerSessionId;
    }

    public String getBrokerUserId() {
        return brokerUserId;
    }

    public void setBrokerUserId(String brokerUserId) {
        this.brokerUserId = brokerUserId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIdentityProviderId() {
        return identityProviderId;
    }

    public void setIdentityProviderId(String identityProviderId) {
        this.identityProviderId = identityProviderId;
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter what is saved.
     */
    public Map<String, ContextDataEntry> getContextData() {
        return contextData;
    }

    public void setContextData(Map<String, ContextDataEntry> contextData) {
        this.contextData = contextData;
    }

    /**
     * One context-data value: clazz is the class name to rebuild it with, and data is its JSON
     * text.
     */
    public static class ContextDataEntry {

        private String clazz;
        private String data;

        public String getClazz() {
            return clazz;
        }

        public void setClazz(String clazz) {
            this.clazz = clazz;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
