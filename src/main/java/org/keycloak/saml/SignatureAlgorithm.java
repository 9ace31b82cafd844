package org.keycloak.saml;

/**
 * The signature algorithms of SAML documents and of the redirect binding's query signature: the XML DSig URI and the
 * JCA name of each.
 */
public enum SignatureAlgorithm {

    RSA_SHA1("http://www.w3.org/2000/09/xmldsig#rsa-sha1", "SHA1withRSA", "http://www.w3.org/2000/09/xmldsig#sha1"),
    RSA_SHA256("http://www.w3.org/2001/04/xmldsig-more#rsa-sha256", "SHA256withRSA", "http://www.w3.org/2001/04/xmlenc#sha256"),
    RSA_SHA512("http://www.w3.org/2001/04/xmldsig-more#rsa-sha512", "SHA512withRSA", "http://www.w3.org/2001/04/xmlenc#sha512"),
    DSA_SHA1("http://www.w3.org/2000/09/xmldsig#dsa-sha1", "SHA1withDSA", "http://www.w3.org/2000/09/xmldsig#sha1");

    private final String xmlSignatureMethod;
    private final String javaSignatureAlgorithm;
    private final String xmlSignatureDigestMethod;

    SignatureAlgorithm(String xmlSignatureMethod, String javaSignatureAlgorithm, String xmlSignatureDigestMethod) {
        this.xmlSignatureMethod = xmlSignatureMethod;
        this.javaSignatureAlgorithm = javaSignatureAlgorithm;
        this.xmlSignatureDigestMethod = xmlSignatureDigestMethod;
    }

    public String getXmlSignatureMethod() {
        return xmlSignatureMethod;
    }

    public String getJavaSignatureAlgorithm() {
        return javaSignatureAlgorithm;
    }

    public String getXmlSignatureDigestMethod() {
        return xmlSignatureDigestMethod;
    }

    /** The algorithm of a SigAlg query parameter or of a ds:SignatureMethod; null when unknown. */
    public static SignatureAlgorithm getFromXmlMethod(String xml) {
        for (SignatureAlgorithm algorithm : values()) {
            if (algorithm.xmlSignatureMethod.equals(xml)) {
                return algorithm;
            }
        }
        return null;
    }
}
