/*
 * Gathers the URIs as public string constants grouped by kind; the class is final with a private
 * constructor, so it only serves as a namespace for them. Code compares and writes these exact
 * strings. For example, the signature and encryption utilities look up ds:Signature,
 * xenc:EncryptedData and saml:Issuer elements by these namespaces, so changing one changes which
 * elements they find.
 */
package org.keycloak.saml.common.constants;

/**
 * The SAML 2.0 namespaces, bindings, name ID formats, status codes and other URIs.
 */
public final class JBossSAMLURIConstants {

    /**
     * XML namespace URIs: SAML protocol messages, assertions and metadata, then XML Signature, XML
     * Encryption, XML Schema instance and schema types, and the SOAP 1.1 envelope.
     */
    public static final String PROTOCOL_NSURI = "urn:oasis:names:tc:SAML:2.0:protocol";
    /**
     * XMLSignatureUtil looks up a signed element's saml:Issuer child under this namespace to place
     * the signature right after it.
     */
    public static final String ASSERTION_NSURI = "urn:oasis:names:tc:SAML:2.0:assertion";
    public static final String METADATA_NSURI = "urn:oasis:names:tc:SAML:2.0:metadata";
    /**
     * XMLSignatureUtil finds a signed element's ds:Signature children under this namespace.
     */
    public static final String XMLDSIG_NSURI = "http://www.w3.org/2000/09/xmldsig#";
    /**
     * XMLEncryptionUtil finds the xenc:EncryptedData inside an encrypted wrapper under this
     * namespace.
     */
    public static final String XMLENC_NSURI = "http://www.w3.org/2001/04/xmlenc#";
    public static final String XSI_NSURI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD_NSURI = "http://www.w3.org/2001/XMLSchema";
    public static final String SOAP11_NSURI = "http://schemas.xmlsoap.org/soap/envelope/";

    /**
     * Binding URIs naming how a SAML message travels: POST form, redirect query, SOAP, artifact
     * resolution and the PAOS reverse binding.
     */
    public static final String SAML_HTTP_POST_BINDING = "urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST";
    public static final String SAML_HTTP_REDIRECT_BINDING = "urn:oasis:names:tc:SAML:2.0:bindings:HTTP-Redirect";
    public static final String SAML_SOAP_BINDING = "urn:oasis:names:tc:SAML:2.0:bindings:SOAP";
    public static final String SAML_HTTP_ARTIFACT_BINDING = "urn:oasis:names:tc:SAML:2.0:bindings:HTTP-Artifact";
    public static final String SAML_PAOS_BINDING = "urn:oasis:names:tc:SAML:2.0:bindings:PAOS";

    /**
     * NameID format URIs; unspecified and email address carry the SAML 1.1 prefix because SAML 2.0
     * reuses them, while transient and persistent are SAML 2.0 formats.
     */
    public static final String NAMEID_FORMAT_UNSPECIFIED = "urn:oasis:names:tc:SAML:1.1:nameid-format:unspecified";
    public static final String NAMEID_FORMAT_EMAIL = "urn:oasis:names:tc:SAML:1.1:nameid-format:emailAddress";
    public static final String NAMEID_FORMAT_TRANSIENT = "urn:oasis:names:tc:SAML:2.0:nameid-format:transient";
    public static final String NAMEID_FORMAT_PERSISTENT = "urn:oasis:names:tc:SAML:2.0:nameid-format:persistent";

    /**
     * Status code URIs; the first three are top-level codes, and in SAML 2.0 the later ones are
     * second-level codes nested inside a top-level one.
     */
    public static final String STATUS_SUCCESS = "urn:oasis:names:tc:SAML:2.0:status:Success";
    public static final String STATUS_REQUESTER = "urn:oasis:names:tc:SAML:2.0:status:Requester";
    public static final String STATUS_RESPONDER = "urn:oasis:names:tc:SAML:2.0:status:Responder";
    public static final String STATUS_REQUEST_DENIED = "urn:oasis:names:tc:SAML:2.0:status:RequestDenied";
    public static final String STATUS_AUTHN_FAILED = "urn:oasis:names:tc:SAML:2.0:status:AuthnFailed";
    public static final String STATUS_NO_PASSIVE = "urn:oasis:names:tc:SAML:2.0:status:NoPassive";

    /**
     * The bearer subject confirmation method, followed by two authentication context class
     * references.
     */
    public static final String SUBJECT_CONFIRMATION_BEARER = "urn:oasis:names:tc:SAML:2.0:cm:bearer";
    public static final String AC_UNSPECIFIED = "urn:oasis:names:tc:SAML:2.0:ac:classes:unspecified";
    public static final String AC_PASSWORD_PROTECTED_TRANSPORT = "urn:oasis:names:tc:SAML:2.0:ac:classes:PasswordProtectedTransport";

    /**
     * Values for an Attribute's NameFormat.
     */
    public static final String ATTRIBUTE_FORMAT_BASIC = "urn:oasis:names:tc:SAML:2.0:attrname-format:basic";
    public static final String ATTRIBUTE_FORMAT_URI = "urn:oasis:names:tc:SAML:2.0:attrname-format:uri";
    public static final String ATTRIBUTE_FORMAT_UNSPECIFIED = "urn:oasis:names:tc:SAML:2.0:attrname-format:unspecified";

    /**
     * The logout reason stating that the user asked to log out.
     */
    public static final String LOGOUT_USER = "urn:oasis:names:tc:SAML:2.0:logout:user";

    private JBossSAMLURIConstants() {
    }
}
