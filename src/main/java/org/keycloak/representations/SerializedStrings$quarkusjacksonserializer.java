/*
 * Holds one shared Jackson SerializedString per JSON property name, so code in this package can
 * hand ready-made names to a generator instead of raw strings. A SerializedString keeps its text
 * and, once asked, caches its quoted character and UTF-8 byte forms, so each name is escaped at
 * most once per form however many objects are written. Every field is built once at class
 * initialization and is final, so callers need no setup or call order.
 */
package org.keycloak.representations;

import com.fasterxml.jackson.core.io.SerializedString;

/**
 * The fields have package access, so only classes in org.keycloak.representations can read them;
 * the class holds no instance state.
 */
public class SerializedStrings$quarkusjacksonserializer {
   static final SerializedString at_hash = new SerializedString("at_hash");
   static final SerializedString zoneinfo = new SerializedString("zoneinfo");
   static final SerializedString birthdate = new SerializedString("birthdate");
   static final SerializedString gender = new SerializedString("gender");
   /**
    * The written name has a hyphen, which a Java identifier cannot hold, so the field swaps it for
    * an underscore; trusted_certs below does the same. Callers must use the field rather than
    * rebuild the name from its identifier.
    */
   static final SerializedString allowed_origins = new SerializedString("allowed-origins");
   static final SerializedString roles = new SerializedString("roles");
   static final SerializedString iss = new SerializedString("iss");
   static final SerializedString trusted_certs = new SerializedString("trusted-certs");
   static final SerializedString preferred_username = new SerializedString("preferred_username");
   static final SerializedString locale = new SerializedString("locale");
   static final SerializedString sid = new SerializedString("sid");
   static final SerializedString authorization = new SerializedString("authorization");
   static final SerializedString acr = new SerializedString("acr");
   static final SerializedString jkt = new SerializedString("jkt");
   static final SerializedString updated_at = new SerializedString("updated_at");
   static final SerializedString realm_access = new SerializedString("realm_access");
   static final SerializedString azp = new SerializedString("azp");
   static final SerializedString permissions = new SerializedString("permissions");
   static final SerializedString auth_time = new SerializedString("auth_time");
   static final SerializedString scope = new SerializedString("scope");
   static final SerializedString nickname = new SerializedString("nickname");
   static final SerializedString cnf = new SerializedString("cnf");
   static final SerializedString exp = new SerializedString("exp");
   static final SerializedString iat = new SerializedString("iat");
   static final SerializedString email = new SerializedString("email");
   static final SerializedString jti = new SerializedString("jti");
   static final SerializedString verify_caller = new SerializedString("verify_caller");
   static final SerializedString website = new SerializedString("website");
   static final SerializedString email_verified = new SerializedString("email_verified");
   static final SerializedString profile = new SerializedString("profile");
   static final SerializedString phone_number_verified = new SerializedString("phone_number_verified");
   static final SerializedString given_name = new SerializedString("given_name");
   static final SerializedString middle_name = new SerializedString("middle_name");
   static final SerializedString nonce = new SerializedString("nonce");
   static final SerializedString picture = new SerializedString("picture");
   static final SerializedString c_hash = new SerializedString("c_hash");
   /**
    * The written name contains a hash sign, invalid in an identifier, so the field uses an
    * underscore while the JSON output keeps the hash form.
    */
   static final SerializedString x5t_S256 = new SerializedString("x5t#S256");
   static final SerializedString s_hash = new SerializedString("s_hash");
   static final SerializedString nbf = new SerializedString("nbf");
   static final SerializedString claims_locales = new SerializedString("claims_locales");
   static final SerializedString name = new SerializedString("name");
   static final SerializedString phone_number = new SerializedString("phone_number");
   static final SerializedString family_name = new SerializedString("family_name");
}
