/*
 * Handles a tap on a board cell for the piece held in blackbutton. relativeclick decides whether
 * the tap strikes an opposing piece in that cell, simply moves the piece there, or, at B25, counts
 * a goal. Strike and goal counts live in int fields, are shown in TextViews and are written as
 * strings to Firebase references, so the local and remote values change together. allalignment
 * walks every cell in allrelative, and otherrearrangelauouts lays out the pieces each cell now
 * holds, treating B1 and B9 differently from other cells. rollbutoncheck chooses which colour is
 * checked for strikes.
 */
package com.brisavan.chaukabara.DigitalBoard;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DatabaseReference;
import java.util.ArrayList;

/**
 * Board cells are RelativeLayouts and pieces are Buttons. Every lookup in this class compares
 * views by reference with ==, so each field must point at the exact view instance placed on the
 * board.
 */
public class AstachammaOnline extends AppCompatActivity implements View.OnTouchListener  {

    /**
     * Appended to the log tag in relativeclick, so that method's log lines carry this value.
     */
    String type;

    /**
     * B1, B5, B9, B13 and B17 are kept out of the ordinary-cell strike scan. B1 and B9 are also
     * the cells passed to strikemethod and singled out when stacks are rearranged.
     */
    RelativeLayout B1;
    RelativeLayout B5;
    RelativeLayout B9;
    RelativeLayout B13;
    RelativeLayout B17;

    /**
     * B18 to B24 join B17 in the group where a piece that finds no opposing piece is still placed.
     * B25 is the only cell that counts a goal.
     */
    RelativeLayout B18;
    RelativeLayout B19;
    RelativeLayout B20;
    RelativeLayout B21;
    RelativeLayout B22;
    RelativeLayout B23;
    RelativeLayout B24;
    RelativeLayout B25;

    /**
     * Four goal markers per colour. The nth goal for a colour makes the nth circle visible, and
     * goals beyond four reveal nothing more.
     */
    Button blackgoalcir1,blackgoalcir2,blackgoalcir3,blackgoalcir4,redgoalcir1,redgoalcir2,redgoalcir3,redgoalcir4;

    /**
     * Piece being moved by relativeclick. It starts null, and relativeclick calls getTag on it in
     * every path, so it must be set, with a non-null tag, before a cell is tapped.
     */
    Button blackbutton = null;

    Button black1, black2, black3, black4, Red1, Red2, Red3, Red4;

    /**
     * When this is 2, relativeclick looks for black pieces in the target cell and credits strikes
     * to red. Any other value, including the initial 1, looks for red pieces and credits black.
     */
    int rollbutoncheck=1;
    TextView redstriketext,blackstriketext;
    /**
     * Firebase locations that receive the strike and goal counts for each colour. Each is written
     * with setValue as a decimal string, not a number.
     */
    DatabaseReference redstrikeonline,blackStrikeonline,redgoalonline,blackgoalonline;

    /**
     * Cells visited in list order by allalignment; a cell not added here is never rearranged by
     * it.
     */
    ArrayList<RelativeLayout> allrelative = new ArrayList<>();
    /**
     * Set to 1 by both strike updaters and never reset in this class.
     */
    int checkstrikeforauto=0;
    /**
     * Counts of opposing pieces struck, credited to the colour doing the striking; they only grow
     * here.
     */
    int redstrike=0,blackstrike=0;
    /**
     * Shadowed by the local in allalignment and by the parameter of otherrearrangelauouts, so
     * neither method reads this field.
     */
    LinearLayout layout1;
    /**
     * Copied from the matching strike counter at every strike, so after relativeclick it equals
     * that counter.
     */
    int homestrikered=0;
    int homestrikeblack=0;
    /**
     * Goal counts per colour, raised only when a piece lands on B25.
     */
    int blackgoals=0,redgoals=0;
    /**
     * Raised to 1 by updateblackstrike and updateredstrike and not cleared here.
     */
    int updateblackstrikeafter = 0;
    int updateredstrikeafter = 0;


