/*
 * Moves pawn Buttons between the cells of a 25-position board according to the dice values held in
 * movevalue. singlepawnmovement chooses a black pawn's target. It tries each single value, then
 * each deduplicated pair sum, for a cell that already holds a red pawn and offers that strike in a
 * dialog; otherwise it passes the full sum to autopawnblack. autopawnred queues a red target in
 * layout and hands it to relativeclick, or clears the dice state and reopens the roll button.
 * settred and settblack reparent a pawn into its target cell and hide it at position 25.
 */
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
 * Every position-to-view lookup below is a hand-written if/else chain over the numbered fields, so
 * adding or renumbering a cell means editing each chain in singlepawnmovement, autopawnred,
 * settred and settblack.
 */
public class ChaukaBaraDigital extends AppCompatActivity implements View.OnTouchListener {
   /**
    * Cells indexed by black's position: settblack puts a pawn at position n into Bn. The same
    * cells can also hold red pawns, which is how singlepawnmovement finds strike targets inside
    * them.
    */
   RelativeLayout B1;
   RelativeLayout B10;
   RelativeLayout B11;
   RelativeLayout B12;
   RelativeLayout B13;
   RelativeLayout B14;
   RelativeLayout B15;
   RelativeLayout B16;
   RelativeLayout B17;
   RelativeLayout B18;
   RelativeLayout B19;
   RelativeLayout B2;
   RelativeLayout B20;
   RelativeLayout B21;
   RelativeLayout B22;
   RelativeLayout B23;
   RelativeLayout B24;
   RelativeLayout B25;
   RelativeLayout B3;
   RelativeLayout B4;
   RelativeLayout B5;
   RelativeLayout B6;
   RelativeLayout B7;
   RelativeLayout B8;
   RelativeLayout B9;
   /**
    * Cells indexed by red's position: autopawnred and settred map red position n to Rn. settred
    * compares these with the B fields by reference, so its companion-layout lookup only matches
    * when an R field holds the same view object as a B field.
    */
   RelativeLayout R1;
   RelativeLayout R10;
   RelativeLayout R11;
   RelativeLayout R12;
   RelativeLayout R13;
   RelativeLayout R14;
   RelativeLayout R15;
   RelativeLayout R16;
   RelativeLayout R17;
   RelativeLayout R18;
   RelativeLayout R19;
   RelativeLayout R2;
   RelativeLayout R20;
   RelativeLayout R21;
   RelativeLayout R22;
   RelativeLayout R23;
   RelativeLayout R24;
   RelativeLayout R25;
   RelativeLayout R3;
   RelativeLayout R4;
   RelativeLayout R5;
   RelativeLayout R6;
   RelativeLayout R7;
   RelativeLayout R8;
   RelativeLayout R9;
   /**
    * The four red pawns; singlepawnmovement recognises them inside a cell by reference equality
    * with these fields, not by tag.
    */
   Button Red1;
   Button Red2;
   Button Red3;
   Button Red4;
   /**
    * but is the roll button that autopawnred re-enables and makes blink when it ends a red
    * sequence; but1 is disabled and greyed at the same moment.
    */
   Button but;
   Button but1;
   /**
    * layoutN is paired with cell Bn; settred and settblack detach it and re-add it after the pawn
    * so it stays the cell's last child.
    */
   LinearLayout layout1;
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
   LinearLayout layout2;
   LinearLayout layout20;
   LinearLayout layout21;
   LinearLayout layout22;
   LinearLayout layout23;
   LinearLayout layout24;
   LinearLayout layout25;
   LinearLayout layout3;
   LinearLayout layout4;
   LinearLayout layout5;
   LinearLayout layout6;
   LinearLayout layout7;
   LinearLayout layout8;
   LinearLayout layout9;
   TextView showcountllayout1;
   TextView turn1;
   TextView turn2;
   /**
    * The black pawn being moved. Its tag holds its current position as a decimal string, and every
    * target is computed as that number plus dice values.
    */
   Button blackbutton=null;
   /**
    * Dice values as decimal strings; each is read with Integer.parseInt, so a non-numeric entry
    * throws NumberFormatException in the move code.
    */
   ArrayList<String> movevalue = new ArrayList<>();
   /**
    * The dice values consumed by the move being made: one value for a single-value strike, a pair
    * for a pair-sum strike, or a copy of all of movevalue.
    */
   ArrayList<String> automovevalue = new ArrayList<>();
   /**
    * Pending red moves recorded by autopawnred, each holding the dice total, the position and the
    * target cell; cleared when the red sequence ends.
    */
   ArrayList<OnlineAstabean> layout=new ArrayList<>();
   /**
    * Set to 1 whenever singlepawnmovement starts filling automovevalue for a chosen move.
    */
   int autopawn=0;
   /**
    * Reset to 0, together with rollbutoncheck going back to 1, when autopawnred hands the turn
    * back.
    */
   int autopawn1=0;
   int rollbutoncheck=1;
   /**
    * Incremented once each time autopawnred takes its turn-reset branch.
    */
   int redidss=1;

