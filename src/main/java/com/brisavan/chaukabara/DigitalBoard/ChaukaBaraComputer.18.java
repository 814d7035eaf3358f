package com.brisavan.chaukabara.DigitalBoard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.R;
import java.util.ArrayList;

/**
 * Game screen for one player against the computer. Each pawn button's tag holds its current cell
 * number, and movevalue holds the rolls of the current turn as decimal strings.
 */
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {
    Button Red1, Red2, Red3, Red4, but, but1;
    TextView turn1, turn2, showcountllayout1;
    LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10, layout11
            , layout12, layout13, layout14, layout15, layout16, layout17, layout18, layout19, layout20, layout21, layout22
            , layout23, layout24, layout25;
    Button blackbutton = null;
    RelativeLayout B1, B2, B3, B4, B5;
    RelativeLayout B6, B7, B8, B9, B10;
    RelativeLayout B11, B12, B13, B14, B15;
    RelativeLayout B16, B17, B18, B19, B20;
    RelativeLayout B21, B22, B23, B24, B25;
    RelativeLayout R1, R2, R3, R4, R5;
    RelativeLayout R6, R7, R8, R9, R10;
    RelativeLayout R11, R12, R13, R14, R15;
    RelativeLayout R16, R17, R18, R19, R20;
    RelativeLayout R21, R22, R23, R24, R25;
    /**
     * Rolls are kept as strings and parsed with Integer.parseInt wherever they are summed, so
     * every entry must be a plain integer string.
     */
    ArrayList<String> movevalue = new ArrayList<>();
    ArrayList<String> automovevalue = new ArrayList<>();
    ArrayList<OnlineAstabean> layout = new ArrayList<>();
    /**
     * autopawn is set to 1 whenever automovevalue is filled for an automatic move. redidss grows
     * by one each time autopawnred finds no red cell and hands the turn back.
     */
    int autopawn = 0, autopawn1 = 0, rollbutoncheck = 1, redidss = 1;


    /**
     * Picks how the black pawn moves with the rolls in movevalue. With more than one roll it first
     * looks for a red pawn reachable by a single roll, then by a sum of two rolls. If one is
     * found, the player is asked whether to strike; otherwise all rolls are spent at once.
     */
    public void singlepawnmovement(Button button) {

        // automovevalue is rebuilt from scratch on every call, so no rolls from an earlier move
        // carry over.
        falseee();
        automovevalue.clear();
        blackbutton = button;
        // Total of all rolls. For example, rolls 2 and 3 from cell 4 give totalmovevalue 5 and
        // movenext 9.
        int totalmovevalue = 0;
        for (int i = 0; i < movevalue.size(); i++) {
            totalmovevalue = totalmovevalue + Integer.parseInt(movevalue.get(i));
        }
        int movenext = Integer.parseInt(blackbutton.getTag().toString()) + totalmovevalue;

        // A single roll offers no choice, so it goes straight to the final else and moves by the
        // total.
        if (movevalue.size() > 1) {
            Button redreference = null;
            int temp = 0, rollvaluecom = 0;

            // The scan stops at the first roll whose landing cell holds a red pawn. temp and
            // rollvaluecom then still hold that roll's values for the dialog.
            for (int i = 0; i < movevalue.size(); i++) {

                automovevalue.clear();
                autopawn = 1;
                automovevalue.add(movevalue.get(i));
                rollvaluecom = Integer.parseInt(movevalue.get(i).toString());

                RelativeLayout currlay = null;
                temp = Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(movevalue.get(i));
                // Only these landing cells are looked up. Any other sum leaves currlay null and
                // gives no strike offer for that roll.
                if (temp == 2) {
                    currlay = B2;
                } else if (temp == 3) {
                    currlay = B3;
                } else if (temp == 4) {
                    currlay = B4;
                } else if (temp == 6) {
                    currlay = B6;
                } else if (temp == 7) {
                    currlay = B7;
                } else if (temp == 8) {
                    currlay = B8;
                } else if (temp == 10) {
                    currlay = B10;
                } else if (temp == 11) {
                    currlay = B11;
                } else if (temp == 12) {
                    currlay = B12;
                } else if (temp == 14) {
                    currlay = B14;
                } else if (temp == 16) {
                    currlay = B16;
                } else if (temp == 17) {
                    currlay = B17;
                } else if (temp == 18) {
                    currlay = B18;
                } else if (temp == 19) {
                    currlay = B19;
                } else if (temp == 20) {
                    currlay = B20;
                } else if (temp == 21) {
                    currlay = B21;
                } else if (temp == 22) {
                    currlay = B22;
                } else if (temp == 23) {
                    currlay = B23;
                } else if (temp == 24) {
                    currlay = B24;
                }
                if (currlay != null) {
                    int checkingredhex = currlay.getChildCount();
                    // A count of 1 or less is skipped without searching. A strike is only looked
                    // for when the cell holds more than one child.
                    if (checkingredhex > 1) {
                        for (int k = 0; k < checkingredhex; k++) {
                            if (currlay.getChildAt(k) == Red1) {
                                redreference = Red1;
                                break;
                            } else if (currlay.getChildAt(k) == Red2) {
                                redreference = Red2;
                                break;
                            } else if (currlay.getChildAt(k) == Red3) {
                                redreference = Red3;
                                break;
                            } else if (currlay.getChildAt(k) == Red4) {
                                redreference = Red4;
                                break;
                            }
                        }
                    }
                }
                if (redreference != null) {
                    break;
                }
            }


            if (redreference != null) {
                // Copied into finals because the anonymous listeners can only capture effectively
                // final locals.
                final int finalTemp = temp;
                final int finalRollvaluecom = rollvaluecom;
                AlertDialog.Builder builder = new AlertDialog.Builder(ChaukaBaraComputer.this);
                // The dialog cannot be cancelled, so every path ends in one of the two
                // autopawnblack calls.
                builder.setMessage("You have a chance to strike the pawn,Would you like to do? ").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Yes moves only by the single roll that reaches the red pawn.
                        // automovevalue still holds just that roll from the scan.
                        autopawnblack(finalTemp, finalRollvaluecom);

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // No ignores the strike and moves by the sum of every roll from the pawn's
                        // current tag.
                        automovevalue.clear();
                        for (int i = 0; i < movevalue.size(); i++) {

                            automovevalue.add(movevalue.get(i));
                        }
                        int tott = 0;
                        for (int s = 0; s < movevalue.size(); s++) {
                            tott = tott + Integer.parseInt(movevalue.get(s).toString());
                        }
                        autopawnblack(Integer.parseInt(blackbutton.getTag().toString()) + tott, tott);
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                // Buttons are read after show(), because AlertDialog creates them only once the
                // dialog is shown.
                Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                nbutton.setTextColor(getResources().getColor(R.color.red));
                Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                pbutton.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                // Reached only when no single roll hits a red pawn. redreference is still null
                // here, so the pair scan below starts clean.
                automovevalue.clear();

                ArrayList<OnlineAstabean> rolllist = new ArrayList<>();
                ArrayList<String> compareroll = new ArrayList<>();

                // one entry per distinct sum of two different rolls
                for (int i = 0; i < movevalue.size(); i++) {
                    for (int j = 0; j < movevalue.size(); j++) {
                        if (i != j) {
                            int tota = Integer.parseInt(movevalue.get(i)) + Integer.parseInt(movevalue.get(j));
                            ArrayList<String> strings = new ArrayList<>();
                            strings.add(movevalue.get(i));
                            strings.add(movevalue.get(j));
                            OnlineAstabean beanclass = new OnlineAstabean();
                            beanclass.setRoll(String.valueOf(tota));
                            beanclass.setCom(strings);

                            if (!compareroll.contains(String.valueOf(tota))) {
                                rolllist.add(beanclass);
                                compareroll.add(String.valueOf(tota));

                            }
                        }
                    }
                }

                RelativeLayout currlay = null;
                int conban = 0;
                rollvaluecom = 0;

                for (int i = 0; i < rolllist.size(); i++) {
                    currlay = null;
                    rollvaluecom = Integer.parseInt(rolllist.get(i).getRoll());
                    automovevalue.clear();
                    autopawn = 1;
                    // automovevalue holds the two rolls that make up this sum, so a Yes answer
                    // spends exactly those two.
                    automovevalue.addAll(rolllist.get(i).getCom());
                    conban = Integer.parseInt(blackbutton.getTag().toString()) + Integer.parseInt(rolllist.get(i).getRoll());
                    // Same landing-cell lookup as the single-roll scan. Sums outside these cells
                    // are not checked.
                    if (conban == 2) {
                        currlay = B2;
                    } else if (conban == 3) {
                        currlay = B3;
                    } else if (conban == 4) {
                        currlay = B4;
                    } else if (conban == 6) {
                        currlay = B6;
                    } else if (conban == 7) {
                        currlay = B7;
                    } else if (conban == 8) {
                        currlay = B8;
                    } else if (conban == 10) {
                        currlay = B10;
                    } else if (conban == 11) {
                        currlay = B11;
                    } else if (conban == 12) {
                        currlay = B12;
                    } else if (conban == 14) {
                        currlay = B14;
                    } else if (conban == 16) {
                        currlay = B16;
                    } else if (conban == 17) {
                        currlay = B17;
                    } else if (conban == 18) {
                        currlay = B18;
                    } else if (conban == 19) {
                        currlay = B19;
                    } else if (conban == 20) {
                        currlay = B20;
                    } else if (conban == 21) {
                        currlay = B21;
                    } else if (conban == 22) {
                        currlay = B22;
                    } else if (conban == 23) {
                        currlay = B23;
                    } else if (conban == 24) {
                        currlay = B24;
                    }
                    if (currlay != null) {
                        int checkingredhex = currlay.getChildCount();
                        if (checkingredhex > 1) {
                            for (int p = 0; p < checkingredhex; p++) {
                                if (currlay.getChildAt(p) == Red1) {
                                    redreference = Red1;
                                    break;
                                } else if (currlay.getChildAt(p) == Red2) {
                                    redreference = Red2;
                                    break;
                                } else if (currlay.getChildAt(p) == Red3) {
                                    redreference = Red3;
                                    break;
                                } else if (currlay.getChildAt(p) == Red4) {
                                    redreference = Red4;
                                    break;
                                }
                            }
                        }
                    }
                    if (redreference != null) {
                        break;
                    }
                }


                if (redreference != null) {
                    // conban and rollvaluecom still hold the pair that hit a red pawn, because the
                    // loop breaks right after finding it.
                    final int finalTemp = conban;
                    final int finalRollvaluecom = rollvaluecom;
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChaukaBaraComputer.this);
                    builder.setMessage("You have a chance to strike the pawn,Would you like to do? ").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            autopawnblack(finalTemp, finalRollvaluecom);

                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                            automovevalue.clear();
                            for (int i = 0; i < movevalue.size(); i++) {

                                automovevalue.add(movevalue.get(i));
                            }
                            int tott = 0;
                            for (int s = 0; s < movevalue.size(); s++) {
                                tott = tott + Integer.parseInt(movevalue.get(s).toString());
                            }
                            autopawnblack(Integer.parseInt(blackbutton.getTag().toString()) + tott, tott);

                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                    Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                    nbutton.setTextColor(getResources().getColor(R.color.red));
                    Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    pbutton.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    // No strike is possible with any single roll or pair, so the pawn moves by the
                    // total of all rolls.
                    automovevalue.clear();
                    for (int i = 0; i < movevalue.size(); i++) {
                        automovevalue.add(movevalue.get(i));
                        autopawn = 1;
                    }

                    autopawnblack(movenext, totalmovevalue);
                }

            }
        } else {
            automovevalue.clear();

            for (int i = 0; i < movevalue.size(); i++) {
                autopawn = 1;
                automovevalue.add(movevalue.get(i));
            }
            autopawnblack(movenext, totalmovevalue);
        }

    }

    /**
     * Moves the computer's pawn to red-path cell pp, from 1 to 25. It records the move in layout
     * with the roll value and cell, then hands the cell to relativeclick.
     */
    public void autopawnred(int pp, int value) {

        RelativeLayout currlay = null;
        if (pp == 1) {
            currlay = R1;
        } else if (pp == 2) {
            currlay = R2;
        } else if (pp == 3) {
            currlay = R3;
        } else if (pp == 4) {
            currlay = R4;
        } else if (pp == 5) {
            currlay = R5;
        } else if (pp == 6) {
            currlay = R6;
        } else if (pp == 7) {
            currlay = R7;
        } else if (pp == 8) {
            currlay = R8;
        } else if (pp == 9) {
            currlay = R9;
        } else if (pp == 10) {
            currlay = R10;
        } else if (pp == 11) {
            currlay = R11;
        } else if (pp == 12) {
            currlay = R12;
        } else if (pp == 13) {
            currlay = R13;
        } else if (pp == 14) {
            currlay = R14;
        } else if (pp == 15) {
            currlay = R15;
        } else if (pp == 16) {
            currlay = R16;
        } else if (pp == 17) {
            currlay = R17;
        } else if (pp == 18) {
            currlay = R18;
        } else if (pp == 19) {
            currlay = R19;
        } else if (pp == 20) {
            currlay = R20;
        } else if (pp == 21) {
            currlay = R21;
        } else if (pp == 22) {
            currlay = R22;
        } else if (pp == 23) {
            currlay = R23;
        } else if (pp == 24) {
            currlay = R24;
        } else if (pp == 25) {
            currlay = R25;
        }
        // Any pp outside 1 to 25 means no move. The turn state is reset and control returns to the
        // player.
        if (currlay != null) {
            OnlineAstabean pp1 = new OnlineAstabean();
            pp1.setRoll(String.valueOf(value));
            pp1.setTagg(pp);
            pp1.setLayout(currlay);
            layout.add(pp1);
            relativeclick(currlay, pp);
        } else {

            // Clears rolls and recorded moves so the player's next roll starts empty, and sets
            // rollbutoncheck back to 1.
            autopawn1 = 0;
            movevalue.clear();
            layout.clear();
            rollbutoncheck = 1;
            but.setBackgroundResource(R.drawable.rollgreencirl);
            // The player's roll button blinks endlessly by fading alpha from 0 to 1 and back every
            // 400 ms, until the animation is cleared elsewhere.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(400);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            but.startAnimation(anim);
            but.setTextColor(Color.parseColor("#2e9e00"));
            // The computer's roll button is greyed out and stopped so only the player can roll.
            but1.setEnabled(false);
            but1.setBackgroundResource(R.drawable.rollblack);
            but1.setTextColor(Color.parseColor("#636363"));
            but1.clearAnimation();
            showcountllayout1.setText("");
            but1.setEnabled(false);
            but.setEnabled(true);
            turn2.setVisibility(View.INVISIBLE);
            turn1.setText("It's your turn!");
            turn1.setVisibility(View.VISIBLE);
            redidss = redidss + 1;

        }

    }

    /**
     * Places a pawn button on red-path cell cell, from 1 to 25. Other values do nothing.
     */
    public void settred(int cell, Button button) {

        RelativeLayout currlay = null;
        LinearLayout red = null;

        if (cell == 1) {
            currlay = R1;
        } else if (cell == 2) {
            currlay = R2;
        } else if (cell == 3) {
            currlay = R3;
        } else if (cell == 4) {
            currlay = R4;
        } else if (cell == 5) {
            currlay = R5;
        } else if (cell == 6) {
            currlay = R6;
        } else if (cell == 7) {
            currlay = R7;
        } else if (cell == 8) {
            currlay = R8;
        } else if (cell == 9) {
            currlay = R9;
        } else if (cell == 10) {
            currlay = R10;
        } else if (cell == 11) {
            currlay = R11;
        } else if (cell == 12) {
            currlay = R12;
        } else if (cell == 13) {
            currlay = R13;
        } else if (cell == 14) {
            currlay = R14;
        } else if (cell == 15) {
            currlay = R15;
        } else if (cell == 16) {
            currlay = R16;
        } else if (cell == 17) {
            currlay = R17;
        } else if (cell == 18) {
            currlay = R18;
        } else if (cell == 19) {
            currlay = R19;
        } else if (cell == 20) {
            currlay = R20;
        } else if (cell == 21) {
            currlay = R21;
        } else if (cell == 22) {
            currlay = R22;
        } else if (cell == 23) {
            currlay = R23;
        } else if (cell == 24) {
            currlay = R24;
        } else if (cell == 25) {
            currlay = R25;
        }
        if (currlay != null) {
            // find the overlay that belongs to the board cell the red path points at
            if (currlay == B1) {
                red = layout1;
            } else if (currlay == B2) {
                red = layout2;
            } else if (currlay == B3) {
                red = layout3;
            } else if (currlay == B4) {
                red = layout4;
            } else if (currlay == B5) {
                red = layout5;
            } else if (currlay == B6) {
                red = layout6;
            } else if (currlay == B7) {
                red = layout7;
            } else if (currlay == B8) {
                red = layout8;
            } else if (currlay == B9) {
                red = layout9;
            } else if (currlay == B10) {
                red = layout10;
            } else if (currlay == B11) {
                red = layout11;
            } else if (currlay == B12) {
                red = layout12;
            } else if (currlay == B13) {
                red = layout13;
            } else if (currlay == B14) {
                red = layout14;
            } else if (currlay == B15) {
                red = layout15;
            } else if (currlay == B16) {
                red = layout16;
            } else if (currlay == B17) {
                red = layout17;
            } else if (currlay == B18) {
                red = layout18;
            } else if (currlay == B19) {
                red = layout19;
            } else if (currlay == B20) {
                red = layout20;
            } else if (currlay == B21) {
                red = layout21;
            } else if (currlay == B22) {
                red = layout22;
            } else if (currlay == B23) {
                red = layout23;
            } else if (currlay == B24) {
                red = layout24;
            } else if (currlay == B25) {
                red = layout25;
            }
            if (red != null) {
                // The overlay is detached only if it is attached, so a missing parent does not
                // fail here.
                if (red.getParent() != null) {
                    ((ViewGroup) red.getParent()).removeView(red);
                }
            }


            // Width and height are read before detaching, because the new parent needs its own
            // RelativeLayout params. The size is carried over from the old params.
            int sizew = button.getLayoutParams().width;
            int sizeh = button.getLayoutParams().height;

            ((ViewGroup) button.getParent()).removeView(button);
            RelativeLayout.LayoutParams testLayoutParams = new RelativeLayout.LayoutParams(sizew, sizeh);
            button.setLayoutParams(testLayoutParams);

            // The pawn is added before the overlay is re-added, so the overlay ends up drawn on
            // top.
            currlay.addView(button);

            if (red != null) {
                if (red.getParent() == null) {
                    currlay.addView(red);
                }
            }
            // Cell 25 is the last cell on the path, and a pawn placed there is hidden.
            if (cell == 25) {
                button.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Places a pawn button on board cell cell, from 1 to 25, along with that cell's overlay
     * layout. Other values do nothing.
     */
    public void settblack(int cell, Button button1) {

        RelativeLayout currlay = null;
        LinearLayout red = null;

        if (cell == 1) {
            currlay = B1;
            red = layout1;
        } else if (cell == 2) {
            currlay = B2;
            red = layout2;
        } else if (cell == 3) {
            currlay = B3;
            red = layout3;
        } else if (cell == 4) {
            currlay = B4;
            red = layout4;
        } else if (cell == 5) {
            currlay = B5;
            red = layout5;
        } else if (cell == 6) {
            currlay = B6;
            red = layout6;
        } else if (cell == 7) {
            currlay = B7;
            red = layout7;
        } else if (cell == 8) {
            currlay = B8;
            red = layout8;
        } else if (cell == 9) {
            currlay = B9;
            red = layout9;
        } else if (cell == 10) {
            currlay = B10;
            red = layout10;
        } else if (cell == 11) {
            currlay = B11;
            red = layout11;
        } else if (cell == 12) {
            currlay = B12;
            red = layout12;
        } else if (cell == 13) {
            currlay = B13;
            red = layout13;
        } else if (cell == 14) {
            currlay = B14;
            red = layout14;
        } else if (cell == 15) {
            currlay = B15;
            red = layout15;
        } else if (cell == 16) {
            currlay = B16;
            red = layout16;
        } else if (cell == 17) {
            currlay = B17;
            red = layout17;
        } else if (cell == 18) {
            currlay = B18;
            red = layout18;
        } else if (cell == 19) {
            currlay = B19;
            red = layout19;
        } else if (cell == 20) {
            currlay = B20;
            red = layout20;
        } else if (cell == 21) {
            currlay = B21;
            red = layout21;
        } else if (cell == 22) {
            currlay = B22;
            red = layout22;
        } else if (cell == 23) {
            currlay = B23;
            red = layout23;
        } else if (cell == 24) {
            currlay = B24;
            red = layout24;
        } else if (cell == 25) {
            currlay = B25;
            red = layout25;
        }
        if (currlay != null) {
            // Here the overlay's parent is used without a null check, so the overlay must be
            // attached before this call.
            if (red != null) {
                ((ViewGroup) red.getParent()).removeView(red);
            }

            // The size is taken from the old params before the button leaves its parent. It is
            // then rebuilt as RelativeLayout params for the new cell.
            int blacksizew = button1.getLayoutParams().width;
            int blacksizeh = button1.getLayoutParams().height;

            ((ViewGroup) button1.getParent()).removeView(button1);
            RelativeLayout.LayoutParams testLayoutParams = new RelativeLayout.LayoutParams(blacksizew, blacksizeh);
            button1.setLayoutParams(testLayoutParams);

            currlay.addView(button1);
            // The overlay is re-added after the pawn so it stays above it in drawing order.
            if (red != null) {
                currlay.addView(red);
            }
            // A pawn that reaches cell 25 is hidden, as in settred.
            if (cell == 25) {
                button1.setVisibility(View.GONE);
            }
        }

    }


}
