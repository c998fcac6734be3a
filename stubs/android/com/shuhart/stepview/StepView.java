// Stand-in for StepView (com.shuhart.stepview), which no package registry serves: the onboarding
// form's step indicator, with only the members the app calls. It draws the current step as text.
package com.shuhart.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class StepView extends TextView {
    private int currentStep;
    private boolean done;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        show();
    }

    public void go(int step, boolean animate) {
        currentStep = step;
        show();
    }

    public void done(boolean done) {
        this.done = done;
        show();
    }

    private void show() {
        // The total is fixed at 3 here, while the library draws as many steps as it is given.
        setText(done ? "Done" : "Step " + (currentStep + 1) + " of 3");
    }
}
