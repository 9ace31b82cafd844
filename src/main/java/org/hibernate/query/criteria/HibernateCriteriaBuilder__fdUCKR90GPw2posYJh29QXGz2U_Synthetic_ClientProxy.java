/*
 * Implements HibernateCriteriaBuilder as a forwarding proxy: every builder method resolves the
 * bean's current instance through ClientProxies.getApplicationScopedDelegate and calls the method
 * with the same signature on it. The constructor resolves the bean and the first context of its
 * scope once. delegate() is then consulted at the start of each call, so the proxy itself holds no
 * builder state. Expressions, predicates and queries returned by one call are the delegate's own
 * objects and can be passed back into later calls, which again reach the resolved instance. The
 * proxy adds no checks, defaults or conversions anywhere.
 */
package org.hibernate.query.criteria;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.persistence.Tuple;
import jakarta.persistence.criteria.CollectionJoin;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.CriteriaSelect;
import jakarta.persistence.criteria.Expression;
import jakarta.persistence.criteria.Join;
import jakarta.persistence.criteria.ListJoin;
import jakarta.persistence.criteria.MapJoin;
import jakarta.persistence.criteria.Nulls;
import jakarta.persistence.criteria.Order;
import jakarta.persistence.criteria.Path;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;
import jakarta.persistence.criteria.Selection;
import jakarta.persistence.criteria.SetJoin;
import jakarta.persistence.criteria.Subquery;
import jakarta.persistence.criteria.TemporalField;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalAmount;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.query.NullPrecedence;
import org.hibernate.query.SortDirection;
import org.hibernate.query.common.TemporalUnit;

