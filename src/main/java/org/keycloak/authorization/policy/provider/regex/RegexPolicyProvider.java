/*
 * Reads targetClaim and pattern from the policy config, looks that name up among the token claims
 * or, when targetContextAttributes is "true", among the context attributes, and grants when the
 * value's text fully matches the pattern.
 */
package org.keycloak.authorization.policy.provider.regex;

import java.util.Collection;
import java.util.regex.Pattern;

import org.keycloak.authorization.policy.evaluation.Evaluation;
import org.keycloak.authorization.policy.provider.PolicyProvider;

/**
 * Grants when the value of the target claim of the token (or the context attribute, with targetContextAttributes)
 * matches the pattern of the policy.
 */
public class RegexPolicyProvider implements PolicyProvider {

    @Override
    public void evaluate(Evaluation evaluation) {
        String claim = evaluation.getPolicy().getConfig().get("targetClaim");
        String pattern = evaluation.getPolicy().getConfig().get("pattern");
        // Without either entry the policy grants nothing rather than failing.
        if (claim == null || pattern == null) {
            return;
        }
        // Boolean.parseBoolean is false for null or anything but "true" (any case), so token
        // claims are the default source.
        Object value = Boolean.parseBoolean(evaluation.getPolicy().getConfig().get("targetContextAttributes"))
                ? evaluation.getContext().getAttributes().get(claim)
                : evaluation.getContext().getClaims().get(claim);
        // A multivalued claim is tested by its first element only, and an empty collection counts
        // as absent; e.g. ["admin","user"] is tested as "admin".
        if (value instanceof Collection) {
            value = ((Collection<?>) value).isEmpty() ? null : ((Collection<?>) value).iterator().next();
        }
        // matches() needs the whole text to match, so pattern "ad" does not match "admin". The
        // pattern is compiled on each evaluation, and an invalid one throws
        // PatternSyntaxException.
        if (value != null && Pattern.compile(pattern).matcher(String.valueOf(value)).matches()) {
            evaluation.grant();
        }
    }

    @Override
    public void close() {
    }
}
