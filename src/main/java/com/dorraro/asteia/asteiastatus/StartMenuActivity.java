/*
 * Wires six buttons of activity_start_menu to explicit Intents. Five go through openPage with a
 * fixed number each, and the sixth starts Katigorie itself. All state travels in the Intents and
 * the activity keeps no fields, so nothing needs restoring when it is rebuilt.
 */
package com.dorraro.asteia.asteiastatus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Start menu, the app's launcher. The page buttons open HomeActivity with the "key" 1, 2, 4, 5 or 6
 * and leave this menu open, so back from a page returns here. Κατηγορίες opens Katigorie and
 * finishes this menu, since Katigorie's back starts it anew.
 */
public class StartMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must be set before the findViewById calls below, or they find no views and
        // setting a listener throws NullPointerException.
        setContentView(R.layout.activity_start_menu);

        // Keys follow the order of the buttons in this method but skip 3, because the third
        // button, katigories, opens Katigorie instead: arxiki sends 1 and selida sends 4.
        Button arxiki = (Button) findViewById(R.id.arxiki);
        arxiki.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openPage(1);
            }
        });

        Button asteikon = (Button) findViewById(R.id.asteikon);
        asteikon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openPage(2);
            }
        });

        Button katigories = (Button) findViewById(R.id.katigories);
        katigories.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(StartMenuActivity.this, Katigorie.class);
                startActivity(intent);
                // finish comes after startActivity and only schedules this menu's removal, so
                // Katigorie still comes up.
                StartMenuActivity.this.finish();
            }
        });

        Button selida = (Button) findViewById(R.id.selida);
        selida.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openPage(4);
            }
        });

        Button faceb = (Button) findViewById(R.id.faceb);
        faceb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openPage(5);
            }
        });

        Button insta = (Button) findViewById(R.id.insta);
        insta.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openPage(6);
            }
        });
    }

    /**
     * Opens HomeActivity with the given key, which must have a branch in HomeActivity.onCreate.
     */
    private void openPage(int key) {
        Intent intent = new Intent(StartMenuActivity.this, HomeActivity.class);

        Bundle b = new Bundle();
        // The name "key" and the int type must match how the extra is read on the other side; a
        // getInt under another name would return its default.
        b.putInt("key", key);
        intent.putExtras(b);

        startActivity(intent);
    }
}
