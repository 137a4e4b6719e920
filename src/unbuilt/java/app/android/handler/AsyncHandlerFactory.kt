package app.android.handler

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

@JvmField
val DEFAULT_VALUE: Int = 0

@Volatile
private var choreographer: Choreographer? = null

// Dispatcher for the main looper; null when the async handler cannot be created.
private val mainDispatcher: MainDispatcher? =
    runCatching { MainDispatcher(createAsyncHandlerCompat(Looper.getMainLooper())) }.getOrNull()

/**
 * Creates an asynchronous [Handler] for [looper] by calling `Handler.createAsync` reflectively.
 */
@Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun createAsyncHandlerCompat(looper: Looper): Handler {
    // createAsync is static, hence the null receiver. Reflection failures propagate, and
    // mainDispatcher turns them into null.
    val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
    return handler as Handler
}
