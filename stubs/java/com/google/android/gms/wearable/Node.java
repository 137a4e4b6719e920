// Stand-in for Play services Wearable's Node (a connected watch): its id and display name.
package com.google.android.gms.wearable;

public interface Node {
    String getId();

    String getDisplayName();
}
