/*
 * Checks AbstractTimeout with a subclass whose command sleeps for a set delay and then returns
 * "done". A command that finishes within the limit has its result returned by execute. One that
 * does not makes execute throw TimeoutException, and its result later reaches commandTimeOut. A
 * latch records that late hand-off so the test can wait for it.
 */
package org.ow2.dragon.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

public class AbstractTimeoutTest {

    /** Returns its name after the delay, and records a result handed over late. */
    private static class Delayed extends AbstractTimeout<String> {

        private final long delay;

        /**
         * Stays at 1 until commandTimeOut runs, which can happen after execute has already thrown.
         */
        private final CountDownLatch late = new CountDownLatch(1);

        private String lateResult;

        Delayed(long delay) {
            this.delay = delay;
        }

        @Override
        protected String command() {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the command still returns "done".
                Thread.currentThread().interrupt();
            }
            return "done";
        }

        @Override
        protected void commandTimeOut(String result) {
            lateResult = result;
            late.countDown();
        }
    }

    @Test
    public void returnsInTimeResultsAndHandsLateOnesToCommandTimeOut() throws Exception {
        Delayed fast = new Delayed(0);
        assertEquals("done", fast.execute(2000));
        // Count still 1 shows commandTimeOut is not called for an in-time result.
        assertEquals(1, fast.late.getCount());

        Delayed slow = new Delayed(300);
        // A 300 ms command against a 50 ms limit.
        assertThrows(TimeoutException.class, () -> slow.execute(50));
        assertTrue(slow.late.await(5, TimeUnit.SECONDS));
        assertEquals("done", slow.lateResult);
    }
}
