/*
 * Builds the e-mail listener. init decides, once, which event types the listener mails about, and
 * every provider created afterwards shares that one set.
 */
package org.keycloak.events.email;

import java.util.HashSet;
import java.util.Set;

import org.keycloak.Config;
import org.keycloak.events.EventListenerProviderFactory;
import org.keycloak.events.EventType;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class EmailEventListenerProviderFactory implements EventListenerProviderFactory {

    /**
     * The default set, used when include-events is not configured.
     */
    private static final Set<EventType> SUPPORTED_EVENTS = Set.of(EventType.LOGIN_ERROR, EventType.UPDATE_PASSWORD,
            EventType.REMOVE_TOTP, EventType.UPDATE_TOTP, EventType.UPDATE_CREDENTIAL, EventType.REMOVE_CREDENTIAL);

    /**
     * Filled by init; init has to run before create for the providers to see any types.
     */
    private final Set<EventType> includedEvents = new HashSet<>();

    @Override
    public EmailEventListenerProvider create(KeycloakSession session) {
        return new EmailEventListenerProvider(session, includedEvents);
    }

    /**
     * include-events (default: all the supported ones) less exclude-events.
     */
    @Override
    public void init(Config.Scope config) {
        // An include-events list replaces the defaults rather than adding to them. Names are
        // upper-cased before valueOf, so login_error works, and an unknown name throws
        // IllegalArgumentException.
        String[] include = config.getArray("include-events");
        if (include != null) {
            for (String name : include) {
                includedEvents.add(EventType.valueOf(name.toUpperCase()));
            }
        } else {
            includedEvents.addAll(SUPPORTED_EVENTS);
        }
        // Exclusions apply last. With no include-events and exclude-events = [login_error], the
        // five other defaults remain.
        String[] exclude = config.getArray("exclude-events");
        if (exclude != null) {
            for (String name : exclude) {
                includedEvents.remove(EventType.valueOf(name.toUpperCase()));
            }
        }
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "email";
    }
}
