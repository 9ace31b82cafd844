package org.keycloak.email;

import java.util.Map;

import org.keycloak.models.UserModel;
import org.keycloak.provider.Provider;

/**
 * Sends an e-mail through the SMTP server of the given settings (the realm's {@code smtpServer}: host, port, from,
 * fromDisplayName, replyTo, replyToDisplayName, envelopeFrom, auth, user, password, ssl, starttls).
 */
public interface EmailSenderProvider extends Provider {

    default void send(Map<String, String> config, UserModel user, String subject, String textBody, String htmlBody)
            throws EmailException {
        send(config, user.getEmail(), subject, textBody, htmlBody);
    }

    void send(Map<String, String> config, String address, String subject, String textBody, String htmlBody)
            throws EmailException;
}
