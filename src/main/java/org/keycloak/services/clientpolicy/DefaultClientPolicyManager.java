/*
 * Stores a realm's client profiles and policies as JSON realm attributes and runs them at each
 * client policy event. triggerOnEvent reads both sets through the getters, keeps the enabled
 * policies whose conditions vote to apply, then runs every executor of every profile those
 * policies name, in list order, so the first exception from a condition or executor ends the whole
 * event. The update methods check names and provider ids before overwriting an attribute.
 * updateClientPolicies checks profile names against the stored profiles, so profiles must be saved
 * before the policies that name them. read and write wrap Jackson, and list turns null lists into
 * empty ones throughout.
 */
package org.keycloak.services.clientpolicy;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.keycloak.common.Profile;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.ClientPoliciesRepresentation;
import org.keycloak.representations.idm.ClientPolicyConditionRepresentation;
import org.keycloak.representations.idm.ClientPolicyExecutorRepresentation;
import org.keycloak.representations.idm.ClientPolicyRepresentation;
import org.keycloak.representations.idm.ClientProfileRepresentation;
import org.keycloak.representations.idm.ClientProfilesRepresentation;
import org.keycloak.services.clientpolicy.condition.ClientPolicyConditionProvider;
import org.keycloak.services.clientpolicy.executor.ClientPolicyExecutorProvider;

/**
 * Keeps the realm's client profiles and policies as JSON in the realm attributes {@code client-policies.profiles} and
 * {@code client-policies.policies}; this build has no global profiles or policies.
 */
public class DefaultClientPolicyManager implements ClientPolicyManager {

    public static final String PROFILES_ATTRIBUTE = "client-policies.profiles";
    public static final String POLICIES_ATTRIBUTE = "client-policies.policies";

    /**
     * One mapper shared by all instances; it is never reconfigured after creation, so sharing it
     * across threads is fine with Jackson.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Session of the current request: supplies the realm from its context, creates condition and
     * executor providers, and reaches the factories used for validation.
     */
    private final KeycloakSession session;

    public DefaultClientPolicyManager(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public void triggerOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        RealmModel realm = session.getContext().getRealm();
        // With the feature off or no realm in the session context, no condition or executor is
        // even created.
        if (!Profile.isFeatureEnabled(Profile.Feature.CLIENT_POLICIES) || realm == null) {
            return;
        }
        // Profiles are read once per event; each applying policy looks its profile names up in
        // this list.
        List<ClientProfileRepresentation> profiles = list(getClientProfiles(realm, true).getProfiles());
        for (ClientPolicyRepresentation policy : list(getClientPolicies(realm, true).getPolicies())) {
            // Only an explicit false disables a policy; a null flag counts as enabled, matching
            // updateClientPolicies, which stores null as true.
            if (Boolean.FALSE.equals(policy.isEnabled()) || !applies(policy, context)) {
                continue;
            }
            for (String profileName : list(policy.getProfiles())) {
                // The first profile with the name wins; the update methods keep names unique. A
                // name with no stored profile is skipped rather than refused.
                ClientProfileRepresentation profile = profiles.stream().filter(p -> profileName.equals(p.getName())).findFirst().orElse(null);
                if (profile == null) {
                    continue;
                }
                for (ClientPolicyExecutorRepresentation executorRep : list(profile.getExecutors())) {
                    // An executor id with no provider yields null and is skipped. Configuration is
                    // set right before each execution, so the executor acts on this entry's
                    // settings.
                    ClientPolicyExecutorProvider executor = session.getProvider(ClientPolicyExecutorProvider.class,
                            executorRep.getExecutorProviderId());
                    if (executor != null) {
                        executor.setupConfiguration(executorRep.getConfiguration());
                        // A ClientPolicyException thrown here leaves all three loops, so later
                        // executors and policies do not run for this event.
                        executor.executeOnEvent(context);
                    }
                }
            }
        }
    }

    /**
     * A policy applies when one of its conditions votes yes and none votes no.
     */
    private boolean applies(ClientPolicyRepresentation policy, ClientPolicyContext context) throws ClientPolicyException {
        // Set once any condition votes YES; ABSTAIN leaves it unchanged. So a policy with no
        // conditions, or only abstaining ones, does not apply. Example: ABSTAIN then YES gives
        // true; YES then NO gives false at the NO.
        boolean yes = false;
        for (ClientPolicyConditionRepresentation conditionRep : list(policy.getConditions())) {
            ClientPolicyConditionProvider condition = session.getProvider(ClientPolicyConditionProvider.class,
                    conditionRep.getConditionProviderId());
            // A condition id that no longer resolves makes the policy not apply instead of failing
            // the event.
            if (condition == null) {
                return false;
            }
            // Configuration must be in place before voting, since the vote and its negation both
            // read it.
            condition.setupConfiguration(conditionRep.getConfiguration());
            ClientPolicyVote vote = condition.applyPolicy(context);
            // One NO settles it; later conditions are not asked.
            if (vote == ClientPolicyVote.NO) {
                return false;
            }
            yes |= vote == ClientPolicyVote.YES;
        }
        return yes;
    }

