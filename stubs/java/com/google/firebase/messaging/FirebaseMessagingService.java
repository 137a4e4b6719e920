// Stand-in for Firebase Messaging's FirebaseMessagingService (no push server here): a plain
// Service whose callbacks the app overrides. A run plays the push server by creating the service
// and calling onMessageReceived with a RemoteMessage it builds.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.NonNull;

public abstract class FirebaseMessagingService extends Service {

  /** A push message arrived. */
  public void onMessageReceived(@NonNull RemoteMessage message) {}

  /** The app instance got a new registration token. */
  public void onNewToken(@NonNull String token) {}

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
