package startup

import android.content.Context
import com.google.firebase.FirebaseApp

/** The libraries that need the application context before use: Firebase (push messages). */
object LibraryInitializer {
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
