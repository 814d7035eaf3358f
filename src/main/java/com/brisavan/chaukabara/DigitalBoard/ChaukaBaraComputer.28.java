package com.brisavan.chaukabara.DigitalBoard;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.R;
import com.google.android.material.snackbar.Snackbar;
import java.util.ArrayList;

public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {

    // Holder LinearLayouts (used for tag lookups) and cell RelativeLayouts (pawn parents)
    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10,
            layout11, layout12, layout13, layout14, layout15, layout16, layout17, layout18, layout19, layout20,
            layout21, layout22, layout23, layout24, layout25;
    RelativeLayout R1, R2, R3, R4, R5, R6, R7, R8, R9, R10,
            R11, R12, R13, R14, R15, R16, R17, R18, R19, R20,
            R21, R22, R23, R24, R25;
    Button Red1, Red2, Red3, Red4;
    Button unselect1;
    Button blackbutton = null;

    ArrayList<String> movevalue = new ArrayList<String>();
    ArrayList<OnlineAstabean> layout = new ArrayList<OnlineAstabean>();
    int rollbutoncheck = 1;
    ChaukaBaraDatabase db;
    int redstrike = 0;

    // Marks cell "value" as a possible target for a red pawn; moves directly on a single roll,
    // otherwise highlights the cell with a blinking overlay.
    public void pawnred(int value, int position, int check) {
        RelativeLayout layout = null;
        int count;
        Integer setflag = 1;
        // Cells 1, 5, 9 and 13 skip the occupancy scan, so a red pawn may land there even when
        // another red pawn is already present.
        if (value == 1) {
            layout = R1;
            // The flag goes on the paired holder layout, not on the cell itself; the pairs follow
            // returninteger, e.g. cell 1 flags layout9 and cell 9 flags layout1.
            layout9.setTag(setflag);
        } else if (value == 2) {
            // Other outer cells are offered only when no red pawn is in them; count ends up 0 or
            // higher, and any red child rules the cell out.
            count = 0;
            for (int i = 0; i < R2.getChildCount(); i++) {
                if (R2.getChildAt(i) == Red1 || R2.getChildAt(i) == Red2 || R2.getChildAt(i) == Red3 || R2.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R2;
                layout10.setTag(setflag);
            }
        } else if (value == 3) {
            count = 0;
            for (int i = 0; i < R3.getChildCount(); i++) {
                if (R3.getChildAt(i) == Red1 || R3.getChildAt(i) == Red2 || R3.getChildAt(i) == Red3 || R3.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R3;
                layout11.setTag(setflag);
            }
        } else if (value == 4) {
            count = 0;
            for (int i = 0; i < R4.getChildCount(); i++) {
                if (R4.getChildAt(i) == Red1 || R4.getChildAt(i) == Red2 || R4.getChildAt(i) == Red3 || R4.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R4;
                layout12.setTag(setflag);
            }
        } else if (value == 5) {
            layout = R5;
            layout13.setTag(setflag);
        } else if (value == 6) {
            count = 0;
            for (int i = 0; i < R6.getChildCount(); i++) {
                if (R6.getChildAt(i) == Red1 || R6.getChildAt(i) == Red2 || R6.getChildAt(i) == Red3 || R6.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R6;
                layout14.setTag(setflag);
            }
        } else if (value == 7) {
            count = 0;
            for (int i = 0; i < R7.getChildCount(); i++) {
                if (R7.getChildAt(i) == Red1 || R7.getChildAt(i) == Red2 || R7.getChildAt(i) == Red3 || R7.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R7;
                layout15.setTag(setflag);
            }
        } else if (value == 8) {
            count = 0;
            for (int i = 0; i < R8.getChildCount(); i++) {
                if (R8.getChildAt(i) == Red1 || R8.getChildAt(i) == Red2 || R8.getChildAt(i) == Red3 || R8.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R8;
                layout16.setTag(setflag);
            }
        } else if (value == 9) {
            layout = R9;
            layout1.setTag(setflag);
        } else if (value == 10) {
            count = 0;
            for (int i = 0; i < R10.getChildCount(); i++) {
                if (R10.getChildAt(i) == Red1 || R10.getChildAt(i) == Red2 || R10.getChildAt(i) == Red3 || R10.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R10;
                layout2.setTag(setflag);
            }
        } else if (value == 11) {
            count = 0;
            for (int i = 0; i < R11.getChildCount(); i++) {
                if (R11.getChildAt(i) == Red1 || R11.getChildAt(i) == Red2 || R11.getChildAt(i) == Red3 || R11.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R11;
                layout3.setTag(setflag);
            }
        } else if (value == 12) {
            count = 0;
            for (int i = 0; i < R12.getChildCount(); i++) {
                if (R12.getChildAt(i) == Red1 || R12.getChildAt(i) == Red2 || R12.getChildAt(i) == Red3 || R12.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R12;
                layout4.setTag(setflag);
            }
        } else if (value == 13) {
            layout = R13;
            layout5.setTag(setflag);
        } else if (value == 14) {
            count = 0;
            for (int i = 0; i < R14.getChildCount(); i++) {
                if (R14.getChildAt(i) == Red1 || R14.getChildAt(i) == Red2 || R14.getChildAt(i) == Red3 || R14.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R14;
                layout6.setTag(setflag);
            }
        } else if (value == 15) {
            count = 0;
            for (int i = 0; i < R15.getChildCount(); i++) {
                if (R15.getChildAt(i) == Red1 || R15.getChildAt(i) == Red2 || R15.getChildAt(i) == Red3 || R15.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R15;
                layout7.setTag(setflag);
            }
        } else if (value == 16) {
            count = 0;
            for (int i = 0; i < R16.getChildCount(); i++) {
                if (R16.getChildAt(i) == Red1 || R16.getChildAt(i) == Red2 || R16.getChildAt(i) == Red3 || R16.getChildAt(i) == Red4) {
                    count = count + 1;
                }
            }
            if (count == 0) {
                layout = R16;
                layout8.setTag(setflag);
            }
        } else if (value == 17) {
            // Cells 17 to 24 are offered only after this side has struck at least once (redstrike
            // above zero), and unlike the outer cells they may already hold one red pawn; a third
            // is refused by count < 2.
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R17.getChildCount(); i++) {
                    if (R17.getChildAt(i) == Red1 || R17.getChildAt(i) == Red2 || R17.getChildAt(i) == Red3 || R17.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R17;
                    layout21.setTag(setflag);
                }
            }
        } else if (value == 18) {
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R18.getChildCount(); i++) {
                    if (R18.getChildAt(i) == Red1 || R18.getChildAt(i) == Red2 || R18.getChildAt(i) == Red3 || R18.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R18;
                    layout22.setTag(setflag);
                }
            }
        } else if (value == 19) {
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R19.getChildCount(); i++) {
                    if (R19.getChildAt(i) == Red1 || R19.getChildAt(i) == Red2 || R19.getChildAt(i) == Red3 || R19.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R19;
                    layout23.setTag(setflag);
                }
            }
        } else if (value == 20) {
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R20.getChildCount(); i++) {
                    if (R20.getChildAt(i) == Red1 || R20.getChildAt(i) == Red2 || R20.getChildAt(i) == Red3 || R20.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R20;
                    layout24.setTag(setflag);
                }
            }
        } else if (value == 21) {
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R21.getChildCount(); i++) {
                    if (R21.getChildAt(i) == Red1 || R21.getChildAt(i) == Red2 || R21.getChildAt(i) == Red3 || R21.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R21;
                    layout17.setTag(setflag);
                }
            }
        } else if (value == 22) {
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R22.getChildCount(); i++) {
                    if (R22.getChildAt(i) == Red1 || R22.getChildAt(i) == Red2 || R22.getChildAt(i) == Red3 || R22.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R22;
                    layout18.setTag(setflag);
                }
            }
        } else if (value == 23) {
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R23.getChildCount(); i++) {
                    if (R23.getChildAt(i) == Red1 || R23.getChildAt(i) == Red2 || R23.getChildAt(i) == Red3 || R23.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R23;
                    layout19.setTag(setflag);
                }
            }
        } else if (value == 24) {
            if (redstrike > 0) {
                count = 0;
                for (int i = 0; i < R24.getChildCount(); i++) {
                    if (R24.getChildAt(i) == Red1 || R24.getChildAt(i) == Red2 || R24.getChildAt(i) == Red3 || R24.getChildAt(i) == Red4) {
                        count = count + 1;
                    }
                }
                if (count < 2) {
                    layout = R24;
                    layout20.setTag(setflag);
                }
            }
        } else if (value == 25) {
            // Cell 25 needs a strike but has no occupancy check, so any number of red pawns may
            // gather there.
            if (redstrike > 0) {
                layout = R25;
                layout25.setTag(setflag);
            }
        }

        if (layout != null) {
            // The unselect button is shown only when there are several rolls to pick from and
            // rollbutoncheck is 2.
            if (movevalue.size() > 1 && rollbutoncheck == 2) {
                unselect1.setVisibility(View.VISIBLE);
            }
            OnlineAstabean bean = new OnlineAstabean();
            if (check == 0) {
                bean.setRoll(movevalue.get(position));
            } else {
                bean.setRoll(String.valueOf(position));
            }
            bean.setTagg(value);
            bean.setLayout(layout);
            this.layout.add(bean);

            // With a single roll there is no choice to make, so the pawn moves at once instead of
            // being highlighted.
            if (movevalue.size() == 1) {
                relativeclick(layout, value);
            } else if (movevalue.size() > 1) {
                // This check always passes here, since the outer branch already requires layout to
                // be non-null.
                if (layout != null) {
                    // Blinking overlay that removes itself when the animation ends
                    final Button circle = new Button(this);
                    circle.setBackgroundResource(R.drawable.cell_shape);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    circle.setLayoutParams(params);
                    layout.addView(circle);

                    // The animation runs once plus 3 reversed repeats, four passes of 200 ms each,
                    // after which the overlay removes itself from its cell.
                    AlphaAnimation anim = new AlphaAnimation(0.0f, 2.0f);
                    anim.setDuration(200);
                    anim.setStartOffset(20);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setRepeatCount(3);
                    circle.startAnimation(anim);
                    // The listener is attached after startAnimation; this still works because the
                    // animation only advances on later frames, so onAnimationEnd is not missed.
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {}

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ((ViewGroup) circle.getParent()).removeView(circle);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {}
                    });

                    truee();
                }
            }
        } else {
            truee();
        }
    }

    public void methodblack(Button button) {
        // Old candidates are dropped first, otherwise targets from an earlier selection would stay
        // selectable.
        layout.clear();
        removeanimationbackground();
        blackbutton = button;
        for (int i = 0; i < movevalue.size(); i++) {
            // The button tag and every movevalue entry must parse as integers, or parseInt throws
            // NumberFormatException.
            pawnblack(Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i)), i, 0);
        }
        // The combined move is added only with two or more rolls, because with one roll it would
        // repeat the single move.
        if (movevalue.size() > 1) {
            int parent = Integer.parseInt(blackbutton.getTag().toString());
            int child = 0;
            for (int i = 0; i < movevalue.size(); i++) {
                child = child + Integer.parseInt(movevalue.get(i));
                parent = parent + Integer.parseInt(movevalue.get(i));
            }
            // check is 1 here, so child is passed as the roll total rather than as an index into
            // movevalue.
            pawnblack(parent, child, 1);
        }
    }

    public void removeanimationbackground() {
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure, you want to exit ");
        // The dialog cannot be dismissed by tapping outside it, so the player must pick Yes or No.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The three match tables for the current matchID are deleted before finish(), so
                // leaving discards the game state stored for this match.
                db.deltab1(AstachammaStartMatch.matchID);
                db.deltab2(AstachammaStartMatch.matchID);
                db.deltab3(AstachammaStartMatch.matchID);
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        // getButton returns the dialog buttons only once show() has created them, so the colours
        // are set after show().
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.red));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showSnack(boolean isConnected) {
        String message;
        if (isConnected) {
            message = "Good! Connected to Internet";
        } else {
            message = "Sorry! Not connected to internet";
        }
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    // Returns the holder layout index paired with the given cell number
    private int returninteger(int tagvalue) {
        int set;
        if (tagvalue == 1) {
            set = 9;
        } else if (tagvalue == 2) {
            set = 10;
        } else if (tagvalue == 3) {
            set = 11;
        } else if (tagvalue == 4) {
            set = 12;
        } else if (tagvalue == 5) {
            set = 13;
        } else if (tagvalue == 6) {
            set = 14;
        } else if (tagvalue == 7) {
            set = 15;
        } else if (tagvalue == 8) {
            set = 16;
        } else if (tagvalue == 9) {
            set = 1;
        } else if (tagvalue == 10) {
            set = 2;
        } else if (tagvalue == 11) {
            set = 3;
        } else if (tagvalue == 12) {
            set = 4;
        } else if (tagvalue == 13) {
            set = 5;
        } else if (tagvalue == 14) {
            set = 6;
        } else if (tagvalue == 15) {
            set = 7;
        } else if (tagvalue == 16) {
            set = 8;
        } else if (tagvalue == 17) {
            // Pairs in the 17 to 23 range differ by 4, e.g. 17 maps to 21 and 21 maps back to 17.
            set = 21;
        } else if (tagvalue == 18) {
            set = 22;
        } else if (tagvalue == 19) {
            set = 23;
        } else if (tagvalue == 20) {
            set = 24;
        } else if (tagvalue == 21) {
            set = 17;
        } else if (tagvalue == 22) {
            set = 18;
        } else if (tagvalue == 23) {
            set = 19;
        } else {
            set = 1;
        }
        return set;
    }
}
