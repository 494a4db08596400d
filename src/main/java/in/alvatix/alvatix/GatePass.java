/*
 * Only sets the gate pass layout as its content when created; it adds no other behaviour.
 */
package in.alvatix.alvatix;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class GatePass extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gate_pass);

    }
}
