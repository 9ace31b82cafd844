/*
 * Keeps at most one lazily built ContextInstanceHandle for each of thirty-seven fixed bean
 * identifiers, each in its own volatile field rather than in a map. The three methods that take an
 * identifier switch on the string to pick a slot index and then call that slot's helper.
 * computeIfAbsent builds the handle through the caller's Supplier under the slot's lock,
 * getIfPresent reads it without locking, and remove clears it under the same lock. Each slot's
 * lock is created on first need and published with a compare-and-set, so all threads share one
 * lock per slot. getAllPresent and removeEach visit slots 0 to 36 in order: the first copies what
 * is present, the second clears everything and then runs a callback.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Every slot is a named field, so the accepted identifiers form a closed set. Any string outside
 * the switch lists makes computeIfAbsent, getIfPresent and remove throw IllegalArgumentException
 * without touching state. Slots never share a lock, so building or removing one handle does not
 * block work on any other slot.
 */
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {

    /**
     * Slot 0's handle; null means empty. It is volatile so that the unlocked reads in
     * createInstance0, getIfPresent and getAllPresent see a handle only after the writing thread
     * has fully published it.
     */
    private volatile ContextInstanceHandle instance0;
    /**
     * Guard for slot 0, left null until the first create or remove that needs it. lazyLock0 is the
     * only code that fills it, and nothing in this class sets it back to null.
     */
    private volatile Lock lock0;
    /**
     * One updater shared by all objects of this class; each call passes this to pick the object.
     * newUpdater checks at class initialisation that a volatile Lock field called "lock0" exists,
     * so renaming or retyping that field without changing the string stops the class from loading.
     */
    private static final AtomicReferenceFieldUpdater LOCK0_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock0");
    /**
     * Slots 1 to 36 repeat slot 0's trio of handle field, lock field and updater. A slot's number
     * must match across its fields, its three helpers and its position in each switch, where slot
     * k is the (k+1)th case.
     */
    private volatile ContextInstanceHandle instance1;
    private volatile Lock lock1;
    private static final AtomicReferenceFieldUpdater LOCK1_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock1");
    private volatile ContextInstanceHandle instance2;
    private volatile Lock lock2;
    private static final AtomicReferenceFieldUpdater LOCK2_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock2");
    private volatile ContextInstanceHandle instance3;
    private volatile Lock lock3;
    private static final AtomicReferenceFieldUpdater LOCK3_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock3");
    private volatile ContextInstanceHandle instance4;
    private volatile Lock lock4;
    private static final AtomicReferenceFieldUpdater LOCK4_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock4");
    private volatile ContextInstanceHandle instance5;
    private volatile Lock lock5;
    private static final AtomicReferenceFieldUpdater LOCK5_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock5");
    private volatile ContextInstanceHandle instance6;
    private volatile Lock lock6;
    private static final AtomicReferenceFieldUpdater LOCK6_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock6");
    private volatile ContextInstanceHandle instance7;
    private volatile Lock lock7;
    private static final AtomicReferenceFieldUpdater LOCK7_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock7");
    private volatile ContextInstanceHandle instance8;
    private volatile Lock lock8;
    private static final AtomicReferenceFieldUpdater LOCK8_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock8");
    private volatile ContextInstanceHandle instance9;
    private volatile Lock lock9;
    private static final AtomicReferenceFieldUpdater LOCK9_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock9");
    private volatile ContextInstanceHandle instance10;
    private volatile Lock lock10;
    private static final AtomicReferenceFieldUpdater LOCK10_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock10");
    private volatile ContextInstanceHandle instance11;
    private volatile Lock lock11;
    private static final AtomicReferenceFieldUpdater LOCK11_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock11");
    private volatile ContextInstanceHandle instance12;
    private volatile Lock lock12;
    private static final AtomicReferenceFieldUpdater LOCK12_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock12");
    private volatile ContextInstanceHandle instance13;
    private volatile Lock lock13;
    private static final AtomicReferenceFieldUpdater LOCK13_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock13");
    private volatile ContextInstanceHandle instance14;
    private volatile Lock lock14;
    private static final AtomicReferenceFieldUpdater LOCK14_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock14");
    private volatile ContextInstanceHandle instance15;
    private volatile Lock lock15;
    private static final AtomicReferenceFieldUpdater LOCK15_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock15");
    /**
     * Slot 16 follows the same layout. The "lock16" string in LOCK16_UPDATER must stay equal to
     * the field name, and only lazyLock16 writes lock16.
     */
    private volatile ContextInstanceHandle instance16;
    private volatile Lock lock16;
    private static final AtomicReferenceFieldUpdater LOCK16_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock16");
    private volatile ContextInstanceHandle instance17;
    private volatile Lock lock17;
    private static final AtomicReferenceFieldUpdater LOCK17_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock17");
    private volatile ContextInstanceHandle instance18;
    private volatile Lock lock18;
    private static final AtomicReferenceFieldUpdater LOCK18_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock18");
    private volatile ContextInstanceHandle instance19;
    private volatile Lock lock19;
    private static final AtomicReferenceFieldUpdater LOCK19_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock19");
    private volatile ContextInstanceHandle instance20;
    private volatile Lock lock20;
    private static final AtomicReferenceFieldUpdater LOCK20_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock20");
    private volatile ContextInstanceHandle instance21;
    private volatile Lock lock21;
    private static final AtomicReferenceFieldUpdater LOCK21_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock21");
    private volatile ContextInstanceHandle instance22;
    private volatile Lock lock22;
    private static final AtomicReferenceFieldUpdater LOCK22_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock22");
    private volatile ContextInstanceHandle instance23;
    private volatile Lock lock23;
    private static final AtomicReferenceFieldUpdater LOCK23_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock23");
    private volatile ContextInstanceHandle instance24;
    private volatile Lock lock24;
    private static final AtomicReferenceFieldUpdater LOCK24_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock24");
    private volatile ContextInstanceHandle instance25;
    private volatile Lock lock25;
    private static final AtomicReferenceFieldUpdater LOCK25_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock25");
    private volatile ContextInstanceHandle instance26;
    private volatile Lock lock26;
    private static final AtomicReferenceFieldUpdater LOCK26_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock26");
    private volatile ContextInstanceHandle instance27;
    private volatile Lock lock27;
    private static final AtomicReferenceFieldUpdater LOCK27_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock27");
    private volatile ContextInstanceHandle instance28;
    private volatile Lock lock28;
    private static final AtomicReferenceFieldUpdater LOCK28_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock28");
    private volatile ContextInstanceHandle instance29;
    private volatile Lock lock29;
    private static final AtomicReferenceFieldUpdater LOCK29_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock29");
    private volatile ContextInstanceHandle instance30;
    private volatile Lock lock30;
    private static final AtomicReferenceFieldUpdater LOCK30_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock30");
    private volatile ContextInstanceHandle instance31;
    private volatile Lock lock31;
    private static final AtomicReferenceFieldUpdater LOCK31_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock31");
    private volatile ContextInstanceHandle instance32;
    private volatile Lock lock32;
    private static final AtomicReferenceFieldUpdater LOCK32_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock32");
    private volatile ContextInstanceHandle instance33;
    private volatile Lock lock33;
    private static final AtomicReferenceFieldUpdater LOCK33_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock33");
    private volatile ContextInstanceHandle instance34;
    private volatile Lock lock34;
    private static final AtomicReferenceFieldUpdater LOCK34_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock34");
    private volatile ContextInstanceHandle instance35;
    private volatile Lock lock35;
    private static final AtomicReferenceFieldUpdater LOCK35_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock35");
    /**
     * Slot 36 is the last. A slot is reachable only through its case in all three switches, and it
     * is seen by getAllPresent and removeEach only through its own lines there.
     */
    private volatile ContextInstanceHandle instance36;
    private volatile Lock lock36;
    private static final AtomicReferenceFieldUpdater LOCK36_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock36");

    /**
     * Returns slot 0's lock. Racing threads may each build a ReentrantLock, but every caller
     * returns only the one that won the compare-and-set.
     */
    private Lock lazyLock0() {
        // Fast path: once a lock is installed, this single volatile read is all the method does.
        Lock ret = lock0;
        if (ret == null) {
            ret = new ReentrantLock();
            // Installs ret only if the field is still null. Example: threads A and B both read
            // null and build locks LA and LB; A's compare-and-set succeeds, and B's fails because
            // the field now holds LA.
            if (!LOCK0_UPDATER.compareAndSet(this, null, ret)) {
                // The losing thread rereads the field and drops its own lock, so in the example B
                // returns LA and both threads contend on the same lock. Returning LB would let
                // both enter the slot's locked section at once.
                ret = lock0;
            }
        }
        // Never null. Either the first read found a lock, this call installed one, or another
        // thread's successful compare-and-set installed one before the reread.
        return ret;
    }

    /**
     * Same compare-and-set pattern as lazyLock0, applied to lock1. createInstance1 and
     * removeInstance1 both call it, so creating and removing slot 1 take one shared lock.
     */
    private Lock lazyLock1() {
        Lock ret = lock1;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK1_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock1;
            }
        }
        return ret;
    }

    /**
     * Supplies lock2. A failed LOCK2_UPDATER.compareAndSet means another thread installed lock2
     * first, and that installed lock, not the fresh one, is returned.
     */
    private Lock lazyLock2() {
        Lock ret = lock2;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK2_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock2;
            }
        }
        return ret;
    }

    /**
     * Gives slot 3 its guard. It is called only when createInstance3 finds the slot empty or
     * removeInstance3 finds it filled, so a slot read only through getIfPresent never allocates a
     * lock.
     */
    private Lock lazyLock3() {
        Lock ret = lock3;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK3_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock3;
            }
        }
        return ret;
    }

    /**
     * Returns lock4. Since lock4 is never cleared, every call after the first install stops at the
     * initial null check.
     */
    private Lock lazyLock4() {
        Lock ret = lock4;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK4_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock4;
            }
        }
        return ret;
    }

    /**
     * Lock for slot 5, the sixth case in each switch. ReentrantLock objects built by threads that
     * lose the swap are never locked and are left for garbage collection.
     */
    private Lock lazyLock5() {
        Lock ret = lock5;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK5_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock5;
            }
        }
        return ret;
    }

    /**
     * Supplies lock6 through LOCK6_UPDATER. The compare-and-set expects null, so an installed lock
     * is never replaced by a later one.
     */
    private Lock lazyLock6() {
        Lock ret = lock6;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK6_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock6;
            }
        }
        return ret;
    }

    /**
     * Lock for slot 7. The reread after a failed swap cannot see null, because the field only ever
     * moves from null to a lock.
     */
    private Lock lazyLock7() {
        Lock ret = lock7;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK7_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock7;
            }
        }
        return ret;
    }

    /**
     * Guard for instance8. Two threads arriving first both get the same lock object, even if both
     * allocate one.
     */
    private Lock lazyLock8() {
        Lock ret = lock8;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK8_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock8;
            }
        }
        return ret;
    }

    /**
     * Accessor for lock9. The lock is only allocated when ret is null, so steady-state calls
     * allocate nothing.
     */
    private Lock lazyLock9() {
        Lock ret = lock9;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK9_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock9;
            }
        }
        return ret;
    }

    /**
     * Returns lock10 for createInstance10 and removeInstance10. It goes through LOCK10_UPDATER,
     * whose field name string must be exactly "lock10".
     */
    private Lock lazyLock10() {
        Lock ret = lock10;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK10_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock10;
            }
        }
        return ret;
    }

    /**
     * Slot 11's lock, created on first demand. The updater, field and method index must all be 11,
     * or two slots would share a lock or one slot would use two.
     */
    private Lock lazyLock11() {
        Lock ret = lock11;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK11_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock11;
            }
        }
        return ret;
    }

    /**
     * Lock for slot 12, the thirteenth case of each switch. A failed install falls back to
     * whatever lock12 holds after the winner's write.
     */
    private Lock lazyLock12() {
        Lock ret = lock12;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK12_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock12;
            }
        }
        return ret;
    }

    /**
     * Provides lock13. The volatile read of lock13 sees any lock installed by another thread's
     * compare-and-set, so no extra synchronisation is needed to fetch it.
     */
    private Lock lazyLock13() {
        Lock ret = lock13;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK13_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock13;
            }
        }
        return ret;
    }

    /**
     * Guard for slot 14. Creating the guard needs no lock of its own, because the compare-and-set
     * alone decides the single winner.
     */
    private Lock lazyLock14() {
        Lock ret = lock14;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK14_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock14;
            }
        }
        return ret;
    }

    /**
     * Returns the one lock15 ever installed on this object. Calls after the install cost one
     * volatile read.
     */
    private Lock lazyLock15() {
        Lock ret = lock15;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK15_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock15;
            }
        }
        return ret;
    }

    /**
     * Supplies lock16 for slot 16. A losing thread's ReentrantLock is never published, so no
     * caller can hold a lock other than lock16.
     */
    private Lock lazyLock16() {
        Lock ret = lock16;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK16_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock16;
            }
        }
        return ret;
    }

    /**
     * Lock for slot 17. It is installed by the first compare-and-set from null to succeed and
     * stays installed for the object's lifetime.
     */
    private Lock lazyLock17() {
        Lock ret = lock17;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK17_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock17;
            }
        }
        return ret;
    }

    /**
     * Guard for instance18. This method itself never blocks, since both allocating the lock and
     * the compare-and-set are non-blocking.
     */
    private Lock lazyLock18() {
        Lock ret = lock18;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK18_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock18;
            }
        }
        return ret;
    }

    /**
     * Accessor for slot 19, the twentieth case. The race ends as in lazyLock0: every caller ends
     * with the installed lock.
     */
    private Lock lazyLock19() {
        Lock ret = lock19;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK19_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock19;
            }
        }
        return ret;
    }

    /**
     * Lock for slot 20. Only createInstance20 and removeInstance20 call it.
     */
    private Lock lazyLock20() {
        Lock ret = lock20;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK20_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock20;
            }
        }
        return ret;
    }

    /**
     * Returns lock21. Reading before the compare-and-set avoids allocating a new lock on every
     * call once one exists.
     */
    private Lock lazyLock21() {
        Lock ret = lock21;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK21_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock21;
            }
        }
        return ret;
    }

    /**
     * Guard for slot 22. Create and remove for this slot must use this same lock, or two removers
     * could both claim one handle.
     */
    private Lock lazyLock22() {
        Lock ret = lock22;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK22_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock22;
            }
        }
        return ret;
    }

    /**
     * Supplies lock23 via LOCK23_UPDATER. A concurrent caller that lost the swap returns the
     * winner's lock instead of its own.
     */
    private Lock lazyLock23() {
        Lock ret = lock23;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK23_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock23;
            }
        }
        return ret;
    }

    /**
     * Lock for slot 24, the twenty-fifth case. Until createInstance24 first finds the slot empty,
     * lock24 stays null.
     */
    private Lock lazyLock24() {
        Lock ret = lock24;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK24_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock24;
            }
        }
        return ret;
    }

    /**
     * Accessor for lock25. Allocation is lazy, so an object whose slot 25 is never filled holds no
     * lock for it.
     */
    private Lock lazyLock25() {
        Lock ret = lock25;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK25_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock25;
            }
        }
        return ret;
    }

    /**
     * Guard for instance26. Only this method writes lock26, and only through its updater.
     */
    private Lock lazyLock26() {
        Lock ret = lock26;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK26_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock26;
            }
        }
        return ret;
    }

    /**
     * Returns lock27, never null. The result is either the value already read or the value present
     * after a failed swap.
     */
    private Lock lazyLock27() {
        Lock ret = lock27;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK27_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock27;
            }
        }
        return ret;
    }

    /**
     * Lock for slot 28. No retry loop is needed, because one failed compare-and-set already proves
     * that a lock is present.
     */
    private Lock lazyLock28() {
        Lock ret = lock28;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK28_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock28;
            }
        }
        return ret;
    }

    /**
     * Guard for slot 29. Each racing caller builds at most one ReentrantLock, and exactly one of
     * them is kept.
     */
    private Lock lazyLock29() {
        Lock ret = lock29;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK29_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock29;
            }
        }
        return ret;
    }

    /**
     * Returns lock30 for slot 30, the thirty-first case. The first read handles every call after
     * the install.
     */
    private Lock lazyLock30() {
        Lock ret = lock30;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK30_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock30;
            }
        }
        return ret;
    }

    /**
     * Supplies lock31. The updater call passes this, so each object has its own thirty-seven locks
     * and objects never contend with each other.
     */
    private Lock lazyLock31() {
        Lock ret = lock31;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK31_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock31;
            }
        }
        return ret;
    }

    /**
     * Lock for slot 32. The field changes only once, from null to a lock, so one swap attempt is
     * enough.
     */
    private Lock lazyLock32() {
        Lock ret = lock32;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK32_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock32;
            }
        }
        return ret;
    }

    /**
     * Guard for instance33 through LOCK33_UPDATER. A failed swap rereads lock33, which by then
     * holds the winner's lock.
     */
    private Lock lazyLock33() {
        Lock ret = lock33;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK33_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock33;
            }
        }
        return ret;
    }

    /**
     * Returns lock34. Both callers lock the result at once, so whichever lock this returns is the
     * one that serialises slot 34.
     */
    private Lock lazyLock34() {
        Lock ret = lock34;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK34_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock34;
            }
        }
        return ret;
    }

    /**
     * Supplies lock35 for the thirty-sixth case. The lock is built outside any lock, and the swap
     * settles races.
     */
    private Lock lazyLock35() {
        Lock ret = lock35;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK35_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock35;
            }
        }
        return ret;
    }

    /**
     * Lock for the last slot, 36, used by createInstance36 and removeInstance36. It follows the
     * same null, allocate, swap, reread steps as the other thirty-six.
     */
    private Lock lazyLock36() {
        Lock ret = lock36;
        if (ret == null) {
            ret = new ReentrantLock();
            if (!LOCK36_UPDATER.compareAndSet(this, null, ret)) {
                ret = lock36;
            }
        }
        return ret;
    }

    /**
     * Returns the handle for beanDeploymentId, building it with constructor only when the slot is
     * empty; the Supplier's result is cast to ContextInstanceHandle. A null identifier makes the
     * String switch throw NullPointerException before any case is compared.
     */
    @Override
    public ContextInstanceHandle computeIfAbsent(String beanDeploymentId, Supplier constructor) {
        // A String switch compares hash codes and then equals, so each lookup costs one hash of
        // the identifier and no map access.
        switch (beanDeploymentId) { // implicitly non-null

            // Each case maps one identifier to one slot index, in the same order as getIfPresent
            // and remove; slot k is the (k+1)th case, so the first case reaches slot 0.
            case "0TcxCtwFnwKxXQh393ipwU6naWA":
                return createInstance0(constructor);
            case "0wi88W9XZ3x1f4JVI9ZRjPmtA1I":
                return createInstance1(constructor);
            case "197a0RwAKUf_kyQDC_joz0dX2UE":
                return createInstance2(constructor);
            case "3SKLlZ0dKyKioCyy8osv5Y8MNJU":
                return createInstance3(constructor);
            case "3z_CBb10M2q5hHGU0e4WYwH3wuQ":
                return createInstance4(constructor);
            case "6W2FDM6KepsG_CAq3LFlyqb7dcU":
                return createInstance5(constructor);
            case "6f6VGJv873nZCyTwymSDIUoF4so":
                return createInstance6(constructor);
            case "6qEDFBbmBnef8H-wC9OfhSbKbf8":
                return createInstance7(constructor);
            case "83v3mgZs1bc75ou7lAXNtJCAcLA":
                return createInstance8(constructor);
            case "EBmFWlelz8TU5T5aHQ2gFY5LDCE":
                return createInstance9(constructor);
            case "GmZEhoO7TWfgjaVOAj3fHO9IsnA":
                return createInstance10(constructor);
            case "HkPASDAzYw_kpHMcsFJtkVMHPSY":
                return createInstance11(constructor);
            case "OGnS72sY2hCDPu48RLof_NH5_zE":
                return createInstance12(constructor);
            case "OxREsa3GlxmBcTd-CE3FTUTI3AU":
                return createInstance13(constructor);
            case "P6_JfdNzHSPNY2roCrXTmA9owUY":
                return createInstance14(constructor);
            case "QpIpAbMezzgmZvuSzmB6zknKZok":
                return createInstance15(constructor);
            case "WDpeBxED5Z16J50xZJ_B4i5WINI":
                return createInstance16(constructor);
            case "WJuZ7nuwjHLPcOMorj5s-Avd4-Q":
                return createInstance17(constructor);
            case "YWrzWVeE8jJe4B72Y00mYALwhtE":
                return createInstance18(constructor);
            case "_fdUCKR90GPw2posYJh29QXGz2U":
                return createInstance19(constructor);
            case "_xcX7uOREhEmP_sqA6ZnkKwROAU":
                return createInstance20(constructor);
            case "bpC3m57_wcOmJxPtpxa4MZfCqIo":
                return createInstance21(constructor);
            case "dIbFc2oo0IZH7N8jxZdBChtbYyQ":
                return createInstance22(constructor);
            case "eEH1m8_gjWPFGAKhO4A_dNi681o":
                return createInstance23(constructor);
            case "eVrN6GxVHfKS57wQZHuxFwe8v3Y":
                return createInstance24(constructor);
            case "h09mFmiY_KAsX-IQMynvtRNeLg0":
                return createInstance25(constructor);
            case "hHkvlriVgWNqyoqIfm-YMVHlxSU":
                return createInstance26(constructor);
            case "hhvwViNWcd6tIPluBHpU4L3vUns":
                return createInstance27(constructor);
            case "iZGYwDBf1UldOm0SA3hiOVDTbQo":
                return createInstance28(constructor);
            case "lmEKIG6swx5tqVnzBfhCqyhD0w0":
                return createInstance29(constructor);
            case "mvMvMGhkw309l1fG3SotDfRJ2O8":
                return createInstance30(constructor);
            case "ouamPlmL-8Fn3cVGZEVV8uqgo14":
                return createInstance31(constructor);
            case "q9ThJ0shGTnLv2BJ6EjSVqAehtc":
                return createInstance32(constructor);
            case "t3dg5ctz5kJCy7uAddFU1n4hREg":
                return createInstance33(constructor);
            case "tU9uQTc-JBRNPlFglBPEHSNymeU":
                return createInstance34(constructor);
            case "wSCUtUqFeD_yXgzZhAmN1N5RwlU":
                return createInstance35(constructor);
            case "xvU_U9t5pCmMT9u9G0TVgawPVd4":
                return createInstance36(constructor);

            // Unknown identifiers land here: the supplier is not called and no lock is taken or
            // created.
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * Double-checked creation for slot 0. An unlocked read answers most calls, and only callers
     * that see an empty slot take lock0 and check again.
     */
    private ContextInstanceHandle createInstance0(Supplier constructor) {
        // One volatile read. If a handle was published earlier, the method returns it without
        // locking.
        ContextInstanceHandle instance = instance0;
        if (instance == null) {
            // The lock is fetched only on this slow path, so a slot that is filled once and then
            // only read never touches its lock again.
            Lock lock0 = lazyLock0();
            // Blocks while another thread holds lock0, for example while that thread runs the
            // supplier or removes the slot.
            lock0.lock();
            // Second read under the lock: a thread that waited may now find the slot filled.
            // Example: A and B both see null; A locks and builds H; B then locks, rereads H and
            // returns it, so the supplier ran once.
            instance = instance0;
            if (instance == null) {
                try {
                    // The supplier runs while lock0 is held. If it throws, or returns something
                    // that fails the cast, the finally releases the lock, instance0 stays null and
                    // the exception reaches the caller.
                    instance = (ContextInstanceHandle) constructor.get();
                    // Published only after construction succeeds. A supplier that returns null
                    // leaves the slot empty, so the next call runs a supplier again.
                    instance0 = instance;
                } finally {
                    // Runs on both success and failure of the supplier. Without it, a failed build
                    // would leave lock0 held and every later caller for slot 0 would block.
                    lock0.unlock();
                }
            } else {
                // The slot was filled while this thread waited. Nothing here can throw, so the
                // lock is released directly rather than in a finally.
                lock0.unlock();
            }
        }
        // Either the handle that was already present or the one just built; it is null only when
        // the supplier returned null.
        return instance;
    }

    /**
     * Slot 1 version of createInstance0: a volatile read, then lock1 and a recheck, so the
     * supplier is called at most once each time the slot is found empty.
     */
    private ContextInstanceHandle createInstance1(Supplier constructor) {
        ContextInstanceHandle instance = instance1;
        if (instance == null) {
            Lock lock1 = lazyLock1();
            lock1.lock();
            instance = instance1;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance1 = instance;
                } finally {
                    lock1.unlock();
                }
            } else {
                lock1.unlock();
            }
        }
        return instance;
    }

    /**
     * Builds instance2 only when empty. Concurrent first callers for slot 2 wait on lock2 and all
     * receive the single handle built.
     */
    private ContextInstanceHandle createInstance2(Supplier constructor) {
        ContextInstanceHandle instance = instance2;
        if (instance == null) {
            Lock lock2 = lazyLock2();
            lock2.lock();
            instance = instance2;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance2 = instance;
                } finally {
                    lock2.unlock();
                }
            } else {
                lock2.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 3: a failing supplier leaves instance3 null and releases lock3, so a later call can
     * retry with its own supplier.
     */
    private ContextInstanceHandle createInstance3(Supplier constructor) {
        ContextInstanceHandle instance = instance3;
        if (instance == null) {
            Lock lock3 = lazyLock3();
            lock3.lock();
            instance = instance3;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance3 = instance;
                } finally {
                    lock3.unlock();
                }
            } else {
                lock3.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 4: the recheck of instance4 under lock4 is what stops a thread that waited from running
     * the supplier a second time.
     */
    private ContextInstanceHandle createInstance4(Supplier constructor) {
        ContextInstanceHandle instance = instance4;
        if (instance == null) {
            Lock lock4 = lazyLock4();
            lock4.lock();
            instance = instance4;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance4 = instance;
                } finally {
                    lock4.unlock();
                }
            } else {
                lock4.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 5 creation. Only lock5 is held while this supplier runs, so work on other slots is not
     * blocked.
     */
    private ContextInstanceHandle createInstance5(Supplier constructor) {
        ContextInstanceHandle instance = instance5;
        if (instance == null) {
            Lock lock5 = lazyLock5();
            lock5.lock();
            instance = instance5;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance5 = instance;
                } finally {
                    lock5.unlock();
                }
            } else {
                lock5.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 6: the handle is written to instance6 only after constructor.get returns, so unlocked
     * readers never see a half-built slot.
     */
    private ContextInstanceHandle createInstance6(Supplier constructor) {
        ContextInstanceHandle instance = instance6;
        if (instance == null) {
            Lock lock6 = lazyLock6();
            lock6.lock();
            instance = instance6;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance6 = instance;
                } finally {
                    lock6.unlock();
                }
            } else {
                lock6.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 7: if the supplier returns null, instance7 stays null, null is returned, and the next
     * call tries again.
     */
    private ContextInstanceHandle createInstance7(Supplier constructor) {
        ContextInstanceHandle instance = instance7;
        if (instance == null) {
            Lock lock7 = lazyLock7();
            lock7.lock();
            instance = instance7;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance7 = instance;
                } finally {
                    lock7.unlock();
                }
            } else {
                lock7.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 8: lock8 is fetched through lazyLock8 only on the slow path, so it may not exist before
     * the first call that finds the slot empty.
     */
    private ContextInstanceHandle createInstance8(Supplier constructor) {
        ContextInstanceHandle instance = instance8;
        if (instance == null) {
            Lock lock8 = lazyLock8();
            lock8.lock();
            instance = instance8;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance8 = instance;
                } finally {
                    lock8.unlock();
                }
            } else {
                lock8.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 9 creation. The cast to ContextInstanceHandle happens inside the try, so a
     * ClassCastException still releases lock9.
     */
    private ContextInstanceHandle createInstance9(Supplier constructor) {
        ContextInstanceHandle instance = instance9;
        if (instance == null) {
            Lock lock9 = lazyLock9();
            lock9.lock();
            instance = instance9;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance9 = instance;
                } finally {
                    lock9.unlock();
                }
            } else {
                lock9.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 10: each of the two branches after the recheck releases lock10 exactly once.
     */
    private ContextInstanceHandle createInstance10(Supplier constructor) {
        ContextInstanceHandle instance = instance10;
        if (instance == null) {
            Lock lock10 = lazyLock10();
            lock10.lock();
            instance = instance10;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance10 = instance;
                } finally {
                    lock10.unlock();
                }
            } else {
                lock10.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 11. Once instance11 is set, calls return it from the first read until removeInstance11
     * clears it.
     */
    private ContextInstanceHandle createInstance11(Supplier constructor) {
        ContextInstanceHandle instance = instance11;
        if (instance == null) {
            Lock lock11 = lazyLock11();
            lock11.lock();
            instance = instance11;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance11 = instance;
                } finally {
                    lock11.unlock();
                }
            } else {
                lock11.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 12. After a remove clears instance12, the next call here runs the supplier again and
     * stores a new handle.
     */
    private ContextInstanceHandle createInstance12(Supplier constructor) {
        ContextInstanceHandle instance = instance12;
        if (instance == null) {
            Lock lock12 = lazyLock12();
            lock12.lock();
            instance = instance12;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance12 = instance;
                } finally {
                    lock12.unlock();
                }
            } else {
                lock12.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 13: callers that find the slot empty block on lock13 for as long as the current
     * supplier takes.
     */
    private ContextInstanceHandle createInstance13(Supplier constructor) {
        ContextInstanceHandle instance = instance13;
        if (instance == null) {
            Lock lock13 = lazyLock13();
            lock13.lock();
            instance = instance13;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance13 = instance;
                } finally {
                    lock13.unlock();
                }
            } else {
                lock13.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 14 creation through lock14. The supplier passed by a caller that finds the slot already
     * filled is never invoked.
     */
    private ContextInstanceHandle createInstance14(Supplier constructor) {
        ContextInstanceHandle instance = instance14;
        if (instance == null) {
            Lock lock14 = lazyLock14();
            lock14.lock();
            instance = instance14;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance14 = instance;
                } finally {
                    lock14.unlock();
                }
            } else {
                lock14.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 15: two threads passing different suppliers race. The one that locks first decides
     * which supplier builds the handle, and both get its result.
     */
    private ContextInstanceHandle createInstance15(Supplier constructor) {
        ContextInstanceHandle instance = instance15;
        if (instance == null) {
            Lock lock15 = lazyLock15();
            lock15.lock();
            instance = instance15;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance15 = instance;
                } finally {
                    lock15.unlock();
                }
            } else {
                lock15.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 16. The volatile write to instance16 happens before the unlock, so the unlocked fast
     * path and the next lock holder both see it.
     */
    private ContextInstanceHandle createInstance16(Supplier constructor) {
        ContextInstanceHandle instance = instance16;
        if (instance == null) {
            Lock lock16 = lazyLock16();
            lock16.lock();
            instance = instance16;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance16 = instance;
                } finally {
                    lock16.unlock();
                }
            } else {
                lock16.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 17, reached from the eighteenth case of computeIfAbsent. Same steps as createInstance0,
     * using instance17 and lock17.
     */
    private ContextInstanceHandle createInstance17(Supplier constructor) {
        ContextInstanceHandle instance = instance17;
        if (instance == null) {
            Lock lock17 = lazyLock17();
            lock17.lock();
            instance = instance17;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance17 = instance;
                } finally {
                    lock17.unlock();
                }
            } else {
                lock17.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 18: the double check as in createInstance0. A thread that sees instance18 non-null on
     * its first read never waits.
     */
    private ContextInstanceHandle createInstance18(Supplier constructor) {
        ContextInstanceHandle instance = instance18;
        if (instance == null) {
            Lock lock18 = lazyLock18();
            lock18.lock();
            instance = instance18;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance18 = instance;
                } finally {
                    lock18.unlock();
                }
            } else {
                lock18.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 19: the supplier is called at most once for each time the slot is found empty while
     * lock19 is held.
     */
    private ContextInstanceHandle createInstance19(Supplier constructor) {
        ContextInstanceHandle instance = instance19;
        if (instance == null) {
            Lock lock19 = lazyLock19();
            lock19.lock();
            instance = instance19;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance19 = instance;
                } finally {
                    lock19.unlock();
                }
            } else {
                lock19.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 20. If constructor.get throws, the exception propagates after lock20 is released and
     * instance20 is left unchanged.
     */
    private ContextInstanceHandle createInstance20(Supplier constructor) {
        ContextInstanceHandle instance = instance20;
        if (instance == null) {
            Lock lock20 = lazyLock20();
            lock20.lock();
            instance = instance20;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance20 = instance;
                } finally {
                    lock20.unlock();
                }
            } else {
                lock20.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 21: the local lock21 shadows the field of the same name, so the unlock calls use
     * exactly the lock returned by lazyLock21.
     */
    private ContextInstanceHandle createInstance21(Supplier constructor) {
        ContextInstanceHandle instance = instance21;
        if (instance == null) {
            Lock lock21 = lazyLock21();
            lock21.lock();
            instance = instance21;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance21 = instance;
                } finally {
                    lock21.unlock();
                }
            } else {
                lock21.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 22 creation. A caller that arrives after the handle is published never touches lock22.
     */
    private ContextInstanceHandle createInstance22(Supplier constructor) {
        ContextInstanceHandle instance = instance22;
        if (instance == null) {
            Lock lock22 = lazyLock22();
            lock22.lock();
            instance = instance22;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance22 = instance;
                } finally {
                    lock22.unlock();
                }
            } else {
                lock22.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 23: the recheck of instance23 after locking covers a thread that published between this
     * caller's first read and its lock.
     */
    private ContextInstanceHandle createInstance23(Supplier constructor) {
        ContextInstanceHandle instance = instance23;
        if (instance == null) {
            Lock lock23 = lazyLock23();
            lock23.lock();
            instance = instance23;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance23 = instance;
                } finally {
                    lock23.unlock();
                }
            } else {
                lock23.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 24. A removeInstance24 caller that arrives while this supplier still runs sees
     * instance24 as null and returns without waiting.
     */
    private ContextInstanceHandle createInstance24(Supplier constructor) {
        ContextInstanceHandle instance = instance24;
        if (instance == null) {
            Lock lock24 = lazyLock24();
            lock24.lock();
            instance = instance24;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance24 = instance;
                } finally {
                    lock24.unlock();
                }
            } else {
                lock24.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 25, reached from the twenty-sixth case. The result is the existing handle, the newly
     * built one, or null from a null-returning supplier.
     */
    private ContextInstanceHandle createInstance25(Supplier constructor) {
        ContextInstanceHandle instance = instance25;
        if (instance == null) {
            Lock lock25 = lazyLock25();
            lock25.lock();
            instance = instance25;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance25 = instance;
                } finally {
                    lock25.unlock();
                }
            } else {
                lock25.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 26: returns the existing instance26 when present, and otherwise whatever the supplier
     * produced under lock26.
     */
    private ContextInstanceHandle createInstance26(Supplier constructor) {
        ContextInstanceHandle instance = instance26;
        if (instance == null) {
            Lock lock26 = lazyLock26();
            lock26.lock();
            instance = instance26;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance26 = instance;
                } finally {
                    lock26.unlock();
                }
            } else {
                lock26.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 27: lock27 is held only across the recheck and the supplier call, never across the
     * return.
     */
    private ContextInstanceHandle createInstance27(Supplier constructor) {
        ContextInstanceHandle instance = instance27;
        if (instance == null) {
            Lock lock27 = lazyLock27();
            lock27.lock();
            instance = instance27;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance27 = instance;
                } finally {
                    lock27.unlock();
                }
            } else {
                lock27.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 28: the supplier runs while lock28 is held, so any other thread asking for slot 28
     * waits until it returns or throws.
     */
    private ContextInstanceHandle createInstance28(Supplier constructor) {
        ContextInstanceHandle instance = instance28;
        if (instance == null) {
            Lock lock28 = lazyLock28();
            lock28.lock();
            instance = instance28;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance28 = instance;
                } finally {
                    lock28.unlock();
                }
            } else {
                lock28.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 29. Every path that calls lock29.lock reaches exactly one unlock, whether the supplier
     * succeeds, throws, or is skipped.
     */
    private ContextInstanceHandle createInstance29(Supplier constructor) {
        ContextInstanceHandle instance = instance29;
        if (instance == null) {
            Lock lock29 = lazyLock29();
            lock29.lock();
            instance = instance29;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance29 = instance;
                } finally {
                    lock29.unlock();
                }
            } else {
                lock29.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 30, the thirty-first case. The fast path returns instance30 without allocating or
     * locking.
     */
    private ContextInstanceHandle createInstance30(Supplier constructor) {
        ContextInstanceHandle instance = instance30;
        if (instance == null) {
            Lock lock30 = lazyLock30();
            lock30.lock();
            instance = instance30;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance30 = instance;
                } finally {
                    lock30.unlock();
                }
            } else {
                lock30.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 31: the first unlocked read of instance31 is only a hint; the decision to build is
     * taken after the locked reread.
     */
    private ContextInstanceHandle createInstance31(Supplier constructor) {
        ContextInstanceHandle instance = instance31;
        if (instance == null) {
            Lock lock31 = lazyLock31();
            lock31.lock();
            instance = instance31;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance31 = instance;
                } finally {
                    lock31.unlock();
                }
            } else {
                lock31.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 32 creation. The handle stored in instance32 is the same object returned to the caller
     * that built it.
     */
    private ContextInstanceHandle createInstance32(Supplier constructor) {
        ContextInstanceHandle instance = instance32;
        if (instance == null) {
            Lock lock32 = lazyLock32();
            lock32.lock();
            instance = instance32;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance32 = instance;
                } finally {
                    lock32.unlock();
                }
            } else {
                lock32.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 33: callers that lose the race receive the handle built by the winner rather than
     * building their own.
     */
    private ContextInstanceHandle createInstance33(Supplier constructor) {
        ContextInstanceHandle instance = instance33;
        if (instance == null) {
            Lock lock33 = lazyLock33();
            lock33.lock();
            instance = instance33;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance33 = instance;
                } finally {
                    lock33.unlock();
                }
            } else {
                lock33.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 34. An exception from the supplier leaves no partial state: instance34 is written only
     * after get returns.
     */
    private ContextInstanceHandle createInstance34(Supplier constructor) {
        ContextInstanceHandle instance = instance34;
        if (instance == null) {
            Lock lock34 = lazyLock34();
            lock34.lock();
            instance = instance34;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance34 = instance;
                } finally {
                    lock34.unlock();
                }
            } else {
                lock34.unlock();
            }
        }
        return instance;
    }

    /**
     * Slot 35, the thirty-sixth case, follows the same lock, recheck, build and publish order as
     * slot 0.
     */
    private ContextInstanceHandle createInstance35(Supplier constructor) {
        ContextInstanceHandle instance = instance35;
        if (instance == null) {
            Lock lock35 = lazyLock35();
            lock35.lock();
            instance = instance35;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance35 = instance;
                } finally {
                    lock35.unlock();
                }
            } else {
                lock35.unlock();
            }
        }
        return instance;
    }

    /**
     * Last slot, 36. Its supplier runs under lock36, and the handle it returns is stored in
     * instance36 before the lock is released.
     */
    private ContextInstanceHandle createInstance36(Supplier constructor) {
        ContextInstanceHandle instance = instance36;
        if (instance == null) {
            Lock lock36 = lazyLock36();
            lock36.lock();
            instance = instance36;
            if (instance == null) {
                try {
                    instance = (ContextInstanceHandle) constructor.get();
                    instance36 = instance;
                } finally {
                    lock36.unlock();
                }
            } else {
                lock36.unlock();
            }
        }
        return instance;
    }

    /**
     * Lock-free lookup that returns the current handle for the identifier, or null if the slot was
     * never filled or has been removed. It never calls a supplier or creates a lock.
     */
    @Override
    public ContextInstanceHandle getIfPresent(String beanDeploymentId) {
        // Uses the same identifier-to-slot mapping as computeIfAbsent; a null identifier throws
        // NullPointerException from the switch.
        switch (beanDeploymentId) { // implicitly non-null

            // Each case is a single volatile read, so a handle seen here is fully published,
            // though it may be removed right afterwards.
            case "0TcxCtwFnwKxXQh393ipwU6naWA":
                return instance0;
            case "0wi88W9XZ3x1f4JVI9ZRjPmtA1I":
                return instance1;
            case "197a0RwAKUf_kyQDC_joz0dX2UE":
                return instance2;
            case "3SKLlZ0dKyKioCyy8osv5Y8MNJU":
                return instance3;
            case "3z_CBb10M2q5hHGU0e4WYwH3wuQ":
                return instance4;
            case "6W2FDM6KepsG_CAq3LFlyqb7dcU":
                return instance5;
            case "6f6VGJv873nZCyTwymSDIUoF4so":
                return instance6;
            case "6qEDFBbmBnef8H-wC9OfhSbKbf8":
                return instance7;
            case "83v3mgZs1bc75ou7lAXNtJCAcLA":
                return instance8;
            case "EBmFWlelz8TU5T5aHQ2gFY5LDCE":
                return instance9;
            case "GmZEhoO7TWfgjaVOAj3fHO9IsnA":
                return instance10;
            case "HkPASDAzYw_kpHMcsFJtkVMHPSY":
                return instance11;
            case "OGnS72sY2hCDPu48RLof_NH5_zE":
                return instance12;
            case "OxREsa3GlxmBcTd-CE3FTUTI3AU":
                return instance13;
            case "P6_JfdNzHSPNY2roCrXTmA9owUY":
                return instance14;
            case "QpIpAbMezzgmZvuSzmB6zknKZok":
                return instance15;
            case "WDpeBxED5Z16J50xZJ_B4i5WINI":
                return instance16;
            case "WJuZ7nuwjHLPcOMorj5s-Avd4-Q":
                return instance17;
            case "YWrzWVeE8jJe4B72Y00mYALwhtE":
                return instance18;
            case "_fdUCKR90GPw2posYJh29QXGz2U":
                return instance19;
            case "_xcX7uOREhEmP_sqA6ZnkKwROAU":
                return instance20;
            case "bpC3m57_wcOmJxPtpxa4MZfCqIo":
                return instance21;
            case "dIbFc2oo0IZH7N8jxZdBChtbYyQ":
                return instance22;
            case "eEH1m8_gjWPFGAKhO4A_dNi681o":
                return instance23;
            case "eVrN6GxVHfKS57wQZHuxFwe8v3Y":
                return instance24;
            case "h09mFmiY_KAsX-IQMynvtRNeLg0":
                return instance25;
            case "hHkvlriVgWNqyoqIfm-YMVHlxSU":
                return instance26;
            case "hhvwViNWcd6tIPluBHpU4L3vUns":
                return instance27;
            case "iZGYwDBf1UldOm0SA3hiOVDTbQo":
                return instance28;
            case "lmEKIG6swx5tqVnzBfhCqyhD0w0":
                return instance29;
            case "mvMvMGhkw309l1fG3SotDfRJ2O8":
                return instance30;
            case "ouamPlmL-8Fn3cVGZEVV8uqgo14":
                return instance31;
            case "q9ThJ0shGTnLv2BJ6EjSVqAehtc":
                return instance32;
            case "t3dg5ctz5kJCy7uAddFU1n4hREg":
                return instance33;
            case "tU9uQTc-JBRNPlFglBPEHSNymeU":
                return instance34;
            case "wSCUtUqFeD_yXgzZhAmN1N5RwlU":
                return instance35;
            case "xvU_U9t5pCmMT9u9G0TVgawPVd4":
                return instance36;

            // Unknown identifiers throw even on this read-only path, so a null result always means
            // a listed identifier whose slot is empty.
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * Clears the slot for the identifier and returns what it held, or null if it was empty. The
     * handle is only detached here; nothing is called on it.
     */
    @Override
    public ContextInstanceHandle remove(String beanDeploymentId) {
        // A null identifier throws NullPointerException and an unlisted one throws
        // IllegalArgumentException, as in the other two switches.
        switch (beanDeploymentId) { // implicitly non-null

            // Calls removeInstanceK for slot k. The pairing must match computeIfAbsent and
            // getIfPresent, or a remove would clear another bean's slot.
            case "0TcxCtwFnwKxXQh393ipwU6naWA":
                return removeInstance0();
            case "0wi88W9XZ3x1f4JVI9ZRjPmtA1I":
                return removeInstance1();
            case "197a0RwAKUf_kyQDC_joz0dX2UE":
                return removeInstance2();
            case "3SKLlZ0dKyKioCyy8osv5Y8MNJU":
                return removeInstance3();
            case "3z_CBb10M2q5hHGU0e4WYwH3wuQ":
                return removeInstance4();
            case "6W2FDM6KepsG_CAq3LFlyqb7dcU":
                return removeInstance5();
            case "6f6VGJv873nZCyTwymSDIUoF4so":
                return removeInstance6();
            case "6qEDFBbmBnef8H-wC9OfhSbKbf8":
                return removeInstance7();
            case "83v3mgZs1bc75ou7lAXNtJCAcLA":
                return removeInstance8();
            case "EBmFWlelz8TU5T5aHQ2gFY5LDCE":
                return removeInstance9();
            case "GmZEhoO7TWfgjaVOAj3fHO9IsnA":
                return removeInstance10();
            case "HkPASDAzYw_kpHMcsFJtkVMHPSY":
                return removeInstance11();
            case "OGnS72sY2hCDPu48RLof_NH5_zE":
                return removeInstance12();
            case "OxREsa3GlxmBcTd-CE3FTUTI3AU":
                return removeInstance13();
            case "P6_JfdNzHSPNY2roCrXTmA9owUY":
                return removeInstance14();
            case "QpIpAbMezzgmZvuSzmB6zknKZok":
                return removeInstance15();
            case "WDpeBxED5Z16J50xZJ_B4i5WINI":
                return removeInstance16();
            case "WJuZ7nuwjHLPcOMorj5s-Avd4-Q":
                return removeInstance17();
            case "YWrzWVeE8jJe4B72Y00mYALwhtE":
                return removeInstance18();
            case "_fdUCKR90GPw2posYJh29QXGz2U":
                return removeInstance19();
            case "_xcX7uOREhEmP_sqA6ZnkKwROAU":
                return removeInstance20();
            case "bpC3m57_wcOmJxPtpxa4MZfCqIo":
                return removeInstance21();
            case "dIbFc2oo0IZH7N8jxZdBChtbYyQ":
                return removeInstance22();
            case "eEH1m8_gjWPFGAKhO4A_dNi681o":
                return removeInstance23();
            case "eVrN6GxVHfKS57wQZHuxFwe8v3Y":
                return removeInstance24();
            case "h09mFmiY_KAsX-IQMynvtRNeLg0":
                return removeInstance25();
            case "hHkvlriVgWNqyoqIfm-YMVHlxSU":
                return removeInstance26();
            case "hhvwViNWcd6tIPluBHpU4L3vUns":
                return removeInstance27();
            case "iZGYwDBf1UldOm0SA3hiOVDTbQo":
                return removeInstance28();
            case "lmEKIG6swx5tqVnzBfhCqyhD0w0":
                return removeInstance29();
            case "mvMvMGhkw309l1fG3SotDfRJ2O8":
                return removeInstance30();
            case "ouamPlmL-8Fn3cVGZEVV8uqgo14":
                return removeInstance31();
            case "q9ThJ0shGTnLv2BJ6EjSVqAehtc":
                return removeInstance32();
            case "t3dg5ctz5kJCy7uAddFU1n4hREg":
                return removeInstance33();
            case "tU9uQTc-JBRNPlFglBPEHSNymeU":
                return removeInstance34();
            case "wSCUtUqFeD_yXgzZhAmN1N5RwlU":
                return removeInstance35();
            case "xvU_U9t5pCmMT9u9G0TVgawPVd4":
                return removeInstance36();

            // Reached for identifiers outside the list; no slot is touched.
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * Detaches slot 0's handle. Concurrent removers are serialised on lock0, so for one stored
     * handle exactly one caller receives it and the others get null.
     */
    private ContextInstanceHandle removeInstance0() {
        // Unlocked check: an empty slot returns null without taking lock0. A remove that arrives
        // while a supplier is still running therefore returns null at once, and the handle stored
        // afterwards stays.
        if (instance0 != null) {
            // instance0 is only ever set non-null inside createInstance0, after lazyLock0 has run,
            // so here the lock already exists and is just read.
            Lock lock0 = lazyLock0();
            lock0.lock();
            try {
                // Reread under the lock: if another remover cleared the slot after the unlocked
                // check, ret is null and null is returned.
                ContextInstanceHandle ret = instance0;
                // Cleared while locked, so for any other remover of slot 0 the read and the clear
                // act as one step.
                instance0 = null;
                return ret;
            } finally {
                // The return value was captured before this finally runs, so releasing the lock
                // cannot change what is returned.
                lock0.unlock();
            }
        }
        // Result for an empty slot; callers cannot tell a never-filled slot from a removed one.
        return null;
    }

    /**
     * Slot 1 removal under lock1; it returns null at once when instance1 is empty.
     */
    private ContextInstanceHandle removeInstance1() {
        if (instance1 != null) {
            Lock lock1 = lazyLock1();
            lock1.lock();
            try {
                ContextInstanceHandle ret = instance1;
                instance1 = null;
                return ret;
            } finally {
                lock1.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 2: when two threads remove together, the lock lets only the first see the handle, and
     * the second rereads null.
     */
    private ContextInstanceHandle removeInstance2() {
        if (instance2 != null) {
            Lock lock2 = lazyLock2();
            lock2.lock();
            try {
                ContextInstanceHandle ret = instance2;
                instance2 = null;
                return ret;
            } finally {
                lock2.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 3: clearing instance3 makes the next computeIfAbsent for this identifier build a fresh
     * handle.
     */
    private ContextInstanceHandle removeInstance3() {
        if (instance3 != null) {
            Lock lock3 = lazyLock3();
            lock3.lock();
            try {
                ContextInstanceHandle ret = instance3;
                instance3 = null;
                return ret;
            } finally {
                lock3.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 4. Because of the unlocked null check, removing an empty slot costs one volatile read.
     */
    private ContextInstanceHandle removeInstance4() {
        if (instance4 != null) {
            Lock lock4 = lazyLock4();
            lock4.lock();
            try {
                ContextInstanceHandle ret = instance4;
                instance4 = null;
                return ret;
            } finally {
                lock4.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 5: lock5 already exists whenever instance5 is non-null, because only createInstance5
     * fills the slot and it fetches the lock first.
     */
    private ContextInstanceHandle removeInstance5() {
        if (instance5 != null) {
            Lock lock5 = lazyLock5();
            lock5.lock();
            try {
                ContextInstanceHandle ret = instance5;
                instance5 = null;
                return ret;
            } finally {
                lock5.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 6 removal. Beyond setting instance6 to null, this method does nothing to the handle it
     * returns.
     */
    private ContextInstanceHandle removeInstance6() {
        if (instance6 != null) {
            Lock lock6 = lazyLock6();
            lock6.lock();
            try {
                ContextInstanceHandle ret = instance6;
                instance6 = null;
                return ret;
            } finally {
                lock6.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 7: the return inside the try runs the finally afterwards, so lock7 is released after
     * ret is captured.
     */
    private ContextInstanceHandle removeInstance7() {
        if (instance7 != null) {
            Lock lock7 = lazyLock7();
            lock7.lock();
            try {
                ContextInstanceHandle ret = instance7;
                instance7 = null;
                return ret;
            } finally {
                lock7.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 8. It is used both by remove and by removeEach, which calls every slot's removal in
     * turn.
     */
    private ContextInstanceHandle removeInstance8() {
        if (instance8 != null) {
            Lock lock8 = lazyLock8();
            lock8.lock();
            try {
                ContextInstanceHandle ret = instance8;
                instance8 = null;
                return ret;
            } finally {
                lock8.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 9: a remove racing with a supplier still running in createInstance9 sees null and
     * returns without waiting for lock9.
     */
    private ContextInstanceHandle removeInstance9() {
        if (instance9 != null) {
            Lock lock9 = lazyLock9();
            lock9.lock();
            try {
                ContextInstanceHandle ret = instance9;
                instance9 = null;
                return ret;
            } finally {
                lock9.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 10 removal, reached from the eleventh case of remove. The locked read-and-clear hands
     * the handle to one caller only.
     */
    private ContextInstanceHandle removeInstance10() {
        if (instance10 != null) {
            Lock lock10 = lazyLock10();
            lock10.lock();
            try {
                ContextInstanceHandle ret = instance10;
                instance10 = null;
                return ret;
            } finally {
                lock10.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 11: the read and the clear happen under lock11, so no other remover can take the same
     * handle.
     */
    private ContextInstanceHandle removeInstance11() {
        if (instance11 != null) {
            Lock lock11 = lazyLock11();
            lock11.lock();
            try {
                ContextInstanceHandle ret = instance11;
                instance11 = null;
                return ret;
            } finally {
                lock11.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 12. Once this returns a handle, getIfPresent yields null for the identifier until
     * computeIfAbsent builds a new one.
     */
    private ContextInstanceHandle removeInstance12() {
        if (instance12 != null) {
            Lock lock12 = lazyLock12();
            lock12.lock();
            try {
                ContextInstanceHandle ret = instance12;
                instance12 = null;
                return ret;
            } finally {
                lock12.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 13: removing an already empty slot is harmless and returns null, so repeated removes of
     * one identifier need no guard.
     */
    private ContextInstanceHandle removeInstance13() {
        if (instance13 != null) {
            Lock lock13 = lazyLock13();
            lock13.lock();
            try {
                ContextInstanceHandle ret = instance13;
                instance13 = null;
                return ret;
            } finally {
                lock13.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 14. Waiting on lock14 only happens when the slot looked filled; at that point the lock
     * is either free or held by another remover.
     */
    private ContextInstanceHandle removeInstance14() {
        if (instance14 != null) {
            Lock lock14 = lazyLock14();
            lock14.lock();
            try {
                ContextInstanceHandle ret = instance14;
                instance14 = null;
                return ret;
            } finally {
                lock14.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 15: the volatile write of null is made before unlocking, so later fast-path reads in
     * createInstance15 see the slot as empty.
     */
    private ContextInstanceHandle removeInstance15() {
        if (instance15 != null) {
            Lock lock15 = lazyLock15();
            lock15.lock();
            try {
                ContextInstanceHandle ret = instance15;
                instance15 = null;
                return ret;
            } finally {
                lock15.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 16 removal. The result is the handle that was present when lock16 was acquired, not the
     * one seen by the unlocked check.
     */
    private ContextInstanceHandle removeInstance16() {
        if (instance16 != null) {
            Lock lock16 = lazyLock16();
            lock16.lock();
            try {
                ContextInstanceHandle ret = instance16;
                instance16 = null;
                return ret;
            } finally {
                lock16.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 17, the eighteenth case of remove, with the same check, lock, swap and unlock steps as
     * removeInstance0.
     */
    private ContextInstanceHandle removeInstance17() {
        if (instance17 != null) {
            Lock lock17 = lazyLock17();
            lock17.lock();
            try {
                ContextInstanceHandle ret = instance17;
                instance17 = null;
                return ret;
            } finally {
                lock17.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 18: when instance18 is null the method neither reads nor creates lock18.
     */
    private ContextInstanceHandle removeInstance18() {
        if (instance18 != null) {
            Lock lock18 = lazyLock18();
            lock18.lock();
            try {
                ContextInstanceHandle ret = instance18;
                instance18 = null;
                return ret;
            } finally {
                lock18.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 19. Two removers racing over one stored handle get that handle and null, in the order
     * in which they obtain lock19.
     */
    private ContextInstanceHandle removeInstance19() {
        if (instance19 != null) {
            Lock lock19 = lazyLock19();
            lock19.lock();
            try {
                ContextInstanceHandle ret = instance19;
                instance19 = null;
                return ret;
            } finally {
                lock19.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 20 removal. The finally releases lock20 even though the try ends with a return.
     */
    private ContextInstanceHandle removeInstance20() {
        if (instance20 != null) {
            Lock lock20 = lazyLock20();
            lock20.lock();
            try {
                ContextInstanceHandle ret = instance20;
                instance20 = null;
                return ret;
            } finally {
                lock20.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 21: after this clears instance21, getAllPresent leaves it out of the next snapshot.
     */
    private ContextInstanceHandle removeInstance21() {
        if (instance21 != null) {
            Lock lock21 = lazyLock21();
            lock21.lock();
            try {
                ContextInstanceHandle ret = instance21;
                instance21 = null;
                return ret;
            } finally {
                lock21.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 22. The handle returned here is no longer reachable through this object, so it is the
     * caller's to keep or drop.
     */
    private ContextInstanceHandle removeInstance22() {
        if (instance22 != null) {
            Lock lock22 = lazyLock22();
            lock22.lock();
            try {
                ContextInstanceHandle ret = instance22;
                instance22 = null;
                return ret;
            } finally {
                lock22.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 23: the unlocked check may see a handle that another remover clears before lock23 is
     * obtained, which the locked reread then reports as null.
     */
    private ContextInstanceHandle removeInstance23() {
        if (instance23 != null) {
            Lock lock23 = lazyLock23();
            lock23.lock();
            try {
                ContextInstanceHandle ret = instance23;
                instance23 = null;
                return ret;
            } finally {
                lock23.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 24 removal, the twenty-fifth case. Only lock24 is held, so other slots stay usable
     * during it.
     */
    private ContextInstanceHandle removeInstance24() {
        if (instance24 != null) {
            Lock lock24 = lazyLock24();
            lock24.lock();
            try {
                ContextInstanceHandle ret = instance24;
                instance24 = null;
                return ret;
            } finally {
                lock24.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 25: returns the value read under lock25, then leaves instance25 null for the next
     * creator.
     */
    private ContextInstanceHandle removeInstance25() {
        if (instance25 != null) {
            Lock lock25 = lazyLock25();
            lock25.lock();
            try {
                ContextInstanceHandle ret = instance25;
                instance25 = null;
                return ret;
            } finally {
                lock25.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 26. removeEach calls this once per pass and receives null when the slot was already
     * empty.
     */
    private ContextInstanceHandle removeInstance26() {
        if (instance26 != null) {
            Lock lock26 = lazyLock26();
            lock26.lock();
            try {
                ContextInstanceHandle ret = instance26;
                instance26 = null;
                return ret;
            } finally {
                lock26.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 27: a create call that finds instance27 filled on its first read never locks, so it can
     * return the handle just before this removes it.
     */
    private ContextInstanceHandle removeInstance27() {
        if (instance27 != null) {
            Lock lock27 = lazyLock27();
            lock27.lock();
            try {
                ContextInstanceHandle ret = instance27;
                instance27 = null;
                return ret;
            } finally {
                lock27.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 28 removal. The read of instance28 and the write of null both happen inside the try
     * guarded by lock28.
     */
    private ContextInstanceHandle removeInstance28() {
        if (instance28 != null) {
            Lock lock28 = lazyLock28();
            lock28.lock();
            try {
                ContextInstanceHandle ret = instance28;
                instance28 = null;
                return ret;
            } finally {
                lock28.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 29. A removed handle is never put back by this class; the slot refills only through
     * computeIfAbsent.
     */
    private ContextInstanceHandle removeInstance29() {
        if (instance29 != null) {
            Lock lock29 = lazyLock29();
            lock29.lock();
            try {
                ContextInstanceHandle ret = instance29;
                instance29 = null;
                return ret;
            } finally {
                lock29.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 30, the thirty-first case, detached under lock30.
     */
    private ContextInstanceHandle removeInstance30() {
        if (instance30 != null) {
            Lock lock30 = lazyLock30();
            lock30.lock();
            try {
                ContextInstanceHandle ret = instance30;
                instance30 = null;
                return ret;
            } finally {
                lock30.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 31: an empty-slot call returns null from the last statement, without entering the try.
     */
    private ContextInstanceHandle removeInstance31() {
        if (instance31 != null) {
            Lock lock31 = lazyLock31();
            lock31.lock();
            try {
                ContextInstanceHandle ret = instance31;
                instance31 = null;
                return ret;
            } finally {
                lock31.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 32. Creation and removal of this slot both go through lock32, so the stored handle
     * changes only while one thread holds it.
     */
    private ContextInstanceHandle removeInstance32() {
        if (instance32 != null) {
            Lock lock32 = lazyLock32();
            lock32.lock();
            try {
                ContextInstanceHandle ret = instance32;
                instance32 = null;
                return ret;
            } finally {
                lock32.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 33 removal. The result is null, or the one handle that this call alone took out of
     * instance33.
     */
    private ContextInstanceHandle removeInstance33() {
        if (instance33 != null) {
            Lock lock33 = lazyLock33();
            lock33.lock();
            try {
                ContextInstanceHandle ret = instance33;
                instance33 = null;
                return ret;
            } finally {
                lock33.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 34: clearing instance34 lets a later computeIfAbsent for the identifier run its
     * supplier again.
     */
    private ContextInstanceHandle removeInstance34() {
        if (instance34 != null) {
            Lock lock34 = lazyLock34();
            lock34.lock();
            try {
                ContextInstanceHandle ret = instance34;
                instance34 = null;
                return ret;
            } finally {
                lock34.unlock();
            }
        }
        return null;
    }

    /**
     * Slot 35, the thirty-sixth case. It is the same check, lock, swap and unlock as slot 0, on
     * instance35 and lock35.
     */
    private ContextInstanceHandle removeInstance35() {
        if (instance35 != null) {
            Lock lock35 = lazyLock35();
            lock35.lock();
            try {
                ContextInstanceHandle ret = instance35;
                instance35 = null;
                return ret;
            } finally {
                lock35.unlock();
            }
        }
        return null;
    }

    /**
     * Last slot, 36. removeEach calls it last, so its handle is the final one that removeEach
     * detaches.
     */
    private ContextInstanceHandle removeInstance36() {
        if (instance36 != null) {
            Lock lock36 = lazyLock36();
            lock36.lock();
            try {
                ContextInstanceHandle ret = instance36;
                instance36 = null;
                return ret;
            } finally {
                lock36.unlock();
            }
        }
        return null;
    }


    /**
     * Returns a new HashSet of the handles present at the moment each slot is read, or an empty
     * set if none are. No lock is taken, and nothing is created or removed.
     */
    @Override
    public Set getAllPresent() {
        // Each field is read once into a local of the same name. If a later line reread the field
        // instead, a remove between the null check and the add could put null into the set.
        ContextInstanceHandle instance0 = this.instance0;
        ContextInstanceHandle instance1 = this.instance1;
        ContextInstanceHandle instance2 = this.instance2;
        ContextInstanceHandle instance3 = this.instance3;
        ContextInstanceHandle instance4 = this.instance4;
        ContextInstanceHandle instance5 = this.instance5;
        ContextInstanceHandle instance6 = this.instance6;
        ContextInstanceHandle instance7 = this.instance7;
        ContextInstanceHandle instance8 = this.instance8;
        ContextInstanceHandle instance9 = this.instance9;
        ContextInstanceHandle instance10 = this.instance10;
        ContextInstanceHandle instance11 = this.instance11;
        ContextInstanceHandle instance12 = this.instance12;
        ContextInstanceHandle instance13 = this.instance13;
        ContextInstanceHandle instance14 = this.instance14;
        ContextInstanceHandle instance15 = this.instance15;
        ContextInstanceHandle instance16 = this.instance16;
        ContextInstanceHandle instance17 = this.instance17;
        ContextInstanceHandle instance18 = this.instance18;
        ContextInstanceHandle instance19 = this.instance19;
        ContextInstanceHandle instance20 = this.instance20;
        ContextInstanceHandle instance21 = this.instance21;
        ContextInstanceHandle instance22 = this.instance22;
        ContextInstanceHandle instance23 = this.instance23;
        ContextInstanceHandle instance24 = this.instance24;
        ContextInstanceHandle instance25 = this.instance25;
        ContextInstanceHandle instance26 = this.instance26;
        ContextInstanceHandle instance27 = this.instance27;
        ContextInstanceHandle instance28 = this.instance28;
        ContextInstanceHandle instance29 = this.instance29;
        ContextInstanceHandle instance30 = this.instance30;
        ContextInstanceHandle instance31 = this.instance31;
        ContextInstanceHandle instance32 = this.instance32;
        ContextInstanceHandle instance33 = this.instance33;
        ContextInstanceHandle instance34 = this.instance34;
        ContextInstanceHandle instance35 = this.instance35;
        ContextInstanceHandle instance36 = this.instance36;

        // The snapshot is per slot, not across all slots: slot 0 is read before slot 36, so
        // creates and removes that happen during the reads can leave the set mixing earlier and
        // later states.
        Set<ContextInstanceHandle> ret = new HashSet<>();
        // Only non-null copies are added. HashSet drops a handle equal to one already added, so
        // the set holds one entry per non-null slot only when no two stored handles are equal.
        if (instance0 != null) {
            ret.add(instance0);
        }
        if (instance1 != null) {
            ret.add(instance1);
        }
        if (instance2 != null) {
            ret.add(instance2);
        }
        if (instance3 != null) {
            ret.add(instance3);
        }
        if (instance4 != null) {
            ret.add(instance4);
        }
        if (instance5 != null) {
            ret.add(instance5);
        }
        if (instance6 != null) {
            ret.add(instance6);
        }
        if (instance7 != null) {
            ret.add(instance7);
        }
        if (instance8 != null) {
            ret.add(instance8);
        }
        if (instance9 != null) {
            ret.add(instance9);
        }
        if (instance10 != null) {
            ret.add(instance10);
        }
        if (instance11 != null) {
            ret.add(instance11);
        }
        if (instance12 != null) {
            ret.add(instance12);
        }
        if (instance13 != null) {
            ret.add(instance13);
        }
        if (instance14 != null) {
            ret.add(instance14);
        }
        if (instance15 != null) {
            ret.add(instance15);
        }
        if (instance16 != null) {
            ret.add(instance16);
        }
        if (instance17 != null) {
            ret.add(instance17);
        }
        if (instance18 != null) {
            ret.add(instance18);
        }
        if (instance19 != null) {
            ret.add(instance19);
        }
        if (instance20 != null) {
            ret.add(instance20);
        }
        if (instance21 != null) {
            ret.add(instance21);
        }
        if (instance22 != null) {
            ret.add(instance22);
        }
        if (instance23 != null) {
            ret.add(instance23);
        }
        if (instance24 != null) {
            ret.add(instance24);
        }
        if (instance25 != null) {
            ret.add(instance25);
        }
        if (instance26 != null) {
            ret.add(instance26);
        }
        if (instance27 != null) {
            ret.add(instance27);
        }
        if (instance28 != null) {
            ret.add(instance28);
        }
        if (instance29 != null) {
            ret.add(instance29);
        }
        if (instance30 != null) {
            ret.add(instance30);
        }
        if (instance31 != null) {
            ret.add(instance31);
        }
        if (instance32 != null) {
            ret.add(instance32);
        }
        if (instance33 != null) {
            ret.add(instance33);
        }
        if (instance34 != null) {
            ret.add(instance34);
        }
        if (instance35 != null) {
            ret.add(instance35);
        }
        if (instance36 != null) {
            ret.add(instance36);
        }

        // A new set is built on each call, so changing it does not affect the slots.
        return ret;
    }

    /**
     * Empties every slot and then passes each removed handle to action in slot order, 0 to 36.
     * With a null action, the slots are still cleared and the handles are discarded.
     */
    @Override
    public void removeEach(Consumer action) {
        // All removals finish before any callback runs, so action runs with no slot lock held and
        // sees every slot already empty.
        ContextInstanceHandle instance0 = removeInstance0();
        ContextInstanceHandle instance1 = removeInstance1();
        ContextInstanceHandle instance2 = removeInstance2();
        ContextInstanceHandle instance3 = removeInstance3();
        ContextInstanceHandle instance4 = removeInstance4();
        ContextInstanceHandle instance5 = removeInstance5();
        ContextInstanceHandle instance6 = removeInstance6();
        ContextInstanceHandle instance7 = removeInstance7();
        ContextInstanceHandle instance8 = removeInstance8();
        ContextInstanceHandle instance9 = removeInstance9();
        ContextInstanceHandle instance10 = removeInstance10();
        ContextInstanceHandle instance11 = removeInstance11();
        ContextInstanceHandle instance12 = removeInstance12();
        ContextInstanceHandle instance13 = removeInstance13();
        ContextInstanceHandle instance14 = removeInstance14();
        ContextInstanceHandle instance15 = removeInstance15();
        ContextInstanceHandle instance16 = removeInstance16();
        ContextInstanceHandle instance17 = removeInstance17();
        ContextInstanceHandle instance18 = removeInstance18();
        ContextInstanceHandle instance19 = removeInstance19();
        ContextInstanceHandle instance20 = removeInstance20();
        ContextInstanceHandle instance21 = removeInstance21();
        ContextInstanceHandle instance22 = removeInstance22();
        ContextInstanceHandle instance23 = removeInstance23();
        ContextInstanceHandle instance24 = removeInstance24();
        ContextInstanceHandle instance25 = removeInstance25();
        ContextInstanceHandle instance26 = removeInstance26();
        ContextInstanceHandle instance27 = removeInstance27();
        ContextInstanceHandle instance28 = removeInstance28();
        ContextInstanceHandle instance29 = removeInstance29();
        ContextInstanceHandle instance30 = removeInstance30();
        ContextInstanceHandle instance31 = removeInstance31();
        ContextInstanceHandle instance32 = removeInstance32();
        ContextInstanceHandle instance33 = removeInstance33();
        ContextInstanceHandle instance34 = removeInstance34();
        ContextInstanceHandle instance35 = removeInstance35();
        // Each removeInstance call locks one slot at a time, never two together. A slot that
        // another thread fills after its own removal keeps its new handle.
        ContextInstanceHandle instance36 = removeInstance36();

        // A single null check covers all thirty-seven callbacks; a null action skips the whole
        // block.
        if (action != null) {
            // Empty slots are skipped, so action never receives null. Example: if only slots 3 and
            // 10 held handles, action runs twice, slot 3's handle first.
            if (instance0 != null) {
                action.accept(instance0);
            }
            // If action throws for one handle, the handles of later slots are already removed but
            // are never passed to action.
            if (instance1 != null) {
                action.accept(instance1);
            }
            if (instance2 != null) {
                action.accept(instance2);
            }
            if (instance3 != null) {
                action.accept(instance3);
            }
            if (instance4 != null) {
                action.accept(instance4);
            }
            if (instance5 != null) {
                action.accept(instance5);
            }
            if (instance6 != null) {
                action.accept(instance6);
            }
            if (instance7 != null) {
                action.accept(instance7);
            }
            if (instance8 != null) {
                action.accept(instance8);
            }
            if (instance9 != null) {
                action.accept(instance9);
            }
            if (instance10 != null) {
                action.accept(instance10);
            }
            if (instance11 != null) {
                action.accept(instance11);
            }
            if (instance12 != null) {
                action.accept(instance12);
            }
            if (instance13 != null) {
                action.accept(instance13);
            }
            if (instance14 != null) {
                action.accept(instance14);
            }
            if (instance15 != null) {
                action.accept(instance15);
            }
            if (instance16 != null) {
                action.accept(instance16);
            }
            if (instance17 != null) {
                action.accept(instance17);
            }
            if (instance18 != null) {
                action.accept(instance18);
            }
            if (instance19 != null) {
                action.accept(instance19);
            }
            if (instance20 != null) {
                action.accept(instance20);
            }
            if (instance21 != null) {
                action.accept(instance21);
            }
            if (instance22 != null) {
                action.accept(instance22);
            }
            if (instance23 != null) {
                action.accept(instance23);
            }
            if (instance24 != null) {
                action.accept(instance24);
            }
            if (instance25 != null) {
                action.accept(instance25);
            }
            if (instance26 != null) {
                action.accept(instance26);
            }
            if (instance27 != null) {
                action.accept(instance27);
            }
            if (instance28 != null) {
                action.accept(instance28);
            }
            if (instance29 != null) {
                action.accept(instance29);
            }
            if (instance30 != null) {
                action.accept(instance30);
            }
            if (instance31 != null) {
                action.accept(instance31);
            }
            if (instance32 != null) {
                action.accept(instance32);
            }
            if (instance33 != null) {
                action.accept(instance33);
            }
            if (instance34 != null) {
                action.accept(instance34);
            }
            if (instance35 != null) {
                action.accept(instance35);
            }
            if (instance36 != null) {
                // Final callback. The method returns nothing, so the removed handles stay
                // reachable only through whatever action kept.
                action.accept(instance36);
            }
        }
    }

}
