package com.brisavan.chaukabara.DigitalBoard;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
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

/**
 * Activity that runs the board against the computer. It implements View.OnTouchListener and takes
 * touches on the 25 cell layouts. rollbutoncheck decides whose pieces a tap selects: 1 for black,
 * 2 for red.
 */
public class ChaukaBaraComputer extends AppCompatActivity implements View.OnTouchListener {

    Button but1 ,black1,Red1,black2,black3,black4,Red2,Red3,Red4,but;
    RelativeLayout B2,B3,B4,B5,B6,B7,B8,B9,B10,
    B11,B12,B13,B14,B15,B16,B17,B18,B19,B20
    ,B21,B22,B23,B24,B25,B1;
    LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9,layout10,layout11,layout12,layout13,layout14,layout15,layout16,layout17,layout18,layout19,layout20,layout21,layout22,layout23,
            layout24,layout25 ;
    Button blackbutton=null;
    public static String starttime="",endtime="";
    ArrayList<String>movevalue=new ArrayList<String>();
    ChaukaBaraDatabase db;
    ArrayList<OnlineAstabean> layout=new ArrayList<OnlineAstabean>();
    int clicks=0,autopawn=0;
    TextView turn1,turn2,showcountllayout;
    int rollbutoncheck=1;  //1 for black button and 2 for red button

    String sendduration;
    int blacidss=1;

