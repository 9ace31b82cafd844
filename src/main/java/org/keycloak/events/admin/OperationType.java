/*
 * Kinds of admin operation, stored by name in the OPERATION_TYPE column.
 */
package org.keycloak.events.admin;

public enum OperationType {

    CREATE,
    UPDATE,
    DELETE,
    ACTION
}
