/*
 * Holds one key and its metadata in plain mutable fields: a symmetric key goes in secretKey, and
 * an asymmetric pair goes in publicKey and privateKey, with an optional certificate and chain. The
 * setters store what they are given without checks or copies, and every field starts null or zero.
 * Callers are therefore responsible for keeping the type, algorithm and key fields consistent;
 * AsymmetricClientSignatureVerifierProvider, for one, copies only the fields it needs into a new
 * wrapper.
 */
package org.keycloak.crypto;

import java.security.Key;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.crypto.SecretKey;

/**
 * A key of a realm with what identifies and qualifies it: id, algorithm, type, use, status and the provider that holds it.
 */
public class KeyWrapper {

    private String providerId;
    private long providerPriority;
    private String kid;
    /**
     * This is the JOSE algorithm name, such as ES256; it stays null when the source gives none, as
     * for certificate keys in AsymmetricClientSignatureVerifierProvider.
     */
    private String algorithm;
    /**
     * One of the KeyType values: EC, RSA, OCT or OKP.
     */
    private String type;
    private KeyUse use;
    /**
     * This stays null until it is set; KeyStatus.from turns the active and enabled flags into one
     * of its three states.
     */
    private KeyStatus status;
    private SecretKey secretKey;
    /**
     * The field is typed Key rather than PublicKey, so it can take whatever key object a parser
     * returns.
     */
    private Key publicKey;
    private Key privateKey;
    private X509Certificate certificate;
    private List<X509Certificate> certificateChain;
    /**
     * The curve name matters for EdDSA, where JavaAlgorithm.getJavaAlgorithmForHash chooses
     * SHAKE256 for Ed448 and SHA-512 otherwise.
     */
    private String curve;

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public long getProviderPriority() {
        return providerPriority;
    }

    public void setProviderPriority(long providerPriority) {
        this.providerPriority = providerPriority;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public KeyUse getUse() {
        return use;
    }

    public void setUse(KeyUse use) {
        this.use = use;
    }

    public KeyStatus getStatus() {
        return status;
    }

    public void setStatus(KeyStatus status) {
        this.status = status;
    }

    public SecretKey getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(SecretKey secretKey) {
        this.secretKey = secretKey;
    }

    public Key getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(Key publicKey) {
        this.publicKey = publicKey;
    }

    public Key getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(Key privateKey) {
        this.privateKey = privateKey;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    public void setCertificate(X509Certificate certificate) {
        this.certificate = certificate;
    }

    public List<X509Certificate> getCertificateChain() {
        return certificateChain;
    }

    public void setCertificateChain(List<X509Certificate> certificateChain) {
        this.certificateChain = certificateChain;
    }

    public String getCurve() {
        return curve;
    }

    public void setCurve(String curve) {
        this.curve = curve;
    }
}