    @Override
    public ClientProfilesRepresentation getClientProfiles(RealmModel realm, boolean includeGlobalProfiles) {
        // A missing attribute reads as a new empty object, and a null list becomes an empty one,
        // so callers can iterate without null checks.
        ClientProfilesRepresentation profiles = read(realm.getAttribute(PROFILES_ATTRIBUTE), ClientProfilesRepresentation.class);
        if (profiles.getProfiles() == null) {
            profiles.setProfiles(new ArrayList<>());
        }
        // Global profiles are an empty list when asked for and null otherwise; nothing of them is
        // stored.
        profiles.setGlobalProfiles(includeGlobalProfiles ? new ArrayList<>() : null);
        return profiles;
    }

    @Override
    public void updateClientProfiles(RealmModel realm, ClientProfilesRepresentation profiles) throws ClientPolicyException {
        // add returns false for a name already seen. Example: profiles a, b, a fail at the third
        // with "Invalid or duplicated profile name: a".
        Set<String> names = new HashSet<>();
        for (ClientProfileRepresentation profile : list(profiles == null ? null : profiles.getProfiles())) {
            if (profile.getName() == null || !names.add(profile.getName())) {
                throw new ClientPolicyException("update profiles failed", "Invalid or duplicated profile name: " + profile.getName());
            }
            for (ClientPolicyExecutorRepresentation executor : list(profile.getExecutors())) {
                // Executor ids are checked against registered factories without creating a
                // provider; a null id fails too.
                if (executor.getExecutorProviderId() == null
                        || session.getKeycloakSessionFactory().getProviderFactory(ClientPolicyExecutorProvider.class, executor.getExecutorProviderId()) == null) {
                    throw new ClientPolicyException("update profiles failed", "Unknown executor: " + executor.getExecutorProviderId());
                }
            }
        }
        // Validation finishes before this write, so a refusal leaves the attribute unchanged. Only
        // the profile list goes into a fresh object, so global profiles from the caller are not
        // stored; a null argument stores an empty list.
        ClientProfilesRepresentation stored = new ClientProfilesRepresentation();
        stored.setProfiles(list(profiles == null ? null : profiles.getProfiles()));
        realm.setAttribute(PROFILES_ATTRIBUTE, write(stored));
    }

    @Override
    public ClientPoliciesRepresentation getClientPolicies(RealmModel realm, boolean includeGlobalPolicies) {
        ClientPoliciesRepresentation policies = read(realm.getAttribute(POLICIES_ATTRIBUTE), ClientPoliciesRepresentation.class);
        if (policies.getPolicies() == null) {
            policies.setPolicies(new ArrayList<>());
        }
        policies.setGlobalPolicies(includeGlobalPolicies ? new ArrayList<>() : null);
        return policies;
    }

    @Override
    public void updateClientPolicies(RealmModel realm, ClientPoliciesRepresentation policies) throws ClientPolicyException {
        // Names come from the stored profiles, so a policy can only name profiles saved earlier,
        // not ones sent alongside it.
        Set<String> profiles = new HashSet<>();
        list(getClientProfiles(realm, true).getProfiles()).forEach(p -> profiles.add(p.getName()));
        Set<String> names = new HashSet<>();
        for (ClientPolicyRepresentation policy : list(policies == null ? null : policies.getPolicies())) {
            // Same duplicate check as for profiles; a null name fails as well.
            if (policy.getName() == null || !names.add(policy.getName())) {
                throw new ClientPolicyException("update policies failed", "Invalid or duplicated policy name: " + policy.getName());
            }
            for (ClientPolicyConditionRepresentation condition : list(policy.getConditions())) {
                if (condition.getConditionProviderId() == null
                        || session.getKeycloakSessionFactory().getProviderFactory(ClientPolicyConditionProvider.class, condition.getConditionProviderId()) == null) {
                    throw new ClientPolicyException("update policies failed", "Unknown condition: " + condition.getConditionProviderId());
                }
            }
            for (String profile : list(policy.getProfiles())) {
                if (!profiles.contains(profile)) {
                    throw new ClientPolicyException("update policies failed", "Unknown profile: " + profile);
                }
            }
            // A missing flag is stored as true, changing the caller's objects before the write.
            if (policy.isEnabled() == null) {
                policy.setEnabled(true);
            }
        }
        // As with profiles, only the policy list is written, and a null argument stores an empty
        // list.
        ClientPoliciesRepresentation stored = new ClientPoliciesRepresentation();
        stored.setPolicies(list(policies == null ? null : policies.getPolicies()));
        realm.setAttribute(POLICIES_ATTRIBUTE, write(stored));
    }

    /**
     * A non-null list is returned as given; the List.of() returned for null is immutable, so
     * callers must not add to it.
     */
    private static <T> List<T> list(List<T> list) {
        return list == null ? List.of() : list;
    }

    /**
     * A null attribute yields an instance from the no-argument constructor. Malformed JSON
     * surfaces as UncheckedIOException, a missing or failing constructor as IllegalStateException.
     */
    private static <T> T read(String json, Class<T> type) {
        try {
            return json == null ? type.getDeclaredConstructor().newInstance() : JSON.readValue(json, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Serialization failures are rethrown unchecked so the update methods need not declare
     * IOException.
     */
    private static String write(Object value) {
        try {
            return JSON.writeValueAsString(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
    }
}
