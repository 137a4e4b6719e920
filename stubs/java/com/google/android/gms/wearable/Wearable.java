// Stand-in for Play services Wearable (it needs the phone's Play services and a paired watch, which
// a run here does not have): the message and node clients the app asks for. The watches come from
// the system property "wearable.nodes"; sent messages are kept (see MessageClient).
package com.google.android.gms.wearable;

import android.content.Context;

public final class Wearable {
    private Wearable() {
    }

    public static MessageClient getMessageClient(Context context) {
        return MessageClient.INSTANCE;
    }

    public static NodeClient getNodeClient(Context context) {
        return NodeClient.INSTANCE;
    }
}
