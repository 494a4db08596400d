/*
 * Only inflates its layout resource on creation; the class adds no other behaviour of its own.
 */
package in.alvatix.alvatix;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class JSONParsing extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsonparsing);



    }
}
