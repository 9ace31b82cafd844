/*
 * Holds the JSON property names used by the serializers in this package as shared Jackson
 * SerializedString constants, so each key's quoted and escaped form is computed once and reused on
 * every write instead of being encoded per call. The fields are package-private and static, so
 * every serializer here reads the same instances, and annotations, name and scopes are each shared
 * by more than one type.
 */
package org.keycloak.representations.userprofile.config;

import com.fasterxml.jackson.core.io.SerializedString;

public class SerializedStrings$quarkusjacksonserializer {

    /**
     * Each string must match exactly the key its serializers emit, since changing one value
     * changes the JSON output of every type that uses it.
     */
    final static SerializedString displayDescription = new SerializedString("displayDescription");
    final static SerializedString edit = new SerializedString("edit");
    final static SerializedString defaultValue = new SerializedString("defaultValue");
    final static SerializedString displayName = new SerializedString("displayName");
    final static SerializedString multivalued = new SerializedString("multivalued");
    final static SerializedString roles = new SerializedString("roles");
    final static SerializedString groups = new SerializedString("groups");
    final static SerializedString annotations = new SerializedString("annotations");
    final static SerializedString displayHeader = new SerializedString("displayHeader");
    final static SerializedString required = new SerializedString("required");
    final static SerializedString unmanagedAttributePolicy = new SerializedString("unmanagedAttributePolicy");
    final static SerializedString view = new SerializedString("view");
    final static SerializedString permissions = new SerializedString("permissions");
    final static SerializedString name = new SerializedString("name");
    final static SerializedString attributes = new SerializedString("attributes");
    final static SerializedString selector = new SerializedString("selector");
    final static SerializedString validations = new SerializedString("validations");
    final static SerializedString scopes = new SerializedString("scopes");
    final static SerializedString group = new SerializedString("group");

}
