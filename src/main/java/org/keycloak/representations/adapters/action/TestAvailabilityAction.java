package org.keycloak.representations.adapters.action;

/**
 * Asks a node of the application whether it is available.
 */
public class TestAvailabilityAction extends AdminAction {

    public static final String TEST_AVAILABLE = "TEST_AVAILABLE";

    public TestAvailabilityAction(String id, int expiration, String resource) {
        super(id, expiration, resource, TEST_AVAILABLE);
    }
}
