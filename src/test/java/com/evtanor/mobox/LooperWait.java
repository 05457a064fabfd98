package com.evtanor.mobox;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.Supplier;

/** Waits for work on other threads while the main looper runs what they post; resets the event bus. */
public final class LooperWait {

    private LooperWait() {
    }

    /** Runs the main looper until the value is neither null nor false (10 s at most), and returns it. */
    public static <T> T waitFor(Supplier<T> value) {
        T result = value.get();
        for (int i = 0; i < 1000 && (result == null || Boolean.FALSE.equals(result)); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper();
            result = value.get();
        }
        return result;
    }

    /**
     * Drops the default event bus after a test, so that the next test's application gets a fresh
     * one: the main looper is cleared between tests, and a bus whose main-thread delivery was
     * queued there would hold back every event later posted from a worker thread.
     */
    public static void resetEventBus() {
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
