/*
 * Runs play on a digital board with 25 squares and four red and four black pawns. Touching a lane
 * either selects a pawn of the side whose turn it is or, if the lane is tagged as a destination,
 * moves the selected pawn there. The lanes layout1–layout25 are the touch targets and map
 * one-to-one onto the squares B1–B25 that hold the pawn views. rollbutoncheck (1 for black, 2 for
 * red) decides which colour can be picked and which can be struck. A selection goes through
 * mathoodcall into methodblack or methodred, and a move goes through relativeclick, which
 * re-centres the pawn or counts a strike and calls strikemethod. autopawnblack drives moves by
 * square number and hands the turn to red when given a number outside 1–25, and finaldialog
 * measures the match duration before calling getData.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.database.Cursor;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import com.brisavan.chaukabara.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

// Digital board game screen: automatic pawn placement, roll-button state, touch handling on the
// board lanes, and the logic that moves pawns and records strikes.
public class ChaukaBaraDigital extends AppCompatActivity implements  View.OnTouchListener {

    /**
     * The eight pawn buttons, plus blackbutton, which holds the currently selected pawn of either
     * colour. mathoodcall sets blackbutton and relativeclick moves it, so it stays null until a
     * pawn has been selected.
     */
    Button Red1, Red2, Red3, Red4,black1, black2, black3, black4,blackbutton=null;

    /**
     * Board squares B1–B25 that hold the pawn views. autopawnblack addresses them by number (1 to
     * B1, 25 to B25), and each is paired with the touch lane of the same number.
     */
    RelativeLayout B1, B2, B3, B4, B5, B6, B7, B8, B9, B10,
            B11, B12, B13, B14, B15,
            B16, B17, B18, B19, B20, B21, B22, B23, B24, B25;
    /**
     * Only cleared and size-checked here. onTouch treats a destination tap as a move only while
     * this list holds more than one entry.
     */
    ArrayList<String> movevalue = new ArrayList<>();

    /**
     * Candidate destinations for the selected pawn, each holding a roll value, a square number
     * (tagg) and the square itself. onTouch searches it by square to find the tag to pass to
     * relativeclick, and autopawnblack appends to it. It is emptied when the turn passes to red.
     */
    ArrayList<OnlineAstabean> layout = new ArrayList<>();

    /**
     * Touch lanes, with layoutN paired with square BN. A lane tag of "0" means the lane is not a
     * move destination, so a tap on it selects a pawn instead of moving one.
     */
    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10, layout11, layout12, layout13, layout14, layout15,
            layout16, layout17, layout18, layout19, layout20, layout21, layout22, layout23, layout24, layout25;

    /**
     * but1 is red's roll button and but is black's, as the turn hand-over in autopawnblack shows:
     * but1 is enabled and blinks while but is greyed out and disabled.
     */
    Button but1, but;
    TextView blackstriketext, redstriketext, showcountllayout, turn1, turn2;


    /**
     * The homestrike values mirror redstrike and blackstrike after every strike.
     */
    int homestrikered = 0, homestrikeblack = 0;
    /**
     * Strike counters. redstrike counts black pawns struck while red moves, and blackstrike counts
     * red pawns struck while black moves.
     */
    int redstrike = 0, blackstrike = 0;

    /**
     * Static, so these are shared by every instance of the screen. Both use the pattern yyyy-MM-dd
     * HH:mm:ss, which finaldialog parses.
     */
    public static String starttime = "", endtime = "";

    ChaukaBaraDatabase db;
    /**
     * rollbutoncheck is 1 while black moves and 2 while red moves. blacidss is incremented each
     * time autopawnblack hands the turn to red.
     */
    int autopawn = 0, rollbutoncheck = 1, blacidss = 1;

    /**
     * Formatted match duration built by finaldialog. If every elapsed part is zero or parsing
     * fails, it keeps whatever value it held before.
     */
    String sendduration;

    /**
     * Moves the selected pawn (blackbutton) to square number no, recording move as the roll. Any
     * number outside 1–25 acts as the signal to end black's turn, so callers must have selected a
     * pawn before passing a valid square.
     */
    public void autopawnblack(int no, int move) {
        RelativeLayout layoutt;


        // Maps the square number onto its view, for example no = 7 gives B7. Any other value, such
        // as 0 or 26, leaves layoutt null.
        if (no == 1) {
            layoutt = B1;
        } else if (no == 2) {
            layoutt = B2;
        } else if (no == 3) {
            layoutt = B3;
        } else if (no == 4) {
            layoutt = B4;
        } else if (no == 5) {
            layoutt = B5;
        } else if (no == 6) {
            layoutt = B6;
        } else if (no == 7) {
            layoutt = B7;
        } else if (no == 8) {
            layoutt = B8;
        } else if (no == 9) {
            layoutt = B9;
        } else if (no == 10) {
            layoutt = B10;
        } else if (no == 11) {
            layoutt = B11;
        } else if (no == 12) {
            layoutt = B12;
        } else if (no == 13) {
            layoutt = B13;
        } else if (no == 14) {
            layoutt = B14;
        } else if (no == 15) {
            layoutt = B15;
        } else if (no == 16) {
            layoutt = B16;
        } else if (no == 17) {
            layoutt = B17;
        } else if (no == 18) {
            layoutt = B18;
        } else if (no == 19) {
            layoutt = B19;
        } else if (no == 20) {
            layoutt = B20;
        } else if (no == 21) {
            layoutt = B21;
        } else if (no == 22) {
            layoutt = B22;
        } else if (no == 23) {
            layoutt = B23;
        } else if (no == 24) {
            layoutt = B24;
        } else if (no == 25) {
            layoutt = B25;
        }else {
            layoutt=null;
        }

        if (layoutt!=null) {
            // The square is recorded as a candidate destination before the move, so a later tap on
            // the same square can find its number in the layout list.
            OnlineAstabean blacdd = new OnlineAstabean();
            blacdd.setRoll(String.valueOf(move));
            blacdd.setTagg(no);
            blacdd.setLayout(layoutt);
            layout.add(blacdd);
            // no is passed as the pawn's new tag, so the pawn ends up tagged with the number of
            // the square it stands on.
            relativeclick(layoutt,no);
        }else {
            // Turn hand-over: clears the automatic-move state and the pending destinations so that
            // nothing from black's turn carries over.
            autopawn=0;
            movevalue.clear();
            showcountllayout.setText("");
            layout.clear();
            // Red's roll button blinks, fading from 0 to 1 alpha over 400 ms and then back,
            // without end, until clearAnimation is called on it.
            but1.setBackgroundResource(R.drawable.rollredcirl);
            final Animation animation1 = new AlphaAnimation((float) 0.0, (float) 1.0); // Change alpha from invisible to fully visible
            animation1.setDuration(400); // duration - 400 milliseconds
            animation1.setStartOffset(20); // start animation after 20 mili second
            animation1.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in
            animation1.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
            but1.startAnimation(animation1);
            but1.setTextColor(Color.parseColor("#FF8C00"));
            // Black's roll button is greyed out, stops blinking and is disabled, so only red can
            // roll next.
            but.setBackgroundResource(R.drawable.rollblack);
            but.setTextColor(Color.parseColor("#636363"));
            but.clearAnimation();
            but.setEnabled(false);
            turn1.setVisibility(View.INVISIBLE);
            turn2.setText("It's your turn!");
            turn2.setVisibility(View.VISIBLE);
            but1.setEnabled(true);
            // From here on, mathoodcall selects red pawns and relativeclick strikes black ones.
            rollbutoncheck =2;
            blacidss++;
        }

    }

    /**
     * Re-enables every lane. It is called wherever a touch or move ends without the pawn actually
     * moving, undoing the falseee done at the start of that touch.
     */
    public void truee(){
        layout1.setEnabled(true);
        layout2.setEnabled(true);
        layout3.setEnabled(true);
        layout4.setEnabled(true);
        layout5.setEnabled(true);
        layout6.setEnabled(true);
        layout7.setEnabled(true);
        layout8.setEnabled(true);
        layout9.setEnabled(true);
        layout10.setEnabled(true);
        layout11.setEnabled(true);
        layout12.setEnabled(true);
        layout13.setEnabled(true);
        layout14.setEnabled(true);
        layout15.setEnabled(true);
        layout16.setEnabled(true);
        layout17.setEnabled(true);
        layout18.setEnabled(true);
        layout19.setEnabled(true);
        layout20.setEnabled(true);
        layout21.setEnabled(true);
        layout22.setEnabled(true);
        layout23.setEnabled(true);
        layout24.setEnabled(true);
        layout25.setEnabled(true);

    }

    /**
     * Disables every lane so that further taps are ignored while a selection or move is being
     * processed.
     */
    public void falseee(){
        layout1.setEnabled(false);
        layout2.setEnabled(false);
        layout3.setEnabled(false);
        layout4.setEnabled(false);
        layout5.setEnabled(false);
        layout6.setEnabled(false);
        layout7.setEnabled(false);
        layout8.setEnabled(false);
        layout9.setEnabled(false);
        layout10.setEnabled(false);
        layout11.setEnabled(false);
        layout12.setEnabled(false);
        layout13.setEnabled(false);
        layout14.setEnabled(false);
        layout15.setEnabled(false);
        layout16.setEnabled(false);
        layout17.setEnabled(false);
        layout18.setEnabled(false);
        layout19.setEnabled(false);
        layout20.setEnabled(false);
        layout21.setEnabled(false);
        layout22.setEnabled(false);
        layout23.setEnabled(false);
        layout24.setEnabled(false);
        layout25.setEnabled(false);

    }


    /**
     * Computes the match duration from the stored start time to now, then forwards the result. The
     * String parameter black1 shadows the black1 pawn field inside this method.
     */
    public void finaldialog(String red, String black1, String cancel) {

        // Reads the match's start time through the database, keyed by the match ID and the second
        // team's ID from AstachammaStartMatch. If no row is found, the previous static starttime
        // is kept.
        Cursor go = db.getstart(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
        if (go.moveToFirst()) {
            starttime = go.getString(go.getColumnIndex("starttime"));
        }
        if (go != null) {
            go.close();
        }
        // endtime is produced with the same pattern that is used to parse it just below.
        endtime = getDate();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date date1 = simpleDateFormat.parse(starttime);
            Date date2 = simpleDateFormat.parse(endtime);

// Calculate the difference in milliseconds
            long differenceInMillis = date2.getTime() - date1.getTime();
//Seconds
            long differenceSeconds = differenceInMillis / 1000 % 60;
            // Each part is the remainder within its own unit, so hours wrap at 24 and whole days
            // are dropped. For example, 3,725,000 ms gives 5 sec, 2 min and 1 hr.
            Log.e("secc", differenceSeconds + "");
//Minits
            long differenceMinutes = differenceInMillis / (60 * 1000) % 60;
            Log.e("min", differenceMinutes + "");
//Hour
            long differenceHours = differenceInMillis / (60 * 60 * 1000) % 24;
            Log.e("hrs", differenceHours + "");

            // Only non-zero parts are shown. Tracing the 3,725,000 ms example gives "1hrs.  2min.
            // 5sec.", while 120,000 ms gives "2min.".
            if (differenceHours != 0) {

                if (differenceMinutes != 0) {

                    if (differenceSeconds != 0) {

                        sendduration = differenceHours + "hrs." + "  " + differenceMinutes + "min." + "  " + differenceSeconds + "sec.";

                    } else {
                        sendduration = differenceHours + "hrs." + "  " + differenceMinutes + "min.";

                    }


                } else {

                    if (differenceSeconds != 0) {

                        // Hours with zero minutes use the unit text "secs", unlike the "sec." used
                        // by the other branches.
                        sendduration = differenceHours + "hrs." + "  " + differenceSeconds + "secs";

                    } else {
                        sendduration = differenceHours + "hrs.";

                    }

                }

            } else {

                if (differenceMinutes != 0) {

                    if (differenceSeconds != 0) {

                        sendduration = differenceMinutes + "min." + "  " + differenceSeconds + "sec.";

                    } else {
                        sendduration = differenceMinutes + "min.";
                    }

                } else {

                    // When hours, minutes and seconds are all zero, no branch assigns
                    // sendduration.
                    if (differenceSeconds != 0) {

                        sendduration = differenceSeconds + "sec.";

                    }

                }

            }

        } catch (Exception e) {
            // A start or end string that does not parse lands here. It is logged, and getData
            // still runs afterwards.
            e.printStackTrace();
            Log.e("missstar", starttime);
            Log.e("missendtime", endtime);
            Log.e("miss", e + "");

        }

        // Called whether or not the duration was computed, with endtime as the second argument.
        getData(red,endtime,black1,cancel);




    }

    /**
     * Current local time as yyyy-MM-dd HH:mm:ss, the format finaldialog expects for both
     * timestamps.
     */
    private String getDate() {

        Calendar cal = Calendar.getInstance();
        Date currentLocalTime = cal.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return simpleDateFormat.format(currentLocalTime);

    }


    /**
     * Selection step for a tapped square with no destination tag. It picks the first pawn of the
     * moving colour found among the square's children and hands it to methodblack or methodred.
     */
    public void mathoodcall(RelativeLayout prevLayout) {

        boolean check = false;
        for (int j = 0; j < prevLayout.getChildCount(); j++) {
            // The turn is rechecked for every child. Black pawns can be picked while the value is
            // 1, and red pawns under any other value.
            if (rollbutoncheck == 1) {

                if (prevLayout.getChildAt(j) == black1) {

                    check = true;
                    // The selection is kept in blackbutton, which relativeclick later moves.
                    // Because of the break, only the first matching pawn in child order is picked.
                    blackbutton = black1;
                    methodblack(black1);
                    break;

                } else if (prevLayout.getChildAt(j) == black2) {

                    check = true;
                    blackbutton = black2;
                    methodblack(black2);
                    break;
                } else if (prevLayout.getChildAt(j) == black3) {

                    check = true;

                    blackbutton = black3;
                    methodblack(black3);
                    break;
                } else if (prevLayout.getChildAt(j) == black4) {

                    check = true;

                    blackbutton = black4;
                    methodblack(black4);
                    break;
                }

            } else {

                if (prevLayout.getChildAt(j) == Red1) {


                    check = true;

                    blackbutton = Red1;
                    methodred(Red1);
                    break;

                } else if (prevLayout.getChildAt(j) == Red2) {

                    check = true;

                    blackbutton = Red2;
                    methodred(Red2);
                    break;

                } else if (prevLayout.getChildAt(j) == Red3) {

                    check = true;

                    blackbutton = Red3;
                    methodred(Red3);
                    break;
                } else if (prevLayout.getChildAt(j) == Red4) {

                    check = true;

                    blackbutton = Red4;
                    methodred(Red4);
                    break;
                }
            }

        }

        // A square with no pawn of the moving colour does nothing, so the lanes that onTouch
        // disabled are enabled again.
        if (!check) {

            truee();
        }
    }

    /**
     * Every touch event on a lane runs this logic, because the motion event's action is never
     * inspected. Returning false leaves the event unconsumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        LinearLayout layg = null;
        RelativeLayout laygg = null;
        // Taps on views other than the 25 lanes fall straight through to return false.
        if (view == layout1 || view == layout2 || view == layout3 || view == layout4 || view == layout5 ||
                view == layout6 || view == layout7 || view == layout8 || view == layout9 || view == layout10 ||
                view == layout11 || view == layout12 || view == layout13 || view == layout14 || view == layout15 ||
                view == layout16 || view == layout17 || view == layout18 || view == layout19 || view == layout20 ||
                view == layout21 || view == layout22 || view == layout23 || view == layout24 || view == layout25) {

            // All lanes are locked first, and each path below either moves a pawn or re-enables
            // them.
            falseee();
            if (view == layout1) {
                layg = layout1;
            } else if (view == layout2) {
                layg = layout2;
            } else if (view == layout3) {
                layg = layout3;
            } else if (view == layout4) {
                layg = layout4;
            } else if (view == layout5) {
                layg = layout5;
            } else if (view == layout6) {
                layg = layout6;
            } else if (view == layout7) {
                layg = layout7;
            } else if (view == layout8) {
                layg = layout8;
            } else if (view == layout9) {
                layg = layout9;
            } else if (view == layout10) {
                layg = layout10;
            } else if (view == layout11) {
                layg = layout11;
            } else if (view == layout12) {
                layg = layout12;
            } else if (view == layout13) {
                layg = layout13;
            } else if (view == layout14) {
                layg = layout14;
            } else if (view == layout15) {
                layg = layout15;
            } else if (view == layout16) {
                layg = layout16;
            } else if (view == layout17) {
                layg = layout17;
            } else if (view == layout18) {
                layg = layout18;
            } else if (view == layout19) {
                layg = layout19;
            } else if (view == layout20) {
                layg = layout20;
            } else if (view == layout21) {
                layg = layout21;
            } else if (view == layout22) {
                layg = layout22;
            } else if (view == layout23) {
                layg = layout23;
            } else if (view == layout24) {
                layg = layout24;
            } else if (view == layout25) {
                layg = layout25;
            }

            // Translates the lane into its board square, for example layout12 into B12.
            if (layg == layout1) {
                laygg = B1;
            } else if (layg == layout2) {
                laygg = B2;
            } else if (layg == layout3) {
                laygg = B3;
            } else if (layg == layout4) {
                laygg = B4;
            } else if (layg == layout5) {
                laygg = B5;
            } else if (layg == layout6) {
                laygg = B6;
            } else if (layg == layout7) {
                laygg = B7;
            } else if (layg == layout8) {
                laygg = B8;
            } else if (layg == layout9) {
                laygg = B9;
            } else if (layg == layout10) {
                laygg = B10;
            } else if (layg == layout11) {
                laygg = B11;
            } else if (layg == layout12) {
                laygg = B12;
            } else if (layg == layout13) {
                laygg = B13;
            } else if (layg == layout14) {
                laygg = B14;
            } else if (layg == layout15) {
                laygg = B15;
            } else if (layg == layout16) {
                laygg = B16;
            } else if (layg == layout17) {
                laygg = B17;
            } else if (layg == layout18) {
                laygg = B18;
            } else if (layg == layout19) {
                laygg = B19;
            } else if (layg == layout20) {
                laygg = B20;
            } else if (layg == layout21) {
                laygg = B21;
            } else if (layg == layout22) {
                laygg = B22;
            } else if (layg == layout23) {
                laygg = B23;
            } else if (layg == layout24) {
                laygg = B24;
            } else if (layg == layout25) {
                laygg = B25;
            }

            // The lane's tag must be set, since it is read with toString. "0" means this is not a
            // move destination, so the tap selects a pawn.
            if (layg.getTag().toString().equals("0")) {

                mathoodcall(laygg);

            } else {
                // Destination tags on all lanes are reset before the move is resolved, so the
                // highlighted choices do not survive the tap.
                setTagtozero();
                // A destination tap only moves a pawn while movevalue holds at least two entries.
                // Otherwise the tap is ignored and the lanes are unlocked.
                if (movevalue.size() > 1) {

                    boolean check = false;
                    for (int m = 0; m < layout.size(); m++) {

                        // Candidate entries are matched by the identity of their square. The
                        // stored square number becomes the moving pawn's new tag.
                        if (layout.get(m).getLayout() == laygg ) {
                            check = true;
                            relativeclick(laygg, layout.get(m).getTagg());
                            break;
                        }
                    }
                    // A tagged lane whose square is not among the candidates moves nothing.
                    if (!check) {
                        truee();
                        return false;
                    }


                } else {
                    truee();
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * Moves the selected pawn (blackbutton) onto parentttt and tags it with ptagg. On most squares
     * it first checks for an opposing pawn to strike. A null square does nothing, not even lock
     * the lanes.
     */
    public void relativeclick(RelativeLayout parentttt, int ptagg) {

        if (parentttt != null) {

            falseee();
            // Any highlight left from the selection is cleared before the move.
            removeanimationbackground();

            // B1, B5, B9, B13 and B25 fall in this group but not in the B17–B24 sub-group below,
            // so a pawn landing on them is moved without any strike check.
            if (parentttt == B1 || parentttt == B5 || parentttt == B9 || parentttt == B13 || parentttt == B17 || parentttt == B18 ||
                    parentttt == B19 || parentttt == B20 || parentttt == B21 || parentttt == B22 || parentttt == B23 || parentttt == B24 ||
                    parentttt == B25) {

                if (parentttt == B17 || parentttt == B18 || parentttt == B19 ||
                        parentttt == B20 || parentttt == B21 || parentttt == B22 || parentttt == B23 ||
                        parentttt == B24) {

                    // A square with two or fewer children is treated as holding no pawn, and the
                    // pawn is moved straight in.
                    int childcount = parentttt.getChildCount();
                    if (childcount > 2) {

                        for (int k = 0; k < childcount; k++) {

                            // With value 2 red is moving, so black pawns on the square can be
                            // struck. Otherwise black is moving and red pawns can be struck.
                            if (rollbutoncheck == 2) {

                                if (parentttt.getChildAt(k) == black1) {

                                    // Each strike raises the counter, mirrors it into
                                    // homestrikered, calls updateredstrike, and shows the new
                                    // count before strikemethod runs.
                                    redstrike++;
                                    homestrikered = redstrike;
                                    updateredstrike();
                                    redstriketext.setText(String.valueOf(redstrike));

                                    // Only the first opposing pawn in child order is struck,
                                    // because of the break. Struck black pawns are passed together
                                    // with B1.
                                    strikemethod(ptagg, blackbutton, black1, parentttt, B1);

                                    break;
                                } else if (parentttt.getChildAt(k) == black2) {

                                    redstrike++;
                                    homestrikered = redstrike;
                                    updateredstrike();
                                    redstriketext.setText(String.valueOf(redstrike));

                                    strikemethod(ptagg, blackbutton, black2, parentttt, B1);

                                    break;
                                } else if (parentttt.getChildAt(k) == black3) {

                                    redstrike++;
                                    homestrikered = redstrike;
                                    updateredstrike();
                                    redstriketext.setText(String.valueOf(redstrike));

                                    strikemethod(ptagg, blackbutton, black3, parentttt, B1);

                                    break;
                                } else if (parentttt.getChildAt(k) == black4) {

                                    redstrike++;
                                    homestrikered = redstrike;
                                    updateredstrike();
                                    redstriketext.setText(String.valueOf(redstrike));

                                    strikemethod(ptagg, blackbutton, black4, parentttt, B1);

                                    break;
                                } else if (k == childcount - 1) {
                                    // Reached only when the last child was scanned without meeting
                                    // an opposing pawn. The old tag is passed along as the
                                    // previous position.
                                    String prevval = blackbutton.getTag().toString();
                                    blackbutton.setTag(ptagg);

                                    // getting the centre on the basis of last child seen

                                    centerinparentmathod(blackbutton, parentttt, 0, prevval,null, null);
                                    break;
                                } else {

                                    // Runs for each non-opposing child before the last one. The
                                    // scan then continues, so an opposing pawn further on is still
                                    // struck.
                                    truee();
                                    setTagtozero();
                                }

                            } else {
                                if (parentttt.getChildAt(k) == Red1) {

                                    blackstrike++;
                                    homestrikeblack = blackstrike;
                                    updateblackstrike();
                                    blackstriketext.setText(String.valueOf(blackstrike));


                                    // Struck red pawns are passed together with B9, the
                                    // counterpart of B1 for black pawns.
                                    strikemethod(ptagg, blackbutton, Red1, parentttt, B9);

                                    break;
                                } else if (parentttt.getChildAt(k) == Red2) {

                                    blackstrike++;
                                    homestrikeblack = blackstrike;
                                    updateblackstrike();
                                    blackstriketext.setText(String.valueOf(blackstrike));


                                    strikemethod(ptagg, blackbutton, Red2, parentttt, B9);

                                    break;
                                } else if (parentttt.getChildAt(k) == Red3) {

                                    blackstrike++;
                                    homestrikeblack = blackstrike;
                                    updateblackstrike();
                                    blackstriketext.setText(String.valueOf(blackstrike));


                                    strikemethod(ptagg, blackbutton, Red3, parentttt, B9);

                                    break;
                                } else if (parentttt.getChildAt(k) == Red4) {

                                    blackstrike++;
                                    homestrikeblack = blackstrike;
                                    updateblackstrike();
                                    blackstriketext.setText(String.valueOf(blackstrike));

                                    strikemethod(ptagg, blackbutton, Red4, parentttt, B9);

                                    break;
                                } else if (k == childcount - 1) {
                                    String prevval = blackbutton.getTag().toString();
                                    blackbutton.setTag(ptagg);

                                    // getting the centre on the basis of last child seen

                                    centerinparentmathod(blackbutton, parentttt, 0, prevval,null, null);
                                    break;
                                } else {

                                    truee();
                                    setTagtozero();
                                }
                            }

                        }

                    } else {
                        // Two or fewer children on B17–B24, so the pawn is placed without a strike
                        // check.
                        String prevval = blackbutton.getTag().toString();
                        blackbutton.setTag(ptagg);
                        centerinparentmathod(blackbutton, parentttt, 0, prevval,null, null);

                    }

                } else {
                    // Move onto B1, B5, B9, B13 or B25: the old tag is saved, the new one set, and
                    // the pawn centred on the square.
                    String prevval = blackbutton.getTag().toString();
                    blackbutton.setTag(ptagg);
                    centerinparentmathod(blackbutton, parentttt, 0, prevval,null, null);

                }

            } else {

                // Squares outside the earlier group use the same rule: more than two children
                // means a possible strike.
                int childcount = parentttt.getChildCount();
                if (childcount > 2) {

                    for (int k = 0; k < childcount; k++) {

                        // Same colour rule as the B17–B24 loop, where value 2 lets red strike
                        // black pawns.
                        if (rollbutoncheck == 2) {
                            if (parentttt.getChildAt(k) == black1) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();

                                redstriketext.setText(String.valueOf(redstrike));

                                // Struck black pawns are passed with B1, as in the branch above.
                                strikemethod(ptagg, blackbutton, black1, parentttt, B1);


                                break;
                            } else if (parentttt.getChildAt(k) == black2) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();

                                redstriketext.setText(String.valueOf(redstrike));
                                strikemethod(ptagg, blackbutton, black2, parentttt, B1);
                                break;
                            } else if (parentttt.getChildAt(k) == black3) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();

                                redstriketext.setText(String.valueOf(redstrike));
                                strikemethod(ptagg, blackbutton, black3, parentttt, B1);
                                break;
                            } else if (parentttt.getChildAt(k) == black4) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();

                                redstriketext.setText(String.valueOf(redstrike));
                                strikemethod(ptagg, blackbutton, black4, parentttt, B1);
                                break;
                            } else {

                                // This loop has no last-child case, so when no opposing pawn is
                                // found the pawn is moved nowhere. Each child only re-enables the
                                // lanes and clears the tags.
                                truee();
                                setTagtozero();
                            }

                        } else {

                            if (parentttt.getChildAt(k) == Red1) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));


                                // Struck red pawns are passed with B9, as in the branch above.
                                strikemethod(ptagg, blackbutton, Red1, parentttt, B9);

                                break;
                            } else if (parentttt.getChildAt(k) == Red2) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));


                                strikemethod(ptagg, blackbutton, Red2, parentttt, B9);

                                break;
                            } else if (parentttt.getChildAt(k) == Red3) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));


                                strikemethod(ptagg, blackbutton, Red3, parentttt, B9);

                                break;
                            } else if (parentttt.getChildAt(k) == Red4) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(ptagg, blackbutton, Red4, parentttt, B9);

                                break;
                            } else {

                                truee();
                                setTagtozero();
                            }
                        }

                    }

                } else {
                    // With two or fewer children the pawn is placed directly, keeping its previous
                    // tag for centerinparentmathod.
                    String prevval = blackbutton.getTag().toString();
                    blackbutton.setTag(ptagg);
                    centerinparentmathod(blackbutton, parentttt, 0, prevval,null,null);

                }

            }

        }
    }

}
