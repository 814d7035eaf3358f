/*
 * Lays out the black and red piece buttons inside board cells and records strike counts for the
 * current match. allalignment hands each cell in allrelative to otherrearrangelauouts. That method
 * collects the eight piece buttons found among the cell's children. Depending on the child count
 * and on whether the cell is B9, B1 or another cell, it then places each button in a numbered slot
 * with blackorredtohome1, centres a lone button with centerinparentmathod1, or passes each button
 * with its list index to the rearrange helpers. Both placement methods detach the cell's matching
 * LinearLayout, rebuild the button's RelativeLayout parameters and re-add the button before the
 * LinearLayout. updateredstrike and updateblackstrike set shared flags and pass the strike count
 * and an extended rolls value for team2ID or team1ID to the database calls.
 */
package com.brisavan.chaukabara.DigitalBoard;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.brisavan.chaukabara.Activities.AstachammaStartMatch;
import java.util.ArrayList;

// This file shows only part of the ChaukaBaraDigital class: the board layout code that
// updates strike counts and rearranges the black and red buttons within each board cell.
// Members used here but declared in other parts of the class:
//   private void rearrangeblackmultiple(Button button, RelativeLayout layout, int i, ArrayList<Button> list, String s, int i1)
//   private void rearrangeredmultiple(Button button, RelativeLayout layout, int i, ArrayList<Button> list, String s, int i1)
//   public void rearrangeredorblackatoppositehomes(Button button, RelativeLayout layout, int i, ArrayList<Button> list, String s, int i1)
public class ChaukaBaraDigital extends AppCompatActivity implements View.OnTouchListener {



     ChaukaBaraDatabase db;
      /**
       * Compared by reference in the placement methods, where each cell selects the layout field
       * with the same number, so B7 pairs with layout7.
       */
      RelativeLayout B1, B2, B3, B4, B5;
      RelativeLayout B6, B7, B8, B9, B10;
      RelativeLayout B11, B12, B13, B14, B15;
      RelativeLayout B16, B17, B18, B19, B20;
      RelativeLayout B21, B22, B23, B24, B25;


      /**
       * The eight piece buttons; every scan matches a cell's children against them by reference,
       * so a child that is none of them is ignored.
       */
      Button black1;
     Button black2;
     Button black3;
    Button black4;
     Button Red1;
    Button Red2;
    Button Red3;
     Button Red4;


      /**
       * One LinearLayout per cell, picked by the cell's number; both placement methods detach it
       * and re-add it after the moved button.
       */
      LinearLayout layout1;
      LinearLayout layout2;
      LinearLayout layout3;
      LinearLayout layout4;
      LinearLayout layout5;
      LinearLayout layout6;
    LinearLayout layout7;
      LinearLayout layout8;
      LinearLayout layout9;
      LinearLayout layout10;
      LinearLayout layout11;
      LinearLayout layout12;
      LinearLayout layout13;
      LinearLayout layout14;
      LinearLayout layout15;
      LinearLayout layout16;
      LinearLayout layout17;
      LinearLayout layout18;
      LinearLayout layout19;
      LinearLayout layout20;
      LinearLayout layout21;
      LinearLayout layout22;
      LinearLayout layout23;
      LinearLayout layout24;
      LinearLayout layout25;





      /**
       * Passed unchanged to the strike writes; nothing here changes either count.
       */
      int redstrike = 0;
      int blackstrike = 0;
      /**
       * Both strike methods set this to 1, and neither one clears it.
       */
      int checkstrikeforauto=0;
      /**
       * Set to 1 by updateblackstrike and updateredstrike respectively.
       */
      int updateblackstrikeafter = 0;
      int updateredstrikeafter = 0;

    /**
     * Walked in list order by allalignment; an empty list makes that call do nothing.
     */
    ArrayList<RelativeLayout> allrelative = new ArrayList();

        /**
         * Inset applied by blackorredtohome1 on the side each slot sits against; as an int field
         * it starts at 0, which leaves buttons flush with the edge until it is set.
         */
        int blak1margin;


