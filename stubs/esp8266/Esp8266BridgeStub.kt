/*
 * Stand-in for the ESP8266 IR bridge, a device that cannot be had here. It serves the bridge's
 * HTTP API (/api/status, /api/command, /api/test-beep, /api/schedule) and its UDP discovery reply
 * on this machine's loopback, answering from what it receives and keeping every request body so
 * that a run can see what the app sent. Setting failCommands or failBeep makes those endpoints
 * answer with an HTTP error, as a bridge whose IR send failed would.
 */
package stubs

import com.sun.net.httpserver.HttpServer
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class Esp8266BridgeStub(udpPort: Int = 4210) : AutoCloseable {
    private val loopback = InetAddress.getByName("127.0.0.1")
    private val http = HttpServer.create(InetSocketAddress(loopback, 0), 0)
    private val udp = DatagramSocket(InetSocketAddress(loopback, udpPort))

    val host = "127.0.0.1"
    val port: Int get() = http.address.port

    val commands = CopyOnWriteArrayList<String>()
    val beeps = CopyOnWriteArrayList<String>()
    val schedules = CopyOnWriteArrayList<String>()
    val probes = CopyOnWriteArrayList<String>()

    @Volatile var failCommands = false
    @Volatile var failBeep = false

    init {
        http.createContext("/api/status") { ex ->
            // The bridge reports itself, and the last frame it sent once it has sent one.
            val last = commands.lastOrNull()?.let { rawHexOf(it) }
            val lastField = if (last != null) ""","lastHex":"$last"""" else ""
            reply(ex, 200, """{"model":"MSZ-AP25VG-ET1","status":"ok","rssi":-58,"firmware":"v3.1","irPin":"D2 (GPIO4)","ntpSynced":true$lastField}""")
        }
        http.createContext("/api/command") { ex ->
            val body = ex.requestBody.readBytes().decodeToString()
            commands += body
            if (failCommands) reply(ex, 500, "IR gönderilemedi")
            else reply(ex, 200, """{"ok":true,"hex":"${rawHexOf(body)}"}""")
        }
        http.createContext("/api/test-beep") { ex ->
            beeps += ex.requestBody.readBytes().decodeToString()
            if (failBeep) reply(ex, 404, "") else reply(ex, 200, """{"ok":true}""")
        }
        http.createContext("/api/schedule") { ex ->
            val body = ex.requestBody.readBytes().decodeToString()
            schedules += body
            reply(ex, 200, """{"ok":true,"slots":${Regex("\"day\"").findAll(body).count()}}""")
        }
        http.start()
        thread(isDaemon = true, name = "esp8266-stub-udp") {
            val buffer = ByteArray(128)
            while (!udp.isClosed) {
                val packet = DatagramPacket(buffer, buffer.size)
                runCatching { udp.receive(packet) }.onFailure { return@thread }
                val probe = String(packet.data, 0, packet.length, Charsets.UTF_8)
                probes += probe
                if (probe == "MSZ_AP25_DISCOVER") {
                    val answer = "MSZ_AP25_HERE|$host|$port".toByteArray(Charsets.UTF_8)
                    runCatching { udp.send(DatagramPacket(answer, answer.size, packet.socketAddress)) }
                }
            }
        }
    }

    private fun rawHexOf(body: String): String =
        Regex("\"rawHex\"\\s*:\\s*\"([0-9A-Fa-f]*)\"").find(body)?.groupValues?.get(1).orEmpty()

    private fun reply(ex: com.sun.net.httpserver.HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    override fun close() {
        http.stop(0)
        udp.close()
    }
}
