/*
 * A dialog preference that edits an integer with a NumberPicker. The constructor reads min, max
 * and start attributes, onBindDialogView applies them each time the dialog opens, and a positive
 * close shows the value as summary and persists it if the change listener accepts.
 */
package muc.ble.hrm;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;

public class s_NumberPicker_Preference extends DialogPreference {

  int x_number = 0;
  NumberPicker m_NumberPicker = null;
  
  int mMinValue;
  int mMaxValue;
  int mStartValue;


  public s_NumberPicker_Preference(Context context, AttributeSet attrs) {
    super(context, attrs);
    
    setPositiveButtonText("set");
    setNegativeButtonText("cancel");

    attrs.getAttributeIntValue(0, 0);
    // The null namespace matches only unprefixed attributes. When one is missing its value is 0,
    // so with no attributes the range is 0 to 0.
    mMinValue = attrs.getAttributeIntValue(null, "min", 0);
    mMaxValue = attrs.getAttributeIntValue(null, "max", 0);
    mStartValue = attrs.getAttributeIntValue(null, "start", 0);

  }

  @Override
  protected View onCreateDialogView() {
    m_NumberPicker = new NumberPicker(getContext());
    return (m_NumberPicker);
  }

  @Override
  protected void onBindDialogView(View v) {
    super.onBindDialogView(v);
    m_NumberPicker.setMinValue(mMinValue);
    m_NumberPicker.setMaxValue(mMaxValue);
    // Each opening starts at the start attribute, not at the persisted value.
    m_NumberPicker.setValue(mStartValue);
  }

  @Override
  protected void onDialogClosed(boolean positiveResult) {
    super.onDialogClosed(positiveResult);
    if (positiveResult) {
    	x_number= m_NumberPicker.getValue();
      setSummary("" + x_number);
      if (callChangeListener( x_number )) {
        persistInt ( x_number );
        notifyChanged();
      }
    }
  }
}
