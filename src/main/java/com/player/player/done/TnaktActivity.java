/*
 * Shows a rate button that saves the flag "oui" through SessionManager, opens the store page for
 * the package named by MeunActivity.packagename, and then closes this screen.
 */
package com.player.player.done;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.player.player.R;

public class TnaktActivity extends AppCompatActivity {
    private Button button_rate;
    SessionManager session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnakt);

        session = new SessionManager(getApplicationContext());

        button_rate = findViewById(R.id.buttonRate);
        button_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is saved before the store opens, so it is already stored when finish()
                // closes this activity.
                session.setLogin("oui");
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + MeunActivity.packagename));
                startActivity(intent);
                finish();
            }
        });
    }
}
