// Stand-in for Firebase Messaging's RemoteMessage (no push server here): a push message with its
// sender (`from`, for a topic message "/topics/<topic>") and its data, which a run builds with
// the public constructor.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
  @Nullable private final String from;
  private final Map<String, String> data;

  public RemoteMessage(@Nullable String from, @NonNull Map<String, String> data) {
    this.from = from;
    this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
  }

  @Nullable
  public String getFrom() {
    return from;
  }

  @NonNull
  public Map<String, String> getData() {
    return data;
  }
}
