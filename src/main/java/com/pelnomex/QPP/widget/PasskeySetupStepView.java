/*
 * A three-step progress indicator for passkey setup: one of three inflated step labels is marked
 * selected for the current step, set from the passkey_setup_step attribute at creation and by
 * setStep afterwards. Steps 1 to 3 select the matching label; any other value, including the
 * default 0, selects none.
 */
package com.pelnomex.QPP.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnomex.QPP.R;

public class PasskeySetupStepView extends ConstraintLayout {

    public int step;
    public TextView stepOneView;
    public TextView stepTwoView;
    public TextView stepThreeView;

    public PasskeySetupStepView(@NonNull Context context){
        super(context);
        init(context,null);
    }

    public PasskeySetupStepView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public PasskeySetupStepView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Each constructor calls this once after super, so the layout is inflated and the views are
     * found before any setStep call.
     */
    public final void init(Context context,AttributeSet attrs) {
        inflate(context,R.layout.widget_passkey_setup_step,this);
        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasskeySetupStepView);
            try {
                // A view created in code without attributes keeps the field default of 0, so no
                // step is selected.
                step = typedArray.getInt(R.styleable.PasskeySetupStepView_passkey_setup_step, 0);
            }finally {
                typedArray.recycle();
            }
        }
        stepOneView = findViewById(R.id.tv_step_1);
        stepTwoView = findViewById(R.id.tv_step_2);
        stepThreeView = findViewById(R.id.tv_step_3);
        // This only sets a selection and clears none, unlike setStep.
        switch (step) {
            case 1:
                stepOneView.setSelected(true);
                break;
            case 2:
                stepTwoView.setSelected(true);
                break;
            case 3:
                stepThreeView.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * All three labels are cleared before one is selected, so at most one stays selected;
     * setStep(2) after step 1 leaves only the second label selected, and values outside 1 to 3
     * leave none.
     */
    public void setStep(int step){
        this.step = step;
        stepOneView.setSelected(false);
        stepTwoView.setSelected(false);
        stepThreeView.setSelected(false);
        switch (this.step) {
            case 1:
                stepOneView.setSelected(true);
                break;
            case 2:
                stepTwoView.setSelected(true);
                break;
            case 3:
                stepThreeView.setSelected(true);
                break;
            default:
                break;
        }
    }
}
