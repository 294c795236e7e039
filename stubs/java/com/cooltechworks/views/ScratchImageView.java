/*
 * Stand-in for the ScratchView library, which no registry here serves: an ImageView under a plain
 * grey cover. Touch strokes scratch the cover away where the finger goes, cell by cell of a 20 x 20
 * grid; the scratched share of the area (0 to 1) goes to the listener whenever it changes.
 */
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Each touch event fills the segment from the last point in steps shorter than half the brush
 * radius (an eighth of the shorter side), marking every unscratched cell whose centre lies within
 * the radius; the listener gets the marked count over 400 only when it grew, and onRevealed comes
 * only from reveal(), which also stops further touches.
 */
public class ScratchImageView extends ImageView {

    public interface IRevealListener {

        void onRevealed(ScratchImageView iv);

        void onRevealPercentChangedListener(ScratchImageView siv, float percent);
    }

    private static final int CELLS = 20;

    private final boolean[][] scratched = new boolean[CELLS][CELLS];
    private final Paint cover = new Paint();
    private IRevealListener revealListener;
    private boolean revealed;
    private int scratchedCount;
    private float lastX, lastY;

    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(Color.rgb(158, 158, 158));
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    public boolean isRevealed() {
        return revealed;
    }

    /** Takes the whole cover away and tells the listener, once. */
    public void reveal() {
        if (revealed) {
            return;
        }
        revealed = true;
        invalidate();
        if (revealListener != null) {
            revealListener.onRevealed(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        int before = scratchedCount;
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        int steps = (int) Math.ceil(Math.hypot(x - lastX, y - lastY) / (radius / 2)) + 1;
        for (int s = 0; s < steps; s++) {
            scratch(lastX + (x - lastX) * s / steps, lastY + (y - lastY) * s / steps, radius);
        }
        scratch(x, y, radius);
        lastX = x;
        lastY = y;
        if (scratchedCount != before) {
            invalidate();
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, scratchedCount / (float) (CELLS * CELLS));
            }
        }
        return true;
    }

    private void scratch(float x, float y, float radius) {
        float cellWidth = getWidth() / (float) CELLS, cellHeight = getHeight() / (float) CELLS;
        for (int row = 0; row < CELLS; row++) {
            for (int col = 0; col < CELLS; col++) {
                float dx = (col + 0.5f) * cellWidth - x, dy = (row + 0.5f) * cellHeight - y;
                if (!scratched[row][col] && dx * dx + dy * dy <= radius * radius) {
                    scratched[row][col] = true;
                    scratchedCount++;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) {
            return;
        }
        int width = getWidth(), height = getHeight();
        for (int row = 0; row < CELLS; row++) {
            for (int col = 0; col < CELLS; col++) {
                if (!scratched[row][col]) {
                    canvas.drawRect(col * width / CELLS, row * height / CELLS, (col + 1) * width / CELLS, (row + 1) * height / CELLS, cover);
                }
            }
        }
    }
}
