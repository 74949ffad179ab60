// Replaces Android-PickerView's OptionsPickerView (library not served by any registry here; written from the app's
// calls):
// two linked wheels (second list follows the first); submit hands the picked indices to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final boolean cyclic1, cyclic2;
    private final NumberPicker wheel1, wheel2;
    private List<List<T>> options2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, boolean cyclic1, boolean cyclic2,
                             String cancelText, String submitText) {
        super(context, cancelText, submitText);
        this.listener = listener;
        this.cyclic1 = cyclic1;
        this.cyclic2 = cyclic2;
        wheel1 = addWheel(null);
        wheel2 = addWheel(null);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel2, options2.get(newVal), cyclic2);
            }
        });
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options2 = options2;
        fill(wheel1, options1, cyclic1);
        fill(wheel2, options1.isEmpty() ? options1 : options2.get(0), cyclic2);
    }

    private static void fill(NumberPicker wheel, List<?> items, boolean cyclic) {
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(cyclic);
    }

    @Override
    protected void onSubmit(View v) {
        // The third index is always 0 in this stub, which builds only two wheels; the library
        // reports the third wheel's pick.
        listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), 0, v);
    }
}
