/*
 * Holds the form-authentication settings read from configuration and returns each one through a
 * plain accessor. The context-taking constructor reads the sixteen properties in turn. For each
 * one it extends the context's shared name builder into a full key, asks ObjectCreator for a
 * required or optional value, and trims the builder back before the next property. A failed read
 * is reported to the context rather than thrown, so every property is still tried. PROPERTIES
 * lists the kebab-case keys with their default text, and equals and hashCode cover all sixteen
 * values.
 */
package io.quarkus.vertx.http.runtime;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.Objects;
import java.util.function.Function;

public class FormAuthConfig$$CMImpl
    implements FormAuthConfig
{
    /**
     * Optional fields hold whatever ObjectCreator.optionalValue returns; they stay null if their
     * read throws or if the no-argument constructor was used.
     */
    private java.util.Optional cookieDomain;
    private java.util.Optional cookieMaxAge;
    private String cookieName;
    private java.util.Optional cookiePath;
    private CookieSameSite cookieSameSite;
    private java.util.Optional errorPage;
    /**
     * Primitive flags fall back to false when their read fails, while the object fields stay null
     * in the same case.
     */
    private boolean httpOnlyCookie;
    private java.util.Optional landingPage;
    private String locationCookie;
    private java.util.Optional loginPage;
    private java.time.Duration newCookieInterval;
    private String passwordParameter;
    private String postLocation;
    private boolean redirectAfterLogin;
    private java.time.Duration timeout;
    private String usernameParameter;

    /**
     * Accessors return the stored fields directly with no lookup, so they show exactly what the
     * constructor managed to read.
     */
    public java.util.Optional cookieDomain() { return cookieDomain; };
    public java.util.Optional cookieMaxAge() { return cookieMaxAge; };
    public String cookieName() { return cookieName; };
    public java.util.Optional cookiePath() { return cookiePath; };
    public CookieSameSite cookieSameSite() { return cookieSameSite; };
    public java.util.Optional errorPage() { return errorPage; };
    public boolean httpOnlyCookie() { return httpOnlyCookie; };
    public java.util.Optional landingPage() { return landingPage; };
    public String locationCookie() { return locationCookie; };
    public java.util.Optional loginPage() { return loginPage; };
    public java.time.Duration newCookieInterval() { return newCookieInterval; };
    public String passwordParameter() { return passwordParameter; };
    public String postLocation() { return postLocation; };
    public boolean redirectAfterLogin() { return redirectAfterLogin; };
    public java.time.Duration timeout() { return timeout; };
    public String usernameParameter() { return usernameParameter; };


    /**
     * Leaves every field at its Java default of null or false; the defaults listed in PROPERTIES
     * are not applied by this constructor.
     */
    public FormAuthConfig$$CMImpl() {
    }

    /**
     * The name builder belongs to the context rather than to this object, so every property step
     * ends by restoring the prefix the builder held on entry.
     */
    public FormAuthConfig$$CMImpl(final ConfigMappingContext context) {
        final StringBuilder nameBuilder = context.getNameBuilder();

        // Prefix length on entry, used to truncate after each key. Example: with the builder
        // holding "a.form" (length 6), the first key becomes "a.form." plus the namer's text for
        // "cookieDomain", and setLength(6) brings it back to "a.form".
        final int length = nameBuilder.length();
        // The namer turns each member name, such as "cookieDomain", into the key segment the
        // context uses.
        final Function<String, String> namer = context.propertyName();

        try {
            // A dot is added only when there is a prefix, so at the root the key is the bare
            // property name with no leading separator.
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("cookieDomain"));
            // The null argument means no explicit converter class is named, unlike the
            // MultiPartConfig read, which passes one.
            this.cookieDomain = ObjectCreator.optionalValue(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ex) {
            // Reporting instead of rethrowing lets construction go on to the next property, so one
            // bad value does not hide problems in the others; the field keeps its default.
            context.reportProblem(ex);
        }

        // Sits outside the try so the prefix is restored even after a failed read; without it the
        // failed segment would stay glued onto every later key.
        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("cookieMaxAge"));
            this.cookieMaxAge = ObjectCreator.optionalValue(context, nameBuilder.toString(), java.time.Duration.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("cookieName"));
            // Read with value rather than optionalValue, so the field holds the String itself and
            // not an Optional.
            this.cookieName = ObjectCreator.value(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("cookiePath"));
            this.cookiePath = ObjectCreator.optionalValue(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("cookieSameSite"));
            // Read as the nested CookieSameSite enum; PROPERTIES supplies "strict" as its default
            // text.
            this.cookieSameSite = ObjectCreator.value(context, nameBuilder.toString(), io.quarkus.vertx.http.runtime.FormAuthConfig.CookieSameSite.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("errorPage"));
            this.errorPage = ObjectCreator.optionalValue(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("httpOnlyCookie"));
            // value returns a Boolean that is unboxed into the primitive field; if it yielded
            // null, the unboxing would throw NullPointerException, which the catch below reports
            // like any other failure.
            this.httpOnlyCookie = ObjectCreator.value(context, nameBuilder.toString(), java.lang.Boolean.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("landingPage"));
            this.landingPage = ObjectCreator.optionalValue(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("locationCookie"));
            this.locationCookie = ObjectCreator.value(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("loginPage"));
            this.loginPage = ObjectCreator.optionalValue(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("newCookieInterval"));
            // Parsed as a Duration; its default text "PT1M" in PROPERTIES is the ISO-8601 form of
            // one minute.
            this.newCookieInterval = ObjectCreator.value(context, nameBuilder.toString(), java.time.Duration.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("passwordParameter"));
            this.passwordParameter = ObjectCreator.value(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("postLocation"));
            this.postLocation = ObjectCreator.value(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("redirectAfterLogin"));
            this.redirectAfterLogin = ObjectCreator.value(context, nameBuilder.toString(), java.lang.Boolean.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("timeout"));
            // The default text "PT30M" in PROPERTIES is the ISO-8601 form of thirty minutes.
            this.timeout = ObjectCreator.value(context, nameBuilder.toString(), java.time.Duration.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        nameBuilder.setLength(length);

        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append(namer.apply("usernameParameter"));
            this.usernameParameter = ObjectCreator.value(context, nameBuilder.toString(), java.lang.String.class, null);
        } catch (RuntimeException ex) {
            context.reportProblem(ex);
        }

        // The final reset hands the builder back to the context exactly as it was received.
        nameBuilder.setLength(length);

    }

    /**
     * Maps each property key to its default text, with null meaning no default. A capacity of 22
     * rounds up to 32 buckets, and the threshold of 24 at the 0.75 load factor holds the sixteen
     * entries without a rehash.
     */
    private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(22);
    static {
        // The two keys without a default, cookie-domain and cookie-max-age, are exactly those
        // backed by Optional fields that never get a fallback value.
        PROPERTIES.put("cookie-domain", null);
        PROPERTIES.put("cookie-max-age", null);
        PROPERTIES.put("cookie-name", "quarkus-credential");
        PROPERTIES.put("cookie-path", "/");
        PROPERTIES.put("cookie-same-site", "strict");
        PROPERTIES.put("error-page", "/error.html");
        PROPERTIES.put("http-only-cookie", "false");
        PROPERTIES.put("landing-page", "/index.html");
        PROPERTIES.put("location-cookie", "quarkus-redirect-location");
        PROPERTIES.put("login-page", "/login.html");
        PROPERTIES.put("new-cookie-interval", "PT1M");
        PROPERTIES.put("password-parameter", "j_password");
        PROPERTIES.put("post-location", "/j_security_check");
        PROPERTIES.put("redirect-after-login", "true");
        PROPERTIES.put("timeout", "PT30M");
        PROPERTIES.put("username-parameter", "j_username");
    };

    /**
     * Returns the static map itself rather than a copy, so every caller shares one instance.
     */
    public static java.util.Map<String, String> getProperties() {
        return PROPERTIES;
    }


    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        // Requires the exact same class, so another FormAuthConfig implementation never equals
        // this one even with identical values.
        if (obj == null || getClass() != obj.getClass()) return false;
        final FormAuthConfig$$CMImpl other = (FormAuthConfig$$CMImpl)obj;
        // Objects.equals treats two null fields as equal, which matters for fields left null by
        // failed reads; the two booleans are compared with ==.
        return Objects.equals(cookieDomain(), other.cookieDomain())
            && Objects.equals(cookieMaxAge(), other.cookieMaxAge())
            && Objects.equals(cookieName(), other.cookieName())
            && Objects.equals(cookiePath(), other.cookiePath())
            && Objects.equals(cookieSameSite(), other.cookieSameSite())
            && Objects.equals(errorPage(), other.errorPage())
            && httpOnlyCookie() == other.httpOnlyCookie()
            && Objects.equals(landingPage(), other.landingPage())
            && Objects.equals(locationCookie(), other.locationCookie())
            && Objects.equals(loginPage(), other.loginPage())
            && Objects.equals(newCookieInterval(), other.newCookieInterval())
            && Objects.equals(passwordParameter(), other.passwordParameter())
            && Objects.equals(postLocation(), other.postLocation())
            && redirectAfterLogin() == other.redirectAfterLogin()
            && Objects.equals(timeout(), other.timeout())
            && Objects.equals(usernameParameter(), other.usernameParameter());
    }


    @Override
    public int hashCode() {
        // Hashes the fields directly while equals goes through the accessors; the accessors return
        // those same fields, so equal objects always hash alike.
        return Objects.hash(cookieDomain, cookieMaxAge, cookieName, cookiePath, cookieSameSite, errorPage, httpOnlyCookie, landingPage, locationCookie, loginPage, newCookieInterval, passwordParameter, postLocation, redirectAfterLogin, timeout, usernameParameter);
    }
}
