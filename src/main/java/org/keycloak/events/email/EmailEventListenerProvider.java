/*
 * Sends a mail for each user event whose type is in the configured set. It looks up the realm and
 * then the user in the session and hands both, with the event, to the session's
 * EmailTemplateProvider. Admin events are ignored.
 */
package org.keycloak.events.email;

import java.util.Set;

import org.jboss.logging.Logger;

import org.keycloak.email.EmailException;
import org.keycloak.email.EmailTemplateProvider;
import org.keycloak.events.Event;
import org.keycloak.events.EventListenerProvider;
import org.keycloak.events.EventType;
import org.keycloak.events.admin.AdminEvent;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

/**
 * Mails the user about the events it is configured for (login error, password and OTP changes by default), when
 * the user has a verified e-mail address.
 */
public class EmailEventListenerProvider implements EventListenerProvider {

    private static final Logger logger = Logger.getLogger(EmailEventListenerProvider.class);

    private final KeycloakSession session;
    /**
     * The factory's own set, shared by every provider that factory creates; this class only reads
     * it.
     */
    private final Set<EventType> includedEvents;

    public EmailEventListenerProvider(KeycloakSession session, Set<EventType> includedEvents) {
        this.session = session;
        this.includedEvents = includedEvents;
    }

    @Override
    public void onEvent(Event event) {
        // An event without a realm id or a user id cannot be tied to a mailbox, so it is dropped
        // before any lookup.
        if (!includedEvents.contains(event.getType()) || event.getRealmId() == null || event.getUserId() == null) {
            return;
        }
        RealmModel realm = session.realms().getRealm(event.getRealmId());
        // A missing realm short-circuits to a null user, so the single check below covers both
        // cases.
        UserModel user = realm == null ? null : session.users().getUserById(realm, event.getUserId());
        // Only users with an address that is present and verified get mail.
        if (user == null || user.getEmail() == null || !user.isEmailVerified()) {
            return;
        }
        try {
            // Mail failures are caught and logged rather than rethrown, so onEvent returns
            // normally even when sending fails.
            session.getProvider(EmailTemplateProvider.class).setRealm(realm).setUser(user).sendEvent(event);
        } catch (EmailException e) {
            logger.error("Failed to send type mail", e);
        }
    }

    /**
     * Intentionally empty: admin events never produce mail.
     */
    @Override
    public void onEvent(AdminEvent event, boolean includeRepresentation) {
    }

    @Override
    public void close() {
    }
}
