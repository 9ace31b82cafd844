/*
 * Formats login events and admin events into one comma-separated key=value line and writes it to
 * the given logger. The line goes out at the error level when the event carries an error, and at
 * the success level otherwise. Both onEvent methods check that this level is enabled before
 * building any text, then add fixed fields in a set order followed by the event details. append
 * handles separators, null values, quoting and, when sanitize is set, escaping. All settings come
 * from the constructor and never change afterwards.
 */
package org.keycloak.events.log;

import java.util.Map;

import org.jboss.logging.Logger;
import org.keycloak.events.Event;
import org.keycloak.events.EventListenerProvider;
import org.keycloak.events.admin.AdminEvent;

/**
 * Logs one line per event: type, realm, client, user, IP address, error and details as key=value pairs.
 */
public class JBossLoggingEventListenerProvider implements EventListenerProvider {

    private final Logger logger;
    private final Logger.Level successLevel;
    private final Logger.Level errorLevel;
    /**
     * Character written around each non-null value; null means values are written without quotes.
     */
    private final Character quotes;
    private final boolean sanitize;

    public JBossLoggingEventListenerProvider(Logger logger, Logger.Level successLevel, Logger.Level errorLevel, Character quotes,
            boolean sanitize) {
        this.logger = logger;
        this.successLevel = successLevel;
        this.errorLevel = errorLevel;
        this.quotes = quotes;
        this.sanitize = sanitize;
    }

    @Override
    public void onEvent(Event event) {
        Logger.Level level = event.getError() != null ? errorLevel : successLevel;
        // Returning early skips all string building when the chosen level would be discarded
        // anyway.
        if (!logger.isEnabled(level)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // A missing type is still written, as type=null, so the first field is always present.
        append(sb, "type", event.getType() == null ? null : event.getType().name());
        append(sb, "realmId", event.getRealmId());
        append(sb, "realmName", event.getRealmName());
        append(sb, "clientId", event.getClientId());
        append(sb, "userId", event.getUserId());
        append(sb, "sessionId", event.getSessionId());
        append(sb, "ipAddress", event.getIpAddress());
        // The error key appears only on failed events, so success lines carry no error field at
        // all.
        if (event.getError() != null) {
            append(sb, "error", event.getError());
        }
        appendDetails(sb, event.getDetails());
        logger.log(level, sb.toString());
    }

    @Override
    public void onEvent(AdminEvent event, boolean includeRepresentation) {
        Logger.Level level = event.getError() != null ? errorLevel : successLevel;
        if (!logger.isEnabled(level)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        append(sb, "operationType", event.getOperationType() == null ? null : event.getOperationType().name());
        append(sb, "realmId", event.getRealmId());
        append(sb, "realmName", event.getRealmName());
        // Without auth details, clientId, userId and ipAddress are left out entirely rather than
        // written as null.
        if (event.getAuthDetails() != null) {
            append(sb, "clientId", event.getAuthDetails().getClientId());
            append(sb, "userId", event.getAuthDetails().getUserId());
            append(sb, "ipAddress", event.getAuthDetails().getIpAddress());
        }
        append(sb, "resourceType", event.getResourceTypeAsString());
        append(sb, "resourcePath", event.getResourcePath());
        // The representation is added only when the caller asks for it and the event has one.
        if (includeRepresentation && event.getRepresentation() != null) {
            append(sb, "representation", event.getRepresentation());
        }
        if (event.getError() != null) {
            append(sb, "error", event.getError());
        }
        appendDetails(sb, event.getDetails());
        logger.log(level, sb.toString());
    }

    private void appendDetails(StringBuilder sb, Map<String, String> details) {
        if (details != null) {
            // Details follow the fixed fields; a detail key equal to a fixed key, such as
            // clientId, appears twice in the line.
            details.forEach((key, value) -> append(sb, key, value));
        }
    }

    private void append(StringBuilder sb, String key, String value) {
        // The separator is added only after the first pair, giving for example type=LOGIN,
        // realmId=...
        if (sb.length() > 0) {
            sb.append(", ");
        }
        sb.append(key).append('=');
        // Null is written bare, outside any quotes, so it differs from a value that is the text
        // "null" when quoting is on.
        if (value == null) {
            sb.append("null");
            return;
        }
        if (quotes != null) {
            sb.append(quotes);
        }
        if (sanitize) {
            for (char c : value.toCharArray()) {
                // With quotes set to a double quote, the value a"b\c becomes "a\"b\\c"; with no
                // quotes, backslashes are left as they are.
                if (quotes != null && (c == quotes || c == '\\')) {
                    sb.append('\\').append(c);
                } else if (Character.isISOControl(c)) {
                    // Control characters such as newlines become spaces, so each event stays on a
                    // single log line.
                    sb.append(' ');
                } else {
                    sb.append(c);
                }
            }
        } else {
            // Without sanitizing, quotes and line breaks inside the value go out unchanged.
            sb.append(value);
        }
        if (quotes != null) {
            sb.append(quotes);
        }
    }

    @Override
    public void close() {
    }
}
