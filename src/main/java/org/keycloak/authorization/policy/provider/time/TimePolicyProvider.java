/*
 * Grants the evaluation when the current time lies inside the window the policy config describes.
 * The absolute bounds nbf and noa are checked first; then day of month, month, year, hour and
 * minute are each compared with an optional value or range through outside. Any failed check
 * returns without granting, and a policy with none of these entries always grants.
 */
package org.keycloak.authorization.policy.provider.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.keycloak.authorization.policy.evaluation.Evaluation;
import org.keycloak.authorization.policy.provider.PolicyProvider;

/**
 * Grants within the time of the policy: not before nbf, not after noa (yyyy-MM-dd HH:mm:ss), and within the day of
 * month, month, year, hour and minute (each a value or a range with its ...End entry).
 */
public class TimePolicyProvider implements PolicyProvider {

    /**
     * Format of nbf and noa; parsing uses the JVM's default time zone.
     */
    static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void evaluate(Evaluation evaluation) {
        Map<String, String> config = evaluation.getPolicy().getConfig();
        // One instant is read and used for both the absolute and the calendar checks, so they
        // cannot disagree across a boundary.
        Date now = new Date();
        try {
            // SimpleDateFormat is not thread-safe, so each evaluation makes its own.
            SimpleDateFormat format = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
            if (config.get("nbf") != null && now.before(format.parse(config.get("nbf")))
                    || config.get("noa") != null && now.after(format.parse(config.get("noa")))) {
                return;
            }
        } catch (ParseException e) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Calendar.MONTH counts from 0, hence the +1 so configured months run 1 to 12; HOUR_OF_DAY
        // runs 0 to 23.
        if (outside(config, "dayMonth", calendar.get(Calendar.DAY_OF_MONTH))
                || outside(config, "month", calendar.get(Calendar.MONTH) + 1)
                || outside(config, "year", calendar.get(Calendar.YEAR))
                || outside(config, "hour", calendar.get(Calendar.HOUR_OF_DAY))
                || outside(config, "minute", calendar.get(Calendar.MINUTE))) {
            return;
        }
        evaluation.grant();
    }

    /**
     * True when current falls outside the configured value or inclusive range; a missing or blank
     * start means no constraint. e.g. hour=9, hourEnd=17: 17 is inside, 18 outside; hour=9 alone
     * matches only 9. A non-numeric entry throws NumberFormatException.
     */
    private static boolean outside(Map<String, String> config, String name, int current) {
        String start = config.get(name);
        if (start == null || start.isBlank()) {
            return false;
        }
        String end = config.get(name + "End");
        // A blank end counts as absent, so the start is then compared exactly.
        if (end != null && !end.isBlank()) {
            return current < Integer.parseInt(start) || current > Integer.parseInt(end);
        }
        return current != Integer.parseInt(start);
    }

    @Override
    public void close() {
    }
}
