/*
 * Binds carrom matches to rows that show the players, a formatted match time, and then either the
 * result or a live countdown to the start. The fromscreen string passed to the constructor picks
 * the mode: "Results" (case ignored) shows league, result and round; any other value starts a
 * CountDownTimer for that row. Each holder keeps its timer, which is cancelled before a rebind and
 * in onViewRecycled, so a row does not run two timers. Names are cut to their first word, and the
 * player whose ID equals the stored "riderID" preference is shown as "You". Two static helpers
 * shift a "yyyy-MM-dd HH:mm:ss" time by minutes.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Activities.SplashScreen;
import com.brisavan.chaukabara.Model.CarromModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class CarrommatchAdapter extends RecyclerView.Adapter<CarrommatchAdapter.MyHolder>{
    private Context context;
    public List<CarromModel> list;
    public ResultClick matchInteface;
    String fromscreen;
    RequestOptions requestOptions;

    public CarrommatchAdapter(Context context, List<CarromModel> list, ResultClick matchInteface,String fromscreen) {
        this.context = context;
        this.list = list;
        this.matchInteface = matchInteface;
        this.fromscreen = fromscreen;
        // One Glide option shared by both profile loads, so a failed load shows
        // R.drawable.placeholder.
        requestOptions=new RequestOptions().error(R.drawable.placeholder);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.carrom_match_newano, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final CarromModel model = list.get(position);

        Glide.with(context).setDefaultRequestOptions(requestOptions)
                .load(model.getP1profile())
                .into(holder.iv_player1);
        Glide.with(context).setDefaultRequestOptions(requestOptions)
                .load(model.getP2profile())
                .into(holder.iv_player2);

        // The stored riderID (default "") is checked against team A first, then team B. The
        // matching side shows "You" and only the opponent's name is shortened. If neither matches,
        // both names are shortened. getTeam_A_ID() and getTeam_B_ID() must not be null, since
        // equals is called on them.
        if (model.getTeam_A_ID().equals(PrefController.loadPreferences("riderID", "", context))) {
            holder.tv_player1name.setText("You");

            String teamName=model.getTeamBName();
            // Shortening keeps the text before the first space, so "Ravi Kumar" shows as "Ravi".
            // The length check covers names such as "Ravi ": split drops trailing empty strings
            // and returns one element, so the full name is shown.
            if (teamName.contains( " ")){
                String[] pname=teamName.split(" ");
                if (pname.length > 1) {
                    holder.tv_player2name.setText(pname[0]);

                } else {
                    holder.tv_player2name.setText(teamName);

                }
            }else {
                holder.tv_player2name.setText(teamName);
            }

        } else if (model.getTeam_B_ID().equals(PrefController.loadPreferences("riderID", "", context))) {

            holder.tv_player2name.setText("You");

            String teamName=model.getTeamAName();
            if (teamName.contains( " ")){
                String[] pname=teamName.split(" ");
                if (pname.length > 1) {
                    holder.tv_player1name.setText(pname[0]);

                } else {
                    holder.tv_player1name.setText(teamName);

                }
            }else {
                holder.tv_player1name.setText(teamName);
            }

        } else {

            String teamName=model.getTeamAName();
            if (teamName.contains( " ")){
                String[] pname=teamName.split(" ");
                if (pname.length > 1) {
                    holder.tv_player1name.setText(pname[0]);

                } else {
                    holder.tv_player1name.setText(teamName);

                }
            }else {
                holder.tv_player1name.setText(teamName);
            }

            String teamName1=model.getTeamBName();
            if (teamName1.contains( " ")){
                String[] pname=teamName1.split(" ");
                if (pname.length > 1) {
                    holder.tv_player2name.setText(pname[0]);

                } else {
                    holder.tv_player2name.setText(teamName1);

                }
            }else {
                holder.tv_player2name.setText(teamName1);
            }
        }





        // If the date cannot be parsed, date stays null and s stays a single space, and the bind
        // carries on.
        String matchdate = model.getMatchDate();
        SimpleDateFormat myDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat newDate = new SimpleDateFormat("MMMM dd hh:mm aa");
        String s = " ";
        Date date = null;
        try {
            date = myDate.parse(matchdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date!=null) {
            s = newDate.format(date);
            Log.d("matchdate", "======currentData======" + s);
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");

            // Shows the time above the day and short month name; a start of 14:30:00 gives "02:30
            // PM" on the first line. These formatters use the device's default time zone, unlike
            // the two static helpers. If parsing throws, tv_matchdate is not set on this bind.
            Date time = format.parse(model.getMatchDate());
            SimpleDateFormat format1 = new SimpleDateFormat("hh:mm a");
            String time1 = format1.format(time);

            String date1 = sdf.format(time);
            holder.tv_matchdate.setText(time1+"\n"+date1);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }


        // Results mode shows no countdown. The finished label becomes INVISIBLE rather than GONE
        // when there is no winner, so it keeps its space and the row layout does not shift.
        if (fromscreen.equalsIgnoreCase("Results")){
            holder.tv_header.setText(model.getLeguename());

            if (model.getWinTeamID().length()>0){
                holder.tv_finishedtext.setVisibility(View.VISIBLE);
            }else {
                holder.tv_finishedtext.setVisibility(View.INVISIBLE);
            }
            holder.tv_result.setVisibility(View.VISIBLE);
            holder.ll_matchtstarts.setVisibility(View.GONE);
            holder.tv_result.setText(model.getResult());
            holder.tv_round.setText(model.getMatch_type());
        }else {
            try {

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat mdformat = new SimpleDateFormat("dd MMMM yyyy hh:mm:ss a");

                // stringbeforetime is the match time minus getBeforetime() minutes. It comes from
                // the Asia/Calcutta helper and is then parsed here in the device zone. Only
                // ParseException is caught, so a value that Integer.parseInt rejects escapes this
                // try.
                String stringbeforetime=getTimeBefore10minutes(model.getMatchDate(),Integer.parseInt(String.valueOf(model.getBeforetime())));
                Date beforetime = format.parse(stringbeforetime);
                Date time = format.parse(model.getMatchDate());
                Date currentDate = new Date();
                // Milliseconds left until the match starts, measured against the device clock; the
                // value turns negative once the start has passed.
                long firstDate=time.getTime()-currentDate.getTime();

                long secondsInMilli = 1000;
                long minutesInMilli = secondsInMilli * 60;
                long hoursInMilli = minutesInMilli * 60;
                long daysInMilli = hoursInMilli * 24;


                long elapsedDays = firstDate / daysInMilli;


                // A recycled holder may still own the timer of the match it showed before.
                // Cancelling it first stops that timer from writing the old countdown into
                // tv_timer.
                if (holder.timer!=null){
                    holder.timer.cancel();
                }
                // A negative remaining time means the match has already started
                if (String.valueOf(firstDate).contains( "-")){

                    // The timer below is still created. A CountDownTimer whose duration is not
                    // positive calls onFinish at once on start(), and onFinish is empty here, so
                    // this message stays on screen.
                    holder.tv_timer.setText(SplashScreen.timercmpmsg);
                }
                // Ticks every 1000 ms until the match time, rewriting tv_timer on each tick.
                holder.timer = new CountDownTimer(firstDate, 1000) {

                    public void onTick(long millisUntilFinished) {

                        long secondsInMilli = 1000;
                        long minutesInMilli = secondsInMilli * 60;
                        long hoursInMilli = minutesInMilli * 60;
                        long daysInMilli = hoursInMilli * 24;

                        // For example, 90061000 ms is 1 day, 1 hour, 1 minute and 1 second. When
                        // less than a day is left, the days are left out.
                        long elapsedDays = millisUntilFinished / daysInMilli;
                        // The modulo keeps each unit in range: hours 0–23, minutes and seconds
                        // 0–59.
                        long elapsedHours = millisUntilFinished / hoursInMilli % 24;
                        long elapsedMinutes = millisUntilFinished / minutesInMilli % 60;
                        long elapsedSeconds = millisUntilFinished / secondsInMilli % 60;

                        if (elapsedDays>0){
                            holder.tv_timer.setText(elapsedDays+"day"+" : "+ elapsedHours+" hour"+" : "+ elapsedMinutes +" mins"+" : "+elapsedSeconds+" sec");
                        }else {
                            holder.tv_timer.setText( elapsedHours+" hour"+" : "+ elapsedMinutes +" mins"+" : "+elapsedSeconds+" sec");
                        }
                    }

                    // Does nothing, so the text from the last tick stays when the countdown ends.
                    public void onFinish() {
                    }
                }.start();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Returns dateTime moved back by the given number of minutes, in the same "yyyy-MM-dd
     * HH:mm:ss" form, or null if it cannot be parsed. The input is parsed and formatted in
     * Asia/Calcutta.
     */
    public static String getTimeBefore10minutes(String dateTime, int minutes) {
        String time = null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        try {
            Calendar gc = new GregorianCalendar(TimeZone.getTimeZone("Asia/Calcutta"));
            gc.setTime(f.parse(dateTime));
            // Calendar.add carries across the day boundary: 00:05:00 minus 10 minutes gives
            // 23:55:00 on the previous day.
            gc.add(Calendar.MINUTE, -minutes);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            time = dateFormat.format(gc.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
    /**
     * Same as getTimeBefore10minutes except the minutes are added. It has the same null on a parse
     * failure and the same time zone.
     */
    public static String getTimeAfter10minutes(String dateTime,int minutes){
        String time=null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        try {
            Calendar gc = new GregorianCalendar(TimeZone.getTimeZone("Asia/Calcutta"));
            gc.setTime(f.parse(dateTime));
            // Adding minutes also rolls over: 23:55:00 plus 10 gives 00:05:00 on the next day.
            gc.add(Calendar.MINUTE, minutes);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            time=dateFormat.format(gc.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }
    // a row's countdown stops when its row is recycled; a screen recycles all rows as it closes
    @Override
    public void onViewRecycled(@NonNull MyHolder holder) {
        if (holder.timer != null) {
            holder.timer.cancel();
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero while the list is null, so the RecyclerView shows an empty screen instead
        // of throwing.
        if (list != null) {
            return list.size();
        }
        return 0;
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_player1, iv_player2;
        TextView tv_player1name, tv_player2name,tv_timer,tv_matchdate,tv_finishedtext,tv_header,tv_result,tv_round;
        LinearLayout ll_matchtstarts;
        /**
         * The one countdown this row owns. It is set in onBindViewHolder and cancelled there and
         * in onViewRecycled.
         */
        CountDownTimer timer;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_player1 = itemView.findViewById(R.id.iv_player1);
            iv_player2 = itemView.findViewById(R.id.iv_player2);
            tv_player1name = itemView.findViewById(R.id.tv_player1name);
            tv_player2name = itemView.findViewById(R.id.tv_player2name);
            tv_timer = itemView.findViewById(R.id.tv_timer);
            tv_matchdate = itemView.findViewById(R.id.tv_matchdate);
            tv_finishedtext = itemView.findViewById(R.id.tv_finishedtext);
            tv_header = itemView.findViewById(R.id.tv_header);
            ll_matchtstarts = itemView.findViewById(R.id.ll_matchtstarts);
            tv_result = itemView.findViewById(R.id.tv_result);
            tv_round = itemView.findViewById(R.id.tv_round);

        }
    }
    /**
     * Callback type that takes a CarromModel. The adapter stores the instance given to its
     * constructor in matchInteface.
     */
    public interface ResultClick {
        void resultClick(CarromModel model);
    }
}
