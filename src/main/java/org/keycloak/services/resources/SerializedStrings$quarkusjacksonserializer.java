/*
 * Holds the pre-encoded "realm" JSON field name, shared with serializers in this package.
 */
package org.keycloak.services.resources;

import com.fasterxml.jackson.core.io.SerializedString;

public class SerializedStrings$quarkusjacksonserializer
{
   static final SerializedString realm = new SerializedString("realm");
}
