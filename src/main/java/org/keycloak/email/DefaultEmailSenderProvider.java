/*
 * Checks the recipient and sender first, then turns the SMTP settings map into Jakarta Mail
 * properties, builds the message and sends it over one transport connection per call. Every
 * failure raised by the mail library is logged and rethrown as EmailException, so callers handle a
 * single checked type. The two missing-address checks throw before any property, message or
 * connection is created.
 */
package org.keycloak.email;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

import jakarta.mail.MessagingException;
import jakarta.mail.Multipart;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.AddressException;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import org.jboss.logging.Logger;

import org.keycloak.models.KeycloakSession;

/**
 * Sends the e-mail with Jakarta Mail (Angus) over SMTP: a multipart/alternative message of the text and HTML
 * bodies (either may be missing), from the configured address and display name, with the reply-to and envelope
 * sender when set; SSL or STARTTLS and authentication with user and password as configured.
 */
public class DefaultEmailSenderProvider implements EmailSenderProvider {

    private static final Logger logger = Logger.getLogger(DefaultEmailSenderProvider.class);

    /**
     * The value is in milliseconds, as Jakarta Mail reads its timeout properties. It applies to
     * connect and read unless the settings override it, and it always applies to writes.
     */
    private static final String TIMEOUT = "10000";

    private final KeycloakSession session;

    public DefaultEmailSenderProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void send(Map<String, String> config, String address, String subject, String textBody, String htmlBody)
            throws EmailException {
        if (address == null || address.isEmpty()) {
            throw new EmailException("No recipient address");
        }
        String from = config.get("from");
        if (from == null || from.isEmpty()) {
            throw new EmailException("No sender address configured in the realm settings for emails");
        }
        Properties props = new Properties();
        props.setProperty("mail.transport.protocol", "smtp");
        // Falls back to localhost only when the settings have no host entry at all.
        props.setProperty("mail.smtp.host", config.getOrDefault("host", "localhost"));
        // An absent or empty port leaves the library's default port in effect.
        if (config.get("port") != null && !config.get("port").isEmpty()) {
            props.setProperty("mail.smtp.port", config.get("port"));
        }
        // Only the exact string "true" switches a flag on, so values such as "TRUE" or "yes" leave
        // it off. This same auth value later decides whether connect is given the user and
        // password.
        boolean auth = "true".equals(config.get("auth"));
        if (auth) {
            props.setProperty("mail.smtp.auth", "true");
        }
        if ("true".equals(config.get("ssl"))) {
            props.setProperty("mail.smtp.ssl.enable", "true");
        }
        // With starttls.required set, connect fails instead of continuing in plain text when the
        // server does not offer STARTTLS.
        if ("true".equals(config.get("starttls"))) {
            props.setProperty("mail.smtp.starttls.enable", "true");
            props.setProperty("mail.smtp.starttls.required", "true");
        }
        // Either security mode limits TLS to versions 1.2 and 1.3 and checks the server
        // certificate against the configured host name.
        if ("true".equals(config.get("ssl")) || "true".equals(config.get("starttls"))) {
            props.setProperty("mail.smtp.ssl.protocols", "TLSv1.2 TLSv1.3");
            props.setProperty("mail.smtp.ssl.checkserveridentity", "true");
        }
        String envelopeFrom = config.get("envelopeFrom");
        if (envelopeFrom != null && !envelopeFrom.isEmpty()) {
            // mail.smtp.from sets the SMTP MAIL FROM (bounce) address, which is separate from the
            // From header set below.
            props.setProperty("mail.smtp.from", envelopeFrom);
        }
        props.setProperty("mail.smtp.connectiontimeout", config.getOrDefault("connectionTimeout", TIMEOUT));
        props.setProperty("mail.smtp.timeout", config.getOrDefault("timeout", TIMEOUT));
        props.setProperty("mail.smtp.writetimeout", TIMEOUT);

        Session mailSession = Session.getInstance(props);
        try {
            // In a multipart/alternative message, MIME readers show the last part they can render.
            // Adding text first and HTML second therefore lets HTML win wherever it is supported.
            Multipart multipart = new MimeMultipart("alternative");
            if (textBody != null) {
                MimeBodyPart textPart = new MimeBodyPart();
                textPart.setText(textBody, "UTF-8");
                multipart.addBodyPart(textPart);
            }
            if (htmlBody != null) {
                MimeBodyPart htmlPart = new MimeBodyPart();
                htmlPart.setContent(htmlBody, "text/html; charset=UTF-8");
                multipart.addBodyPart(htmlPart);
            }
            MimeMessage message = new MimeMessage(mailSession);
            message.setFrom(toInternetAddress(from, config.get("fromDisplayName")));
            String replyTo = config.get("replyTo");
            if (replyTo != null && !replyTo.isEmpty()) {
                message.setReplyTo(new InternetAddress[] {toInternetAddress(replyTo, config.get("replyToDisplayName"))});
            }
            // The To header is only what the reader sees. The actual delivery target is the
            // address array passed to sendMessage below.
            message.setHeader("To", address);
            message.setSubject(subject, "utf-8");
            message.setContent(multipart);
            // sendMessage on an open transport does not call saveChanges itself, so it is called
            // here to fill derived headers such as MIME-Version and Message-ID.
            message.saveChanges();
            message.setSentDate(new Date());
            // try-with-resources closes the SMTP connection even when connect or sendMessage
            // throws.
            try (Transport transport = mailSession.getTransport("smtp")) {
                if (auth) {
                    transport.connect(config.get("user"), config.get("password"));
                } else {
                    transport.connect();
                }
                // Parsing the recipient can throw AddressException, which is a MessagingException,
                // so it is logged and wrapped below like any other send failure.
                transport.sendMessage(message, new InternetAddress[] {new InternetAddress(address)});
            }
        } catch (MessagingException | UnsupportedEncodingException e) {
            // The log line carries only the exception message; the full cause travels inside the
            // thrown EmailException.
            logger.warnf("Failed to send email to %s: %s", address, e.getMessage());
            throw new EmailException(e);
        }
    }

    private static InternetAddress toInternetAddress(String email, String displayName)
            throws UnsupportedEncodingException, AddressException {
        // Without a display name, the address string is parsed on its own. With one, the name is
        // encoded in UTF-8 so that non-ASCII names survive in the header.
        if (displayName == null || displayName.isEmpty()) {
            return new InternetAddress(email);
        }
        return new InternetAddress(email, displayName, "utf-8");
    }

    @Override
    public void close() {
    }
}
