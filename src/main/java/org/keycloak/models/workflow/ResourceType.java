package org.keycloak.models.workflow;

/**
 * The kind of object a workflow runs on.
 */
public enum ResourceType {
    USERS
}
