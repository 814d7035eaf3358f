/*
 * Sets up an online two-player game room for the hosting player and waits for an opponent to join
 * it. On creation it picks a random five-digit code and reads the list under "randomroomlist/"
 * once to see whether the code is already used, drawing new codes until one is free. It then adds
 * that code to the list and writes a fresh set of string-valued game fields under
 * "randomroom/<code>". A persistent listener on the room's "join" child waits for the value
 * "true", then reads "player2" to show the opponent's name and swaps the invite and share buttons
 * for the start button. Starting opens the board as host, and confirming the back dialog deletes
 * the room node and its list entry.
 */
package com.brisavan.chaukabara.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.chaukabara.Adapter.Level1Adapter;
import com.brisavan.chaukabara.DigitalBoard.AstachammaOnline;
import com.brisavan.chaukabara.Model.LevelModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * ROOM is reassigned on every code collision, so the handlers that read it later (invite, share,
 * start, leave) all see the code that was finally registered.
 */
public class Level3 extends AppCompatActivity {
    TextView rommid, p1player, p2player;
    Button but,but1;
    String name,riderID;
    /**
     * Request code matched in onRequestPermissionsResult; the re-request there reuses it, so the
     * answer comes back through the same branch.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    static final int PICK_CONTACT = 1;
    String[] id = {"1","2"};
    String titlename[] = {"Select friend (thru contacts)","Others"};
    Level1Adapter level1Adapter;
    RecyclerView recycletile;
    Toolbar toolbar;
    Button startt;
    List<LevelModel> list = new ArrayList<>();
    String ROOM;
    /**
     * Codes currently registered in the list, rebuilt on every availability check.
     */
    List<String> roomslist;
    /**
     * Most of these references are assigned and written once during seeding; only platerRef and
     * platerRef2 are read again afterwards.
     */
    DatabaseReference roomlistref,platerRef,platerRef2,pawnorder,pawn1,pawn2,pawn3,pawn4,pawn5,pawn6,pawn7,pawn8,toastmessageonline,blackStrikeonline,endGame,chat,redgoalonline,blackgoalonline,redstrikeonline,player1turn,player2turn,player2rollnumber,player1rollnumber,player1rolevaluesonline,player2rolvaluesonline,redrollcountonline,blacktotalcountonlne,redtotalcountonline,blackrollcountonline,roleValue,player1image,player2image,drawingmatch,Autoroll,Autorollvalue,checkchanges,player2ins,player2rid,winteamss,Currentplayer,deleteplayer1,deleteplayer2,resultmessageonloine,starttimeonline,durationonline,endtimeonline,p1Rematch,p2Rematch,mainPlatRef;
    FirebaseDatabase database;
    ProgressDialog progressDialog;
    Context context;
    /**
     * One-shot guard, so the join handling runs once even if "join" changes to "true" again later.
     */
    boolean isenter= true;
    /**
     * Passed to the board activity as the "type" extra; isjoined sets it to "host" again.
     */
    String type= "host";
    /**
     * Kept in a field so onDestroy can detach the same listener instance.
     */
    ValueEventListener joinListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rommcreate);
        context = Level3.this;
        NewHomeScreen.Newactivity = this;
        // The progress dialog stays up until the room is registered and seeded, or until the read
        // fails.
        progressDialog = createProgressDialog(context);
        progressDialog.show();
        rommid = (TextView) findViewById(R.id.rmid);
        p1player = (TextView) findViewById(R.id.p1);
        p2player = (TextView) findViewById(R.id.p2);
        startt = (Button) findViewById(R.id.stst);
        // First candidate code; it may be replaced before it is shown, since rommid is filled in
        // only after the code proves free.
        ROOM = String.valueOf(gen());
        roomslist = new ArrayList<>();
        database = FirebaseDatabase.getInstance();
        roomlistref = database.getReference("randomroomlist/");
        // The read completes later through its callback, after onCreate has returned, so name and
        // riderID loaded below are already set when the seeding step writes them.
        addRoomsEventlistener(ROOM);

        name = PrefController.loadPreferences("firstName", "Player", context);
        p1player.setText(name);
        // riderID falls back to an empty string when no id is stored.
        riderID = PrefController.loadPreferences("riderID","" ,context);

        but = (Button) findViewById(R.id.invite);
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InviteActivity.class);
                // ROOM is read at click time, so the invite screen always gets the registered
                // code.
                intent.putExtra("Room", ROOM);
                startActivity(intent);

            }
        });
        startt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Setting startGame to "true" is what the joined player sees. The board then
                    // opens as host with whichroom "0", and finish() keeps back navigation from
                    // returning to this room screen.
                    platerRef.child("startGame").setValue("true");
                    Intent i = new Intent(context, AstachammaOnline.class);
                    i.putExtra("type", type);
                    i.putExtra("matchID", ROOM);
                    i.putExtra("whichroom","0");
                    startActivity(i);
                    finish();

            }
        });
        but1 = (Button) findViewById(R.id.share);
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Chaukabara");
                    // Built at click time from the player's stored name and the current code.
                    String shareMessage= "\n"+name+" wants to play Chauka-Bara game with you online. Enter the code to start the game. Code: " +ROOM+"\n\n";
                    shareMessage = shareMessage + "http://share.example/download"+"\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch(Exception e) {
                }


            }
        });

    }
    @Override
    public boolean onSupportNavigateUp() {

        // Returning true reports up navigation as handled without leaving the screen.
        return true;
    }
    @Override
    public void onBackPressed() {
        // Back asks for confirmation first; the dialog is not cancellable, so the user must pick
        // Yes or No.
        AlertDialog.Builder networkAlertBuilder = new AlertDialog.Builder(this);
        networkAlertBuilder.setMessage("Are you sure you want to leave the room ");
        networkAlertBuilder.setCancelable(false);
        networkAlertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int id) {
                // The room node is deleted first; the list entry holding the code is then looked
                // up separately.
                database.getReference("randomroom/").child(ROOM).removeValue();
                // List entries are stored under push keys with the code as the value, so the whole
                // list is read and scanned by value. For example, an entry of "-Nabc" → "48213" is
                // removed when ROOM is "48213".
                roomlistref.addListenerForSingleValueEvent(new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {


                        // A null value (empty list) means there is nothing to remove, so the
                        // activity just finishes.
                        Map<String, Object> td = (Map<String, Object>) snapshot.getValue();
                        if (td == null) {
                            finish();
                            return;
                        }
                        for (Map.Entry<String, Object> entry : td.entrySet()) {

                            // finish() is called only when a value matches ROOM; if no entry
                            // matches, the loop ends and the activity stays open.
                            if (String.valueOf(entry.getValue()).equals(ROOM)) {
                                Log.e("pushhh", String.valueOf(entry.getKey()));
                                roomlistref.child(String.valueOf(entry.getKey())).removeValue();
                                finish();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // On a read error the activity still finishes, and the list entry is left
                        // in place.
                        Log.e("pushhh", databaseError.getMessage());
                        finish();
                    }

                });
            }
        });

        networkAlertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = networkAlertBuilder.create();
        alert.show();

        // The button colours are set after show(), because getButton returns null until the dialog
        // has been shown.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only PERMISSION_REQUEST_CODE is handled; any other request code falls through without
        // any action.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    // Only the first grant result is checked. cameraAccepted holds whether that
                    // permission was granted.
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (!cameraAccepted) {
                        Toast.makeText(Level3.this, "Permission Denied, You cannot access CONTACTS.", Toast.LENGTH_LONG).show();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // shouldShowRequestPermissionRationale exists only from API 23. It
                            // returns false after the user has chosen not to be asked again, in
                            // which case only the toast appears.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                                showMessageOKCancel("You need to allow access  the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    // Asks again with the same code, so the new answer
                                                    // returns to this method.
                                                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                                                            PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });
                                return;
                            }
                        }
                    }
                }
                break;
        }
    }
    /**
     * The Cancel button has a null listener, so it only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(Level3.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
    /**
     * show() is wrapped because it throws BadTokenException when the context's window is not
     * usable. The content view is set after show() because the dialog builds its default layout on
     * first show and would replace a view set earlier.
     */
    public static ProgressDialog createProgressDialog ( final Context context){
        ProgressDialog dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.progressdialog);
        return dialog;
    }
    public void waitingdialog() {

        // Pops up a dialog_waiting view that shows the current ROOM code. The close icon dismisses
        // it through the final alertDialog reference captured by its click handler.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_waiting, null);
        dialogBuilder.setView(dialogView);
        ImageView close = (ImageView)dialogView.findViewById(R.id.close);
        TextView textView = (TextView)dialogView.findViewById(R.id.roomcode);
        textView.setText(ROOM);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }

    // Five-digit room code
    public int gen() {
        // Seeded from the current time in milliseconds. nextInt(90000) yields 0 to 89999, so the
        // result spans 10000 to 99999; for example, a draw of 38213 gives 48213.
        Random r = new Random(System.currentTimeMillis());
        return (10000 + r.nextInt(90000));
    }

    // Creates the room if its code is not taken yet, otherwise retries with a new code
    private void addRoomsEventlistener(final String room2) {
        // A single read of the whole list; nothing is kept listening after the check.
        roomlistref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                // The list is cleared because each retry refills it from a new snapshot.
                roomslist.clear();
                Iterable<DataSnapshot> children = dataSnapshot.getChildren();

                Map<String, Object> td = (Map<String, Object>) dataSnapshot.getValue();
                if (td != null) {
                    for (Map.Entry<String, Object> entry : td.entrySet()) {
                        // Each entry's value is the registered code, compared as a string.
                        roomslist.add(String.valueOf(entry.getValue()));
                    }
                }
                // The sentinel "0" is added on every pass, so a candidate of "0" always counts as
                // taken; gen() only produces 10000 to 99999.
                roomslist.add("0");
                Log.d("listsize", roomslist.size() + "");
                // On a collision, the new code goes into ROOM before the recursive call, so room2
                // and ROOM agree in the next pass. For example, if "48213" is already listed, a
                // fresh code is drawn and the list is read again, repeating until a code is free.
                if (roomslist.contains(room2)) {
                    ROOM = String.valueOf(gen());
                    addRoomsEventlistener(ROOM);
                    Log.d("MyRoom", ROOM);
                } else {
                    // push() creates a unique key for the list entry, with the code as its value.
                    roomlistref.push().setValue(room2);
                    // The code is shown and the progress dialog is closed only once the code is
                    // known to be free.
                    rommid.setText(ROOM);
                    progressDialog.dismiss();
                    // platerRef2 points at the room's "join" child and must be assigned before
                    // isjoined() attaches its listener there; "join" is also written to "false"
                    // through platerRef just below.
                    platerRef2 = database.getReference("randomroom/" + ROOM + "/join");
                    platerRef2.setValue("false");
                    platerRef = database.getReference("randomroom/" + ROOM);
                    platerRef.child("roomID").setValue(ROOM);
                    platerRef.child("join").setValue("false");
                    platerRef.child("player1").setValue(name);
                    platerRef.child("p1riderID").setValue(riderID);
                    platerRef.child("startGame").setValue("false");
                    // The fields below store every value as a string: counters start at "0", text
                    // fields at "", and delete flags at "false".
                    checkchanges = database.getReference("randomroom/" + ROOM + "/checkChanges");
                    checkchanges.setValue("1");
                    starttimeonline = database.getReference("randomroom/" + ROOM + "/startTime");
                    starttimeonline.setValue("");
                    endGame = database.getReference("randomroom/" + ROOM + "/endGame");
                    endGame.setValue("");
                    winteamss = database.getReference("randomroom/" + ROOM + "/winTeamID");
                    winteamss.setValue("");
                    resultmessageonloine = database.getReference("randomroom/" + ROOM + "/resultMessage");
                    resultmessageonloine.setValue("");
                    endtimeonline = database.getReference("randomroom/" + ROOM + "/endTime");
                    endtimeonline.setValue("");
                    durationonline = database.getReference("randomroom/" + ROOM + "/duration");
                    durationonline.setValue("");
                    player1turn = database.getReference("randomroom/" + ROOM + "/player1TurnCount");
                    player1turn.setValue("0");
                    player2turn = database.getReference("randomroom/" + ROOM + "/player2TurnCount");
                    player2turn.setValue("0");
                    player1rolevaluesonline = database.getReference("randomroom/"+ROOM+"/player1RollValues");
                    player1rolevaluesonline.setValue("");
                    player2rolvaluesonline = database.getReference("randomroom/"+ROOM+"/player2RollValues");
                    player2rolvaluesonline.setValue("");
                    Currentplayer = database.getReference("randomroom/" + ROOM + "/currentPlayer");
                    Currentplayer.setValue("");
                    deleteplayer1 = database.getReference("randomroom/" + ROOM + "/deletePlayer1");
                    deleteplayer1.setValue("false");
                    deleteplayer2 = database.getReference("randomroom/" + ROOM + "/deletePlayer2");
                    deleteplayer2.setValue("false");
                    // Each of the eight pawns starts at "1".
                    pawn1 = database.getReference("randomroom/" + ROOM + "/pawn1");
                    pawn1.setValue("1");
                    pawn2 = database.getReference("randomroom/" + ROOM + "/pawn2");
                    pawn2.setValue("1");
                    pawn3 = database.getReference("randomroom/" + ROOM + "/pawn3");
                    pawn3.setValue("1");
                    pawn4 = database.getReference("randomroom/" + ROOM + "/pawn4");
                    pawn4.setValue("1");
                    pawn5 = database.getReference("randomroom/" + ROOM + "/pawn5");
                    pawn5.setValue("1");
                    pawn6 = database.getReference("randomroom/" + ROOM + "/pawn6");
                    pawn6.setValue("1");
                    pawn7 = database.getReference("randomroom/" + ROOM + "/pawn7");
                    pawn7.setValue("1");
                    pawn8 = database.getReference("randomroom/" + ROOM + "/pawn8");
                    pawn8.setValue("1");
                    toastmessageonline = database.getReference("randomroom/" + ROOM + "/toastMessage");
                    toastmessageonline.setValue("");
                    blackrollcountonline = database.getReference("randomroom/" + ROOM + "/player1RollCount");
                    blackrollcountonline.setValue("0");
                    redrollcountonline = database.getReference("randomroom/" + ROOM + "/player2RollCount");
                    redrollcountonline.setValue("0");
                    blacktotalcountonlne = database.getReference("randomroom/" + ROOM + "/player1TotalCount");
                    blacktotalcountonlne.setValue("0");
                    redtotalcountonline = database.getReference("randomroom/" + ROOM + "/player2TotalCount");
                    redtotalcountonline.setValue("0");
                    blackStrikeonline = database.getReference("randomroom/" + ROOM + "/player1Strike");
                    blackStrikeonline.setValue("0");
                    redstrikeonline = database.getReference("randomroom/" + ROOM + "/player2Strike");
                    redstrikeonline.setValue("0");
                    blackgoalonline = database.getReference("randomroom/" + ROOM + "/player1Goal");
                    blackgoalonline.setValue("0");
                    redgoalonline = database.getReference("randomroom/" + ROOM + "/player2Goal");
                    redgoalonline.setValue("");
                    player1image = database.getReference("randomroom/" + ROOM + "/player1Image");
                    player1image.setValue("");
                    player2image = database.getReference("randomroom/" + ROOM + "/player2Image");
                    player2image.setValue("");
                    Autoroll = database.getReference("randomroom/"+ROOM+"/autoRoll");
                    Autoroll.setValue("");
                    Autorollvalue= database.getReference("randomroom/"+ROOM+"/autoRollValue");
                    Autorollvalue.setValue("");
                    player1rollnumber = database.getReference("randomroom/" + ROOM + "/player1CurrentRoll");
                    player1rollnumber.setValue("");
                    player2rollnumber = database.getReference("randomroom/" + ROOM + "/player2CurrentRoll");
                    player2rollnumber.setValue("");
                    drawingmatch = database.getReference("randomroom/" + ROOM + "/drawMatch");
                    drawingmatch.setValue("0");
                    player2ins= database.getReference("randomroom/"+ROOM+"/player2");
                    player2ins.setValue("");
                    player2rid = database.getReference("randomroom/"+ROOM+"/p2riderID");
                    player2rid.setValue("");
                    // player1Image, cleared above, is now overwritten with the stored profile
                    // picture, or "" when none is stored.
                    player1image.setValue(PrefController.loadPreferences("Profilepic", "", context));
                    p1Rematch = database.getReference("randomroom/"+ROOM+"/p1Rematch");
                    p1Rematch.setValue("");
                    p2Rematch= database.getReference("randomroom/"+ROOM+"/p2Rematch");
                    p2Rematch.setValue("");
                    // Called last, after platerRef and platerRef2 are assigned, since the join
                    // handling uses both.
                    isjoined();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // If the list read fails, the dialog is closed, the error is shown, and the screen
                // finishes without creating a room.
                progressDialog.dismiss();
                Toast.makeText(context, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    private void isjoined() {
        // Also used later by the start handler as the "type" extra for the board.
        type = "host";
        joinListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d("xyza", dataSnapshot.getValue(String.class)+","+isenter);
                // The value is null when "join" is absent, for example after the room node has
                // been deleted by the back dialog.
                if(dataSnapshot.getValue(String.class)!=null){
                    // Only the exact string "true" counts. isenter is cleared at once, so later
                    // changes to "join" are ignored.
                    if (dataSnapshot.getValue(String.class).equals("true")&&isenter==true) {
                        isenter=false;
                        if(type.equalsIgnoreCase("host")){

                            // Reads once the name the joining player wrote into the room's
                            // "player2" child.
                            platerRef.child("player2").addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    String p2DisplayName = dataSnapshot.getValue(String.class);
                                    // Once an opponent is present, the invite and share buttons
                                    // are hidden and the start button is shown.
                                    if(p2player!= null){
                                        p2player.setText(p2DisplayName);
                                        but.setVisibility(View.GONE);
                                        but1.setVisibility(View.GONE);
                                        startt.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {

                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // A persistent listener: it fires at once with the current value ("false" right after
        // seeding) and again on every later change.
        platerRef2.addValueEventListener(joinListener);
    }

    @Override
    protected void onDestroy() {
        // Both fields stay null if seeding never finished, for example when the list read failed
        // or the activity was destroyed first, so removal is skipped in that case.
        if (platerRef2 != null && joinListener != null) {
            platerRef2.removeEventListener(joinListener);
        }
        super.onDestroy();
    }



}
