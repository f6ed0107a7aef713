// Stand-in for Room's RxJava 2 support (room-rxjava2's RxRoom): createSingle runs the query on each subscription.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

    private RxRoom() {
    }

    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
