// Stand-in for the Google Play services task implementation (obfuscated d.d.b.b.j.e0).
package d.d.b.b.j;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.SupportLifecycleFragmentImpl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * A task finished once, by a(result) or a(exception). Listeners wait in queue b and are told
 * once: when the task finishes, or by f() when it had already finished.
 */
public class e0<TResult> extends Task<TResult> {
  public final c0<TResult> b = new c0<>();
  public boolean c;
  public TResult d;
  public Exception e;

  /** Finishes the task with a result. */
  public void a(TResult result) {
    synchronized (this) {
      if (c) {
        throw new IllegalStateException("Task is already complete");
      }
      c = true;
      d = result;
    }
    b.a(this);
  }

  /** Finishes the task with a failure. */
  public void a(Exception exception) {
    synchronized (this) {
      if (c) {
        throw new IllegalStateException("Task is already complete");
      }
      c = true;
      e = exception;
    }
    b.a(this);
  }

  /** Tells the waiting listeners, if the task has finished. */
  public void f() {
    synchronized (this) {
      if (!c) {
        return;
      }
    }
    b.a(this);
  }

  @Override public synchronized boolean isSuccessful() {
    // This stub has no cancellation; the real Task also counts a canceled task as unsuccessful.
    return c && e == null;
  }

  @Override public synchronized TResult getResult() {
    if (!c) {
      throw new IllegalStateException("Task is not yet complete");
    }
    if (e != null) {
      // Plain RuntimeException here; the real Task throws RuntimeExecutionException, its subclass.
      throw new RuntimeException(e);
    }
    return d;
  }

  @Override public synchronized Exception getException() {
    return e;
  }

  @Override public <R> Task<R> continueWithTask(final Executor executor, final Continuation<TResult, Task<R>> continuation) {
    final e0<R> next = new e0<>();
    b.a(new b0<TResult>() {
      @Override public void a(final Task<TResult> task) {
        executor.execute(new Runnable() {
          @Override public void run() {
            try {
              follow(continuation.then(task), next);
            } catch (Exception ex) {
              next.a(ex);
            }
          }
        });
      }

      @Override public void a() {
      }
    });
    f();
    return next;
  }

  @Override public <R> Task<R> onSuccessTask(final Executor executor, final SuccessContinuation<TResult, R> continuation) {
    final e0<R> next = new e0<>();
    b.a(new b0<TResult>() {
      @Override public void a(final Task<TResult> task) {
        if (!task.isSuccessful()) {
          next.a(task.getException());
          return;
        }
        executor.execute(new Runnable() {
          @Override public void run() {
            try {
              follow(continuation.then(task.getResult()), next);
            } catch (Exception ex) {
              next.a(ex);
            }
          }
        });
      }

      @Override public void a() {
      }
    });
    f();
    return next;
  }

  /** Finishes target as source finishes. */
  static <R> void follow(Task<R> source, final e0<R> target) {
    if (source == null) {
      target.a(new NullPointerException("Continuation returned null"));
      return;
    }
    // Accepts only e0: any other Task fails this cast, while the real Task follows any Task.
    e0<R> task = (e0<R>) source;
    task.b.a(new b0<R>() {
      @Override public void a(Task<R> finished) {
        if (finished.isSuccessful()) {
          target.a(finished.getResult());
        } else {
          target.a(finished.getException());
        }
      }

      @Override public void a() {
      }
    });
    task.f();
  }

  /** A finished task with the result. */
  public static <R> e0<R> b(R result) {
    e0<R> task = new e0<>();
    task.a(result);
    return task;
  }

  /**
   * Drops the listeners given to it when the activity of its lifecycle fragment stops, so they
   * are not told after that. Registered in the fragment as "TaskOnStopCallback".
   */
  public static class a_2 extends LifecycleCallback {
    public final List<WeakReference<b0<?>>> b = new ArrayList<>();

    public a_2(SupportLifecycleFragmentImpl fragment) {
      super(fragment);
      fragment.callbacks.put("TaskOnStopCallback", this);
    }

    public void a(b0<?> listener) {
      synchronized (b) {
        b.add(new WeakReference<b0<?>>(listener));
      }
    }

    @Override public void onStop() {
      synchronized (b) {
        for (WeakReference<b0<?>> reference : b) {
          b0<?> listener = reference.get();
          if (listener != null) {
            listener.a();
          }
        }
        b.clear();
      }
    }
  }
}
