/*
 * Writes an IDToken as one flat JSON object by reading its getters in a fixed order and emitting a
 * field for each value the inclusion policy accepts. The policy is worked out once per call from
 * the object and the serializer provider, then checked for each value before anything is written
 * for it. Strings go out as JSON strings, while Long and Boolean values go out as JSON numbers and
 * booleans only when they are non-null. Field names come from shared constants in
 * SerializedStrings$quarkusjacksonserializer rather than from literals.
 */
package org.keycloak.representations;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;

/**
 * Extends the raw StdSerializer, so serialize takes a plain Object and casts it; the annotation
 * silences the raw and unchecked warnings this causes.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class IDToken$quarkusjacksonserializer extends StdSerializer {
   
   public IDToken$quarkusjacksonserializer(){
       // Passing IDToken.class to StdSerializer sets the type this serializer reports through
       // handledType().
       super(IDToken.class);
   }
   
   public void serialize(Object obj, JsonGenerator gen, SerializerProvider provider) throws IOException {
       // The cast assumes only IDToken instances reach this method; any other type fails with
       // ClassCastException before any output is written.
       IDToken bean = (IDToken) obj;
       // Computed once and reused for every field below, so all values in one call are judged by
       // the same inclusion rule.
       SerializationInclude inclusion = SerializationInclude.decode(obj, provider);
       
       // Every field below lands between this start token and the matching writeEndObject; an
       // exception partway through leaves the object unclosed in the generator.
       gen.writeStartObject();
       
       // One local per value type is reused across fields, and each getter overwrites it just
       // before its own check.
       String valueString;
       
       valueString = bean.getAccessTokenHash();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.at_hash);
           // A null string that passes the inclusion check still reaches writeString, which
           // Jackson writes as JSON null, so string fields can appear as null while number and
           // boolean fields cannot.
           gen.writeString(valueString);
       }
       valueString = bean.getAcr();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.acr);
           gen.writeString(valueString);
       }
       Long valueLong;
       valueLong = bean.getAuth_time();
       if(inclusion.shouldSerialize(valueLong))
       {
           // Second null guard: even if the policy lets a null through, longValue() on null would
           // throw, so a null number is dropped entirely, field name included.
           if (valueLong != null) {
               gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.auth_time);
               gen.writeNumber(valueLong.longValue() );
           }
       }
       valueString = bean.getBirthdate();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.birthdate);
           gen.writeString(valueString);
       }
       valueString = bean.getClaimsLocales();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.claims_locales);
           gen.writeString(valueString);
       }
       valueString = bean.getCodeHash();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.c_hash);
           gen.writeString(valueString);
       }
       valueString = bean.getEmail();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.email);
           gen.writeString(valueString);
       }
       Boolean valueBoolean;
       valueBoolean = bean.getEmailVerified();
       if(inclusion.shouldSerialize(valueBoolean))
       {
           // Same guard as for numbers: a null Boolean is skipped whole rather than written, since
           // booleanValue() on null would throw.
           if (valueBoolean != null) {
               gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.email_verified);
               gen.writeBoolean(valueBoolean.booleanValue() );
           }
       }
       valueString = bean.getFamilyName();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.family_name);
           gen.writeString(valueString);
       }
       valueString = bean.getGender();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.gender);
           gen.writeString(valueString);
       }
       valueString = bean.getGivenName();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.given_name);
           gen.writeString(valueString);
       }
       valueString = bean.getLocale();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.locale);
           gen.writeString(valueString);
       }
       valueString = bean.getMiddleName();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.middle_name);
           gen.writeString(valueString);
       }
       valueString = bean.getName();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
           gen.writeString(valueString);
       }
       valueString = bean.getNickName();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.nickname);
           gen.writeString(valueString);
       }
       valueString = bean.getNonce();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.nonce);
           gen.writeString(valueString);
       }
       valueString = bean.getPhoneNumber();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.phone_number);
           gen.writeString(valueString);
       }
       valueBoolean = bean.getPhoneNumberVerified();
       if(inclusion.shouldSerialize(valueBoolean))
       {
           if (valueBoolean != null) {
               gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.phone_number_verified);
               gen.writeBoolean(valueBoolean.booleanValue() );
           }
       }
       valueString = bean.getPicture();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.picture);
           gen.writeString(valueString);
       }
       valueString = bean.getPreferredUsername();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.preferred_username);
           gen.writeString(valueString);
       }
       valueString = bean.getProfile();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.profile);
           gen.writeString(valueString);
       }
       valueString = bean.getSessionId();
       if(inclusion.shouldSerialize(valueString))
       {
           // The JSON key differs from the getter here: getSessionId is written under the sid
           // constant, and getStateHash below goes under s_hash.
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.sid);
           gen.writeString(valueString);
       }
       valueString = bean.getStateHash();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.s_hash);
           gen.writeString(valueString);
       }
       valueLong = bean.getUpdatedAt();
       if(inclusion.shouldSerialize(valueLong))
       {
           if (valueLong != null) {
               gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.updated_at);
               gen.writeNumber(valueLong.longValue() );
           }
       }
       valueString = bean.getWebsite();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.website);
           gen.writeString(valueString);
       }
       valueString = bean.getZoneinfo();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.zoneinfo);
           gen.writeString(valueString);
       }
       // From here the order continues with exp, iat, jti, azp, iss and nbf, and readers of the
       // output see fields in exactly this sequence.
       valueLong = bean.getExp();
       if(inclusion.shouldSerialize(valueLong))
       {
           if (valueLong != null) {
               gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.exp);
               // writeNumber(long) keeps the full 64-bit value as a bare JSON number, so 3600 is
               // written as 3600, not "3600".
               gen.writeNumber(valueLong.longValue() );
           }
       }
       valueLong = bean.getIat();
       if(inclusion.shouldSerialize(valueLong))
       {
           if (valueLong != null) {
               gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.iat);
               gen.writeNumber(valueLong.longValue() );
           }
       }
       // getId is emitted under jti and getIssuedFor under azp, so renaming a getter does not
       // change the JSON key.
       valueString = bean.getId();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.jti);
           gen.writeString(valueString);
       }
       valueString = bean.getIssuedFor();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.azp);
           gen.writeString(valueString);
       }
       valueString = bean.getIssuer();
       if(inclusion.shouldSerialize(valueString))
       {
           gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.iss);
           gen.writeString(valueString);
       }
       valueLong = bean.getNbf();
       if(inclusion.shouldSerialize(valueLong))
       {
           if (valueLong != null) {
               gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.nbf);
               gen.writeNumber(valueLong.longValue() );
           }
       }
       // Closes the object; an IDToken whose values are all excluded still produces {}.
       gen.writeEndObject();
   }
   
}
