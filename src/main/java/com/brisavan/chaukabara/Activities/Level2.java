/*
 * Menu screen with a back toolbar and two buttons: one opens Level3, the other opens Createroom to
 * set up a room. The class also declares public static game fields for player IDs, pawns, turn,
 * goals, strikes, names and organisations; in this class only their defaults are set. On creation
 * it registers itself in NewHomeScreen.Newactivity.
 */
package com.brisavan.chaukabara.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.DigitalBoard.Createroom;
import com.brisavan.chaukabara.R;

public class Level2 extends AppCompatActivity {
    Toolbar toolbar;
    TextView title;
    ProgressDialog progressDialog;
    public static String team1ID = "";
    public static String team2ID = "";
    public static String player1_ID;
    public static String player2_ID;
    public static String pawn1;
    public static String pawn2;
    public static String pawn3;
    public static String pawn4;
    public static String pawn5;
    public static String pawn6;
    public static String pawn7;
    public static String pawn8;
    public static String rollturn;
    public static String p1goals;
    public static String p1strikes;
    public static String p1name = "";
    public static String p1org = "";
    public static String p2org = "";
    public static String p2goals;
    public static String p2strikes;
    public static String p2name = "";

    /**
     * A class-level value that starts empty and is not assigned in this class.
     */
    public static String randomString = "";

    RecyclerView recycletile;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starting);
        context = this;
        // Makes this screen the one other classes reach through NewHomeScreen.Newactivity; this
        // class never clears the reference.
        NewHomeScreen.Newactivity = this;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        title = toolbar.findViewById(R.id.title);
        // The toolbar's own text view shows "Back"; the default action bar title is turned off
        // below.
        title.setText("Back");
        getIntent();
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Button but = findViewById(R.id.but);
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Level3.class);
                // If a Level3 is already in the task, the activities above it are closed and that
                // one is brought forward instead of a new one being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        Button but1 = findViewById(R.id.but1);
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Createroom.class);
                // Uses the same clear-top rule for Createroom, so there is never more than one of
                // it above this screen in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
