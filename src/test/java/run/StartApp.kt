package run

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import nl.ns.mijnvertrektijd.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import support.ComposeTree

/**
 * Starts the app the way a phone does (application, then the launcher activity), prints the texts
 * on the screen and writes a picture of it to target/screen.png. Run it with the README's start
 * command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = ComposeTree.start(MainActivity::class.java)
        ComposeTree(activity).run {
            settle()
            println("Screen texts: " + texts().joinToString(" | "))
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen picture: target/screen.png")
    }
}
