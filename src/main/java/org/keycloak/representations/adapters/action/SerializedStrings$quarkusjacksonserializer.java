/*
 * Holds the JSON field names used by this package's serializer as shared, precomputed
 * SerializedString constants.
 */
package org.keycloak.representations.adapters.action;

import com.fasterxml.jackson.core.io.SerializedString;

public class SerializedStrings$quarkusjacksonserializer {

    final static SerializedString failedRequests = new SerializedString("failedRequests");
    final static SerializedString successRequests = new SerializedString("successRequests");

}
