/*
 * Collects the realm, user, authentication session and extra attributes through chained setters.
 * Each send method then adds its own mail-specific attributes, renders the subject and the text
 * and HTML bodies with the e-mail theme, and hands the result to the session's
 * EmailSenderProvider. Rendering and sending both read the provider's mutable fields, so setRealm
 * and setUser must be called before a send that depends on them. Without setRealm, the realm comes
 * from the session context. Theme and template failures become EmailException with the cause
 * attached.
 */
package org.keycloak.email.freemarker;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.keycloak.email.EmailException;
import org.keycloak.email.EmailSenderProvider;
import org.keycloak.email.EmailTemplateProvider;
import org.keycloak.events.Event;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.OrganizationModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.theme.FreeMarkerException;
import org.keycloak.theme.Theme;
import org.keycloak.theme.beans.LinkExpirationFormatterMethod;
import org.keycloak.theme.beans.MessageFormatterMethod;
import org.keycloak.theme.freemarker.FreeMarkerProvider;

/**
 * Renders the e-mails with the templates of the realm's e-mail theme. The data model of the templates: {@code msg},
 * {@code properties}, {@code locale}, {@code realmName}, {@code user} (username, email, firstName, lastName,
 * attributes), {@code linkExpirationFormatter(minutes)}, the attributes set by the caller and those of each mail
 * ({@code link} and {@code linkExpiration} in minutes, {@code event}, {@code organization}).
 */
public class FreeMarkerEmailTemplateProvider implements EmailTemplateProvider {

    /**
     * The session supplies the theme, locale, context realm and the FreeMarker and sender
     * providers.
     */
    private final KeycloakSession session;
    /**
     * Caller-set attributes persist across sends. Each render copies them first, so a mail's own
     * attribute with the same name overrides the caller's value.
     */
    private final Map<String, Object> attributes = new HashMap<>();
    private AuthenticationSessionModel authenticationSession;
    private RealmModel realm;
    /**
     * The user drives locale resolution and the user bean in the template data, so set it before
     * sending.
     */
    private UserModel user;

    public FreeMarkerEmailTemplateProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public EmailTemplateProvider setAuthenticationSession(AuthenticationSessionModel authenticationSession) {
        this.authenticationSession = authenticationSession;
        return this;
    }

    @Override
    public EmailTemplateProvider setRealm(RealmModel realm) {
        this.realm = realm;
        return this;
    }

    @Override
    public EmailTemplateProvider setUser(UserModel user) {
        this.user = user;
        return this;
    }

    @Override
    public EmailTemplateProvider setAttribute(String name, Object value) {
        attributes.put(name, value);
        return this;
    }

    @Override
    public void sendEvent(Event event) throws EmailException {
        Map<String, Object> bodyAttributes = new HashMap<>();
        Map<String, Object> eventBean = new HashMap<>();
        eventBean.put("date", new Date(event.getTime()));
        eventBean.put("ipAddress", event.getIpAddress());
        // A null details map is replaced by an empty one, so templates can iterate it without
        // checking for null.
        eventBean.put("details", event.getDetails() == null ? Map.of() : event.getDetails());
        bodyAttributes.put("event", eventBean);
        // The lower-cased type names both the subject key and the template. For example,
        // LOGIN_ERROR gives subject key eventLoginErrorSubject and template event-login_error.ftl.
        String type = event.getType().toString().toLowerCase();
        send(toCamelCase(type) + "Subject", "event-" + type + ".ftl", bodyAttributes);
    }

