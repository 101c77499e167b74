// Stand-in for Firebase's FirebaseApp: initialising records the context, no server.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
  private static FirebaseApp instance;

  public final Context a;

  public FirebaseApp(Context context) {
    this.a = context;
  }

  /** Initialises Firebase for the app of the context. */
  public static synchronized FirebaseApp initializeApp(Context context) {
    Context app = context.getApplicationContext();
    if (instance == null || instance.a != app) {
      instance = new FirebaseApp(app);
    }
    return instance;
  }
}
