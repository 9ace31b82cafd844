/*
 * Writes a PublishedRealmRepresentation as one JSON object in which the account service URL,
 * notBefore, public key and token service URL each appear twice. They are written first under the
 * account_service, tokens_not_before, public_key and token_service constants, then under
 * camel-case constants, with realm written once between the two groups. Each value is read through
 * its getter once per key and written only when the decoded inclusion rule accepts it.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class PublishedRealmRepresentation$quarkusjacksonserializer extends StdSerializer {

    public PublishedRealmRepresentation$quarkusjacksonserializer() {
        super(PublishedRealmRepresentation.class);
    }

    @Override
    public void serialize(final Object o, final JsonGenerator gen,
            final SerializerProvider provider) throws IOException {
        final PublishedRealmRepresentation value = (PublishedRealmRepresentation) o;
        final JacksonMapperUtil.SerializationInclude serializationInclude = JacksonMapperUtil.SerializationInclude.decode(o, provider);
        gen.writeStartObject();
        // With every value accepted, the output holds nine keys: these four, realm, and the four
        // camel-case copies below.
        final String accountServiceUrl = value.getAccountServiceUrl();
        if (serializationInclude.shouldSerialize(accountServiceUrl)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.account_service);
            gen.writeString(accountServiceUrl);
        }
        final int notBefore = value.getNotBefore();
        // notBefore is a primitive int, boxed for the check and never null, so only the decoded
        // rule decides whether it is written.
        if (serializationInclude.shouldSerialize(notBefore)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.tokens_not_before);
            gen.writeNumber(notBefore);
        }
        final String publicKeyPem = value.getPublicKeyPem();
        if (serializationInclude.shouldSerialize(publicKeyPem)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.public_key);
            gen.writeString(publicKeyPem);
        }
        final String realm = value.getRealm();
        if (serializationInclude.shouldSerialize(realm)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.realm);
            gen.writeString(realm);
        }
        final String tokenServiceUrl = value.getTokenServiceUrl();
        if (serializationInclude.shouldSerialize(tokenServiceUrl)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.token_service);
            gen.writeString(tokenServiceUrl);
        }
        // The getters are called again for the second group, so both keys of a pair carry the same
        // value as long as the getter returns the same thing on each call.
        final String accountServiceUrlCamel = value.getAccountServiceUrl();
        if (serializationInclude.shouldSerialize(accountServiceUrlCamel)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.accountServiceUrl);
            gen.writeString(accountServiceUrlCamel);
        }
        final int notBeforeCamel = value.getNotBefore();
        if (serializationInclude.shouldSerialize(notBeforeCamel)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.notBefore);
            gen.writeNumber(notBeforeCamel);
        }
        final String publicKeyPemCamel = value.getPublicKeyPem();
        if (serializationInclude.shouldSerialize(publicKeyPemCamel)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.publicKeyPem);
            gen.writeString(publicKeyPemCamel);
        }
        final String tokenServiceUrlCamel = value.getTokenServiceUrl();
        if (serializationInclude.shouldSerialize(tokenServiceUrlCamel)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.tokenServiceUrl);
            gen.writeString(tokenServiceUrlCamel);
        }
        // Both groups sit inside this single object, with no nesting to separate the two naming
        // styles.
        gen.writeEndObject();
    }
}