    /**
     * Handles an automatic black move to cell boardpos_color, which runs 1 to 25. randomNumber is
     * the roll, stored as text. Any value outside 1..25 leaves the target null, and the turn
     * passes to red instead of a move being made.
     */
    public void autopawnblack(int boardpos_color, int randomNumber)
    {


        RelativeLayout black_board_pos=null;

        // The number maps one to one onto the cells, so 1 is B1 and 25 is B25.
        if(boardpos_color==1)
        {
            black_board_pos=B1;

        }else if(boardpos_color==2)
        {
            black_board_pos=B2;

        }else if(boardpos_color==3)
        {
            black_board_pos=B3;

        }
        else if(boardpos_color==4)
        {
            black_board_pos=B4;

        }
        else if(boardpos_color==5)
        {
            black_board_pos=B5;

        }
        else if(boardpos_color==6)
        {
            black_board_pos=B6;

        }
        else if(boardpos_color==7)
        {
            black_board_pos=B7;

        }
        else if(boardpos_color==8)
        {
            black_board_pos=B8;

        }
        else if(boardpos_color==9)
        {
            black_board_pos=B9;

        }
        else if(boardpos_color==10)
        {
            black_board_pos=B10;

        }
        else if(boardpos_color==11)
        {
            black_board_pos=B11;

        }else if(boardpos_color==12)
        {
            black_board_pos=B12;

        }
        else if(boardpos_color==13)
        {
            black_board_pos=B13;

        }
        else if(boardpos_color==14)
        {
            black_board_pos=B14;

        }
        else if(boardpos_color==15)
        {
            black_board_pos=B15;

        }
        else if(boardpos_color==16)
        {
            black_board_pos=B16;

        }
        else if(boardpos_color==17)
        {
            black_board_pos=B17;

        }
        else if(boardpos_color==18)
        {
            black_board_pos=B18;

        }
        else if(boardpos_color==19)
        {
            black_board_pos=B19;

        }
        else if(boardpos_color==20)
        {
            black_board_pos=B20;

        }
        else if(boardpos_color==21)
        {
            black_board_pos=B21;

        }
        else if(boardpos_color==22)
        {
            black_board_pos=B22;

        }
        else if(boardpos_color==23)
        {
            black_board_pos=B23;

        }
        else if(boardpos_color==24)
        {
            black_board_pos=B24;
        }else if(boardpos_color==25)
        {
            black_board_pos=B25;
        }

        if(black_board_pos!=null)
        {
            // The target cell and roll are added to layout before relativeclick runs. onTouch
            // later searches layout for the tapped cell to find its tag again.
            OnlineAstabean bean=new OnlineAstabean();


                bean.setRoll(String.valueOf(randomNumber));
                bean.setTagg(boardpos_color);
                bean.setLayout(black_board_pos);
                layout.add(bean);

                relativeclick(black_board_pos,boardpos_color);

        }else{

            // No valid target was given. The pending move state is cleared, autopawn and the shown
            // roll count are reset, and the red roll button (but1) is set up for the next turn.
            autopawn = 0;
            movevalue.clear();
            showcountllayout.setText("");
            layout.clear();
            but1.setBackgroundResource(R.drawable.rollredcirl);
            // The alpha goes from 0 to 1 over 400 ms, starts after 20 ms, and reverses forever.
            // This makes the red roll button blink until clearAnimation is called.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(400); //You can manage the blinking time with this
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            but1.startAnimation(anim);
            but1.setTextColor(Color.parseColor("#f05d21"));
            but.setBackgroundResource(R.drawable.rollblack);
            but.setTextColor(Color.parseColor("#636363"));
            but.clearAnimation();
            but.setEnabled(false);
            turn1.setVisibility(View.INVISIBLE);
            turn2.setText("It's your turn!");
            turn2.setVisibility(View.INVISIBLE);
            // Both roll buttons are disabled here, so the player cannot roll in the second before
            // the delayed click below.
            but1.setEnabled(false);
            // Setting this to 2 makes later cell taps in mathoodcall look for Red pieces instead
            // of black ones.
            rollbutoncheck=2;



            // After 1000 ms the red roll is started automatically, but only while clicks is still
            // 0. If anything raised clicks during the wait, the automatic roll is skipped.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(clicks==0)
                    {
                        but1.performClick();
                    }

                }
            }, 1000);


            // blacidss is bumped once for each black turn that ends this way.
            blacidss++;
        }

    }

    /**
     * Enables all 25 cell layouts at once, the counterpart of falseee.
     */
    public void truee()
    {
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
     * Disables every cell. onTouch calls this first so a second tap cannot be handled while one is
     * still being processed.
     */
    public void falseee()
    {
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
     * Returns the current local time in the same "yyyy-MM-dd HH:mm:ss" pattern that finaldialog
     * parses. If either pattern changes, the duration parse fails.
     */
    private String getDate() {
        Date cDate = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String cdate = dateFormat.format(cDate);
        return cdate;
    }


    /**
     * Ends the match. It reads the start time stored for team 2, works out a readable duration,
     * gathers both teams' rolls, and passes the result on to getData.
     */
    public void finaldialog(final String winteamid, final String resul, final String drawss)
    {

        // If no row is found, starttime keeps its previous value, which starts as "". Parsing ""
        // then throws, and that is caught below.
        Cursor cursor = db.getstart(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);
        if (cursor.moveToFirst()) {

            starttime = cursor.getString(cursor.getColumnIndex("starttime"));

        }

        if(cursor!=null)
            cursor.close();

        endtime=getDate();

        try
        {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = format.parse(starttime);
            Date date2 = format.parse(endtime);
            // Worked example: a difference of 3,725,000 ms gives hours 1, mins 2, sec 5, shown as
            // "1hrs.  2min.  5sec.". Because of the % 24, whole days are dropped.
            long difference = date2.getTime() - date1.getTime();
            long sec = (difference / 1000)  % 60;
            Log.e("secc",""+sec);
            long mins = (difference / (1000 * 60)) % 60;
            Log.e("min",""+mins);
            long hours = (difference / (1000 * 60 * 60)) % 24;
            Log.e("hrs",""+hours);

            // Zero parts are left out of the text. When hours, mins and sec are all 0, none of the
            // branches assign, so sendduration keeps its earlier value, which may be null.
            if(hours!=0)
            {
                if(mins!=0)
                {
                    if(sec!=0)
                    {
                        sendduration=hours+"hrs.  "+mins+"min.  "+sec+"sec.";
                    }else
                    {
                        sendduration=hours+"hrs.  "+mins+"min.";
                    }

                }else{
                    if(sec!=0)
                    {
                        sendduration=hours+"hrs.  "+sec+"secs";
                    }else
                    {
                        sendduration=hours+"hrs.";
                    }

                }


            } else
            {
                if(mins!=0)
                {
                    if(sec!=0)
                    {
                        sendduration=mins+"min.  "+sec+"sec.";
                    }else
                    {
                        sendduration=mins+"min.";
                    }

                }else{
                    if(sec!=0)
                    {
                        sendduration=sec+"sec.";
                    }

                }

            }


        }catch (Exception e)
        {
            e.printStackTrace();

            Log.e("missstar",starttime);
            Log.e("missendtime",endtime);
            Log.e("miss",""+e);

        }

        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList1 = new ArrayList<>();

        Cursor cursor2 = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team1ID);

        if (cursor2.moveToFirst()) {
            do {
                arrayList.add(cursor2.getString(cursor2.getColumnIndex("rolls")));
            } while (cursor2.moveToNext());

        }

        if(cursor2!=null)
            cursor2.close();

        Cursor cursor3 = db.getAllData(AstachammaStartMatch.matchID, AstachammaStartMatch.team2ID);

        if (cursor3.moveToFirst()) {
            do {
                arrayList1.add(cursor3.getString(cursor3.getColumnIndex("rolls")));
            } while (cursor3.moveToNext());

        }

        if(cursor3!=null)
            cursor3.close();

        // The joined strings are thrown away, so these two calls change nothing. The roll lists
        // are not passed on.
        TextUtils.join("@", arrayList);
        TextUtils.join("@", arrayList1);

        getData(winteamid,endtime,resul,drawss);
    }

    /**
     * Looks for the current side's piece inside the tapped cell and hands the first one found to
     * methodblack or methodred, keeping it in blackbutton. If the cell holds none of that side's
     * pieces, all cells are turned back on so the player can tap again.
     */
    public void mathoodcall(RelativeLayout layout1)
    {
        int check=0;

        int size_of_child = layout1.getChildCount();

        for (int i = 0; i < size_of_child; i++)
        {
            Button b;
            if(rollbutoncheck==1)
            {
                // Identity comparison (==) against the four piece buttons. A child that is not one
                // of them is skipped.
                if (layout1.getChildAt(i) == black1) {
                    b = black1;
                    check =1;
                    blackbutton=b;
                   methodblack(b);
                    break;
                }else if (layout1.getChildAt(i) == black2) {
                    b = black2;
                    check =1;
                    blackbutton=b;
                    methodblack(b);
                    break;
                }else if (layout1.getChildAt(i) == black3) {
                    b = black3;
                    check =1;
                    blackbutton=b;
                    methodblack(b);
                    break;
                }else if (layout1.getChildAt(i) == black4) {
                    b = black4;
                    check =1;
                    blackbutton=b;
                    methodblack(b);
                    break;
                }


            }else
            {
                if (layout1.getChildAt(i) == Red1) {
                    b = Red1;
                    check =1;
                    blackbutton=b;
                    methodred(b);
                    break;
                }else if (layout1.getChildAt(i) == Red2) {
                    b = Red2;
                    check =1;
                    blackbutton=b;
                    methodred(b);
                    break;
                }else if (layout1.getChildAt(i) == Red3) {
                    b = Red3;
                    check =1;
                    blackbutton=b;
                    methodred(b);
                    break;
                }else if (layout1.getChildAt(i) == Red4) {
                    b = Red4;
                    check =1;
                    blackbutton=b;
                    methodred(b);
                    break;
                }

            }

        }

        if(check==0)
        {
            truee();
        }




    }

    /**
     * Handles a tap on any of the 25 cells. It always returns false, so the touch is not marked as
     * consumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {


       RelativeLayout layout_click=null;

       // Views other than the 25 cells fall through with nothing done.
       if(view==layout1||view==layout2||view==layout3||view==layout4||view==layout5||view==layout6||view==layout7||view==layout8||view==layout9
                ||view==layout10||view==layout11||view==layout12||view==layout13||view==layout14||view==layout15||view==layout16||view==layout17
                ||view==layout18||view==layout19||view==layout20||view==layout21||view==layout22||view==layout23||view==layout24||view==layout25)
        {

            falseee();
            if(view==layout1)
            {
                layout_click=B1;

            }
            else if(view==layout2)
            {
                layout_click=B2;

            }
            else if(view==layout3)
            {
                layout_click=B3;

            }else if(view==layout4)
            {
                layout_click=B4;

            }
            else if(view==layout5)
            {
                layout_click=B5;

            }
            else if(view==layout6)
            {
                layout_click=B6;

            }
            else if(view==layout7)
            {
                layout_click=B7;

            }
            else if(view==layout8)
            {
                layout_click=B8;

            }
            else if(view==layout9)
            {
                layout_click=B9;

            }
            else if(view==layout10)
            {
                layout_click=B10;

            }
            else if(view==layout11)
            {
                layout_click=B11;

            }
            else if(view==layout12)
            {
                layout_click=B12;

            }
            else if(view==layout13)
            {
                layout_click=B13;

            }
            else if(view==layout14)
            {
                layout_click=B14;

            }
            else if(view==layout15)
            {
                layout_click=B15;

            }
            else if(view==layout16)
            {
                layout_click=B16;

            }
            else if(view==layout17)
            {
                layout_click=B17;

            }
            else if(view==layout18)
            {
                layout_click=B18;

            }
            else if(view==layout19)
            {
                layout_click=B19;

            }
            else if(view==layout20)
            {
                layout_click=B20;

            }
            else if(view==layout21)
            {
                layout_click=B21;

            }
            else if(view==layout22)
            {
                layout_click=B22;

            }
            else if(view==layout23)
            {
                layout_click=B23;

            }
            else if(view==layout24)
            {
                layout_click=B24;

            }
            else if(view==layout25)
            {
                layout_click=B25;

            }


            // The cell tag is "0" when the tap is choosing a piece. Any other tag means the cell
            // was marked as a move target, so the tap carries out the move instead. getTag must
            // not be null for any cell.
            if(view.getTag().toString().equals("0"))
            {
                mathoodcall(layout_click);
            }else
            {
                // Every target mark is reset before the move is applied, so that the other marked
                // cells stop acting as targets.
                setTagtozero();

                // The target is searched for only when movevalue has more than one entry.
                // Otherwise, or when the cell is not in layout, all cells are just turned back on.
                if(movevalue.size()>1)
                {

                boolean check = false;
                for (int i = 0; i < layout.size(); i++)
                {
                    if (layout.get(i).getLayout() == layout_click)
                    {
                        check = true;
                        // The stored tag from the matching entry, rather than the cell's own view
                        // tag, is what identifies the move passed to relativeclick.
                        relativeclick(layout_click, layout.get(i).getTagg());
                        break;
                    }

                }

                if (!check)
                {
                    truee();
                }
                }else
                {
                    truee();
                }

            }
        }


        return false;
    }
}
