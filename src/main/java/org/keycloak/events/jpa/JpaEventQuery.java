/*
 * Follows the same pattern as JpaAdminEventQuery, for user events. Filter calls append predicates
 * on EventEntity that are joined by AND, and paging and ordering wait in fields. getResultStream
 * applies them and converts each row with JpaEventStoreProvider.convertEvent.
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

import org.keycloak.events.Event;
import org.keycloak.events.EventQuery;
import org.keycloak.events.EventType;

public class JpaEventQuery implements EventQuery {

    private final EntityManager em;
    private final CriteriaBuilder cb;
    private final CriteriaQuery<EventEntity> cq;
    private final Root<EventEntity> root;
    /**
     * Joined by AND, so two user calls with different ids match nothing.
     */
    private final List<Predicate> predicates = new ArrayList<>();
    /**
     * Null until it is set; this field and maxResults are ignored later when negative.
     */
    private Integer firstResult;
    private Integer maxResults;
    private boolean orderByDescTime = true;

    public JpaEventQuery(EntityManager em) {
        this.em = em;
        cb = em.getCriteriaBuilder();
        cq = cb.createQuery(EventEntity.class);
        root = cq.from(EventEntity.class);
    }

    @Override
    public EventQuery type(EventType... types) {
        if (types != null && types.length > 0) {
            // A null or empty array adds no filter. The names match the TYPE column as onEvent
            // writes it.
            predicates.add(root.get("type").in(Arrays.stream(types).map(EventType::name).toList()));
        }
        return this;
    }

    @Override
    public EventQuery realm(String realmId) {
        // Exact match; this class has no wildcard handling like the admin resource path filter.
        predicates.add(cb.equal(root.get("realmId"), realmId));
        return this;
    }

    @Override
    public EventQuery client(String clientId) {
        predicates.add(cb.equal(root.get("clientId"), clientId));
        return this;
    }

    @Override
    public EventQuery user(String userId) {
        predicates.add(cb.equal(root.get("userId"), userId));
        return this;
    }

    @Override
    public EventQuery fromDate(long fromDate) {
        // Both time bounds are inclusive, so fromDate(t).toDate(t) keeps only the events at
        // exactly t.
        predicates.add(cb.greaterThanOrEqualTo(root.get("time"), fromDate));
        return this;
    }

    @Override
    public EventQuery toDate(long toDate) {
        predicates.add(cb.lessThanOrEqualTo(root.get("time"), toDate));
        return this;
    }

    @Override
    public EventQuery ipAddress(String ipAddress) {
        predicates.add(cb.equal(root.get("ipAddress"), ipAddress));
        return this;
    }

    @Override
    public EventQuery firstResult(int firstResult) {
        this.firstResult = firstResult;
        return this;
    }

    @Override
    public EventQuery maxResults(int maxResults) {
        this.maxResults = maxResults;
        return this;
    }

    @Override
    public EventQuery orderByDescTime() {
        orderByDescTime = true;
        return this;
    }

    @Override
    public EventQuery orderByAscTime() {
        orderByDescTime = false;
        return this;
    }

    @Override
    public Stream<Event> getResultStream() {
        // Applied here rather than in each filter call so that the predicate list can grow until
        // the query runs.
        cq.where(predicates.toArray(new Predicate[0]));
        // Sorts on time only, with no tie-breaker for events that have equal times.
        cq.orderBy(orderByDescTime ? cb.desc(root.get("time")) : cb.asc(root.get("time")));
        TypedQuery<EventEntity> query = em.createQuery(cq);
        // A negative offset or limit leaves the JPA default in place.
        if (firstResult != null && firstResult >= 0) {
            query.setFirstResult(firstResult);
        }
        if (maxResults != null && maxResults >= 0) {
            query.setMaxResults(maxResults);
        }
        return query.getResultStream().map(JpaEventStoreProvider::convertEvent);
    }
}
