// Stand-in for Realm's RealmAsyncTask: a cancel flag that stops the pending callbacks.
package io.realm;

public class RealmAsyncTask {
    volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
