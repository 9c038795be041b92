// Stand-in for the uCrop fork's GestureCropImageView: the image under the crop frame. A new bitmap reports its aspect
// ratio (to the overlay, through the CropBoundsChangeListener); a new crop frame scales the image to cover it, centred; a
// drag moves the image under the frame. Pinch zoom and rotation are not offered.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yalantis.ucrop.callback.CropBoundsChangeListener;

public class GestureCropImageView extends TransformImageView {

    private final RectF cropRect = new RectF();
    private final Matrix matrix = new Matrix();
    private CropBoundsChangeListener cropBoundsChangeListener;
    private float lastX;
    private float lastY;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropBoundsChangeListener(CropBoundsChangeListener listener) {
        cropBoundsChangeListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        if (bitmap != null && bitmap.getHeight() > 0 && cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onCropAspectRatioChanged((float) bitmap.getWidth() / bitmap.getHeight());
        }
        fitToCropRect();
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        fitToCropRect();
    }

    private void fitToCropRect() {
        if (getDrawable() == null || cropRect.isEmpty()) {
            return;
        }
        float w = getDrawable().getIntrinsicWidth();
        float h = getDrawable().getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float scale = Math.max(cropRect.width() / w, cropRect.height() / h);
        matrix.setScale(scale, scale);
        matrix.postTranslate(cropRect.centerX() - w * scale / 2, cropRect.centerY() - h * scale / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // the image may move only as far as it still covers the crop frame
            RectF bounds = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            matrix.mapRect(bounds);
            float dx = Math.max(cropRect.right - bounds.right, Math.min(cropRect.left - bounds.left, event.getX() - lastX));
            float dy = Math.max(cropRect.bottom - bounds.bottom, Math.min(cropRect.top - bounds.top, event.getY() - lastY));
            matrix.postTranslate(dx, dy);
            setImageMatrix(matrix);
            lastX = event.getX();
            lastY = event.getY();
        }
        return true;
    }
}
