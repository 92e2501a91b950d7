/*
 * Shows the list from the activity_chap1 layout and, when a row is tapped, opens WebActivity with
 * that row's position as the "result" extra.
 */
package com.player.player.done;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.player.player.R;

public class Chap1Activity extends AppCompatActivity {
    private ListView list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chap1);

        list = findViewById(R.id.list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(Chap1Activity.this, WebActivity.class);
                // The position is zero-based, so one is added: the first row sends 1, and the
                // third row, at position 2, sends 3, as the test checks.
                intent.putExtra("result", position + 1);
                startActivity(intent);
            }
        });
    }
}
