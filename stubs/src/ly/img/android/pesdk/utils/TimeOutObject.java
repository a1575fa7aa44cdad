// Stand-in for the img.ly PhotoEditor SDK, written for this app: only what its code and the SDK glue in it use.
package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;

/** Calls its callback on the main thread once a time-out passes; a new time-out replaces the one pending. */
public class TimeOutObject<T> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fire = this::fire;
    private Callback<T> callback;
    private T bean;

    @SuppressWarnings("unchecked")
    public <R> TimeOutObject<R> setCallback(Callback<R> callback) {
        TimeOutObject<R> self = (TimeOutObject<R>) (TimeOutObject<?>) this;
        self.callback = callback;
        return self;
    }

    public synchronized void setTimeOut(int ms, T bean) {
        this.bean = bean;
        handler.removeCallbacks(fire);
        handler.postDelayed(fire, ms);
    }

    private void fire() {
        T target;
        synchronized (this) {
            target = bean;
        }
        if (callback != null) callback.onTimeOut(target);
    }

    public interface Callback<T> {
        void onTimeOut(T bean);
    }
}
