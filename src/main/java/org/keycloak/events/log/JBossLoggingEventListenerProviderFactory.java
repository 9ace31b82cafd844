/*
 * Reads the log settings once in init and passes them, with one shared logger of category
 * org.keycloak.events, to each provider it creates. Levels are configured as lower-case names and
 * upper-cased into Logger.Level constants. quotes is either the word none or a single character.
 * getConfigMetadata describes the same four options with the same defaults.
 */
package org.keycloak.events.log;

import java.util.List;

import org.jboss.logging.Logger;
import org.keycloak.Config;
import org.keycloak.events.EventListenerProvider;
import org.keycloak.events.EventListenerProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Writes events to the server log (category org.keycloak.events).
 */
public class JBossLoggingEventListenerProviderFactory implements EventListenerProviderFactory {

    /**
     * Static, so every provider from every factory instance writes to the same logger category.
     */
    private static final Logger logger = Logger.getLogger("org.keycloak.events");

    private Logger.Level successLevel;
    private Logger.Level errorLevel;
    private boolean sanitize;
    private Character quotes;

    @Override
    public EventListenerProvider create(KeycloakSession session) {
        return new JBossLoggingEventListenerProvider(logger, successLevel, errorLevel, quotes, sanitize);
    }

    @Override
    public void init(Config.Scope config) {
        // For example debug becomes DEBUG; a name that is not a level makes valueOf throw
        // IllegalArgumentException, so init fails.
        successLevel = Logger.Level.valueOf(config.get("success-level", "debug").toUpperCase());
        errorLevel = Logger.Level.valueOf(config.get("error-level", "warn").toUpperCase());
        sanitize = config.getBoolean("sanitize", true);
        String quotesConfig = config.get("quotes", "\"");
        // A longer value such as '' is replaced by a double quote and a warning is logged; none
        // passes unchanged.
        if (!"none".equals(quotesConfig) && quotesConfig.length() > 1) {
            logger.warn("Invalid quotes configuration, it should be none or one character to use as quotes. Using default \" quotes");
            quotesConfig = "\"";
        }
        // none gives null, which turns quoting off; otherwise the single character is used, for
        // example ' for a value of '.
        quotes = "none".equals(quotesConfig) ? null : quotesConfig.charAt(0);
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "jboss-logging";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        // Lower-case names offered for selection; init upper-cases whichever one is chosen.
        List<String> levels = List.of("debug", "error", "fatal", "info", "trace", "warn");
        ProviderConfigProperty success = new ProviderConfigProperty("success-level", "Success level",
                "Log level of successful events.", ProviderConfigProperty.LIST_TYPE, "debug");
        success.setOptions(levels);
        ProviderConfigProperty error = new ProviderConfigProperty("error-level", "Error level",
                "Log level of error events.", ProviderConfigProperty.LIST_TYPE, "warn");
        error.setOptions(levels);
        return List.of(success, error,
                new ProviderConfigProperty("sanitize", "Sanitize", "Escape quotes and replace control characters in values.",
                        ProviderConfigProperty.BOOLEAN_TYPE, true),
                new ProviderConfigProperty("quotes", "Quotes", "Character around values, or none.",
                        ProviderConfigProperty.STRING_TYPE, "\""));
    }
}
