// Stands in for the SmoothCheckBox library's check box (not served): a platform CheckBox with its setChecked(checked, animate).
package cn.refactor.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SmoothCheckBox extends CheckBox {
    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked, boolean animate) {
        // The animate argument is ignored; the library animates the check mark when it is true.
        setChecked(checked);
    }
}