   /**
    * Chooses how a black pawn spends the dice in movevalue and forwards the result to
    * autopawnblack as a target position plus the dice total used. With two or more values it first
    * looks for a strike and otherwise spends everything; with zero or one value it moves straight
    * away.
    */
   public void singlepawnmovement(Button pawn1){
        falseee();

        // Cleared first so values from an earlier move cannot leak into this one.
        automovevalue.clear();
        blackbutton=pawn1;

        // Total of all dice values; with an empty movevalue it stays 0 and the target equals the
        // pawn's current tag.
        int dicevalu=0;
        for (int i=0;i<movevalue.size();i++){
            dicevalu=dicevalu+Integer.parseInt(movevalue.get(i));
        }

        // Full-move target, used by every fallback below. Example: tag 5 with values [2,3] gives
        // 10.
        final int position=(Integer.parseInt(blackbutton.getTag().toString()))+dicevalu;
        // The strike search only runs with more than one value, because with a single value the
        // single-value move and the full move are the same.
        if (movevalue.size()>1){
            Button redbutton = null;
            int tagg=0;
            RelativeLayout pos = null;
            int dicevalus=0;
            // Pass 1 tests each die alone. For tag 5 and values [2,3], cells 7 and 8 are tested in
            // that order; the loop stops at the first that holds a red pawn, leaving tagg and
            // dicevalus describing that choice.
            for (int i = 0; i<movevalue.size(); i++){
                automovevalue.clear();
                autopawn=1;
                automovevalue.add(movevalue.get(i));
                dicevalus=Integer.parseInt(movevalue.get(i).toString());
                tagg=(Integer.parseInt(blackbutton.getTag().toString()))+Integer.parseInt(movevalue.get(i));
                tagg=(Integer.parseInt(blackbutton.getTag().toString()))+Integer.parseInt(movevalue.get(i));

                // Only these positions map to a cell; 1, 5, 9, 13, 15, 25 and anything above 24
                // give null, so a red pawn on one of them is never offered as a strike.
                if (tagg==2) {
                    pos = B2;
                } else if (tagg==3) {
                    pos = B3;
                } else if (tagg==4) {
                    pos = B4;
                } else if (tagg==6) {
                    pos = B6;
                }else if (tagg==7) {
                    pos = B7;
                }else if (tagg==8) {
                    pos = B8;
                }else if (tagg==10) {
                    pos = B10;
                }else if (tagg==11) {
                    pos = B11;
                    }else if (tagg==12) {
                    pos = B12;
                }
                   else if (tagg==14) {
                     pos = B14;
                    }
                    else if (tagg==16) {
                    pos = B16;
                }else if (tagg==17) {
                    pos = B17;
                    }
                    else if (tagg==18) {
                    pos = B18;
                }
                   else if (tagg==19) {
                    pos = B19;
                    }else if (tagg==20) {
                    pos = B20;
                }else if (tagg==21) {
                    pos = B21;
                }
                 else if (tagg==22) {
                    pos = B22;
                    }
                  else if (tagg==23) {
                    pos = B23;
                }
                else if (tagg==24) {
                    pos=B24;
                }
                else {
                    pos=null;
                }
                if (pos!=null){
                    int posi=pos.getChildCount();
                    // A cell is only scanned when it has more than two children, so a cell with
                    // two or fewer children is treated as holding no pawn to strike.
                    if (posi>2){
                        // The first matching red pawn wins; this break leaves the child loop and
                        // the check after it leaves the dice loop.
                        for (int f=0;f<posi;f++){
                            if (pos.getChildAt(f)==Red1){
                                redbutton=Red1;
                                break;
                            }else if (pos.getChildAt(f)==Red2){
                                redbutton=Red2;
                                break;
                            }else if (pos.getChildAt(f)==Red3){
                                redbutton=Red3;
                                break;
                            }else if (pos.getChildAt(f)==Red4){
                                redbutton=Red4;
                                break;
                            }
                        }

                    }
                }
                if (redbutton != null) {
                    break;
                }


            }
            // A single-value strike was found. The dialog cannot be dismissed without choosing;
            // Yes moves by that one value onto the red pawn's cell, while No spends the full total
            // from the pawn's tag.
            if (redbutton!=null){
                final int finalTags = tagg;
                final int finalTag = dicevalus;
                final AlertDialog.Builder builder= new AlertDialog.Builder(ChaukaBaraDigital.this);
                builder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // finalTags is the red pawn's cell and finalTag is the one die that
                        // reaches it.
                        autopawnblack(finalTags, finalTag);
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        // Refills automovevalue with every die, replacing the single value that
                        // pass 1 left in it.
                        automovevalue.clear();
                        for (int i = 0; i<movevalue.size(); i++){
                            automovevalue.add(movevalue.get(i));
                        }
                        int dicesvalue=0;
                        for (int i=0;i<movevalue.size();i++){
                            dicesvalue=dicesvalue+Integer.parseInt(movevalue.get(i).toString());
                        }
                        // Recomputed from movevalue when the user answers, so it reflects the list
                        // at that moment rather than when the dialog opened.
                        final int position=(Integer.parseInt(blackbutton.getTag().toString()))+dicesvalue;
                        autopawnblack(position,dicesvalue);
                    }
                });

