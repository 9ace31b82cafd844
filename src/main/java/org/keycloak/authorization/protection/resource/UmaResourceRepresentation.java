package org.keycloak.authorization.protection.resource;

public class UmaResourceRepresentation {
}
