package org.keycloak.models;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * Eight characters from the base-20 set that RFC 8628 (section 6.1) recommends, displayed as XXXX-XXXX; typed codes
 * are compared case-insensitively, ignoring dashes and spaces.
 */
public class DefaultOAuth2DeviceUserCodeProvider implements OAuth2DeviceUserCodeProvider {

    private static final String CHARSET = "BCDFGHJKLMNPQRSTVWXZ";
    private static final int LENGTH = 8;
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public String generate() {
        StringBuilder code = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            code.append(CHARSET.charAt(RANDOM.nextInt(CHARSET.length())));
        }
        return code.toString();
    }

    @Override
    public String display(String code) {
        return code.length() == LENGTH ? code.substring(0, LENGTH / 2) + "-" + code.substring(LENGTH / 2) : code;
    }

    @Override
    public String format(String userCode) {
        return userCode.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT);
    }

    @Override
    public void close() {
    }
}
