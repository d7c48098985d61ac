/*
 * Builds the endpoint and test card of a control panel by issuing composer calls directly. An
 * instance whose kind is not 0 wraps a GlassSurface around a second instance created with kind
 * 0, and that inner instance emits the card body. The body is a column holding a TitleWithSubtitle, a row
 * of ip and port GlassTextFields, a row with find and connection-test GlowButtons, a beep button,
 * a status row and a fixed hint text. Field text comes from ipText and portText, busy labels from
 * uiState flags and status values from device. Clicks go through HapticAction wrappers around the
 * given callbacks, and edits go through EndpointFieldChange built on endpointEditor.
 */
package app.ui

import material.Text
import androidx.compose.ui.unit.sp
import layout.columnMeasurePolicy
import layout.rowMeasurePolicy
import layout.weight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.fan.GlassSurface
import app.fan.TitleWithSubtitle
import androidx.compose.ui.draw.clip
import G.*
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.VolumeDown
import androidx.compose.material.icons.rounded.Wifi
import app.climate.state.ClimateUiState
import app.fan.HapticActionRunner
import app.fan.HapticFeedbackHelper
import app.theme.LuxuryThemeColors
import app.ui.controls.GlassTextField
import app.ui.controls.GlowButton
import com.lorrinia.mszap25vg.model.Esp8266Config

/**
 * Holds every input both branches need, because the outer branch copies every field except kind
 * into the inner instance; a new constructor field must also be added to that copy, or the inner
 * body will not see it.
 */
