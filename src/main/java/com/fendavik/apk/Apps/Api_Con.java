/*
 * Reads the topics string array once, hands it to MyAdapter for display, and keeps the same array
 * for the click listener, so a tapped position indexes the very title that row shows. Each tap
 * starts SecondActivity with that title as an extra.
 */
package com.fendavik.apk.Apps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened after a good code. Lists the topic titles; a tap opens SecondActivity for that title.
 */
public class Api_Con extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api_con);

        final String[] topics = getResources().getStringArray(R.array.topics);
        ListView list = findViewById(R.id.topics);
        list.setAdapter(new MyAdapter(this, topics));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Api_Con.this, SecondActivity.class);
                // The key is Country, the same one TopicsTest passes to SecondActivity; tapping
                // position 3 sends "How To use APK Editor".
                intent.putExtra("Country", topics[position]);
                startActivity(intent);
            }
        });
    }
}
