/*
 * Picks one screen per Tab value and feeds it data and callbacks: it reads the current
 * ClimateUiState from uiStateHolder (and, for most tabs, field a of timerStateHolder's value) and
 * passes these to climateScreen, focusScreen, scheduleScreen, modeScreen or settingsScreen. Every
 * callback goes through the same step: test the key with h (or f for listState), read K(), and
 * only when the test is true or K() yields G.l_2.a build a new method reference or lambda and hand
 * it to d0. Each step sits between a U call with its own integer and a p(false), and each branch
 * as a whole is wrapped the same way. Navigation callbacks write a tab into listState instead of
 * calling the view model.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedContentScope
import G.*
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.climate.state.ClimateUiState
import app.climate.state.ClimateViewModel
import app.climate.ui.ClimateComponents
import app.focus.FocusComponents
import app.screens.ModeScreen
import com.lorrinia.mszap25vg.model.AcMode
import com.lorrinia.mszap25vg.model.AppThemeStyle
import com.lorrinia.mszap25vg.model.ComfortScene
import com.lorrinia.mszap25vg.model.FanSpeed
import com.lorrinia.mszap25vg.model.TransportMode
import com.lorrinia.mszap25vg.model.VerticalVane
import com.lorrinia.mszap25vg.model.WeeklyScheduleRule
import com.lorrinia.mszap25vg.model.WideVane
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction2

/**
 * Az AnimatedContent tartalma: az aktuális tab szerint választja ki a Climate / Focus
 * / Schedule / Mode / Settings képernyőt. A visszahívásokat a composer a viewModel
 * (illetve az állapot) változásáig megjegyzi.
 */
