package org.keycloak.representations.idm.authorization;

public class Permission {
}
