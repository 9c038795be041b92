/*
 * Paints the text of a TextView with a vertical linear gradient. onLayout attaches the shader to
 * the view's own paint whenever the layout bounds change, so the gradient spans the current
 * height; the constructors only pass through to TextView.
 */
package com.tencent.qcloud.tuikit.tuiplayer.view.custom;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 通过设置纵向渐变色的方式实现文本颜色渐变。
 */
@SuppressLint("AppCompatCustomView")
public class ColorTextView extends TextView {
    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ColorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The shader is rebuilt only when bounds change, because its end points are fixed pixel
        // coordinates taken from the current size.
        if (changed) {
            TextPaint textPaint = getPaint();
            // 渐变色，塑造色彩变换的风格
            LinearGradient shader = new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(), new int[]{
                    0xffffffff,
                    0xffE9FF3F,
            }, new float[]{0, 1}, Shader.TileMode.CLAMP);
            textPaint.setShader(shader);
        }
    }
}
