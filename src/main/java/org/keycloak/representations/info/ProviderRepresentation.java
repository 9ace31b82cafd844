/*
 * Holds one provider's integer order, which defaults to 0, and a string-to-string map of details;
 * the map is kept and returned as the same reference the setter received.
 */
package org.keycloak.representations.info;

import java.util.Map;

public class ProviderRepresentation {

    private int order;
    private Map<String, String> operationalInfo;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Map<String, String> getOperationalInfo() {
        return operationalInfo;
    }

    public void setOperationalInfo(Map<String, String> operationalInfo) {
        this.operationalInfo = operationalInfo;
    }
}
