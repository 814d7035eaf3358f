/*
 * Lets a player join a room someone else created by typing its code. Pressing Enter in etcode and
 * tapping join run the same steps. They show a progress dialog and read randomroom/<code>/roomID
 * once from Firebase Realtime Database. If that value equals the typed code, they write this
 * player's join flag, name, profile picture and rider ID into the room, open JoinRoom with the
 * code and close this screen. The name and rider ID are loaded from preferences in onCreate, so
 * the writes use the values saved when the screen opened.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brisavan.chaukabara.Activities.JoinRoom;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.List;
import java.util.Random;

public class Createroom extends AppCompatActivity {
    FirebaseDatabase database;
    Toolbar toolbar;
    TextView join, getlist;
    String riderID;
    DatabaseReference platerRef, platerRef1, platerRef2;
    LinearLayout joinlay;
    EditText etcode;
    ProgressDialog progressDialog;
    String name;
    /**
     * Starts as "host" and becomes "guest" once a join goes through.
     */
    String type="host";
    List<String> roomslist;
    DatabaseReference roomlistref;
    boolean isenter=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createroom);
        joinlay=findViewById(R.id.joinlay);
        join = findViewById(R.id.join);
        etcode = findViewById(R.id.etcode);
        toolbar = findViewById(R.id.in_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Falls back to "Player" when no first name is saved. The rider ID is written to the room
        // exactly as loaded.
        name = PrefController.loadPreferences("firstName", "Player", Createroom.this);
        riderID = PrefController.loadPreferences("riderID", "", Createroom.this);
        database = FirebaseDatabase.getInstance();
        etcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keycode, KeyEvent event) {
                // Only the key-down of Enter starts a join and is consumed. Its key-up and all
                // other keys return false and reach the field as usual.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keycode == KeyEvent.KEYCODE_ENTER)) {
                    progressDialog = createProgressDialog(Createroom.this);
                    progressDialog.show();
                    final String joicode = etcode.getText().toString().trim();
                    if (joicode.isEmpty()) {
                        progressDialog.dismiss();
                        Toast.makeText(Createroom.this, "Enter code", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // getReference throws DatabaseException for a code that is not a valid
                            // path, such as one containing '.', '#', '$', '[' or ']'. That ends
                            // the attempt with "Invalid code".
                            platerRef1 = database.getReference("randomroom/" + joicode + "/roomID");
                        } catch (DatabaseException e) {
                            progressDialog.dismiss();
                            Toast.makeText(Createroom.this, "Invalid code", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        // This is a single read, not a live listener, so later changes to roomID
                        // are not seen here. The dialog is dismissed in both callbacks.
                        platerRef1.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                progressDialog.dismiss();
                                // A missing roomID, or one that differs from the typed code, only
                                // dismisses the dialog; no message is shown.
                                if (dataSnapshot.getValue(String.class) != null) {
                                    if (dataSnapshot.getValue(String.class).equals(joicode)) {


                                        type="guest";
                                        platerRef = database.getReference("randomroom/" + joicode);
                                        // The writes are sent without waiting for them to
                                        // complete, and the screen moves on to JoinRoom at once.
                                        platerRef.child("join").setValue("true");
                                        database.getReference("randomroom/" + joicode+"/player2Image").setValue(PrefController.loadPreferences("Profilepic", "", Createroom.this));
                                        String finaltext = name;
                                        platerRef.child("player2").setValue(finaltext);
                                        platerRef.child("p2riderID").setValue(riderID);
                                        Intent intent = new Intent(Createroom.this, JoinRoom.class);
                                        intent.putExtra("code", joicode);
                                        startActivity(intent);
                                        finish();
                                        Toast.makeText(Createroom.this, "success", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                progressDialog.dismiss();
                            }
                        });
                    }
                    return true;
                }
                return false;
            }
        });
        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same flow as the Enter key handler above; only the order of the player2
                // and player2Image writes differs.
                progressDialog = createProgressDialog(Createroom.this);
        progressDialog.show();
                final String joicode = etcode.getText().toString().trim();
                if (joicode.isEmpty()) {
                    progressDialog.dismiss();
                    Toast.makeText(Createroom.this, "Enter code", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        platerRef1 = database.getReference("randomroom/" + joicode + "/roomID");
                    } catch (DatabaseException e) {
                        progressDialog.dismiss();
                        Toast.makeText(Createroom.this, "Invalid code", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    platerRef1.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            progressDialog.dismiss();
                            if (dataSnapshot.getValue(String.class) != null) {
                                if (dataSnapshot.getValue(String.class).equals(joicode)) {

                                    type="guest";
                                    platerRef = database.getReference("randomroom/" + joicode);
                                    platerRef.child("join").setValue("true");
                                    String finaltext = name;
                                    platerRef.child("player2").setValue(finaltext);
                                    database.getReference("randomroom/" + joicode+"/player2Image").setValue(PrefController.loadPreferences("Profilepic", "", Createroom.this));

                                    platerRef.child("p2riderID").setValue(riderID);
                                    Intent intent = new Intent(Createroom.this, JoinRoom.class);
                                    intent.putExtra("code", joicode);
                                    startActivity(intent);
                                    finish();
                                    Toast.makeText(Createroom.this, "success", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            progressDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * The generator is seeded with the current time, so two calls in the same millisecond return
     * the same number. The result is always five digits, from 10000 to 99999.
     */
    public int gen() {
        Random r = new Random(System.currentTimeMillis());
        return r.nextInt(90000) + 10000;
    }
    /**
     * show() comes before setContentView because a ProgressDialog installs its own layout when
     * first shown; showing first lets progressdialog replace that layout. A BadTokenException,
     * thrown when the context's window can no longer host a dialog, is caught so the dialog is
     * still set up and returned.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.progressdialog);
        return dialog;
    }
    /**
     * Uses the same time-based seeding as gen and returns two digits, from 10 to 99.
     */
    public int twodigit() {
        Random r = new Random(System.currentTimeMillis());
        return r.nextInt(90) + 10;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
