/*
 * Lists, removes and relabels the signed-in user's stored credentials. credentialTypes loads the
 * credentials once and groups them by type, always including the password type. Each type is
 * wrapped in a CredentialContainer whose category, message keys and required-action names come
 * from the type string alone. Every endpoint checks the caller's roles through AccountAuth first.
 * Removal and relabeling also look the id up through the credential helper, so an unknown id
 * yields 404 before anything changes.
 */
package org.keycloak.services.resources.account;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.credential.CredentialModel;
import org.keycloak.models.AccountRoles;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.credential.PasswordCredentialModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.representations.idm.CredentialRepresentation;
import org.keycloak.util.JsonSerialization;

/**
 * The credentials of the signed-in user at /realms/{realm}/account/credentials, grouped by credential type.
 */
public class AccountCredentialResource {

    /**
     * These type strings are compared with each credential type to choose the category and the
     * create action.
     */
    private static final String OTP = "otp";
    private static final String WEBAUTHN = "webauthn";
    private static final String WEBAUTHN_PASSWORDLESS = "webauthn-passwordless";

    private final KeycloakSession session;
    private final AccountAuth auth;

    public AccountCredentialResource(KeycloakSession session, AccountAuth auth) {
        this.session = session;
        this.auth = auth;
    }

    /**
     * One credential type with the user's credentials of that type.
     */
    public static class CredentialContainer {

        private final String type;
        private final String category;
        private final String displayName;
        private final String helptext;
        private final String iconCssClass;
        private final String createAction;
        private final String updateAction;
        private final boolean removeable;
        private final List<CredentialMetadataRepresentation> userCredentialMetadatas;

        CredentialContainer(String type, List<CredentialMetadataRepresentation> userCredentialMetadatas) {
            this.type = type;
            boolean password = PasswordCredentialModel.TYPE.equals(type);
            // password maps to "basic-authentication" and webauthn-passwordless to "passwordless".
            // Every other type, including otp, webauthn and unknown types, maps to "two-factor".
            this.category = password ? "basic-authentication" : WEBAUTHN_PASSWORDLESS.equals(type) ? "passwordless" : "two-factor";
            // Message keys are derived by suffix, e.g. "otp" gives "otp-display-name" and
            // "otp-help-text".
            this.displayName = type + "-display-name";
            this.helptext = type + "-help-text";
            this.iconCssClass = "kcAuthenticatorDefaultClass";
            // This is the required action that sets up a new credential of the type: otp gives
            // CONFIGURE_TOTP, webauthn gives webauthn-register, and webauthn-passwordless gives
            // webauthn-register-passwordless. Password and any other type get null.
            this.createAction = password ? null : OTP.equals(type) ? "CONFIGURE_TOTP"
                    : WEBAUTHN.equals(type) ? "webauthn-register" : WEBAUTHN_PASSWORDLESS.equals(type) ? "webauthn-register-passwordless" : null;
            // Password is the only type with an update action and the only one marked not
            // removable.
            this.updateAction = password ? "UPDATE_PASSWORD" : null;
            this.removeable = !password;
            this.userCredentialMetadatas = userCredentialMetadatas;
        }

        public String getType() {
            return type;
        }

        public String getCategory() {
            return category;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getHelptext() {
            return helptext;
        }

        public String getIconCssClass() {
            return iconCssClass;
        }

        public String getCreateAction() {
            return createAction;
        }

        public String getUpdateAction() {
            return updateAction;
        }

        public boolean isRemoveable() {
            return removeable;
        }

        public List<CredentialMetadataRepresentation> getUserCredentialMetadatas() {
            return userCredentialMetadatas;
        }
    }

    /**
     * One stored credential of the user.
     */
    public static class CredentialMetadataRepresentation {

        private final CredentialRepresentation credential;

        CredentialMetadataRepresentation(CredentialRepresentation credential) {
            this.credential = credential;
        }

        public CredentialRepresentation getCredential() {
            return credential;
        }
    }

    /**
     * The password type and the types the user has credentials of (or only {@code type}), each with the user's
     * credentials unless {@code user-credentials} is false.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<CredentialContainer> credentialTypes(@QueryParam("type") String type,
            @QueryParam("user-credentials") @DefaultValue("true") Boolean userCredentials) {
        auth.requireOneOf(AccountRoles.MANAGE_ACCOUNT, AccountRoles.VIEW_PROFILE);
        List<CredentialModel> credentials = auth.getUser().credentialManager().getStoredCredentialsStream()
                .collect(Collectors.toList());
        // LinkedHashSet keeps first-seen order and drops duplicates, with password always first.
        // E.g. stored types [otp, password, otp] give [password, otp].
        Set<String> types = new LinkedHashSet<>();
        types.add(PasswordCredentialModel.TYPE);
        credentials.forEach(credential -> types.add(credential.getType()));
        List<CredentialContainer> containers = new ArrayList<>();
        for (String t : types) {
            // With a type filter, at most one container is returned. A type the user has no
            // credentials of yields none, except password, which is always present.
            if (type != null && !type.equals(t)) {
                continue;
            }
            // With user-credentials=false the list is null rather than empty. Otherwise it can be
            // empty, e.g. the password container for a user without a password.
            List<CredentialMetadataRepresentation> metadatas = Boolean.FALSE.equals(userCredentials) ? null
                    : credentials.stream().filter(c -> t.equals(c.getType()))
                            .map(c -> new CredentialMetadataRepresentation(ModelToRepresentation.toRepresentation(c)))
                            .collect(Collectors.toList());
            containers.add(new CredentialContainer(t, metadatas));
        }
        return containers.stream();
    }

    @DELETE
    @Path("/{credentialId}")
    public void removeCredential(@PathParam("credentialId") String credentialId) {
        auth.require(AccountRoles.MANAGE_ACCOUNT);
        // Called only for its 404 on an unknown id; the returned model is not used.
        credential(credentialId);
        auth.getUser().credentialManager().removeStoredCredentialById(credentialId);
    }

    /**
     * Sets the label of a credential; the body is the label, as a JSON string or as plain text.
     */
    @PUT
    @Path("/{credentialId}/label")
    @Consumes(MediaType.APPLICATION_JSON)
    public void setLabel(@PathParam("credentialId") String credentialId, String userLabel) {
        auth.require(AccountRoles.MANAGE_ACCOUNT);
        credential(credentialId);
        String label = userLabel;
        // A body starting with a quote is read as a JSON string, e.g. "\"My key\"" becomes My key.
        // If parsing fails, the body is kept as sent, and unquoted text is stored untrimmed.
        if (label != null && label.trim().startsWith("\"")) {
            try {
                label = JsonSerialization.readValue(label, String.class);
            } catch (IOException e) {
                label = userLabel;
            }
        }
        auth.getUser().credentialManager().updateCredentialLabel(credentialId, label);
    }

    private CredentialModel credential(String credentialId) {
        // Looks the id up only among this user's stored credentials, so a null result becomes a
        // 404.
        CredentialModel credential = auth.getUser().credentialManager().getStoredCredentialById(credentialId);
        if (credential == null) {
            throw new NotFoundException("Credential not found");
        }
        return credential;
    }
}
