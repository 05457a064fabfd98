package com.evtanor.mobox;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.Supplier;

/** Waits for work on other threads while the main looper runs what they post. */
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
}
