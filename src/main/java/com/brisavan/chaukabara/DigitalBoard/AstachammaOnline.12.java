/*
 * Runs one player's side of an online board game on 25 cells, syncing turn and result state
 * through Firebase Realtime Database references. Touches on the 25 cell views go through onTouch,
 * which locks the board. It then either picks a pawn of the side whose turn it is (mathoodcall)
 * or, for a cell tagged as a destination, moves using the candidate list built by autopawnblack.
 * autopawnblack records each reachable cell with its roll in the shared layout list; when given no
 * valid cell, it clears the move state and passes the turn through database writes. finaldialog
 * ends a game by computing the time since the stored start and writing the winner, message and end
 * flag.
 */
package com.brisavan.chaukabara.DigitalBoard;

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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Twenty-five touch targets, each paired by number with the RelativeLayout of the same index
     * (layout7 with B7). Their tag string tells onTouch whether the cell is ordinary ("0") or a
     * marked destination.
     */
    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10, layout11, layout12, layout13, layout14, layout15, layout16, layout17, layout18, layout19, layout20, layout21, layout22, layout23, layout24, layout25;
    /**
     * Cell containers whose children are the pawn buttons; mathoodcall scans their children, and
     * autopawnblack maps a cell number from 1 to 25 onto them.
     */
    RelativeLayout B1, B2, B3, B4, B5, B6, B7, B8, B9, B10, B11, B12, B13, B14, B15, B16, B17, B18, B19, B20, B21, B22, B23, B24, B25;
    /**
     * black1 to black4 are searched for while rollbutoncheck is 1, and Red1 to Red4 otherwise. On
     * a turn handover, but is disabled and but1 is enabled.
     */
    Button black1, black2, black3, black4, Red1, Red2, Red3, Red4, but, but1;
    TextView showcountllayout, turn1, turn2;
    /**
     * Database references written during play: player1rollnumber and Autoroll on a turn handover,
     * and endtimeonline, durationonline, winteamss, resultmessageonloine and endGame when
     * finaldialog ends the game. mainPlatRef is read once for the stored start time.
     */
    DatabaseReference mainPlatRef, player1rollnumber, winteamss, durationonline, endtimeonline, Autoroll, resultmessageonloine, endGame;
    /**
     * Static, so the values are shared by every instance of the activity; finaldialog sets endtime
     * and logs both when parsing fails.
     */
    public static String starttime = "", endtime = "";


    /**
     * Takes a cell number and a roll value. For numbers 1 to 25 it queues that cell as a move
     * candidate and passes it to relativeclick. Any other number (0, negative or above 25) leaves
     * layout null and falls through to the turn handover in the else branch.
     */
    public void autopawnblack(int tagg, int roll) {
        RelativeLayout layout = null;
        if (tagg == 1) {
            layout = B1;
        } else if (tagg == 2) {
            layout = B2;
        } else if (tagg == 3) {
            layout = B3;
        } else if (tagg == 4) {
            layout = B4;
        } else if (tagg == 5) {
            layout = B5;
        } else if (tagg == 6) {
            layout = B6;
        } else if (tagg == 7) {
            layout = B7;
        } else if (tagg == 8) {
            layout = B8;
        } else if (tagg == 9) {
            layout = B9;
        } else if (tagg == 10) {
            layout = B10;
        } else if (tagg == 11) {
            layout = B11;
        } else if (tagg == 12) {
            layout = B12;
        } else if (tagg == 13) {
            layout = B13;
        } else if (tagg == 14) {
            layout = B14;
        } else if (tagg == 15) {
            layout = B15;
        } else if (tagg == 16) {
            layout = B16;
        } else if (tagg == 17) {
            layout = B17;
        } else if (tagg == 18) {
            layout = B18;
        } else if (tagg == 19) {
            layout = B19;
        } else if (tagg == 20) {
            layout = B20;
        } else if (tagg == 21) {
            layout = B21;
        } else if (tagg == 22) {
            layout = B22;
        } else if (tagg == 23) {
            layout = B23;
        } else if (tagg == 24) {
            layout = B24;
        } else if (tagg == 25) {
            layout = B25;
        }
        if (layout != null) {
            // Each candidate keeps the roll as a string plus its cell number, so onTouch can later
            // match a touched cell back to the number given to relativeclick.
            OnlineAstabean bean = new OnlineAstabean();
            bean.setRoll(String.valueOf(roll));
            bean.setTagg(tagg);
            bean.setLayout(layout);
            // The local variable layout shadows the list field of the same name, so the list must
            // be reached as this.layout.
            this.layout.add(bean);
            relativeclick(layout, tagg);
        } else {
            // No cell to move: hand the turn over to the other player
            autopawn = 0;
            // Move state is wiped before the handover so the next turn starts with no queued rolls
            // or candidates; writing an empty string to player1rollnumber clears the roll stored
            // remotely.
            movevalue.clear();
            showcountllayout.setText("");
            player1rollnumber.setValue("");
            this.layout.clear();
            but1.setTextColor(Color.parseColor("#f05d21"));
            but.setTextColor(Color.parseColor("#636363"));
            but.clearAnimation();
            but.setEnabled(false);
            turn2.setVisibility(View.VISIBLE);
            turn2.setText("It's your turn!");
            turn1.setVisibility(View.INVISIBLE);
            // Fades the turn label from invisible to opaque over 400 ms and reverses forever, so
            // it keeps blinking until its animation is cleared.
            Animation a = new AlphaAnimation(0f, 1.0f);
            a.setDuration(400);
            a.setStartOffset(20);
            a.setRepeatMode(Animation.REVERSE);
            a.setRepeatCount(Animation.INFINITE);
            turn2.startAnimation(a);
            but1.setEnabled(true);
            // Setting rollbutoncheck to 2 makes mathoodcall look for Red pawns on the next
            // selection; Autoroll writes the same value to the database.
            rollbutoncheck = 2;
            Autoroll.setValue("2");
            // blacidss starts at 1 and is incremented only here, once per handover from this
            // branch.
            blacidss++;
        }
    }

    /**
     * Re-enables every touch cell. Called when a touch leads to no pawn selection or move, so the
     * board accepts input again.
     */
    public void truee() {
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
     * Disables all 25 touch cells at the start of onTouch, so no other cell is handled while the
     * current touch is processed.
     */
    public void falseee() {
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
     * Ends the game with one read of mainPlatRef, and writes nothing unless a non-empty startTime
     * child exists there. winteam and result are final so the anonymous listener can capture them.
     */
    public void finaldialog(final String winteam, final String result) {

        mainPlatRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                String value = dataSnapshot.child("startTime").getValue(String.class);

                if (value != null && !value.isEmpty()) {

                    // End time uses the same pattern as the parse below, so the string written to
                    // the database can be parsed back with SimpleDateFormat.
                    endtime = getDate();
                    endtimeonline.setValue(endtime);

                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date1 = format.parse(value);
                        Date date2 = format.parse(endtime);
                        // Both times have whole-second precision, so the difference is a multiple
                        // of 1000 ms. Hours are taken modulo 24, so whole days are dropped: a gap
                        // of 25 h 3 s gives diffHours 1 and diffSeconds 3.
                        long difference = date2.getTime() - date1.getTime();
                        long diffSeconds = difference / 1000 % 60;
                        Log.e("secc", String.valueOf(diffSeconds));
                        long diffMinutes = difference / (60 * 1000) % 60;
                        Log.e("min", String.valueOf(diffMinutes));
                        long diffHours = difference / (60 * 60 * 1000) % 24;
                        Log.e("hrs", String.valueOf(diffHours));

                        // Only non-zero parts appear in the text. Example: a difference of
                        // 3,725,000 ms gives 1 h, 2 min and 5 s, producing "1hrs.  2min.  5sec.".
                        // When all three parts are zero, nothing is written to durationonline.
                        if (diffHours != 0) {
                            if (diffMinutes != 0) {
                                if (diffSeconds != 0) {
                                    String mainString = diffHours + "hrs" + ".  " + diffMinutes + "min" + ".  " + diffSeconds + "sec" + ".";
                                    durationonline.setValue(mainString);
                                } else {
                                    String mainString = diffHours + "hrs" + ".  " + diffMinutes + "min" + ".";
                                    durationonline.setValue(mainString);
                                }
                            } else {
                                if (diffSeconds != 0) {
                                    String mainString = diffHours + "hrs" + ".  " + diffSeconds + "secs";
                                    durationonline.setValue(mainString);
                                } else {
                                    String mainString = diffHours + "hrs" + ".";
                                    durationonline.setValue(mainString);
                                }
                            }
                        } else {
                            if (diffMinutes != 0) {
                                if (diffSeconds != 0) {
                                    String mainString = diffMinutes + "min" + ".  " + diffSeconds + "sec" + ".";
                                    durationonline.setValue(mainString);
                                } else {
                                    String mainString = diffMinutes + "min" + ".";
                                    durationonline.setValue(mainString);
                                }
                            } else {
                                if (diffSeconds != 0) {
                                    String mainString = diffSeconds + "sec" + ".";
                                    durationonline.setValue(mainString);
                                }
                            }
                        }

                    } catch (Exception e) {
                        // A parse failure skips only the duration; the winner, result and end flag
                        // below are still written.
                        e.printStackTrace();

                        Log.e("missstar", starttime);
                        Log.e("missendtime", endtime);

                        Log.e("miss", "" + e);
                    }

                    // endGame is set last, after the winner and message, and only once a start
                    // time was found.
                    winteamss.setValue(winteam);
                    resultmessageonloine.setValue(result);
                    endGame.setValue("true");
                }
            }

            // A cancelled read is ignored, so none of the end-of-game values are written in that
            // case.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Returns the current device time in the local time zone as "yyyy-MM-dd HH:mm:ss", the same
     * format finaldialog parses.
     */
    private String getDate() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = dateFormat.format(date);
        return formattedDate;
    }

    /**
     * Pawn button last chosen by mathoodcall, from either side.
     */
    Button blackbutton = null;
    /**
     * Its size is checked by onTouch before a destination move is processed; autopawnblack clears
     * it on a turn handover.
     */
    ArrayList<String> movevalue = new ArrayList<>();
    /**
     * Move candidates added by autopawnblack and searched by onTouch to recover the cell number of
     * a touched destination.
     */
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    int autopawn = 0;
    /**
     * A value of 1 makes mathoodcall look for black pawns, and any other value makes it look for
     * red ones; the handover sets it to 2.
     */
    int rollbutoncheck = 1;
    int blacidss = 1;

    /**
     * Looks through the cell's children for a pawn of the side chosen by rollbutoncheck. It hands
     * the first one found to methodblack or methodred and remembers it in blackbutton. Children
     * are checked in index order, so if several own pawns share one cell, the lowest-indexed child
     * wins.
     */
    public void mathoodcall(RelativeLayout relativlayout) {

        boolean result = false;

        for (int i = 0; i < relativlayout.getChildCount(); i++) {
            if (rollbutoncheck == 1) {
                if (relativlayout.getChildAt(i) == black1) {
                    result = true;
                    blackbutton = black1;
                    methodblack(black1);
                    break;
                } else if (relativlayout.getChildAt(i) == black2) {
                    result = true;
                    blackbutton = black2;
                    methodblack(black2);
                    break;
                } else if (relativlayout.getChildAt(i) == black3) {
                    result = true;
                    blackbutton = black3;
                    methodblack(black3);
                    break;
                } else if (relativlayout.getChildAt(i) == black4) {
                    result = true;
                    blackbutton = black4;
                    methodblack(black4);
                    break;
                }
            } else {
                if (relativlayout.getChildAt(i) == Red1) {
                    result = true;
                    blackbutton = Red1;
                    methodred(Red1);
                    break;
                } else if (relativlayout.getChildAt(i) == Red2) {
                    result = true;
                    blackbutton = Red2;
                    methodred(Red2);
                    break;
                } else if (relativlayout.getChildAt(i) == Red3) {
                    result = true;
                    blackbutton = Red3;
                    methodred(Red3);
                    break;
                } else if (relativlayout.getChildAt(i) == Red4) {
                    result = true;
                    blackbutton = Red4;
                    methodred(Red4);
                    break;
                }
            }
        }
        // No own pawn is in the cell, so the lock set by onTouch is undone and the player can
        // touch another cell.
        if (!result) {
            truee();
        }


    }

    /**
     * Handles only the 25 touch cells and does not look at the action type. Paths that find
     * nothing to act on re-enable the board through truee.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (view == layout1 || view == layout2 || view == layout3 || view == layout4 || view == layout5 || view == layout6 || view == layout7 || view == layout8 || view == layout9 || view == layout10 || view == layout11 || view == layout12 || view == layout13 || view == layout14 || view == layout15 || view == layout16 || view == layout17 || view == layout18 || view == layout19 || view == layout20 || view == layout21 || view == layout22 || view == layout23 || view == layout24 || view == layout25) {
            falseee();

            RelativeLayout relativelayout = null;
            LinearLayout linearlayout = null;

            // Maps the touched cell to the pawn container with the same index.
            if (view == layout1) {
                linearlayout = layout1;
                relativelayout = B1;
            } else if (view == layout2) {
                linearlayout = layout2;
                relativelayout = B2;
            } else if (view == layout3) {
                linearlayout = layout3;
                relativelayout = B3;
            } else if (view == layout4) {
                linearlayout = layout4;
                relativelayout = B4;
            } else if (view == layout5) {
                linearlayout = layout5;
                relativelayout = B5;
            } else if (view == layout6) {
                linearlayout = layout6;
                relativelayout = B6;
            } else if (view == layout7) {
                linearlayout = layout7;
                relativelayout = B7;
            } else if (view == layout8) {
                linearlayout = layout8;
                relativelayout = B8;
            } else if (view == layout9) {
                linearlayout = layout9;
                relativelayout = B9;
            } else if (view == layout10) {
                linearlayout = layout10;
                relativelayout = B10;
            } else if (view == layout11) {
                linearlayout = layout11;
                relativelayout = B11;
            } else if (view == layout12) {
                linearlayout = layout12;
                relativelayout = B12;
            } else if (view == layout13) {
                linearlayout = layout13;
                relativelayout = B13;
            } else if (view == layout14) {
                linearlayout = layout14;
                relativelayout = B14;
            } else if (view == layout15) {
                linearlayout = layout15;
                relativelayout = B15;
            } else if (view == layout16) {
                linearlayout = layout16;
                relativelayout = B16;
            } else if (view == layout17) {
                linearlayout = layout17;
                relativelayout = B17;
            } else if (view == layout18) {
                linearlayout = layout18;
                relativelayout = B18;
            } else if (view == layout19) {
                linearlayout = layout19;
                relativelayout = B19;
            } else if (view == layout20) {
                linearlayout = layout20;
                relativelayout = B20;
            } else if (view == layout21) {
                linearlayout = layout21;
                relativelayout = B21;
            } else if (view == layout22) {
                linearlayout = layout22;
                relativelayout = B22;
            } else if (view == layout23) {
                linearlayout = layout23;
                relativelayout = B23;
            } else if (view == layout24) {
                linearlayout = layout24;
                relativelayout = B24;
            } else if (view == layout25) {
                linearlayout = layout25;
                relativelayout = B25;
            }

            // A tag of "0" marks an ordinary cell, so the touch means selecting a pawn there; any
            // other tag marks a cell set up as a move destination.
            if (linearlayout.getTag().toString().equals("0")) {
                RelativeLayout finalRelativelayout = relativelayout;
                mathoodcall(finalRelativelayout);
            } else {
                RelativeLayout finalRelativelayout = relativelayout;
                setTagtozero();
                boolean result = false;
                // A destination is acted on only when movevalue holds more than one entry. The
                // touched cell is matched by identity against the candidates, and its stored cell
                // number goes to relativeclick. If no candidate matches, or movevalue is shorter,
                // the board is just re-enabled.
                if (movevalue.size() > 1) {
                    for (int i = 0; i < this.layout.size(); i++) {
                        if (this.layout.get(i).getLayout() == finalRelativelayout) {
                            result = true;
                            relativeclick(finalRelativelayout, this.layout.get(i).getTagg());
                            break;
                        }
                    }

                    if (!result) {
                        truee();
                    }

                } else {
                    truee();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
