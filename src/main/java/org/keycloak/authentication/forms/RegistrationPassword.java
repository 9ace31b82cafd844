/*
 * Validates the password fields of a registration form and stores the password once the user has
 * been created. validate checks in order for a missing password, a confirmation that differs, and
 * a breach of the realm's password policy, reporting the first one found. Because the user does
 * not exist yet, the policy check gets a proxy UserModel that carries only the form's username and
 * email. success runs later with the real user and sets the password from the same form field.
 */
package org.keycloak.authentication.forms;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.stream.Stream;

import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.Config;
import org.keycloak.authentication.FormAction;
import org.keycloak.authentication.FormActionFactory;
import org.keycloak.authentication.FormContext;
import org.keycloak.authentication.ValidationContext;
import org.keycloak.events.EventType;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.SubjectCredentialManager;
import org.keycloak.models.UserCredentialModel;
import org.keycloak.models.UserModel;
import org.keycloak.policy.PasswordPolicyManagerProvider;
import org.keycloak.policy.PolicyError;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Registration: the password of the new user (with its confirmation, kept by the realm's password policy).
 */
public class RegistrationPassword implements FormAction, FormActionFactory {

    public static final String PROVIDER_ID = "registration-password-action";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    /**
     * The password and its confirmation, kept by the realm's password policy.
     */
    @Override
    public void validate(ValidationContext context) {
        MultivaluedMap<String, String> form = context.getDecodedFormParameters();
        String password = form.getFirst("password");
        String error = null;
        // Stays empty unless a policy error supplies parameters for its message.
        Object[] parameters = new Object[0];
        // Only the first problem found is reported. For example, a password of "a" with a
        // confirmation of "b" gives notMatchPasswordMessage, and the policy is never consulted.
        if (password == null || password.isEmpty()) {
            error = "missingPasswordMessage";
        } else if (!password.equals(form.getFirst("password-confirm"))) {
            error = "notMatchPasswordMessage";
        } else {
            String email = form.getFirst(UserModel.EMAIL);
            // When the realm uses email as username, the email field stands in for the username in
            // the policy check.
            String username = context.getRealm().isRegistrationEmailAsUsername() ? email : form.getFirst(UserModel.USERNAME);
            // There is no UserModel yet at validation time. The policy therefore sees a proxy
            // built from the form's username and email.
            PolicyError policyError = context.getSession().getProvider(PasswordPolicyManagerProvider.class)
                    .validate(context.getRealm(), registeringUser(username, email), password);
            if (policyError != null) {
                error = policyError.getMessage();
                parameters = policyError.getParameters();
            }
        }
        if (error != null) {
            // Records the error on a clone of the event, with its type set to REGISTER.
            context.getEvent().clone().event(EventType.REGISTER).error("invalid_registration");
            // Passes the form back together with the message key and its parameters, then returns
            // without reporting success.
            context.validationError(form, error, parameters);
            return;
        }
        context.success();
    }

    @Override
    public void success(FormContext context) {
        // Runs after validation, once the user exists. It reads the password from the form again
        // and stores it as the user's credential.
        context.getUser().credentialManager()
                .updateCredential(UserCredentialModel.password(context.getDecodedFormParameters().getFirst("password")));
    }

    // the user being registered as the policy rules see it: its username and email, no earlier passwords
    private static UserModel registeringUser(String username, String email) {
        // Methods whose return type is Stream get an empty stream, and all other methods get null.
        // For example, a stream of stored credentials comes back empty, so rules that look at
        // earlier passwords find none.
        InvocationHandler none = (proxy, method, args) -> method.getReturnType() == Stream.class ? Stream.empty() : null;
        // A credential manager proxy that answers every call through the same handler.
        Object credentials = Proxy.newProxyInstance(SubjectCredentialManager.class.getClassLoader(),
                new Class<?>[] { SubjectCredentialManager.class }, none);
        // Only getUsername, getEmail and credentialManager return real values. Every other
        // UserModel method falls through to the handler above.
        return (UserModel) Proxy.newProxyInstance(UserModel.class.getClassLoader(), new Class<?>[] { UserModel.class },
                (proxy, method, args) -> "getUsername".equals(method.getName()) ? username
                        : "getEmail".equals(method.getName()) ? email
                        : "credentialManager".equals(method.getName()) ? credentials : none.invoke(proxy, method, args));
    }

    /**
     * Returns this same object, which works because the class keeps no per-request state.
     */
    @Override
    public FormAction create(KeycloakSession session) {
        return this;
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getDisplayType() {
        return "Password Validation";
    }

    /**
     * Returns "password" as the reference category of this form action.
     */
    @Override
    public String getReferenceCategory() {
        return "password";
    }

    @Override
    public boolean isConfigurable() {
        return false;
    }

    @Override
    public boolean isUserSetupAllowed() {
        return false;
    }

    @Override
    public String getHelpText() {
        return "Validates that password matches password confirmation field. It also will store password in "
                + "user's credential store.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    /**
     * Returns false because the user is only created after validation, so none can be required
     * here.
     */
    @Override
    public boolean requiresUser() {
        return false;
    }
}
