/*
 * Mirrors an online two-player board on screen, using Firebase Realtime Database listeners to keep
 * local views in step with remote values. pawnmoves attaches one listener per pawn reference: each
 * new numeric value becomes the matching pawn button's tag, and the button is handed to
 * centerinparentmathodonline together with its previous tag. rolling and rolling1 show each
 * player's comma-separated roll list in its own TextView. clickmethod turns a square number "1" to
 * "25" into that square's LinearLayout and RelativeLayout pair, then picks a handler from the
 * layout's tag and the movevalue and layout lists.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import java.util.ArrayList;

public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Pawn buttons whose tag holds the pawn's current position; the pawnmoves listeners replace
     * each tag with an Integer parsed from the database.
     */
    Button black1,black2,black3,black4,
            Red1,Red2,Red3,Red4;
    TextView showcountllayout,showcountllayout1;
    /**
     * layoutN and BN for the same N belong to square N, as paired by clickmethod.
     */
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,
    layout8,layout9,layout10,layout11,layout12,layout13,layout14,layout15,
    layout16,layout17,layout18,layout19,layout20,layout21,layout22,layout23,
    layout24,layout25;
    RelativeLayout B1,B2,B3,B4,B5,B6,B7
            ,B8,B9,B10,B11,B12,B13,B14,
            B15,B16,B17,B18,B19,B20,B21,
            B22,B23,B24,B25;
    /**
     * Only the size of this list is read here: more than one entry lets clickmethod look the
     * square up in layout.
     */
    ArrayList<String> movevalue = new ArrayList<>();
    /**
     * Beans pairing a RelativeLayout with an int tagg; clickmethod matches entries by reference,
     * not by equals.
     */
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    /**
     * pawn1 to pawn4 drive black1 to black4, and pawn5 to pawn8 drive Red1 to Red4.
     */
    DatabaseReference player1rollnumber,player2rollnumber,pawn1,pawn2,pawn3,pawn4,pawn5,pawn6,pawn7,
            pawn8;
    /**
     * While playernow equals type, remote pawn updates are ignored, so a change is applied only
     * when playernow differs from type.
     */
    String playernow = "",type;
    /**
     * Must run after all eight pawn references are assigned. Listeners stay attached and fire once
     * with the current value on attach, then on every change. The eight bodies differ only in
     * reference and button.
     */
    public void pawnmoves() {
        pawn8.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                // Null or empty values and updates that arrive while playernow equals type leave
                // the button untouched.
                if (value != null && !value.isEmpty() && !playernow.equals(type)){
                    // The old position is read before setTag overwrites it, so the move handler
                    // receives both the button, now tagged with the new position, and where it
                    // came from.
                    String ls = Red4.getTag().toString();
                    Log.e("ls",ls);
                    // Stored as an Integer, so later getTag().toString() yields plain digits; a
                    // non-numeric value makes parseInt throw NumberFormatException inside the
                    // callback.
                    Red4.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(Red4,ls);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Any cancelled listener only shows a short toast; the listener is not reattached.
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        });
        pawn7.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null && !value.isEmpty() && !playernow.equals(type)){
                    String ls = Red3.getTag().toString();
                    Log.e("ls",ls);
                    Red3.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(Red3,ls);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        });

        pawn6.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null && !value.isEmpty() && !playernow.equals(type)) {
                    String ls = Red2.getTag().toString();
                    Log.e("ls", ls);
                    Red2.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(Red2, ls);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        });

        pawn5.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null && !value.isEmpty() && !playernow.equals(type)){
                    String ls = Red1.getTag().toString();
                    Log.e("ls",ls);
                    Red1.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(Red1,ls);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        });
        pawn4.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null && !value.isEmpty() && !playernow.equals(type)){
                    String ls = black4.getTag().toString();
                    Log.e("ls",ls);
                    black4.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(black4,ls);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        });
        pawn3.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null && !value.isEmpty() && !playernow.equals(type)){
                    String ls = black3.getTag().toString();
                    Log.e("ls",ls);
                    black3.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(black3,ls);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        });
        pawn2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null && !value.isEmpty() && !playernow.equals(type)){
                    String ls = black2.getTag().toString();
                    Log.e("ls",ls);
                    black2.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(black2,ls);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        });
        pawn1.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null && !value.isEmpty() && !playernow.equals(type)) {
                    String ls = black1.getTag().toString();
                    Log.e("ls", ls);
                    black1.setTag(Integer.parseInt(value));
                    centerinparentmathodonline(black1, ls);
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Attaches a persistent listener on player1rollnumber that rewrites showcountllayout on every
     * change; a null value leaves the previous text in place.
     */
    public void rolling(){
        player1rollnumber.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null){
                    // Each piece is followed by two spaces, so "3,4" displays as "3  4  " and an
                    // empty string as just two spaces.
                    String[] split = value.split(",");
                    String s = "";
                    for (int i=0;i<split.length;i++){
                        s = s + split[i] + "  ";
                    }
                    showcountllayout.setText(s);
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Same as rolling, but reads player2rollnumber and writes showcountllayout1.
     */
    public void rolling1(){
        player2rollnumber.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                if (value != null) {
                    String[] split = value.split(",");
                    String s = "";
                    for (int i = 0; i < split.length; i++) {
                        s = s + split[i] + "  ";
                    }
                    showcountllayout1.setText(s);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AstachammaOnline.this, "server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * s must be one of "1" to "25"; any other string leaves layouttt null, and the getTag call
     * below then throws NullPointerException.
     */
    public void clickmethod(String s) {
        // falseee runs before any branch; when nothing else is chosen, truee runs at the end in
        // its place.
        falseee();
        LinearLayout layouttt = null;
        RelativeLayout relativeLayout = null;
        // For example, "7" selects layout7 and B7.
        if (s.equals("1")) {
            layouttt = layout1;
            relativeLayout = B1;
        } else if (s.equals("2")) {
            layouttt = layout2;
            relativeLayout = B2;
        } else if (s.equals("3")) {
            layouttt = layout3;
            relativeLayout = B3;
        } else if (s.equals("4")) {
           layouttt = layout4;
            relativeLayout = B4;
        } else if (s.equals("5")) {
            layouttt = layout5;
            relativeLayout = B5;
        } else if (s.equals("6")) {
            layouttt = layout6;
            relativeLayout = B6;
        } else if (s.equals("7")) {
            layouttt = layout7;
            relativeLayout = B7;
        } else if (s.equals("8")) {
            layouttt = layout8;
            relativeLayout = B8;
        } else if (s.equals("9")) {
            layouttt = layout9;
            relativeLayout = B9;
        } else if (s.equals("10")) {
            layouttt = layout10;
            relativeLayout = B10;
        } else if (s.equals("11")) {
            layouttt = layout11;
            relativeLayout = B11;
        } else if (s.equals("12")) {
            layouttt = layout12;
            relativeLayout = B12;
        } else if (s.equals("13")) {
            layouttt = layout13;
            relativeLayout = B13;
        } else if (s.equals("14")) {
            layouttt = layout14;
            relativeLayout = B14;
        } else if (s.equals("15")) {
            layouttt = layout15;
            relativeLayout = B15;
        } else if (s.equals("16")) {
            layouttt = layout16;
            relativeLayout = B16;
        } else if (s.equals("17")) {
            layouttt = layout17;
            relativeLayout = B17;
        } else if (s.equals("18")) {
            layouttt = layout18;
            relativeLayout = B18;
        } else if (s.equals("19")) {
            layouttt = layout19;
            relativeLayout = B19;
        } else if (s.equals("20")) {
            layouttt = layout20;
            relativeLayout = B20;
        } else if (s.equals("21")) {
            layouttt = layout21;
            relativeLayout = B21;
        } else if (s.equals("22")) {
            layouttt = layout22;
            relativeLayout = B22;
        } else if (s.equals("23")) {
            layouttt = layout23;
            relativeLayout = B23;
        } else if (s.equals("24")) {
            layouttt = layout24;
            relativeLayout = B24;
        } else if (s.equals("25")) {
            layouttt = layout25;
            relativeLayout = B25;
        }

        // A tag of "0" on the square's LinearLayout sends the click straight to mathoodcall with
        // the matching RelativeLayout, and no other state is touched.
        if(layouttt.getTag().toString().equals("0")){
            Log.e("pw2"+type,""+layouttt);
            mathoodcall(relativeLayout);
        }else{
            // Any other tag first calls setTagtozero, then decides between relativeclick and
            // truee.
            setTagtozero();
            // With at most one entry in movevalue, the layout list is never searched and truee is
            // called directly.
            if (movevalue.size() > 1) {
                boolean find = false;
                for (int i = 0; i < layout.size(); i++) {
                    // Reference comparison: only the exact RelativeLayout instance stored in the
                    // bean matches, and the first match wins.
                    if (layout.get(i).getLayout() == relativeLayout) {
                        int tagg = layout.get(i).getTagg();
                        relativeclick(relativeLayout, tagg);
                        find = true;
                        break;
                    }
                }
                // No bean for this square means relativeclick is skipped and truee runs instead.
                if (!find){
                    truee();
                }
            } else {
                truee();
            }
        }

    }

}