class ControlPanelContent(
    val device: Esp8266Config,
    val uiState: ClimateUiState,
    val actions: HapticFeedbackHelper,
    val onBeepTest: () -> Unit,
    val theme: LuxuryThemeColors,
    val endpointEditor: (String, Int) -> Unit,
    val ipText: MutableState<String>,
    val portText: MutableState<String>,
    val onPingTest: () -> Unit,
    val onPortTest: () -> Unit,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any {
    /**
     * Returns unit on every path. The arguments are cast per branch: kind 0 expects a BoxScope, a
     * Composer composer and a Number, and any other kind expects an LazyItemScope in place of the BoxScope; a
     * wrong type throws ClassCastException at the cast.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val unit = Unit
        val baseModifier = Modifier
        when (kind) {
            0 -> {
                val cardScope = arg1 as BoxScope
                val composer = arg2 as Composer
                val changedBits = (arg3 as Number).toInt()
                // Skips building when the masked bits equal 16 and composer.B() returns true,
                // calling composer.P() instead. For example, changedBits 16 gives 16 and 0x11 =
                // 16, so composer.B() decides, while 17 gives 17 and the body is always built.
                if ((changedBits and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val columnModifier = baseModifier.padding(16.dp)
                    val topArrangement = Arrangement.Start
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(13.dp), Alignment.Start, composer, 6)
                    // The same sequence repeats for every row and column here. It reads composer.P
                    // and composer.m(), computes the node modifier and calls composer.X(). It then
                    // calls composer.l(nodeFactory) when composer.O_3 is true, or composer.g0()
                    // otherwise, and finally writes measure policy, locals, key hash and modifier
                    // through G.d_2.Q in that order.
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnNodeModifier = S.a_2.d(composer, columnModifier)
                    val nodeFactory = r0.j_2.b
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    val setMeasurePolicy = r0.j_2.f
                    G.d_2.Q(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = r0.j_2.e
                    G.d_2.Q(composer, setLocals, columnLocals)
                    val setKeyHash = r0.j_2.g
                    // The key hash is written only when composer.O_3 is true or composer.K()
                    // differs from the value read before the node was opened.
                    if (composer.O_3 || composer.K() != columnKeyHash) {
                        B.a_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = r0.j_2.d
                    G.d_2.Q(composer, setModifier, columnNodeModifier)
                    // device.irPinLabel is the second TitleWithSubtitle argument, while the title is
                    // fixed text.
                    TitleWithSubtitle("ESP8266 NodeMCU + KY-005", device.irPinLabel, null, composer, 6)

                    // Endpoint row: host and port fields
                    val endpointRowModifier = baseModifier.fillMaxWidth(1.0f)
                    // spacing is shared: it spaces both the endpoint row and the button row, and
                    // it is also the second padding value of the status box.
                    val spacing = 10f
                    val spacedBy = Arrangement.spacedBy(spacing.dp)
                    val centerVertically = Alignment.Top
                    val endpointRowPolicy = rowMeasurePolicy(spacedBy, centerVertically, composer, 6)
                    val endpointRowKeyHash = composer.P
                    val endpointRowLocals = composer.m()
                    val endpointRowNodeModifier = S.a_2.d(composer, endpointRowModifier)
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, setMeasurePolicy, endpointRowPolicy)
                    G.d_2.Q(composer, setLocals, endpointRowLocals)
                    if (composer.O_3 || composer.K() != endpointRowKeyHash) {
                        B.a_2.l(endpointRowKeyHash, composer, endpointRowKeyHash, setKeyHash)
                    }
                    G.d_2.Q(composer, setModifier, endpointRowNodeModifier)
                    val ip = ipText.value as String
                    // The ip callback is reused across passes. The value from composer.K() is kept
                    // unless composer.f(endpointEditor) is true or the value is identical to
                    // G.l_2.a; in that case a new EndpointFieldChange is built and handed to
                    // composer.d0. composer.U and composer.p(false) bracket this lookup.
                    composer.U(-272236932)
                    val editorChanged = composer.f(endpointEditor)
                    var ipChange = composer.K()
                    val empty = G.l_2.a
                    if (editorChanged || ipChange === empty) {
                        // The ip field passes ipText first, portText second and 0 last; the port
                        // field swaps the two state holders and passes 1, so one class serves both
                        // fields.
                        ipChange = TextInputHandler(endpointEditor, ipText, portText, 0)
                        composer.d0(ipChange)
                    }
                    val onIpChange = ipChange as (Any?) -> Any?
                    composer.p(false)
                    GlassTextField(ip, onIpChange, "IP veya msz-ap25vg.local", weight(2.2f), 0, composer, 384, 16)
                    val port = portText.value as String
                    val portModifier = weight(0.9f)
                    composer.U(-272222551)
                    val editorChangedForPort = composer.f(endpointEditor)
                    var portChange = composer.K()
                    if (editorChangedForPort || portChange === empty) {
                        portChange = TextInputHandler(endpointEditor, portText, ipText, 1)
                        composer.d0(portChange)
                    }
                    val onPortChange = portChange as (Any?) -> Any?
                    composer.p(false)
                    GlassTextField(port, onPortChange, "Port", portModifier, 3, composer, 24960, 0)
                    // Each composer.X() that opens a row or column is closed by one
                    // composer.p(true), in reverse order. This call ends the endpoint row, so the
                    // button row starts after it; moving it would shift which node the later
                    // content lands in.
                    composer.p(true)

                    // Discovery and connection test buttons
                    val buttonRowModifier = baseModifier.fillMaxWidth(1.0f)
                    val buttonRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), centerVertically, composer, 6)
                    val buttonRowKeyHash = composer.P
                    val buttonRowLocals = composer.m()
                    val buttonRowNodeModifier = S.a_2.d(composer, buttonRowModifier)
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, setMeasurePolicy, buttonRowPolicy)
                    G.d_2.Q(composer, setLocals, buttonRowLocals)
                    if (composer.O_3 || composer.K() != buttonRowKeyHash) {
                        B.a_2.l(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
                    }
                    G.d_2.Q(composer, setModifier, buttonRowNodeModifier)
                    // The label follows uiState.isScanningEsp: the busy text while it is true and
                    // the find text otherwise. The same flag is passed as GlowButton's third
                    // argument.
                    val findLabel = if (uiState.isScanningEsp) "Aranıyor..." else "Ağda Bul"
                    // Radar icon is built once and cached
                    var radarIcon = a.a_2.i
                    // a.a_2.i is a shared static slot. The path below is only built while that
                    // slot is null, and the result of builder.b() is stored back, so every later
                    // pass and every instance reuses the same icon.
                    if (radarIcon == null) {
                        val builder = f0.e_2("Rounded.Radar", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = f0.G_2.a
                        val fill = SolidColor(Color.Black)
                        val path: X0_2 = B.a_2.d(19.74f, 18.33f)
                        path.b(21.15f, 16.6f, 22.0f, 14.4f, 22.0f, 12.0f)
                        path.c(0.0f, -5.52f, -4.48f, -10.0f, -10.0f, -10.0f)
                        path.i(2.0f, 6.48f, 2.0f, 12.0f)
                        path.j(4.48f, 10.0f, 10.0f, 10.0f)
                        path.c(2.4f, 0.0f, 4.6f, -0.85f, 6.33f, -2.26f)
                        path.c(0.27f, -0.22f, 0.53f, -0.46f, 0.78f, -0.71f)
                        path.c(0.03f, -0.03f, 0.05f, -0.06f, 0.07f, -0.08f)
                        path.b(19.38f, 18.75f, 19.57f, 18.54f, 19.74f, 18.33f)
                        path.a()
                        path.h(12.0f, 20.0f)
                        path.c(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                        path.j(3.59f, -8.0f, 8.0f, -8.0f)
                        path.j(8.0f, 3.59f, 8.0f, 8.0f)
                        path.c(0.0f, 1.85f, -0.63f, 3.54f, -1.69f, 4.9f)
                        path.g(-1.43f, -1.43f)
                        path.c(0.69f, -0.98f, 1.1f, -2.17f, 1.1f, -3.46f)
                        path.c(0.0f, -3.31f, -2.69f, -6.0f, -6.0f, -6.0f)
                        path.j(-6.0f, 2.69f, -6.0f, 6.0f)
                        path.j(2.69f, 6.0f, 6.0f, 6.0f)
                        path.c(1.3f, 0.0f, 2.51f, -0.42f, 3.49f, -1.13f)
                        path.g(1.42f, 1.42f)
                        path.b(15.54f, 19.37f, 13.85f, 20.0f, 12.0f, 20.0f)
                        path.a()
                        path.h(13.92f, 12.51f)
                        path.c(0.17f, -0.66f, 0.02f, -1.38f, -0.49f, -1.9f)
                        path.g(-0.02f, -0.02f)
                        path.c(-0.77f, -0.77f, -2.0f, -0.78f, -2.78f, -0.04f)
                        path.c(-0.01f, 0.01f, -0.03f, 0.02f, -0.05f, 0.04f)
                        path.c(-0.78f, 0.78f, -0.78f, 2.05f, 0.0f, 2.83f)
                        path.g(0.02f, 0.02f)
                        path.c(0.52f, 0.51f, 1.25f, 0.67f, 1.91f, 0.49f)
                        path.g(1.51f, 1.51f)
                        path.c(-0.6f, 0.36f, -1.29f, 0.58f, -2.04f, 0.58f)
                        path.c(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f)
                        path.j(1.79f, -4.0f, 4.0f, -4.0f)
                        path.j(4.0f, 1.79f, 4.0f, 4.0f)
                        path.c(0.0f, 0.73f, -0.21f, 1.41f, -0.56f, 2.0f)
                        path.f(13.92f, 12.51f)
                        path.a()
                        f0.e_2.a(builder, path.d, fill)
                        radarIcon = builder.b()
                        a.a_2.i = radarIcon
                    }
                    composer.U(-272192361)
                    // On Boolean operands, `or` evaluates both sides, so composer.h(actions) and
                    // composer.f(onPingTest) both run on every pass. The HapticAction is rebuilt
                    // when either returns true or when the stored value is G.l_2.a.
                    val actionsChanged = composer.h(actions)
                    val findChanged = actionsChanged or composer.f(onPingTest)
                    var findClick = composer.K()
                    if (findChanged || findClick === empty) {
                        // The find button wraps onPingTest with 9, the test button wraps
                        // onPortTest with 10 and the beep button wraps onBeepTest with 11; all
                        // three share actions.
                        findClick = HapticActionRunner(actions, onPingTest, 9)
                        composer.d0(findClick)
                    }
                    val onFindClick = findClick as () -> Unit
                    composer.p(false)
                    val findModifier = weight(1.0f)
                    GlowButton(findLabel, radarIcon, uiState.isScanningEsp, false, onFindClick, findModifier, composer, 3072, 0)
                    // Same label rule as the find button, keyed on uiState.isTestingEsp,
                    // which is also passed as the button's third argument.
                    val testLabel = if (uiState.isTestingEsp) "Kontrol..." else "Bağlantı Testi"
                    val testIcon = Icons.Rounded.Wifi
                    composer.U(-272177791)
                    val actionsChangedForTest = composer.h(actions)
                    val testChanged = actionsChangedForTest or composer.f(onPortTest)
                    var testClick = composer.K()
                    if (testChanged || testClick === empty) {
                        testClick = HapticActionRunner(actions, onPortTest, 10)
                        composer.d0(testClick)
                    }
                    val onTestClick = testClick as () -> Unit
                    composer.p(false)
                    val testModifier = weight(1.0f)
                    GlowButton(testLabel, testIcon, uiState.isTestingEsp, false, onTestClick, testModifier, composer, 3072, 0)
                    // Closes the button row, so the beep button that follows sits in the column on
                    // its own line rather than beside the two row buttons.
                    composer.p(true)

                    val beepLabel = if (uiState.isTestingBeep) "Gönderiliyor..." else "Klima Bip Testi (KY-005 Doğrula)"
                    val beepIcon = Icons.AutoMirrored.Rounded.VolumeDown
                    composer.U(-684017567)
                    val actionsChangedForBeep = composer.h(actions)
                    val beepChanged = actionsChangedForBeep or composer.f(onBeepTest)
                    var beepClick = composer.K()
                    if (beepChanged || beepClick === empty) {
                        beepClick = HapticActionRunner(actions, onBeepTest, 11)
                        composer.d0(beepClick)
                    }
                    val onBeepClick = beepClick as () -> Unit
                    composer.p(false)
                    val beepModifier = baseModifier.fillMaxWidth(1.0f)
                    // Unlike the two row buttons, the beep button passes true as the fourth
                    // argument. Its modifier comes from the same fillMaxWidth call with 1.0f that the
                    // rows use.
                    GlowButton(beepLabel, beepIcon, uiState.isTestingBeep, true, onBeepClick, beepModifier, composer, 199680, 0)

                    // Status box: rounded, filled and bordered row
                    val statusWidthModifier = baseModifier.fillMaxWidth(1.0f)
                    val cornerRadius = 14f
                    // cornerRadius goes to RoundedCornerShape twice: once for the step with
                    // theme.elevatedBg and once for the border with theme.borderMid. Editing
                    // the single value keeps both shapes in step.
                    val clipped = statusWidthModifier.clip(RoundedCornerShape(cornerRadius.dp))
                    val withBackground = clipped.background(theme.elevatedBg, RectangleShape)
                    val borderShape = RoundedCornerShape(cornerRadius.dp)
                    val statusModifier = withBackground.border(1.dp, theme.borderMid, borderShape).padding(12.dp, spacing.dp)
                    val statusRowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val statusRowKeyHash = composer.P
                    val statusRowLocals = composer.m()
                    val statusRowNodeModifier = S.a_2.d(composer, statusModifier)
                    composer.X()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    G.d_2.Q(composer, setMeasurePolicy, statusRowPolicy)
                    G.d_2.Q(composer, setLocals, statusRowLocals)
                    if (composer.O_3 || composer.K() != statusRowKeyHash) {
                        B.a_2.l(statusRowKeyHash, composer, statusRowKeyHash, setKeyHash)
                    }
                    G.d_2.Q(composer, setModifier, statusRowNodeModifier)
                    val statusMessage = device.statusMessage
                    // The color follows device.isConnected, using connectedColor when true and
                    // disconnectedColor otherwise; the message text always comes from
                    // device.statusMessage.
                    val statusColor = if (device.isConnected) theme.statusSuccess else theme.statusError
                    val statusFontSize = 11.sp
                    Text(statusMessage, weight(1.0f), statusColor, statusFontSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 3072, 0, 131056)
                    // composer.U and composer.p(false) run whether or not lastRssiDbm is null, so
                    // the conditional text sits inside the same bracket on every pass.
                    composer.U(-272128462)
                    if (device.lastRssiDbm != null) {
                        // For lastRssiDbm -60 with ntpSynced true, this yields "-60 dBm · NTP";
                        // with ntpSynced false, it yields "-60 dBm".
                        val ntp = if (device.ntpSynced) " · NTP" else ""
                        val rssiText = "${device.lastRssiDbm} dBm" + ntp
                        val rssiFontSize = 10.sp
                        Text(rssiText, null, theme.accentGlow, rssiFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 3072, 0, 131058)
                    }
                    composer.p(false)
                    // Closes the status row, so the hint text that follows belongs to the column.
                    composer.p(true)
                    val hintFontSize = 10.sp
                    val hintLineHeight = 14.sp
                    // The hint is a fixed string with theme.textMuted and does not depend on
                    // device or uiState.
                    Text(
                        "Modem dostu keşif: Ağ taraması yapmaz, yalnızca tek paket UDP + mDNS ile internet hızınızı etkilemeden cihazı bulur.",
                        null, theme.textMuted, hintFontSize, null, null, null, 0L, null, null, hintLineHeight, 0, false, 0, 0, null, null, composer,
                        3078, 6, 130034,
                    )
                    // Closes the column opened during the header setup, which is the last open
                    // node of the body.
                    composer.p(true)
                }
                return unit
            }
            else -> {
                val itemScope = arg1 as LazyItemScope
                val composer = arg2 as Composer
                val changedBits = (arg3 as Number).toInt()
                if ((changedBits and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    // Any kind other than 0 lands here and builds the card shell. The body is a
                    // new ControlPanelContent with kind 0, passed to O.g_2.b under a fixed key, so
                    // its own call takes the kind 0 branch and never comes back here.
                    val cardModifier = baseModifier.fillMaxWidth(1.0f)
                    GlassSurface(
                        cardModifier, 28f, 0.0f, false, null, false, false,
                        O.g_2.b(-1512538639, ControlPanelContent(
                            device = device,
                            uiState = uiState,
                            actions = actions,
                            onBeepTest = onBeepTest,
                            theme = theme,
                            endpointEditor = endpointEditor,
                            ipText = ipText,
                            portText = portText,
                            onPingTest = onPingTest,
                            onPortTest = onPortTest,
                            kind = 0,
                        ), composer),
                        composer, 12582966, 124,
                    )
                }
                return unit
            }
        }
    }
}
