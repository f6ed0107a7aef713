package com.galnovo.hyperlink.util.textdecorator

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Builds styled text for a TextView. Every call styles each occurrence of each given text in the
 * content; nothing is shown until build().
 *
 * For example, decorate(view, "Read Terms").underline("Terms").build() underlines only "Terms".
 */
class TextDecorator private constructor(private val textView: TextView, private val content: String) {

    private val decoratedContent = SpannableString(content)

    companion object {
        fun decorate(textView: TextView, content: String) = TextDecorator(textView, content)
    }

    fun underline(vararg texts: String): TextDecorator {
        setSpan(texts) { UnderlineSpan() }
        return this
    }

    /**
     * Also sets LinkMovementMethod on the view, without which the spans get no clicks.
     */
    fun makeTextClickable(clickableSpan: ClickableSpan, vararg texts: String): TextDecorator {
        // A span object can be attached once only, so each occurrence gets its own delegate.
        setSpan(texts) {
            object : ClickableSpan() {
                override fun onClick(widget: View) = clickableSpan.onClick(widget)

                override fun updateDrawState(ds: TextPaint) = clickableSpan.updateDrawState(ds)
            }
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun setTextColor(@ColorRes color: Int, vararg texts: String): TextDecorator {
        val colorValue = ContextCompat.getColor(textView.context, color)
        setSpan(texts) { ForegroundColorSpan(colorValue) }
        return this
    }

    /**
     * A font that cannot be loaded leaves the text in the view's own typeface.
     */
    fun setTypeFace(@FontRes font: Int, vararg texts: String): TextDecorator {
        val typeface = ResourcesCompat.getFont(textView.context, font) ?: return this
        setSpan(texts) { TypefaceSpanCompat(typeface) }
        return this
    }

    fun setTextAppearance(@StyleRes style: Int, vararg texts: String): TextDecorator {
        setSpan(texts) { TextAppearanceSpan(textView.context, style) }
        return this
    }

    fun build() {
        textView.text = decoratedContent
    }

    private fun setSpan(texts: Array<out String>, createSpan: () -> Any) {
        for (text in texts) {
            if (text.isEmpty()) continue
            var start = content.indexOf(text)
            while (start >= 0) {
                decoratedContent.setSpan(
                    createSpan(),
                    start,
                    start + text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = content.indexOf(text, start + text.length)
            }
        }
    }

    /**
     * Applies a Typeface to its text; android.text.style.TypefaceSpan takes a Typeface only from
     * API 28.
     */
    private class TypefaceSpanCompat(private val typeface: Typeface) : MetricAffectingSpan() {

        override fun updateDrawState(textPaint: TextPaint) = apply(textPaint)

        override fun updateMeasureState(textPaint: TextPaint) = apply(textPaint)

        private fun apply(textPaint: TextPaint) {
            // Keeps bold or italic that the new typeface lacks, as the framework span does.
            val missingStyle = (textPaint.typeface?.style ?: Typeface.NORMAL) and typeface.style.inv()
            if (missingStyle and Typeface.BOLD != 0) textPaint.isFakeBoldText = true
            if (missingStyle and Typeface.ITALIC != 0) textPaint.textSkewX = -0.25f
            textPaint.typeface = typeface
        }
    }
}
