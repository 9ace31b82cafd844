/*
 * Builds a JPA criteria query over AdminEventEntity one condition at a time. Each filter method
 * appends a predicate and returns this, while paging and ordering wait in fields. getResultStream
 * then combines all of it, runs the query and converts each row with
 * JpaEventStoreProvider.convertAdminEvent. The predicates are joined by AND, so repeating a filter
 * narrows the results further instead of replacing the earlier condition.
 */
package org.keycloak.events.jpa;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;
import jakarta.persistence.TypedQuery;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

import org.keycloak.events.admin.AdminEvent;
import org.keycloak.events.admin.AdminEventQuery;
import org.keycloak.events.admin.OperationType;
import org.keycloak.events.admin.ResourceType;

public class JpaAdminEventQuery implements AdminEventQuery {

    private final EntityManager em;
    private final CriteriaBuilder cb;
    private final CriteriaQuery<AdminEventEntity> cq;
    private final Root<AdminEventEntity> root;
    /**
     * Collected in call order and applied only in getResultStream. Two realm calls with different
     * ids therefore match nothing.
     */
    private final List<Predicate> predicates = new ArrayList<>();
    /**
     * Null means not set, and the query then keeps the JPA default; this field and maxResults
     * behave the same way.
     */
    private Integer firstResult;
    private Integer maxResults;
    /**
     * Whichever of orderByDescTime or orderByAscTime is called last decides the order.
     */
    private boolean orderByDescTime = true;

    /**
     * The builder and the root come from the given entity manager, so the query has to run while
     * that manager is open.
     */
    public JpaAdminEventQuery(EntityManager em) {
        this.em = em;
        cb = em.getCriteriaBuilder();
        cq = cb.createQuery(AdminEventEntity.class);
        root = cq.from(AdminEventEntity.class);
    }

    @Override
    public AdminEventQuery realm(String realmId) {
        predicates.add(cb.equal(root.get("realmId"), realmId));
        return this;
    }

    @Override
    public AdminEventQuery authRealm(String realmId) {
        predicates.add(cb.equal(root.get("authRealmId"), realmId));
        return this;
    }

    @Override
    public AdminEventQuery authClient(String clientId) {
        predicates.add(cb.equal(root.get("authClientId"), clientId));
        return this;
    }

    @Override
    public AdminEventQuery authUser(String userId) {
        predicates.add(cb.equal(root.get("authUserId"), userId));
        return this;
    }

    @Override
    public AdminEventQuery authIpAddress(String ipAddress) {
        predicates.add(cb.equal(root.get("authIpAddress"), ipAddress));
        return this;
    }

    @Override
    public AdminEventQuery operation(OperationType... operations) {
        // A null or empty array adds no condition and leaves all operation types. The names match
        // the way onEvent stores them.
        if (operations != null && operations.length > 0) {
            predicates.add(root.get("operationType").in(Arrays.stream(operations).map(OperationType::name).toList()));
        }
        return this;
    }

    @Override
    public AdminEventQuery resourceType(ResourceType... resourceTypes) {
        if (resourceTypes != null && resourceTypes.length > 0) {
            // A null or empty array adds no condition. The string column also holds custom names,
            // which this enum-based filter cannot request.
            predicates.add(root.get("resourceType").in(Arrays.stream(resourceTypes).map(ResourceType::name).toList()));
        }
        return this;
    }

    @Override
    public AdminEventQuery resourcePath(String resourcePath) {
        String pattern = resourcePath.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_").replace('*', '%');
        // The backslash is declared as the escape character, matching the escaping above.
        predicates.add(cb.like(root.get("resourcePath"), pattern, '\\'));
        return this;
    }

    @Override
    public AdminEventQuery fromTime(long fromTime) {
        // This bound and the toTime bound are both inclusive on the stored millisecond time.
        predicates.add(cb.greaterThanOrEqualTo(root.get("time"), fromTime));
        return this;
    }

    @Override
    public AdminEventQuery toTime(long toTime) {
        predicates.add(cb.lessThanOrEqualTo(root.get("time"), toTime));
        return this;
    }

    @Override
    public AdminEventQuery firstResult(int firstResult) {
        this.firstResult = firstResult;
        return this;
    }

    @Override
    public AdminEventQuery maxResults(int maxResults) {
        this.maxResults = maxResults;
        return this;
    }

    @Override
    public AdminEventQuery orderByDescTime() {
        orderByDescTime = true;
        return this;
    }

    @Override
    public AdminEventQuery orderByAscTime() {
        orderByDescTime = false;
        return this;
    }

    @Override
    public Stream<AdminEvent> getResultStream() {
        // where replaces any earlier condition with the full current list, so calling this method
        // again after more filters applies all of them.
        cq.where(predicates.toArray(new Predicate[0]));
        cq.orderBy(orderByDescTime ? cb.desc(root.get("time")) : cb.asc(root.get("time")));
        TypedQuery<AdminEventEntity> query = em.createQuery(cq);
        // A negative offset or limit is ignored rather than passed to JPA.
        if (firstResult != null && firstResult >= 0) {
            query.setFirstResult(firstResult);
        }
        if (maxResults != null && maxResults >= 0) {
            query.setMaxResults(maxResults);
        }
        // Rows are converted lazily as the caller consumes the stream.
        return query.getResultStream().map(JpaEventStoreProvider::convertAdminEvent);
    }
}
