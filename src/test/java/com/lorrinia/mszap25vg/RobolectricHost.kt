package com.lorrinia.mszap25vg

import org.junit.rules.ExternalResource

/**
 * Runs before the activity starts. Robolectric draws on a software canvas without RenderScript
 * surfaces, so Haze's RenderScript blur cannot run here; telling Haze so makes it draw its scrim
 * fallback, as on a device without RenderScript. AndroidViewModelFactory keeps the first test's
 * Application in a static, which would hand a later test the earlier test's preferences.
 */
class RobolectricHost : ExternalResource() {
    override fun before() {
        Class.forName("androidx.lifecycle.ViewModelProvider\$AndroidViewModelFactory")
            .getMethod("access\$set_instance\$cp", Class.forName("androidx.lifecycle.ViewModelProvider\$AndroidViewModelFactory"))
            .invoke(null, null)
        Class.forName("dev.chrisbanes.haze.RenderScriptBlurEffect")
            .getMethod("access\$setEnabled\$cp", Boolean::class.javaPrimitiveType)
            .invoke(null, false)
    }
}
