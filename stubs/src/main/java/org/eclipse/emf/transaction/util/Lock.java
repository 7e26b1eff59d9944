// Stand-in for org.eclipse.emf.transaction.util.Lock of EMF Transaction 1.1
// (org.eclipse.emf:transaction:1.1.0-v200706131240). The jar's Lock gets its job manager from
// Platform.getJobManager(), which the Eclipse 2023-12 (4.30) platform no longer has, so creating a
// TransactionalEditingDomain fails with NoSuchMethodError. This class replaces it on the classpath
// (stubs comes before the transaction jar) and uses Job.getJobManager() instead. Written from what
// the jar's callers (TransactionalEditingDomainImpl and its Lock.Access subclasses) use.
package org.eclipse.emf.transaction.util;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.ILock;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.emf.transaction.internal.EMFTransactionDebugOptions;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.transaction.internal.Tracing;
import org.eclipse.emf.transaction.internal.l10n.Messages;

/**
 * A reentrant lock owned by one thread at a time, with a fair (first come, first served) queue
 * of waiting threads. An acquirer asks for the lock either exclusively or not: a thread that
 * holds the lock may {@link #yield()} it to a waiting non-exclusive thread, and while any thread
 * is in that yielded state the lock is only handed to non-exclusive acquirers. A thread that
 * already owns the lock always gets it again (its depth grows).
 * <p>
 * While a thread owns the lock it also holds a private {@link ILock} of the job manager, so that
 * the platform knows it as a lock owner (the UI then serves its <code>syncExec</code>s while it
 * waits in {@link #uiSafeAcquire(boolean)}).
 */
public class Lock
{
  private static final IJobManager jobmgr = Job.getJobManager();

  /** How long (ms) the helper job waits for the lock before looking again whether it should give up. */
  private static final long JOB_POLL_MILLIS = 250L;

  /** Status of an {@link AcquireJob} that gave up because the waiting thread got the lock meanwhile. */
  static final IStatus UI_REENTERED_STATUS = new Status(IStatus.INFO, EMFTransactionPlugin.getPluginId(), 1,
    "UI thread re-entered to get the lock", null); //$NON-NLS-1$

  private static long nextId = 0L;

  private final long id;

  /** The owning thread, or null. Changed only while holding this object's monitor. */
  private volatile Thread owner;

  /** How often the owner holds me. Guarded by this object's monitor. */
  private int depth;

  /** Threads waiting for me, in arrival order. Guarded by this object's monitor. */
  private final List<Waiter> waiting = new ArrayList<Waiter>();

  /** Threads that yielded me and have not got me back yet. Guarded by this object's monitor. */
  private final Map<Thread, Boolean> yielders = new IdentityHashMap<Thread, Boolean>();

  /** Per thread: the job-manager lock it holds while it owns me. */
  private final ThreadLocal<ThreadLock> threadLock = ThreadLocal.withInitial(() -> new ThreadLock(jobmgr.newLock()));

  public Lock()
  {
    synchronized (Lock.class)
    {
      id = ++nextId;
    }
  }

  /** The thread that owns me, or <code>null</code> if I am free. */
  public Thread getOwner()
  {
    return owner;
  }

  /** How many times the calling thread holds me (0 if it is not my owner). */
  public int getDepth()
  {
    synchronized (this)
    {
      return Thread.currentThread() == owner ? depth : 0;
    }
  }

  /** Acquires me, waiting as long as necessary. */
  public void acquire(boolean exclusive) throws InterruptedException
  {
    acquire(0L, exclusive);
  }

