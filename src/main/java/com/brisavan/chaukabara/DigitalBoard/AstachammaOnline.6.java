/*
 * Handles the second player's rolls in an online match of a board game played with four black and
 * four red pawns. Each roll is added to the current turn's list, shown on screen and written to
 * the shared Firebase database, and three 4s or three 8s in a row are removed again through a
 * blocking dialog. A task posted 100 ms later checks, roll by roll, whether some red pawn could
 * advance by it, reading each pawn's tag as a square number from 1 to 25 and looking at which red
 * Button views sit in the matching square layout. If any roll cannot be placed, the turn ends: an
 * optional strike reset restores all eight pawns from saved strings, the roll list is cleared, the
 * buttons flip and Autoroll is set to "1". If every roll fits and the newest roll was 1, 2 or 3,
 * control moves on to truee and singlepawnmovementreded.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.DatabaseReference;
import java.util.ArrayList;

/**
 * Activity holding one side of an online match. Game state is kept in its fields and in view tags
 * rather than in a separate model, so code here reads positions from Button tags and square
 * occupancy from the children of the R1 to R25 layouts. Every change that has to be shared is also
 * written through one of the DatabaseReference fields with setValue, always as text.
 */
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Role of this device, compared with "guest" when a 1, 2 or 3 is rolled and with "host" when a
     * turn ends. It must be set before but1method runs, because calling equals on a null field
     * throws a NullPointerException.
     */
    String type;
    /**
     * Rolls of the current turn as strings, in the order they were made, for example ["4", "8",
     * "2"]. but1method appends to it, drops the last three entries on a wash-off and clears it
     * when the turn ends. The delayed check walks it by index, so this order decides which roll is
     * tried first.
     */
    ArrayList<String> movevalue = new ArrayList<>();
    /**
     * but1 is the roll button that this method disables after a 1, 2 or 3 and again at turn end;
     * but is re-enabled and turned green when the turn passes on.
     */
    Button but1, but;
    /**
     * showcountllayout1 lists the rolls separated by two spaces; strikeresetani is the label that
     * is scaled up and back down during a strike reset.
     */
    TextView showcountllayout1,strikeresetani;
    /**
     * Cleared together with movevalue at turn end; it is not otherwise read in this method.
     */
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    /**
     * A layout is tagged with 1 when a red pawn could reach one of squares 17 to 24 in the delayed
     * check. The pairing is shifted by four: square 17 tags layout21, 18 tags layout22, 19 tags
     * layout23, 20 tags layout24, and squares 21 to 24 tag layout17 to layout20.
     */
    LinearLayout layout17, layout18, layout19, layout20, layout21, layout22, layout23, layout24;
    /**
     * Square containers numbered like the values pawns keep in their tags. The delayed check
     * counts red pawns on a square by comparing each child of the matching layout with Red1 to
     * Red4 by reference, so a pawn only counts as standing on a square while it is actually a
     * child view of that layout.
     */
    RelativeLayout R1, R2, R3, R4, R5, R6, R7, R8, R9, R10, R11, R12, R13, R14, R15, R16, R17, R18, R19, R20, R21, R22, R23, R24, R25;
    /**
     * player2rollnumber receives the comma-joined rolls of this turn. At turn end checkchanges is
     * set to an empty string, Autorollvalue gets the finished roll list, and Autoroll is set to
     * "1" as the last write.
     */
    DatabaseReference player2rollnumber, checkchanges, Autoroll, Autorollvalue;
    /**
     * Text mirrors of the message, the roll count, the strike count and the running total; each
     * number goes through String.valueOf, so readers receive strings such as "3" rather than
     * numbers.
     */
    DatabaseReference toastmessageonline, redrollcountonline, redstrikeonline, redtotalcountonline;
    /**
     * One reference per pawn: pawn1 to pawn4 follow black1 to black4 and pawn5 to pawn8 follow
     * Red1 to Red4. Each receives the pawn's tag as text when a strike reset restores positions.
     */
    DatabaseReference pawn1, pawn2, pawn3, pawn4, pawn5, pawn6, pawn7, pawn8;
    /**
     * Pawn views whose tag holds their current square number. Red1 to Red4 tags are read with
     * toString and parsed, so each must be set to an integer, or its text, before the delayed
     * check runs, or parsing throws.
     */
    Button black1, black2, black3, black4, Red1, Red2, Red3, Red4;
    /**
     * turn2 carries the blinking roll-again prompt while turn1 is hidden; redstriketext shows
     * redstrike after it is lowered during a strike reset.
     */
    TextView turn1, turn2,redstriketext;
    /**
     * rollbutoncheck goes back to 1 at turn end. When checkstrikeforauto is 1, a turn that ends
     * with an unplaceable roll also undoes one strike and restores saved positions; the flag
     * returns to 0 afterwards or when all rolls fit. redidss grows by one per turn end here.
     * redstrike gates squares 17 to 25: at 0 no red pawn may enter them. redtotalcount loses the
     * sum of washed-off rolls.
     */
    int rollbutoncheck = 1, checkstrikeforauto = 0, redidss = 1, redstrike = 0,homestrikered = 0, redrolcount = 0, redtotalcount = 0;
    /**
     * Saved positions as text: p1 to p4 for black1 to black4 and p5 to p8 for Red1 to Red4. A
     * strike reset parses each one with Integer.parseInt, so all eight must hold integer text by
     * then, or a NumberFormatException stops the reset partway through the pawns.
     */
    String p1,p2,p3,p4,p5,p6,p7,p8;

    // Records a roll of the second player, publishes it and, once no red pawn can use the rolls, ends the turn.
    public void but1method(final String randomSting) {
        // A 4 or an 8 lets the same player roll again, so but1 stays enabled and only the prompt
        // changes. The alpha animation fades turn2 from invisible to opaque in 400 ms after a 20
        // ms offset and then reverses with no end, giving an 800 ms blink cycle that keeps running
        // until something clears it.
        if (randomSting.equals("4") || randomSting.equals("8")) {
            // Only one turn label is visible at a time: turn2 takes the prompt and turn1 is
            // hidden.
            turn2.setVisibility(View.VISIBLE);
            turn2.setText("Roll Again!");
            turn1.setVisibility(View.INVISIBLE);
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(400);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            turn2.startAnimation(anim);
        }
        // Any 1, 2 or 3 closes the rolling phase, so the button is greyed and disabled and no
        // further roll can be added. On the guest device truee is called right away; the delayed
        // check may call truee again, for either role, once every roll has been found to fit.
        if (randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3")) {
            // Stops any animation on but1 itself; the blink set up for a 4 or 8 runs on turn2, not
            // on this button.
            but1.clearAnimation();
            if (type.equals("guest")) {
                truee();
            }
            but1.setTextColor(Color.parseColor("#636363"));
            but1.setEnabled(false);
        }
        // The roll is stored after the button handling, so the strings built below already include
        // it; for example ["4"] followed by "2" gives ["4", "2"].
        movevalue.add(randomSting);
        // Display form: each roll followed by two spaces, so ["4", "2"] gives "4  2  " with a
        // trailing gap.
        String h2 = "";
        for (int i = 0; i < movevalue.size(); i++) {
            String namedir = (String) movevalue.get(i);
            h2 = h2 + namedir + "  ";
        }


        // Builds a comma-separated form with no trailing comma. The count == size test picks out
        // the last element: for ["4", "8", "2"] the steps give "4,", then "4,8,", then "4,8,2". A
        // single roll such as ["3"] takes the size == 1 branch and yields "3".
        String name = "";
        int count = 0;
        for (int i = 0; i < movevalue.size(); i++) {
            count++;
            if (movevalue.size() == 1) {
                String doba = movevalue.get(i);
                name = doba;
            } else if (count == movevalue.size()) {
                String doba = movevalue.get(i);

                name = name + doba;
            } else {
                String doba = movevalue.get(i);

                name = name + doba + ",";
            }
        }
        // Written before the wash-off test, so a triple such as "8,8,8" reaches the database first
        // and is only replaced when the dialog's Ok is pressed.
        player2rollnumber.setValue(name);
        // redrolcount is not changed anywhere in this method, so every roll writes the same count
        // again.
        redrollcountonline.setValue(String.valueOf(redrolcount));
        // The screen gets the two-space form while the database got the comma form of the same
        // list.
        showcountllayout1.setText(h2);

        // The wash-off test only looks at the newest three rolls and only runs with at least
        // three, which keeps index size-3 in range. ["4", "8", "8", "8"] triggers on the last
        // three 8s, while ["4", "4", "8"] and ["8", "4", "8"] do not, because all three must be
        // the same value.
        if (movevalue.size() >= 3) {
            String lastOne = movevalue.get(movevalue.size()-1);
            String lasttwo = movevalue.get(movevalue.size()-2);
            String lastthree = movevalue.get(movevalue.size()-3);
            if ((lastOne.equals("8") && lasttwo.equals("8") && lastthree.equals("8")) || (lastOne.equals("4") && lasttwo.equals("4") && lastthree.equals("4"))) {

                // Each remove takes the current last index, so three calls drop exactly the three
                // matched rolls: ["4", "8", "8", "8"] becomes ["4"]. This happens at once, before
                // the dialog is shown, so the check posted 100 ms later already works on the
                // trimmed list.
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);
                movevalue.remove(movevalue.size() - 1);
                // The dialog cannot be cancelled and its second button is hidden, so Ok is the
                // only way out, and the Ok handler is what republishes the trimmed rolls and
                // lowers redtotalcount.
                final Dialog dialog = new Dialog(AstachammaOnline.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.customdialog);
                TextView msh = (TextView) dialog.findViewById(R.id.a);
                msh.setText("3 Continuous 8's or 4's is a Wash-off and you will have to retake this roll again.\nRoll again!");
                Button btn1 = (Button) dialog.findViewById(R.id.btn1);
                btn1.setText("Ok");
                Button btn2 = dialog.findViewById(R.id.btn2);
                btn2.setVisibility(View.GONE);
                // lastOne, lasttwo and lastthree are effectively final locals, which lets this
                // listener read the removed values long after but1method has returned.
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        // Rebuilds both strings from the trimmed list with the same two-space and
                        // comma rules as above, so the screen and the database drop the washed
                        // rolls: ["4", "8", "8", "8"] now shows "4  " and publishes "4". If the
                        // triple was the whole list, both become empty strings.
                        String h2 = "";
                        for (int i = 0; i < movevalue.size(); i++) {
                            String namedir = (String) movevalue.get(i);
                            h2 = h2 + namedir + "  ";
                        }
                        String name = "";
                        int count = 0;
                        for (int i = 0; i < movevalue.size(); i++) {
                            count++;
                            if (movevalue.size() == 1) {
                                String doba = movevalue.get(i);
                                name = doba;
                            } else if (count == movevalue.size()) {
                                String doba = movevalue.get(i);
                                name = name + doba;
                            } else {
                                String doba = movevalue.get(i);
                                name = name + doba + ",";
                            }
                        }
                        player2rollnumber.setValue(name);
                        showcountllayout1.setText(h2);
                        // Takes the sum of the three removed rolls off redtotalcount: three 8s
                        // subtract 24 and three 4s subtract 12. The parsed strings are always "4"
                        // or "8" here, since only those values pass the wash-off test.
                        redtotalcount = redtotalcount -( Integer.valueOf(lastOne) + Integer.valueOf(lasttwo) + Integer.valueOf(lastthree) );
                        redtotalcountonline.setValue(String.valueOf(redtotalcount));
                    }
                });
                dialog.show();
            }
        }

        // The placement check runs 100 ms later on the Looper of the calling thread, after the
        // list and views above are updated. It is posted on every roll, including a wash-off: if
        // the trimmed list is empty the count below stays 0, equals the size 0, and because the
        // newest roll was a 4 or 8 neither end branch runs.
        Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String name;
                    // diceruntime counts rolls that some red pawn can take. dice1 to dice4 hold,
                    // per pawn, the sum of rolls already given to that pawn in this pass, so a
                    // later roll is tried from the square the pawn would already have reached.
                    int diceruntime = 0, dice1 = 0, dice2 = 0, dice3 = 0, dice4 = 0;
                    // Count the rolls that at least one red pawn can still use.
                    for (int i = 0; i < movevalue.size(); i++) {
                        // Rolls are kept as text, so each one is parsed back to an int before it
                        // is added to a pawn's position.
                        int rolvalu = Integer.parseInt(movevalue.get(i));
                        // Pawns are tried in the fixed order Red1, Red2, Red3, Red4. The first
                        // pawn that can take the roll gets it and the break ends this loop, so
                        // each roll is counted at most once; if no pawn fits, the loop simply runs
                        // out and the roll adds nothing to diceruntime.
                        for (int j = 1; j <= 4; j++) {
                            if (j == 1) {
                                // Target square is tag + roll + rolls already given to Red1.
                                // Example: Red1 on 2 with rolls ["3", "8"]: the 3 aims at 5 and is
                                // taken, making dice1 3; the 8 then aims at 2 + 8 + 3 = 13 and is
                                // taken too, so both rolls count.
                                int dicetag = (Integer.valueOf(Red1.getTag().toString()) + rolvalu) + dice1;
                                // The target goes through a string and is parsed again in each
                                // test below, which gives back the same number as dicetag.
                                name = String.valueOf(dicetag);
                                // Squares 1, 5, 9 and 13 accept a pawn without looking at who is
                                // already there. Every other square up to 16 needs its layout to
                                // hold no red pawn at all.
                                if (Integer.valueOf(name) == 1) {
                                    diceruntime++;
                                    dice1 = dice1 + rolvalu;
                                    break;

                                } else if (Integer.valueOf(name) == 2) {
                                    // Counts red pawns among R2's children by reference. Any count
                                    // above zero refuses the square for Red1 without a break, so
                                    // control moves on and the same roll is tried with Red2.
                                    int childCount = R2.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R2.getChildAt(k) == Red1 || R2.getChildAt(k) == Red2 || R2.getChildAt(k) == Red3 || R2.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 3) {
                                    // Same empty-square rule for square 3: Red1 on 1 rolling 2
                                    // reaches 3 and is taken only if no red view is a child of R3.
                                    int childCount = R3.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R3.getChildAt(k) == Red1 || R3.getChildAt(k) == Red2 || R3.getChildAt(k) == Red3 || R3.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 4) {
                                    // Example: Red1 on 0 rolling 4 aims at 4; if Red3 already sits
                                    // in R4 the count is 1, the square is refused, and the 4 is
                                    // offered to Red2.
                                    int childCount = R4.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R4.getChildAt(k) == Red1 || R4.getChildAt(k) == Red2 || R4.getChildAt(k) == Red3 || R4.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 5) {
                                    // Square 5 is taken with no occupancy test, like 1, 9 and 13.
                                    // Red1 on 1 rolling 4 reaches 5 and counts even when other red
                                    // pawns are children of R5.
                                    diceruntime++;
                                    dice1 = dice1 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 6) {
                                    // Example with two rolls for the same pawn: Red1 on 1 with
                                    // rolls ["1", "4"]: the 1 reaches 2 if R2 is free, dice1
                                    // becomes 1, and the 4 then aims at 1 + 4 + 1 = 6, which is
                                    // tested here against R6.
                                    int childCount = R6.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R6.getChildAt(k) == Red1 || R6.getChildAt(k) == Red2 || R6.getChildAt(k) == Red3 || R6.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 7) {
                                    // Square 7 follows the same rule; the child scan looks only at
                                    // Red1 to Red4, so black pawns in R7 never block a red pawn
                                    // here.
                                    int childCount = R7.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R7.getChildAt(k) == Red1 || R7.getChildAt(k) == Red2 || R7.getChildAt(k) == Red3 || R7.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 8) {
                                    // Example: Red1 on 0 rolling 8 aims at 8 and is taken only if
                                    // R8 has no red child; otherwise Red2 is tried with the same
                                    // 8.
                                    int childCount = R8.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R8.getChildAt(k) == Red1 || R8.getChildAt(k) == Red2 || R8.getChildAt(k) == Red3 || R8.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 9) {
                                    // Square 9 is accepted unconditionally; Red1 on 5 rolling 4
                                    // reaches 9 and counts regardless of what R9 holds.
                                    diceruntime++;
                                    dice1 = dice1 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 10) {
                                    // Red1 on 2 rolling 8 aims at 10; the roll is refused for Red1
                                    // if any red view is a child of R10.
                                    int childCount = R10.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R10.getChildAt(k) == Red1 || R10.getChildAt(k) == Red2 || R10.getChildAt(k) == Red3 || R10.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 11) {
                                    // Square 11 applies the empty-square rule as well; example:
                                    // Red1 on 7 rolling 4 reaches 11.
                                    int childCount = R11.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R11.getChildAt(k) == Red1 || R11.getChildAt(k) == Red2 || R11.getChildAt(k) == Red3 || R11.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 12) {
                                    // Square 12: Red1 on 4 rolling 8 aims here and needs R12 to
                                    // hold no red pawn.
                                    int childCount = R12.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R12.getChildAt(k) == Red1 || R12.getChildAt(k) == Red2 || R12.getChildAt(k) == Red3 || R12.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 13) {
                                    // Square 13 is the last square accepted without any check;
                                    // Red1 on 5 rolling 8 reaches it and counts.
                                    diceruntime++;
                                    dice1 = dice1 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 14) {
                                    // Squares 14 to 16 are the last ones that need a completely
                                    // free layout; from 17 on the rules change.
                                    int childCount = R14.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R14.getChildAt(k) == Red1 || R14.getChildAt(k) == Red2 || R14.getChildAt(k) == Red3 || R14.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 15) {
                                    // Example: Red1 on 12 rolling 3 aims at 15; any red child of
                                    // R15 sends the roll on to Red2.
                                    int childCount = R15.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R15.getChildAt(k) == Red1 || R15.getChildAt(k) == Red2 || R15.getChildAt(k) == Red3 || R15.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 16) {
                                    // Square 16 is the highest square open while redstrike is 0:
                                    // Red1 on 8 rolling 8 reaches it if R16 holds no red pawn.
                                    int childCount = R16.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R16.getChildAt(k) == Red1 || R16.getChildAt(k) == Red2 || R16.getChildAt(k) == Red3 || R16.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 17) {
                                    // Squares 17 to 25 are only open while redstrike is above
                                    // zero; at 0 the branch does nothing and the roll passes to
                                    // the next pawn. Example: Red1 on 13 rolling 4 aims at 17,
                                    // refused at redstrike 0 but taken at redstrike 1 if R17 holds
                                    // at most one red pawn.
                                    if (redstrike > 0) {
                                        int childCount = R17.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R17.getChildAt(k) == Red1 || R17.getChildAt(k) == Red2 || R17.getChildAt(k) == Red3 || R17.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        // Unlike squares 2 to 16, one red pawn already present is
                                        // allowed: the test is fewer than two, so one red pawn in
                                        // R17 still lets Red1 in, while two block it.
                                        if (h2 < 2) {
                                            diceruntime++;
                                            // Marks the layout paired with square 17. The tag is
                                            // set during the check itself, before any pawn moves,
                                            // and this method only ever sets these tags to 1.
                                            layout21.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;

                                        }
                                    }
                                } else if (Integer.valueOf(name) == 18) {
                                    // Example: Red1 on 14 rolling 4 aims at 18, taken when
                                    // redstrike is 1 or more and R18 holds zero or one red pawn.
                                    if (redstrike > 0) {
                                        int childCount = R18.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R18.getChildAt(k) == Red1 || R18.getChildAt(k) == Red2 || R18.getChildAt(k) == Red3 || R18.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            // Square 18 marks layout22, keeping the four-step
                                            // shift of the pairing.
                                            layout22.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 19) {
                                    // Square 19 is checked the same way; Red1 on 15 rolling 4
                                    // reaches it when redstrike is positive.
                                    if (redstrike > 0) {
                                        int childCount = R19.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R19.getChildAt(k) == Red1 || R19.getChildAt(k) == Red2 || R19.getChildAt(k) == Red3 || R19.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout23.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 20) {
                                    // Example: Red1 on 12 rolling 8 aims at 20; with redstrike 0
                                    // the roll is passed straight to Red2 without counting R20's
                                    // children.
                                    if (redstrike > 0) {
                                        int childCount = R20.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R20.getChildAt(k) == Red1 || R20.getChildAt(k) == Red2 || R20.getChildAt(k) == Red3 || R20.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            // Square 20 marks layout24, the last in that run;
                                            // square 21 starts again at layout17.
                                            layout24.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 21) {
                                    // Square 21: Red1 on 13 rolling 8 reaches it when redstrike is
                                    // positive and fewer than two red pawns are in R21.
                                    if (redstrike > 0) {
                                        int childCount = R21.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R21.getChildAt(k) == Red1 || R21.getChildAt(k) == Red2 || R21.getChildAt(k) == Red3 || R21.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            // Square 21 marks layout17; squares 22, 23 and 24 go
                                            // on to mark layout18, layout19 and layout20.
                                            layout17.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 22) {
                                    // Example: Red1 on 18 rolling 4 aims at 22 and needs a
                                    // positive redstrike and at most one red child in R22.
                                    if (redstrike > 0) {
                                        int childCount = R22.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R22.getChildAt(k) == Red1 || R22.getChildAt(k) == Red2 || R22.getChildAt(k) == Red3 || R22.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout18.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 23) {
                                    // Square 23 applies the same two gates; Red1 on 15 rolling 8
                                    // reaches it.
                                    if (redstrike > 0) {
                                        int childCount = R23.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R23.getChildAt(k) == Red1 || R23.getChildAt(k) == Red2 || R23.getChildAt(k) == Red3 || R23.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout19.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 24) {
                                    // Square 24 is the last square with an occupancy count; Red1
                                    // on 20 rolling 4 aims here.
                                    if (redstrike > 0) {
                                        int childCount = R24.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R24.getChildAt(k) == Red1 || R24.getChildAt(k) == Red2 || R24.getChildAt(k) == Red3 || R24.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout20.setTag(1);
                                            dice1 = dice1 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 25) {
                                    // Square 25 needs only a positive redstrike, with no count of
                                    // red pawns already there. A target above 25, such as Red1 on
                                    // 23 rolling 8 (31), matches no branch, so the roll falls
                                    // through to Red2.
                                    if (redstrike > 0) {
                                        diceruntime++;
                                        dice1 = dice1 + rolvalu;
                                        break;
                                    }
                                }
                            } else if (j == 2) {
                                // Red2 is tried only after Red1 refused this roll, and its offset
                                // dice2 is separate from dice1. Example: Red1 on 15 rolling 8 aims
                                // at 23 and is refused at redstrike 0; the same 8 for Red2 on 1
                                // aims at 9, is accepted, and dice2 becomes 8.
                                int dicetag = (Integer.valueOf(Red2.getTag().toString()) + rolvalu) + dice2;
                                name = String.valueOf(dicetag);
                                // As for Red1, square 1 is accepted without conditions and the
                                // break ends the pawn loop for this roll.
                                if (Integer.valueOf(name) == 1) {
                                    diceruntime++;
                                    dice2 = dice2 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 2) {
                                    // The empty-square test is repeated for each roll: Red2 on 0
                                    // rolling 2 is refused if Red1 is already a child of R2.
                                    int childCount = R2.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R2.getChildAt(k) == Red1 || R2.getChildAt(k) == Red2 || R2.getChildAt(k) == Red3 || R2.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 3) {
                                    int childCount = R3.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R3.getChildAt(k) == Red1 || R3.getChildAt(k) == Red2 || R3.getChildAt(k) == Red3 || R3.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 4) {
                                    int childCount = R4.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R4.getChildAt(k) == Red1 || R4.getChildAt(k) == Red2 || R4.getChildAt(k) == Red3 || R4.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 5) {
                                    // Square 5 for Red2 has no occupancy test either; Red2 on 1
                                    // rolling 4 always counts.
                                    diceruntime++;
                                    dice2 = dice2 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 6) {
                                    int childCount = R6.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R6.getChildAt(k) == Red1 || R6.getChildAt(k) == Red2 || R6.getChildAt(k) == Red3 || R6.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 7) {
                                    int childCount = R7.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R7.getChildAt(k) == Red1 || R7.getChildAt(k) == Red2 || R7.getChildAt(k) == Red3 || R7.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 8) {
                                    // Example: Red2 on 4 rolling 4 aims at 8 and counts only if no
                                    // red view is a child of R8.
                                    int childCount = R8.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R8.getChildAt(k) == Red1 || R8.getChildAt(k) == Red2 || R8.getChildAt(k) == Red3 || R8.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 9) {
                                    // Square 9 for Red2 is always accepted, e.g. Red2 on 1 rolling
                                    // 8.
                                    diceruntime++;
                                    dice2 = dice2 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 10) {
                                    int childCount = R10.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R10.getChildAt(k) == Red1 || R10.getChildAt(k) == Red2 || R10.getChildAt(k) == Red3 || R10.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 11) {
                                    int childCount = R11.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R11.getChildAt(k) == Red1 || R11.getChildAt(k) == Red2 || R11.getChildAt(k) == Red3 || R11.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 12) {
                                    int childCount = R12.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R12.getChildAt(k) == Red1 || R12.getChildAt(k) == Red2 || R12.getChildAt(k) == Red3 || R12.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 13) {
                                    // Square 13 for Red2 is always accepted, e.g. Red2 on 9
                                    // rolling 4.
                                    diceruntime++;
                                    dice2 = dice2 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 14) {
                                    int childCount = R14.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R14.getChildAt(k) == Red1 || R14.getChildAt(k) == Red2 || R14.getChildAt(k) == Red3 || R14.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 15) {
                                    int childCount = R15.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R15.getChildAt(k) == Red1 || R15.getChildAt(k) == Red2 || R15.getChildAt(k) == Red3 || R15.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 16) {
                                    // Square 16 is still reachable at redstrike 0; Red2 on 12
                                    // rolling 4 lands here if R16 has no red child.
                                    int childCount = R16.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R16.getChildAt(k) == Red1 || R16.getChildAt(k) == Red2 || R16.getChildAt(k) == Red3 || R16.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 17) {
                                    // Red2's entry into squares 17 to 24 has the same two gates as
                                    // Red1's: redstrike above zero and fewer than two red pawns in
                                    // the target layout.
                                    if (redstrike > 0) {
                                        int childCount = R17.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R17.getChildAt(k) == Red1 || R17.getChildAt(k) == Red2 || R17.getChildAt(k) == Red3 || R17.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            // The layout marked for square 17 does not depend on
                                            // which pawn is tested: Red1 to Red4 all tag layout21
                                            // here.
                                            layout21.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 18) {
                                    if (redstrike > 0) {
                                        int childCount = R18.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R18.getChildAt(k) == Red1 || R18.getChildAt(k) == Red2 || R18.getChildAt(k) == Red3 || R18.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout22.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 19) {
                                    if (redstrike > 0) {
                                        int childCount = R19.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R19.getChildAt(k) == Red1 || R19.getChildAt(k) == Red2 || R19.getChildAt(k) == Red3 || R19.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout23.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 20) {
                                    if (redstrike > 0) {
                                        int childCount = R20.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R20.getChildAt(k) == Red1 || R20.getChildAt(k) == Red2 || R20.getChildAt(k) == Red3 || R20.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            // Square 20 again marks layout24, whichever pawn
                                            // reached it.
                                            layout24.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 21) {
                                    if (redstrike > 0) {
                                        int childCount = R21.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R21.getChildAt(k) == Red1 || R21.getChildAt(k) == Red2 || R21.getChildAt(k) == Red3 || R21.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout17.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 22) {
                                    if (redstrike > 0) {
                                        int childCount = R22.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R22.getChildAt(k) == Red1 || R22.getChildAt(k) == Red2 || R22.getChildAt(k) == Red3 || R22.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout18.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 23) {
                                    if (redstrike > 0) {
                                        int childCount = R23.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R23.getChildAt(k) == Red1 || R23.getChildAt(k) == Red2 || R23.getChildAt(k) == Red3 || R23.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout19.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 24) {
                                    if (redstrike > 0) {
                                        int childCount = R24.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R24.getChildAt(k) == Red1 || R24.getChildAt(k) == Red2 || R24.getChildAt(k) == Red3 || R24.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout20.setTag(1);
                                            dice2 = dice2 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 25) {
                                    // Square 25 for Red2 again needs only redstrike above zero.
                                    if (redstrike > 0) {
                                        diceruntime++;
                                        dice2 = dice2 + rolvalu;
                                        break;
                                    }
                                }
                            } else if (j == 3) {
                                // Red3 is reached only after Red1 and Red2 both refused this roll.
                                // In this block dice3 is raised before diceruntime, which gives
                                // the same result as the order used for the other pawns.
                                int dicetag = (Integer.valueOf(Red3.getTag().toString()) + rolvalu) + dice3;
                                name = String.valueOf(dicetag);
                                if (Integer.valueOf(name) == 1) {
                                    dice3 = dice3 + rolvalu;
                                    diceruntime++;
                                    break;
                                } else if (Integer.valueOf(name) == 2) {
                                    // Example: Red3 on 0 rolling 2 with Red4 as a child of R2 is
                                    // refused, and the roll goes on to Red4.
                                    int childCount = R2.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R2.getChildAt(k) == Red1 || R2.getChildAt(k) == Red2 || R2.getChildAt(k) == Red3 || R2.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 3) {
                                    int childCount = R3.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R3.getChildAt(k) == Red1 || R3.getChildAt(k) == Red2 || R3.getChildAt(k) == Red3 || R3.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 4) {
                                    int childCount = R4.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R4.getChildAt(k) == Red1 || R4.getChildAt(k) == Red2 || R4.getChildAt(k) == Red3 || R4.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 5) {
                                    // Square 5 for Red3 is accepted without checks, e.g. Red3 on 1
                                    // rolling 4.
                                    dice3 = dice3 + rolvalu;
                                    diceruntime++;
                                    break;
                                } else if (Integer.valueOf(name) == 6) {
                                    int childCount = R6.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R6.getChildAt(k) == Red1 || R6.getChildAt(k) == Red2 || R6.getChildAt(k) == Red3 || R6.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 7) {
                                    int childCount = R7.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R7.getChildAt(k) == Red1 || R7.getChildAt(k) == Red2 || R7.getChildAt(k) == Red3 || R7.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 8) {
                                    int childCount = R8.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R8.getChildAt(k) == Red1 || R8.getChildAt(k) == Red2 || R8.getChildAt(k) == Red3 || R8.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 9) {
                                    dice3 = dice3 + rolvalu;
                                    diceruntime++;
                                    break;
                                } else if (Integer.valueOf(name) == 10) {
                                    int childCount = R10.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R10.getChildAt(k) == Red1 || R10.getChildAt(k) == Red2 || R10.getChildAt(k) == Red3 || R10.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 11) {
                                    int childCount = R11.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R11.getChildAt(k) == Red1 || R11.getChildAt(k) == Red2 || R11.getChildAt(k) == Red3 || R11.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 12) {
                                    int childCount = R12.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R12.getChildAt(k) == Red1 || R12.getChildAt(k) == Red2 || R12.getChildAt(k) == Red3 || R12.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 13) {
                                    dice3 = dice3 + rolvalu;
                                    diceruntime++;
                                    break;
                                } else if (Integer.valueOf(name) == 14) {
                                    int childCount = R14.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R14.getChildAt(k) == Red1 || R14.getChildAt(k) == Red2 || R14.getChildAt(k) == Red3 || R14.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 15) {
                                    int childCount = R15.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R15.getChildAt(k) == Red1 || R15.getChildAt(k) == Red2 || R15.getChildAt(k) == Red3 || R15.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 16) {
                                    int childCount = R16.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R16.getChildAt(k) == Red1 || R16.getChildAt(k) == Red2 || R16.getChildAt(k) == Red3 || R16.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        dice3 = dice3 + rolvalu;
                                        diceruntime++;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 17) {
                                    // Example: Red3 on 9 rolling 8 aims at 17; refused at
                                    // redstrike 0, otherwise taken if R17 holds at most one red
                                    // pawn.
                                    if (redstrike > 0) {
                                        int childCount = R17.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R17.getChildAt(k) == Red1 || R17.getChildAt(k) == Red2 || R17.getChildAt(k) == Red3 || R17.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout21.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 18) {
                                    if (redstrike > 0) {
                                        int childCount = R18.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R18.getChildAt(k) == Red1 || R18.getChildAt(k) == Red2 || R18.getChildAt(k) == Red3 || R18.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout22.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 19) {
                                    if (redstrike > 0) {
                                        int childCount = R19.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R19.getChildAt(k) == Red1 || R19.getChildAt(k) == Red2 || R19.getChildAt(k) == Red3 || R19.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout23.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 20) {
                                    if (redstrike > 0) {
                                        int childCount = R20.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R20.getChildAt(k) == Red1 || R20.getChildAt(k) == Red2 || R20.getChildAt(k) == Red3 || R20.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout24.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 21) {
                                    if (redstrike > 0) {
                                        int childCount = R21.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R21.getChildAt(k) == Red1 || R21.getChildAt(k) == Red2 || R21.getChildAt(k) == Red3 || R21.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout17.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 22) {
                                    if (redstrike > 0) {
                                        int childCount = R22.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R22.getChildAt(k) == Red1 || R22.getChildAt(k) == Red2 || R22.getChildAt(k) == Red3 || R22.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout18.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 23) {
                                    if (redstrike > 0) {
                                        int childCount = R23.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R23.getChildAt(k) == Red1 || R23.getChildAt(k) == Red2 || R23.getChildAt(k) == Red3 || R23.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout19.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 24) {
                                    if (redstrike > 0) {
                                        int childCount = R24.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R24.getChildAt(k) == Red1 || R24.getChildAt(k) == Red2 || R24.getChildAt(k) == Red3 || R24.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout20.setTag(1);
                                            dice3 = dice3 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 25) {
                                    // Square 25 for Red3 needs only a positive redstrike.
                                    if (redstrike > 0) {
                                        diceruntime++;
                                        dice3 = dice3 + rolvalu;
                                        break;
                                    }
                                }
                            } else if (j == 4) {
                                // Red4 is the last chance for this roll: if none of its branches
                                // accepts, the pawn loop ends without a break and diceruntime
                                // stays as it was, which later makes it fall short of the list
                                // size.
                                int dicetag = (Integer.valueOf(Red4.getTag().toString()) + rolvalu) + dice4;
                                name = String.valueOf(dicetag);
                                // Square 1 is accepted for Red4 as for the others, ending the pawn
                                // loop.
                                if (Integer.valueOf(name) == 1) {
                                    diceruntime++;
                                    dice4 = dice4 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 2) {
                                    int childCount = R2.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R2.getChildAt(k) == Red1 || R2.getChildAt(k) == Red2 || R2.getChildAt(k) == Red3 || R2.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 3) {
                                    int childCount = R3.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R3.getChildAt(k) == Red1 || R3.getChildAt(k) == Red2 || R3.getChildAt(k) == Red3 || R3.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 4) {
                                    int childCount = R4.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R4.getChildAt(k) == Red1 || R4.getChildAt(k) == Red2 || R4.getChildAt(k) == Red3 || R4.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 5) {
                                    // Square 5 for Red4 needs no check, e.g. Red4 on 1 rolling 4.
                                    diceruntime++;
                                    dice4 = dice4 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 6) {
                                    int childCount = R6.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R6.getChildAt(k) == Red1 || R6.getChildAt(k) == Red2 || R6.getChildAt(k) == Red3 || R6.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 7) {
                                    int childCount = R7.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R7.getChildAt(k) == Red1 || R7.getChildAt(k) == Red2 || R7.getChildAt(k) == Red3 || R7.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 8) {
                                    int childCount = R8.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R8.getChildAt(k) == Red1 || R8.getChildAt(k) == Red2 || R8.getChildAt(k) == Red3 || R8.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 9) {
                                    diceruntime++;
                                    dice4 = dice4 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 10) {
                                    int childCount = R10.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R10.getChildAt(k) == Red1 || R10.getChildAt(k) == Red2 || R10.getChildAt(k) == Red3 || R10.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 11) {
                                    int childCount = R11.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R11.getChildAt(k) == Red1 || R11.getChildAt(k) == Red2 || R11.getChildAt(k) == Red3 || R11.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 12) {
                                    int childCount = R12.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R12.getChildAt(k) == Red1 || R12.getChildAt(k) == Red2 || R12.getChildAt(k) == Red3 || R12.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 13) {
                                    diceruntime++;
                                    dice4 = dice4 + rolvalu;
                                    break;
                                } else if (Integer.valueOf(name) == 14) {
                                    int childCount = R14.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R14.getChildAt(k) == Red1 || R14.getChildAt(k) == Red2 || R14.getChildAt(k) == Red3 || R14.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 15) {
                                    int childCount = R15.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R15.getChildAt(k) == Red1 || R15.getChildAt(k) == Red2 || R15.getChildAt(k) == Red3 || R15.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 16) {
                                    int childCount = R16.getChildCount();
                                    int h2 = 0;
                                    for (int k = 0; k < childCount; k++) {
                                        if (R16.getChildAt(k) == Red1 || R16.getChildAt(k) == Red2 || R16.getChildAt(k) == Red3 || R16.getChildAt(k) == Red4) {
                                            h2++;
                                        }
                                    }
                                    if (h2 == 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                } else if (Integer.valueOf(name) == 17) {
                                    // Example with every red pawn past square 13 and redstrike 0:
                                    // each target above 16 is refused for all four pawns, so the
                                    // roll is counted for none and the turn will end.
                                    if (redstrike > 0) {
                                        int childCount = R17.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R17.getChildAt(k) == Red1 || R17.getChildAt(k) == Red2 || R17.getChildAt(k) == Red3 || R17.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout21.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 18) {
                                    if (redstrike > 0) {
                                        int childCount = R18.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R18.getChildAt(k) == Red1 || R18.getChildAt(k) == Red2 || R18.getChildAt(k) == Red3 || R18.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout22.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 19) {
                                    if (redstrike > 0) {
                                        int childCount = R19.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R19.getChildAt(k) == Red1 || R19.getChildAt(k) == Red2 || R19.getChildAt(k) == Red3 || R19.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout23.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 20) {
                                    if (redstrike > 0) {
                                        int childCount = R20.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R20.getChildAt(k) == Red1 || R20.getChildAt(k) == Red2 || R20.getChildAt(k) == Red3 || R20.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout24.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 21) {
                                    if (redstrike > 0) {
                                        int childCount = R21.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R21.getChildAt(k) == Red1 || R21.getChildAt(k) == Red2 || R21.getChildAt(k) == Red3 || R21.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout17.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 22) {
                                    if (redstrike > 0) {
                                        int childCount = R22.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R22.getChildAt(k) == Red1 || R22.getChildAt(k) == Red2 || R22.getChildAt(k) == Red3 || R22.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout18.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 23) {
                                    if (redstrike > 0) {
                                        int childCount = R23.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R23.getChildAt(k) == Red1 || R23.getChildAt(k) == Red2 || R23.getChildAt(k) == Red3 || R23.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout19.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 24) {
                                    if (redstrike > 0) {
                                        int childCount = R24.getChildCount();
                                        int h2 = 0;
                                        for (int k = 0; k < childCount; k++) {
                                            if (R24.getChildAt(k) == Red1 || R24.getChildAt(k) == Red2 || R24.getChildAt(k) == Red3 || R24.getChildAt(k) == Red4) {
                                                h2++;
                                            }
                                        }
                                        if (h2 < 2) {
                                            diceruntime++;
                                            layout20.setTag(1);
                                            dice4 = dice4 + rolvalu;
                                            break;
                                        }
                                    }
                                } else if (Integer.valueOf(name) == 25) {
                                    // Square 25 for Red4 needs only a positive redstrike; any
                                    // target beyond 25 leaves this roll uncounted.
                                    if (redstrike > 0) {
                                        diceruntime++;
                                        dice4 = dice4 + rolvalu;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Every roll must find a pawn for the turn to go on. Example: rolls ["4", "2"]
                    // where the 4 fits Red1 but no red pawn can take the 2 give diceruntime 1
                    // against size 2, so the turn ends here; when both fit the count is 2 and
                    // control goes to the else-if instead.
                    if (diceruntime != movevalue.size()) {
                        // A strike reset happens only when checkstrikeforauto was set to 1 before
                        // this check; it undoes one strike and puts all eight pawns back on their
                        // saved squares before the turn is handed over.
                        if (checkstrikeforauto == 1) {
                            // The label grows from scale 1 to 2.5 over 1000 ms, and the single
                            // reverse repeat shrinks it back, so the effect takes about 2 seconds
                            // before onAnimationEnd hides it.
                            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 2.5f);
                            valueAnimator.setDuration(1000);
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {

                                    // getAnimatedValue returns a Float because the animator was
                                    // built with ofFloat, so the cast holds. Visibility and text
                                    // are set on every frame, which keeps the label shown for the
                                    // whole run.
                                    strikeresetani.setScaleX((Float) animation.getAnimatedValue());
                                    strikeresetani.setScaleY((Float) animation.getAnimatedValue());
                                    strikeresetani.setVisibility(View.VISIBLE);
                                    strikeresetani.setText("Strike reset for \n" + AstachammaStartMatch.p2name);

                                }
                            });
                            valueAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Runs only after both the forward and the reverse pass have
                                    // finished.
                                    strikeresetani.setVisibility(View.GONE);
                                }
                            });
                            valueAnimator.setRepeatCount(1);
                            valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
                            valueAnimator.start();
                            // Lowers the strike count by one and copies it to homestrikered, the
                            // on-screen text and redstrikeonline, so all of them agree; redstrike
                            // 2 becomes 1 everywhere. Once it reaches 0, squares 17 to 25 are
                            // closed again in later checks.
                            redstrike--;
                            homestrikered = redstrike;
                            redstriketext.setText(String.valueOf(redstrike));
                            redstrikeonline.setValue(String.valueOf(redstrike));
                            // The same text shown on the label is also written to
                            // toastmessageonline.
                            toastmessageonline.setValue("Strike reset for \n" + AstachammaStartMatch.p2name);
                            // Cleared so that a later turn does not repeat the reset unless the
                            // flag is set to 1 again.
                            checkstrikeforauto = 0;
                            // Put every pawn back on its stored position.
                            int position1 = Integer.parseInt(p1);
                            // Each tag is set before it is read back for pawnN, so the database
                            // receives the parsed number as text: p1 "7" gives tag 7 and pawn1
                            // "7". The same number is then passed to settblack or settred along
                            // with the pawn view. Pawns are restored in the order black1 to
                            // black4, then Red1 to Red4.
                            black1.setTag(position1);
                            pawn1.setValue(black1.getTag().toString());
                            settblack(position1, black1);
                            int position2 = Integer.parseInt(p2);
                            black2.setTag(position2);
                            pawn2.setValue(black2.getTag().toString());
                            settblack(position2, black2);
                            int position3 = Integer.parseInt(p3);
                            black3.setTag(position3);
                            pawn3.setValue(black3.getTag().toString());
                            settblack(position3, black3);
                            int position4 = Integer.parseInt(p4);
                            black4.setTag(position4);
                            pawn4.setValue(black4.getTag().toString());
                            settblack(position4, black4);
                            // Red pawns take p5 to p8 and go through settred instead of settblack,
                            // so the red tags read by the next placement check come from these
                            // saved strings.
                            int position5 = Integer.parseInt(p5);
                            Red1.setTag(position5);
                            pawn5.setValue(Red1.getTag().toString());
                            settred(position5, Red1);
                            int position6 = Integer.parseInt(p6);
                            Red2.setTag(position6);
                            pawn6.setValue(Red2.getTag().toString());
                            settred(position6, Red2);
                            int position7 = Integer.parseInt(p7);
                            Red3.setTag(position7);
                            pawn7.setValue(Red3.getTag().toString());
                            settred(position7, Red3);
                            int position8 = Integer.parseInt(p8);
                            Red4.setTag(position8);
                            pawn8.setValue(Red4.getTag().toString());
                            settred(position8, Red4);

                            // Called once, after all eight pawns have been placed, not after each
                            // pawn.
                            allalignment();
                        }


                        // Joins the rolls with the same comma rule as before. This has to happen
                        // before movevalue.clear below, which would otherwise leave name2 empty;
                        // for example ["8", "3"] gives "8,3".
                        String name2 = "";
                        int count = 0;
                        for (int i = 0; i < movevalue.size(); i++) {
                            count++;
                            if (movevalue.size() == 1) {
                                String doba = movevalue.get(i);
                                name2 = doba;
                            } else if (count == movevalue.size()) {
                                String doba = movevalue.get(i);
                                name2 = name2 + doba;
                            } else {
                                String doba = movevalue.get(i);
                                name2 = name2 + doba + ",";
                            }
                        }
                        // Turn-end writes: checkchanges is emptied and Autorollvalue gets the full
                        // roll list of the finished turn, and only then are the local lists
                        // cleared for the next turn.
                        checkchanges.setValue("");
                        Autorollvalue.setValue(name2);
                        movevalue.clear();
                        layout.clear();

                        // Resets the roll flag and hands the buttons over: but gets the green text
                        // colour while but1 is greyed, disabled and has any animation stopped.
                        rollbutoncheck = 1;
                        if (type.equals("host")) {
                            but.setEnabled(true);
                        } else {
                            but.setEnabled(false);
                        }
                        but.setTextColor(Color.parseColor("#2e9e00"));
                        but1.setEnabled(false);
                        but1.setTextColor(Color.parseColor("#636363"));
                        but1.clearAnimation();

                        // The on-screen roll list and player2rollnumber are both emptied, so
                        // neither still shows the finished turn's rolls.
                        showcountllayout1.setText("");

                        player2rollnumber.setValue("");
                        but1.setEnabled(false);
                        but.setEnabled(true);
                        // redidss grows by one for each turn that ends through this branch, and
                        // Autoroll is written "1" as the very last step, after every other value
                        // for the turn end has been set.
                        redidss++;
                        Autoroll.setValue("1");
                    } else if (randomSting.equals("1") || randomSting.equals("2") || randomSting.equals("3")) {

                        // Reached only when every roll found a pawn and the newest roll was 1, 2
                        // or 3, so no further roll can follow. If the newest roll was a 4 or 8 and
                        // all fit, neither branch runs and the player keeps rolling. On the guest
                        // truee was already called when the roll came in, so here it runs a second
                        // time.
                        truee();
                        // Cleared here too, so a strike reset can only follow a turn that ends
                        // with an unplaceable roll while the flag is still 1.
                        checkstrikeforauto = 0;
                        // Called after truee and after the flag is cleared, once the check has
                        // confirmed that every roll has a red pawn able to use it.
                        singlepawnmovementreded();

                    }
                }
            }, 100);
        }
    }
