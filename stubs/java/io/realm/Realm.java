// Stand-in for Realm (the real one needs native code): an in-memory store per configuration name.
// Objects made by createObject are kept as they are, so values set on them later are what queries
// see. Nothing is written to disk.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<Object>> store;
    private boolean closed;

    private Realm(Map<Class<?>, List<Object>> store) {
        this.store = store;
    }

    /**
     * Does nothing in this stub, while Realm's own init sets up the library and must come before
     * any instance is opened.
     */
    public static void init(Context context) {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        // A null configuration falls back to the default one, then to default.realm; Realm itself
        // throws IllegalArgumentException for null.
        RealmConfiguration cfg = configuration != null ? configuration : defaultConfiguration;
        String name = cfg != null ? cfg.name : "default.realm";
        Map<Class<?>, List<Object>> store = STORES.get(name);
        if (store == null) {
            store = new HashMap<>();
            STORES.put(name, store);
        }
        return new Realm(store);
    }

    private List<Object> table(Class<?> clazz) {
        List<Object> list = store.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            store.put(clazz, list);
        }
        return list;
    }

    /**
     * Works outside a transaction here; Realm throws IllegalStateException outside a write
     * transaction, for delete too.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            synchronized (store) {
                table(clazz).add(object);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (store) {
            table(clazz).clear();
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (store) {
            return new RealmQuery<>(clazz, (List<E>) (List<?>) table(clazz));
        }
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            transaction.execute(this);
        }
    }

    /** Runs the transaction now; the callback follows later on the calling thread's looper. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                                  Transaction.OnError onError) {
        RealmAsyncTask task = new RealmAsyncTask();
        Throwable error = null;
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            error = e;
        }
        Looper looper = Looper.myLooper();
        final Throwable failure = error;
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> {
            if (task.cancelled) return;
            if (failure == null) {
                if (onSuccess != null) onSuccess.onSuccess();
            } else if (onError != null) {
                onError.onError(failure);
            }
        });
        return task;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Only sets the flag; later calls still work, while Realm throws IllegalStateException on a
     * closed instance.
     */
    public void close() {
        closed = true;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
