/*
 * Talks to a Wi-Fi infrared bridge over plain HTTP on the local network. It finds the bridge,
 * checks its status, sends air-conditioner commands and test signals, and uploads a weekly
 * schedule. Every public call cleans the configured host first and returns a failure result, with
 * no network traffic, when the host is blank. Blocking I/O runs on the IO dispatcher. All HTTP
 * goes through getJson or postJson, which never throw: they report failure as code -1 plus a
 * message, so callers only check whether the code is in 200..299. Discovery tries cheaper methods
 * before costlier ones and stops at the first that yields a host and port.
 */
package com.lorrinia.mszap25vg.hardware

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.SystemClock
import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AcState
import com.lorrinia.mszap25vg.model.Esp8266Config
import com.lorrinia.mszap25vg.model.TransportMode
import com.lorrinia.mszap25vg.model.WeeklyScheduleRule
import com.lorrinia.mszap25vg.protocol.Mitsubishi144IrProtocol
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.StringWriter
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.time.LocalTime
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/**
 * Implements ClimateTransport for the Wi-Fi IR mode. The only state it holds is the context, which
 * is used solely to obtain the NSD system service.
 */
class Esp8266BridgeTransport(
    private val context: Context
) : ClimateTransport {
    override val mode: TransportMode = TransportMode.ESP8266_WIFI_IR

    /**
     * Latency is measured from before host cleanup until the GET returns. The result is one of
     * three outcomes: unreachable, reachable but not the expected bridge, or a filled-in status.
     */
    suspend fun checkStatus(config: Esp8266Config): EspStatusResponse = withContext(Dispatchers.IO) {
        val start = SystemClock.elapsedRealtime()
        val host = sanitizeHost(config.host)
        if (host.isBlank()) {
            return@withContext EspStatusResponse(
                reachable = false,
                latencyMs = 0L,
                message = "Geçerli bir IP veya mDNS adı girin"
            )
        }
        val (code, body) = getJson(host, config.port, "/api/status", connectTimeoutMs = 2200)
        val latency = SystemClock.elapsedRealtime() - start
        // This branch also catches -1 from getJson, in which case body is the exception message
        // rather than a server reply. The hint is cut to 56 characters for display.
        if (code !in 200..299) {
            val hint = body.ifBlank { "Cihaz ağda bulunamadı" }
            return@withContext EspStatusResponse(
                reachable = false,
                latencyMs = latency,
                message = "Bağlanılamadı ($host): ${hint.take(56)}"
            )
        }
        // A body that is not valid JSON gives a null root, so isAp25 becomes false and the device
        // is reported as the wrong kind rather than unreachable.
        val root = runCatching { JSONObject(body) }.getOrNull()
        // Either condition alone is enough: the model field contains the marker string, or the
        // status field equals "ok".
        val isAp25 = root?.optString("model")?.contains("AP25", ignoreCase = true) == true ||
            root?.optString("status") == "ok"
        if (!isAp25) {
            return@withContext EspStatusResponse(
                reachable = false,
                latencyMs = latency,
                message = "Bu IP'deki cihaz MSZ-AP25VG köprüsü değil"
            )
        }
        EspStatusResponse(
            reachable = true,
            latencyMs = latency,
            rssiDbm = root?.optInt("rssi")?.takeIf { it != 0 },
            firmwareVersion = root?.optString("firmware")?.ifBlank { null } ?: "v3.0",
            irPin = root?.optString("irPin")?.ifBlank { null } ?: "D2 (GPIO4)",
            ntpSynced = root?.optBoolean("ntpSynced", false) == true,
            sensorTemp = root?.takeIf { it.has("temp") && !it.isNull("temp") }?.optDouble("temp")?.toFloat(),
            sensorHumidity = root?.takeIf { it.has("humidity") && !it.isNull("humidity") }?.optInt("humidity"),
            message = "NodeMCU bağlı · ${latency} ms"
        )
    }

    /**
     * Önce kayıtlı IP, sonra mDNS adı, sonra UDP yayını, en son NSD keşfi denenir.
     */
    suspend fun discoverNodeMcu(currentHost: String = ""): Pair<String, Int>? = withContext(Dispatchers.IO) {
        // The saved host is skipped when it equals the mDNS name, because that name is tried on
        // its own in the next step. Each step's timeout turns that step into null, so the chain
        // moves on. The first two steps assume port 80, while UDP and NSD can report another port.
        val clean = sanitizeHost(currentHost)
        if (clean.isNotBlank() && clean != MDNS_HOST) {
            val savedCheck = withTimeoutOrNull(1400) {
                val ok = checkStatus(Esp8266Config(host = clean, port = 80))
                if (ok.reachable) clean to 80 else null
            }
            if (savedCheck != null) return@withContext savedCheck
        }

        val directMdns = withTimeoutOrNull(1200) {
            val ok = checkStatus(Esp8266Config(host = MDNS_HOST, port = 80))
            if (ok.reachable) MDNS_HOST to 80 else null
        }
        if (directMdns != null) return@withContext directMdns

        discoverViaSingleUdpPacket(timeoutMs = 1200)?.let { return@withContext it }

        discoverViaNsd(timeoutMs = 1600)
    }

    /**
     * Wraps callback-based NSD discovery in a suspension. The first of three events decides the
     * result: a resolved service, a start failure, or the timeout, which yields null. The
     * cont.isActive checks stop a second resume from being attempted.
     */
    private suspend fun discoverViaNsd(timeoutMs: Long): Pair<String, Int>? = withTimeoutOrNull(timeoutMs) {
        suspendCancellableCoroutine<Pair<String, Int>?> { cont ->
            val app = context.applicationContext
            val nsdManager = app.getSystemService(Context.NSD_SERVICE) as? NsdManager
            if (nsdManager == null) {
                if (cont.isActive) cont.resume(null)
                return@suspendCancellableCoroutine
            }
            // Once finished is set, later found or resolved callbacks are ignored, and safeStop
            // calls stopServiceDiscovery at most once.
            var finished = false
            // Declared lateinit because safeStop refers to the listener before the listener object
            // is assigned.
            lateinit var discoveryListener: NsdManager.DiscoveryListener

            fun safeStop() {
                if (finished) return
                finished = true
                runCatching { nsdManager.stopServiceDiscovery(discoveryListener) }
            }

            discoveryListener = object : NsdManager.DiscoveryListener {
                override fun onDiscoveryStarted(regType: String) = Unit
                override fun onServiceFound(service: NsdServiceInfo) {
                    if (finished) return
                    // Every found service is resolved. Resolve failures are ignored, so another
                    // service found later can still succeed.
                    nsdManager.resolveService(service, object : NsdManager.ResolveListener {
                        override fun onResolveFailed(info: NsdServiceInfo, errorCode: Int) = Unit
                        override fun onServiceResolved(info: NsdServiceInfo) {
                            if (finished) return
                            // A resolved service without a host address is skipped and discovery
                            // keeps running.
                            val hostAddr = info.host?.hostAddress ?: return
                            safeStop()
                            if (cont.isActive) {
                                cont.resume(hostAddr to info.port)
                            }
                        }
                    })
                }
                override fun onServiceLost(service: NsdServiceInfo) = Unit
                override fun onDiscoveryStopped(serviceType: String) = Unit
                override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                    // Sets finished without calling stop, because discovery never started.
                    finished = true
                    if (cont.isActive) cont.resume(null)
                }
                override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) = Unit
            }

            // If discoverServices throws, the call ends with null straight away instead of waiting
            // for the timeout.
            runCatching {
                nsdManager.discoverServices("_mszap25._tcp.", NsdManager.PROTOCOL_DNS_SD, discoveryListener)
            }.onFailure {
                finished = true
                if (cont.isActive) cont.resume(null)
            }

            // When withTimeoutOrNull cancels this suspension, discovery is stopped so the listener
            // does not outlive the call.
            cont.invokeOnCancellation { safeStop() }
        }
    }

    /**
     * Sends one broadcast probe and accepts only the first reply that arrives within timeoutMs.
     * Any exception, including the socket timeout, yields null, and the finally block closes the
     * socket on every path.
     */
    private fun discoverViaSingleUdpPacket(timeoutMs: Int): Pair<String, Int>? {
        val socket = try {
            DatagramSocket().apply {
                broadcast = true
                soTimeout = timeoutMs
            }
        } catch (_: Throwable) {
            null
        } ?: return null
        return try {
            val payload = UDP_DISCOVERY_PROBE.toByteArray(Charsets.UTF_8)
            val packet = DatagramPacket(payload, payload.size, InetAddress.getByName(BROADCAST_HOST), UDP_DISCOVERY_PORT)
            socket.send(packet)
            // Replies longer than 128 bytes are truncated by receive.
            val buffer = ByteArray(128)
            val recv = DatagramPacket(buffer, buffer.size)
            socket.receive(recv)
            val raw = String(recv.data, 0, recv.length, Charsets.UTF_8).trim()
            // The reply is the prefix followed by an optional IP and port, separated by "|". For
            // example, "MSZ_AP25_HERE||" splits into three parts with a blank IP, so it resolves
            // to the sender's address and port 80. A reply without the prefix ends the UDP step
            // with no second read.
            if (!raw.startsWith("MSZ_AP25_HERE|")) return null
            val parts = raw.split("|")
            val ip = parts.getOrNull(1)?.takeIf { it.isNotBlank() } ?: recv.address.hostAddress
            val port = parts.getOrNull(2)?.toIntOrNull() ?: 80
            if (ip == null || ip.isBlank()) null else ip to port
        } catch (_: Throwable) {
            null
        } finally {
            runCatching { socket.close() }
        }
    }

    /**
     * Never throws: any exception becomes -1 paired with its message. The "Connection: close"
     * header and the disconnect call in finally release the connection after every call.
     */
    private fun getJson(
        host: String,
        port: Int,
        path: String,
        connectTimeoutMs: Int = 2000,
        readTimeoutMs: Int = 2400
    ): Pair<Int, String> {
        var conn: HttpURLConnection? = null
        return try {
            conn = (URL("http://$host:$port$path").openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = connectTimeoutMs
                readTimeout = readTimeoutMs
                useCaches = false
                setRequestProperty("Accept", "application/json")
                setRequestProperty("Connection", "close")
            }
            // Reading responseCode is what actually sends the request and waits for the status
            // line. The body is read afterwards.
            val code = conn.responseCode
            val body = readBody(conn)
            code to body
        } catch (e: Throwable) {
            -1 to (e.localizedMessage ?: "Zaman aşımı")
        } finally {
            conn?.disconnect()
        }
    }

    /**
     * Has the same contract as getJson. The writer is flushed and closed by use before
     * responseCode is read, so the whole JSON body is sent before the response is awaited.
     */
    private fun postJson(
        host: String,
        port: Int,
        path: String,
        payload: JSONObject,
        connectTimeoutMs: Int = 2400,
        readTimeoutMs: Int = 3000
    ): Pair<Int, String> {
        var conn: HttpURLConnection? = null
        return try {
            conn = (URL("http://$host:$port$path").openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = connectTimeoutMs
                readTimeout = readTimeoutMs
                useCaches = false
                doOutput = true
                setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                setRequestProperty("Accept", "application/json")
                setRequestProperty("Connection", "close")
            }
            OutputStreamWriter(conn.outputStream, Charsets.UTF_8).use { writer ->
                writer.write(payload.toString())
                writer.flush()
            }
            val code = conn.responseCode
            val body = readBody(conn)
            code to body
        } catch (e: Throwable) {
            -1 to (e.localizedMessage ?: "Bağlantı hatası")
        } finally {
            conn?.disconnect()
        }
    }

    /**
     * Uses the input stream for 2xx responses and the error stream otherwise. A null stream, or an
     * exception while picking one, gives an empty string. It reads 8192-character chunks until
     * read returns -1.
     */
    private fun readBody(conn: HttpURLConnection): String {
        val stream: InputStream? = runCatching {
            if (conn.responseCode in 200..299) conn.inputStream else conn.errorStream
        }.getOrNull()
        if (stream == null) return ""
        return BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { reader ->
            val out = StringWriter()
            val buf = CharArray(8192)
            var n = reader.read(buf)
            while (n >= 0) {
                out.write(buf, 0, n)
                n = reader.read(buf)
            }
            out.toString()
        }
    }

    private fun sanitizeHost(host: String): String {
        return host.trim()
            .removePrefix("http://")
            .removePrefix("https://")
            .trimEnd('/')
    }

    /**
     * The payload carries both the raw frame as compact hex and the decoded fields, so the device
     * can act on either form.
     */
    override suspend fun sendCommand(
        state: AcState,
        frame: ByteArray,
        config: Esp8266Config
    ): CommandDispatchResult = withContext(Dispatchers.IO) {
        val ir = Mitsubishi144IrProtocol
        val hex = ir.formatHex(frame)
        val rawCompact = ir.formatCompactHex(frame)
        val host = sanitizeHost(config.host)
        if (host.isBlank()) {
            return@withContext CommandDispatchResult(
                success = false,
                transport = mode,
                hexFrame = hex,
                latencyMs = 0,
                message = "NodeMCU IP adresi girilmedi"
            )
        }
        val now = LocalTime.now()
        // Minutes since local midnight. For example, 14:35 gives 14*60+35 = 875.
        val clockMin = now.hour * 60 + now.minute
        // Clamped to 16..31. For example, 33 is sent as 31 and 10 is sent as 16.
        val temp = state.targetTemp.coerceIn(16, 31)
        // Econo cool is sent as true only in COOL mode. In any other mode it is false even when
        // the state has it enabled.
        val useIr = state.econoCool && state.mode == AcMode.COOL
        val payload = JSONObject().apply {
            put("model", "MSZ-AP25VG-ET1")
            put("rawHex", rawCompact)
            put("power", state.powerOn)
            put("mode", state.mode.protocolCode)
            put("modeName", state.mode.name)
            put("temp", temp)
            put("fan", state.fanSpeed.espFanCode)
            put("vane", state.verticalVane.protocolBits)
            // Wide vane bits are capped at 8. nightMode and iSave10C are always sent as false.
            put("wideVane", state.wideVane.protocolBits.coerceAtMost(8))
            put("econoCool", useIr)
            put("nightMode", false)
            put("iSave10C", false)
            put("clockMin", clockMin)
            put("onTimerEnabled", state.timer.onTimerEnabled)
            put("onTimerMin", state.timer.onTimerMinutesFromMidnight)
            put("offTimerEnabled", state.timer.offTimerEnabled)
            put("offTimerMin", state.timer.offTimerMinutesFromMidnight)
        }
        // İlk deneme başarısız olursa 180 ms sonra bir kez daha denenir.
        var lastError = ""
        // The start time is taken once, so the reported latency covers both attempts and the 180
        // ms pause between them.
        val start = SystemClock.elapsedRealtime()
        for (attempt in 0 until 2) {
            val (code, body) = postJson(
                host = host,
                port = config.port,
                path = "/api/command",
                payload = payload,
                connectTimeoutMs = 2400
            )
            val latency = SystemClock.elapsedRealtime() - start
            if (code in 200..299) {
                // The device's echoed hex is used only when it is exactly 36 characters.
                // chunked(2) then yields 18 space-separated pairs. Otherwise the locally formatted
                // hex is shown.
                val espHex = runCatching {
                    JSONObject(body).optString("hex").takeIf { it.length == 36 }
                }.getOrNull()
                val displayHex = espHex?.chunked(2)?.joinToString(" ") ?: hex
                return@withContext CommandDispatchResult(
                    success = true,
                    transport = mode,
                    hexFrame = displayHex,
                    latencyMs = latency,
                    message = "KY-005 ile klimaya iletildi (${latency} ms)"
                )
            }
            // body is either the server's error body or, for code -1, the exception message from
            // postJson.
            lastError = body.ifBlank { "HTTP $code" }
            if (attempt == 0) delay(180)
        }
        return@withContext CommandDispatchResult(
            success = false,
            transport = mode,
            hexFrame = hex,
            latencyMs = SystemClock.elapsedRealtime() - start,
            message = "NodeMCU ($host) yanıt vermedi: ${lastError.take(64)}"
        )
    }

    /**
     * Posts a smaller payload to the test endpoint. On any non-2xx result it falls back to a full
     * sendCommand, so the returned result, latency and message then come from that path and its
     * retry.
     */
    suspend fun sendTestBeep(state: AcState, frame: ByteArray, config: Esp8266Config): CommandDispatchResult =
        withContext(Dispatchers.IO) {
            val host = sanitizeHost(config.host)
            val hex = Mitsubishi144IrProtocol.formatHex(frame)
            if (host.isBlank()) {
                return@withContext CommandDispatchResult(
                    success = false,
                    transport = mode,
                    hexFrame = hex,
                    latencyMs = 0,
                    message = "Önce NodeMCU IP adresini girin"
                )
            }
            val start = SystemClock.elapsedRealtime()
            val payload = JSONObject().apply {
                put("rawHex", Mitsubishi144IrProtocol.formatCompactHex(frame))
                put("power", state.powerOn)
                put("mode", state.mode.protocolCode)
                put("temp", state.targetTemp.coerceIn(16, 31))
                put("fan", state.fanSpeed.espFanCode)
                put("vane", state.verticalVane.protocolBits)
                put("wideVane", state.wideVane.protocolBits.coerceAtMost(8))
            }
            // The response body is ignored; only the status code decides the outcome.
            val (code, _) = postJson(host, config.port, "/api/test-beep", payload, 2500)
            val latency = SystemClock.elapsedRealtime() - start
            if (code in 200..299) {
                return@withContext CommandDispatchResult(
                    success = true,
                    transport = mode,
                    hexFrame = hex,
                    latencyMs = latency,
                    message = "Test sinyali gönderildi (${latency} ms) — klimadan bip sesi gelmeli"
                )
            }
            sendCommand(state, frame, config)
        }

    /**
     * Uploads the schedule as a single POST with no retry. The success message reports how many
     * rule slots were sent.
     */
    suspend fun syncWeeklySchedule(
        config: Esp8266Config,
        rules: List<WeeklyScheduleRule>,
        enabled: Boolean
    ): Pair<Boolean, String> = withContext(Dispatchers.IO) {
        val host = sanitizeHost(config.host)
        if (host.isBlank()) return@withContext false to "NodeMCU IP adresi boş"
        val rulesJson = org.json.JSONArray()
        // Only enabled rules are sent, limited to the first 28 in list order. Temperatures are
        // clamped to 16..31, just as for commands.
        rules.filter { it.enabled }.take(28).forEach { slot ->
            rulesJson.put(
                JSONObject().apply {
                    put("day", slot.dayOfWeek)
                    put("hour", slot.hour)
                    put("min", slot.minute)
                    put("power", slot.powerOn)
                    put("mode", slot.mode.protocolCode)
                    put("temp", slot.targetTemp.coerceIn(16, 31))
                }
            )
        }
        val payload = JSONObject().apply {
            put("enabled", enabled)
            put("rules", rulesJson)
        }
        val (code, body) = postJson(host, config.port, "/api/schedule", payload, 3000)
        return@withContext if (code in 200..299) {
            true to "Haftalık program NodeMCU'ya yüklendi (${rulesJson.length()} aktif dilim)"
        } else {
            false to "Program yüklenemedi: ${body.ifBlank { "HTTP $code" }.take(60)}"
        }
    }

    companion object {
        /**
         * The port and probe text used by discoverViaSingleUdpPacket. The reply must begin with a
         * matching prefix to be accepted.
         */
        private const val UDP_DISCOVERY_PORT = 4210
        private const val UDP_DISCOVERY_PROBE = "MSZ_AP25_DISCOVER"

        /** The bridge's mDNS name and the discovery broadcast address; settings may point them elsewhere. */
        private val MDNS_HOST = System.getProperty("esp8266.mdns.host", "msz-ap25vg.local")
        private val BROADCAST_HOST = System.getProperty("esp8266.discovery.broadcast", "255.255.255.255")
    }

}