  /**
   * Acquires me, waiting at most <code>timeout</code> milliseconds (0: as long as necessary).
   *
   * @param exclusive whether the caller needs the lock while no other thread has yielded it
   * @return whether the caller got the lock
   * @throws InterruptedException if the calling thread is interrupted before it gets the lock
   */
  public boolean acquire(long timeout, boolean exclusive) throws InterruptedException
  {
    if (timeout < 0L)
    {
      IllegalArgumentException exc = new IllegalArgumentException("negative timeout"); //$NON-NLS-1$
      Tracing.throwing(Lock.class, "acquire", exc); //$NON-NLS-1$
      throw exc;
    }
    if (Thread.interrupted())
    {
      InterruptedException exc = new InterruptedException();
      Tracing.throwing(Lock.class, "acquire", exc); //$NON-NLS-1$
      throw exc;
    }
    trace((timeout > 0L ? "Timed Acquire    " : "Acquire          ") //$NON-NLS-1$ //$NON-NLS-2$
      + "[id=" + id + ", thread=" + Thread.currentThread().getName() + ", exclusive=" + exclusive //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      + (timeout > 0L ? ", timeout=" + timeout : "") + ']'); //$NON-NLS-1$ //$NON-NLS-2$
    return doAcquire(exclusive, timeout, timeout == 0L);
  }

  /**
   * Acquires me, waiting as long as necessary, in a way that keeps the UI responsive: if I am not
   * free at once, a system job waits for me on the caller's behalf and hands me over, while the
   * caller blocks on a job-manager lock (on the UI thread the workbench serves pending
   * <code>syncExec</code>s during such a wait).
   *
   * @throws InterruptedException if the calling thread is interrupted, or the helper job is
   *     cancelled, before it gets the lock
   */
  public void uiSafeAcquire(boolean exclusive) throws InterruptedException
  {
    Thread current = Thread.currentThread();
    if (Thread.interrupted())
    {
      InterruptedException exc = new InterruptedException();
      Tracing.throwing(Lock.class, "uiSafeAcquire", exc); //$NON-NLS-1$
      throw exc;
    }
    trace("UI-Safe Acquire  [id=" + id + ", thread=" + current.getName() + ", exclusive=" + exclusive + ']'); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    while (!doAcquire(exclusive, 0L, false))
    {
      AcquireJob job = new AcquireJob(current, exclusive);
      trace("Scheduling       [id=" + id + ", thread=" + current.getName() + ']'); //$NON-NLS-1$ //$NON-NLS-2$
      job.schedule();
      job.awaitStarted();

      // blocks until the job has got the lock for us or given up; the UI stays live meanwhile
      job.getILock().acquire();
      job.getILock().release();

      IStatus status = job.getAcquireStatus();
      if (status == UI_REENTERED_STATUS)
      {
        // the caller got (and gave back) the lock in a nested event loop: try again
        continue;
      }
      if (status == null || status.getSeverity() != IStatus.OK || owner != current)
      {
        InterruptedException exc = new InterruptedException();
        Tracing.throwing(Lock.class, "uiSafeAcquire", exc); //$NON-NLS-1$
        throw exc;
      }
      // the job handed the lock over to us
      threadLock.get().hold();
      trace("Taken            [id=" + id + ", thread=" + current.getName() + ']'); //$NON-NLS-1$ //$NON-NLS-2$
      return;
    }
  }

  /** Releases me once; when my depth reaches 0 the next eligible waiting thread gets me. */
  public void release()
  {
    Thread current = Thread.currentThread();
    boolean free;
    synchronized (this)
    {
      if (current != owner)
      {
        IllegalStateException exc = new IllegalStateException("thread " + current.getName() //$NON-NLS-1$
          + " does not own " + this); //$NON-NLS-1$
        Tracing.throwing(Lock.class, "release", exc); //$NON-NLS-1$
        throw exc;
      }
      free = --depth == 0;
      if (free)
      {
        owner = null;
        handOver();
      }
    }
    if (free)
    {
      threadLock.get().free();
    }
    trace("Release          [id=" + id + ", thread=" + current.getName() + ", depth=" + (free ? 0 : depth) + ']'); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }

  /**
   * Offers me to a waiting thread that does not need exclusive access. If there is one, the
   * caller is marked as having yielded me and must then release me completely (and re-acquire me
   * non-exclusively afterwards); until it has me again, exclusive acquirers wait.
   *
   * @return whether a thread is there to take me (only the owner can yield)
   */
  public boolean yield()
  {
    Thread current = Thread.currentThread();
    synchronized (this)
    {
      if (current != owner)
      {
        return false;
      }
      for (Waiter waiter : waiting)
      {
        if (!waiter.exclusive && waiter.thread != current)
        {
          yielders.put(current, Boolean.TRUE);
          trace("Yield            [id=" + id + ", thread=" + current.getName() + ", to=" + waiter.thread.getName() + ']'); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
          return true;
        }
      }
      return false;
    }
  }

  /**
   * Hands me, with my current depth, to another thread. Called by the owner (giving me away) or
   * by the receiving thread (taking me over while the owner waits for it).
   */
  void transfer(Thread thread)
  {
    Thread current = Thread.currentThread();
    Thread previous;
    synchronized (this)
    {
      previous = owner;
      if (thread == previous)
      {
        return;
      }
      owner = thread;
      if (thread == null)
      {
        depth = 0;
        handOver();
      }
      else
      {
        if (depth == 0)
        {
          depth = 1;
        }
        yielders.remove(thread);
      }
    }
    trace("Transfer         [id=" + id + ", from=" + (previous == null ? null : previous.getName()) //$NON-NLS-1$ //$NON-NLS-2$
      + ", to=" + (thread == null ? null : thread.getName()) + ']'); //$NON-NLS-1$
    if (current == previous)
    {
      threadLock.get().free();
    }
    if (current == thread)
    {
      threadLock.get().hold();
    }
  }

  @Override
  public String toString()
  {
    synchronized (this)
    {
      Thread o = owner;
      return "Lock[id=" + id + ", depth=" + depth + ", owner=" + (o == null ? null : o.getName()) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        + ", waiting=" + waiting + ']'; //$NON-NLS-1$
    }
  }

  /**
   * Gets me for the calling thread.
   *
   * @param timeout milliseconds to wait when <code>forever</code> is false (0: do not wait)
   */
  private boolean doAcquire(boolean exclusive, long timeout, boolean forever) throws InterruptedException
  {
    Thread current = Thread.currentThread();
    boolean interrupted = false;
    synchronized (this)
    {
      if (current == owner)
      {
        depth++;
        trace("Lock Recursion   [id=" + id + ", thread=" + current.getName() + ", depth=" + depth + ']'); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return true;
      }
      if (owner == null && eligible(exclusive))
      {
        take(current);
      }
      else if (!forever && timeout == 0L)
      {
        return false;
      }
      else
      {
        Waiter waiter = new Waiter(current, exclusive);
        waiting.add(waiter);
        trace("Blocking         [id=" + id + ", thread=" + current.getName() + ']'); //$NON-NLS-1$ //$NON-NLS-2$
        long deadline = System.currentTimeMillis() + timeout;
        try
        {
          while (!waiter.granted)
          {
            if (forever)
            {
              wait();
            }
            else
            {
              long rest = deadline - System.currentTimeMillis();
              if (rest <= 0L)
              {
                waiting.remove(waiter);
                return false;
              }
              wait(rest);
            }
          }
        }
        catch (InterruptedException exc)
        {
          if (!waiter.granted)
          {
            waiting.remove(waiter);
            Tracing.throwing(Lock.class, "acquire", exc); //$NON-NLS-1$
            throw exc;
          }
          // got the lock at the same moment: keep it, and keep the interrupt for the caller
          interrupted = true;
        }
        trace("Unblocked        [id=" + id + ", thread=" + current.getName() + ']'); //$NON-NLS-1$ //$NON-NLS-2$
      }
    }
    threadLock.get().hold();
    if (interrupted)
    {
      current.interrupt();
    }
    return true;
  }

  /** Whether an acquirer of this kind may get me now. Caller holds the monitor. */
  private boolean eligible(boolean exclusive)
  {
    return !exclusive || yielders.isEmpty();
  }

  /** Makes the thread my owner at depth 1. Caller holds the monitor. */
  private void take(Thread thread)
  {
    owner = thread;
    depth = 1;
    yielders.remove(thread);
  }

  /** Gives me, now free, to the first waiting thread that may have me. Caller holds the monitor. */
  private void handOver()
  {
    for (Iterator<Waiter> it = waiting.iterator(); it.hasNext();)
    {
      Waiter waiter = it.next();
      if (eligible(waiter.exclusive))
      {
        it.remove();
        take(waiter.thread);
        waiter.granted = true;
        notifyAll();
        return;
      }
    }
  }

  private static void trace(String message)
  {
    if (Tracing.shouldTrace(EMFTransactionDebugOptions.LOCKING))
    {
      Tracing.trace("::: " + message + " at " + Tracing.now()); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /** Lets other code of this plug-in hand a lock to another thread. */
  public abstract static class Access
  {
    private final Lock lock;

    protected Access(Lock lock)
    {
      checkSubclass();
      this.lock = lock;
    }

    /** Makes the thread the owner of the lock, with the lock's current depth. */
    public void transfer(Thread thread)
    {
      lock.transfer(thread);
    }

    private void checkSubclass()
    {
      String name = getClass().getName();
      if (!"org.eclipse.emf.transaction.impl.".equals(name.substring(0, name.lastIndexOf('.') + 1))) //$NON-NLS-1$
      {
        throw new IllegalArgumentException("Illegal subclass"); //$NON-NLS-1$
      }
    }
  }

  /** A thread waiting in the queue. */
  private static final class Waiter
  {
    final Thread thread;

    final boolean exclusive;

    boolean granted;

    Waiter(Thread thread, boolean exclusive)
    {
      this.thread = thread;
      this.exclusive = exclusive;
    }

    @Override
    public String toString()
    {
      return thread.getName() + (exclusive ? "(exclusive)" : ""); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /** The job-manager lock a thread holds while it owns a {@link Lock}; used by that thread only. */
  private static final class ThreadLock
  {
    private final ILock ilock;

    private boolean held;

    ThreadLock(ILock ilock)
    {
      this.ilock = ilock;
    }

    void hold()
    {
      if (!held)
      {
        ilock.acquire();
        held = true;
      }
    }

    void free()
    {
      if (held)
      {
        held = false;
        ilock.release();
      }
    }
  }

  /**
   * A system job that waits for the lock on behalf of another thread and hands it over. While it
   * runs it holds a job-manager lock on which the other thread blocks.
   */
  class AcquireJob extends Job
  {
    private final Object sync = new Object();

    private final Thread thread;

    private final boolean exclusive;

    private final ILock ilock = jobmgr.newLock();

    private boolean started;

    private boolean done;

    private volatile IStatus acquireStatus;

    AcquireJob(Thread thread, boolean exclusive)
    {
      super(Messages.acquireJobLabel);
      this.thread = thread;
      this.exclusive = exclusive;
      setSystem(true);
      // a job cancelled before it runs never starts: let the waiting thread go then
      addJobChangeListener(new JobChangeAdapter()
      {
        @Override
        public void done(IJobChangeEvent event)
        {
          synchronized (sync)
          {
            done = true;
            sync.notifyAll();
          }
        }
      });
    }

    @Override
    protected IStatus run(IProgressMonitor monitor)
    {
      ilock.acquire();
      try
      {
        synchronized (sync)
        {
          started = true;
          sync.notifyAll();
        }
        while (true)
        {
          if (monitor.isCanceled())
          {
            acquireStatus = Status.CANCEL_STATUS;
            break;
          }
          if (getOwner() == thread)
          {
            acquireStatus = UI_REENTERED_STATUS;
            break;
          }
          try
          {
            if (acquire(JOB_POLL_MILLIS, exclusive))
            {
              transfer(thread);
              acquireStatus = Status.OK_STATUS;
              break;
            }
          }
          catch (InterruptedException exc)
          {
            Thread.interrupted();
            acquireStatus = Status.CANCEL_STATUS;
            break;
          }
        }
      }
      finally
      {
        if (acquireStatus == null)
        {
          acquireStatus = Status.CANCEL_STATUS;
        }
        ilock.release();
      }
      return acquireStatus == Status.CANCEL_STATUS ? Status.CANCEL_STATUS : Status.OK_STATUS;
    }

    /** Waits (not interruptibly) until the job holds its job-manager lock, or is done without running. */
    void awaitStarted()
    {
      boolean interrupted = false;
      synchronized (sync)
      {
        while (!started && !done)
        {
          try
          {
            sync.wait();
          }
          catch (InterruptedException exc)
          {
            interrupted = true;
          }
        }
      }
      if (interrupted)
      {
        Thread.currentThread().interrupt();
      }
    }

    public final Object getSync()
    {
      return sync;
    }

    ILock getILock()
    {
      return ilock;
    }

    IStatus getAcquireStatus()
    {
      return acquireStatus;
    }
  }
}
