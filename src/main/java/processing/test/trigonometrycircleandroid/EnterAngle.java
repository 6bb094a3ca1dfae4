/*
 * Collects an angle and a radius in two text fields and hands both back to the caller as the
 * activity's result.
 */
package processing.test.trigonometrycircleandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Exact entry of an angle in radians and a radius. OK returns both as typed (an empty field comes
 * back empty); cancel returns nothing.
 */
public class EnterAngle extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_angle);
        final EditText angleRadian = (EditText) findViewById(R.id.angleRadian);
        final EditText radius = (EditText) findViewById(R.id.radius);
        findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Both values go back as the raw typed strings, not as numbers, so the caller
                // parses them and decides what an empty or malformed field means.
                data.putExtra("angleRadian", angleRadian.getText().toString());
                data.putExtra("radius", radius.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the result code at RESULT_CANCELED with no
                // data, which is how the caller tells cancel from OK.
                finish();
            }
        });
    }
}