public class HibernateCriteriaBuilder__fdUCKR90GPw2posYJh29QXGz2U_Synthetic_ClientProxy implements ClientProxy, HibernateCriteriaBuilder {
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * The lookups run once and are kept in final fields. An unknown identifier gives a null bean
     * and a NullPointerException at getScope, and a scope with no registered context gives an
     * IndexOutOfBoundsException at get(0).
     */
    public HibernateCriteriaBuilder__fdUCKR90GPw2posYJh29QXGz2U_Synthetic_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * Every method below begins with this call, so each builder call costs one context lookup. As
     * long as the context keeps the same instance, successive calls reach the same builder.
     */
    private HibernateCriteriaBuilder delegate() {
        return (HibernateCriteriaBuilder) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    /**
     * Returns the builder behind the proxy, for callers that must reach the underlying object
     * instead of this forwarding class.
     */
    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    /**
     * Answered from the field captured at construction, without any context lookup.
     */
    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * Like every builder method below, this passes its arguments untouched to the delegate method
     * with the same signature and returns that result as is. Null or mismatched expressions
     * succeed or fail exactly as the delegate decides.
     */
    @Override
    public <N extends Number> JpaExpression<N> abs(Expression<N> arg0) {
        return delegate().abs(arg0);
    }

    /**
     * The trigonometric functions accept any Number expression and are typed to return Double. For
     * example, an Expression<Integer> argument gives a JpaExpression<Double>.
     */
    @Override
    public JpaExpression<Double> acos(Expression<? extends Number> arg0) {
        return delegate().acos(arg0);
    }

    /**
     * The three overloads combine a Temporal expression with a fixed Duration, two expressions, or
     * a fixed Temporal with a Duration expression. None takes two plain values, so at least one
     * side is always an expression.
     */
    @Override
    public <T extends Temporal> JpaExpression<T> addDuration(Expression<T> arg0, Duration arg1) {
        return delegate().addDuration(arg0, arg1);
    }

    @Override
    public <T extends Temporal> JpaExpression<T> addDuration(Expression<T> arg0, Expression<Duration> arg1) {
        return delegate().addDuration(arg0, arg1);
    }

    @Override
    public <T extends Temporal> JpaExpression<T> addDuration(T arg0, Expression<Duration> arg1) {
        return delegate().addDuration(arg0, arg1);
    }

    /**
     * all, any and some each take one Subquery and return an expression typed with the subquery's
     * element type Y.
     */
    @Override
    public <Y> JpaExpression<Y> all(Subquery<Y> arg0) {
        return delegate().all(arg0);
    }

    /**
     * The three and forms take a varargs array, exactly two Boolean expressions, or a List. The
     * array or list is handed over as the same object, not copied here.
     */
    @Override
    public JpaPredicate and(Predicate... arg0) {
        return delegate().and(arg0);
    }

    @Override
    public JpaPredicate and(Expression<Boolean> arg0, Expression<Boolean> arg1) {
        return delegate().and(arg0, arg1);
    }

    @Override
    public JpaPredicate and(List<Predicate> arg0) {
        return delegate().and(arg0);
    }

    @Override
    public <Y> JpaExpression<Y> any(Subquery<Y> arg0) {
        return delegate().any(arg0);
    }

    /**
     * Without a result class the compound selection is typed Object[]. With a Class<Y> it is typed
     * Y. The selections come as varargs or as a List.
     */
    @Override
    public JpaCompoundSelection<Object[]> array(Selection<?>... arg0) {
        return delegate().array(arg0);
    }

    @Override
    public <Y> JpaCompoundSelection<Y> array(Class<Y> arg0, Selection<?>... arg1) {
        return delegate().array(arg0, arg1);
    }

    @Override
    public <Y> JpaCompoundSelection<Y> array(Class<Y> arg0, List<? extends Selection<?>> arg1) {
        return delegate().array(arg0, arg1);
    }

    @Override
    public JpaCompoundSelection<Object[]> array(List<Selection<?>> arg0) {
        return delegate().array(arg0);
    }

    /**
     * The four arrayAgg overloads begin with the order and end with the aggregated expression,
     * with an optional predicate and window in between. Java picks among them at the call site by
     * which of these are supplied.
     */
    @Override
    public <T> JpaExpression<T[]> arrayAgg(JpaOrder arg0, Expression<? extends T> arg1) {
        return delegate().arrayAgg(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<T[]> arrayAgg(JpaOrder arg0, JpaPredicate arg1, Expression<? extends T> arg2) {
        return delegate().arrayAgg(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaExpression<T[]> arrayAgg(JpaOrder arg0, JpaPredicate arg1, JpaWindow arg2, Expression<? extends T> arg3) {
        return delegate().arrayAgg(arg0, arg1, arg2, arg3);
    }

    @Override
    public <T> JpaExpression<T[]> arrayAgg(JpaOrder arg0, JpaWindow arg1, Expression<? extends T> arg2) {
        return delegate().arrayAgg(arg0, arg1, arg2);
    }

    /**
     * The array functions repeat one pattern: each argument that may be a fixed value or an
     * expression has an overload for each choice. Java overload resolution makes the choice at the
     * call site, and the proxy then forwards to the identical signature.
     */
    @Override
    public <T> JpaExpression<T[]> arrayAppend(Expression<T[]> arg0, T arg1) {
        return delegate().arrayAppend(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<T[]> arrayAppend(Expression<T[]> arg0, Expression<T> arg1) {
        return delegate().arrayAppend(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<T[]> arrayConcat(T[] arg0, Expression<T[]> arg1) {
        return delegate().arrayConcat(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<T[]> arrayConcat(Expression<T[]> arg0, T[] arg1) {
        return delegate().arrayConcat(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<T[]> arrayConcat(Expression<T[]> arg0, Expression<T[]> arg1) {
        return delegate().arrayConcat(arg0, arg1);
    }

    /**
     * Containment can be written with the plain array on the left and an element expression, or
     * with an array expression and a plain or expression element. The proxy forwards whichever
     * form the caller used.
     */
    @Override
    public <T> JpaPredicate arrayContains(T[] arg0, Expression<T> arg1) {
        return delegate().arrayContains(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayContains(Expression<T[]> arg0, T arg1) {
        return delegate().arrayContains(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayContains(Expression<T[]> arg0, Expression<T> arg1) {
        return delegate().arrayContains(arg0, arg1);
    }

    /**
     * The all-elements forms compare two arrays, so one side may be a plain array and the other an
     * expression, or both expressions, but never two plain arrays.
     */
    @Override
    public <T> JpaPredicate arrayContainsAll(T[] arg0, Expression<T[]> arg1) {
        return delegate().arrayContainsAll(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayContainsAll(Expression<T[]> arg0, T[] arg1) {
        return delegate().arrayContainsAll(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayContainsAll(Expression<T[]> arg0, Expression<T[]> arg1) {
        return delegate().arrayContainsAll(arg0, arg1);
    }

    /**
     * Each containment, inclusion, intersection and overlap predicate has a Nullable twin with the
     * same three shapes. The proxy treats the twins identically and leaves any difference to the
     * delegate.
     */
    @Override
    public <T> JpaPredicate arrayContainsAllNullable(T[] arg0, Expression<T[]> arg1) {
        return delegate().arrayContainsAllNullable(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayContainsAllNullable(Expression<T[]> arg0, T[] arg1) {
        return delegate().arrayContainsAllNullable(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayContainsAllNullable(Expression<T[]> arg0, Expression<T[]> arg1) {
        return delegate().arrayContainsAllNullable(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayContainsNullable(T[] arg0, Expression<T> arg1) {
        return delegate().arrayContainsNullable(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayContainsNullable(Expression<T[]> arg0, T arg1) {
        return delegate().arrayContainsNullable(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayContainsNullable(Expression<T[]> arg0, Expression<T> arg1) {
        return delegate().arrayContainsNullable(arg0, arg1);
    }

    /**
     * Four arrayFill overloads cover the value and the count each given as a plain value or as an
     * expression. For example, arrayFill("x", 3) picks the first, arrayFill(expr, countExpr) the
     * last.
     */
    @Override
    public <T> JpaExpression<T[]> arrayFill(T arg0, Integer arg1) {
        return delegate().arrayFill(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<T[]> arrayFill(T arg0, Expression<Integer> arg1) {
        return delegate().arrayFill(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<T[]> arrayFill(Expression<T> arg0, Integer arg1) {
        return delegate().arrayFill(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<T[]> arrayFill(Expression<T> arg0, Expression<Integer> arg1) {
        return delegate().arrayFill(arg0, arg1);
    }

    /**
     * The index is a boxed Integer and is passed on as is. A null index therefore reaches the
     * delegate instead of failing on unboxing here.
     */
    @Override
    public <T> JpaExpression<T> arrayGet(Expression<T[]> arg0, Integer arg1) {
        return delegate().arrayGet(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<T> arrayGet(Expression<T[]> arg0, Expression<Integer> arg1) {
        return delegate().arrayGet(arg0, arg1);
    }

    /**
     * The inclusion predicates use the same three shapes as the all-elements containment forms:
     * plain array first, plain array second, or two expressions.
     */
    @Override
    public <T> JpaPredicate arrayIncludes(T[] arg0, Expression<T[]> arg1) {
        return delegate().arrayIncludes(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayIncludes(Expression<T[]> arg0, T[] arg1) {
        return delegate().arrayIncludes(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayIncludes(Expression<T[]> arg0, Expression<T[]> arg1) {
        return delegate().arrayIncludes(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayIncludesNullable(T[] arg0, Expression<T[]> arg1) {
        return delegate().arrayIncludesNullable(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayIncludesNullable(Expression<T[]> arg0, T[] arg1) {
        return delegate().arrayIncludesNullable(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayIncludesNullable(Expression<T[]> arg0, Expression<T[]> arg1) {
        return delegate().arrayIncludesNullable(arg0, arg1);
    }

    /**
     * The intersection predicates use the same three shapes as the other array predicates: a plain
     * array on either side, or two array expressions.
     */
    @Override
    public <T> JpaPredicate arrayIntersects(T[] arg0, Expression<T[]> arg1) {
        return delegate().arrayIntersects(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayIntersects(Expression<T[]> arg0, T[] arg1) {
        return delegate().arrayIntersects(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayIntersects(Expression<T[]> arg0, Expression<T[]> arg1) {
        return delegate().arrayIntersects(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayIntersectsNullable(T[] arg0, Expression<T[]> arg1) {
        return delegate().arrayIntersectsNullable(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayIntersectsNullable(Expression<T[]> arg0, T[] arg1) {
        return delegate().arrayIntersectsNullable(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayIntersectsNullable(Expression<T[]> arg0, Expression<T[]> arg1) {
        return delegate().arrayIntersectsNullable(arg0, arg1);
    }

    /**
     * The length is typed Integer for any element type T, since only the array expression is
     * given.
     */
    @Override
    public <T> JpaExpression<Integer> arrayLength(Expression<T[]> arg0) {
        return delegate().arrayLength(arg0);
    }

    /**
     * The varargs array is built by Java at the call site and passed to the delegate as that same
     * array.
     */
    @Override
    public <T> JpaExpression<T[]> arrayLiteral(T... arg0) {
        return delegate().arrayLiteral(arg0);
    }

    /**
     * The overlap predicates use the same three argument shapes as the other array predicates: a
     * plain array on either side, or two array expressions.
     */
    @Override
    public <T> JpaPredicate arrayOverlaps(T[] arg0, Expression<T[]> arg1) {
        return delegate().arrayOverlaps(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayOverlaps(Expression<T[]> arg0, T[] arg1) {
        return delegate().arrayOverlaps(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayOverlaps(Expression<T[]> arg0, Expression<T[]> arg1) {
        return delegate().arrayOverlaps(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayOverlapsNullable(T[] arg0, Expression<T[]> arg1) {
        return delegate().arrayOverlapsNullable(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayOverlapsNullable(Expression<T[]> arg0, T[] arg1) {
        return delegate().arrayOverlapsNullable(arg0, arg1);
    }

    @Override
    public <T> JpaPredicate arrayOverlapsNullable(Expression<T[]> arg0, Expression<T[]> arg1) {
        return delegate().arrayOverlapsNullable(arg0, arg1);
    }

    /**
     * The element to look for may be a plain value or an expression; the result is an Integer
     * expression.
     */
    @Override
    public <T> JpaExpression<Integer> arrayPosition(Expression<T[]> arg0, T arg1) {
        return delegate().arrayPosition(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<Integer> arrayPosition(Expression<T[]> arg0, Expression<T> arg1) {
        return delegate().arrayPosition(arg0, arg1);
    }

    /**
     * arrayPositions is typed int[], while arrayPositionsList gives the same information typed as
     * List<Integer>. Each has plain-value and expression overloads.
     */
    @Override
    public <T> JpaExpression<int[]> arrayPositions(Expression<T[]> arg0, T arg1) {
        return delegate().arrayPositions(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<int[]> arrayPositions(Expression<T[]> arg0, Expression<T> arg1) {
        return delegate().arrayPositions(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<List<Integer>> arrayPositionsList(Expression<T[]> arg0, T arg1) {
        return delegate().arrayPositionsList(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<List<Integer>> arrayPositionsList(Expression<T[]> arg0, Expression<T> arg1) {
        return delegate().arrayPositionsList(arg0, arg1);
    }

    /**
     * The element comes first here, unlike arrayAppend, and may be a plain value or an expression;
     * the array is always an expression.
     */
    @Override
    public <T> JpaExpression<T[]> arrayPrepend(T arg0, Expression<T[]> arg1) {
        return delegate().arrayPrepend(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<T[]> arrayPrepend(Expression<T> arg0, Expression<T[]> arg1) {
        return delegate().arrayPrepend(arg0, arg1);
    }

    /**
     * arrayRemove takes the element to drop, as a value or an expression. arrayRemoveIndex takes
     * an Integer or an Integer expression instead.
     */
    @Override
    public <T> JpaExpression<T[]> arrayRemove(Expression<T[]> arg0, T arg1) {
        return delegate().arrayRemove(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<T[]> arrayRemove(Expression<T[]> arg0, Expression<T> arg1) {
        return delegate().arrayRemove(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<T[]> arrayRemoveIndex(Expression<T[]> arg0, Integer arg1) {
        return delegate().arrayRemoveIndex(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<T[]> arrayRemoveIndex(Expression<T[]> arg0, Expression<Integer> arg1) {
        return delegate().arrayRemoveIndex(arg0, arg1);
    }

    /**
     * The old and new values may each be plain or an expression, giving four overloads that are
     * forwarded the same way.
     */
    @Override
    public <T> JpaExpression<T[]> arrayReplace(Expression<T[]> arg0, T arg1, T arg2) {
        return delegate().arrayReplace(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaExpression<T[]> arrayReplace(Expression<T[]> arg0, T arg1, Expression<T> arg2) {
        return delegate().arrayReplace(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaExpression<T[]> arrayReplace(Expression<T[]> arg0, Expression<T> arg1, T arg2) {
        return delegate().arrayReplace(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaExpression<T[]> arrayReplace(Expression<T[]> arg0, Expression<T> arg1, Expression<T> arg2) {
        return delegate().arrayReplace(arg0, arg1, arg2);
    }

    /**
     * The index and the new value are each either plain or an expression, giving four
     * combinations; a boxed Integer index may be null.
     */
    @Override
    public <T> JpaExpression<T[]> arraySet(Expression<T[]> arg0, Integer arg1, T arg2) {
        return delegate().arraySet(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaExpression<T[]> arraySet(Expression<T[]> arg0, Integer arg1, Expression<T> arg2) {
        return delegate().arraySet(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaExpression<T[]> arraySet(Expression<T[]> arg0, Expression<Integer> arg1, T arg2) {
        return delegate().arraySet(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaExpression<T[]> arraySet(Expression<T[]> arg0, Expression<Integer> arg1, Expression<T> arg2) {
        return delegate().arraySet(arg0, arg1, arg2);
    }

    /**
     * The two bounds are each an Integer or an Integer expression, giving four overloads that are
     * chosen by the caller's argument types.
     */
    @Override
    public <T> JpaExpression<T[]> arraySlice(Expression<T[]> arg0, Integer arg1, Integer arg2) {
        return delegate().arraySlice(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaExpression<T[]> arraySlice(Expression<T[]> arg0, Integer arg1, Expression<Integer> arg2) {
        return delegate().arraySlice(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaExpression<T[]> arraySlice(Expression<T[]> arg0, Expression<Integer> arg1, Integer arg2) {
        return delegate().arraySlice(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaExpression<T[]> arraySlice(Expression<T[]> arg0, Expression<Integer> arg1, Expression<Integer> arg2) {
        return delegate().arraySlice(arg0, arg1, arg2);
    }

    /**
     * Six arrayToString forms: the separator is a String or an expression, and the optional third
     * argument is likewise a String or an expression. Without it, the two-argument forms are used.
     */
    @Override
    public JpaExpression<String> arrayToString(Expression<? extends Object[]> arg0, String arg1, String arg2) {
        return delegate().arrayToString(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> arrayToString(Expression<? extends Object[]> arg0, String arg1, Expression<String> arg2) {
        return delegate().arrayToString(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> arrayToString(Expression<? extends Object[]> arg0, String arg1) {
        return delegate().arrayToString(arg0, arg1);
    }

    @Override
    public JpaExpression<String> arrayToString(Expression<? extends Object[]> arg0, Expression<String> arg1, String arg2) {
        return delegate().arrayToString(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> arrayToString(Expression<? extends Object[]> arg0, Expression<String> arg1, Expression<String> arg2) {
        return delegate().arrayToString(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> arrayToString(Expression<? extends Object[]> arg0, Expression<String> arg1) {
        return delegate().arrayToString(arg0, arg1);
    }

    /**
     * The count is an Integer or an Integer expression; both are passed on unchecked.
     */
    @Override
    public <T> JpaExpression<T[]> arrayTrim(Expression<T[]> arg0, Integer arg1) {
        return delegate().arrayTrim(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<T[]> arrayTrim(Expression<T[]> arg0, Expression<Integer> arg1) {
        return delegate().arrayTrim(arg0, arg1);
    }

    /**
     * Five asc forms exist. The boolean overload returns JpaOrder, the Nulls overload returns
     * plain Order, and the two JpaCteCriteriaAttribute overloads return JpaSearchOrder. The
     * declared result type therefore depends on which overload is used.
     */
    @Override
    public JpaOrder asc(Expression<?> arg0, boolean arg1) {
        return delegate().asc(arg0, arg1);
    }

    @Override
    public Order asc(Expression<?> arg0, Nulls arg1) {
        return delegate().asc(arg0, arg1);
    }

    @Override
    public JpaOrder asc(Expression<?> arg0) {
        return delegate().asc(arg0);
    }

    @Override
    public JpaSearchOrder asc(JpaCteCriteriaAttribute arg0, boolean arg1) {
        return delegate().asc(arg0, arg1);
    }

    @Override
    public JpaSearchOrder asc(JpaCteCriteriaAttribute arg0) {
        return delegate().asc(arg0);
    }

    @Override
    public JpaExpression<Double> asin(Expression<? extends Number> arg0) {
        return delegate().asin(arg0);
    }

    @Override
    public JpaExpression<Double> atan(Expression<? extends Number> arg0) {
        return delegate().atan(arg0);
    }

    /**
     * The plain Number may be either argument, or both may be expressions. The result is typed
     * Double in every case.
     */
    @Override
    public JpaExpression<Double> atan2(Number arg0, Expression<? extends Number> arg1) {
        return delegate().atan2(arg0, arg1);
    }

    @Override
    public JpaExpression<Double> atan2(Expression<? extends Number> arg0, Number arg1) {
        return delegate().atan2(arg0, arg1);
    }

    @Override
    public JpaExpression<Double> atan2(Expression<? extends Number> arg0, Expression<? extends Number> arg1) {
        return delegate().atan2(arg0, arg1);
    }

    /**
     * The four avg forms add an optional predicate, window, or both to the numeric expression. All
     * return JpaExpression<Double>, whatever N is.
     */
    @Override
    public <N extends Number> JpaExpression<Double> avg(Expression<N> arg0, JpaPredicate arg1, JpaWindow arg2) {
        return delegate().avg(arg0, arg1, arg2);
    }

    @Override
    public <N extends Number> JpaExpression<Double> avg(Expression<N> arg0, JpaPredicate arg1) {
        return delegate().avg(arg0, arg1);
    }

    @Override
    public <N extends Number> JpaExpression<Double> avg(Expression<N> arg0, JpaWindow arg1) {
        return delegate().avg(arg0, arg1);
    }

    @Override
    public <N extends Number> JpaExpression<Double> avg(Expression<N> arg0) {
        return delegate().avg(arg0);
    }

    /**
     * The bounds are both expressions or both plain values of the comparable type Y. Mixed bounds
     * need one side wrapped as an expression by the caller.
     */
    @Override
    public <Y extends Comparable<? super Y>> JpaPredicate between(Expression<? extends Y> arg0, Expression<? extends Y> arg1, Expression<? extends Y> arg2) {
        return delegate().between(arg0, arg1, arg2);
    }

    @Override
    public <Y extends Comparable<? super Y>> JpaPredicate between(Expression<? extends Y> arg0, Y arg1, Y arg2) {
        return delegate().between(arg0, arg1, arg2);
    }

    /**
     * The target is given as a Class or as a JpaCastTarget. castTarget builds the latter,
     * forwarding its int or long numbers exactly as passed.
     */
    @Override
    public <X, T> JpaExpression<X> cast(JpaExpression<T> arg0, Class<X> arg1) {
        return delegate().cast(arg0, arg1);
    }

    @Override
    public <X, T> JpaExpression<X> cast(JpaExpression<T> arg0, JpaCastTarget<X> arg1) {
        return delegate().cast(arg0, arg1);
    }

    @Override
    public <X> JpaCastTarget<X> castTarget(Class<X> arg0, int arg1, int arg2) {
        return delegate().castTarget(arg0, arg1, arg2);
    }

    @Override
    public <X> JpaCastTarget<X> castTarget(Class<X> arg0, long arg1) {
        return delegate().castTarget(arg0, arg1);
    }

    @Override
    public <X> JpaCastTarget<X> castTarget(Class<X> arg0) {
        return delegate().castTarget(arg0);
    }

    /**
     * ceiling, floor and abs keep the numeric type N of their argument in the result type.
     */
    @Override
    public <N extends Number> JpaExpression<N> ceiling(Expression<N> arg0) {
        return delegate().ceiling(arg0);
    }

    /**
     * Three coalesce forms exist: with no arguments, with an expression and a fallback value, and
     * with two expressions. The result is typed JpaCoalesce in every case.
     */
    @Override
    public <T> JpaCoalesce<T> coalesce() {
        return delegate().coalesce();
    }

    @Override
    public <Y> JpaCoalesce<Y> coalesce(Expression<? extends Y> arg0, Y arg1) {
        return delegate().coalesce(arg0, arg1);
    }

    @Override
    public <Y> JpaCoalesce<Y> coalesce(Expression<? extends Y> arg0, Expression<? extends Y> arg1) {
        return delegate().coalesce(arg0, arg1);
    }

    /**
     * The collation name is an ordinary String handed to the delegate without checks.
     */
    @Override
    public JpaFunction<String> collate(Expression<String> arg0, String arg1) {
        return delegate().collate(arg0, arg1);
    }

    /**
     * The collection functions mirror the array ones. The type parameter C carries the concrete
     * collection type of the first argument into the result, so a List expression stays a List
     * expression.
     */
    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionAppend(Expression<C> arg0, E arg1) {
        return delegate().collectionAppend(arg0, arg1);
    }

    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionAppend(Expression<C> arg0, Expression<? extends E> arg1) {
        return delegate().collectionAppend(arg0, arg1);
    }

    /**
     * One side of the concatenation may be a plain collection, but not both. The plain collection
     * is passed by reference and not copied.
     */
    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionConcat(Expression<C> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionConcat(arg0, arg1);
    }

    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionConcat(Expression<C> arg0, Collection<? extends E> arg1) {
        return delegate().collectionConcat(arg0, arg1);
    }

    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionConcat(C arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionConcat(arg0, arg1);
    }

    /**
     * Containment of one element allows an element value or expression against a collection
     * expression, or a plain collection against an element expression.
     */
    @Override
    public <E> JpaPredicate collectionContains(Expression<? extends Collection<E>> arg0, E arg1) {
        return delegate().collectionContains(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionContains(Expression<? extends Collection<E>> arg0, Expression<? extends E> arg1) {
        return delegate().collectionContains(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionContains(Collection<E> arg0, Expression<E> arg1) {
        return delegate().collectionContains(arg0, arg1);
    }

    /**
     * Six overloads, three for the plain form and three for the Nullable form, each with the same
     * three placements of a plain collection or two expressions.
     */
    @Override
    public <E> JpaPredicate collectionContainsAll(Expression<? extends Collection<E>> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionContainsAll(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionContainsAll(Expression<? extends Collection<E>> arg0, Collection<? extends E> arg1) {
        return delegate().collectionContainsAll(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionContainsAll(Collection<E> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionContainsAll(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionContainsAllNullable(Expression<? extends Collection<E>> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionContainsAllNullable(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionContainsAllNullable(Expression<? extends Collection<E>> arg0, Collection<? extends E> arg1) {
        return delegate().collectionContainsAllNullable(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionContainsAllNullable(Collection<E> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionContainsAllNullable(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionContainsNullable(Expression<? extends Collection<E>> arg0, E arg1) {
        return delegate().collectionContainsNullable(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionContainsNullable(Expression<? extends Collection<E>> arg0, Expression<? extends E> arg1) {
        return delegate().collectionContainsNullable(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionContainsNullable(Collection<E> arg0, Expression<E> arg1) {
        return delegate().collectionContainsNullable(arg0, arg1);
    }

    /**
     * The fill value and the count are each plain or an expression, and the result is typed
     * Collection<T>.
     */
    @Override
    public <T> JpaExpression<Collection<T>> collectionFill(T arg0, Integer arg1) {
        return delegate().collectionFill(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<Collection<T>> collectionFill(T arg0, Expression<Integer> arg1) {
        return delegate().collectionFill(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<Collection<T>> collectionFill(Expression<T> arg0, Integer arg1) {
        return delegate().collectionFill(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<Collection<T>> collectionFill(Expression<T> arg0, Expression<Integer> arg1) {
        return delegate().collectionFill(arg0, arg1);
    }

    /**
     * The index is an Integer or an Integer expression; the element type E comes from the
     * collection expression.
     */
    @Override
    public <E> JpaExpression<E> collectionGet(Expression<? extends Collection<E>> arg0, Integer arg1) {
        return delegate().collectionGet(arg0, arg1);
    }

    @Override
    public <E> JpaExpression<E> collectionGet(Expression<? extends Collection<E>> arg0, Expression<Integer> arg1) {
        return delegate().collectionGet(arg0, arg1);
    }

    /**
     * Inclusion uses the same three shapes as collectionContainsAll, and its Nullable twin repeats
     * them.
     */
    @Override
    public <E> JpaPredicate collectionIncludes(Expression<? extends Collection<E>> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionIncludes(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionIncludes(Expression<? extends Collection<E>> arg0, Collection<? extends E> arg1) {
        return delegate().collectionIncludes(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionIncludes(Collection<E> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionIncludes(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionIncludesNullable(Expression<? extends Collection<E>> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionIncludesNullable(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionIncludesNullable(Expression<? extends Collection<E>> arg0, Collection<? extends E> arg1) {
        return delegate().collectionIncludesNullable(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionIncludesNullable(Collection<E> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionIncludesNullable(arg0, arg1);
    }

    /**
     * Intersection and its Nullable twin use the same three shapes: a plain collection on either
     * side, or two expressions.
     */
    @Override
    public <E> JpaPredicate collectionIntersects(Expression<? extends Collection<E>> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionIntersects(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionIntersects(Expression<? extends Collection<E>> arg0, Collection<? extends E> arg1) {
        return delegate().collectionIntersects(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionIntersects(Collection<E> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionIntersects(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionIntersectsNullable(Expression<? extends Collection<E>> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionIntersectsNullable(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionIntersectsNullable(Expression<? extends Collection<E>> arg0, Collection<? extends E> arg1) {
        return delegate().collectionIntersectsNullable(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionIntersectsNullable(Collection<E> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionIntersectsNullable(arg0, arg1);
    }

    /**
     * The length is typed Integer for a collection of any element type.
     */
    @Override
    public JpaExpression<Integer> collectionLength(Expression<? extends Collection<?>> arg0) {
        return delegate().collectionLength(arg0);
    }

    /**
     * The result type C is inferred at the call site; the varargs elements reach the delegate as
     * one array.
     */
    @Override
    public <E, C extends Collection<E>> JpaExpression<C> collectionLiteral(E... arg0) {
        return delegate().collectionLiteral(arg0);
    }

    /**
     * Overlap and its Nullable twin use the same three shapes as the other collection predicates.
     */
    @Override
    public <E> JpaPredicate collectionOverlaps(Expression<? extends Collection<E>> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionOverlaps(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionOverlaps(Expression<? extends Collection<E>> arg0, Collection<? extends E> arg1) {
        return delegate().collectionOverlaps(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionOverlaps(Collection<E> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionOverlaps(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionOverlapsNullable(Expression<? extends Collection<E>> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionOverlapsNullable(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionOverlapsNullable(Expression<? extends Collection<E>> arg0, Collection<? extends E> arg1) {
        return delegate().collectionOverlapsNullable(arg0, arg1);
    }

    @Override
    public <E> JpaPredicate collectionOverlapsNullable(Collection<E> arg0, Expression<? extends Collection<? extends E>> arg1) {
        return delegate().collectionOverlapsNullable(arg0, arg1);
    }

    /**
     * The position functions take the element as a plain value or an expression.
     * collectionPositions returns int[] and collectionPositionsList returns List<Integer>.
     */
    @Override
    public <E> JpaExpression<Integer> collectionPosition(Expression<? extends Collection<? extends E>> arg0, E arg1) {
        return delegate().collectionPosition(arg0, arg1);
    }

    @Override
    public <E> JpaExpression<Integer> collectionPosition(Expression<? extends Collection<? extends E>> arg0, Expression<E> arg1) {
        return delegate().collectionPosition(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<int[]> collectionPositions(Expression<? extends Collection<? super T>> arg0, T arg1) {
        return delegate().collectionPositions(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<int[]> collectionPositions(Expression<? extends Collection<? super T>> arg0, Expression<T> arg1) {
        return delegate().collectionPositions(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<List<Integer>> collectionPositionsList(Expression<? extends Collection<? super T>> arg0, T arg1) {
        return delegate().collectionPositionsList(arg0, arg1);
    }

    @Override
    public <T> JpaExpression<List<Integer>> collectionPositionsList(Expression<? extends Collection<? super T>> arg0, Expression<T> arg1) {
        return delegate().collectionPositionsList(arg0, arg1);
    }

    /**
     * The element goes first, as a value or an expression, and the result keeps the collection
     * type C.
     */
    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionPrepend(E arg0, Expression<C> arg1) {
        return delegate().collectionPrepend(arg0, arg1);
    }

    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionPrepend(Expression<? extends E> arg0, Expression<C> arg1) {
        return delegate().collectionPrepend(arg0, arg1);
    }

    /**
     * Removal by element takes E or an expression. Removal by index takes an Integer or an Integer
     * expression; both keep the type C.
     */
    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionRemove(Expression<C> arg0, E arg1) {
        return delegate().collectionRemove(arg0, arg1);
    }

    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionRemove(Expression<C> arg0, Expression<? extends E> arg1) {
        return delegate().collectionRemove(arg0, arg1);
    }

    @Override
    public <C extends Collection<?>> JpaExpression<C> collectionRemoveIndex(Expression<C> arg0, Integer arg1) {
        return delegate().collectionRemoveIndex(arg0, arg1);
    }

    @Override
    public <C extends Collection<?>> JpaExpression<C> collectionRemoveIndex(Expression<C> arg0, Expression<Integer> arg1) {
        return delegate().collectionRemoveIndex(arg0, arg1);
    }

    /**
     * The old and new elements are each plain or an expression, four overloads in all.
     */
    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionReplace(Expression<C> arg0, E arg1, E arg2) {
        return delegate().collectionReplace(arg0, arg1, arg2);
    }

    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionReplace(Expression<C> arg0, E arg1, Expression<? extends E> arg2) {
        return delegate().collectionReplace(arg0, arg1, arg2);
    }

    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionReplace(Expression<C> arg0, Expression<? extends E> arg1, E arg2) {
        return delegate().collectionReplace(arg0, arg1, arg2);
    }

    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionReplace(Expression<C> arg0, Expression<? extends E> arg1, Expression<? extends E> arg2) {
        return delegate().collectionReplace(arg0, arg1, arg2);
    }

    /**
     * The index and the element are each plain or an expression; the result keeps the collection
     * type C.
     */
    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionSet(Expression<C> arg0, Integer arg1, E arg2) {
        return delegate().collectionSet(arg0, arg1, arg2);
    }

    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionSet(Expression<C> arg0, Integer arg1, Expression<? extends E> arg2) {
        return delegate().collectionSet(arg0, arg1, arg2);
    }

    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionSet(Expression<C> arg0, Expression<Integer> arg1, E arg2) {
        return delegate().collectionSet(arg0, arg1, arg2);
    }

    @Override
    public <E, C extends Collection<? super E>> JpaExpression<C> collectionSet(Expression<C> arg0, Expression<Integer> arg1, Expression<? extends E> arg2) {
        return delegate().collectionSet(arg0, arg1, arg2);
    }

    /**
     * Both slice bounds are each an Integer or an Integer expression, giving four overloads.
     */
    @Override
    public <C extends Collection<?>> JpaExpression<C> collectionSlice(Expression<C> arg0, Integer arg1, Integer arg2) {
        return delegate().collectionSlice(arg0, arg1, arg2);
    }

    @Override
    public <C extends Collection<?>> JpaExpression<C> collectionSlice(Expression<C> arg0, Integer arg1, Expression<Integer> arg2) {
        return delegate().collectionSlice(arg0, arg1, arg2);
    }

    @Override
    public <C extends Collection<?>> JpaExpression<C> collectionSlice(Expression<C> arg0, Expression<Integer> arg1, Integer arg2) {
        return delegate().collectionSlice(arg0, arg1, arg2);
    }

    @Override
    public <C extends Collection<?>> JpaExpression<C> collectionSlice(Expression<C> arg0, Expression<Integer> arg1, Expression<Integer> arg2) {
        return delegate().collectionSlice(arg0, arg1, arg2);
    }

    /**
     * The separator and the optional third argument are each a String or an expression, the same
     * six shapes as arrayToString.
     */
    @Override
    public JpaExpression<String> collectionToString(Expression<? extends Collection<?>> arg0, String arg1, String arg2) {
        return delegate().collectionToString(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> collectionToString(Expression<? extends Collection<?>> arg0, String arg1, Expression<String> arg2) {
        return delegate().collectionToString(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> collectionToString(Expression<? extends Collection<?>> arg0, String arg1) {
        return delegate().collectionToString(arg0, arg1);
    }

    @Override
    public JpaExpression<String> collectionToString(Expression<? extends Collection<?>> arg0, Expression<String> arg1, String arg2) {
        return delegate().collectionToString(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> collectionToString(Expression<? extends Collection<?>> arg0, Expression<String> arg1, Expression<String> arg2) {
        return delegate().collectionToString(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> collectionToString(Expression<? extends Collection<?>> arg0, Expression<String> arg1) {
        return delegate().collectionToString(arg0, arg1);
    }

    /**
     * The trim count is an Integer or an Integer expression; the result keeps the type C.
     */
    @Override
    public <C extends Collection<?>> JpaExpression<C> collectionTrim(Expression<C> arg0, Integer arg1) {
        return delegate().collectionTrim(arg0, arg1);
    }

    @Override
    public <C extends Collection<?>> JpaExpression<C> collectionTrim(Expression<C> arg0, Expression<Integer> arg1) {
        return delegate().collectionTrim(arg0, arg1);
    }

    /**
     * The four two-argument forms cover every mix of String and String expression. The List form
     * accepts any number of expressions, including an empty list, which goes to the delegate
     * unchanged.
     */
    @Override
    public JpaExpression<String> concat(String arg0, String arg1) {
        return delegate().concat(arg0, arg1);
    }

    @Override
    public JpaExpression<String> concat(String arg0, Expression<String> arg1) {
        return delegate().concat(arg0, arg1);
    }

    @Override
    public JpaExpression<String> concat(Expression<String> arg0, String arg1) {
        return delegate().concat(arg0, arg1);
    }

    @Override
    public JpaExpression<String> concat(Expression<String> arg0, Expression<String> arg1) {
        return delegate().concat(arg0, arg1);
    }

    @Override
    public JpaExpression<String> concat(List<Expression<String>> arg0) {
        return delegate().concat(arg0);
    }

    /**
     * conjunction and disjunction take no arguments and return a predicate built by the delegate.
     */
    @Override
    public JpaPredicate conjunction() {
        return delegate().conjunction();
    }

    /**
     * The constructed type and its selections come as varargs or as a List, and the result is
     * typed Y.
     */
    @Override
    public <Y> JpaCompoundSelection<Y> construct(Class<Y> arg0, Selection<?>... arg1) {
        return delegate().construct(arg0, arg1);
    }

    @Override
    public <Y> JpaCompoundSelection<Y> construct(Class<Y> arg0, List<? extends Selection<?>> arg1) {
        return delegate().construct(arg0, arg1);
    }

    /**
     * cos, cosh, sin, sinh, tan and tanh all map a Number expression to a Double expression.
     */
    @Override
    public JpaExpression<Double> cos(Expression<? extends Number> arg0) {
        return delegate().cos(arg0);
    }

    @Override
    public JpaExpression<Double> cosh(Expression<? extends Number> arg0) {
        return delegate().cosh(arg0);
    }

    /**
     * The no-argument count takes no expression. The others add an optional predicate, window, or
     * both. All are typed Long.
     */
    @Override
    public JpaExpression<Long> count() {
        return delegate().count();
    }

    @Override
    public JpaExpression<Long> count(Expression<?> arg0, JpaPredicate arg1, JpaWindow arg2) {
        return delegate().count(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<Long> count(Expression<?> arg0, JpaPredicate arg1) {
        return delegate().count(arg0, arg1);
    }

    @Override
    public JpaExpression<Long> count(Expression<?> arg0, JpaWindow arg1) {
        return delegate().count(arg0, arg1);
    }

    @Override
    public JpaExpression<Long> count(Expression<?> arg0) {
        return delegate().count(arg0);
    }

    /**
     * countDistinct takes a single expression of any type and returns a Long expression.
     */
    @Override
    public JpaExpression<Long> countDistinct(Expression<?> arg0) {
        return delegate().countDistinct(arg0);
    }

    /**
     * The create methods return query and statement objects made by the resolved builder; the
     * proxy keeps no reference to them.
     */
    @Override
    public <T> JpaCriteriaDelete<T> createCriteriaDelete(Class<T> arg0) {
        return delegate().createCriteriaDelete(arg0);
    }

    @Override
    public <T> JpaCriteriaInsertSelect<T> createCriteriaInsertSelect(Class<T> arg0) {
        return delegate().createCriteriaInsertSelect(arg0);
    }

    @Override
    public <T> JpaCriteriaInsertValues<T> createCriteriaInsertValues(Class<T> arg0) {
        return delegate().createCriteriaInsertValues(arg0);
    }

    @Override
    public <T> JpaCriteriaUpdate<T> createCriteriaUpdate(Class<T> arg0) {
        return delegate().createCriteriaUpdate(arg0);
    }

    /**
     * Without a class the query is typed Object. With a Class<T> it is typed T. The String form
     * also passes its text to the delegate unparsed.
     */
    @Override
    public JpaCriteriaQuery<Object> createQuery() {
        return delegate().createQuery();
    }

    @Override
    public <T> JpaCriteriaQuery<T> createQuery(Class<T> arg0) {
        return delegate().createQuery(arg0);
    }

    @Override
    public <T> JpaCriteriaQuery<T> createQuery(String arg0, Class<T> arg1) {
        return delegate().createQuery(arg0, arg1);
    }

    @Override
    public JpaCriteriaQuery<Tuple> createTupleQuery() {
        return delegate().createTupleQuery();
    }

    /**
     * createWindow returns the delegate's new window object, which the window functions below
     * accept.
     */
    @Override
    public JpaWindow createWindow() {
        return delegate().createWindow();
    }

    /**
     * cumeDist, denseRank, percentRank(JpaWindow) and rowNumber take only a window.
     */
    @Override
    public JpaExpression<Double> cumeDist(JpaWindow arg0) {
        return delegate().cumeDist(arg0);
    }

    /**
     * In this file Date is java.sql.Date, so currentDate, currentTime and currentTimestamp are
     * typed with the java.sql classes. currentInstant uses java.time.Instant.
     */
    @Override
    public JpaFunction<Date> currentDate() {
        return delegate().currentDate();
    }

    @Override
    public JpaFunction<Instant> currentInstant() {
        return delegate().currentInstant();
    }

    @Override
    public JpaFunction<Time> currentTime() {
        return delegate().currentTime();
    }

    @Override
    public JpaFunction<Timestamp> currentTimestamp() {
        return delegate().currentTimestamp();
    }

    /**
     * day, hour, minute, month and year return Integer functions from any TemporalAccessor
     * expression. second is the exception and is typed Float.
     */
    @Override
    public JpaFunction<Integer> day(Expression<? extends TemporalAccessor> arg0) {
        return delegate().day(arg0);
    }

    /**
     * degrees and radians take any Number expression and are typed Double.
     */
    @Override
    public JpaExpression<Double> degrees(Expression<? extends Number> arg0) {
        return delegate().degrees(arg0);
    }

    /**
     * The result is typed Long, like rank and rowNumber.
     */
    @Override
    public JpaExpression<Long> denseRank(JpaWindow arg0) {
        return delegate().denseRank(arg0);
    }

    /**
     * desc has the same five overloads as asc. Again the Nulls overload returns plain Order and
     * the CTE attribute overloads return JpaSearchOrder.
     */
    @Override
    public JpaOrder desc(Expression<?> arg0, boolean arg1) {
        return delegate().desc(arg0, arg1);
    }

    @Override
    public Order desc(Expression<?> arg0, Nulls arg1) {
        return delegate().desc(arg0, arg1);
    }

    @Override
    public JpaOrder desc(Expression<?> arg0) {
        return delegate().desc(arg0);
    }

    @Override
    public JpaSearchOrder desc(JpaCteCriteriaAttribute arg0, boolean arg1) {
        return delegate().desc(arg0, arg1);
    }

    @Override
    public JpaSearchOrder desc(JpaCteCriteriaAttribute arg0) {
        return delegate().desc(arg0);
    }

    /**
     * The plain number may be on either side, or both sides may be expressions. The result keeps
     * the type N.
     */
    @Override
    public <N extends Number> JpaExpression<N> diff(N arg0, Expression<? extends N> arg1) {
        return delegate().diff(arg0, arg1);
    }

    @Override
    public <N extends Number> JpaExpression<N> diff(Expression<? extends N> arg0, N arg1) {
        return delegate().diff(arg0, arg1);
    }

    @Override
    public <N extends Number> JpaExpression<N> diff(Expression<? extends N> arg0, Expression<? extends N> arg1) {
        return delegate().diff(arg0, arg1);
    }

    @Override
    public JpaPredicate disjunction() {
        return delegate().disjunction();
    }

    /**
     * The second argument may be any Object or an expression. A bare null literal selects the
     * Expression<?> overload, because it is the more specific type.
     */
    @Override
    public JpaPredicate distinctFrom(Expression<?> arg0, Object arg1) {
        return delegate().distinctFrom(arg0, arg1);
    }

    @Override
    public JpaPredicate distinctFrom(Expression<?> arg0, Expression<?> arg1) {
        return delegate().distinctFrom(arg0, arg1);
    }

    /**
     * The amount is a primitive long, so it cannot be null, and the unit is passed as given.
     */
    @Override
    public JpaExpression<Duration> duration(long arg0, TemporalUnit arg1) {
        return delegate().duration(arg0, arg1);
    }

    /**
     * The second moment may be an expression or a plain Temporal of the same type T.
     */
    @Override
    public <T extends Temporal> JpaExpression<Duration> durationBetween(Expression<T> arg0, Expression<T> arg1) {
        return delegate().durationBetween(arg0, arg1);
    }

    @Override
    public <T extends Temporal> JpaExpression<Duration> durationBetween(Expression<T> arg0, T arg1) {
        return delegate().durationBetween(arg0, arg1);
    }

    /**
     * The result is a Long expression for the given unit and duration expression.
     */
    @Override
    public JpaExpression<Long> durationByUnit(TemporalUnit arg0, Expression<Duration> arg1) {
        return delegate().durationByUnit(arg0, arg1);
    }

    /**
     * The subtracted, scaled or added duration is a plain value or an expression. Scaling also
     * allows a plain Number factor with a Duration expression.
     */
    @Override
    public JpaExpression<Duration> durationDiff(Expression<Duration> arg0, Duration arg1) {
        return delegate().durationDiff(arg0, arg1);
    }

    @Override
    public JpaExpression<Duration> durationDiff(Expression<Duration> arg0, Expression<Duration> arg1) {
        return delegate().durationDiff(arg0, arg1);
    }

    @Override
    public JpaExpression<Duration> durationScaled(Number arg0, Expression<Duration> arg1) {
        return delegate().durationScaled(arg0, arg1);
    }

    @Override
    public JpaExpression<Duration> durationScaled(Expression<? extends Number> arg0, Duration arg1) {
        return delegate().durationScaled(arg0, arg1);
    }

    @Override
    public JpaExpression<Duration> durationScaled(Expression<? extends Number> arg0, Expression<Duration> arg1) {
        return delegate().durationScaled(arg0, arg1);
    }

    @Override
    public JpaExpression<Duration> durationSum(Expression<Duration> arg0, Duration arg1) {
        return delegate().durationSum(arg0, arg1);
    }

    @Override
    public JpaExpression<Duration> durationSum(Expression<Duration> arg0, Expression<Duration> arg1) {
        return delegate().durationSum(arg0, arg1);
    }

    /**
     * With two overloads, equal(expr, null) resolves to equal(Expression, Expression), because
     * Expression<?> is more specific than Object. equal(expr, 5) goes to the Object form.
     */
    @Override
    public JpaPredicate equal(Expression<?> arg0, Object arg1) {
        return delegate().equal(arg0, arg1);
    }

    @Override
    public JpaPredicate equal(Expression<?> arg0, Expression<?> arg1) {
        return delegate().equal(arg0, arg1);
    }

    /**
     * The set-operation overloads accept a leading boolean flag, a varargs tail of further
     * queries, or a single pair. The CriteriaSelect pair returns plain CriteriaSelect, while the
     * others return JpaCriteriaQuery or JpaSubQuery.
     */
    @Override
    public <T> JpaCriteriaQuery<T> except(boolean arg0, CriteriaQuery<? extends T> arg1, CriteriaQuery<?>... arg2) {
        return delegate().except(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaSubQuery<T> except(boolean arg0, Subquery<? extends T> arg1, Subquery<?>... arg2) {
        return delegate().except(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaCriteriaQuery<T> except(CriteriaQuery<? extends T> arg0, CriteriaQuery<?>... arg1) {
        return delegate().except(arg0, arg1);
    }

    @Override
    public <T> JpaCriteriaQuery<T> except(CriteriaQuery<T> arg0, CriteriaQuery<?> arg1) {
        return delegate().except(arg0, arg1);
    }

    @Override
    public <T> CriteriaSelect<T> except(CriteriaSelect<T> arg0, CriteriaSelect<?> arg1) {
        return delegate().except(arg0, arg1);
    }

    @Override
    public <T> JpaSubQuery<T> except(Subquery<? extends T> arg0, Subquery<?>... arg1) {
        return delegate().except(arg0, arg1);
    }

    /**
     * exceptAll has no boolean form, but offers the varargs, pair and CriteriaSelect shapes that
     * except offers.
     */
    @Override
    public <T> JpaCriteriaQuery<T> exceptAll(CriteriaQuery<? extends T> arg0, CriteriaQuery<?>... arg1) {
        return delegate().exceptAll(arg0, arg1);
    }

    @Override
    public <T> JpaCriteriaQuery<T> exceptAll(CriteriaQuery<T> arg0, CriteriaQuery<?> arg1) {
        return delegate().exceptAll(arg0, arg1);
    }

    @Override
    public <T> CriteriaSelect<T> exceptAll(CriteriaSelect<T> arg0, CriteriaSelect<?> arg1) {
        return delegate().exceptAll(arg0, arg1);
    }

    @Override
    public <T> JpaSubQuery<T> exceptAll(Subquery<? extends T> arg0, Subquery<?>... arg1) {
        return delegate().exceptAll(arg0, arg1);
    }

    /**
     * exists takes any Subquery and returns a predicate.
     */
    @Override
    public JpaPredicate exists(Subquery<?> arg0) {
        return delegate().exists(arg0);
    }

    /**
     * exp, ln and log10 take one Number expression and are typed Double.
     */
    @Override
    public JpaExpression<Double> exp(Expression<? extends Number> arg0) {
        return delegate().exp(arg0);
    }

    /**
     * The TemporalField fixes both the result type N and the temporal type T that the expression
     * must have.
     */
    @Override
    public <N, T extends Temporal> JpaExpression<N> extract(TemporalField<N, T> arg0, Expression<T> arg1) {
        return delegate().extract(arg0, arg1);
    }

    /**
     * firstValue, lastValue and nthValue keep the type T of their expression. nthValue's position
     * is a primitive int or an Integer expression.
     */
    @Override
    public <T> JpaExpression<T> firstValue(Expression<T> arg0, JpaWindow arg1) {
        return delegate().firstValue(arg0, arg1);
    }

    /**
     * fk, id and version each take a Path and return an untyped expression.
     */
    @Override
    public JpaExpression<?> fk(Path<?> arg0) {
        return delegate().fk(arg0);
    }

    @Override
    public <N extends Number> JpaExpression<N> floor(Expression<N> arg0) {
        return delegate().floor(arg0);
    }

    /**
     * The pattern String is passed as given; no validation happens here.
     */
    @Override
    public JpaFunction<String> format(Expression<? extends TemporalAccessor> arg0, String arg1) {
        return delegate().format(arg0, arg1);
    }

    /**
     * The frame offset is a primitive int, so it cannot be null, or it is an expression.
     */
    @Override
    public JpaWindowFrame frameBetweenFollowing(int arg0) {
        return delegate().frameBetweenFollowing(arg0);
    }

    @Override
    public JpaWindowFrame frameBetweenFollowing(Expression<?> arg0) {
        return delegate().frameBetweenFollowing(arg0);
    }

    @Override
    public JpaWindowFrame frameBetweenPreceding(int arg0) {
        return delegate().frameBetweenPreceding(arg0);
    }

    @Override
    public JpaWindowFrame frameBetweenPreceding(Expression<?> arg0) {
        return delegate().frameBetweenPreceding(arg0);
    }

    /**
     * The three frame methods without arguments return frames built entirely by the delegate.
     */
    @Override
    public JpaWindowFrame frameCurrentRow() {
        return delegate().frameCurrentRow();
    }

    @Override
    public JpaWindowFrame frameUnboundedFollowing() {
        return delegate().frameUnboundedFollowing();
    }

    @Override
    public JpaWindowFrame frameUnboundedPreceding() {
        return delegate().frameUnboundedPreceding();
    }

    /**
     * The function name, result class and varargs arguments are forwarded exactly. An empty
     * varargs call sends a zero-length array.
     */
    @Override
    public <T> JpaFunction<T> function(String arg0, Class<T> arg1, Expression<?>... arg2) {
        return delegate().function(arg0, arg1, arg2);
    }

    /**
     * functionAggregate adds an optional predicate and window in front of the varargs arguments.
     * functionWithinGroup puts an order first and then the same options, eight overloads in all.
     */
    @Override
    public <T> JpaExpression<T> functionAggregate(String arg0, Class<T> arg1, JpaPredicate arg2, Expression<?>... arg3) {
        return delegate().functionAggregate(arg0, arg1, arg2, arg3);
    }

    @Override
    public <T> JpaExpression<T> functionAggregate(String arg0, Class<T> arg1, JpaPredicate arg2, JpaWindow arg3, Expression<?>... arg4) {
        return delegate().functionAggregate(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public <T> JpaExpression<T> functionAggregate(String arg0, Class<T> arg1, JpaWindow arg2, Expression<?>... arg3) {
        return delegate().functionAggregate(arg0, arg1, arg2, arg3);
    }

    @Override
    public <T> JpaExpression<T> functionWithinGroup(String arg0, Class<T> arg1, JpaOrder arg2, Expression<?>... arg3) {
        return delegate().functionWithinGroup(arg0, arg1, arg2, arg3);
    }

    @Override
    public <T> JpaExpression<T> functionWithinGroup(String arg0, Class<T> arg1, JpaOrder arg2, JpaPredicate arg3, Expression<?>... arg4) {
        return delegate().functionWithinGroup(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public <T> JpaExpression<T> functionWithinGroup(String arg0, Class<T> arg1, JpaOrder arg2, JpaPredicate arg3, JpaWindow arg4, Expression<?>... arg5) {
        return delegate().functionWithinGroup(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    @Override
    public <T> JpaExpression<T> functionWithinGroup(String arg0, Class<T> arg1, JpaOrder arg2, JpaWindow arg3, Expression<?>... arg4) {
        return delegate().functionWithinGroup(arg0, arg1, arg2, arg3, arg4);
    }

    /**
     * ge, gt, le and lt work on Number expressions against a Number or another expression. The
     * generic greaterThan family below covers other Comparable types.
     */
    @Override
    public JpaPredicate ge(Expression<? extends Number> arg0, Number arg1) {
        return delegate().ge(arg0, arg1);
    }

    @Override
    public JpaPredicate ge(Expression<? extends Number> arg0, Expression<? extends Number> arg1) {
        return delegate().ge(arg0, arg1);
    }

    /**
     * generateSeries has twelve overloads: start and stop each a plain value or an expression,
     * with an optional step. For example, generateSeries(1, 10) takes the two-value form with no
     * step.
     */
    @Override
    public <E extends Number> JpaSetReturningFunction<E> generateSeries(E arg0, E arg1, E arg2) {
        return delegate().generateSeries(arg0, arg1, arg2);
    }

    @Override
    public <E extends Number> JpaSetReturningFunction<E> generateSeries(E arg0, E arg1, Expression<E> arg2) {
        return delegate().generateSeries(arg0, arg1, arg2);
    }

    @Override
    public <E extends Number> JpaSetReturningFunction<E> generateSeries(E arg0, E arg1) {
        return delegate().generateSeries(arg0, arg1);
    }

    @Override
    public <E extends Number> JpaSetReturningFunction<E> generateSeries(E arg0, Expression<E> arg1, E arg2) {
        return delegate().generateSeries(arg0, arg1, arg2);
    }

    @Override
    public <E extends Number> JpaSetReturningFunction<E> generateSeries(E arg0, Expression<E> arg1, Expression<E> arg2) {
        return delegate().generateSeries(arg0, arg1, arg2);
    }

    @Override
    public <E extends Number> JpaSetReturningFunction<E> generateSeries(E arg0, Expression<E> arg1) {
        return delegate().generateSeries(arg0, arg1);
    }

    @Override
    public <E extends Number> JpaSetReturningFunction<E> generateSeries(Expression<E> arg0, E arg1, E arg2) {
        return delegate().generateSeries(arg0, arg1, arg2);
    }

    @Override
    public <E extends Number> JpaSetReturningFunction<E> generateSeries(Expression<E> arg0, E arg1, Expression<E> arg2) {
        return delegate().generateSeries(arg0, arg1, arg2);
    }

    @Override
    public <E extends Number> JpaSetReturningFunction<E> generateSeries(Expression<E> arg0, E arg1) {
        return delegate().generateSeries(arg0, arg1);
    }

    @Override
    public <E extends Number> JpaSetReturningFunction<E> generateSeries(Expression<E> arg0, Expression<E> arg1, E arg2) {
        return delegate().generateSeries(arg0, arg1, arg2);
    }

    @Override
    public <E extends Number> JpaSetReturningFunction<E> generateSeries(Expression<E> arg0, Expression<E> arg1, Expression<E> arg2) {
        return delegate().generateSeries(arg0, arg1, arg2);
    }

    @Override
    public <E extends Number> JpaSetReturningFunction<E> generateSeries(Expression<E> arg0, Expression<E> arg1) {
        return delegate().generateSeries(arg0, arg1);
    }

    /**
     * generateTimeSeries has eight overloads: start and stop each a value or an expression, and
     * the step is a TemporalAmount or a TemporalAmount expression. Every form requires a step.
     */
    @Override
    public <E extends Temporal> JpaSetReturningFunction<E> generateTimeSeries(Expression<E> arg0, Expression<E> arg1, Expression<? extends TemporalAmount> arg2) {
        return delegate().generateTimeSeries(arg0, arg1, arg2);
    }

    @Override
    public <E extends Temporal> JpaSetReturningFunction<E> generateTimeSeries(Expression<E> arg0, Expression<E> arg1, TemporalAmount arg2) {
        return delegate().generateTimeSeries(arg0, arg1, arg2);
    }

    @Override
    public <E extends Temporal> JpaSetReturningFunction<E> generateTimeSeries(Expression<E> arg0, E arg1, Expression<? extends TemporalAmount> arg2) {
        return delegate().generateTimeSeries(arg0, arg1, arg2);
    }

    @Override
    public <E extends Temporal> JpaSetReturningFunction<E> generateTimeSeries(Expression<E> arg0, E arg1, TemporalAmount arg2) {
        return delegate().generateTimeSeries(arg0, arg1, arg2);
    }

    @Override
    public <E extends Temporal> JpaSetReturningFunction<E> generateTimeSeries(E arg0, Expression<E> arg1, Expression<? extends TemporalAmount> arg2) {
        return delegate().generateTimeSeries(arg0, arg1, arg2);
    }

    @Override
    public <E extends Temporal> JpaSetReturningFunction<E> generateTimeSeries(E arg0, Expression<E> arg1, TemporalAmount arg2) {
        return delegate().generateTimeSeries(arg0, arg1, arg2);
    }

    @Override
    public <E extends Temporal> JpaSetReturningFunction<E> generateTimeSeries(E arg0, E arg1, Expression<? extends TemporalAmount> arg2) {
        return delegate().generateTimeSeries(arg0, arg1, arg2);
    }

    @Override
    public <E extends Temporal> JpaSetReturningFunction<E> generateTimeSeries(E arg0, E arg1, TemporalAmount arg2) {
        return delegate().generateTimeSeries(arg0, arg1, arg2);
    }

    /**
     * greaterThan, greaterThanOrEqualTo, lessThan and lessThanOrEqualTo each compare a Comparable
     * expression with a value of the same type or with another expression.
     */
    @Override
    public <Y extends Comparable<? super Y>> JpaPredicate greaterThan(Expression<? extends Y> arg0, Expression<? extends Y> arg1) {
        return delegate().greaterThan(arg0, arg1);
    }

    @Override
    public <Y extends Comparable<? super Y>> JpaPredicate greaterThan(Expression<? extends Y> arg0, Y arg1) {
        return delegate().greaterThan(arg0, arg1);
    }

    @Override
    public <Y extends Comparable<? super Y>> JpaPredicate greaterThanOrEqualTo(Expression<? extends Y> arg0, Expression<? extends Y> arg1) {
        return delegate().greaterThanOrEqualTo(arg0, arg1);
    }

    @Override
    public <Y extends Comparable<? super Y>> JpaPredicate greaterThanOrEqualTo(Expression<? extends Y> arg0, Y arg1) {
        return delegate().greaterThanOrEqualTo(arg0, arg1);
    }

    /**
     * greatest and least take one expression and keep its Comparable type X.
     */
    @Override
    public <X extends Comparable<? super X>> JpaExpression<X> greatest(Expression<X> arg0) {
        return delegate().greatest(arg0);
    }

    @Override
    public JpaPredicate gt(Expression<? extends Number> arg0, Number arg1) {
        return delegate().gt(arg0, arg1);
    }

    @Override
    public JpaPredicate gt(Expression<? extends Number> arg0, Expression<? extends Number> arg1) {
        return delegate().gt(arg0, arg1);
    }

    @Override
    public JpaFunction<Integer> hour(Expression<? extends TemporalAccessor> arg0) {
        return delegate().hour(arg0);
    }

    @Override
    public JpaExpression<?> id(Path<?> arg0) {
        return delegate().id(arg0);
    }

    /**
     * Each like-style predicate has six overloads: the pattern is a String or an expression, and
     * the escape is a char, a Character expression or absent. A char escape is primitive and
     * cannot be null.
     */
    @Override
    public JpaPredicate ilike(Expression<String> arg0, String arg1, char arg2) {
        return delegate().ilike(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate ilike(Expression<String> arg0, String arg1, Expression<Character> arg2) {
        return delegate().ilike(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate ilike(Expression<String> arg0, String arg1) {
        return delegate().ilike(arg0, arg1);
    }

    @Override
    public JpaPredicate ilike(Expression<String> arg0, Expression<String> arg1, char arg2) {
        return delegate().ilike(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate ilike(Expression<String> arg0, Expression<String> arg1, Expression<Character> arg2) {
        return delegate().ilike(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate ilike(Expression<String> arg0, Expression<String> arg1) {
        return delegate().ilike(arg0, arg1);
    }

    /**
     * Passing a List selects in(Expression, Collection) over the varargs form, because Java tries
     * non-varargs overloads first. Passing loose values builds a T[] for the varargs form. The
     * one-argument form gives an empty in predicate from the delegate.
     */
    @Override
    public <T> JpaInPredicate<T> in(Expression<? extends T> arg0, Expression<? extends T>... arg1) {
        return delegate().in(arg0, arg1);
    }

    @Override
    public <T> JpaInPredicate<T> in(Expression<? extends T> arg0, T... arg1) {
        return delegate().in(arg0, arg1);
    }

    @Override
    public <T> JpaInPredicate<T> in(Expression<? extends T> arg0, Collection<T> arg1) {
        return delegate().in(arg0, arg1);
    }

    @Override
    public <T> JpaInPredicate<T> in(Expression<? extends T> arg0) {
        return delegate().in(arg0);
    }

    /**
     * indexes, keys and the map form of values take a plain List or Map rather than an expression,
     * and the delegate receives that object itself.
     */
    @Override
    public <K, L extends List<?>> JpaExpression<Set<K>> indexes(L arg0) {
        return delegate().indexes(arg0);
    }

    /**
     * intersect offers the same overload shapes as except. The pair forms here bound the types
     * with super instead of extends.
     */
    @Override
    public <T> JpaCriteriaQuery<T> intersect(boolean arg0, CriteriaQuery<? extends T> arg1, CriteriaQuery<?>... arg2) {
        return delegate().intersect(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaSubQuery<T> intersect(boolean arg0, Subquery<? extends T> arg1, Subquery<?>... arg2) {
        return delegate().intersect(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaCriteriaQuery<T> intersect(CriteriaQuery<? extends T> arg0, CriteriaQuery<?>... arg1) {
        return delegate().intersect(arg0, arg1);
    }

    @Override
    public <T> JpaCriteriaQuery<T> intersect(CriteriaQuery<? super T> arg0, CriteriaQuery<? super T> arg1) {
        return delegate().intersect(arg0, arg1);
    }

    @Override
    public <T> CriteriaSelect<T> intersect(CriteriaSelect<? super T> arg0, CriteriaSelect<? super T> arg1) {
        return delegate().intersect(arg0, arg1);
    }

    @Override
    public <T> JpaSubQuery<T> intersect(Subquery<? extends T> arg0, Subquery<?>... arg1) {
        return delegate().intersect(arg0, arg1);
    }

    /**
     * intersectAll has the varargs, pair and CriteriaSelect forms, without a boolean flag.
     */
    @Override
    public <T> JpaCriteriaQuery<T> intersectAll(CriteriaQuery<? extends T> arg0, CriteriaQuery<?>... arg1) {
        return delegate().intersectAll(arg0, arg1);
    }

    @Override
    public <T> JpaCriteriaQuery<T> intersectAll(CriteriaQuery<? super T> arg0, CriteriaQuery<? super T> arg1) {
        return delegate().intersectAll(arg0, arg1);
    }

    @Override
    public <T> CriteriaSelect<T> intersectAll(CriteriaSelect<? super T> arg0, CriteriaSelect<? super T> arg1) {
        return delegate().intersectAll(arg0, arg1);
    }

    @Override
    public <T> JpaSubQuery<T> intersectAll(Subquery<? extends T> arg0, Subquery<?>... arg1) {
        return delegate().intersectAll(arg0, arg1);
    }

    /**
     * isEmpty and isNotEmpty accept an expression of any Collection type C.
     */
    @Override
    public <C extends Collection<?>> JpaPredicate isEmpty(Expression<C> arg0) {
        return delegate().isEmpty(arg0);
    }

    @Override
    public JpaPredicate isFalse(Expression<Boolean> arg0) {
        return delegate().isFalse(arg0);
    }

    /**
     * The map emptiness checks require a JpaExpression, not a plain Expression, so JPA-only
     * expressions must first become JpaExpression.
     */
    @Override
    public <M extends Map<?, ?>> JpaPredicate isMapEmpty(JpaExpression<M> arg0) {
        return delegate().isMapEmpty(arg0);
    }

    @Override
    public <M extends Map<?, ?>> JpaPredicate isMapNotEmpty(JpaExpression<M> arg0) {
        return delegate().isMapNotEmpty(arg0);
    }

    /**
     * The element may be a plain value or an expression; the collection is always an expression
     * whose element type matches E.
     */
    @Override
    public <E, C extends Collection<E>> JpaPredicate isMember(E arg0, Expression<C> arg1) {
        return delegate().isMember(arg0, arg1);
    }

    @Override
    public <E, C extends Collection<E>> JpaPredicate isMember(Expression<E> arg0, Expression<C> arg1) {
        return delegate().isMember(arg0, arg1);
    }

    @Override
    public <C extends Collection<?>> JpaPredicate isNotEmpty(Expression<C> arg0) {
        return delegate().isNotEmpty(arg0);
    }

    @Override
    public <E, C extends Collection<E>> JpaPredicate isNotMember(E arg0, Expression<C> arg1) {
        return delegate().isNotMember(arg0, arg1);
    }

    @Override
    public <E, C extends Collection<E>> JpaPredicate isNotMember(Expression<E> arg0, Expression<C> arg1) {
        return delegate().isNotMember(arg0, arg1);
    }

    /**
     * isNull and isNotNull take any expression. isTrue and isFalse require a Boolean expression.
     */
    @Override
    public JpaPredicate isNotNull(Expression<?> arg0) {
        return delegate().isNotNull(arg0);
    }

    @Override
    public JpaPredicate isNull(Expression<?> arg0) {
        return delegate().isNull(arg0);
    }

    @Override
    public JpaPredicate isTrue(Expression<Boolean> arg0) {
        return delegate().isTrue(arg0);
    }

    /**
     * Every JSON builder below returns a String-typed expression. The varargs arrays and maps are
     * handed over as is.
     */
    @Override
    public JpaExpression<String> jsonArray(Expression<?>... arg0) {
        return delegate().jsonArray(arg0);
    }

    /**
     * jsonArrayAgg has four overloads, with an optional predicate and optional trailing JpaOrder
     * varargs. The WithNulls variants repeat the same four shapes.
     */
    @Override
    public JpaExpression<String> jsonArrayAgg(Expression<?> arg0, JpaOrder... arg1) {
        return delegate().jsonArrayAgg(arg0, arg1);
    }

    @Override
    public JpaExpression<String> jsonArrayAgg(Expression<?> arg0, Predicate arg1, JpaOrder... arg2) {
        return delegate().jsonArrayAgg(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonArrayAgg(Expression<?> arg0, Predicate arg1) {
        return delegate().jsonArrayAgg(arg0, arg1);
    }

    @Override
    public JpaExpression<String> jsonArrayAgg(Expression<?> arg0) {
        return delegate().jsonArrayAgg(arg0);
    }

    @Override
    public JpaExpression<String> jsonArrayAggWithNulls(Expression<?> arg0, JpaOrder... arg1) {
        return delegate().jsonArrayAggWithNulls(arg0, arg1);
    }

    @Override
    public JpaExpression<String> jsonArrayAggWithNulls(Expression<?> arg0, Predicate arg1, JpaOrder... arg2) {
        return delegate().jsonArrayAggWithNulls(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonArrayAggWithNulls(Expression<?> arg0, Predicate arg1) {
        return delegate().jsonArrayAggWithNulls(arg0, arg1);
    }

    @Override
    public JpaExpression<String> jsonArrayAggWithNulls(Expression<?> arg0) {
        return delegate().jsonArrayAggWithNulls(arg0);
    }

    @Override
    public JpaExpression<String> jsonArrayWithNulls(Expression<?>... arg0) {
        return delegate().jsonArrayWithNulls(arg0);
    }

    /**
     * The path is a String or a String expression. jsonExists and jsonQuery return their own
     * expression types rather than JpaExpression<String>.
     */
    @Override
    public JpaJsonExistsExpression jsonExists(Expression<?> arg0, String arg1) {
        return delegate().jsonExists(arg0, arg1);
    }

    @Override
    public JpaJsonExistsExpression jsonExists(Expression<?> arg0, Expression<String> arg1) {
        return delegate().jsonExists(arg0, arg1);
    }

    /**
     * The inserted value is any Object or an expression. A bare null selects the Expression<?>
     * overload as the more specific one, and the path is likewise a String or an expression.
     */
    @Override
    public JpaExpression<String> jsonInsert(Expression<?> arg0, String arg1, Object arg2) {
        return delegate().jsonInsert(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonInsert(Expression<?> arg0, String arg1, Expression<?> arg2) {
        return delegate().jsonInsert(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonInsert(Expression<?> arg0, Expression<String> arg1, Object arg2) {
        return delegate().jsonInsert(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonInsert(Expression<?> arg0, Expression<String> arg1, Expression<?> arg2) {
        return delegate().jsonInsert(arg0, arg1, arg2);
    }

    /**
     * One side may be a plain String. The forms are String then expression, expression then
     * String, or two expressions.
     */
    @Override
    public JpaExpression<String> jsonMergepatch(String arg0, Expression<?> arg1) {
        return delegate().jsonMergepatch(arg0, arg1);
    }

    @Override
    public JpaExpression<String> jsonMergepatch(Expression<?> arg0, String arg1) {
        return delegate().jsonMergepatch(arg0, arg1);
    }

    @Override
    public JpaExpression<String> jsonMergepatch(Expression<?> arg0, Expression<?> arg1) {
        return delegate().jsonMergepatch(arg0, arg1);
    }

    /**
     * The map values must be expressions; the keys may be of any type and are passed inside the
     * same map object.
     */
    @Override
    public JpaExpression<String> jsonObject(Map<?, ? extends Expression<?>> arg0) {
        return delegate().jsonObject(arg0);
    }

    /**
     * Each object aggregation takes a key and a value expression with an optional predicate,
     * across the plain, WithNulls, WithUniqueKeys and WithUniqueKeysAndNulls variants.
     */
    @Override
    public JpaExpression<String> jsonObjectAgg(Expression<?> arg0, Expression<?> arg1, Predicate arg2) {
        return delegate().jsonObjectAgg(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonObjectAgg(Expression<?> arg0, Expression<?> arg1) {
        return delegate().jsonObjectAgg(arg0, arg1);
    }

    @Override
    public JpaExpression<String> jsonObjectAggWithNulls(Expression<?> arg0, Expression<?> arg1, Predicate arg2) {
        return delegate().jsonObjectAggWithNulls(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonObjectAggWithNulls(Expression<?> arg0, Expression<?> arg1) {
        return delegate().jsonObjectAggWithNulls(arg0, arg1);
    }

    @Override
    public JpaExpression<String> jsonObjectAggWithUniqueKeys(Expression<?> arg0, Expression<?> arg1, Predicate arg2) {
        return delegate().jsonObjectAggWithUniqueKeys(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonObjectAggWithUniqueKeys(Expression<?> arg0, Expression<?> arg1) {
        return delegate().jsonObjectAggWithUniqueKeys(arg0, arg1);
    }

    @Override
    public JpaExpression<String> jsonObjectAggWithUniqueKeysAndNulls(Expression<?> arg0, Expression<?> arg1, Predicate arg2) {
        return delegate().jsonObjectAggWithUniqueKeysAndNulls(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonObjectAggWithUniqueKeysAndNulls(Expression<?> arg0, Expression<?> arg1) {
        return delegate().jsonObjectAggWithUniqueKeysAndNulls(arg0, arg1);
    }

    @Override
    public JpaExpression<String> jsonObjectWithNulls(Map<?, ? extends Expression<?>> arg0) {
        return delegate().jsonObjectWithNulls(arg0);
    }

    @Override
    public JpaJsonQueryExpression jsonQuery(Expression<?> arg0, String arg1) {
        return delegate().jsonQuery(arg0, arg1);
    }

    @Override
    public JpaJsonQueryExpression jsonQuery(Expression<?> arg0, Expression<String> arg1) {
        return delegate().jsonQuery(arg0, arg1);
    }

    /**
     * The path to remove is a String or a String expression.
     */
    @Override
    public JpaExpression<String> jsonRemove(Expression<?> arg0, String arg1) {
        return delegate().jsonRemove(arg0, arg1);
    }

    @Override
    public JpaExpression<String> jsonRemove(Expression<?> arg0, Expression<String> arg1) {
        return delegate().jsonRemove(arg0, arg1);
    }

    /**
     * jsonReplace and jsonSet have the same four overloads as jsonInsert, so a bare null value
     * again goes to the Expression<?> form.
     */
    @Override
    public JpaExpression<String> jsonReplace(Expression<?> arg0, String arg1, Object arg2) {
        return delegate().jsonReplace(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonReplace(Expression<?> arg0, String arg1, Expression<?> arg2) {
        return delegate().jsonReplace(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonReplace(Expression<?> arg0, Expression<String> arg1, Object arg2) {
        return delegate().jsonReplace(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonReplace(Expression<?> arg0, Expression<String> arg1, Expression<?> arg2) {
        return delegate().jsonReplace(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonSet(Expression<?> arg0, String arg1, Object arg2) {
        return delegate().jsonSet(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonSet(Expression<?> arg0, String arg1, Expression<?> arg2) {
        return delegate().jsonSet(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonSet(Expression<?> arg0, Expression<String> arg1, Object arg2) {
        return delegate().jsonSet(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> jsonSet(Expression<?> arg0, Expression<String> arg1, Expression<?> arg2) {
        return delegate().jsonSet(arg0, arg1, arg2);
    }

    /**
     * jsonTable takes the document expression with an optional path, as a String or as an
     * expression.
     */
    @Override
    public JpaJsonTableFunction jsonTable(Expression<?> arg0, String arg1) {
        return delegate().jsonTable(arg0, arg1);
    }

    @Override
    public JpaJsonTableFunction jsonTable(Expression<?> arg0, Expression<String> arg1) {
        return delegate().jsonTable(arg0, arg1);
    }

    @Override
    public JpaJsonTableFunction jsonTable(Expression<?> arg0) {
        return delegate().jsonTable(arg0);
    }

    /**
     * Without a Class argument the value is typed String; with one it is typed T.
     */
    @Override
    public <T> JpaJsonValueExpression<T> jsonValue(Expression<?> arg0, String arg1, Class<T> arg2) {
        return delegate().jsonValue(arg0, arg1, arg2);
    }

    @Override
    public JpaJsonValueExpression<String> jsonValue(Expression<?> arg0, String arg1) {
        return delegate().jsonValue(arg0, arg1);
    }

    @Override
    public <T> JpaJsonValueExpression<T> jsonValue(Expression<?> arg0, Expression<String> arg1, Class<T> arg2) {
        return delegate().jsonValue(arg0, arg1, arg2);
    }

    @Override
    public JpaJsonValueExpression<String> jsonValue(Expression<?> arg0, Expression<String> arg1) {
        return delegate().jsonValue(arg0, arg1);
    }

    @Override
    public <K, M extends Map<K, ?>> JpaExpression<Set<K>> keys(M arg0) {
        return delegate().keys(arg0);
    }

    /**
     * The window is required, and the result keeps the expression's type T.
     */
    @Override
    public <T> JpaExpression<T> lastValue(Expression<T> arg0, JpaWindow arg1) {
        return delegate().lastValue(arg0, arg1);
    }

    @Override
    public JpaPredicate le(Expression<? extends Number> arg0, Number arg1) {
        return delegate().le(arg0, arg1);
    }

    @Override
    public JpaPredicate le(Expression<? extends Number> arg0, Expression<? extends Number> arg1) {
        return delegate().le(arg0, arg1);
    }

    @Override
    public <X extends Comparable<? super X>> JpaExpression<X> least(Expression<X> arg0) {
        return delegate().least(arg0);
    }

    /**
     * left and right take the count as a primitive int or an Integer expression.
     */
    @Override
    public JpaFunction<String> left(Expression<String> arg0, int arg1) {
        return delegate().left(arg0, arg1);
    }

    @Override
    public JpaFunction<String> left(Expression<String> arg0, Expression<Integer> arg1) {
        return delegate().left(arg0, arg1);
    }

    /**
     * length maps a String expression to an Integer function.
     */
    @Override
    public JpaFunction<Integer> length(Expression<String> arg0) {
        return delegate().length(arg0);
    }

    @Override
    public <Y extends Comparable<? super Y>> JpaPredicate lessThan(Expression<? extends Y> arg0, Expression<? extends Y> arg1) {
        return delegate().lessThan(arg0, arg1);
    }

    @Override
    public <Y extends Comparable<? super Y>> JpaPredicate lessThan(Expression<? extends Y> arg0, Y arg1) {
        return delegate().lessThan(arg0, arg1);
    }

    @Override
    public <Y extends Comparable<? super Y>> JpaPredicate lessThanOrEqualTo(Expression<? extends Y> arg0, Expression<? extends Y> arg1) {
        return delegate().lessThanOrEqualTo(arg0, arg1);
    }

    @Override
    public <Y extends Comparable<? super Y>> JpaPredicate lessThanOrEqualTo(Expression<? extends Y> arg0, Y arg1) {
        return delegate().lessThanOrEqualTo(arg0, arg1);
    }

    @Override
    public JpaPredicate like(Expression<String> arg0, String arg1, char arg2) {
        return delegate().like(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate like(Expression<String> arg0, String arg1, Expression<Character> arg2) {
        return delegate().like(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate like(Expression<String> arg0, String arg1) {
        return delegate().like(arg0, arg1);
    }

    @Override
    public JpaPredicate like(Expression<String> arg0, Expression<String> arg1, char arg2) {
        return delegate().like(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate like(Expression<String> arg0, Expression<String> arg1, Expression<Character> arg2) {
        return delegate().like(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate like(Expression<String> arg0, Expression<String> arg1) {
        return delegate().like(arg0, arg1);
    }

    /**
     * The name is optional. Without it only the element class is sent, and the parameter is typed
     * List<T>.
     */
    @Override
    public <T> JpaParameterExpression<List<T>> listParameter(Class<T> arg0, String arg1) {
        return delegate().listParameter(arg0, arg1);
    }

    @Override
    public <T> JpaParameterExpression<List<T>> listParameter(Class<T> arg0) {
        return delegate().listParameter(arg0);
    }

    /**
     * listagg has eight overloads: an order first, an optional predicate and window, the String
     * expression, and a separator as a String or an expression.
     */
    @Override
    public JpaExpression<String> listagg(JpaOrder arg0, Expression<String> arg1, String arg2) {
        return delegate().listagg(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> listagg(JpaOrder arg0, Expression<String> arg1, Expression<String> arg2) {
        return delegate().listagg(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> listagg(JpaOrder arg0, JpaPredicate arg1, Expression<String> arg2, String arg3) {
        return delegate().listagg(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaExpression<String> listagg(JpaOrder arg0, JpaPredicate arg1, Expression<String> arg2, Expression<String> arg3) {
        return delegate().listagg(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaExpression<String> listagg(JpaOrder arg0, JpaPredicate arg1, JpaWindow arg2, Expression<String> arg3, String arg4) {
        return delegate().listagg(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public JpaExpression<String> listagg(JpaOrder arg0, JpaPredicate arg1, JpaWindow arg2, Expression<String> arg3, Expression<String> arg4) {
        return delegate().listagg(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public JpaExpression<String> listagg(JpaOrder arg0, JpaWindow arg1, Expression<String> arg2, String arg3) {
        return delegate().listagg(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaExpression<String> listagg(JpaOrder arg0, JpaWindow arg1, Expression<String> arg2, Expression<String> arg3) {
        return delegate().listagg(arg0, arg1, arg2, arg3);
    }

    /**
     * literal and value take one value of type T. literals takes varargs or a List and returns a
     * list of expressions.
     */
    @Override
    public <T> JpaExpression<T> literal(T arg0) {
        return delegate().literal(arg0);
    }

    @Override
    public <T> List<? extends JpaExpression<T>> literals(T... arg0) {
        return delegate().literals(arg0);
    }

    @Override
    public <T> List<? extends JpaExpression<T>> literals(List<T> arg0) {
        return delegate().literals(arg0);
    }

    @Override
    public JpaExpression<Double> ln(Expression<? extends Number> arg0) {
        return delegate().ln(arg0);
    }

    /**
     * localDate, localDateTime and localTime are typed with java.time classes, unlike the java.sql
     * types of currentDate and its siblings.
     */
    @Override
    public JpaExpression<LocalDate> localDate() {
        return delegate().localDate();
    }

    @Override
    public JpaExpression<LocalDateTime> localDateTime() {
        return delegate().localDateTime();
    }

    @Override
    public JpaExpression<LocalTime> localTime() {
        return delegate().localTime();
    }

    /**
     * The search text is a String or an expression. The String form takes an optional primitive
     * int start; the expression form takes an optional Integer expression start.
     */
    @Override
    public JpaFunction<Integer> locate(Expression<String> arg0, String arg1, int arg2) {
        return delegate().locate(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<Integer> locate(Expression<String> arg0, String arg1) {
        return delegate().locate(arg0, arg1);
    }

    @Override
    public JpaFunction<Integer> locate(Expression<String> arg0, Expression<String> arg1, Expression<Integer> arg2) {
        return delegate().locate(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<Integer> locate(Expression<String> arg0, Expression<String> arg1) {
        return delegate().locate(arg0, arg1);
    }

    /**
     * The base is a plain Number or an expression; the argument is always an expression.
     */
    @Override
    public JpaExpression<Double> log(Number arg0, Expression<? extends Number> arg1) {
        return delegate().log(arg0, arg1);
    }

    @Override
    public JpaExpression<Double> log(Expression<? extends Number> arg0, Expression<? extends Number> arg1) {
        return delegate().log(arg0, arg1);
    }

    @Override
    public JpaExpression<Double> log10(Expression<? extends Number> arg0) {
        return delegate().log10(arg0);
    }

    /**
     * lower and upper map a String expression to a String function.
     */
    @Override
    public JpaFunction<String> lower(Expression<String> arg0) {
        return delegate().lower(arg0);
    }

    @Override
    public JpaPredicate lt(Expression<? extends Number> arg0, Number arg1) {
        return delegate().lt(arg0, arg1);
    }

    @Override
    public JpaPredicate lt(Expression<? extends Number> arg0, Expression<? extends Number> arg1) {
        return delegate().lt(arg0, arg1);
    }

    /**
     * mapSize accepts a plain Map or a JpaExpression of a Map, and returns an Integer expression.
     */
    @Override
    public <M extends Map<?, ?>> JpaExpression<Integer> mapSize(M arg0) {
        return delegate().mapSize(arg0);
    }

    @Override
    public <M extends Map<?, ?>> JpaExpression<Integer> mapSize(JpaExpression<M> arg0) {
        return delegate().mapSize(arg0);
    }

    /**
     * max and min are bounded to Number types here and keep N in the result; greatest and least
     * cover other Comparable types.
     */
    @Override
    public <N extends Number> JpaExpression<N> max(Expression<N> arg0) {
        return delegate().max(arg0);
    }

    @Override
    public <N extends Number> JpaExpression<N> min(Expression<N> arg0) {
        return delegate().min(arg0);
    }

    @Override
    public JpaFunction<Integer> minute(Expression<? extends TemporalAccessor> arg0) {
        return delegate().minute(arg0);
    }

    /**
     * mod is typed only for Integer. One side may be a plain Integer, which is boxed and so may be
     * null.
     */
    @Override
    public JpaExpression<Integer> mod(Integer arg0, Expression<Integer> arg1) {
        return delegate().mod(arg0, arg1);
    }

    @Override
    public JpaExpression<Integer> mod(Expression<Integer> arg0, Integer arg1) {
        return delegate().mod(arg0, arg1);
    }

    @Override
    public JpaExpression<Integer> mod(Expression<Integer> arg0, Expression<Integer> arg1) {
        return delegate().mod(arg0, arg1);
    }

    /**
     * mode has four overloads adding an optional predicate, window, or both before the expression,
     * with sort direction and Nulls settings at the end.
     */
    @Override
    public <T> JpaExpression<T> mode(Expression<T> arg0, SortDirection arg1, Nulls arg2) {
        return delegate().mode(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaExpression<T> mode(JpaPredicate arg0, Expression<T> arg1, SortDirection arg2, Nulls arg3) {
        return delegate().mode(arg0, arg1, arg2, arg3);
    }

    @Override
    public <T> JpaExpression<T> mode(JpaPredicate arg0, JpaWindow arg1, Expression<T> arg2, SortDirection arg3, Nulls arg4) {
        return delegate().mode(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public <T> JpaExpression<T> mode(JpaWindow arg0, Expression<T> arg1, SortDirection arg2, Nulls arg3) {
        return delegate().mode(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaFunction<Integer> month(Expression<? extends TemporalAccessor> arg0) {
        return delegate().month(arg0);
    }

    /**
     * The alias String is forwarded as given, and the expression type T is kept.
     */
    @Override
    public <T> JpaExpression<T> named(Expression<T> arg0, String arg1) {
        return delegate().named(arg0, arg1);
    }

    /**
     * neg keeps the numeric type N of its argument.
     */
    @Override
    public <N extends Number> JpaExpression<N> neg(Expression<N> arg0) {
        return delegate().neg(arg0);
    }

    /**
     * not accepts any Boolean expression and returns a predicate.
     */
    @Override
    public JpaPredicate not(Expression<Boolean> arg0) {
        return delegate().not(arg0);
    }

    /**
     * notDistinctFrom mirrors distinctFrom, so a bare null second argument again picks the
     * Expression<?> overload.
     */
    @Override
    public JpaPredicate notDistinctFrom(Expression<?> arg0, Object arg1) {
        return delegate().notDistinctFrom(arg0, arg1);
    }

    @Override
    public JpaPredicate notDistinctFrom(Expression<?> arg0, Expression<?> arg1) {
        return delegate().notDistinctFrom(arg0, arg1);
    }

    /**
     * notEqual follows the same overload rule as equal: a null literal selects the Expression<?>
     * form.
     */
    @Override
    public JpaPredicate notEqual(Expression<?> arg0, Object arg1) {
        return delegate().notEqual(arg0, arg1);
    }

    @Override
    public JpaPredicate notEqual(Expression<?> arg0, Expression<?> arg1) {
        return delegate().notEqual(arg0, arg1);
    }

    /**
     * notIlike and notLike have the same six overloads as ilike and like.
     */
    @Override
    public JpaPredicate notIlike(Expression<String> arg0, String arg1, char arg2) {
        return delegate().notIlike(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate notIlike(Expression<String> arg0, String arg1, Expression<Character> arg2) {
        return delegate().notIlike(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate notIlike(Expression<String> arg0, String arg1) {
        return delegate().notIlike(arg0, arg1);
    }

    @Override
    public JpaPredicate notIlike(Expression<String> arg0, Expression<String> arg1, char arg2) {
        return delegate().notIlike(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate notIlike(Expression<String> arg0, Expression<String> arg1, Expression<Character> arg2) {
        return delegate().notIlike(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate notIlike(Expression<String> arg0, Expression<String> arg1) {
        return delegate().notIlike(arg0, arg1);
    }

    @Override
    public JpaPredicate notLike(Expression<String> arg0, String arg1, char arg2) {
        return delegate().notLike(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate notLike(Expression<String> arg0, String arg1, Expression<Character> arg2) {
        return delegate().notLike(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate notLike(Expression<String> arg0, String arg1) {
        return delegate().notLike(arg0, arg1);
    }

    @Override
    public JpaPredicate notLike(Expression<String> arg0, Expression<String> arg1, char arg2) {
        return delegate().notLike(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate notLike(Expression<String> arg0, Expression<String> arg1, Expression<Character> arg2) {
        return delegate().notLike(arg0, arg1, arg2);
    }

    @Override
    public JpaPredicate notLike(Expression<String> arg0, Expression<String> arg1) {
        return delegate().notLike(arg0, arg1);
    }

    /**
     * The position is a primitive int or an Integer expression; the window is required.
     */
    @Override
    public <T> JpaExpression<T> nthValue(Expression<T> arg0, int arg1, JpaWindow arg2) {
        return delegate().nthValue(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaExpression<T> nthValue(Expression<T> arg0, Expression<Integer> arg1, JpaWindow arg2) {
        return delegate().nthValue(arg0, arg1, arg2);
    }

    /**
     * The class fixes the expression's type T, since the null value carries no type of its own.
     */
    @Override
    public <T> JpaExpression<T> nullLiteral(Class<T> arg0) {
        return delegate().nullLiteral(arg0);
    }

    /**
     * The second argument is a plain Y or any expression. A bare null selects the Expression<?>
     * form.
     */
    @Override
    public <Y> JpaExpression<Y> nullif(Expression<Y> arg0, Y arg1) {
        return delegate().nullif(arg0, arg1);
    }

    @Override
    public <Y> JpaExpression<Y> nullif(Expression<Y> arg0, Expression<?> arg1) {
        return delegate().nullif(arg0, arg1);
    }

    /**
     * or has the same three shapes as and: a varargs array, two Boolean expressions, or a List.
     */
    @Override
    public JpaPredicate or(Predicate... arg0) {
        return delegate().or(arg0);
    }

    @Override
    public JpaPredicate or(Expression<Boolean> arg0, Expression<Boolean> arg1) {
        return delegate().or(arg0, arg1);
    }

    @Override
    public JpaPredicate or(List<Predicate> arg0) {
        return delegate().or(arg0);
    }

    /**
     * overlay has twelve overloads: the replacement is a String or an expression, the start an int
     * or an Integer expression, and the length is optional in either kind.
     */
    @Override
    public JpaFunction<String> overlay(Expression<String> arg0, String arg1, int arg2, int arg3) {
        return delegate().overlay(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaFunction<String> overlay(Expression<String> arg0, String arg1, int arg2, Expression<Integer> arg3) {
        return delegate().overlay(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaFunction<String> overlay(Expression<String> arg0, String arg1, int arg2) {
        return delegate().overlay(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> overlay(Expression<String> arg0, String arg1, Expression<Integer> arg2, int arg3) {
        return delegate().overlay(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaFunction<String> overlay(Expression<String> arg0, String arg1, Expression<Integer> arg2, Expression<Integer> arg3) {
        return delegate().overlay(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaFunction<String> overlay(Expression<String> arg0, String arg1, Expression<Integer> arg2) {
        return delegate().overlay(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> overlay(Expression<String> arg0, Expression<String> arg1, int arg2, int arg3) {
        return delegate().overlay(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaFunction<String> overlay(Expression<String> arg0, Expression<String> arg1, int arg2, Expression<Integer> arg3) {
        return delegate().overlay(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaFunction<String> overlay(Expression<String> arg0, Expression<String> arg1, int arg2) {
        return delegate().overlay(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> overlay(Expression<String> arg0, Expression<String> arg1, Expression<Integer> arg2, int arg3) {
        return delegate().overlay(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaFunction<String> overlay(Expression<String> arg0, Expression<String> arg1, Expression<Integer> arg2, Expression<Integer> arg3) {
        return delegate().overlay(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaFunction<String> overlay(Expression<String> arg0, Expression<String> arg1, Expression<Integer> arg2) {
        return delegate().overlay(arg0, arg1, arg2);
    }

    /**
     * pad has twelve overloads: an optional Trimspec, a length as int or Integer expression, and a
     * pad character as char, Character expression or absent.
     */
    @Override
    public JpaFunction<String> pad(CriteriaBuilder.Trimspec arg0, Expression<String> arg1, int arg2, char arg3) {
        return delegate().pad(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaFunction<String> pad(CriteriaBuilder.Trimspec arg0, Expression<String> arg1, int arg2, Expression<Character> arg3) {
        return delegate().pad(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaFunction<String> pad(CriteriaBuilder.Trimspec arg0, Expression<String> arg1, int arg2) {
        return delegate().pad(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> pad(CriteriaBuilder.Trimspec arg0, Expression<String> arg1, Expression<Integer> arg2, char arg3) {
        return delegate().pad(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaFunction<String> pad(CriteriaBuilder.Trimspec arg0, Expression<String> arg1, Expression<Integer> arg2, Expression<Character> arg3) {
        return delegate().pad(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaFunction<String> pad(CriteriaBuilder.Trimspec arg0, Expression<String> arg1, Expression<Integer> arg2) {
        return delegate().pad(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> pad(Expression<String> arg0, int arg1, char arg2) {
        return delegate().pad(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> pad(Expression<String> arg0, int arg1, Expression<Character> arg2) {
        return delegate().pad(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> pad(Expression<String> arg0, int arg1) {
        return delegate().pad(arg0, arg1);
    }

    @Override
    public JpaFunction<String> pad(Expression<String> arg0, Expression<Integer> arg1, char arg2) {
        return delegate().pad(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> pad(Expression<String> arg0, Expression<Integer> arg1, Expression<Character> arg2) {
        return delegate().pad(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> pad(Expression<String> arg0, Expression<Integer> arg1) {
        return delegate().pad(arg0, arg1);
    }

    /**
     * The name is optional; the class fixes the parameter's type T.
     */
    @Override
    public <T> JpaParameterExpression<T> parameter(Class<T> arg0, String arg1) {
        return delegate().parameter(arg0, arg1);
    }

    @Override
    public <T> JpaParameterExpression<T> parameter(Class<T> arg0) {
        return delegate().parameter(arg0);
    }

    /**
     * percentRank has four overloads combining an order, an optional predicate and window, and
     * varargs expressions; percentRank(JpaWindow) takes only the window.
     */
    @Override
    public JpaExpression<Double> percentRank(JpaOrder arg0, Expression<?>... arg1) {
        return delegate().percentRank(arg0, arg1);
    }

    @Override
    public JpaExpression<Double> percentRank(JpaOrder arg0, JpaPredicate arg1, Expression<?>... arg2) {
        return delegate().percentRank(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<Double> percentRank(JpaOrder arg0, JpaPredicate arg1, JpaWindow arg2, Expression<?>... arg3) {
        return delegate().percentRank(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaExpression<Double> percentRank(JpaOrder arg0, JpaWindow arg1, Expression<?>... arg2) {
        return delegate().percentRank(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<Double> percentRank(JpaWindow arg0) {
        return delegate().percentRank(arg0);
    }

    /**
     * percentileCont and percentileDisc each have four overloads with an optional predicate and
     * window. The percentile Number expression comes first and the sort settings last.
     */
    @Override
    public <T> JpaExpression<T> percentileCont(Expression<? extends Number> arg0, Expression<T> arg1, SortDirection arg2, Nulls arg3) {
        return delegate().percentileCont(arg0, arg1, arg2, arg3);
    }

    @Override
    public <T> JpaExpression<T> percentileCont(Expression<? extends Number> arg0, JpaPredicate arg1, Expression<T> arg2, SortDirection arg3, Nulls arg4) {
        return delegate().percentileCont(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public <T> JpaExpression<T> percentileCont(Expression<? extends Number> arg0, JpaPredicate arg1, JpaWindow arg2, Expression<T> arg3, SortDirection arg4, Nulls arg5) {
        return delegate().percentileCont(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    @Override
    public <T> JpaExpression<T> percentileCont(Expression<? extends Number> arg0, JpaWindow arg1, Expression<T> arg2, SortDirection arg3, Nulls arg4) {
        return delegate().percentileCont(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public <T> JpaExpression<T> percentileDisc(Expression<? extends Number> arg0, Expression<T> arg1, SortDirection arg2, Nulls arg3) {
        return delegate().percentileDisc(arg0, arg1, arg2, arg3);
    }

    @Override
    public <T> JpaExpression<T> percentileDisc(Expression<? extends Number> arg0, JpaPredicate arg1, Expression<T> arg2, SortDirection arg3, Nulls arg4) {
        return delegate().percentileDisc(arg0, arg1, arg2, arg3, arg4);
    }

    @Override
    public <T> JpaExpression<T> percentileDisc(Expression<? extends Number> arg0, JpaPredicate arg1, JpaWindow arg2, Expression<T> arg3, SortDirection arg4, Nulls arg5) {
        return delegate().percentileDisc(arg0, arg1, arg2, arg3, arg4, arg5);
    }

    @Override
    public <T> JpaExpression<T> percentileDisc(Expression<? extends Number> arg0, JpaWindow arg1, Expression<T> arg2, SortDirection arg3, Nulls arg4) {
        return delegate().percentileDisc(arg0, arg1, arg2, arg3, arg4);
    }

    /**
     * pi takes no arguments and returns a Double expression.
     */
    @Override
    public JpaExpression<Double> pi() {
        return delegate().pi();
    }

    /**
     * The exponent is a plain Number or an expression; the result is typed Double.
     */
    @Override
    public JpaExpression<Double> power(Expression<? extends Number> arg0, Number arg1) {
        return delegate().power(arg0, arg1);
    }

    @Override
    public JpaExpression<Double> power(Expression<? extends Number> arg0, Expression<? extends Number> arg1) {
        return delegate().power(arg0, arg1);
    }

    /**
     * prod keeps the type N, with a plain number allowed on either side.
     */
    @Override
    public <N extends Number> JpaExpression<N> prod(N arg0, Expression<? extends N> arg1) {
        return delegate().prod(arg0, arg1);
    }

    @Override
    public <N extends Number> JpaExpression<N> prod(Expression<? extends N> arg0, N arg1) {
        return delegate().prod(arg0, arg1);
    }

    @Override
    public <N extends Number> JpaExpression<N> prod(Expression<? extends N> arg0, Expression<? extends N> arg1) {
        return delegate().prod(arg0, arg1);
    }

    /**
     * quot is typed Number in every overload, rather than keeping an input type.
     */
    @Override
    public JpaExpression<Number> quot(Number arg0, Expression<? extends Number> arg1) {
        return delegate().quot(arg0, arg1);
    }

    @Override
    public JpaExpression<Number> quot(Expression<? extends Number> arg0, Number arg1) {
        return delegate().quot(arg0, arg1);
    }

    @Override
    public JpaExpression<Number> quot(Expression<? extends Number> arg0, Expression<? extends Number> arg1) {
        return delegate().quot(arg0, arg1);
    }

    @Override
    public JpaExpression<Double> radians(Expression<? extends Number> arg0) {
        return delegate().radians(arg0);
    }

    /**
     * rank has four overloads: an order, an optional predicate and window, and varargs
     * expressions. rank(JpaWindow) takes only the window, and all are typed Long.
     */
    @Override
    public JpaExpression<Long> rank(JpaOrder arg0, Expression<?>... arg1) {
        return delegate().rank(arg0, arg1);
    }

    @Override
    public JpaExpression<Long> rank(JpaOrder arg0, JpaPredicate arg1, Expression<?>... arg2) {
        return delegate().rank(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<Long> rank(JpaOrder arg0, JpaPredicate arg1, JpaWindow arg2, Expression<?>... arg3) {
        return delegate().rank(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaExpression<Long> rank(JpaOrder arg0, JpaWindow arg1, Expression<?>... arg2) {
        return delegate().rank(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<Long> rank(JpaWindow arg0) {
        return delegate().rank(arg0);
    }

    /**
     * repeat accepts a String with an Integer expression, a String expression with an int, or two
     * expressions, but never two plain values.
     */
    @Override
    public JpaFunction<String> repeat(String arg0, Expression<Integer> arg1) {
        return delegate().repeat(arg0, arg1);
    }

    @Override
    public JpaFunction<String> repeat(Expression<String> arg0, int arg1) {
        return delegate().repeat(arg0, arg1);
    }

    @Override
    public JpaFunction<String> repeat(Expression<String> arg0, Expression<Integer> arg1) {
        return delegate().repeat(arg0, arg1);
    }

    /**
     * The search and replacement texts are each a String or an expression, four overloads in all.
     */
    @Override
    public JpaFunction<String> replace(Expression<String> arg0, String arg1, String arg2) {
        return delegate().replace(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> replace(Expression<String> arg0, String arg1, Expression<String> arg2) {
        return delegate().replace(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> replace(Expression<String> arg0, Expression<String> arg1, String arg2) {
        return delegate().replace(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> replace(Expression<String> arg0, Expression<String> arg1, Expression<String> arg2) {
        return delegate().replace(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> right(Expression<String> arg0, int arg1) {
        return delegate().right(arg0, arg1);
    }

    @Override
    public JpaFunction<String> right(Expression<String> arg0, Expression<Integer> arg1) {
        return delegate().right(arg0, arg1);
    }

    /**
     * The digit count is a boxed Integer, so a null reaches the delegate instead of failing here.
     */
    @Override
    public <T extends Number> JpaExpression<T> round(Expression<T> arg0, Integer arg1) {
        return delegate().round(arg0, arg1);
    }

    @Override
    public JpaExpression<Long> rowNumber(JpaWindow arg0) {
        return delegate().rowNumber(arg0);
    }

    /**
     * search orders take a CTE attribute with an optional SortDirection and an optional Nulls
     * setting.
     */
    @Override
    public JpaSearchOrder search(JpaCteCriteriaAttribute arg0, SortDirection arg1, Nulls arg2) {
        return delegate().search(arg0, arg1, arg2);
    }

    @Override
    public JpaSearchOrder search(JpaCteCriteriaAttribute arg0, SortDirection arg1) {
        return delegate().search(arg0, arg1);
    }

    @Override
    public JpaSearchOrder search(JpaCteCriteriaAttribute arg0) {
        return delegate().search(arg0);
    }

    /**
     * second is typed Float, unlike the Integer results of the other time-part functions.
     */
    @Override
    public JpaFunction<Float> second(Expression<? extends TemporalAccessor> arg0) {
        return delegate().second(arg0);
    }

    /**
     * Without an argument, selectCase returns a searched case typed by R. With an expression, it
     * returns a simple case typed by both C and R.
     */
    @Override
    public <R> JpaSearchedCase<R> selectCase() {
        return delegate().selectCase();
    }

    @Override
    public <C, R> JpaSimpleCase<C, R> selectCase(Expression<? extends C> arg0) {
        return delegate().selectCase(arg0);
    }

    /**
     * The function name and varargs arguments are forwarded, and the element type E is inferred at
     * the call site.
     */
    @Override
    public <E> JpaSetReturningFunction<E> setReturningFunction(String arg0, Expression<?>... arg1) {
        return delegate().setReturningFunction(arg0, arg1);
    }

    /**
     * sign maps any Number expression to an Integer expression.
     */
    @Override
    public JpaExpression<Integer> sign(Expression<? extends Number> arg0) {
        return delegate().sign(arg0);
    }

    @Override
    public JpaExpression<Double> sin(Expression<? extends Number> arg0) {
        return delegate().sin(arg0);
    }

    @Override
    public JpaExpression<Double> sinh(Expression<? extends Number> arg0) {
        return delegate().sinh(arg0);
    }

    /**
     * size accepts a collection expression or a plain Collection. The plain collection reaches the
     * delegate as the same object.
     */
    @Override
    public <C extends Collection<?>> JpaExpression<Integer> size(Expression<C> arg0) {
        return delegate().size(arg0);
    }

    @Override
    public <C extends Collection<?>> JpaExpression<Integer> size(C arg0) {
        return delegate().size(arg0);
    }

    @Override
    public <Y> JpaExpression<Y> some(Subquery<Y> arg0) {
        return delegate().some(arg0);
    }

    /**
     * sort has six overloads. The Nulls and NullPrecedence versions are parallel overloads, each
     * with or without a trailing boolean, plus forms taking only a direction or only the
     * expression.
     */
    @Override
    public JpaOrder sort(JpaExpression<?> arg0, SortDirection arg1, Nulls arg2, boolean arg3) {
        return delegate().sort(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaOrder sort(JpaExpression<?> arg0, SortDirection arg1, Nulls arg2) {
        return delegate().sort(arg0, arg1, arg2);
    }

    @Override
    public JpaOrder sort(JpaExpression<?> arg0, SortDirection arg1, NullPrecedence arg2, boolean arg3) {
        return delegate().sort(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaOrder sort(JpaExpression<?> arg0, SortDirection arg1, NullPrecedence arg2) {
        return delegate().sort(arg0, arg1, arg2);
    }

    @Override
    public JpaOrder sort(JpaExpression<?> arg0, SortDirection arg1) {
        return delegate().sort(arg0, arg1);
    }

    @Override
    public JpaOrder sort(JpaExpression<?> arg0) {
        return delegate().sort(arg0);
    }

    /**
     * The SQL text is forwarded as given, with the result class and varargs expressions, so
     * nothing here inspects it.
     */
    @Override
    public <T> JpaExpression<T> sql(String arg0, Class<T> arg1, Expression<?>... arg2) {
        return delegate().sql(arg0, arg1, arg2);
    }

    /**
     * sqrt takes any Number expression and returns Double.
     */
    @Override
    public JpaExpression<Double> sqrt(Expression<? extends Number> arg0) {
        return delegate().sqrt(arg0);
    }

    /**
     * The start and the optional length are both primitive ints or both Integer expressions. These
     * four overloads do not mix the two kinds.
     */
    @Override
    public JpaFunction<String> substring(Expression<String> arg0, int arg1, int arg2) {
        return delegate().substring(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> substring(Expression<String> arg0, int arg1) {
        return delegate().substring(arg0, arg1);
    }

    @Override
    public JpaFunction<String> substring(Expression<String> arg0, Expression<Integer> arg1, Expression<Integer> arg2) {
        return delegate().substring(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> substring(Expression<String> arg0, Expression<Integer> arg1) {
        return delegate().substring(arg0, arg1);
    }

    /**
     * subtractDuration has the same three shapes as addDuration, so at least one side is an
     * expression.
     */
    @Override
    public <T extends Temporal> JpaExpression<T> subtractDuration(Expression<T> arg0, Duration arg1) {
        return delegate().subtractDuration(arg0, arg1);
    }

    @Override
    public <T extends Temporal> JpaExpression<T> subtractDuration(Expression<T> arg0, Expression<Duration> arg1) {
        return delegate().subtractDuration(arg0, arg1);
    }

    @Override
    public <T extends Temporal> JpaExpression<T> subtractDuration(T arg0, Expression<Duration> arg1) {
        return delegate().subtractDuration(arg0, arg1);
    }

    /**
     * The three binary sums keep N. The aggregate forms with a predicate or window are typed
     * Number, and sum(Expression<N>) alone keeps N.
     */
    @Override
    public <N extends Number> JpaExpression<N> sum(N arg0, Expression<? extends N> arg1) {
        return delegate().sum(arg0, arg1);
    }

    @Override
    public <N extends Number> JpaExpression<N> sum(Expression<? extends N> arg0, N arg1) {
        return delegate().sum(arg0, arg1);
    }

    @Override
    public <N extends Number> JpaExpression<N> sum(Expression<? extends N> arg0, Expression<? extends N> arg1) {
        return delegate().sum(arg0, arg1);
    }

    @Override
    public <N extends Number> JpaExpression<Number> sum(Expression<N> arg0, JpaPredicate arg1, JpaWindow arg2) {
        return delegate().sum(arg0, arg1, arg2);
    }

    @Override
    public <N extends Number> JpaExpression<Number> sum(Expression<N> arg0, JpaPredicate arg1) {
        return delegate().sum(arg0, arg1);
    }

    @Override
    public <N extends Number> JpaExpression<Number> sum(Expression<N> arg0, JpaWindow arg1) {
        return delegate().sum(arg0, arg1);
    }

    @Override
    public <N extends Number> JpaExpression<N> sum(Expression<N> arg0) {
        return delegate().sum(arg0);
    }

    /**
     * sumAsDouble accepts only a Float expression and sumAsLong only an Integer expression, each
     * widening the result type.
     */
    @Override
    public JpaExpression<Double> sumAsDouble(Expression<Float> arg0) {
        return delegate().sumAsDouble(arg0);
    }

    @Override
    public JpaExpression<Long> sumAsLong(Expression<Integer> arg0) {
        return delegate().sumAsLong(arg0);
    }

    @Override
    public JpaExpression<Double> tan(Expression<? extends Number> arg0) {
        return delegate().tan(arg0);
    }

    @Override
    public JpaExpression<Double> tanh(Expression<? extends Number> arg0) {
        return delegate().tanh(arg0);
    }

    /**
     * Each conversion accepts any Number expression and fixes the result type by its name alone.
     */
    @Override
    public JpaExpression<BigDecimal> toBigDecimal(Expression<? extends Number> arg0) {
        return delegate().toBigDecimal(arg0);
    }

    @Override
    public JpaExpression<BigInteger> toBigInteger(Expression<? extends Number> arg0) {
        return delegate().toBigInteger(arg0);
    }

    @Override
    public JpaExpression<Double> toDouble(Expression<? extends Number> arg0) {
        return delegate().toDouble(arg0);
    }

    @Override
    public JpaExpression<Float> toFloat(Expression<? extends Number> arg0) {
        return delegate().toFloat(arg0);
    }

    @Override
    public JpaExpression<Integer> toInteger(Expression<? extends Number> arg0) {
        return delegate().toInteger(arg0);
    }

    @Override
    public JpaExpression<Long> toLong(Expression<? extends Number> arg0) {
        return delegate().toLong(arg0);
    }

    /**
     * This overload turns a Character expression into a String expression; it is separate from the
     * Object toString at the end of the file.
     */
    @Override
    public JpaExpression<String> toString(Expression<Character> arg0) {
        return delegate().toString(arg0);
    }

    /**
     * The treat overloads follow the kind of source: collection, list, map and set joins, plain
     * joins, paths and roots. Each returns the matching Jpa type narrowed to the given class.
     */
    @Override
    public <X, T, E extends T> JpaCollectionJoin<X, E> treat(CollectionJoin<X, T> arg0, Class<E> arg1) {
        return delegate().treat(arg0, arg1);
    }

    @Override
    public <X, T, V extends T> JpaJoin<X, V> treat(Join<X, T> arg0, Class<V> arg1) {
        return delegate().treat(arg0, arg1);
    }

    @Override
    public <X, T, E extends T> JpaListJoin<X, E> treat(ListJoin<X, T> arg0, Class<E> arg1) {
        return delegate().treat(arg0, arg1);
    }

    @Override
    public <X, K, T, V extends T> JpaMapJoin<X, K, V> treat(MapJoin<X, K, T> arg0, Class<V> arg1) {
        return delegate().treat(arg0, arg1);
    }

    @Override
    public <X, T extends X> JpaPath<T> treat(Path<X> arg0, Class<T> arg1) {
        return delegate().treat(arg0, arg1);
    }

    @Override
    public <X, T extends X> JpaRoot<T> treat(Root<X> arg0, Class<T> arg1) {
        return delegate().treat(arg0, arg1);
    }

    @Override
    public <X, T, E extends T> JpaSetJoin<X, E> treat(SetJoin<X, T> arg0, Class<E> arg1) {
        return delegate().treat(arg0, arg1);
    }

    /**
     * trim has six overloads: an optional Trimspec and an optional trim character, given as a char
     * or a Character expression, before the String expression.
     */
    @Override
    public JpaFunction<String> trim(char arg0, Expression<String> arg1) {
        return delegate().trim(arg0, arg1);
    }

    @Override
    public JpaFunction<String> trim(CriteriaBuilder.Trimspec arg0, char arg1, Expression<String> arg2) {
        return delegate().trim(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> trim(CriteriaBuilder.Trimspec arg0, Expression<Character> arg1, Expression<String> arg2) {
        return delegate().trim(arg0, arg1, arg2);
    }

    @Override
    public JpaFunction<String> trim(CriteriaBuilder.Trimspec arg0, Expression<String> arg1) {
        return delegate().trim(arg0, arg1);
    }

    @Override
    public JpaFunction<String> trim(Expression<Character> arg0, Expression<String> arg1) {
        return delegate().trim(arg0, arg1);
    }

    @Override
    public JpaFunction<String> trim(Expression<String> arg0) {
        return delegate().trim(arg0);
    }

    /**
     * Passing an Integer selects the numeric truncate, typed by the Number T. Passing a
     * TemporalUnit selects the temporal one, typed by the TemporalAccessor T.
     */
    @Override
    public <T extends Number> JpaExpression<T> truncate(Expression<T> arg0, Integer arg1) {
        return delegate().truncate(arg0, arg1);
    }

    @Override
    public <T extends TemporalAccessor> JpaFunction<T> truncate(Expression<T> arg0, TemporalUnit arg1) {
        return delegate().truncate(arg0, arg1);
    }

    /**
     * tuple accepts selections as varargs or as a List; both are typed Tuple.
     */
    @Override
    public JpaCompoundSelection<Tuple> tuple(Selection<?>... arg0) {
        return delegate().tuple(arg0);
    }

    @Override
    public JpaCompoundSelection<Tuple> tuple(List<Selection<?>> arg0) {
        return delegate().tuple(arg0);
    }

    /**
     * union offers the same overload shapes as except: a boolean flag with varargs, varargs alone,
     * a query pair, a CriteriaSelect pair, and subqueries.
     */
    @Override
    public <T> JpaCriteriaQuery<T> union(boolean arg0, CriteriaQuery<? extends T> arg1, CriteriaQuery<?>... arg2) {
        return delegate().union(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaSubQuery<T> union(boolean arg0, Subquery<? extends T> arg1, Subquery<?>... arg2) {
        return delegate().union(arg0, arg1, arg2);
    }

    @Override
    public <T> JpaCriteriaQuery<T> union(CriteriaQuery<? extends T> arg0, CriteriaQuery<?>... arg1) {
        return delegate().union(arg0, arg1);
    }

    @Override
    public <T> JpaCriteriaQuery<T> union(CriteriaQuery<? extends T> arg0, CriteriaQuery<? extends T> arg1) {
        return delegate().union(arg0, arg1);
    }

    @Override
    public <T> CriteriaSelect<T> union(CriteriaSelect<? extends T> arg0, CriteriaSelect<? extends T> arg1) {
        return delegate().union(arg0, arg1);
    }

    @Override
    public <T> JpaSubQuery<T> union(Subquery<? extends T> arg0, Subquery<?>... arg1) {
        return delegate().union(arg0, arg1);
    }

    /**
     * The unionAll subquery pair takes JpaSubQuery, not plain Subquery, unlike the varargs
     * subquery forms of the other set operations.
     */
    @Override
    public <T> JpaCriteriaQuery<T> unionAll(CriteriaQuery<? extends T> arg0, CriteriaQuery<?>... arg1) {
        return delegate().unionAll(arg0, arg1);
    }

    @Override
    public <T> JpaCriteriaQuery<T> unionAll(CriteriaQuery<? extends T> arg0, CriteriaQuery<? extends T> arg1) {
        return delegate().unionAll(arg0, arg1);
    }

    @Override
    public <T> CriteriaSelect<T> unionAll(CriteriaSelect<? extends T> arg0, CriteriaSelect<? extends T> arg1) {
        return delegate().unionAll(arg0, arg1);
    }

    @Override
    public <T> JpaSubQuery<T> unionAll(JpaSubQuery<? extends T> arg0, JpaSubQuery<? extends T> arg1) {
        return delegate().unionAll(arg0, arg1);
    }

    /**
     * unnestArray and unnestCollection take one expression and keep its element type E.
     */
    @Override
    public <E> JpaSetReturningFunction<E> unnestArray(Expression<E[]> arg0) {
        return delegate().unnestArray(arg0);
    }

    @Override
    public <E> JpaSetReturningFunction<E> unnestCollection(Expression<? extends Collection<E>> arg0) {
        return delegate().unnestCollection(arg0);
    }

    /**
     * The bound restricts the requested class to HibernateCriteriaBuilder subtypes. The delegate
     * checks it against the underlying builder, not this proxy.
     */
    @Override
    public <T extends HibernateCriteriaBuilder> T unwrap(Class<T> arg0) {
        return delegate().unwrap(arg0);
    }

    @Override
    public JpaFunction<String> upper(Expression<String> arg0) {
        return delegate().upper(arg0);
    }

    @Override
    public <T> JpaExpression<T> value(T arg0) {
        return delegate().value(arg0);
    }

    /**
     * values accepts expressions as varargs or as a List and returns a JpaValues.
     */
    @Override
    public JpaValues values(Expression<?>... arg0) {
        return delegate().values(arg0);
    }

    @Override
    public JpaValues values(List<? extends Expression<?>> arg0) {
        return delegate().values(arg0);
    }

    /**
     * This map overload returns plain Expression rather than JpaExpression, and receives the Map
     * object itself.
     */
    @Override
    public <V, M extends Map<?, V>> Expression<Collection<V>> values(M arg0) {
        return delegate().values(arg0);
    }

    @Override
    public JpaExpression<?> version(Path<?> arg0) {
        return delegate().version(arg0);
    }

    /**
     * windowFunction requires a window between the result class and the varargs arguments.
     */
    @Override
    public <T> JpaExpression<T> windowFunction(String arg0, Class<T> arg1, JpaWindow arg2, Expression<?>... arg3) {
        return delegate().windowFunction(arg0, arg1, arg2, arg3);
    }

    /**
     * wrap takes one Boolean expression or a varargs array of them and returns a single predicate.
     */
    @Override
    public JpaPredicate wrap(Expression<Boolean>... arg0) {
        return delegate().wrap(arg0);
    }

    @Override
    public JpaPredicate wrap(Expression<Boolean> arg0) {
        return delegate().wrap(arg0);
    }

    /**
     * The XPath-style first argument is a String or a String expression, and the document is any
     * expression. xmlexists and xmlquery use the same two shapes.
     */
    @Override
    public JpaXmlTableFunction xmlTable(String arg0, Expression<?> arg1) {
        return delegate().xmlTable(arg0, arg1);
    }

    @Override
    public JpaXmlTableFunction xmlTable(Expression<String> arg0, Expression<?> arg1) {
        return delegate().xmlTable(arg0, arg1);
    }

    /**
     * xmlagg has four overloads, with an optional predicate and window between the order and the
     * expression.
     */
    @Override
    public JpaExpression<String> xmlagg(JpaOrder arg0, Expression<?> arg1) {
        return delegate().xmlagg(arg0, arg1);
    }

    @Override
    public JpaExpression<String> xmlagg(JpaOrder arg0, JpaPredicate arg1, Expression<?> arg2) {
        return delegate().xmlagg(arg0, arg1, arg2);
    }

    @Override
    public JpaExpression<String> xmlagg(JpaOrder arg0, JpaPredicate arg1, JpaWindow arg2, Expression<?> arg3) {
        return delegate().xmlagg(arg0, arg1, arg2, arg3);
    }

    @Override
    public JpaExpression<String> xmlagg(JpaOrder arg0, JpaWindow arg1, Expression<?> arg2) {
        return delegate().xmlagg(arg0, arg1, arg2);
    }

    /**
     * xmlcomment and xmlelement take a plain String. xmlpi has an optional String expression after
     * the String.
     */
    @Override
    public JpaExpression<String> xmlcomment(String arg0) {
        return delegate().xmlcomment(arg0);
    }

    /**
     * xmlconcat and xmlforest accept expressions as varargs or as a List and return a String
     * expression.
     */
    @Override
    public JpaExpression<String> xmlconcat(Expression<?>... arg0) {
        return delegate().xmlconcat(arg0);
    }

    @Override
    public JpaExpression<String> xmlconcat(List<? extends Expression<?>> arg0) {
        return delegate().xmlconcat(arg0);
    }

    @Override
    public JpaXmlElementExpression xmlelement(String arg0) {
        return delegate().xmlelement(arg0);
    }

    @Override
    public JpaExpression<Boolean> xmlexists(String arg0, Expression<?> arg1) {
        return delegate().xmlexists(arg0, arg1);
    }

    @Override
    public JpaExpression<Boolean> xmlexists(Expression<String> arg0, Expression<?> arg1) {
        return delegate().xmlexists(arg0, arg1);
    }

    @Override
    public JpaExpression<String> xmlforest(Expression<?>... arg0) {
        return delegate().xmlforest(arg0);
    }

    @Override
    public JpaExpression<String> xmlforest(List<? extends Expression<?>> arg0) {
        return delegate().xmlforest(arg0);
    }

    @Override
    public JpaExpression<String> xmlpi(String arg0, Expression<String> arg1) {
        return delegate().xmlpi(arg0, arg1);
    }

    @Override
    public JpaExpression<String> xmlpi(String arg0) {
        return delegate().xmlpi(arg0);
    }

    @Override
    public JpaExpression<String> xmlquery(String arg0, Expression<?> arg1) {
        return delegate().xmlquery(arg0, arg1);
    }

    @Override
    public JpaExpression<String> xmlquery(Expression<String> arg0, Expression<?> arg1) {
        return delegate().xmlquery(arg0, arg1);
    }

    /**
     * year returns an Integer function from any TemporalAccessor expression.
     */
    @Override
    public JpaFunction<Integer> year(Expression<? extends TemporalAccessor> arg0) {
        return delegate().year(arg0);
    }

    /**
     * Forwarded like every builder call, so the text describes the resolved builder. equals and
     * hashCode are not overridden and stay those of the proxy.
     */
    @Override
    public String toString() {
        return delegate().toString();
    }
}