    /**
     * Applies a tap on layout2 as the destination of blackbutton, with move stored as the piece's
     * new tag. On ordinary cells an opposing piece found among the children is struck. On B17 to
     * B24 a strike is tried, and otherwise the piece joins the cell. On B1, B5, B9, B13 and B25
     * the piece is always placed, and B25 also scores a goal. A null layout2 does nothing.
     */
    public void relativeclick(final RelativeLayout layout2, final int move) {

        if (layout2 != null) {
            Log.e("pw2" + type, "" + layout2);

            // falseee and removeanimationbackground run before any branch, so they happen on every
            // non-null tap whatever its outcome.
            falseee();

            removeanimationbackground();

            // Ordinary cells: any cell that is not one of the thirteen listed here, compared by
            // identity.
            if(layout2!=B1 && layout2!=B5 && layout2!=B9 && layout2!=B13 && layout2!=B17 &&
                    layout2!=B18 && layout2!=B19 && layout2!=B20 && layout2!=B21 && layout2!=B22
            && layout2!=B23 && layout2!=B24 && layout2!=B25)
            {
                int counter = layout2.getChildCount();

                // More than two children sends the tap into the strike scan. With two or fewer,
                // the piece is placed at once in the else below.
                if (counter > 2) {

                    // Children are scanned in index order, and the first opposing piece found is
                    // struck before the loop breaks. At most one strike happens per tap, even when
                    // several opposing pieces share the cell.
                    for (int j = 0; j < counter; j++)
                    {
                        if (rollbutoncheck==2) //calling function for black buttons
                        {

                            if (layout2.getChildAt(j) == black1) {

                                // The increment comes before the copy, so homestrikered, Firebase
                                // and the text all carry the new count. For example, redstrike 2
                                // becomes 3, and 3 is written and displayed.
                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                // The struck black piece goes to strikemethod together with B1,
                                // the cell where otherrearrangelauouts passes black pieces to
                                // blackorredtohome1.
                                strikemethod(move,blackbutton,black1,layout2,B1);
                                break;
                            }
                            else if (layout2.getChildAt(j) == black2) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                strikemethod(move,blackbutton,black2,layout2,B1);
                                break;
                            }

                            else if (layout2.getChildAt(j) == black3) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                strikemethod(move,blackbutton,black3,layout2,B1);
                                break;
                            }

                            else if (layout2.getChildAt(j) == black4) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                strikemethod(move,blackbutton,black4,layout2,B1);
                                break;
                            }

                            else {
                                // A child that is not an opposing piece calls truee and
                                // setTagtozero, and the scan goes on. If no child matches, the
                                // loop ends with only these calls made, and blackbutton is not
                                // placed in this cell.
                                truee();
                                setTagtozero();
                            }
                        }
                        else { //calling function for red buttons
                            // Mirror of the black case: red pieces in the cell are struck, the
                            // count goes to blackstrike, and B9 is passed to strikemethod.
                            if (layout2.getChildAt(j) == Red1) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red1,layout2,B9);
                                break;
                            }
                            else if (layout2.getChildAt(j) == Red2) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red2,layout2,B9);
                                break;
                            }
                            else if (layout2.getChildAt(j) == Red3) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red3,layout2,B9);
                                break;
                            }
                            else if (layout2.getChildAt(j) == Red4) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red4,layout2,B9);
                                break;
                            }

                            else {
                                truee();
                                setTagtozero();
                            }
                        }
                    }
                }
                else {
                    // The old tag is read before setTag overwrites it with move.
                    // centerinparentmathod therefore receives the previous tag string while the
                    // piece carries the new one.
                    String tag12 = blackbutton.getTag().toString();
                    blackbutton.setTag(move);
                    centerinparentmathod(blackbutton, layout2, 0, tag12, null, null);
                }
            }
            // if any media is on B17 to B24 and we click on them.
            else if(layout2==B17 || layout2==B18 || layout2==B19 || layout2==B20 ||
                    layout2==B21 || layout2==B22 || layout2==B23 || layout2==B24)
            {
                int counter =layout2.getChildCount();

                if(counter>2)
                {
                    for(int j=0; j<counter;j++)
                    {
                        if(rollbutoncheck==2) //calling function for black buttons
                        {

                            if (layout2.getChildAt(j) == black1) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                strikemethod(move,blackbutton,black1,layout2,B1);
                                break;
                            }
                            else if (layout2.getChildAt(j) == black2) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                strikemethod(move,blackbutton,black2,layout2,B1);
                                break;
                            }

                            else if (layout2.getChildAt(j) == black3) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                strikemethod(move,blackbutton,black3,layout2,B1);
                                break;
                            }

                            else if (layout2.getChildAt(j) == black4) {

                                redstrike++;
                                homestrikered = redstrike;
                                updateredstrike();
                                redstriketext.setText(String.valueOf(redstrike));

                                strikemethod(move,blackbutton,black4,layout2,B1);
                                break;
                            }

                            else {
                                // A match breaks out of the loop, so reaching the last index means
                                // no opposing piece was found, and the piece is placed. For
                                // example, with four children and none opposing, j=0, 1 and 2 call
                                // truee and setTagtozero, and j=3 places blackbutton.
                                if((j)==(counter-1))
                                {
                                    String tag12 = blackbutton.getTag().toString();
                                    blackbutton.setTag(move);
                                    centerinparentmathod(blackbutton, layout2, 0, tag12, null, null);
                                    break;
                                }
                                else
                                {
                                    truee();
                                    setTagtozero();
                                }
                            }
                        }
                        else { //calling function for red buttons
                            if (layout2.getChildAt(j) == Red1) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red1,layout2,B9);
                                break;
                            }
                            else if (layout2.getChildAt(j) == Red2) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red2,layout2,B9);
                                break;
                            }
                            else if (layout2.getChildAt(j) == Red3) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red3,layout2,B9);
                                break;
                            }
                            else if (layout2.getChildAt(j) == Red4) {

                                blackstrike++;
                                homestrikeblack = blackstrike;
                                updateblackstrike();
                                blackstriketext.setText(String.valueOf(blackstrike));

                                strikemethod(move,blackbutton,Red4,layout2,B9);
                                break;
                            }

                            else {
                                // Same last-child rule as in the black branch: no red piece found
                                // by the final child means the piece joins the cell.
                                if((j)==(counter-1))
                                {
                                    String tag12 = blackbutton.getTag().toString();
                                    blackbutton.setTag(move);
                                    centerinparentmathod(blackbutton, layout2, 0, tag12, null, null);
                                    break;
                                }
                                else
                                {
                                    truee();
                                    setTagtozero();
                                }

                            }
                        }
                    }
                }
                else
                {
                    // Two or fewer children: the piece is placed without scanning, with the same
                    // tag swap as above.
                    String tag12 = blackbutton.getTag().toString();
                    blackbutton.setTag(move);
                    centerinparentmathod(blackbutton, layout2, 0, tag12, null, null);
                }
            }

            else //otherwise we represent to set button to that selected layout.
            {
                // B1, B5, B9, B13 and B25 never strike. The piece is always placed here, with its
                // old tag read before move replaces it.
                String tag12 = blackbutton.getTag().toString();
                blackbutton.setTag(move);
                centerinparentmathod(blackbutton, layout2, 0, tag12, null, null);

                // The colour is decided by which named piece blackbutton is. A button that is none
                // of the eight scores nothing.
                if(layout2==B25)
                {
                    if(blackbutton==black1 || blackbutton==black2 || blackbutton==black3 || blackbutton==black4) {

                        // The count is written to Firebase before the marker is shown. For
                        // example, the third black arrival makes blackgoals 3, writes "3" and
                        // reveals blackgoalcir3.
                        blackgoals++;
                        blackgoalonline.setValue(String.valueOf(blackgoals));

                        if(blackgoals==1)
                        {
                            blackgoalcir1.setVisibility(View.VISIBLE);
                        }
                        else if(blackgoals==2)
                        {
                            ValueAnimator.ofFloat(1,2.5f);
                            blackgoalcir2.setVisibility(View.VISIBLE);
                        }
                        else if(blackgoals==3)
                        {
                            blackgoalcir3.setVisibility(View.VISIBLE);
                        }
                        else if(blackgoals==4)
                        {
                            blackgoalcir4.setVisibility(View.VISIBLE);
                        }
                    }
                    else if(blackbutton==Red1 || blackbutton==Red2 || blackbutton==Red3 || blackbutton==Red4)
                    {

                        // Red goals follow the same pattern, using redgoalonline and redgoalcir1
                        // to redgoalcir4.
                        redgoals++;
                        redgoalonline.setValue(String.valueOf(redgoals));

                        if(redgoals==1)
                        {
                            redgoalcir1.setVisibility(View.VISIBLE);
                        }
                        else if(redgoals==2)
                        {
                            redgoalcir2.setVisibility(View.VISIBLE);
                        }
                        else if(redgoals==3)
                        {
                            redgoalcir3.setVisibility(View.VISIBLE);
                        }
                        else if(redgoals==4)
                        {
                            redgoalcir4.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }


    /**
     * Runs otherrearrangelauouts on every cell in allrelative, in list order; an empty list does
     * nothing.
     */
    public void allalignment(){
        for(int i=0; i<allrelative.size(); i++)
        {
            RelativeLayout layout1 = (RelativeLayout) allrelative.get(i);

            otherrearrangelauouts(layout1);

        }
    }

    /**
     * Writes the current redstrike, so it must run after the counter is raised. It also sets
     * checkstrikeforauto and updateredstrikeafter to 1.
     */
    public void updateredstrike()
    {
        checkstrikeforauto=1;
        updateredstrikeafter = 1;
        redstrikeonline.setValue(String.valueOf(redstrike));
    }

    /**
     * Black counterpart of updateredstrike: sets both flags and writes blackstrike as a string to
     * blackStrikeonline.
     */
    public void updateblackstrike()
    {
        checkstrikeforauto=1;
        updateblackstrikeafter = 1;
        blackStrikeonline.setValue(String.valueOf(blackstrike));
    }

    /**
     * Lays out the pieces found among layout1's children. More than three children goes through
     * the multi-piece routines, exactly three through the single-piece routines, and fewer than
     * three changes nothing. Pieces are picked out by identity against the eight piece fields;
     * other children are ignored when collecting.
     */
    public  void otherrearrangelauouts(RelativeLayout layout1)
    {
        int countchild= layout1.getChildCount();

        if(countchild>3) {
            ArrayList<Button> blackarray = new ArrayList<Button>();
            ArrayList<Button> redarray = new ArrayList<Button>();

            Button black1a = null, black2a = null, black3a = null, black4a = null, red1a = null, red2a = null, red3a = null, red4a = null;

            // Pieces are collected in child order, so list positions, and the index passed below,
            // follow the cell's child order. The a-suffixed locals only record which pieces were
            // seen.
            for (int i = 0; i < countchild; i++) {

                if (layout1.getChildAt(i) == black1) {
                    blackarray.add(black1);

                    black1a = black1;
                } else if (layout1.getChildAt(i) == black2) {
                    blackarray.add(black2);

                    black2a = black2;
                } else if (layout1.getChildAt(i) == black3) {
                    blackarray.add(black3);

                    black3a = black3;
                } else if (layout1.getChildAt(i) == black4) {
                    blackarray.add(black4);

                    black4a = black4;
                } else if (layout1.getChildAt(i) == Red1) {
                    redarray.add(Red1);

                    red1a = Red1;
                } else if (layout1.getChildAt(i) == Red2) {
                    redarray.add(Red2);

                    red2a = Red2;
                } else if (layout1.getChildAt(i) == Red3) {
                    redarray.add(Red3);

                    red3a = Red3;
                } else if (layout1.getChildAt(i) == Red4) {
                    redarray.add(Red4);

                    red4a = Red4;
                }
            }


            // At B9, each red piece present goes to blackorredtohome1 in the fixed order Red1 to
            // Red4, whatever the child order. Black pieces then go to
            // rearrangeredorblackatoppositehomes with their list index.
            if (layout1 == B9) {
                if (red1a != null) {
                    String tag1234 = Red1.getTag().toString();
                    blackorredtohome1(Red1, layout1);
                }
                if (red2a != null) {
                    String tag1234 = Red2.getTag().toString();
                    blackorredtohome1(Red2, layout1);
                }
                if (red3a != null) {
                    String tag1234 = Red3.getTag().toString();
                    blackorredtohome1(Red3, layout1);
                }
                if (red4a != null) {
                    String tag1234 = Red4.getTag().toString();
                    blackorredtohome1(Red4, layout1);
                }
                // The if chain passes j through unchanged for 0 to 3. Since there are at most four
                // pieces per colour, no index is skipped.
                for (int j = 0; j < blackarray.size(); j++) {
                    Button button = (Button) blackarray.get(j);
                    String tag1234 = button.getTag().toString();

                    if (j == 0) {
                        rearrangeredorblackatoppositehomes(button, layout1, 0 ,blackarray,tag1234,1);
                    } else if (j == 1) {
                        rearrangeredorblackatoppositehomes(button, layout1, 1,blackarray,tag1234,1);
                    } else if (j == 2) {
                        rearrangeredorblackatoppositehomes(button, layout1, 2,blackarray,tag1234,1);
                    } else if (j == 3) {
                        rearrangeredorblackatoppositehomes(button, layout1, 3,blackarray,tag1234,1);
                    }
                }
            } else if (layout1 == B1) {
                if (black1a != null) {
                    String tag1234 = black1a.getTag().toString();
                    blackorredtohome1(black1a, layout1);
                }
                if (black2a != null) {
                    String tag1234 = black2a.getTag().toString();
                    blackorredtohome1(black2a, layout1);
                }
                if (black3a != null) {
                    String tag1234 = black3a.getTag().toString();
                    blackorredtohome1(black3a, layout1);
                }
                if (black4a != null) {
                    String tag1234 = black4a.getTag().toString();
                    blackorredtohome1(black4a, layout1);
                }

                for(int j2=0;j2<redarray.size();j2++) {
                    Button button = (Button) redarray.get(j2);
                    String tag1234 = button.getTag().toString();

                    if (j2 == 0) {
                        rearrangeredorblackatoppositehomes(button, layout1, 0,redarray,tag1234,1);
                    } else if (j2 == 1) {
                        rearrangeredorblackatoppositehomes(button, layout1, 1,redarray,tag1234,1);
                    } else if (j2 == 2) {
                        rearrangeredorblackatoppositehomes(button, layout1, 2,redarray,tag1234,1);
                    } else if (j2 == 3) {
                        rearrangeredorblackatoppositehomes(button, layout1, 3,redarray,tag1234,1);
                    }
                }
            }

            else {
                // On any other cell, each colour is laid out on its own. Each piece gets its index
                // within its own colour's list, along with that full list and its current tag.
                for(int j=0;j<blackarray.size();j++) {
                    Button button = (Button) blackarray.get(j);
                    String tag1234 = button.getTag().toString();

                    if (j == 0) {
                        rearrangeblackmultiple(button, layout1, 0,blackarray,tag1234,1);
                    } else if (j == 1) {
                        rearrangeblackmultiple(button, layout1, 1,blackarray,tag1234,1);
                    } else if (j == 2) {
                        rearrangeblackmultiple(button, layout1, 2,blackarray,tag1234,1);
                    } else if (j == 3) {
                        rearrangeblackmultiple(button, layout1, 3,blackarray,tag1234,1);
                    }
                }

                for(int j2=0;j2<redarray.size();j2++) {
                    Button button = (Button) redarray.get(j2);
                    String tag12345 = button.getTag().toString();

                    if (j2 == 0) {
                        rearrangeredmultiple(button, layout1, 0,redarray,tag12345,1);
                    } else if (j2 == 1) {
                        rearrangeredmultiple(button, layout1, 1,redarray,tag12345,1);
                    } else if (j2 == 2) {
                        rearrangeredmultiple(button, layout1, 2,redarray,tag12345,1);
                    } else if (j2 == 3) {
                        rearrangeredmultiple(button, layout1, 3,redarray,tag12345,1);
                    }
                }
            }

        }


        else if(countchild==3)
        {
            // Exactly three children: at B1 and B9 the else-if chains below send home only the
            // first own-colour piece, in 1 to 4 order.
            ArrayList<Button> blackarray = new ArrayList<Button>();
            ArrayList<Button> redarray = new ArrayList<Button>();

            Button black1a = null, black2a = null, black3a = null, black4a = null, red1a = null, red2a = null, red3a = null, red4a = null;

            for (int i = 0; i < countchild; i++) {

                if (layout1.getChildAt(i) == black1) {
                    blackarray.add(black1);

                    black1a = black1;
                } else if (layout1.getChildAt(i) == black2) {
                    blackarray.add(black2);

                    black2a = black2;
                } else if (layout1.getChildAt(i) == black3) {
                    blackarray.add(black3);

                    black3a = black3;
                } else if (layout1.getChildAt(i) == black4) {
                    blackarray.add(black4);

                    black4a = black4;
                } else if (layout1.getChildAt(i) == Red1) {
                    redarray.add(Red1);

                    red1a = Red1;
                } else if (layout1.getChildAt(i) == Red2) {
                    redarray.add(Red2);

                    red2a = Red2;
                } else if (layout1.getChildAt(i) == Red3) {
                    redarray.add(Red3);

                    red3a = Red3;
                } else if (layout1.getChildAt(i) == Red4) {
                    redarray.add(Red4);

                    red4a = Red4;
                }
            }

            // If no red piece is present, the first black piece is centred instead. This needs at
            // least one black piece among the children, since get(0) on an empty list throws
            // IndexOutOfBoundsException.
            if(layout1==B9 ) //home1 red ko ho
            {
                if(red1a!=null) {
                    String tag1234 = Red1.getTag().toString();
                    blackorredtohome1(Red1, layout1);
                }
                else if(red2a!=null) {
                    String tag1234 = red2a.getTag().toString();
                    blackorredtohome1(Red2, layout1);
                }
                else if(red3a!=null) {
                    String tag1234 = red3a.getTag().toString();
                    blackorredtohome1(Red3, layout1);
                }
                else if(red4a!=null) {
                    String tag1234 = red4a.getTag().toString();
                    blackorredtohome1(Red4, layout1);
                }
                else
                {
                    Button button = blackarray.get(0);

                    String tag1234 = button.getTag().toString();
                    centerinparentmathod1(button, layout1);
                }
            }

            else if(layout1==B1) //home1 black ko ho
            {

                // B1 mirrors B9: black pieces are checked first, and the first red piece is the
                // fallback.
                if(black1a!=null) {
                    String tag1234 = black1a.getTag().toString();
                    blackorredtohome1(black1a, layout1);
                }
                else if(black2a!=null) {
                    String tag1234 = black2a.getTag().toString();
                    blackorredtohome1(black2a, layout1);
                }
                else if(black3a!=null) {
                    String tag1234 = black3a.getTag().toString();
                    blackorredtohome1(black3a, layout1);
                }
                else if(black4a!=null) {
                    String tag1234 = black4a.getTag().toString();
                    blackorredtohome1(black4a, layout1);
                }
                else
                {
                    Button button = redarray.get(0);

                    String tag1234 = button.getTag().toString();
                    centerinparentmathod1(button, layout1);
                }
            }
            else
            {
                // On other cells the single piece found is centred, with black checked first. If
                // neither list has exactly one entry, nothing is moved.
                if(blackarray.size()==1) {
                    Button button = blackarray.get(0);

                    String tag1234 = button.getTag().toString();
                    centerinparentmathod1(button, layout1);
                }
                else if(redarray.size()==1){
                    Button button = redarray.get(0);

                    String tag1234 = button.getTag().toString();
                    centerinparentmathod1(button, layout1);
                }
            }
        }
    }
}
