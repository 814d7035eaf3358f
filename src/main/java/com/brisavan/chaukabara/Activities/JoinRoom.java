/*
 * Waiting screen for a guest who has joined a room by its code. The code comes from the intent and
 * names the Firebase node "randomroom/<code>", from which both player names are read once. A
 * lasting listener on that node's startGame child opens the online board as guest when the value
 * becomes "true", and then closes this screen. The invite and share buttons are hidden and the
 * start button is invisible, as the game is started elsewhere. The activity registers itself in
 * NewHomeScreen.Newactivity and removes both that reference and its listener when destroyed.
 */
package com.brisavan.chaukabara.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Adapter.Level1Adapter;
import com.brisavan.chaukabara.DigitalBoard.AstachammaOnline;
import com.brisavan.chaukabara.Model.LevelModel;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class JoinRoom extends AppCompatActivity {
    private static final int PERMISSION_REQUEST_CODE = 200;
    Toolbar toolbar;
    TextView text, rommid, p1player, p2player;
    ProgressDialog progressDialog;
    List<LevelModel> list = new ArrayList<>();
    Context context;
    boolean isenter = true;

    FirebaseDatabase database;
    DatabaseReference platerRef, platerRef2;
    ValueEventListener startListener;
    RecyclerView recycletile;
    Level1Adapter level1Adapter;
    Button but, but1, startt;
    List<String> roomslist;
    DatabaseReference roomlistref;
    String type = "host";
    String Room, riderID, name;
    static final int PICK_CONTACT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rommcreate);
        context = this;
        // Stored in a static field so other classes can reach the current screen; onDestroy clears
        // it again.
        NewHomeScreen.Newactivity = this;

        rommid = findViewById(R.id.rmid);
        p1player = findViewById(R.id.p1);
        text = findViewById(R.id.txt);
        text.setVisibility(View.VISIBLE);
        p2player = findViewById(R.id.p2);

        startt = findViewById(R.id.stst);
        startt.setVisibility(View.INVISIBLE);

        database = FirebaseDatabase.getInstance();

        Room = getIntent().getStringExtra("code");
        rommid.setText(Room);

        but = findViewById(R.id.invite);
        but.setVisibility(View.GONE);
        but1 = findViewById(R.id.share);
        but1.setVisibility(View.GONE);

        // Both references are built from the room code, for example "randomroom/AB12" and
        // "randomroom/AB12/startGame".
        platerRef = database.getReference("randomroom/" + Room);
        platerRef2 = database.getReference("randomroom/" + Room + "/startGame");

        // The names are fetched once, while the start listener stays attached until onDestroy.
        isjoined();
        isstarted();
    }

    public void isstarted() {
        // The listener is kept so that onDestroy can detach exactly this one.
        startListener = platerRef2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d("xyza", dataSnapshot.getValue(String.class) + "," + isenter);

                // Fires on the first snapshot and on every change; only the exact string "true"
                // starts the game, and null or any other string is ignored.
                if (dataSnapshot.getValue(String.class) != null && dataSnapshot.getValue(String.class).equals("true")) {
                    Intent intent = new Intent(context, AstachammaOnline.class);
                    // Opens the board as a guest, with the room code as match ID and room type
                    // "0".
                    intent.putExtra("type", "guest");
                    intent.putExtra("matchID", Room);
                    intent.putExtra("whichroom", "0");
                    startActivity(intent);
                    // Finishing keeps the user from going back to this screen; onDestroy then
                    // removes the listener, so no further start events launch the board again.
                    finish();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        if (startListener != null) {
            platerRef2.removeEventListener(startListener);
            startListener = null;
        }
        // Clears the static reference only if it still points here, so a newer screen that has
        // replaced it keeps its entry.
        if (NewHomeScreen.Newactivity == this) {
            NewHomeScreen.Newactivity = null;
        }
        super.onDestroy();
    }

    private void isjoined() {
        // A single read, so a name written after this screen opens is not shown; if the value is
        // null, the layout's own text stays.
        platerRef.child("player1").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue(String.class) != null) {
                    String path = dataSnapshot.getValue(String.class);
                    p1player.setText(path);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        platerRef.child("player2").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue(String.class) != null) {
                    String path = dataSnapshot.getValue(String.class);
                    p2player.setText(path);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
