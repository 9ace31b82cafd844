package org.keycloak.models.jpa;

import jakarta.persistence.TypedQuery;

public final class PaginationUtils {

    private PaginationUtils() {
    }

    /**
     * Applies the first result and the maximum number of results, each when given and not negative.
     */
    public static <T> TypedQuery<T> paginateQuery(TypedQuery<T> query, Integer first, Integer max) {
        if (first != null && first >= 0) {
            query.setFirstResult(first);
        }
        if (max != null && max >= 0) {
            query.setMaxResults(max);
        }
        return query;
    }
}
