/*
 * Parses the string with java.net.URI and, if that succeeds, applies three independent optional
 * checks from the config: scheme membership, absence of a fragment and conversion to a URL. A
 * parse failure ends the check with one error. The later checks each add their own error, so one
 * value may get several.
 */
package org.keycloak.validate.validators;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.validate.AbstractStringValidator;
import org.keycloak.validate.ValidationContext;
import org.keycloak.validate.ValidationError;
import org.keycloak.validate.ValidatorConfig;

/**
 * Checks that a string is a URI; optionally with one of {@value #KEY_ALLOWED_SCHEMES}, without fragment, or a valid
 * URL.
 */
public class UriValidator extends AbstractStringValidator implements ConfiguredProvider {

    public static final String ID = "uri";
    public static final UriValidator INSTANCE = new UriValidator();

    public static final String KEY_ALLOWED_SCHEMES = "allowedSchemes";
    public static final String KEY_ALLOW_FRAGMENT = "allowFragment";
    public static final String KEY_REQUIRE_VALID_URL = "requireValidUrl";

    public static final String MESSAGE_INVALID_URI = "error-invalid-uri";
    public static final String MESSAGE_INVALID_SCHEME = "error-invalid-uri-scheme";
    public static final String MESSAGE_INVALID_FRAGMENT = "error-invalid-uri-fragment";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty(KEY_ALLOWED_SCHEMES, "Allowed schemes", "The URI schemes accepted; any when empty.",
                    ProviderConfigProperty.MULTIVALUED_STRING_TYPE, null),
            new ProviderConfigProperty(KEY_ALLOW_FRAGMENT, "Allow fragment", "Whether the URI may have a fragment.",
                    ProviderConfigProperty.BOOLEAN_TYPE, true),
            new ProviderConfigProperty(KEY_REQUIRE_VALID_URL, "Require valid URL", "Whether the URI must be a valid URL.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public String getId() {
        return ID;
    }

    @Override
    protected void doValidate(String value, String inputHint, ValidationContext context, ValidatorConfig config) {
        URI uri;
        try {
            // URI parsing accepts relative references, so "foo" or "/path" pass here with a null
            // scheme.
            uri = new URI(value);
        } catch (URISyntaxException e) {
            context.addError(new ValidationError(ID, inputHint, MESSAGE_INVALID_URI, value));
            // Returning here matters because the later checks need a parsed URI.
            return;
        }
        List<String> schemes = config.getStringList(KEY_ALLOWED_SCHEMES);
        // An empty or missing list allows any scheme. Once schemes are listed, a relative URI
        // fails because it has none. Schemes are compared exactly, so "HTTP" does not match
        // "http".
        if (schemes != null && !schemes.isEmpty() && (uri.getScheme() == null || !schemes.contains(uri.getScheme()))) {
            context.addError(new ValidationError(ID, inputHint, MESSAGE_INVALID_SCHEME, value, schemes));
        }
        // A fragment is allowed unless allowFragment is set to false.
        if (uri.getFragment() != null && !config.getBooleanOrDefault(KEY_ALLOW_FRAGMENT, true)) {
            context.addError(new ValidationError(ID, inputHint, MESSAGE_INVALID_FRAGMENT, value));
        }
        if (config.getBooleanOrDefault(KEY_REQUIRE_VALID_URL, false)) {
            try {
                // toURL throws IllegalArgumentException for a relative URI and
                // MalformedURLException when no URL handler exists for the scheme. Both are caught
                // and reported with the same message as a parse failure.
                uri.toURL();
            } catch (MalformedURLException | IllegalArgumentException e) {
                context.addError(new ValidationError(ID, inputHint, MESSAGE_INVALID_URI, value));
            }
        }
    }

    @Override
    public String getHelpText() {
        return "URI validator";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
