/*
 * Describes a client scope: a named, realm-bound set of protocol mappers and scope mappings with a
 * protocol. It carries free-form string attributes, and the four constants below are string names
 * that sit next to these attribute methods.
 */
package org.keycloak.models;

import java.util.Map;

/**
 * A named set of protocol mappers and role scope mappings that clients share.
 */
public interface ClientScopeModel extends ProtocolMapperContainerModel, ScopeContainerModel {

    String DISPLAY_ON_CONSENT_SCREEN = "display.on.consent.screen";
    String CONSENT_SCREEN_TEXT = "consent.screen.text";
    String INCLUDE_IN_TOKEN_SCOPE = "include.in.token.scope";
    String GUI_ORDER = "gui.order";

    String getId();

    String getName();

    void setName(String name);

    RealmModel getRealm();

    String getDescription();

    void setDescription(String description);

    String getProtocol();

    void setProtocol(String protocol);

    void setAttribute(String name, String value);

    void removeAttribute(String name);

    String getAttribute(String name);

    Map<String, String> getAttributes();
}
