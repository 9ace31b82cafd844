/*
 * Keeps one lazily created instance handle for each of nine fixed bean identifier strings, each in
 * its own volatile slot field with its own lazily created lock. Public methods switch on the
 * identifier to pick a slot. computeIfAbsent fills a slot at most once under that slot's lock.
 * getIfPresent reads the slot without locking, and remove clears it under the lock. getAllPresent
 * and removeEach work across all nine slots, and no lock is ever shared between slots.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;

/**
 * Generated lazy concurrent {@link ContextInstances} for the {@code RequestScoped} context.
 */
public class Default_jakarta_enterprise_context_RequestScoped_ContextInstances implements ContextInstances {
    // slot 0
    private volatile ContextInstanceHandle slot0;
    /**
     * Guards slot0 for create0 and remove0; it stays null until first needed, and the shown code
     * only ever moves it from null to a lock, never back.
     */
    private volatile java.util.concurrent.locks.Lock lock0;
    /**
     * Lets lazyLock0 compare-and-set lock0 in place; the updater requires the named field to be a
     * volatile reference of type Lock declared in this class, or class initialization fails.
     */
    private static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater LOCK0_UPDATER = java.util.concurrent.atomic.AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                    java.util.concurrent.locks.Lock.class,
                    "lock0");

    /**
     * Returns the single lock for slot0, creating it on first use. Example: threads A and B both
     * read null and each build a ReentrantLock; A's compareAndSet wins and A returns its own lock,
     * B's fails, and B discards its lock and returns A's by re-reading lock0.
     */
    private java.util.concurrent.locks.Lock lazyLock0() {
        java.util.concurrent.locks.Lock l = lock0;
        if (l == null) {
            java.util.concurrent.locks.Lock lock = new java.util.concurrent.locks.ReentrantLock();
            // A failed swap means another thread has already published a lock, so the fresh one is
            // dropped and the stored one is returned instead.
            if (!LOCK0_UPDATER.compareAndSet(this, null, lock)) {
                return lock0;
            }
            return lock;
        }
        return l;
    }

    // slot 1
    private volatile ContextInstanceHandle slot1;
    /**
     * Lock for slot1, created by lazyLock1 with the same race-free publish as lock0.
     */
    private volatile java.util.concurrent.locks.Lock lock1;
    private static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater LOCK1_UPDATER = java.util.concurrent.atomic.AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                    java.util.concurrent.locks.Lock.class,
                    "lock1");

    /**
     * Same compare-and-set scheme as lazyLock0, applied to lock1; every caller of this method gets
     * the same lock object.
     */
    private java.util.concurrent.locks.Lock lazyLock1() {
        java.util.concurrent.locks.Lock l = lock1;
        if (l == null) {
            java.util.concurrent.locks.Lock lock = new java.util.concurrent.locks.ReentrantLock();
            if (!LOCK1_UPDATER.compareAndSet(this, null, lock)) {
                return lock1;
            }
            return lock;
        }
        return l;
    }

    // slot 2
    private volatile ContextInstanceHandle slot2;
    /**
     * Lock for slot2, set only once through LOCK2_UPDATER.
     */
    private volatile java.util.concurrent.locks.Lock lock2;
    private static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater LOCK2_UPDATER = java.util.concurrent.atomic.AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                    java.util.concurrent.locks.Lock.class,
                    "lock2");

    /**
     * Creates or returns the one lock for slot2; a thread that loses the race re-reads lock2
     * rather than using its own discarded lock.
     */
    private java.util.concurrent.locks.Lock lazyLock2() {
        java.util.concurrent.locks.Lock l = lock2;
        if (l == null) {
            java.util.concurrent.locks.Lock lock = new java.util.concurrent.locks.ReentrantLock();
            if (!LOCK2_UPDATER.compareAndSet(this, null, lock)) {
                return lock2;
            }
            return lock;
        }
        return l;
    }

    // slot 3
    private volatile ContextInstanceHandle slot3;
    /**
     * Lock for slot3; it stays null while slot3 has never been filled.
     */
    private volatile java.util.concurrent.locks.Lock lock3;
    private static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater LOCK3_UPDATER = java.util.concurrent.atomic.AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                    java.util.concurrent.locks.Lock.class,
                    "lock3");

    /**
     * Lazily publishes lock3 with compareAndSet so that competing threads end up on one lock.
     */
    private java.util.concurrent.locks.Lock lazyLock3() {
        java.util.concurrent.locks.Lock l = lock3;
        if (l == null) {
            java.util.concurrent.locks.Lock lock = new java.util.concurrent.locks.ReentrantLock();
            if (!LOCK3_UPDATER.compareAndSet(this, null, lock)) {
                return lock3;
            }
            return lock;
        }
        return l;
    }

    // slot 4
    private volatile ContextInstanceHandle slot4;
    /**
     * Lock for slot4, shared only by create4 and remove4.
     */
    private volatile java.util.concurrent.locks.Lock lock4;
    private static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater LOCK4_UPDATER = java.util.concurrent.atomic.AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                    java.util.concurrent.locks.Lock.class,
                    "lock4");

    /**
     * Same lazy creation as lazyLock0, for lock4.
     */
    private java.util.concurrent.locks.Lock lazyLock4() {
        java.util.concurrent.locks.Lock l = lock4;
        if (l == null) {
            java.util.concurrent.locks.Lock lock = new java.util.concurrent.locks.ReentrantLock();
            if (!LOCK4_UPDATER.compareAndSet(this, null, lock)) {
                return lock4;
            }
            return lock;
        }
        return l;
    }

    // slot 5
    private volatile ContextInstanceHandle slot5;
    /**
     * Lock for slot5, installed once by lazyLock5.
     */
    private volatile java.util.concurrent.locks.Lock lock5;
    private static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater LOCK5_UPDATER = java.util.concurrent.atomic.AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                    java.util.concurrent.locks.Lock.class,
                    "lock5");

    /**
     * Returns the stored lock5, or installs a new one if none is set; on a lost race it returns
     * the winner's lock.
     */
    private java.util.concurrent.locks.Lock lazyLock5() {
        java.util.concurrent.locks.Lock l = lock5;
        if (l == null) {
            java.util.concurrent.locks.Lock lock = new java.util.concurrent.locks.ReentrantLock();
            if (!LOCK5_UPDATER.compareAndSet(this, null, lock)) {
                return lock5;
            }
            return lock;
        }
        return l;
    }

    // slot 6
    private volatile ContextInstanceHandle slot6;
    /**
     * Lock for slot6.
     */
    private volatile java.util.concurrent.locks.Lock lock6;
    private static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater LOCK6_UPDATER = java.util.concurrent.atomic.AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                    java.util.concurrent.locks.Lock.class,
                    "lock6");

    /**
     * Lazy, single-publication lock creation for slot6, as in lazyLock0.
     */
    private java.util.concurrent.locks.Lock lazyLock6() {
        java.util.concurrent.locks.Lock l = lock6;
        if (l == null) {
            java.util.concurrent.locks.Lock lock = new java.util.concurrent.locks.ReentrantLock();
            if (!LOCK6_UPDATER.compareAndSet(this, null, lock)) {
                return lock6;
            }
            return lock;
        }
        return l;
    }

    // slot 7
    private volatile ContextInstanceHandle slot7;
    /**
     * Lock for slot7.
     */
    private volatile java.util.concurrent.locks.Lock lock7;
    private static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater LOCK7_UPDATER = java.util.concurrent.atomic.AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                    java.util.concurrent.locks.Lock.class,
                    "lock7");

    /**
     * Lazy creation of lock7; after the first successful compareAndSet, every call takes the fast
     * path that returns l.
     */
    private java.util.concurrent.locks.Lock lazyLock7() {
        java.util.concurrent.locks.Lock l = lock7;
        if (l == null) {
            java.util.concurrent.locks.Lock lock = new java.util.concurrent.locks.ReentrantLock();
            if (!LOCK7_UPDATER.compareAndSet(this, null, lock)) {
                return lock7;
            }
            return lock;
        }
        return l;
    }

    // slot 8
    private volatile ContextInstanceHandle slot8;
    /**
     * Lock for slot8, the last slot.
     */
    private volatile java.util.concurrent.locks.Lock lock8;
    private static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater LOCK8_UPDATER = java.util.concurrent.atomic.AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                    java.util.concurrent.locks.Lock.class,
                    "lock8");

    /**
     * Same scheme for lock8; the updater field and this method must name the same field, or slots
     * would share or lose their guard.
     */
    private java.util.concurrent.locks.Lock lazyLock8() {
        java.util.concurrent.locks.Lock l = lock8;
        if (l == null) {
            java.util.concurrent.locks.Lock lock = new java.util.concurrent.locks.ReentrantLock();
            if (!LOCK8_UPDATER.compareAndSet(this, null, lock)) {
                return lock8;
            }
            return lock;
        }
        return l;
    }

    @Override
    public ContextInstanceHandle computeIfAbsent(String beanIdentifier,
            java.util.function.Supplier supplier) {
        // Maps each known identifier to its own createN method. A null identifier makes the string
        // switch throw NullPointerException. The supplier is only called when the matching slot is
        // empty.
        switch (beanIdentifier) {
            case "-tBJssjbVX9DJoI_0_gSOFPalEA":
                return create0(supplier);
            case "B-Ula3shMCMDHaWGRCHMTrs1SVo":
                return create1(supplier);
            case "Eal2KzLEQkBmS8kZbPK6P5s6A0k":
                return create2(supplier);
            case "MwQBdZVa7qXkttunPJUnI2rPEEI":
                return create3(supplier);
            case "RzOXCOgUAhaL2Y3Fx06hh-qiEzw":
                return create4(supplier);
            case "XngXc17Yi_Qr6flNVnwU7hitjd0":
                return create5(supplier);
            case "ZMes0Yo6HsWixdWYNWZOvMsRHzQ":
                return create6(supplier);
            case "cnxRhR-N40shJXbsKatj8mWN5pk":
                return create7(supplier);
            case "qG9vGMcJVRusZc_HgMiTK3aHSzc":
                return create8(supplier);
            default:
                // Any identifier outside the nine cases is rejected rather than stored, so callers
                // must only pass identifiers this class knows.
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * Double-checked fill of slot0: the unlocked read gives a fast path once the slot is set, and
     * the second read under the lock stops two threads from both calling the supplier. Example: A
     * and B both see null; A locks, stores the handle, and unlocks; B then locks, sees A's handle,
     * and returns it.
     */
    private ContextInstanceHandle create0(java.util.function.Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle p = slot0;
        if (p == null) {
            java.util.concurrent.locks.Lock lock = lazyLock0();
            lock.lock();
            // The re-read must happen after lock(), because another thread may have filled the
            // slot while this one was waiting.
            p = slot0;
            if (p == null) {
                try {
                    // If get throws, slot0 stays null, the finally block still releases the lock,
                    // and the exception reaches the caller. If get returns null, the slot stays
                    // empty and the next call runs the supplier again.
                    p = supplier.get();
                    slot0 = p;
                } finally {
                    lock.unlock();
                }
            } else {
                // The slot was filled by another thread, so only the lock needs releasing; no try
                // block is needed because nothing here can throw.
                lock.unlock();
            }
        }
        return p;
    }

    /**
     * Same double-checked fill as create0, for slot1 and lock1.
     */
    private ContextInstanceHandle create1(java.util.function.Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle p = slot1;
        if (p == null) {
            java.util.concurrent.locks.Lock lock = lazyLock1();
            lock.lock();
            p = slot1;
            if (p == null) {
                try {
                    p = supplier.get();
                    slot1 = p;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return p;
    }

    /**
     * Same double-checked fill, for slot2; the supplier runs while lock2 is held, so other threads
     * asking for this identifier wait on it.
     */
    private ContextInstanceHandle create2(java.util.function.Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle p = slot2;
        if (p == null) {
            java.util.concurrent.locks.Lock lock = lazyLock2();
            lock.lock();
            p = slot2;
            if (p == null) {
                try {
                    p = supplier.get();
                    slot2 = p;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return p;
    }

    /**
     * Fills slot3 at most once per empty period; after remove3 clears the slot, the next call runs
     * the supplier again.
     */
    private ContextInstanceHandle create3(java.util.function.Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle p = slot3;
        if (p == null) {
            java.util.concurrent.locks.Lock lock = lazyLock3();
            lock.lock();
            p = slot3;
            if (p == null) {
                try {
                    p = supplier.get();
                    slot3 = p;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return p;
    }

    /**
     * Same scheme for slot4.
     */
    private ContextInstanceHandle create4(java.util.function.Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle p = slot4;
        if (p == null) {
            java.util.concurrent.locks.Lock lock = lazyLock4();
            lock.lock();
            p = slot4;
            if (p == null) {
                try {
                    p = supplier.get();
                    slot4 = p;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return p;
    }

    /**
     * Same scheme for slot5.
     */
    private ContextInstanceHandle create5(java.util.function.Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle p = slot5;
        if (p == null) {
            java.util.concurrent.locks.Lock lock = lazyLock5();
            lock.lock();
            p = slot5;
            if (p == null) {
                try {
                    p = supplier.get();
                    slot5 = p;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return p;
    }

    /**
     * Same scheme for slot6.
     */
    private ContextInstanceHandle create6(java.util.function.Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle p = slot6;
        if (p == null) {
            java.util.concurrent.locks.Lock lock = lazyLock6();
            lock.lock();
            p = slot6;
            if (p == null) {
                try {
                    p = supplier.get();
                    slot6 = p;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return p;
    }

    /**
     * Same scheme for slot7.
     */
    private ContextInstanceHandle create7(java.util.function.Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle p = slot7;
        if (p == null) {
            java.util.concurrent.locks.Lock lock = lazyLock7();
            lock.lock();
            p = slot7;
            if (p == null) {
                try {
                    p = supplier.get();
                    slot7 = p;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return p;
    }

    /**
     * Same scheme for slot8; the slot is written only after the supplier returns, so readers never
     * see a half-built state.
     */
    private ContextInstanceHandle create8(java.util.function.Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle p = slot8;
        if (p == null) {
            java.util.concurrent.locks.Lock lock = lazyLock8();
            lock.lock();
            p = slot8;
            if (p == null) {
                try {
                    p = supplier.get();
                    slot8 = p;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return p;
    }

    @Override
    public ContextInstanceHandle getIfPresent(String beanIdentifier) {
        // A lock-free volatile read: it returns the current handle, or null if the slot has never
        // been filled or has been removed. A creation running at the same moment may not be
        // visible yet.
        switch (beanIdentifier) {
            case "-tBJssjbVX9DJoI_0_gSOFPalEA":
                return slot0;
            case "B-Ula3shMCMDHaWGRCHMTrs1SVo":
                return slot1;
            case "Eal2KzLEQkBmS8kZbPK6P5s6A0k":
                return slot2;
            case "MwQBdZVa7qXkttunPJUnI2rPEEI":
                return slot3;
            case "RzOXCOgUAhaL2Y3Fx06hh-qiEzw":
                return slot4;
            case "XngXc17Yi_Qr6flNVnwU7hitjd0":
                return slot5;
            case "ZMes0Yo6HsWixdWYNWZOvMsRHzQ":
                return slot6;
            case "cnxRhR-N40shJXbsKatj8mWN5pk":
                return slot7;
            case "qG9vGMcJVRusZc_HgMiTK3aHSzc":
                return slot8;
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    @Override
    public ContextInstanceHandle remove(String beanIdentifier) {
        // Routes to the matching removeN method, which returns the handle it cleared, or null when
        // the slot was empty. Unknown identifiers throw as in computeIfAbsent.
        switch (beanIdentifier) {
            case "-tBJssjbVX9DJoI_0_gSOFPalEA":
                return remove0();
            case "B-Ula3shMCMDHaWGRCHMTrs1SVo":
                return remove1();
            case "Eal2KzLEQkBmS8kZbPK6P5s6A0k":
                return remove2();
            case "MwQBdZVa7qXkttunPJUnI2rPEEI":
                return remove3();
            case "RzOXCOgUAhaL2Y3Fx06hh-qiEzw":
                return remove4();
            case "XngXc17Yi_Qr6flNVnwU7hitjd0":
                return remove5();
            case "ZMes0Yo6HsWixdWYNWZOvMsRHzQ":
                return remove6();
            case "cnxRhR-N40shJXbsKatj8mWN5pk":
                return remove7();
            case "qG9vGMcJVRusZc_HgMiTK3aHSzc":
                return remove8();
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * The unlocked null check skips locking for empty slots. A slot is only ever set after
     * lazyLock0 has run, so here the lock already exists. The value is re-read under the lock, so
     * if two threads remove at once, only one gets the handle and the other gets null.
     */
    private ContextInstanceHandle remove0() {
        ContextInstanceHandle p = null;
        if (slot0 != null) {
            java.util.concurrent.locks.Lock lock = lazyLock0();
            lock.lock();
            // Reading and clearing under the same lock that create0 holds means a removal cannot
            // interleave with a fill in progress.
            p = slot0;
            slot0 = null;
            lock.unlock();
        }
        return p;
    }

    /**
     * Same check-then-lock removal as remove0, for slot1.
     */
    private ContextInstanceHandle remove1() {
        ContextInstanceHandle p = null;
        if (slot1 != null) {
            java.util.concurrent.locks.Lock lock = lazyLock1();
            lock.lock();
            p = slot1;
            slot1 = null;
            lock.unlock();
        }
        return p;
    }

    /**
     * Same removal for slot2.
     */
    private ContextInstanceHandle remove2() {
        ContextInstanceHandle p = null;
        if (slot2 != null) {
            java.util.concurrent.locks.Lock lock = lazyLock2();
            lock.lock();
            p = slot2;
            slot2 = null;
            lock.unlock();
        }
        return p;
    }

    /**
     * Same removal for slot3.
     */
    private ContextInstanceHandle remove3() {
        ContextInstanceHandle p = null;
        if (slot3 != null) {
            java.util.concurrent.locks.Lock lock = lazyLock3();
            lock.lock();
            p = slot3;
            slot3 = null;
            lock.unlock();
        }
        return p;
    }

    /**
     * Same removal for slot4.
     */
    private ContextInstanceHandle remove4() {
        ContextInstanceHandle p = null;
        if (slot4 != null) {
            java.util.concurrent.locks.Lock lock = lazyLock4();
            lock.lock();
            p = slot4;
            slot4 = null;
            lock.unlock();
        }
        return p;
    }

    /**
     * Same removal for slot5.
     */
    private ContextInstanceHandle remove5() {
        ContextInstanceHandle p = null;
        if (slot5 != null) {
            java.util.concurrent.locks.Lock lock = lazyLock5();
            lock.lock();
            p = slot5;
            slot5 = null;
            lock.unlock();
        }
        return p;
    }

    /**
     * Same removal for slot6.
     */
    private ContextInstanceHandle remove6() {
        ContextInstanceHandle p = null;
        if (slot6 != null) {
            java.util.concurrent.locks.Lock lock = lazyLock6();
            lock.lock();
            p = slot6;
            slot6 = null;
            lock.unlock();
        }
        return p;
    }

    /**
     * Same removal for slot7.
     */
    private ContextInstanceHandle remove7() {
        ContextInstanceHandle p = null;
        if (slot7 != null) {
            java.util.concurrent.locks.Lock lock = lazyLock7();
            lock.lock();
            p = slot7;
            slot7 = null;
            lock.unlock();
        }
        return p;
    }

    /**
     * Same removal for slot8; on a concurrent remove, the losing caller returns null.
     */
    private ContextInstanceHandle remove8() {
        ContextInstanceHandle p = null;
        if (slot8 != null) {
            java.util.concurrent.locks.Lock lock = lazyLock8();
            lock.lock();
            p = slot8;
            slot8 = null;
            lock.unlock();
        }
        return p;
    }

    @Override
    public java.util.Set getAllPresent() {
        // Each slot is read once into a local without locks, so the result is a per-slot snapshot
        // and not one atomic view of all nine. A slot filled or cleared during these reads may or
        // may not appear.
        ContextInstanceHandle p0 = slot0;
        ContextInstanceHandle p1 = slot1;
        ContextInstanceHandle p2 = slot2;
        ContextInstanceHandle p3 = slot3;
        ContextInstanceHandle p4 = slot4;
        ContextInstanceHandle p5 = slot5;
        ContextInstanceHandle p6 = slot6;
        ContextInstanceHandle p7 = slot7;
        ContextInstanceHandle p8 = slot8;
        // A new HashSet is built on every call, so changes to it do not touch the slots. Handles
        // that are equal under their own equals would collapse into one entry.
        java.util.Set<ContextInstanceHandle> all = new java.util.HashSet<ContextInstanceHandle>();
        if (p0 != null) {
            all.add(p0);
        }
        if (p1 != null) {
            all.add(p1);
        }
        if (p2 != null) {
            all.add(p2);
        }
        if (p3 != null) {
            all.add(p3);
        }
        if (p4 != null) {
            all.add(p4);
        }
        if (p5 != null) {
            all.add(p5);
        }
        if (p6 != null) {
            all.add(p6);
        }
        if (p7 != null) {
            all.add(p7);
        }
        if (p8 != null) {
            all.add(p8);
        }
        return all;
    }

    @Override
    public void removeEach(java.util.function.Consumer destroyTask) {
        // All nine slots are cleared first, in order 0 to 8, each under its own lock, before any
        // destroy work runs. A handle created while the clearing is in progress may stay in a slot
        // it has already passed.
        ContextInstanceHandle p0 = remove0();
        ContextInstanceHandle p1 = remove1();
        ContextInstanceHandle p2 = remove2();
        ContextInstanceHandle p3 = remove3();
        ContextInstanceHandle p4 = remove4();
        ContextInstanceHandle p5 = remove5();
        ContextInstanceHandle p6 = remove6();
        ContextInstanceHandle p7 = remove7();
        ContextInstanceHandle p8 = remove8();

        // A null destroyTask just empties the slots. Otherwise the removed handles are passed in
        // slot order. If the task throws partway through, the remaining handles are already out of
        // their slots and are not passed on.
        if (destroyTask != null) {
            if (p0 != null) {
                destroyTask.accept(p0);
            }
            if (p1 != null) {
                destroyTask.accept(p1);
            }
            if (p2 != null) {
                destroyTask.accept(p2);
            }
            if (p3 != null) {
                destroyTask.accept(p3);
            }
            if (p4 != null) {
                destroyTask.accept(p4);
            }
            if (p5 != null) {
                destroyTask.accept(p5);
            }
            if (p6 != null) {
                destroyTask.accept(p6);
            }
            if (p7 != null) {
                destroyTask.accept(p7);
            }
            if (p8 != null) {
                destroyTask.accept(p8);
            }
        }
    }

}
