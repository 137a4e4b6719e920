// Stand-in for Play services Wearable's MessageClient: every message sent is kept in a static list
// (sentMessages(), for tests) and, when the system property "wearable.messages" names a file,
// appended to it as one line: node id, path and payload as UTF-8 text, tab separated (a backslash,
// tab, CR or LF in the payload is written as \\, \t, \r or \n).
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class MessageClient {
    /** The system property naming the file that sent messages are appended to. */
    public static final String MESSAGES_PROPERTY = "wearable.messages";

    static final MessageClient INSTANCE = new MessageClient();

    private static final List<SentMessage> SENT = new CopyOnWriteArrayList<>();
    private static final AtomicInteger REQUEST_IDS = new AtomicInteger();

    protected MessageClient() {
    }

    /** Sends [data] to the watch [nodeId] under [path]; the task's result is the request id. */
    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        SentMessage message = new SentMessage(nodeId, path, data == null ? new byte[0] : data.clone());
        SENT.add(message);
        String file = System.getProperty(MESSAGES_PROPERTY);
        if (file != null && !file.isEmpty()) {
            append(Paths.get(file), message.toLine());
        }
        return Tasks.forResult(REQUEST_IDS.incrementAndGet());
    }

    /** The messages sent so far, oldest first. */
    public static List<SentMessage> sentMessages() {
        return Collections.unmodifiableList(new ArrayList<>(SENT));
    }

    /** Forgets the messages sent so far. */
    public static void clearSentMessages() {
        SENT.clear();
    }

    private static synchronized void append(Path file, String line) {
        try {
            Path parent = file.toAbsolutePath().getParent();
            if (parent != null) {
                Files.createDirectories(parent);
            }
            Files.write(file, (line + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One message sent to a watch. */
    public static final class SentMessage {
        public final String nodeId;
        public final String path;
        private final byte[] data;

        SentMessage(String nodeId, String path, byte[] data) {
            this.nodeId = nodeId;
            this.path = path;
            this.data = data;
        }

        public byte[] getData() {
            return data.clone();
        }

        /** The payload as UTF-8 text. */
        public String getText() {
            return new String(data, StandardCharsets.UTF_8);
        }

        String toLine() {
            String text = getText().replace("\\", "\\\\").replace("\t", "\\t").replace("\r", "\\r").replace("\n", "\\n");
            return nodeId + "\t" + path + "\t" + text;
        }

        @Override
        public String toString() {
            return "SentMessage(" + nodeId + ", " + path + ", " + getText() + ")";
        }
    }
}
