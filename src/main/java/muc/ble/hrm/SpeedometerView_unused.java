package muc.ble.hrm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * BPM-Anzeige (Tacho) der Statistik; Statistics blendet sie aus (GONE), sie hält nur den Wert.
 */
public class SpeedometerView_unused extends View {

    private double speed = 0;

    public SpeedometerView_unused(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeed(double speed) {
        this.speed = speed;
        invalidate();
    }
}
