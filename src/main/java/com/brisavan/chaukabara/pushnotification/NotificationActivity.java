/*
 * Lists stored push messages, with an empty-state label and a button that clears them. onCreate
 * reads the messages once from the push database into a list that the adapter shares. The clear
 * handler empties both the database and that same list, then refreshes the adapter and the empty
 * label, so all three stay in step.
 */
package com.brisavan.chaukabara.pushnotification;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.Database.PushDatabaseHelper;
import com.brisavan.chaukabara.R;

import java.util.ArrayList;

public class NotificationActivity extends AppCompatActivity {
    Context context;
    RecyclerView rv_notification;
    TextView tv_no_notification;
    PushDatabaseHelper db;
    ArrayList<Message> messages;
    MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        context = this;
        // Registers this screen in a static field of the home screen, the same way the other
        // screens do.
        NewHomeScreen.Newactivity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        rv_notification = findViewById(R.id.rv_notification);
        tv_no_notification = findViewById(R.id.tv_no_notification);
        db = new PushDatabaseHelper(context);
        messages = db.getData();
        // The adapter is given this list itself, so clearing it below empties the rows without
        // making a new adapter.
        adapter = new MessageAdapter(messages, context);
        rv_notification.setLayoutManager(new LinearLayoutManager(context));
        rv_notification.setAdapter(adapter);
        showEmpty();

        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored rows and the in-memory list are cleared separately; without
                // messages.clear() the rows would stay on screen until the activity is recreated.
                db.daleteData();
                messages.clear();
                adapter.notifyDataSetChanged();
                showEmpty();
            }
        });
    }

    private void showEmpty() {
        // Called after the first load and after each clear, so the label shows only when the list
        // is empty.
        tv_no_notification.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just closes this screen, returning to whatever was underneath.
        finish();
        return super.onSupportNavigateUp();
    }
}
