/*
 * Builds styled text in one SpannableStringBuilder. append and appendImage each add a segment and
 * move start to that segment's first index. Each style call then spans from start to the current
 * end, so call it after its segment and before the next append. into hands the finished text to a
 * TextView, and turns on tap handling only when setClickSpan was used.
 */
package com.torvato.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Builds styled text segment by segment: each style call applies to the last appended segment
 * (the first segment is the text given to getBuilder).
 */
public class SpanTextBuilder {

    public static SpannableBuilder getBuilder(String text) {
        return new SpannableBuilder(text);
    }

    public static class SpannableBuilder {

        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Index of the first character of the last appended segment; every span runs from here to
         * builder.length().
         */
        private int start;
        /**
         * Set by setClickSpan and read by into.
         */
        private boolean clickable;

        SpannableBuilder(String text) {
            append(text);
        }

        public SpannableBuilder append(String text) {
            start = builder.length();
            // A null text adds nothing, so start equals the length and any style called next
            // covers zero characters.
            builder.append(text == null ? "" : text);
            return this;
        }

        /**
         * Appends the drawable as its own segment, drawn at its intrinsic size.
         */
        public SpannableBuilder appendImage(@DrawableRes int resId, Context context) {
            start = builder.length();
            // The space is the character the ImageSpan draws over; if the drawable cannot be
            // loaded, only this plain space remains.
            builder.append(" ");
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE));
            }
            return this;
        }

        public SpannableBuilder setForegroundColor(int color) {
            return setSpan(new ForegroundColorSpan(color));
        }

        /**
         * Text size in sp.
         */
        public SpannableBuilder setTextSize(int sp, Context context) {
            // Converts sp to pixels using the display's scaled density, so with a scaled density
            // of 2, 14 sp gives 28 px.
            int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                    context.getResources().getDisplayMetrics()));
            return setSpan(new AbsoluteSizeSpan(px));
        }

        public SpannableBuilder setBold() {
            return setSpan(new StyleSpan(Typeface.BOLD));
        }

        /**
         * Makes the last segment clickable; it keeps its own colour, underlined only if asked.
         */
        public SpannableBuilder setClickSpan(final View.OnClickListener listener, final boolean underline) {
            clickable = true;
            return setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super.updateDrawState is not called, so the link colour is never applied to
                    // the paint and only the underline flag is set.
                    ds.setUnderlineText(underline);
                }
            });
        }

        public SpannableBuilder into(TextView textView) {
            if (clickable) {
                // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan;
                // the transparent highlight hides the background painted on a pressed span.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(Color.TRANSPARENT);
            }
            textView.setText(builder);
            return this;
        }

        private SpannableBuilder setSpan(Object span) {
            // EXCLUSIVE_EXCLUSIVE keeps text appended later outside the span: getBuilder("Total:
            // ").append("12").setBold() bolds indices 7 to 9, only "12".
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
    }
}
