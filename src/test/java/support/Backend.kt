package support

import BackendStub
import java.io.Closeable
import java.nio.file.Files
import java.nio.file.Path

/**
 * The backend stand-in (stubs/backend) on a free loopback port over a temporary data folder, with
 * the app's base-URL setting pointing at it.
 */
class Backend : Closeable {
    val data: Path = Files.createTempDirectory("backend")
    private val server = BackendStub.start(data, 0)

    init {
        System.setProperty("mijnvertrektijd.api.url", "http://127.0.0.1:${server.address.port}/")
    }

    /** Writes [text] to the data file at [path] (relative to the data folder). */
    fun write(path: String, text: String) {
        val file = data.resolve(path)
        Files.createDirectories(file.parent)
        Files.writeString(file, text)
    }

    override fun close() {
        server.stop(0)
        System.clearProperty("mijnvertrektijd.api.url")
    }
}
