/*
 * Draws one emoji glyph in place of a run of text, using the typeface and char data held by its
 * EmojiRasterizer. getSize scales the glyph's stored width and height to the current font height.
 * It stores the resulting width and scale, which draw then uses for the background rectangle. draw
 * merges any other character styles on the span's text into a reused TextPaint, paints the
 * background colour if set, and draws the glyph's two chars with its own typeface. Afterwards it
 * puts back the paint's previous typeface, colour and style.
 */
package emoji.compat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import tables.TableReader;
import ui.compose.UiHelpersKt;

public final class EmojiGlyphSpan extends ReplacementSpan {
    public TextPaint paint;
    public final EmojiRasterizer rasterizer;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Stays -1 until getSize has run; draw uses it for the background width.
     */
    public short width = -1;
    public float scale = 1.0f;

    public EmojiGlyphSpan(EmojiRasterizer emojiRasterizer) {
        UiHelpersKt.requireNonNullParam(emojiRasterizer, "rasterizer cannot be null");
        this.rasterizer = emojiRasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = null;
        if (charSequence instanceof Spanned) {
            CharacterStyle[] characterStyles = ((Spanned) charSequence).getSpans(start, end, CharacterStyle.class);
            // Merges styles only when styles other than this span cover the range; with just this
            // span, the incoming paint is used as it is.
            if (characterStyles.length != 0 && (characterStyles.length != 1 || characterStyles[0] != this)) {
                textPaint = this.paint;
                if (textPaint == null) {
                    textPaint = new TextPaint();
                    this.paint = textPaint;
                }
                // The cached TextPaint is reset from the incoming paint on every draw, so styles
                // from an earlier draw do not carry over.
                textPaint.set(paint);
                for (CharacterStyle characterStyle : characterStyles) {
                    characterStyle.updateDrawState(textPaint);
                }
            }
        }
        if (textPaint == null && (paint instanceof TextPaint)) {
            textPaint = (TextPaint) paint;
        }
        if (textPaint != null && textPaint.bgColor != 0) {
            float right = x + this.width;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            // Colour and style are changed only for the background fill and are restored
            // afterwards, so the glyph is drawn with the text's own colour.
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        EmojiController.get();
        float baseline = y;
        Paint drawPaint = paint;
        if (textPaint != null) {
            drawPaint = textPaint;
        }
        EmojiRasterizer emojiRasterizer = this.rasterizer;
        TimerSectionItem glyph = emojiRasterizer.glyph;
        Typeface typeface = (Typeface) glyph.typeface;
        Typeface previousTypeface = drawPaint.getTypeface();
        // The typeface is swapped only for this one drawText call and restored afterwards, so text
        // drawn later with the same paint is unaffected.
        drawPaint.setTypeface(typeface);
        // each emoji takes two chars in the shared char array
        int charOffset = emojiRasterizer.index * 2;
        canvas.drawText((char[]) glyph.chars, charOffset, 2, x, baseline, drawPaint);
        drawPaint.setTypeface(previousTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        // Height is taken from the font's ascent and descent. For example, ascent -40 and descent
        // 10 give 50.
        float fontHeight = Math.abs(metrics.descent - metrics.ascent) * 1.0f;
        EmojiRasterizer emojiRasterizer = this.rasterizer;
        TableReader table = emojiRasterizer.getTable();
        int heightOffset = table.__offset(14);
        // Field 14 of the table is the glyph's stored height; a height of 100 against a font
        // height of 50 gives a scale of 0.5.
        this.scale = fontHeight / (heightOffset != 0 ? table.bb.getShort(heightOffset + table.bb_pos) : (short) 0);
        TableReader table2 = emojiRasterizer.getTable();
        int heightOffset2 = table2.__offset(14);
        if (heightOffset2 != 0) {
            table2.bb.getShort(heightOffset2 + table2.bb_pos);
        }
        TableReader table3 = emojiRasterizer.getTable();
        int widthOffset = table3.__offset(12);
        // Field 12 is the stored width, scaled and cast to short. With a scale of 0.5, a width of
        // 120 becomes 60, which getSize returns and draw uses for the background.
        short scaledWidth = this.width = (short) (int) ((widthOffset != 0 ? table3.bb.getShort(widthOffset + table3.bb_pos) : (short) 0) * this.scale);
        // Copies the font's vertical metrics so the emoji takes the same line height as the text
        // around it.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = metrics.ascent;
            fontMetricsInt.descent = metrics.descent;
            fontMetricsInt.top = metrics.top;
            fontMetricsInt.bottom = metrics.bottom;
        }
        return scaledWidth;
    }
}
