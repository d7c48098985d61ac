/*
 * The app's one private SharedPreferences file. The view model reads every key itself at start;
 * this store writes the app settings and the weekly rules as JSON under the keys the view model
 * reads, and turns i-Save presets into JSON and back.
 */
package app.climate.storage

import android.content.Context
import android.content.SharedPreferences
import com.lorrinia.mszap25vg.model.AppSettings
import com.lorrinia.mszap25vg.model.FanSpeed
import com.lorrinia.mszap25vg.model.ISavePreset
import com.lorrinia.mszap25vg.model.VerticalVane
import com.lorrinia.mszap25vg.model.WeeklyScheduleRule
import com.lorrinia.mszap25vg.model.WideVane
import org.json.JSONArray
import org.json.JSONObject

class PreferenceStore(context: Context) {
    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("climate_prefs", Context.MODE_PRIVATE)
    val preferences: SharedPreferences get() = prefs

    fun saveAppSettings(settings: AppSettings) {
        val json = JSONObject()
        json.put("themeStyle", settings.themeStyle.name)
        json.put("isDarkMode", settings.isDarkMode)
        json.put("blurEnabled", settings.blurEnabled)
        json.put("animationsEnabled", settings.animationsEnabled)
        json.put("hapticsEnabled", settings.hapticsEnabled)
        json.put("compressorGuardEnabled", settings.compressorGuardEnabled)
        prefs.edit().putString("app_settings_json_v4", json.toString()).apply()
    }

    fun save(rules: List<WeeklyScheduleRule>) {
        val array = JSONArray()
        for (rule in rules) {
            val json = JSONObject()
            json.put("id", rule.id)
            json.put("dayOfWeek", rule.dayOfWeek)
            json.put("slotIndex", rule.slotIndex)
            json.put("enabled", rule.enabled)
            json.put("hour", rule.hour)
            json.put("minute", rule.minute)
            json.put("powerOn", rule.powerOn)
            json.put("mode", rule.mode.name)
            json.put("targetTemp", rule.targetTemp)
            array.put(json)
        }
        prefs.edit().putString("weekly_rules_json", array.toString()).apply()
    }

    fun setRules(rules: List<WeeklyScheduleRule>) = save(rules)

    companion object {
        /** Missing or unknown names fall back to AUTO (a stored "SWING" wide vane too). */
        fun parseISavePreset(json: JSONObject, defaultTemp: Int): ISavePreset = ISavePreset(
            json.optInt("targetTemp", defaultTemp).coerceIn(16, 31),
            enumOr(json.optString("fanSpeed"), FanSpeed.AUTO),
            enumOr(json.optString("verticalVane"), VerticalVane.AUTO),
            enumOr(json.optString("wideVane"), WideVane.AUTO),
        )

        fun iSavePresetToJson(preset: ISavePreset): JSONObject = JSONObject()
            .put("targetTemp", preset.targetTemp)
            .put("fanSpeed", preset.fanSpeed.name)
            .put("verticalVane", preset.verticalVane.name)
            .put("wideVane", preset.wideVane.name)

        fun defaultWeeklyRules(): List<WeeklyScheduleRule> = emptyList()

        private inline fun <reified T : Enum<T>> enumOr(raw: String, default: T): T =
            runCatching { enumValueOf<T>(raw) }.getOrDefault(default)
    }
}
