/*
 * Collects the URLs of requests that succeeded and of those that failed, keeping each list null
 * until its first URL is added.
 */
package org.keycloak.representations.adapters.action;

import java.util.ArrayList;
import java.util.List;

public class GlobalRequestResult {

    private List<String> successRequests;
    private List<String> failedRequests;

    public List<String> getSuccessRequests() {
        return successRequests;
    }

    public void setSuccessRequests(List<String> successRequests) {
        this.successRequests = successRequests;
    }

    public List<String> getFailedRequests() {
        return failedRequests;
    }

    public void setFailedRequests(List<String> failedRequests) {
        this.failedRequests = failedRequests;
    }

    /**
     * Appends without any duplicate check. After setSuccessRequests, the URL goes into the list
     * given there, so that list must support add.
     */
    public void addSuccessRequest(String url) {
        if (successRequests == null) {
            successRequests = new ArrayList<>();
        }
        successRequests.add(url);
    }

    /**
     * Uses the same lazy creation as addSuccessRequest, applied to the failed list.
     */
    public void addFailedRequest(String url) {
        if (failedRequests == null) {
            failedRequests = new ArrayList<>();
        }
        failedRequests.add(url);
    }
}
