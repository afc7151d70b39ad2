// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served by any registry): a TextView
// that shows [text](target) markup as tappable links and collapses long content to a few lines with a
// 展开/收起 toggle; the expand state is kept per bound item.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.ctetin.expandabletextviewlibrary.app.StatusType;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandableTextView extends TextView {

    private static final int DEFAULT_COLLAPSED_LINES = 4;
    private static final String EXPAND_TEXT = "展开";
    private static final String CONTRACT_TEXT = "收起";
    private static final String ELLIPSIS = "…";
    private static final Pattern LINK = Pattern.compile("\\[([^\\[\\]]*)\\]\\(([^()]*)\\)");
    private static final Map<Object, StatusType> STATES = new WeakHashMap<>();

    private int collapsedLines;
    private CharSequence content;
    private Object item;
    private StatusType status;
    private boolean rendering;
    private OnLinkClickListener linkClickListener;
    private OnExpandOrContractClickListener expandOrContractClickListener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int maxLines = getMaxLines();
        collapsedLines = maxLines > 0 && maxLines < Integer.MAX_VALUE ? maxLines : DEFAULT_COLLAPSED_LINES;
        setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * Ties the expand state to item, so a recycled view shows each item as the user left it.
     */
    public void bind(Object item) {
        // Any object is accepted here and its state is kept in a weak map keyed by that object;
        // the library's bind takes an ExpandableStatusFix and stores the state on that item.
        this.item = item;
    }

    /**
     * Shows content, where [text](target) parts become links reported to the OnLinkClickListener.
     */
    public void setContent(String content) {
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        setClickable(false);
        setLongClickable(false);
        setFocusable(false);
        this.content = parse(content == null ? "" : content);
        render();
    }

    public void setLinkClickListener(OnLinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.expandOrContractClickListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!rendering) {
            content = null;
        }
        super.setText(text, type);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && content != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    private CharSequence parse(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = LINK.matcher(text);
        int last = 0;
        while (matcher.find()) {
            builder.append(text, last, matcher.start());
            final String linkText = matcher.group(1);
            final String target = matcher.group(2);
            int start = builder.length();
            builder.append(linkText);
            builder.setSpan(new TextSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (linkClickListener != null) {
                        linkClickListener.onLinkClickListener(LinkType.SELF, linkText, target);
                    }
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        builder.append(text, last, text.length());
        return builder;
    }

    private StatusType status() {
        StatusType current = item != null ? STATES.get(item) : status;
        return current == null ? StatusType.CONTRACT : current;
    }

    private void toggle() {
        StatusType next = status() == StatusType.EXPAND ? StatusType.CONTRACT : StatusType.EXPAND;
        if (item != null) {
            STATES.put(item, next);
        } else {
            status = next;
        }
        render();
        if (expandOrContractClickListener != null) {
            expandOrContractClickListener.onClick(next);
        }
    }

    @SuppressWarnings("deprecation")
    private void render() {
        if (content == null) {
            return;
        }
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        CharSequence shown = content;
        if (width > 0) {
            TextPaint paint = getPaint();
            StaticLayout layout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
            if (layout.getLineCount() > collapsedLines) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (status() == StatusType.EXPAND) {
                    builder.append(content).append(" ");
                    appendToggle(builder, CONTRACT_TEXT);
                } else {
                    int lineStart = layout.getLineStart(collapsedLines - 1);
                    int end = layout.getLineEnd(collapsedLines - 1);
                    float tailWidth = paint.measureText(ELLIPSIS + " " + EXPAND_TEXT);
                    while (end > lineStart && (content.charAt(end - 1) == '\n'
                            || paint.measureText(content, lineStart, end) + tailWidth > width)) {
                        end--;
                    }
                    builder.append(content.subSequence(0, end)).append(ELLIPSIS).append(" ");
                    appendToggle(builder, EXPAND_TEXT);
                }
                shown = builder;
            }
        }
        rendering = true;
        try {
            setText(shown);
        } finally {
            rendering = false;
        }
    }

    private void appendToggle(SpannableStringBuilder builder, String label) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new TextSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private abstract static class TextSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }
}
