/*
 * Shows a full-screen menu with two image buttons and a native ad, and decides where each button
 * leads. When the session reports "non", it listens to the "active" child of a database node named
 * from the package name, and keeps the ok flag and the static packagename in step with that
 * child's number and packagename values. Each button opens TnaktActivity while ok is false and the
 * session is not "oui", and Chap1Activity otherwise. The listener is detached in onDestroy.
 */
package com.player.player.done;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.player.player.R;

public class MeunActivity extends AppCompatActivity {
    private ImageButton button_ch1, button_ch2;
    /**
     * Starts false and becomes true only when the listener reads number 1; number 0 sets it back
     * to false, and any other number leaves it unchanged.
     */
    public boolean ok;
    /**
     * Static, so the packagename from the last non-null snapshot is shared by every instance of
     * this activity.
     */
    public static String packagename;
    public FirebaseDatabase mFirebaseInstance;
    public DatabaseReference mFirebaseDatabaseUsers;
    SessionManager session;
    /**
     * Kept only so onDestroy can detach it; it stays null when the session is not "non".
     */
    ValueEventListener listener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, otherwise the framework
        // throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_meun);
        FirebaseApp.initializeApp(this);


        session = new SessionManager(getApplicationContext());

        mFirebaseInstance = FirebaseDatabase.getInstance();
        // The database node is named after the package name without dots
        String packageName = getApplicationContext().getPackageName();
        // Database keys cannot contain dots, so a package name such as com.player.player becomes
        // complayerplayer.
        packageName = packageName.replace(".", "");
        mFirebaseDatabaseUsers = mFirebaseInstance.getReference(packageName);


        // For any value other than "non", no listener is attached, so ok stays false and only the
        // "oui" check in the click handlers can open Chap1Activity.
        if (session.isLoggedIn().equals("non")) {

            listener = mFirebaseDatabaseUsers.child("active").addValueEventListener(new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The snapshot is mapped onto ActiveVar; a missing node gives null, and the
                    // early return leaves ok and packagename as they were.
                    ActiveVar u = dataSnapshot.getValue(ActiveVar .class);
                    if (u == null) return;
                    if (u.getNumber() == 0) {

                        ok = false;
                    } else if (u.getNumber() == 1) {
                        ok = true;

                    }

                    packagename = u.getPackagename();
                }


                @Override
                public void onCancelled(DatabaseError error) {

                }

            });
        }





        button_ch1 = findViewById(R.id.buttonCh1);
        button_ch2 = findViewById(R.id.buttonCh2);


        Glide.with(this).load("http://media-host.example/acm/s1.png").asBitmap().into(button_ch1);
        Glide.with(this).load("http://media-host.example/acm/s2.png").asBitmap().into(button_ch2);


        NativeExpressAdView adView2 = findViewById(R.id.adView2);
        adView2.loadAd(new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_ID")
                .build());



        button_ch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with ok false and the session at "non", TnaktActivity opens; once the
                // listener reads number 1, or the session is "oui", Chap1Activity opens.
                if ((ok == false) && !(session.isLoggedIn().equals("oui"))) {

                    Intent intent = new Intent(MeunActivity.this, TnaktActivity.class);
                    startActivity(intent);
                } else {

                    Intent intent = new Intent(MeunActivity.this, Chap1Activity.class);
                    startActivity(intent);
                }


            }
        });

        button_ch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Applies the same rule as the first button, and its else branch opens the same
                // Chap1Activity.
                if ((ok == false) && !(session.isLoggedIn().equals("oui"))) {
                    Intent intent = new Intent(MeunActivity.this, TnaktActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MeunActivity.this, Chap1Activity.class);
                    startActivity(intent);
                }


            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard is needed because the listener is attached only in the "non" case.
        if (listener != null) {
            mFirebaseDatabaseUsers.child("active").removeEventListener(listener);
        }
    }
}