    /**
     * Each call receives one cell; cells with fewer than three children pass through
     * otherrearrangelauouts unchanged.
     */
    public void allalignment(){

        for (int j = 0; j < allrelative.size(); j++) {

            RelativeLayout relativeLayout = allrelative.get(j);

            otherrearrangelauouts(relativeLayout);
        }

        }

    /**
     * Picks a layout for one cell from its child count. More than three children means several
     * pieces are spread out, and exactly three means the branch expects a single piece to place.
     * Fewer than three leaves the cell as it is.
     */
    public void otherrearrangelauouts(RelativeLayout targetRelativeLayout){
        // Counted once, before any button is moved, so the scan below sees the cell as it was
        // before any child is removed or re-added.
        int c = targetRelativeLayout.getChildCount();

        if (c>3){

            Button black1inner = null;
            Button black2inner = null;
            Button black3inner = null;
            Button black4inner = null;

            Button Red1inner = null;
            Button Red2inner = null;
            Button Red3inner = null;
            Button Red4inner = null;
            // Filled in child order, so a button's list index is its position among the children,
            // not its number; children black3 then black1 give the list [black3, black1].
            ArrayList<Button> allBlackss = new ArrayList<>();
            ArrayList<Button> allRedd = new ArrayList<>();

            // Each child matches at most one branch; non-button children, such as the LinearLayout
            // the placement methods add back, fall through every test.
            for (int i = 0; i < c; i++) {

//check if all black
                if (targetRelativeLayout.getChildAt(i) == black1) {
                    allBlackss.add(black1);
                    black1inner = black1;
                } else if (targetRelativeLayout.getChildAt(i) == black2) {
                    allBlackss.add(black2);
                    black2inner = black2;
                } else if (targetRelativeLayout.getChildAt(i) == black3) {
                    allBlackss.add(black3);
                    black3inner = black3;
                } else if (targetRelativeLayout.getChildAt(i) == black4) {
                    allBlackss.add(black4);
                    black4inner = black4;
                }
//check if all red
                else if (targetRelativeLayout.getChildAt(i) == Red1) {
                    allRedd.add(Red1);
                    Red1inner = Red1;
                } else if (targetRelativeLayout.getChildAt(i) == Red2) {
                    allRedd.add(Red2);
                    Red2inner = Red2;
                } else if (targetRelativeLayout.getChildAt(i) == Red3) {
                    allRedd.add(Red3);
                    Red3inner = Red3;
                } else if (targetRelativeLayout.getChildAt(i) == Red4) {
                    allRedd.add(Red4);
                    Red4inner = Red4;
                }
            }

            //check which cell is a home cell
            if (targetRelativeLayout == B9) {

                //now move to red home one by one
                if (Red1inner != null) {
                    // getTag() is dereferenced here and below, so every piece button needs a tag
                    // set before this runs.
                    String getID = Red1.getTag().toString();

                    // Every red found in B9 is placed in its own numbered slot, because these are
                    // separate ifs rather than an else-if chain.
                    blackorredtohome1(Red1, targetRelativeLayout);

                }
                if (Red2inner != null) {
                    String getID = Red2.getTag().toString();
                    blackorredtohome1(Red2, targetRelativeLayout);

                }
                if (Red3inner != null) {
                    String getID = Red3.getTag().toString();
                    blackorredtohome1(Red3, targetRelativeLayout);

                }
                if (Red4inner != null) {
                    String getID = Red4.getTag().toString();
                    blackorredtohome1(Red4, targetRelativeLayout);

                }

                // Only four black buttons exist, so the list never holds more than four, and each
                // index from 0 to 3 reaches a call with that same index as its third argument.
                for (int i = 0; i < allBlackss.size(); i++) {

                    Button buttonNow = allBlackss.get(i);
                    String getID = buttonNow.getTag().toString();
                    if (i == 0) {

                        // The last argument is always 1 in these calls; the button, its index and
                        // the whole list are all passed together.
                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,0,allBlackss,getID,1);

                    } else if (i == 1) {

                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,1,allBlackss,getID,1);


                    } else if (i == 2) {

                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,2,allBlackss,getID,1);

                    } else if (i == 3) {

                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,3,allBlackss,getID,1);


                    }


                }

            }

            else if (targetRelativeLayout == B1) {

                //now move to black home one by one
                if (black1inner != null) {
                    String getID = black1.getTag().toString();

                    // In B1 the roles swap: each black goes to its numbered slot, and the reds are
                    // handed with their indices to rearrangeredorblackatoppositehomes.
                    blackorredtohome1(black1, targetRelativeLayout);

                }
                if (black2inner != null) {
                    String getID = black2.getTag().toString();
                    blackorredtohome1(black2, targetRelativeLayout);

                }
                if (black3inner != null) {
                    String getID = black3.getTag().toString();
                    blackorredtohome1(black3, targetRelativeLayout);

                }
                if (black4inner != null) {
                    String getID = black4.getTag().toString();
                    blackorredtohome1(black4, targetRelativeLayout);

                }

                // Same index-for-index dispatch as the black loop above, driven by the red list's
                // child order.
                for (int i = 0; i < allRedd.size(); i++) {

                    Button buttonNow = allRedd.get(i);
                    String getID = buttonNow.getTag().toString();
                    if (i == 0) {

                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,0,allRedd,getID,1);

                    } else if (i == 1) {

                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,1,allRedd,getID,1);

                    } else if (i == 2) {

                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,2,allRedd,getID,1);

                    } else if (i == 3) {

                        rearrangeredorblackatoppositehomes(buttonNow,targetRelativeLayout,3,allRedd,getID,1);

                    }


                }

            }
            else {


                // All blacks are dispatched before any red; a cell holding black2, Red1 and black4
                // calls the black helper with indices 0 and 1, then the red helper with index 0.
                for (int i = 0; i < allBlackss.size(); i++) {

                    Button buttonNow = allBlackss.get(i);
                    String getID = buttonNow.getTag().toString();
                    if (i == 0) {

                        // Only black buttons reach rearrangeblackmultiple, and only red buttons
                        // reach rearrangeredmultiple, each with its index in its own list.
                        rearrangeblackmultiple(buttonNow,targetRelativeLayout,0,allBlackss,getID,1);

                    } else if (i == 1) {

                        rearrangeblackmultiple(buttonNow,targetRelativeLayout,1,allBlackss,getID,1);


                    } else if (i == 2) {

                        rearrangeblackmultiple(buttonNow,targetRelativeLayout,2,allBlackss,getID,1);

                    } else if (i == 3) {

                        rearrangeblackmultiple(buttonNow,targetRelativeLayout,3,allBlackss,getID,1);


                    }


                }

                for (int i = 0; i < allRedd.size(); i++) {

                    Button buttonNow = allRedd.get(i);
                    String getID = buttonNow.getTag().toString();
                    if (i == 0) {

                        rearrangeredmultiple(buttonNow,targetRelativeLayout,0,allRedd,getID,1);

                    } else if (i == 1) {

                        rearrangeredmultiple(buttonNow,targetRelativeLayout,1,allRedd,getID,1);


                    } else if (i == 2) {

                        rearrangeredmultiple(buttonNow,targetRelativeLayout,2,allRedd,getID,1);

                    } else if (i == 3) {

                        rearrangeredmultiple(buttonNow,targetRelativeLayout,3,allRedd,getID,1);


                    }


                }
            }


        }
        else if (c==3){
            // Built the same way as in the branch above, but only one piece is expected here.
            ArrayList<Button> a_black = new ArrayList<>();
            ArrayList<Button> a_red = new ArrayList<>();
            Button black1inner = null;
            Button black2inner = null;
            Button black3inner = null;
            Button black4inner = null;

            Button Red1inner = null;
            Button Red2inner = null;
            Button Red3inner = null;
            Button Red4inner = null;

            for (int i = 0; i < c; i++) {

//check if all black
                if (targetRelativeLayout.getChildAt(i) == black1) {
                    a_black.add(black1);
                    black1inner = black1;
                } else if (targetRelativeLayout.getChildAt(i) == black2) {
                    a_black.add(black2);
                    black2inner = black2;
                } else if (targetRelativeLayout.getChildAt(i) == black3) {
                    a_black.add(black3);
                    black3inner = black3;
                } else if (targetRelativeLayout.getChildAt(i) == black4) {
                    a_black.add(black4);
                    black4inner = black4;
                }
//check if all red
                else if (targetRelativeLayout.getChildAt(i) == Red1) {
                    a_red.add(Red1);
                    Red1inner = Red1;
                } else if (targetRelativeLayout.getChildAt(i) == Red2) {
                    a_red.add(Red2);
                    Red2inner = Red2;
                } else if (targetRelativeLayout.getChildAt(i) == Red3) {
                    a_red.add(Red3);
                    Red3inner = Red3;
                } else if (targetRelativeLayout.getChildAt(i) == Red4) {
                    a_red.add(Red4);
                    Red4inner = Red4;
                }
            }

            //where to check
            if (targetRelativeLayout == B9) {

                // The else-if chain places only the lowest-numbered red present; with Red2 and
                // Red4 in the cell, only Red2 moves.
                if (Red1inner != null) {
                    String getID = Red1.getTag().toString();

                    blackorredtohome1(Red1, targetRelativeLayout);

                } else if (Red2inner != null) {
                    String getID = Red2.getTag().toString();
                    blackorredtohome1(Red2, targetRelativeLayout);

                } else if (Red3inner != null) {
                    String getID = Red3.getTag().toString();
                    blackorredtohome1(Red3, targetRelativeLayout);

                } else if (Red4inner != null) {
                    String getID = Red4.getTag().toString();
                    blackorredtohome1(Red4, targetRelativeLayout);


                }
                else {
                    // Reached only when B9 holds no red; the branch expects at least one black
                    // among the children, since get(0) on an empty list throws.
                    Button buttonNow = a_black.get(0);
                    String getID = buttonNow.getTag().toString();

                    centerinparentmathod1(buttonNow, targetRelativeLayout);


                }




            }
            else if (targetRelativeLayout == B1) {

                // Mirror of the B9 case: the lowest-numbered black found goes to its numbered
                // slot, and nothing else in the cell moves.
                if (black1inner != null) {
                    String getID = black1.getTag().toString();

                    blackorredtohome1(black1, targetRelativeLayout);

                } else if (black2inner != null) {
                    String getID = black2.getTag().toString();
                    blackorredtohome1(black2, targetRelativeLayout);

                } else if (black3inner != null) {
                    String getID = black3.getTag().toString();
                    blackorredtohome1(black3, targetRelativeLayout);

                } else if (black4inner != null) {
                    String getID = black4.getTag().toString();
                    blackorredtohome1(black4, targetRelativeLayout);


                }
                else {
                    // Reached only when B1 holds no black, so the cell is expected to hold a red,
                    // which is centred.
                    Button buttonNow = a_red.get(0);
                    String getID = buttonNow.getTag().toString();

                    centerinparentmathod1(buttonNow, targetRelativeLayout);


                }

            }

            else {

            //one piece left in middle

                if (a_black.size()==1){
                    // The black check runs first; if neither list has exactly one button, nothing
                    // moves.
                    Button buttonNow = a_black.get(0);
                    String getID = buttonNow.getTag().toString();
                   centerinparentmathod1(buttonNow, targetRelativeLayout);

                }
                else if (a_red.size()==1){
                    Button buttonNow = a_red.get(0);
                    String getID = buttonNow.getTag().toString();

                    centerinparentmathod1(buttonNow, targetRelativeLayout);

                }

            }



        }



    }

    /**
     * Moves a piece button to its numbered slot inside where. Slot 1 is top centre, 2 is right
     * centre, 3 is left centre and 4 is bottom centre, each inset by blak1margin from its edge. A
     * black and a red with the same number share a slot.
     */
    public void blackorredtohome1(Button relativeLayout, RelativeLayout where) {
        LinearLayout l = null;
        ViewGroup button_parent ;
        ViewGroup relparent;

        int height;
        int width;



            // A cell outside B1 to B25 leaves l null, and then both the detach and the re-add of
            // the LinearLayout are skipped.
            if (where == B1) {
                l=layout1;
            } else if (where == B2) {
                l=layout2;
            } else if (where == B3) {
                l=layout3;
            } else if (where == B4) {
                l=layout4;
            } else if (where == B5) {
                l=layout5;
            } else if (where == B6) {
                l=layout6;
            } else if (where == B7) {
                l=layout7;
            } else if (where == B8) {
                l=layout8;
            } else if (where == B9) {
                l=layout9;
            } else if (where == B10) {
                l=layout10;
            } else if (where == B11) {
                l=layout11;
            } else if (where == B12) {
                l=layout12;
            } else if (where == B13) {
                l=layout13;
            } else if (where == B14) {
                l=layout14;
            } else if (where == B15) {
                l=layout15;
            } else if (where == B16) {
                l=layout16;
            } else if (where == B17) {
                l=layout17;
            } else if (where == B18) {
                l=layout18;
            } else if (where == B19) {
                l=layout19;
            } else if (where == B20) {
                l=layout20;
            } else if (where == B21) {
                l=layout21;
            } else if (where == B22) {
                l=layout22;
            } else if (where == B23) {
                l=layout23;
            } else if (where == B24) {
                l=layout24;
            } else if (where == B25) {
                l=layout25;
            }
            // l's parent is cast and used without a null check, so the LinearLayout must be
            // attached when this runs. Detaching it here and adding it back last keeps it as the
            // cell's final child, which is drawn above the button.
            if (l != null) {
                relparent = (ViewGroup) l.getParent();
                relparent.removeView(l);
            }


        // Only width and height carry over into the new params; any earlier rules and margins on
        // the button are dropped.
        width = relativeLayout.getLayoutParams().width;
        height = relativeLayout.getLayoutParams().height;
        // The button must already have a parent; from otherrearrangelauouts it is always a child
        // of where, so it is removed and re-added to the same cell.
        button_parent = ((ViewGroup) relativeLayout.getParent());
        button_parent.removeView(relativeLayout);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

        // Black and red buttons with the same number get identical rules and margins, so only one
        // of them fits a slot at a time.
        if (relativeLayout==black1 || relativeLayout==Red1) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            if (relativeLayout == black1) {
                layoutParams.setMargins(0, blak1margin, 0, 0);


            }
            else if(relativeLayout == Red1){
                layoutParams.setMargins(0, blak1margin, 0, 0);
            }

        }
        else if (relativeLayout==black2 || relativeLayout==Red2) {
            // Right edge plus vertical centring, with blak1margin as the right margin keeping it
            // off the edge.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

            if (relativeLayout == black2) {
                layoutParams.setMargins(0, 0, blak1margin, 0);
            }
            else if(relativeLayout == Red2){
                layoutParams.setMargins(0, 0, blak1margin, 0);
            }
        }

        else if (relativeLayout==black3 || relativeLayout==Red3) {
            // Left edge plus vertical centring, with blak1margin as the left margin.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

            if (relativeLayout == black3) {
                layoutParams.setMargins(blak1margin, 0, 0, 0);
            }

            else if(relativeLayout == Red3){
                layoutParams.setMargins(blak1margin, 0, 0, 0);
            }


        }

        else if (relativeLayout==black4 || relativeLayout==Red4) {
            // Bottom edge plus horizontal centring, with blak1margin as the bottom margin.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

            if (relativeLayout == black4) {
                layoutParams.setMargins(0, 0, 0, blak1margin);
            }
            else if(relativeLayout == Red4){
                layoutParams.setMargins(0, 0, 0, blak1margin);
            }


        }


        // Params are set before addView, so the cell lays the button out with the new rules; a
        // button matching none of the eight keeps only its size and sits at the cell's top-left.
        relativeLayout.setLayoutParams(layoutParams);
        where.addView(relativeLayout);


        if (l != null)
            where.addView(l);

    }

    /**
     * Uses the same detach, rebuild and re-add order as blackorredtohome1, but with one
     * CENTER_IN_PARENT rule and no margins, so the button's number does not affect where it lands.
     */
    public void centerinparentmathod1(Button relativeLayout, RelativeLayout where) {

        LinearLayout l = null;
        ViewGroup button_parent ;
        ViewGroup relparent;
        int height;
        int width;


        if (where == B1) {
            l = layout1;
        } else if (where == B2) {
            l = layout2;
        } else if (where == B3) {
            l = layout3;
        } else if (where == B4) {
            l = layout4;
        } else if (where == B5) {
            l = layout5;
        } else if (where == B6) {
            l = layout6;
        } else if (where == B7) {
            l = layout7;
        } else if (where == B8) {
            l = layout8;
        } else if (where == B9) {
            l = layout9;
        } else if (where == B10) {
            l = layout10;
        } else if (where == B11) {
            l = layout11;
        } else if (where == B12) {
            l = layout12;
        } else if (where == B13) {
            l = layout13;
        } else if (where == B14) {
            l = layout14;
        } else if (where == B15) {
            l = layout15;
        } else if (where == B16) {
            l = layout16;
        } else if (where == B17) {
            l = layout17;
        } else if (where == B18) {
            l = layout18;
        } else if (where == B19) {
            l = layout19;
        } else if (where == B20) {
            l = layout20;
        } else if (where == B21) {
            l = layout21;
        } else if (where == B22) {
            l = layout22;
        } else if (where == B23) {
            l = layout23;
        } else if (where == B24) {
            l = layout24;
        } else if (where == B25) {
            l = layout25;
        }
        if (l != null) {
            relparent = (ViewGroup) l.getParent();
            relparent.removeView(l);
        }


        width = relativeLayout.getLayoutParams().width;
        height = relativeLayout.getLayoutParams().height;
        button_parent = ((ViewGroup) relativeLayout.getParent());
        button_parent.removeView(relativeLayout);

        // The old size is kept while all earlier rules and margins are dropped, so a button moved
        // out of a numbered slot loses its offset.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);


        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.setLayoutParams(layoutParams);
        where.addView(relativeLayout);

        if (l != null)
            where.addView(l);

    }

    /**
     * Sets both flags before calling the database. It passes redstrike for team2ID of the current
     * match to db.updateDatarstrikecount, then takes the last row from db.getAllData and passes
     * its id, with its rolls value extended by ",Strike", to db.updaterollvaklues.
     */
    public void updateredstrike(){

        updateredstrikeafter = 1;
        checkstrikeforauto = 1;

        db.updateDatarstrikecount(AstachammaStartMatch.matchID,AstachammaStartMatch.team2ID,redstrike);
        Cursor items=db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
        // moveToLast returns false when the cursor has no rows, so no rolls value is passed then.
        if(items.moveToLast()){
            int id=items.getInt(items.getColumnIndex("id"));
            // The suffix is appended to whatever the last row holds; a rolls value of "3,4"
            // becomes "3,4,Strike", and calling this twice adds the suffix twice.
            String rolls=items.getString(items.getColumnIndex("rolls"))+","+"Strike";
            db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID,id,rolls);
        }
        // The cursor is closed whether or not a last row was found.
        if(items!=null)
            items.close();

    }

        /**
         * Black counterpart of updateredstrike: the same steps with blackstrike and team1ID,
         * setting updateblackstrikeafter in place of updateredstrikeafter.
         */
        public void updateblackstrike(){
            updateblackstrikeafter = 1;
            checkstrikeforauto = 1;

            db.updateDatarstrikecount(AstachammaStartMatch.matchID,AstachammaStartMatch.team1ID,blackstrike);
            Cursor items=db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);
            // The row id read here selects which row receives the extended rolls value; with no
            // rows, only the strike count is passed.
            if(items.moveToLast()){
                int id=items.getInt(items.getColumnIndex("id"));
                String rolls=items.getString(items.getColumnIndex("rolls"))+","+"Strike";
                db.updaterollvaklues(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID,id,rolls);
            }
            if(items!=null)
                items.close();

            }




}
