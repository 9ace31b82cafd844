/*
 * Declares the configuration options shared by the X.509 client certificate authenticator
 * factories: key, label, help text, type and default for each, plus the choices for the list
 * options. The options are built once in a static initializer into one unmodifiable list, which
 * getConfigProperties hands to every subclass. Subclasses supply creation, id, display name and
 * help text. The lifecycle methods here do nothing, and the factories are always configurable and
 * never set up by the user.
 */
package org.keycloak.authentication.authenticators.x509;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * The options the X.509 client certificate authenticators share.
 */
public abstract class AbstractX509ClientCertificateAuthenticatorFactory implements AuthenticatorFactory {

    /**
     * Filled once by the static block and shared by every subclass. It is built with List.of, so
     * callers get an unmodifiable list, but the ProviderConfigProperty objects inside are the same
     * instances for every caller.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES;

    static {
        // A LIST_TYPE option whose default string is written out again as the first entry of the
        // options set below. If the default is changed, it should still equal one of those
        // entries.
        ProviderConfigProperty mappingSourceSelection = new ProviderConfigProperty("x509-cert-auth.mapping-source-selection",
                "User Identity Source",
                "Choose how to extract user identity from X509 certificate or the certificate fields. For "
                + "example, SubjectDN will match the custom regular expression specified below to the value of "
                + "certificate's SubjectDN field.",
                ProviderConfigProperty.LIST_TYPE, "Match SubjectDN using regular expression");
        // There are ten identity sources. List.of rejects null entries and gives an unmodifiable
        // list, so the choices can't be changed later through this reference.
        mappingSourceSelection.setOptions(List.of(
                "Match SubjectDN using regular expression",
                "Subject's e-mail",
                "Subject's Common Name",
                "Match IssuerDN using regular expression",
                "Certificate Serial Number",
                "Certificate Serial Number and IssuerDN",
                "SHA-256 Thumbprint",
                "Full Certificate in PEM format",
                "Subject's Alternative Name E-mail",
                "Subject's Alternative Name otherName (UPN)"));
        // The boolean options here carry an explicit default of false or true, given as a Boolean
        // object rather than a string.
        ProviderConfigProperty canonicalDnEnabled = new ProviderConfigProperty("x509-cert-auth.canonical-dn-enabled",
                "Canonical DN representation enabled",
                "Use the canonical format to determine the distinguished name. This option is relevant for "
                + "authenticators using a distinguished name.", ProviderConfigProperty.BOOLEAN_TYPE, false);
        ProviderConfigProperty serialnumberHexEnabled = new ProviderConfigProperty("x509-cert-auth.serialnumber-hex-enabled",
                "Enable Serial Number hexadecimal representation",
                "Use the hex representation of the serial number. This option is relevant for authenticators "
                + "using serial number.", ProviderConfigProperty.BOOLEAN_TYPE, false);
        // The default pattern captures everything up to the end of input with one lazy group. For
        // example, with the input "CN=somebody,O=x", the group yields "CN=somebody,O=x" unchanged.
        // A replacement pattern should keep exactly one capturing group, as the help text asks.
        ProviderConfigProperty regularExpression = new ProviderConfigProperty("x509-cert-auth.regular-expression",
                "A regular expression to extract user identity",
                "The regular expression to extract a user identity. The expression must contain a single group. "
                + "For example, 'uniqueId=(.*?)(?:,|$)' will match 'uniqueId=somebody@company.org, CN=somebody' "
                + "and give somebody@company.org", ProviderConfigProperty.STRING_TYPE, "(.*?)(?:$)");
        // Offers two mapping methods, and the default is the first one.
        ProviderConfigProperty mapperSelection = new ProviderConfigProperty("x509-cert-auth.mapper-selection",
                "User mapping method",
                "Choose how to map extracted user identities to users",
                ProviderConfigProperty.LIST_TYPE, "Username or Email");
        mapperSelection.setOptions(List.of("Username or Email", "Custom Attribute Mapper"));
        // Only matters when the mapping method is "Custom Attribute Mapper". Its default attribute
        // name is "usercertificate".
        ProviderConfigProperty mapperSelectionUserAttributeName = new ProviderConfigProperty("x509-cert-auth.mapper-selection.user-attribute-name",
                "A name of user attribute",
                "A name of user attribute to map the extracted user identity to existing user. The name must be a "
                + "valid, existing user attribute if User Mapping Method is set to Custom Attribute Mapper.",
                ProviderConfigProperty.STRING_TYPE, "usercertificate");
        // The default is null rather than false, so no default value is set for this switch. The
        // same holds for OCSP checking and the confirmation bypass below.
        ProviderConfigProperty crlCheckingEnabled = new ProviderConfigProperty("x509-cert-auth.crl-checking-enabled",
                "CRL Checking Enabled",
                "Enable Certificate Revocation Checking using CRL", ProviderConfigProperty.BOOLEAN_TYPE, null);
        ProviderConfigProperty crldpCheckingEnabled = new ProviderConfigProperty("x509-cert-auth.crldp-checking-enabled",
                "Enable CRL Distribution Point to check certificate revocation status",
                "CRL Distribution Point is a starting point for CRL. If this is ON, then CRL checking will be "
                + "done based on the CRL distribution points included in the checked certificates.",
                ProviderConfigProperty.BOOLEAN_TYPE, false);
        // Defaults to true, so by default an out-of-date CRL stops the authentication.
        ProviderConfigProperty crlAbortIfNonUpdated = new ProviderConfigProperty("x509-cert-auth.crl-abort-if-non-updated",
                "CRL abort if non updated",
                "Abort the authentication if the CRL is past its next update date.",
                ProviderConfigProperty.BOOLEAN_TYPE, true);
        // A single string that may name several CRL files, joined with "##" as the help text
        // describes. The default is "crl.pem".
        ProviderConfigProperty crlRelativePath = new ProviderConfigProperty("x509-cert-auth.crl-relative-path",
                "CRL File path",
                "The path to a CRL file that contains a list of revoked certificates. Paths are assumed to be "
                + "relative to $jboss.server.config.dir. Multiple CRLs can be included, separated by ##.",
                ProviderConfigProperty.STRING_TYPE, "crl.pem");
        ProviderConfigProperty ocspCheckingEnabled = new ProviderConfigProperty("x509-cert-auth.ocsp-checking-enabled",
                "OCSP Checking Enabled",
                "Enable Certificate Revocation Checking using OCSP", ProviderConfigProperty.BOOLEAN_TYPE, null);
        // Defaults to false, meaning fail-closed when the responder gives no answer.
        ProviderConfigProperty ocspFailOpen = new ProviderConfigProperty("x509-cert-auth.ocsp-fail-open",
                "OCSP Fail-Open Behavior",
                "Whether the OCSP check should fail-open or fail-closed when no OCSP response is received from "
                + "the responder", ProviderConfigProperty.BOOLEAN_TYPE, false);
        // A plain string with no default, so no responder URI is set unless one is configured.
        ProviderConfigProperty ocspResponderUri = new ProviderConfigProperty("x509-cert-auth.ocsp-responder-uri",
                "OCSP Responder Uri",
                "Clients use OCSP Responder Uri to check certificate revocation status.",
                ProviderConfigProperty.STRING_TYPE, null);
        // The only TEXT_TYPE option in the list. It holds the PEM body of a certificate without
        // its header and footer lines.
        ProviderConfigProperty ocspResponderCertificate = new ProviderConfigProperty("x509-cert-auth.ocsp-responder-certificate",
                "OCSP Responder Certificate",
                "Optional certificate used by the authenticator to validate the OCSP response signature. The "
                + "certificate is expected in PEM format, without the header and footer.",
                ProviderConfigProperty.TEXT_TYPE, null);
        // The help text's example gives the expected format: key usage names separated by commas.
        // A blank value turns the check off.
        ProviderConfigProperty keyusage = new ProviderConfigProperty("x509-cert-auth.keyusage", "Validate Key Usage",
                "Validates that the purpose of the key contained in the certificate (encipherment, signature, "
                + "etc.) matches its intended purpose. Leaving the field blank will disable Key Usage validation. "
                + "For example, 'digitalSignature, keyEncipherment' will check if the digitalSignature and "
                + "keyEncipherment bits (bit 0 and bit 2 respectively) are set in certificate's X509 Key Usage "
                + "extension.", ProviderConfigProperty.STRING_TYPE, null);
        ProviderConfigProperty extendedkeyusage = new ProviderConfigProperty("x509-cert-auth.extendedkeyusage",
                "Validate Extended Key Usage",
                "Validates the extended purposes of the certificate's key using certificate's Extended Key Usage "
                + "extension. Leaving the field blank will disable Extended Key Usage validation.",
                ProviderConfigProperty.STRING_TYPE, null);
        ProviderConfigProperty certificatePolicy = new ProviderConfigProperty("x509-cert-auth.certificate-policy",
                "Validate Certificate Policy",
                "Validates the certificate policies of the certificate. Leaving the field blank will disable "
                + "Certificate Policy validation. Multiple policies should be separated using a comma.",
                ProviderConfigProperty.STRING_TYPE, null);
        // A LIST_TYPE option with the two modes "All" and "Any". It defaults to "All", which
        // requires every listed policy to be present.
        ProviderConfigProperty certificatePolicyMode = new ProviderConfigProperty("x509-cert-auth.certificate-policy-mode",
                "Certificate Policy Validation Mode",
                "Whether all of the certificate policies must be present in the certificate (All), or at least "
                + "one (Any).", ProviderConfigProperty.LIST_TYPE, "All");
        certificatePolicyMode.setOptions(List.of("All", "Any"));
        // Defaults to null. The help text describes the confirmation prompt as on unless this
        // switch is turned on.
        ProviderConfigProperty confirmationPageDisallowed = new ProviderConfigProperty("x509-cert-auth.confirmation-page-disallowed",
                "Bypass identity confirmation",
                "By default, the users are prompted to confirm their identity extracted from X509 client "
                + "certificate. The identity confirmation prompt is skipped if the option is switched on.",
                ProviderConfigProperty.BOOLEAN_TYPE, null);
        // Defaults to false, so chain revalidation against the truststore only happens when it is
        // enabled.
        ProviderConfigProperty revalidateCertificateEnabled = new ProviderConfigProperty("x509-cert-auth.revalidate-certificate-enabled",
                "Revalidate Client Certificate",
                "Forces revalidation of the client certificate chain against the configured truststore. Only "
                + "needed when the certificate comes from a reverse proxy that did not validate it.",
                ProviderConfigProperty.BOOLEAN_TYPE, false);
        // Defaults to true, so expired or not-yet-valid certificates are checked for unless the
        // option is turned off.
        ProviderConfigProperty timestampValidationEnabled = new ProviderConfigProperty("x509-cert-auth.timestamp-validation-enabled",
                "Check certificate validity",
                "Checks that the certificate is neither expired nor not yet valid.",
                ProviderConfigProperty.BOOLEAN_TYPE, true);
        // Only the properties listed here are exposed; a property declared above but left out of
        // this list is never returned. The list holds 21 entries, in the order they are declared.
        CONFIG_PROPERTIES = List.of(mappingSourceSelection, canonicalDnEnabled, serialnumberHexEnabled, regularExpression, mapperSelection, mapperSelectionUserAttributeName, crlCheckingEnabled, crldpCheckingEnabled, crlAbortIfNonUpdated, crlRelativePath, ocspCheckingEnabled, ocspFailOpen, ocspResponderUri, ocspResponderCertificate, keyusage, extendedkeyusage, certificatePolicy, certificatePolicyMode, confirmationPageDisallowed, revalidateCertificateEnabled, timestampValidationEnabled);
    }

    /**
     * There is no server-level configuration to read. The factory holds no state besides the
     * static list.
     */
    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    /**
     * Returns null, so these authenticators declare no reference category.
     */
    @Override
    public String getReferenceCategory() {
        return null;
    }

    /**
     * Returns true, which pairs with the non-empty property list so that a configuration can be
     * attached to the step.
     */
    @Override
    public boolean isConfigurable() {
        return true;
    }

    /**
     * Returns false, so the user is never offered a way to set this step up themselves.
     */
    @Override
    public boolean isUserSetupAllowed() {
        return false;
    }

    /**
     * Returns the same shared list on every call and for every subclass.
     */
    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
