/*
 * Stand-in for room-rxjava2's RxRoom: no served room-rxjava2 fits room-runtime 2.3.0. Holds the one member that the
 * generated DAOs call: an observable query that runs on subscription and again each time one of its tables changes,
 * through the database's InvalidationTracker; a query that finds nothing (null) emits nothing.
 * Observers are added and removed one at a time, on an open database: the tracker skips installing the triggers of an
 * observer added while another's are being installed, and a change made meanwhile would go unseen.
 */
package androidx.room;

import androidx.annotation.NonNull;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.util.Set;
import java.util.concurrent.Callable;

public class RxRoom {

    private static final Object TRACKER_LOCK = new Object();

    public static <T> Observable<T> createObservable(final RoomDatabase database, final boolean inTransaction,
            final String[] tableNames, final Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(
                inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
        return Observable.<Boolean>create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emitter.onNext(true);
                }
            };
            synchronized (TRACKER_LOCK) {
                database.getOpenHelper().getWritableDatabase();
                database.getInvalidationTracker().addObserver(observer);
            }
            emitter.setCancellable(() -> {
                synchronized (TRACKER_LOCK) {
                    database.getInvalidationTracker().removeObserver(observer);
                }
            });
            emitter.onNext(true);
        }).subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
                .concatMapMaybe(changed -> Maybe.fromCallable(callable));
    }
}
