package org.keycloak.models;

/**
 * A Client as the providers see it, whatever stores it.
 */
public interface ClientModel {

    String getId();
}
