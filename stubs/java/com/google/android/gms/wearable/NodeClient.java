// Stand-in for Play services Wearable's NodeClient: the connected watches are the ones the system
// property "wearable.nodes" lists ("id1=Name 1,id2=Name 2"; an entry without "=" is its own name),
// read on every call; without the property no watch is connected.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NodeClient {
    /** The system property that lists the connected watches. */
    public static final String NODES_PROPERTY = "wearable.nodes";

    static final NodeClient INSTANCE = new NodeClient();

    protected NodeClient() {
    }

    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(parseNodes(System.getProperty(NODES_PROPERTY)));
    }

    static List<Node> parseNodes(String spec) {
        List<Node> nodes = new ArrayList<>();
        if (spec == null) {
            return nodes;
        }
        for (String entry : spec.split(",")) {
            String trimmed = entry.trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            int eq = trimmed.indexOf('=');
            String id = eq < 0 ? trimmed : trimmed.substring(0, eq).trim();
            String name = eq < 0 ? trimmed : trimmed.substring(eq + 1).trim();
            nodes.add(new StandInNode(id, name));
        }
        return nodes;
    }

    private static final class StandInNode implements Node {
        private final String id;
        private final String displayName;

        StandInNode(String id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof StandInNode
                    && id.equals(((StandInNode) other).id)
                    && displayName.equals(((StandInNode) other).displayName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, displayName);
        }

        @Override
        public String toString() {
            return "Node(" + id + ", " + displayName + ")";
        }
    }
}
