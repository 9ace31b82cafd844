package org.keycloak.models;

import org.keycloak.component.ComponentModel;

/**
 * A realm as the providers see it, whatever stores it.
 */
public interface RealmModel {

    String getId();

    String getName();

    ComponentModel getComponent(String id);
}
