/*
 * Renders one fixed piece of settings-area content per instance, with the piece chosen by
 * caseIndex through a single when on every composition. Title slots stack two styled lines, the
 * hardware slots show a KY-005 to NodeMCU wiring table, and the remaining slots are single colored
 * labels. Only colors come from theme; sizes and strings are fixed here.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fan.GlassSurface
import app.fan.TitleWithSubtitle
import app.theme.LuxuryThemeColors
import app.screens.ModeScreen

// caseIndex selects which piece of screen content this slot renders.
class SettingsContentLambda(
    private val theme: LuxuryThemeColors,
    private val caseIndex: Int
) : ContentSlot {
    @Composable
    override fun invoke(scope: Any?) {
        // caseIndex is not range-checked, so any value outside 0 through 10, including a negative
        // one, falls to the else branch and shows its textSecondary label.
        when (caseIndex) {
            // Every two-line title in cases 0, 1, 8 and 9 repeats the same style in each Text, so
            // a style change has to be copied to all eight lines to keep them matching.
            0 -> Column {
    Text(
        text = "Hava Akışı",
        color = theme.textPrimary,
        fontSize = 33.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.7).sp,
        lineHeight = 38.sp,
    )
    Text(
        text = "ve Oda Planı",
        color = theme.textPrimary,
        fontSize = 33.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.7).sp,
        lineHeight = 38.sp,
    )
}
            1 -> Column {
    Text(
        text = "Donanım",
        color = theme.textPrimary,
        fontSize = 33.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.7).sp,
        lineHeight = 38.sp,
    )
    Text(
        text = "ve Bağlantı",
        color = theme.textPrimary,
        fontSize = 33.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.7).sp,
        lineHeight = 38.sp,
    )
}
            // The simulation-mode warning uses theme.statusWarning at 11.sp with 16.sp line
            // height, the same small size as the wiring note.
            2 -> Text(
                    text = "Simülasyon modundasınız: komutlar klimaya gönderilmez. Gerçek kontrol için ESP8266 veya dahili IR seçin.",
                    color = theme.statusWarning,
                    fontSize = 11.sp,
                    lineHeight = 16.sp,
                )
            // The wiring table has no container. It starts with a title whose subtitle names the
            // signal pin, then has one ModeScreen.wireRow per KY-005 pin (signal, VCC, GND) paired
            // with its NodeMCU pin, and ends with a note. The items are spaced 9.dp apart inside
            // 16.dp padding.
            3 -> Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(9.dp),
                ) {
    TitleWithSubtitle("KY-005 Kablo Şeması", "D2 (GPIO4)")
    ModeScreen.wireRow("KY-005 S (Sinyal)", "NodeMCU D2 (GPIO4)")
    ModeScreen.wireRow("KY-005 + (VCC)", "NodeMCU 3.3V")
    ModeScreen.wireRow("KY-005 - (GND)", "NodeMCU GND")
    Text(
        text = "KY-005 LED'ini klimanın sağ alt kızılötesi alıcısına bakacak şekilde konumlandırın. Komutlar sıralı gönderilir; modeme ek yük bindirmez.",
        color = theme.textSecondary,
        fontSize = 11.sp,
        lineHeight = 16.sp,
    )
}
            // This case holds the same content as case 3, wrapped in a full-width GlassSurface
            // with cornerRadius 26 that is not highlighted. Changes to the rows or the note have
            // to be made in both branches.
            4 -> GlassSurface(
                    modifier = Modifier.fillMaxWidth(),
                    cornerRadius = 26.dp,
                    blurEnabled = false,
                ) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(9.dp),
    ) {
        TitleWithSubtitle("KY-005 Kablo Şeması", "D2 (GPIO4)")
        ModeScreen.wireRow("KY-005 S (Sinyal)", "NodeMCU D2 (GPIO4)")
        ModeScreen.wireRow("KY-005 + (VCC)", "NodeMCU 3.3V")
        ModeScreen.wireRow("KY-005 - (GND)", "NodeMCU GND")
        Text(
            text = "KY-005 LED'ini klimanın sağ alt kızılötesi alıcısına bakacak şekilde konumlandırın. Komutlar sıralı gönderilir; modeme ek yük bindirmez.",
            color = theme.textSecondary,
            fontSize = 11.sp,
            lineHeight = 16.sp,
        )
    }
}
            // Cases 5 and 7 render an identical label at default size and weight, so either index
            // gives the same output.
            5 -> Text(
                    text = "İptal",
                    color = theme.textSecondary,
                )
            // This label shares accentGlow and FontWeight.Bold with case 10, which sets both apart
            // from the textSecondary labels of cases 5, 7 and else.
            6 -> Text(
                    text = "Kaydet",
                    color = theme.accentGlow,
                    fontWeight = FontWeight.Bold,
                )
            7 -> Text(
                    text = "İptal",
                    color = theme.textSecondary,
                )
            8 -> Column {
    Text(
        text = "Program",
        color = theme.textPrimary,
        fontSize = 33.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.7).sp,
        lineHeight = 38.sp,
    )
    Text(
        text = "ve Zamanlayıcı",
        color = theme.textPrimary,
        fontSize = 33.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.7).sp,
        lineHeight = 38.sp,
    )
}
            9 -> Column {
    Text(
        text = "Ayarlar",
        color = theme.textPrimary,
        fontSize = 33.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.7).sp,
        lineHeight = 38.sp,
    )
    Text(
        text = "ve Özelleştirme",
        color = theme.textPrimary,
        fontSize = 33.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.7).sp,
        lineHeight = 38.sp,
    )
}
            10 -> Text(
                    text = "Sıfırla",
                    color = theme.accentGlow,
                    fontWeight = FontWeight.Bold,
                )
            else -> Text(
                text = "Vazgeç",
                color = theme.textSecondary,
            )
        }
    }
}
