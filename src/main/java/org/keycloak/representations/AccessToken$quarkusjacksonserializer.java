/*
 * Writes an AccessToken as one flat JSON object. It reads the token's own properties first, then
 * its inherited claims, by casting the same object to IDToken and then to JsonWebToken. Each
 * property has its own block: fetch the value, ask the inclusion policy (decoded once per call)
 * whether to write it, then emit the key constant and the value. Nested values go through
 * writePOJO, text claims through writeString, and numeric and boolean claims are unboxed, which is
 * why those blocks add a null check.
 */
package org.keycloak.representations;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class AccessToken$quarkusjacksonserializer extends StdSerializer
{

    public AccessToken$quarkusjacksonserializer()
    {
        super(AccessToken.class);
    }
    
    @Override
	public void serialize(final Object unsolvedObject, final JsonGenerator generator,
			final SerializerProvider provider) throws IOException
    {
        final AccessToken object = (AccessToken) unsolvedObject;
        // Decoded once from the token and the provider; every block below consults this same
        // policy, so a single inclusion setting governs all fields.
        final JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude
				.decode(unsolvedObject, provider);
        // Keys appear in the output in block order: with only scope and exp set and a policy that
        // rejects null values, the object holds just those two keys, scope first.
        generator.writeStartObject();
        {
            // Written with writePOJO, so the generator's codec decides how the value is rendered,
            // rather than this class.
            final Object valueToInclude = object.getAllowedOrigins();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.allowed_origins);
                generator.writePOJO(valueToInclude);
            }
        }
        {
            // Authorization, confirmation, realm access and trusted certificates are likewise
            // nested values handed to writePOJO.
            final Object valueToInclude = object.getAuthorization();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.authorization);
                generator.writePOJO(valueToInclude);
            }
        }
        {
            // The confirmation value is written under the cnf key constant, not under a key named
            // after its getter.
            final Object valueToInclude = object.getConfirmation();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.cnf);
                generator.writePOJO(valueToInclude);
            }
        }
        {
            final Object valueToInclude = object.getRealmAccess();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.realm_access);
                generator.writePOJO(valueToInclude);
            }
        }
        {
            // Scope is the first of the plain text values and is cast to String for writeString.
            final Object valueToInclude = object.getScope();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.scope);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = object.getTrustedCertificates();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.trusted_certs);
                generator.writePOJO(valueToInclude);
            }
        }
        {
            // From here on, the same instance is read through its IDToken type to reach the
            // ID-token claims; only the type used for the getter call changes.
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getAccessTokenHash();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.at_hash);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getAcr();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.acr);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getAuth_time();
            // The long cast unboxes the value, so a null auth_time must be skipped here or
            // unboxing would throw; for example, 1234 is written as the number 1234, while null
            // omits the key even under a policy that keeps nulls.
            if (include.shouldSerialize(valueToInclude) && valueToInclude != null)
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.auth_time);
                generator.writeNumber((long) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getBirthdate();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.birthdate);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getClaimsLocales();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.claims_locales);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            // The code hash is written under the c_hash key constant, and the state hash below
            // goes under s_hash.
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getCodeHash();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.c_hash);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getEmail();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.email);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            // Boolean claims follow the same pattern as the numeric ones: a null email_verified
            // leaves the key out entirely instead of writing a JSON null.
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getEmailVerified();
            if (include.shouldSerialize(valueToInclude) && valueToInclude != null)
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.email_verified);
                generator.writeBoolean((boolean) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getFamilyName();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.family_name);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getGender();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.gender);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getGivenName();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.given_name);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getLocale();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.locale);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getMiddleName();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.middle_name);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getName();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            // getNickName feeds the nickname key constant; here the getter name and the key differ
            // only in case and word split.
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getNickName();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.nickname);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getNonce();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.nonce);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getPhoneNumber();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.phone_number);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            // phone_number_verified is unboxed as a boolean, so it carries the same extra null
            // guard.
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getPhoneNumberVerified();
            if (include.shouldSerialize(valueToInclude) && valueToInclude != null)
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.phone_number_verified);
                generator.writeBoolean((boolean) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getPicture();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.picture);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getPreferredUsername();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.preferred_username);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getProfile();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.profile);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            // The session id is emitted under the sid key constant.
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getSessionId();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.sid);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getStateHash();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.s_hash);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            // updated_at is unboxed as a long, so it needs the same null guard as auth_time.
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getUpdatedAt();
            if (include.shouldSerialize(valueToInclude) && valueToInclude != null)
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.updated_at);
                generator.writeNumber((long) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getWebsite();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.website);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.IDToken) object).getZoneinfo();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.zoneinfo);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            // The remaining blocks read the same instance through its JsonWebToken type: exp, iat
            // and nbf are numeric and guarded against null, while jti, azp and iss are strings.
            final Object valueToInclude = ((org.keycloak.representations.JsonWebToken) object).getExp();
            if (include.shouldSerialize(valueToInclude) && valueToInclude != null)
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.exp);
                generator.writeNumber((long) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.JsonWebToken) object).getIat();
            if (include.shouldSerialize(valueToInclude) && valueToInclude != null)
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.iat);
                generator.writeNumber((long) valueToInclude);
            }
        }
        {
            // getId supplies the jti key and getIssuedFor below supplies azp, so the getter names
            // do not match the keys.
            final Object valueToInclude = ((org.keycloak.representations.JsonWebToken) object).getId();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.jti);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.JsonWebToken) object).getIssuedFor();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.azp);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.JsonWebToken) object).getIssuer();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.iss);
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = ((org.keycloak.representations.JsonWebToken) object).getNbf();
            if (include.shouldSerialize(valueToInclude) && valueToInclude != null)
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.nbf);
                generator.writeNumber((long) valueToInclude);
            }
        }
        // Closing the object completes the output; a token whose values are all excluded still
        // yields an empty JSON object.
        generator.writeEndObject();
    }
}
