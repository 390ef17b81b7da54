/*
 * An EditText set up in code for numeric password entry, with a length filter capping the text at
 * LENGTH characters.
 */
package move.car.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Entry of a 6-digit password: digits only, masked, at most 6.
 */
public class PasswordView extends EditText {
    public static final int LENGTH = 6;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The number class combined with the password variation gives a digit keyboard and masked
        // characters.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters applied from XML, including a maxLength attribute.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }

    public String getPassword() {
        // Returns whatever has been typed so far, which may be shorter than LENGTH.
        return getText().toString();
    }
}
