package com.example

import java.io.File

/**
 * Starts the stub static server (stubs/server/StaticServer.java) for the app's hosts, once per JVM.
 * It runs in its own JVM because the JDK's TLS server classes don't load inside Robolectric. The
 * surefire argLine points the hosts file and trust store at stubs/server. Call start() in @BeforeClass.
 */
object StubServer {
    private var process: Process? = null

    @Synchronized
    fun start() {
        if (process != null) return
        val java = File(System.getProperty("java.home"), "bin/java").path
        val server = ProcessBuilder(java, "stubs/server/StaticServer.java", "stubs/server")
            .directory(File(System.getProperty("user.dir")))
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            // The feed paths are Chinese file names: the server's JVM needs a UTF-8 file-name encoding.
            .apply { environment()["LC_ALL"] = "C.UTF-8" }
            .start()
        // The server exits when its stdin closes, so the stream stays open until the process is destroyed.
        Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
        val line = server.inputStream.bufferedReader().readLine()
        check(line == "ready") { "stub server did not start: $line" }
        process = server
    }
}
