/*
 * Carries key material as plain strings: a private key, a public key, a certificate, a kid and a
 * jwks value. No format or encoding is checked here. Each value is stored and returned exactly as
 * given, and any of them may be null.
 */
package org.keycloak.representations.idm;

public class CertificateRepresentation {

    private String privateKey;
    private String publicKey;
    private String certificate;
    private String kid;
    private String jwks;

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getJwks() {
        return jwks;
    }

    public void setJwks(String jwks) {
        this.jwks = jwks;
    }
}