    // login_error -> eventLoginError
    private static String toCamelCase(String type) {
        // Every event subject key starts with the prefix event. Each part then gets its first
        // letter upper-cased and keeps the rest as is.
        StringBuilder name = new StringBuilder("event");
        for (String part : type.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.toString();
    }

    @Override
    public void sendPasswordReset(String link, long expirationInMinutes) throws EmailException {
        send("passwordResetSubject", "password-reset.ftl", linkAttributes(link, expirationInMinutes));
    }

    @Override
    public void sendSmtpTestEmail(Map<String, String> config, UserModel user) throws EmailException {
        // This also sets the user field, which stays set for later sends on this provider. render
        // still calls realm() for realmName, but the mail goes through the given settings instead
        // of the realm's SMTP config.
        setUser(user);
        Rendered email = render("emailTestSubject", List.of(), "email-test.ftl", new HashMap<>());
        session.getProvider(EmailSenderProvider.class).send(config, user, email.subject, email.text, email.html);
    }

    @Override
    public void sendOrgInviteEmail(OrganizationModel organization, String link, long expirationInMinutes)
            throws EmailException {
        Map<String, Object> bodyAttributes = linkAttributes(link, expirationInMinutes);
        bodyAttributes.put("organization", Map.of("name", organization.getName(), "alias", organization.getAlias()));
        // The organization name fills {0} of the orgInviteSubject message. For example, the
        // pattern "Join {0}" with the name Sales gives the subject "Join Sales".
        send("orgInviteSubject", List.of(organization.getName()), "org-invite.ftl", bodyAttributes);
    }

    @Override
    public void sendExecuteActions(String link, long expirationInMinutes) throws EmailException {
        send("executeActionsSubject", "executeActions.ftl", linkAttributes(link, expirationInMinutes));
    }

    @Override
    public void sendVerifyEmail(String link, long expirationInMinutes) throws EmailException {
        send("emailVerificationSubject", "email-verification.ftl", linkAttributes(link, expirationInMinutes));
    }

    /**
     * linkExpiration holds the raw minute count; templates turn it into text with
     * linkExpirationFormatter.
     */
    private static Map<String, Object> linkAttributes(String link, long expirationInMinutes) {
        Map<String, Object> bodyAttributes = new HashMap<>();
        bodyAttributes.put("link", link);
        bodyAttributes.put("linkExpiration", expirationInMinutes);
        return bodyAttributes;
    }

    @Override
    public void send(String subjectFormatKey, String bodyTemplate, Map<String, Object> bodyAttributes)
            throws EmailException {
        // With an empty argument list, MessageFormat leaves placeholders such as {0} in the
        // subject unreplaced.
        send(subjectFormatKey, List.of(), bodyTemplate, bodyAttributes);
    }

    @Override
    public void send(String subjectFormatKey, List<Object> subjectAttributes, String bodyTemplate,
            Map<String, Object> bodyAttributes) throws EmailException {
        // Rendering happens first, so a template failure throws before any SMTP work. The SMTP
        // settings come from realm(), which is either the explicit realm or the context's.
        Rendered email = render(subjectFormatKey, subjectAttributes, bodyTemplate, bodyAttributes);
        session.getProvider(EmailSenderProvider.class).send(realm().getSmtpConfig(), user, email.subject, email.text,
                email.html);
    }

    private Rendered render(String subjectKey, List<Object> subjectAttributes, String template,
            Map<String, Object> bodyAttributes) throws EmailException {
        try {
            Theme theme = session.theme().getTheme(Theme.Type.EMAIL);
            Locale locale = session.getContext().resolveLocale(user);
            // The English messages form the base and the user's locale is laid over them. A key
            // missing from the locale bundle therefore falls back to its English text.
            Properties messages = theme.getMessages(Locale.ENGLISH);
            if (!Locale.ENGLISH.equals(locale)) {
                messages.putAll(theme.getMessages(locale));
            }
            // The order of puts sets precedence: caller attributes, then mail attributes, then the
            // fixed entries. As a result, msg, linkExpirationFormatter, properties, locale and
            // realmName always win, and user also wins when a user is set.
            Map<String, Object> data = new HashMap<>(attributes);
            data.putAll(bodyAttributes);
            data.put("msg", new MessageFormatterMethod(locale, messages));
            data.put("linkExpirationFormatter", new LinkExpirationFormatterMethod(messages, locale));
            data.put("properties", theme.getProperties());
            data.put("locale", locale);
            data.put("realmName", realmName());
            if (user != null) {
                Map<String, Object> userBean = new HashMap<>();
                userBean.put("username", user.getUsername());
                userBean.put("email", user.getEmail());
                userBean.put("firstName", user.getFirstName());
                userBean.put("lastName", user.getLastName());
                userBean.put("attributes", user.getAttributes());
                data.put("user", userBean);
            }
            // A key missing from the bundle is used as the subject pattern itself. For example, a
            // missing orgInviteSubject yields the literal subject orgInviteSubject.
            String subject = new MessageFormat(messages.getProperty(subjectKey, subjectKey), locale)
                    .format(subjectAttributes.toArray());
            FreeMarkerProvider freeMarker = session.getProvider(FreeMarkerProvider.class);
            // The text/ template is always rendered. The html/ template is rendered only when the
            // theme has it; otherwise html stays null and the sender builds a text-only message.
            String text = freeMarker.processTemplate(data, "text/" + template, theme);
            String html = theme.getTemplate("html/" + template) == null ? null
                    : freeMarker.processTemplate(data, "html/" + template, theme);
            return new Rendered(subject, text, html);
        } catch (IOException | FreeMarkerException e) {
            // Theme I/O errors and template errors both surface as a single EmailException that
            // keeps the cause.
            throw new EmailException("Failed to template email", e);
        }
    }

    private RealmModel realm() {
        // An explicit setRealm wins; otherwise the realm of the current request context is used.
        return realm != null ? realm : session.getContext().getRealm();
    }

    // the display name of the realm, else its name capitalized
    private String realmName() {
        RealmModel realm = realm();
        String displayName = realm.getDisplayName();
        if (displayName != null && !displayName.isEmpty()) {
            return displayName;
        }
        // An empty name stays empty instead of failing on charAt(0). For example, the name master
        // gives Master.
        return realm.getName().isEmpty() ? "" : Character.toUpperCase(realm.getName().charAt(0)) + realm.getName().substring(1);
    }

    /**
     * Immutable holder for one rendered mail; html may be null.
     */
    private static class Rendered {

        private final String subject;
        private final String text;
        private final String html;

        Rendered(String subject, String text, String html) {
            this.subject = subject;
            this.text = text;
            this.html = html;
        }
    }

    @Override
    public void close() {
    }
}