class TabContentRenderer(
    @JvmField val viewModel: ClimateViewModel,
    @JvmField val listState: MutableState<Tab>,
    @JvmField val uiStateHolder: State<ClimateUiState>,
    @JvmField val timerStateHolder: State<Color>
) : Function4<AnimatedContentScope, Tab, Composer, Int, Unit> {
    /**
     * Runs once per call with the tab to show and returns nothing; all output goes through the
     * composer calls and the screen function of the chosen branch, which receives the same
     * composer as its trailing argument together with literal zero flags.
     */
    override fun invoke(scope: AnimatedContentScope, tab: Tab, composer: Composer, changed: Int) {
        // Exactly one branch runs per call, and each opens with its own U call and closes with a
        // p(false) after its screen call. Adding a Tab value means adding a branch with the same
        // bracketing, or the call falls into the else branch and throws.
        when (tab) {
            Tab.CLIMATE -> {
                // Outer bracket for the Climate branch; the matching p(false) comes after
                // climateScreen. The thirteen inner U/p(false) pairs that follow each wrap exactly
                // one callback.
                composer.U(1684032524)
                // Read on every call rather than cached, so the screen always gets whatever
                // uiStateHolder holds at this moment.
                val uiState = uiStateHolder.value
                // Field a of the timer holder's value is read fresh on each call and passed as the
                // second climateScreen argument; the Focus and Schedule branches read it the same
                // way.
                val unitPrice = timerStateHolder.value
                composer.U(1684037596)
                // The test result alone does not decide reuse: the next condition also forces a
                // rebuild when K() yields G.l_2.a, even if h(viewModel) is false.
                val changed1 = composer.h(viewModel)
                var value = composer.K()
                // Example: with h false and K() yielding an earlier togglePower reference, no new
                // object is made and that reference is cast and passed on. With h true, or with
                // K() yielding G.l_2.a, a fresh reference is built and given to d0.
                if (changed1 || value === G.l_2.a) {
                    // A bound reference fixes the viewModel instance at creation time; viewModel
                    // is a val, so every reference this renderer builds targets the same object.
                    val obj = viewModel::togglePower
                    composer.d0(obj)
                    value = obj
                }
                // The `as` cast checks only the KFunction0 interface, because generic arguments
                // are erased. If K() yields an object of another kind, this throws
                // ClassCastException instead of falling back to a new reference.
                val onTogglePower = value as KFunction0<Unit>
                composer.p(false)
                composer.U(1684040123)
                val changed2 = composer.h(viewModel)
                var value2 = composer.K()
                if (changed2 || value2 === G.l_2.a) {
                    val obj2 = viewModel::selectMode
                    composer.d0(obj2)
                    value2 = obj2
                }
                val onSelectMode = value2 as KFunction1<AcMode, Unit>
                composer.p(false)
                composer.U(1684042849)
                val changed3 = composer.h(viewModel)
                var value3 = composer.K()
                if (changed3 || value3 === G.l_2.a) {
                    // A lambda rather than a bound reference; it reads viewModel when called and
                    // forwards the Float unchanged to updateTemperature, so the screen sees a
                    // plain (Float) -> Unit.
                    val obj3 = { temperature: Float -> viewModel.updateTemperature(temperature) }
                    composer.d0(obj3)
                    value3 = obj3
                }
                // Cast to a function type, not a KFunction, because the stored object here is the
                // lambda built above.
                val onUpdateTemperature = value3 as (Float) -> Unit
                composer.p(false)
                composer.U(1684046688)
                val changed4 = composer.h(viewModel)
                var value4 = composer.K()
                if (changed4 || value4 === G.l_2.a) {
                    val obj4 = viewModel::stepTemperature
                    composer.d0(obj4)
                    value4 = obj4
                }
                // stepTemperature takes an Int, so the screen passes step values as Int; the cast
                // checks only the KFunction1 interface, not the Int parameter type.
                val onStepTemperature = value4 as KFunction1<Int, Unit>
                composer.p(false)
                composer.U(1684049471)
                val changed5 = composer.h(viewModel)
                var value5 = composer.K()
                if (changed5 || value5 === G.l_2.a) {
                    val obj5 = viewModel::setFanSpeed
                    composer.d0(obj5)
                    value5 = obj5
                }
                val onSelectFanSpeed = value5 as KFunction1<FanSpeed, Unit>
                composer.p(false)
                composer.U(1684052256)
                val changed6 = composer.h(viewModel)
                var value6 = composer.K()
                if (changed6 || value6 === G.l_2.a) {
                    val obj6 = viewModel::toggleEconoCool
                    composer.d0(obj6)
                    value6 = obj6
                }
                val onToggleEcono = value6 as KFunction0<Unit>
                composer.p(false)
                composer.U(1684055072)
                val changed7 = composer.h(viewModel)
                var value7 = composer.K()
                if (changed7 || value7 === G.l_2.a) {
                    val obj7 = viewModel::toggleSleepMode
                    composer.d0(obj7)
                    value7 = obj7
                }
                val onToggleSleep = value7 as KFunction0<Unit>
                composer.p(false)
                composer.U(1684057756)
                val changed8 = composer.h(viewModel)
                var value8 = composer.K()
                if (changed8 || value8 === G.l_2.a) {
                    val obj8 = viewModel::toggleISave
                    composer.d0(obj8)
                    value8 = obj8
                }
                val onToggleISave = value8 as KFunction0<Unit>
                composer.p(false)
                composer.U(1684060259)
                val changed9 = composer.h(viewModel)
                var value9 = composer.K()
                if (changed9 || value9 === G.l_2.a) {
                    val obj9 = viewModel::saveCurrentAsISave
                    composer.d0(obj9)
                    value9 = obj9
                }
                val onSaveISave = value9 as KFunction0<Unit>
                composer.p(false)
                composer.U(1684063300)
                val changed10 = composer.h(viewModel)
                var value10 = composer.K()
                if (changed10 || value10 === G.l_2.a) {
                    val obj10 = viewModel::toggleQuietShortcut
                    composer.d0(obj10)
                    value10 = obj10
                }
                val onToggleQuiet = value10 as KFunction0<Unit>
                composer.p(false)
                composer.U(1684066154)
                val changed11 = composer.h(viewModel)
                var value11 = composer.K()
                if (changed11 || value11 === G.l_2.a) {
                    // The Mode branch builds its own reference to forceTransmitCurrentFrame under
                    // a different U key, so the two tabs never share one callback object.
                    val obj11 = viewModel::forceTransmitCurrentFrame
                    composer.d0(obj11)
                    value11 = obj11
                }
                val onForceTx = value11 as KFunction0<Unit>
                composer.p(false)
                composer.U(1684069252)
                // Keyed on listState through f instead of h, so this navigation callback is
                // rebuilt according to listState rather than viewModel.
                val changed12 = composer.f(listState)
                var value12 = composer.K()
                if (changed12 || value12 === G.l_2.a) {
                    // Pressing this opens the airflow tab; the next block opens the hardware tab
                    // and the Mode branch the settings tab. The screens only receive no-argument callbacks and
                    // never see these numbers.
                    val obj12 = { listState.value = Tab.AIRFLOW }
                    composer.d0(obj12)
                    value12 = obj12
                }
                val onOpenSwing = value12 as () -> Unit
                composer.p(false)
                composer.U(1684072197)
                val changed13 = composer.f(listState)
                var value13 = composer.K()
                if (changed13 || value13 === G.l_2.a) {
                    val obj13 = { listState.value = Tab.HARDWARE }
                    composer.d0(obj13)
                    value13 = obj13
                }
                val onOpenFan = value13 as () -> Unit
                composer.p(false)
                // The argument order must match climateScreen's parameter list exactly. Several
                // callbacks share a type (for example the KFunction0<Unit> toggles), so swapping
                // two of them still compiles but wires the wrong action to a control.
                ClimateComponents.climateScreen(uiState, unitPrice, onTogglePower, onSelectMode, onUpdateTemperature, onStepTemperature, onSelectFanSpeed, onToggleEcono, onToggleSleep, onToggleISave, onSaveISave, onToggleQuiet, onForceTx, onOpenSwing, onOpenFan, composer, 0, 0)
                // Closes the outer bracket opened for the Climate branch; it runs only if
                // climateScreen returns normally.
                composer.p(false)
            }

            // Same pattern as Climate, with three vane and scene callbacks, all keyed on viewModel
            // through h.
            Tab.AIRFLOW -> {
                composer.U(1684076604)
                val uiState = uiStateHolder.value
                val unitPrice = timerStateHolder.value
                composer.U(1684082819)
                val changed = composer.h(viewModel)
                var rememberedValue = composer.K()
                if (changed || rememberedValue === G.l_2.a) {
                    // Bound to the viewModel held by this renderer; the screen calls it with a
                    // VerticalVane value.
                    val selectVerticalVaneRef = viewModel::selectVerticalVane
                    composer.d0(selectVerticalVaneRef)
                    rememberedValue = selectVerticalVaneRef
                }
                val onSelectVerticalVane = rememberedValue as KFunction1<VerticalVane, Unit>
                composer.p(false)
                composer.U(1684085695)
                val changed2 = composer.h(viewModel)
                var rememberedValue2 = composer.K()
                if (changed2 || rememberedValue2 === G.l_2.a) {
                    val selectWideVaneRef = viewModel::selectWideVane
                    composer.d0(selectWideVaneRef)
                    rememberedValue2 = selectWideVaneRef
                }
                val onSelectWideVane = rememberedValue2 as KFunction1<WideVane, Unit>
                composer.p(false)
                composer.U(1684088315)
                val changed3 = composer.h(viewModel)
                var rememberedValue3 = composer.K()
                if (changed3 || rememberedValue3 === G.l_2.a) {
                    val applySceneRef = viewModel::applyScene
                    composer.d0(applySceneRef)
                    rememberedValue3 = applySceneRef
                }
                // ComfortScene values picked on the focus screen reach applyScene through this
                // reference unchanged.
                val onApplyScene = rememberedValue3 as KFunction1<ComfortScene, Unit>
                composer.p(false)

                // The single trailing 0 here, against two zeros for climateScreen and
                // scheduleScreen, follows each screen function's own parameter list.
                FocusComponents.focusScreen(uiState, unitPrice, onSelectVerticalVane, onSelectWideVane, onApplyScene, composer, 0)
                composer.p(false)
            }

            // Schedule branch: nine callbacks, all keyed on viewModel, plus uiState and the timer
            // field, go to scheduleScreen.
            Tab.SCHEDULE -> {
                composer.U(1684092981)
                val uiState = uiStateHolder.value
                val unitPrice = timerStateHolder.value
                composer.U(1684098460)
                val changed = composer.h(viewModel)
                var value = composer.K()
                if (changed || value === G.l_2.a) {
                    val obj = viewModel::setOffTimer
                    composer.d0(obj)
                    value = obj
                }
                // setOffTimer takes a Boolean and an Int in that order; setOnTimer below has the
                // same shape, so the cast alone cannot tell the two apart if their order is
                // swapped.
                val onSetOffTimer = value as KFunction2<Boolean, Int, Unit>
                composer.p(false)
                composer.U(1684101190)
                val changed2 = composer.h(viewModel)
                var value2 = composer.K()
                if (changed2 || value2 === G.l_2.a) {
                    val obj2 = viewModel::setQuickOffTimerAfter
                    composer.d0(obj2)
                    value2 = obj2
                }
                // Unlike setOffTimer, this takes only an Int, passed straight to
                // setQuickOffTimerAfter.
                val onOffTimerAfter = value2 as KFunction1<Int, Unit>
                composer.p(false)
                composer.U(1684104027)
                val changed3 = composer.h(viewModel)
                var value3 = composer.K()
                if (changed3 || value3 === G.l_2.a) {
                    val obj3 = viewModel::setOnTimer
                    composer.d0(obj3)
                    value3 = obj3
                }
                val onSetDayOnTimer = value3 as KFunction2<Boolean, Int, Unit>
                composer.p(false)
                composer.U(1684106726)
                val changed4 = composer.h(viewModel)
                var value4 = composer.K()
                if (changed4 || value4 === G.l_2.a) {
                    val obj4 = viewModel::setWeeklyTimerEnabled
                    composer.d0(obj4)
                    value4 = obj4
                }
                val onWeeklyTimerEnabledChange = value4 as KFunction1<Boolean, Unit>
                composer.p(false)
                composer.U(1684109761)
                val changed5 = composer.h(viewModel)
                var value5 = composer.K()
                if (changed5 || value5 === G.l_2.a) {
                    val obj5 = viewModel::toggleWeeklyRule
                    composer.d0(obj5)
                    value5 = obj5
                }
                // Weekly rules are toggled and deleted by a String argument, while
                // upsertWeeklyRule below takes a whole WeeklyScheduleRule.
                val onToggleWeeklyRule = value5 as KFunction1<String, Unit>
                composer.p(false)
                composer.U(1684112641)
                val changed6 = composer.h(viewModel)
                var value6 = composer.K()
                if (changed6 || value6 === G.l_2.a) {
                    val obj6 = viewModel::upsertWeeklyRule
                    composer.d0(obj6)
                    value6 = obj6
                }
                val onUpsertWeeklyRule = value6 as KFunction1<WeeklyScheduleRule, Unit>
                composer.p(false)
                composer.U(1684115521)
                val changed7 = composer.h(viewModel)
                var value7 = composer.K()
                if (changed7 || value7 === G.l_2.a) {
                    val obj7 = viewModel::deleteWeeklyRule
                    composer.d0(obj7)
                    value7 = obj7
                }
                val onDeleteWeeklyRule = value7 as KFunction1<String, Unit>
                composer.p(false)
                composer.U(1684118271)
                val changed8 = composer.h(viewModel)
                var value8 = composer.K()
                if (changed8 || value8 === G.l_2.a) {
                    val obj8 = viewModel::copyDayRulesTo
                    composer.d0(obj8)
                    value8 = obj8
                }
                // copyDayRulesTo takes a single Int and a List<Int>; the screen supplies both, and
                // an empty list is passed through as is.
                val onCopyDayTo = value8 as KFunction2<Int, List<Int>, Unit>
                composer.p(false)
                composer.U(1684121122)
                val changed9 = composer.h(viewModel)
                var value9 = composer.K()
                if (changed9 || value9 === G.l_2.a) {
                    val obj9 = viewModel::syncScheduleToEsp
                    composer.d0(obj9)
                    value9 = obj9
                }
                // No-argument callback; pressing it calls syncScheduleToEsp on the bound viewModel
                // with no data from the screen.
                val onSyncScheduleToEsp = value9 as KFunction0<Unit>
                composer.p(false)

                // scheduleScreen receives the callbacks in exactly this order, followed by the
                // composer and two zero flags.
                ScheduleComponents.scheduleScreen(uiState, unitPrice, onSetOffTimer, onOffTimerAfter, onSetDayOnTimer, onWeeklyTimerEnabledChange, onToggleWeeklyRule, onUpsertWeeklyRule, onDeleteWeeklyRule, onCopyDayTo, onSyncScheduleToEsp, composer, 0, 0)
                composer.p(false)
            }

            // The Mode branch reads only uiState; timerStateHolder is not read here, and
            // modeScreen has no slot for that value.
            Tab.HARDWARE -> {
                composer.U(1684125957)
                val uiState = uiStateHolder.value
                composer.U(1684129380)
                val changed = composer.h(viewModel)
                var value = composer.K()
                if (changed || value === G.l_2.a) {
                    val obj = viewModel::selectTransportMode
                    composer.d0(obj)
                    value = obj
                }
                val onSelectTransportMode = value as KFunction1<TransportMode, Unit>
                composer.p(false)
                composer.U(1684132320)
                val changed2 = composer.h(viewModel)
                var value2 = composer.K()
                if (changed2 || value2 === G.l_2.a) {
                    val obj2 = viewModel::updateEspConfig
                    composer.d0(obj2)
                    value2 = obj2
                }
                // updateEspConfig receives a String and an Int from the screen in that order.
                val onUpdateEspConfig = value2 as KFunction2<String, Int, Unit>
                composer.p(false)
                composer.U(1684135206)
                val changed3 = composer.h(viewModel)
                var value3 = composer.K()
                if (changed3 || value3 === G.l_2.a) {
                    val obj3 = viewModel::testEsp8266Connection
                    composer.d0(obj3)
                    value3 = obj3
                }
                val onTestEspConnection = value3 as KFunction0<Unit>
                composer.p(false)
                composer.U(1684138114)
                val changed4 = composer.h(viewModel)
                var value4 = composer.K()
                if (changed4 || value4 === G.l_2.a) {
                    val obj4 = viewModel::sendTestBeepToEsp
                    composer.d0(obj4)
                    value4 = obj4
                }
                val onSendTestTone = value4 as KFunction0<Unit>
                composer.p(false)
                composer.U(1684140735)
                val changed5 = composer.h(viewModel)
                var value5 = composer.K()
                if (changed5 || value5 === G.l_2.a) {
                    val obj5 = viewModel::scanForEsp8266
                    composer.d0(obj5)
                    value5 = obj5
                }
                val onScanForEsp = value5 as KFunction0<Unit>
                composer.p(false)
                composer.U(1684143466)
                val changed6 = composer.h(viewModel)
                var value6 = composer.K()
                if (changed6 || value6 === G.l_2.a) {
                    // A separate reference from the Climate branch's one, stored under its own U
                    // key.
                    val obj6 = viewModel::forceTransmitCurrentFrame
                    composer.d0(obj6)
                    value6 = obj6
                }
                val onForceTransmit = value6 as KFunction0<Unit>
                composer.p(false)
                composer.U(1684146368)
                val changed7 = composer.h(viewModel)
                var value7 = composer.K()
                if (changed7 || value7 === G.l_2.a) {
                    val obj7 = viewModel::clearCommandLog
                    composer.d0(obj7)
                    value7 = obj7
                }
                val onClearLog = value7 as KFunction0<Unit>
                composer.p(false)
                composer.U(1684149448)
                val changed8 = composer.h(viewModel)
                var value8 = composer.K()
                if (changed8 || value8 === G.l_2.a) {
                    val obj8 = viewModel::setSimulatedOutdoorTemp
                    composer.d0(obj8)
                    value8 = obj8
                }
                // The simulated outdoor temperature arrives as a Float and is forwarded without
                // conversion.
                val onSetSimulatedOutdoorTemp = value8 as KFunction1<Float, Unit>
                composer.p(false)
                composer.U(1684152517)
                // Like the Climate navigation callbacks, this one is keyed on listState through f.
                val changed9 = composer.f(listState)
                var value9 = composer.K()
                if (changed9 || value9 === G.l_2.a) {
                    // Opens the settings tab.
                    val obj9 = { listState.value = Tab.SETTINGS }
                    composer.d0(obj9)
                    value9 = obj9
                }
                val onCloseModeMenu = value9 as () -> Unit
                composer.p(false)

                // modeScreen takes uiState first, then nine callbacks in this order, then the
                // composer and one zero flag.
                ModeScreen.modeScreen(uiState, onSelectTransportMode, onUpdateEspConfig, onTestEspConnection, onSendTestTone, onScanForEsp, onForceTransmit, onClearLog, onSetSimulatedOutdoorTemp, onCloseModeMenu, composer, 0)
                composer.p(false)
            }

            // Settings branch: it passes only the appSettings part of the UI state, not the whole
            // state object.
            Tab.SETTINGS -> {
                composer.U(1684157378)
                // Read from the current uiStateHolder value on every call, so a settings change
                // shows up on the next invocation.
                val appSettings = uiStateHolder.value.appSettings
                composer.U(1684161148)
                val changed = composer.h(viewModel)
                var rememberedDarkMode = composer.K()
                if (changed || rememberedDarkMode === G.l_2.a) {
                    val setDarkModeRef = viewModel::setDarkMode
                    composer.d0(setDarkModeRef)
                    rememberedDarkMode = setDarkModeRef
                }
                // All five toggle callbacks below share the KFunction1<Boolean, Unit> type, so
                // their order in the settingsScreen call is the only thing that ties each switch
                // to its setter.
                val onDarkMode = rememberedDarkMode as KFunction1<Boolean, Unit>
                composer.p(false)
                composer.U(1684163774)
                val changed2 = composer.h(viewModel)
                var rememberedThemeStyle = composer.K()
                if (changed2 || rememberedThemeStyle === G.l_2.a) {
                    val setThemeStyleRef = viewModel::setThemeStyle
                    composer.d0(setThemeStyleRef)
                    rememberedThemeStyle = setThemeStyleRef
                }
                val onThemeStyle = rememberedThemeStyle as KFunction1<AppThemeStyle, Unit>
                composer.p(false)
                composer.U(1684166495)
                val changed3 = composer.h(viewModel)
                var rememberedBlur = composer.K()
                if (changed3 || rememberedBlur === G.l_2.a) {
                    val setBlurEnabledRef = viewModel::setBlurEnabled
                    composer.d0(setBlurEnabledRef)
                    rememberedBlur = setBlurEnabledRef
                }
                val onBlurEnabled = rememberedBlur as KFunction1<Boolean, Unit>
                composer.p(false)
                composer.U(1684169445)
                val changed4 = composer.h(viewModel)
                var rememberedAnimations = composer.K()
                if (changed4 || rememberedAnimations === G.l_2.a) {
                    val setAnimationsEnabledRef = viewModel::setAnimationsEnabled
                    composer.d0(setAnimationsEnabledRef)
                    rememberedAnimations = setAnimationsEnabledRef
                }
                val onAnimationsEnabled = rememberedAnimations as KFunction1<Boolean, Unit>
                composer.p(false)
                composer.U(1684172482)
                val changed5 = composer.h(viewModel)
                var rememberedHaptics = composer.K()
                if (changed5 || rememberedHaptics === G.l_2.a) {
                    val setHapticsEnabledRef = viewModel::setHapticsEnabled
                    composer.d0(setHapticsEnabledRef)
                    rememberedHaptics = setHapticsEnabledRef
                }
                val onHapticsEnabled = rememberedHaptics as KFunction1<Boolean, Unit>
                composer.p(false)
                composer.U(1684175690)
                val changed6 = composer.h(viewModel)
                var rememberedCompressorGuard = composer.K()
                if (changed6 || rememberedCompressorGuard === G.l_2.a) {
                    val setCompressorGuardEnabledRef = viewModel::setCompressorGuardEnabled
                    composer.d0(setCompressorGuardEnabledRef)
                    rememberedCompressorGuard = setCompressorGuardEnabledRef
                }
                val onCompressorGuardEnabled = rememberedCompressorGuard as KFunction1<Boolean, Unit>
                composer.p(false)
                composer.U(1684178882)
                val changed7 = composer.h(viewModel)
                // Holds whatever K() yields, either G.l_2.a or a stored object, until the cast
                // below turns it into the KFunction0 used by the screen.
                var onReopenWelcome = composer.K()
                if (changed7 || onReopenWelcome === G.l_2.a) {
                    val reopenWelcomeHeroRef = viewModel::reopenWelcomeHero
                    composer.d0(reopenWelcomeHeroRef)
                    onReopenWelcome = reopenWelcomeHeroRef
                }
                val onReopenWelcomeHero = onReopenWelcome as KFunction0<Unit>
                composer.p(false)
                composer.U(1684181706)
                val changed8 = composer.h(viewModel)
                var onResetDefaults = composer.K()
                if (changed8 || onResetDefaults === G.l_2.a) {
                    val resetAppSettingsToDefaultRef = viewModel::resetAppSettingsToDefault
                    composer.d0(resetAppSettingsToDefaultRef)
                    onResetDefaults = resetAppSettingsToDefaultRef
                }
                // No-argument callback; calls resetAppSettingsToDefault on the bound viewModel.
                val onResetAppSettings = onResetDefaults as KFunction0<Unit>
                composer.p(false)

                // Arguments follow settingsScreen's parameter order: settings first, then the six
                // setters, the two no-argument actions, the composer and a zero flag.
                ClimateComponents.settingsScreen(
                    appSettings,
                    onDarkMode,
                    onThemeStyle,
                    onBlurEnabled,
                    onAnimationsEnabled,
                    onHapticsEnabled,
                    onCompressorGuardEnabled,
                    onReopenWelcomeHero,
                    onResetAppSettings,
                    composer,
                    0
                )
                // Closes the Settings branch bracket opened by its first U call.
                composer.p(false)
            }

            else -> {
                // Even this fallback opens and closes a U/p(false) pair before throwing, so the
                // bracketing is balanced on every path through the method.
                composer.U(1684033908)
                composer.p(false)
                // Reached only for a Tab value without its own branch; the exception leaves invoke
                // without calling any screen.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
