package org.keycloak.email;

import java.util.List;
import java.util.Map;

import org.keycloak.events.Event;
import org.keycloak.models.OrganizationModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.Provider;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * Renders the e-mails of the realm's e-mail theme (a subject from its messages, the text/ and html/ templates of
 * the body) and sends them to the user through the realm's SMTP server.
 */
public interface EmailTemplateProvider extends Provider {

    /** Template attribute: the required actions of an execute-actions e-mail. */
    String TEMPLATE_ATTR_REQUIRED_ACTIONS = "requiredActions";

    EmailTemplateProvider setAuthenticationSession(AuthenticationSessionModel authenticationSession);

    EmailTemplateProvider setRealm(RealmModel realm);

    EmailTemplateProvider setUser(UserModel user);

    EmailTemplateProvider setAttribute(String name, Object value);

    /**
     * The mail of a user event (login error, password or OTP updated...), template event-{type}.ftl.
     */
    void sendEvent(Event event) throws EmailException;

    void sendPasswordReset(String link, long expirationInMinutes) throws EmailException;

    /**
     * The test mail to the user, through the SMTP server of the given settings instead of the realm's.
     */
    void sendSmtpTestEmail(Map<String, String> config, UserModel user) throws EmailException;

    void sendOrgInviteEmail(OrganizationModel organization, String link, long expirationInMinutes) throws EmailException;

    void sendExecuteActions(String link, long expirationInMinutes) throws EmailException;

    void sendVerifyEmail(String link, long expirationInMinutes) throws EmailException;

    void send(String subjectFormatKey, String bodyTemplate, Map<String, Object> bodyAttributes) throws EmailException;

    void send(String subjectFormatKey, List<Object> subjectAttributes, String bodyTemplate,
            Map<String, Object> bodyAttributes) throws EmailException;
}
