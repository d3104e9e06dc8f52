/*
 * Checks that RTCP receiver reports from alice's stream reach bob only while automatic sending is
 * enabled and the stream is active. The hook counts every callback on bob's listener.
 * `assertStopped` waits 200 ms for reports already in flight, then requires the count to stay the
 * same for another 300 ms, which is six 50 ms intervals.
 */
package com.ericsson.icp.media;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

/** Automatic RTCP reports, in an ICP home whose rtcp.interval is 50 ms (see 001_icp/pom.xml). */
public class AutoRtcpTest extends Session {

    private final AtomicInteger reports = new AtomicInteger();

    /** The reports that bob receives stop coming. */
    private void assertStopped() throws Exception {
        Thread.sleep(200);
        int seen = reports.get();
        Thread.sleep(300);
        assertEquals(seen, reports.get());
    }

    @Test
    public void reportsGoWhileEnabledAndActive() throws Exception {
        IStreamMedia[] s = streams();
        IRtpProtocol a = s[0].getRtpProtocol();
        s[1].getRtpProtocol().addRtpProtocolListener(bob.of(IRtpProtocolListener.class));
        // Counts every callback of bob's listener, not only processRRReceived.
        bob.hook = name -> reports.incrementAndGet();
        a.enableAutoSendRtcpReport(true);
        // Two reports in a row show that sending repeats.
        bob.next("processRRReceived");
        bob.next("processRRReceived");
        a.enableAutoSendRtcpReport(false);
        assertStopped();
        a.enableAutoSendRtcpReport(true);
        bob.next("processRRReceived");
        // Deactivating the stream stops reports, even though automatic sending is still enabled.
        s[0].deactivate();
        assertStopped();
    }
}
