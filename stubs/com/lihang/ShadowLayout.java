// Stand-in for lihang's ShadowLayout (com.lihang.ShadowLayout): a FrameLayout whose background is a fill, a stroke and an outline shadow.
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    // Shadow colour; callers set it and then rebuild with OooO0o(width, height).
    public int OooO0O0 = Color.TRANSPARENT;

    private int fillColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    // Set once a caller styles the layout; until then the background the layout file gives stays.
    private boolean styled;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs are ignored, so no shadow, corner or colour attribute from the layout file applies
     * here, unlike the library, which reads them.
     */
    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Background (fill) colour
    public void OooO0oO(int color) {
        fillColor = color;
        styled = true;
        rebuild();
    }

    // Stroke colour
    public void OooO0oo(int color) {
        strokeColor = color;
        styled = true;
        rebuild();
    }

    // Drops the built background; OooO0o(width, height) or the next size change builds it again.
    public void OooO0o0() {
        styled = true;
        setBackground(null);
    }

    // Builds the background for the given size.
    public void OooO0o(int width, int height) {
        if (width <= 0 || height <= 0) return;
        styled = true;
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(fillColor);
        background.setStroke(Math.round(density), strokeColor);
        setBackground(background);
        if (Build.VERSION.SDK_INT >= 28) {
            setOutlineAmbientShadowColor(OooO0O0);
            setOutlineSpotShadowColor(OooO0O0);
        }
        setElevation(Color.alpha(OooO0O0) == 0 ? 0f : 4 * density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (styled) OooO0o(w, h);
    }

    private void rebuild() {
        OooO0o(getWidth(), getHeight());
    }
}
