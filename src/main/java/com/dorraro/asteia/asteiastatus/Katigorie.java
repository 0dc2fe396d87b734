/*
 * Category menu screen: each of its twelve buttons opens HomeActivity with a distinct int under
 * "key", then finishes this screen. HomeActivity maps each key to one label page of the site. The
 * key values here must stay in step with the if-else chain in HomeActivity.onCreate, because a
 * value with no branch there opens an empty WebView. Back from this screen starts
 * StartMenuActivity anew rather than popping the back stack.
 */
package com.dorraro.asteia.asteiastatus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Katigorie  extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_katigories);

        // findViewById returns null if activity_katigories lacks this id, and setOnClickListener
        // would then throw during onCreate, so every button id used below must exist in that
        // layout.
        Button agapi = (Button) findViewById(R.id.agapi);
        agapi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Katigorie.this, HomeActivity.class);
                    Bundle b = new Bundle();
                    // Key 11 selects the first label page in HomeActivity's block for this screen.
                    // The keys run 11, 22, up to 99 as the buttons go down, then 110, 111 and 112.
                    b.putInt("key", 11);
                    intent.putExtras(b);

                // finish comes after startActivity, so this screen leaves the back stack. Backing
                // out of HomeActivity then closes it and shows whatever lay below, not this menu.
                startActivity(intent);
                Katigorie.this.finish();
            }
        });


        Button anekd = (Button) findViewById(R.id.anekd);
        anekd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Katigorie.this, HomeActivity.class);

                // Each handler builds a fresh Bundle, so no extras carry over from an earlier tap.
                Bundle b = new Bundle();
                b.putInt("key", 22);
                intent.putExtras(b);

                startActivity(intent);
                Katigorie.this.finish();
            }
        });

        Button asteikon = (Button) findViewById(R.id.asteikon);
        asteikon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Katigorie.this, HomeActivity.class);

                Bundle b = new Bundle();
                // HomeActivity loads the same address for key 33 as for its key 2.
                b.putInt("key", 33);
                intent.putExtras(b);

                startActivity(intent);
                Katigorie.this.finish();
            }
        });

        Button ellada = (Button) findViewById(R.id.ellada);
        ellada.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Katigorie.this, HomeActivity.class);

                Bundle b = new Bundle();
                b.putInt("key", 44);
                intent.putExtras(b);
                startActivity(intent);
                Katigorie.this.finish();
            }
        });

        Button thriskia = (Button) findViewById(R.id.thriskia);
        thriskia.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Katigorie.this, HomeActivity.class);

                Bundle b = new Bundle();
                // Matches the branch for 55 in HomeActivity; changing the number here without
                // changing it there leaves the page blank.
                b.putInt("key", 55);
                intent.putExtras(b);

                startActivity(intent);
                Katigorie.this.finish();
            }
        });

        Button megali = (Button) findViewById(R.id.megali);
        megali.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Katigorie.this, HomeActivity.class);

                Bundle b = new Bundle();
                b.putInt("key", 66);
                intent.putExtras(b);

                startActivity(intent);
                Katigorie.this.finish();
            }
        });

        Button oikog = (Button) findViewById(R.id.oikog);
        oikog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Katigorie.this, HomeActivity.class);

                Bundle b = new Bundle();
                b.putInt("key", 77);
                intent.putExtras(b);

                startActivity(intent);
                Katigorie.this.finish();
            }
        });

        Button pasx = (Button) findViewById(R.id.pasx);
        pasx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Katigorie.this, HomeActivity.class);

                Bundle b = new Bundle();
                b.putInt("key", 88);
                intent.putExtras(b);

                startActivity(intent);
                Katigorie.this.finish();
            }
        });

        Button perierg = (Button) findViewById(R.id.perierg);
        perierg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Katigorie.this, HomeActivity.class);

                Bundle b = new Bundle();
                b.putInt("key", 99);
                intent.putExtras(b);

                startActivity(intent);
                Katigorie.this.finish();
            }
        });

        Button sxeseis = (Button) findViewById(R.id.sxeseis);
        sxeseis.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Katigorie.this, HomeActivity.class);

                Bundle b = new Bundle();
                // 110 follows 99 and breaks the repeated-digit pattern; HomeActivity tests for
                // exactly 110.
                b.putInt("key", 110);
                intent.putExtras(b);

                startActivity(intent);
                Katigorie.this.finish();
            }
        });



        Button xrist = (Button) findViewById(R.id.Xrist);
        xrist.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Katigorie.this, HomeActivity.class);

                Bundle b = new Bundle();
                // Key 111 maps to the second-to-last branch of HomeActivity's chain.
                b.putInt("key", 111);
                intent.putExtras(b);

                startActivity(intent);
                Katigorie.this.finish();
            }
        });

        Button faceb = (Button) findViewById(R.id.faceb);
        faceb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Katigorie.this, HomeActivity.class);


                Bundle b = new Bundle();
                // Key 112 loads one more label page of the blog itself, unlike key 5 in
                // HomeActivity, which opens an external social page.
                b.putInt("key", 112);
                intent.putExtras(b);

                startActivity(intent);
                Katigorie.this.finish();
            }
        });



    }


    @Override
    public void onBackPressed()
    {
        // super is not called, so the default back behavior never runs here; a new
        // StartMenuActivity is started and this screen is closed instead.
        Intent myIntent = new Intent(this, StartMenuActivity.class);
        startActivity(myIntent);
        Katigorie.this.finish();
    }
}
