/*
 * A text view that sets the system's black-weight sans-serif family. Its only constructor is the
 * one used when it is inflated from layout XML.
 */
package processing.test.trigonometrycircleandroid;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in Roboto Black.
 */
public class TextViewRobotoBlack extends TextView {
    public TextViewRobotoBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-black", Typeface.NORMAL));
    }
}
