package org.keycloak.models.utils;

import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;

/**
 * TOTP (RFC 6238): HOTP of the number of time steps since the epoch; a code is accepted within the look-around
 * window of steps before and after the current one.
 */
public class TimeBasedOTP extends HmacOTP {

    private final int timeIntervalInSeconds;
    private final int lookAroundWindow;

    public TimeBasedOTP(String algorithm, int digits, int timeIntervalInSeconds, int lookAroundWindow) {
        super(digits, algorithm);
        this.timeIntervalInSeconds = timeIntervalInSeconds;
        this.lookAroundWindow = lookAroundWindow;
    }

    public String generateTOTP(byte[] key) {
        return generateHOTP(key, System.currentTimeMillis() / 1000 / timeIntervalInSeconds);
    }

    public boolean validateTOTP(String code, byte[] key) {
        if (code == null) {
            return false;
        }
        long step = System.currentTimeMillis() / 1000 / timeIntervalInSeconds;
        for (long i = step - lookAroundWindow; i <= step + lookAroundWindow; i++) {
            if (MessageDigest.isEqual(generateHOTP(key, i).getBytes(StandardCharsets.US_ASCII),
                    code.trim().getBytes(StandardCharsets.US_ASCII))) {
                return true;
            }
        }
        return false;
    }
}
