package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the native platform: a packet (MSRP-like) media and the natives of
 * media.ImsPacketMedia. Data goes to the paired media in one message, a file in chunks of the
 * sender's chunk size; the receiver saves the file in the folder that the setting media.received
 * names in the ICP home, under its profile's name, as the chunks arrive where progressive download
 * is on (and tells each chunk), else at the last chunk. Success and failure reports are on until
 * disabled: processSendingSucceed, and processError where the receiver cannot be reached, cannot
 * save the file or cancels.
 */
public final class ImsPacketMedia extends Media {

    volatile int chunkSize = Integer.parseInt(Network.setting("media.chunksize", "1024").trim());
    volatile boolean progressive;
    volatile boolean successReport = true;
    volatile boolean failureReport = true;
    private volatile Transfer sending;
    private volatile Transfer receiving;

    ImsPacketMedia(ImsSession session) {
        super(session);
    }

    /** A file on its way from one packet media to another. */
    private static final class Transfer {
        final ImsPacketMedia from;
        final ImsPacketMedia to;
        final String name;
        final byte[] data;
        final File saved;
        boolean cancelled;

        Transfer(ImsPacketMedia from, ImsPacketMedia to, String name, byte[] data) {
            this.from = from;
            this.to = to;
            this.name = name;
            this.data = data;
            this.saved = new File(new File(new File(Network.home(), Network.setting("media.received", "received")),
                    to.session.service.profile.name), name);
        }

        /** The chunk at that offset reaches the receiver; the next follows on the event thread. */
        synchronized void deliver(int at) {
            if (cancelled) {
                return;
            }
            int n = Math.min(from.chunkSize, data.length - at);
            boolean last = at + n >= data.length;
            byte[] chunk = Arrays.copyOfRange(data, at, at + n);
            try {
                saved.getParentFile().mkdirs();
                if (to.progressive) {
                    try (FileOutputStream out = new FileOutputStream(saved, at > 0)) {
                        out.write(chunk);
                    }
                    to.lists.fire("processReceivedData", name, chunk, n, last);
                } else if (last) {
                    Files.write(saved.toPath(), data);
                }
            } catch (IOException e) {
                cancel(to);
                return;
            }
            if (!last) {
                Events.post(() -> deliver(at + n));
                return;
            }
            to.receiving = null;
            from.sending = null;
            to.lists.fire("processFileReceived", name, saved.getPath());
            if (from.successReport) {
                from.lists.fire("processSendingSucceed");
            }
        }

        /** Stops the transfer; the other end than the one cancelling is told. */
        synchronized void cancel(ImsPacketMedia by) {
            cancelled = true;
            from.sending = null;
            to.receiving = null;
            saved.delete();
            if (by == from || from.failureReport) {
                (by == from ? to : from).lists.fire("processError", Status.ABORTED);
            }
        }
    }

    /** The paired media that receives, or null after telling the sender (a failure report). */
    private ImsPacketMedia reach() {
        ImsPacketMedia to = (ImsPacketMedia) receiver();
        if (to == null && failureReport) {
            lists.fire("processError", Status.NOT_FOUND);
        }
        return to;
    }

    /** ImsPacketMedia.sendFile(file, type): the file that path names. */
    public static long sendFile0(Object self, String path, String type) throws IOException {
        ImsPacketMedia m = Handles.of(self);
        File file = new File(path);
        if (m.sendable() != Status.OK || m.sending != null) {
            return Status.WRONG_STATE;
        }
        if (!file.isFile()) {
            return Status.NOT_FOUND;
        }
        ImsPacketMedia to = m.reach();
        if (to != null) {
            Transfer t = new Transfer(m, to, file.getName(), Files.readAllBytes(file.toPath()));
            m.sending = t;
            to.receiving = t;
            to.lists.fire("processReceivingStarted", t.name, type);
            Events.post(() -> t.deliver(0));
        }
        return Status.OK;
    }

    public static long cancelSending0(Object self) {
        ImsPacketMedia m = Handles.of(self);
        return cancel(m, m.sending);
    }

    public static long cancelReceiving0(Object self) {
        ImsPacketMedia m = Handles.of(self);
        return cancel(m, m.receiving);
    }

    /** The media cancels its transfer, where it has one. */
    private static long cancel(ImsPacketMedia m, Transfer t) {
        if (t == null) {
            return Status.WRONG_STATE;
        }
        t.cancel(m);
        return Status.OK;
    }

    /** The first bytes of the buffer, at most a chunk, reach the receiver in one message. */
    public static long sendData0(Object self, String name, byte[] buffer, int bytes) {
        ImsPacketMedia m = Handles.of(self);
        if (buffer == null || bytes < 0 || bytes > buffer.length) {
            return Status.INVALID_ARGUMENT;
        }
        if (bytes > m.chunkSize) {
            return Status.OUT_OF_RANGE;
        }
        if (m.sendable() != Status.OK) {
            return Status.WRONG_STATE;
        }
        ImsPacketMedia to = m.reach();
        if (to != null) {
            to.lists.fire("processReceivedData", name, Arrays.copyOf(buffer, bytes), bytes, true);
        }
        return Status.OK;
    }

    public static long setChunkSize0(Object self, int size) {
        if (size <= 0) {
            return Status.INVALID_ARGUMENT;
        }
        Handles.<ImsPacketMedia>of(self).chunkSize = size;
        return Status.OK;
    }

    public static int getChunkSize0(Object self) {
        return Handles.<ImsPacketMedia>of(self).chunkSize;
    }

    public static long setProgressiveDownload0(Object self, boolean on) {
        Handles.<ImsPacketMedia>of(self).progressive = on;
        return Status.OK;
    }

    public static boolean getProgressiveDownload0(Object self) {
        return Handles.<ImsPacketMedia>of(self).progressive;
    }

    public static long enableSuccessReport0(Object self, boolean on) {
        Handles.<ImsPacketMedia>of(self).successReport = on;
        return Status.OK;
    }

    public static long enableFailureReport0(Object self, boolean on) {
        Handles.<ImsPacketMedia>of(self).failureReport = on;
        return Status.OK;
    }
}
