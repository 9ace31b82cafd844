package org.keycloak.services.clientpolicy;

/**
 * What a condition says of a request: the policy applies (YES), does not (NO), or the condition has no say (ABSTAIN).
 */
public enum ClientPolicyVote {
    YES,
    NO,
    ABSTAIN
}