                // Button colours are set after show() because AlertDialog.getButton returns null
                // until the dialog has been created.
                final AlertDialog alert = builder.create();
                alert.show();
                Button button=alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                button.setTextColor(getResources().getColor(R.color.red));
                Button button1=alert.getButton(DialogInterface.BUTTON_POSITIVE);
                button1.setTextColor(getResources().getColor(R.color.colorPrimary));

            }
            else {
                // Pass 2 tries every ordered pair of distinct indices, deduplicated by sum. For
                // [2,3,4] the pairs give sums 5, 6 and 7, and the reversed orders repeat those
                // sums and are dropped, so each sum keeps the first pair that produced it. Only
                // pairs are tried, never three or more values together.
                automovevalue.clear();
                ArrayList<OnlineAstabean> data=new ArrayList<>();
                ArrayList<String> value=new ArrayList<>();
                int i,j;
                for (i=0;i<movevalue.size();i++){
                    for (j=0;j<movevalue.size();j++){
                        if (i!=j){
                            int rooll=Integer.parseInt(movevalue.get(i))+Integer.parseInt(movevalue.get(j));
                            ArrayList<String > mvalau=new ArrayList<>();
                            mvalau.add(movevalue.get(i));
                            mvalau.add(movevalue.get(j));
                            OnlineAstabean pc=new OnlineAstabean();
                            pc.setRoll(String.valueOf(rooll));
                            pc.setCom(mvalau);
                            // A repeated sum is skipped, so two dice of equal value such as [3,3]
                            // yield a single entry with sum 6.
                            if (!value.contains(String.valueOf(rooll))){
                                data.add(pc);
                                value.add(String.valueOf(rooll));
                            }
                        }
                    }

                }
                Button reddbutton = null;
                tagg=0;
                RelativeLayout posi = null;
                int dicevalue1=0;
                // Same cell lookup as pass 1, applied to each pair sum in the order built above;
                // on a hit automovevalue holds that pair's two values.
                for (int y = 0; y<data.size(); y++){
                    dicevalue1=Integer.parseInt(data.get(y).getRoll());
                    automovevalue.clear();
                    autopawn=1;
                    automovevalue.addAll(data.get(y).getCom());
                    final int ss=(Integer.parseInt(blackbutton.getTag().toString()));
                    tagg=ss+dicevalue1;
                    if (tagg==2) {
                        posi = B2;
                    } else if (tagg==3) {
                        posi = B3;
                    } else if (tagg==4) {
                        posi = B4;
                    } else if (tagg==6) {
                        posi = B6;
                    }else if (tagg==7) {
                        posi = B7;
                    }else if (tagg==8) {
                        posi = B8;
                    }else if (tagg==10) {
                            posi = B10;
                        }else if (tagg==11) {
                        posi = B11;
                    }else if (tagg==12) {
                        posi = B12;
                    }
                    else if (tagg==14) {
                        posi = B14;
                    }
                    else if (tagg==16) {
                        posi = B16;
                    }else if (tagg==17) {
                        posi = B17;
                    }
                    else if (tagg==18) {
                        posi = B18;
                    }
                    else if (tagg==19) {
                        posi = B19;
                    }else if (tagg==20) {
                        posi = B20;
                    }else if (tagg==21) {
                        posi = B21;
                    }
                    else if (tagg==22) {
                        posi = B22;
                    }
                    else if (tagg==23) {
                        posi = B23;
                    }
                    else if (tagg==24) {
                        posi = B24;
                    }else {
                        posi=null;
                    }
                    if (posi!=null){
                        int count=posi.getChildCount();
                        if (count>2){
                            for (int r=0;r<count;r++){
                                if (posi.getChildAt(r)==Red1){
                                    reddbutton=Red1;
                                    break;
                                }else if (posi.getChildAt(r)==Red2){
                                    reddbutton=Red2;
                                    break;
                                }else if (posi.getChildAt(r)==Red3){
                                    reddbutton=Red3;
                                    break;
                                }else if (posi.getChildAt(r)==Red4){
                                    reddbutton=Red4;
                                    break;
                                }
                            }

                        }
                    }
                    if (reddbutton != null) {
                        break;
                    }
                }
                // A pair-sum strike was found: Yes moves by the pair total onto the red pawn's
                // cell, and No again falls back to the full total.
                if (reddbutton!=null){
                    final int finalTagsm = tagg;
                    final int finalTag2m = dicevalue1;
                    final AlertDialog.Builder builder= new AlertDialog.Builder(ChaukaBaraDigital.this);
                    builder.setMessage("You have a chance to strike the pawn,Would you like to do? ");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            autopawnblack(finalTagsm, finalTag2m);
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            automovevalue.clear();
                            for (int i = 0; i<movevalue.size(); i++){
                                automovevalue.add(movevalue.get(i));
                            }
                            int dicesvalue=0;
                            for (int i=0;i<movevalue.size();i++){
                                dicesvalue=dicesvalue+Integer.parseInt(movevalue.get(i).toString());
                            }
                            final int position=(Integer.parseInt(blackbutton.getTag().toString()))+dicesvalue;
                            autopawnblack(position,dicesvalue);
                        }
                    });

                    final AlertDialog alert = builder.create();
                    alert.show();
                    Button button=alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                    button.setTextColor(getResources().getColor(R.color.red));
                    Button button1=alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    button1.setTextColor(getResources().getColor(R.color.colorPrimary));

                }
                else{
                    // No strike with one die or a pair: spend every die and move to the full-sum
                    // position computed at the top.
                    automovevalue.clear();
                    for (int k = 0; k<movevalue.size(); k++){
                        autopawn=1;
                        automovevalue.add(movevalue.get(k));

                    }
                    autopawnblack(position,dicevalu);
                }
            }
        }
        else {
            // Zero or one die: the full move is the only option, so no dialog is shown. With an
            // empty list automovevalue stays empty and autopawnblack receives the current tag and
            // 0.
            automovevalue.clear();
            for (int k = 0; k<movevalue.size(); k++){
                autopawn=1;
                automovevalue.add(movevalue.get(k));

            }
            autopawnblack(position,dicevalu);
        }

    }
    /**
     * Resolves a red move to position tag. A tag from 1 to 25 is recorded in layout with its dice
     * total pos and handed to relativeclick; any other tag, for example 0 or 26, means no move and
     * ends the sequence by resetting the turn controls.
     */
    public void autopawnred(int tag,int pos){
        RelativeLayout click=null;
        if (tag==1){
            click =R1;
        }else if (tag==2){
            click=R2;
        }else if (tag==3){
            click=R3;
        }else if (tag==4){
            click=R4;
        }
        else if (tag==5){
            click=R5;
        }else if (tag==6){
            click=R6;
        }else if (tag==7){
            click=R7;
        }else if (tag==8){
            click=R8;
        }
        else if (tag==9){
            click=R9;
        }else if (tag==10){
            click=R10;
        }else if (tag==11){
            click=R11;
        }else if (tag==12){
            click=R12;
        }
        else if (tag==13){
            click=R13;
        }else if (tag==14){
            click=R14;
        }else if (tag==15){
            click=R15;
        }else if (tag==16){
            click=R16;
        }
        else if (tag==17){
            click=R17;
        }else if (tag==18){
            click=R18;
        }else if (tag==19){
            click=R19;
        }else if (tag==20){
            click=R20;
        }
        else if (tag==21){
            click=R21;
        }else if (tag==22){
            click=R22;
        }else if (tag==23){
            click=R23;
        }else if (tag==24){
            click=R24;
        }
        else if (tag==25){
            click=R25;
        }
        else {
            click=null;
        }
        if (click != null){
            OnlineAstabean data=new OnlineAstabean();
            // The total is stored as a string, the same form setRoll receives in
            // singlepawnmovement.
            data.setRoll(String.valueOf(pos));
            data.setTagg(tag);
            data.setLayout(click);
            layout.add(data);
            relativeclick(click,tag);
        }
        else {
            // Clears all per-turn state so the next roll starts with an empty dice list and no
            // pending red moves.
            autopawn1=0;
            movevalue.clear();
            layout.clear();
            rollbutoncheck = 1;
            but.setBackgroundResource(R.drawable.rollgreencirl);
            // Alpha from 0 to 1, reversing forever, keeps the roll button blinking until
            // clearAnimation is called or another animation replaces it.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(400); //You can manage the blinking time with this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            but.startAnimation(anim);
            but.setTextColor(Color.parseColor("#2e9e00"));

            // but1 is disabled both before and after restyling; only but is left enabled.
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
            // Counts how many times the red sequence has handed control back.
            redidss++;

        }

    }
    /**
     * Moves redbut into the cell for red position position; a position outside 1 to 25 does
     * nothing. The companion layout is found by comparing the chosen R cell with each B cell by
     * reference, and with no match the pawn is moved alone.
     */
    public void settred(int position, Button redbut){
        LinearLayout support=null;
        RelativeLayout camera=null;
        if (position ==1){
            camera =R1;
        }else if (position ==2){
            camera=R2;
        }else if (position ==3){
            camera=R3;
        }else if (position ==4){
            camera=R4;
        }
        else if (position ==5){
            camera=R5;
        }else if (position ==6){
            camera=R6;
        }else if (position ==7){
            camera=R7;
        }else if (position ==8){
            camera=R8;
        }
        else if (position ==9){
            camera=R9;
        }else if (position ==10){
            camera=R10;
        }else if (position ==11){
            camera=R11;
        }else if (position ==12){
            camera=R12;
        }
        else if (position ==13){
            camera=R13;
        }else if (position ==14){
            camera=R14;
        }else if (position ==15){
            camera=R15;
        }else if (position ==16){
            camera=R16;
        }
        else if (position ==17){
            camera=R17;
        }else if (position ==18){
            camera=R18;
        }else if (position ==19){
            camera=R19;
        }else if (position ==20){
            camera=R20;
        }
        else if (position ==21){
            camera=R21;
        }else if (position ==22){
            camera=R22;
        }else if (position ==23){
            camera=R23;
        }else if (position ==24){
            camera=R24;
        }
        else if (position ==25){
            camera=R25;
        }
        else {
            camera=null;
        }
        // camera is non-null from here on, so only support can be missing.
        if (camera != null){
            if (camera ==B1){
                support=layout1;
            }else if (camera==B2){
                support=layout2;
            }else if (camera==B3){
                support=layout3;
            }else if (camera==B4){
                support=layout4;
            }else if (camera==B5){
                support=layout5;
            }
            else if (camera==B6){
                support=layout6;
            }else if (camera==B7){
                support=layout7;
            }
            else if (camera==B8){
                support=layout8;
            }else if (camera==B9){
                support=layout9;
            }
            else if (camera==B10){
                support=layout10;
            }else if (camera==B11){
                support=layout11;
            }else if (camera==B12){
                support=layout12;
            }else if (camera==B13){
                support=layout13;
            }
            else if (camera==B14){
                support=layout14;
            }else if (camera==B15){
                support=layout15;
            }else if (camera==B16){
                support=layout16;
            }else if (camera==B17){
                support=layout17;
            }
            else if (camera==B18){
                support=layout18;
            }else if (camera==B19){
                support=layout19;
            }else if (camera==B20){
                support=layout20;
            }else if (camera==B21){
                support=layout21;
            }
            else if (camera==B22){
                support=layout22;
            }else if (camera==B23){
                support=layout23;
            }else if (camera==B24){
                support=layout24;
            }else if (camera==B25){
                support=layout25;
            }
            // The companion layout is detached first and re-added after the pawn so it remains the
            // last child of the cell.
            if (support != null){
                ((ViewGroup) support.getParent()).removeView(support);
            }
            // Width and height are kept but any other layout rules are dropped, because the old
            // params belong to the previous parent and the new parent is a RelativeLayout.
            int weight=redbut.getLayoutParams().width;
            int height=redbut.getLayoutParams().height;
            ((ViewGroup) redbut.getParent()).removeView(redbut);
            redbut.setLayoutParams(new RelativeLayout.LayoutParams(weight,height));
            // addView throws IllegalStateException for a view that still has a parent, which is
            // why the pawn was removed from its old cell above.
            camera.addView(redbut);
            if (support != null){
                camera.addView(support);
            }
            // Position 25 is the last one: the pawn is placed there and then hidden with GONE so
            // it takes no space.
            if (position ==25){
                redbut.setVisibility(View.GONE);
            }



        }
    }
    /**
     * Moves blackbut into Bn and re-adds layoutN after it, the same way as settred but with a
     * direct lookup that needs no reference comparison. A positionn outside 1 to 25 leaves
     * everything unchanged, and at 25 the pawn is hidden.
     */
    public void settblack(int positionn, Button blackbut){
        LinearLayout support=null;
        RelativeLayout camera= null;
        if (positionn==1){
            camera= B1;
            support=layout1;
        }else if (positionn==2){
            camera= B2;
            support=layout2;
        }else if (positionn ==3){
            camera= B3;
            support=layout3;
        }else if (positionn ==4){
            camera= B4;
            support=layout4;
        }
        else if (positionn ==5){
            camera= B5;
            support=layout5;
        }else if (positionn ==6){
            camera= B6;
            support=layout6;
        }else if (positionn ==7){
            camera= B7;
            support=layout7;
        }else if (positionn ==8){
            camera= B8;
            support=layout8;
        }
        else if (positionn ==9){
            camera= B9;
            support=layout9;
        }
        else if (positionn ==10){
            camera= B10;
            support=layout10;
        }
        else if (positionn ==11){
            camera= B11;
            support=layout11;
        }else if (positionn ==12){
            camera= B12;
            support=layout12;
        }
        else if (positionn ==13){
            camera= B13;
            support=layout13;
        }else if (positionn ==14){
            camera= B14;
            support=layout14;
        }else if (positionn ==15){
            camera= B15;
            support=layout15;
        }else if (positionn ==16){
            camera= B16;
            support=layout16;
        }
        else if (positionn ==17){
            camera= B17;
            support=layout17;
        }else if (positionn ==18){
            camera= B18;
            support=layout18;
        }
        else if (positionn ==19){
            camera= B19;
            support=layout19;
        }else if (positionn ==20){
            camera= B20;
            support=layout20;
        }
        else if (positionn ==21){
            camera= B21;
            support=layout21;
        }
        else if (positionn ==22){
            camera= B22;
            support=layout22;
        }else if (positionn ==23){
            camera= B23;
            support=layout23;
        }else if (positionn ==24){
            camera= B24;
            support=layout24;
        }
        else if (positionn ==25){
            camera= B25;
            support=layout25;
        }


        if (camera != null){
            if (support != null){
                ((ViewGroup) support.getParent()).removeView(support);
            }
            // As in settred, only width and height survive the move into the new RelativeLayout.
            int weight=blackbut.getLayoutParams().width;
            int height=blackbut.getLayoutParams().height;
            ((ViewGroup) blackbut.getParent()).removeView(blackbut);
            blackbut.setLayoutParams(new RelativeLayout.LayoutParams(weight,height));
            camera.addView(blackbut);
            if (support != null){
                camera.addView(support);
            }
            if (positionn==25){
                blackbut.setVisibility(View.GONE);
            }



        }

    }


}
