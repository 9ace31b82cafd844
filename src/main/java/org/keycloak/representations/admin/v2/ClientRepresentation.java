package org.keycloak.representations.admin.v2;

public class ClientRepresentation {
}
