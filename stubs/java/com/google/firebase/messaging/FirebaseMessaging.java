// Stand-in for Firebase Messaging's FirebaseMessaging (the push server, reached through the
// phone's Play services, can't be had here): topic subscriptions succeed at once and are kept in
// subscribedTopics, which a run reads; with the system property firebase.topics set, the topics
// are also written to that file, one a line, after each change.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FirebaseMessaging {
  /** The topics subscribed to now, in the order first subscribed. */
  public static final Set<String> subscribedTopics =
      Collections.synchronizedSet(new LinkedHashSet<String>());

  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  private FirebaseMessaging() {}

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  public Task<Void> subscribeToTopic(String topic) {
    subscribedTopics.add(topic);
    writeTopics();
    return Tasks.forResult(null);
  }

  public Task<Void> unsubscribeFromTopic(String topic) {
    subscribedTopics.remove(topic);
    writeTopics();
    return Tasks.forResult(null);
  }

  private static void writeTopics() {
    String path = System.getProperty("firebase.topics");
    if (path == null || path.isEmpty()) return;
    List<String> topics;
    synchronized (subscribedTopics) {
      topics = new ArrayList<>(subscribedTopics);
    }
    try {
      Files.write(new File(path).toPath(), topics, StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new IllegalStateException("Cannot write the subscribed topics to " + path, e);
    }
  }
}
