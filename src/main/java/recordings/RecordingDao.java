/*
 * Serves several roles, each chosen by the constructor that fills four untyped slots, and each
 * method casts those slots to the types its role needs, so a method called on an instance built
 * for another role throws ClassCastException. As the kind 5 singleton it tracks a current and a
 * pending BarRecord, posting timeouts to a main-looper Handler and show or dismiss messages to
 * TransientBar.handler. As kind 7 it maps keys to dependency lists that visit orders. Built from
 * four objects, it either assembles an UploadStarter or ends a view transition.
 */
package recordings;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.G_2;
import androidx.fragment.app.S_2;

import adapters.SchedulerProvider;

import cancellation.CancelListener;

import collection.CompactMap;
import collection.LongKeyedArray;
import collection.SimpleMap;

import eventstore.EventRepository;

import factories.InstanceFactory;

import pools.ObjectPool;

import providers.Provider;

import snackbar.BarCallback;
import snackbar.BarRecord;
import snackbar.TimeoutCallback;
import snackbar.TransientBar;

import synchronization.SyncGuard;

import transport.TaskScheduler;
import transport.UploadStarter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class RecordingDao implements CancelListener, InstanceFactory {
    public static RecordingDao instance;
    public Object pending;
    public Object lock;
    public Object current;
    public Object handler;


    public RecordingDao() {
    }

    public RecordingDao(int kind) {
        // kind 5 backs getInstance(); kind 7 holds the dependency graph walked by visit()
        if (kind == 5) {
            this.lock = new Object();
            // TimeoutCallback(this) receives the messages that scheduleTimeout posts, so expired
            // bars come back to this same instance.
            this.handler = new Handler(Looper.getMainLooper(), new TimeoutCallback(this));
        } else if (kind == 7) {
            this.lock = new ObjectPool(10);
            this.handler = new SimpleMap(0);
            this.current = new ArrayList();
            this.pending = new HashSet();
        } else {
            this.lock = new CompactMap(0);
            this.handler = new SparseArray();
            this.current = new LongKeyedArray();
            this.pending = new CompactMap(0);
        }
    }

    /**
     * Slots are kept in order: get() needs four providers, while onCancel needs a View, the
     * ViewGroup holding it, an object with d() and an S_2.
     */
    public RecordingDao(Object first, Object second, Object third, Object fourth) {
        this.lock = first;
        this.handler = second;
        this.current = third;
        this.pending = fourth;
    }

    public static RecordingDao getInstance() {
        if (instance == null) {
            instance = new RecordingDao(5);
        }
        return instance;
    }

    /**
     * Dismisses the request's bar. If its callback is still reachable, the record's timeouts are
     * dropped and message 1, carrying result and the bar, goes to TransientBar.handler, and the
     * method returns true; otherwise it returns false.
     */
    public boolean sendCompletion(BarRecord request, int result) {
        BarCallback canceler = (BarCallback) request.callback.get();

        if (canceler != null) {
            ((Handler) this.handler).removeCallbacksAndMessages(request);
            Handler handler = TransientBar.handler;
            handler.sendMessage(handler.obtainMessage(1,
                    result, 0, canceler.bar));
            return true;
        }

        return false;
    }

    /**
     * Depth-first topological sort: a key is appended to sorted only after its dependencies, while
     * visited holds the current recursion path. With A→[B] and B→[C], visit(A) yields C, B, A; if
     * C also listed A, meeting A while it is still in visited throws.
     */
    public void visit(
            Object key,
            ArrayList<Object> sorted,
            HashSet<Object> visited) {
        if (sorted.contains(key)) {
            return;
        }
        if (visited.contains(key)) {
            throw new RuntimeException("This graph contains cyclic"
                    + " dependencies");
        }
        visited.add(key);
        ArrayList<Object> dependencies =
                (ArrayList<Object>) ((SimpleMap) this.handler).get(key);
        if (dependencies != null) {
            for (int i = 0, size = dependencies.size(); i < size; i++) {
                visit(dependencies.get(i), sorted, visited);
            }
        }
        // Leaving the path here means a key reached again through another branch hits the sorted
        // check rather than the cycle error.
        visited.remove(key);
        sorted.add(key);
    }

    /**
     * Compares by identity with the current record's callback; a null current or a null request
     * gives false.
     */
    public boolean isCurrent(BarCallback request) {
        BarRecord current =
                ((BarRecord) this.current);
        return current != null && request != null && current.callback.get()
                == request;
    }

    /**
     * Only the current record stops its countdown, and repeated pauses do nothing.
     */
    public void pause(BarCallback request) {
        synchronized (this.lock) {
            if (isCurrent(request)) {
                BarRecord current =
                        ((BarRecord) this.current);
                if (!current.paused) {
                    current.paused = true;
                    ((Handler) this.handler).removeCallbacksAndMessages(current);
                }
            }
        }
    }


    /**
     * Restarts with the full duration, since scheduleTimeout keeps no elapsed time.
     */
    public void resume(BarCallback request) {
        synchronized (this.lock) {
            if (isCurrent(request)) {
                BarRecord current =
                        ((BarRecord) this.current);
                if (current.paused) {
                    current.paused = false;
                    scheduleTimeout(current);
                }
            }
        }
    }


    /**
     * Example: 0 or -5 falls to the last branch and waits 2750 ms; the delay ends with message 0
     * carrying the record to TimeoutCallback.
     */
    public void scheduleTimeout(BarRecord request) {
        int duration = request.duration;
        if (duration == -2) { // -2: no timeout
            return;
        }
        if (duration > 0) {
            // already has duration!
        } else if (duration == -1) {
            duration = 1500; // 1.5 seconds
        } else { // defaults to 2750 ms
            duration = 2750; // 2.75 seconds
        }
        Handler handler = ((Handler)this.handler);
        // Clearing first leaves at most one pending timeout per record, so rescheduling never
        // fires twice.
        handler.removeCallbacksAndMessages(request);
        handler.sendMessageDelayed(Message.obtain(handler,
                0, request), duration);
    }

    /**
     * Creates a new {@link UploadStarter} from the four providers held in this instance.
     */
    @Override
    public Object get() {
        return new UploadStarter(
                (Executor) ((Provider) this.lock).get(),
                (EventRepository) ((Provider) this.handler).get(),
                (TaskScheduler) ((SchedulerProvider) this.current).get(),
                (SyncGuard) ((Provider) this.pending).get());
    }
    /**
     * Moves pending into current and sends message 0 with the bar to TransientBar.handler; with no
     * pending record nothing changes. Unlike pause and resume, it does not take lock.
     */
    public void promotePending() {
        BarRecord request =
                ((BarRecord) this.pending);
        if (request == null) return;

        this.current = request;
        this.pending = null;

        BarCallback canceler = ((BarCallback) request.callback.get());

        if (canceler == null) {
            this.current = null;
            return;
        }

        Handler handler = TransientBar.handler;
        handler.sendMessage(handler.obtainMessage(0, canceler.bar));
    }

    /**
     * Stops the view's animation and ends its transition in the ViewGroup before calling d() on
     * the third slot; pending is formatted only when G_2.D(2) holds.
     */
    @Override
    public void onCancel() {
        View view = (View) this.lock;
        view.clearAnimation();
        ((ViewGroup) this.handler).endViewTransition(view);
        ((androidx.fragment.app.f) this.current).d();
        if (G_2.D(2)) {
            Objects.toString((S_2) this.pending);
        }
    }
}
