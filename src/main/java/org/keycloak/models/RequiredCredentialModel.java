/*
 * Describes a credential type by name, whether it is typed in, whether it is secret and its form
 * label; password and otp build the two entries BUILT_IN indexes by type.
 */
package org.keycloak.models;

import java.util.Map;

/**
 * A credential type that the users of a realm must have (password by default).
 */
public class RequiredCredentialModel {

    /**
     * The credential types the server knows, by type.
     */
    public static final Map<String, RequiredCredentialModel> BUILT_IN = Map.of("password", password(), "otp", otp());

    private String type;
    /**
     * Defaults to false, like secret, for an instance made with the constructor.
     */
    private boolean input;
    private boolean secret;
    private String formLabel;

    /**
     * Returns a new instance on each call; the one in BUILT_IN is the one made when the class
     * loads.
     */
    public static RequiredCredentialModel password() {
        RequiredCredentialModel model = new RequiredCredentialModel();
        model.setType("password");
        model.setInput(true);
        model.setSecret(true);
        model.setFormLabel("password");
        return model;
    }

    public static RequiredCredentialModel otp() {
        RequiredCredentialModel model = new RequiredCredentialModel();
        model.setType("otp");
        model.setInput(true);
        // Unlike password, the code is typed in but not marked secret.
        model.setSecret(false);
        model.setFormLabel("authenticatorCode");
        return model;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isInput() {
        return input;
    }

    public void setInput(boolean input) {
        this.input = input;
    }

    public boolean isSecret() {
        return secret;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public String getFormLabel() {
        return formLabel;
    }

    public void setFormLabel(String formLabel) {
        this.formLabel = formLabel;
    }
}
