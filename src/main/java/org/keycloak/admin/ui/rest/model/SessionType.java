/*
 * Names the session kinds to choose from: all of them, regular only, or offline only.
 */
package org.keycloak.admin.ui.rest.model;

public enum SessionType {
    ALL,
    REGULAR,
    OFFLINE
}
