/*
 * Bean reporting a crypto provider name, the supported keystore types and client signature
 * algorithms split into symmetric and asymmetric lists. All fields start null, and the getters
 * return the stored lists.
 */
package org.keycloak.representations.info;

import java.util.List;

public class CryptoInfoRepresentation {

    private String cryptoProvider;
    /**
     * The three lists are stored as passed, so a caller that keeps a reference can still change
     * what this object reports.
     */
    private List<String> supportedKeystoreTypes;
    private List<String> clientSignatureSymmetricAlgorithms;
    private List<String> clientSignatureAsymmetricAlgorithms;

    public String getCryptoProvider() {
        return cryptoProvider;
    }

    public void setCryptoProvider(String cryptoProvider) {
        this.cryptoProvider = cryptoProvider;
    }

    public List<String> getSupportedKeystoreTypes() {
        return supportedKeystoreTypes;
    }

    public void setSupportedKeystoreTypes(List<String> supportedKeystoreTypes) {
        this.supportedKeystoreTypes = supportedKeystoreTypes;
    }

    public List<String> getClientSignatureSymmetricAlgorithms() {
        return clientSignatureSymmetricAlgorithms;
    }

    public void setClientSignatureSymmetricAlgorithms(List<String> clientSignatureSymmetricAlgorithms) {
        this.clientSignatureSymmetricAlgorithms = clientSignatureSymmetricAlgorithms;
    }

    public List<String> getClientSignatureAsymmetricAlgorithms() {
        return clientSignatureAsymmetricAlgorithms;
    }

    public void setClientSignatureAsymmetricAlgorithms(List<String> clientSignatureAsymmetricAlgorithms) {
        this.clientSignatureAsymmetricAlgorithms = clientSignatureAsymmetricAlgorithms;
    }
}
