/*
 * Shows a list of CarromModel matches as rows built from carrom_match_new. Each row gets both
 * profile images through Glide, the two side names with the device's own side shown as "You", the
 * match date spelled out with its weekday, and a countdown to the match start that updates every
 * second. Each MyHolder owns at most one CountDownTimer: onBindViewHolder cancels the previous one
 * before starting a new one, and onViewRecycled cancels it when the row leaves use. The two static
 * helpers move a "yyyy-MM-dd HH:mm:ss" time string back or forward by a number of minutes.
 */
package com.brisavan.chaukabara.Adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

public class TornamentmatchAdapter extends RecyclerView.Adapter<TornamentmatchAdapter.MyHolder>{

     /**
      * Listener handed in at construction; its one method takes the CarromModel of a match.
      */
     public MatchClick matchInteface;
     private Context context;
     public List<CarromModel> list;
     RequestOptions requestOptions = new RequestOptions();
    public TornamentmatchAdapter(Context context, List<CarromModel> list, MatchClick matchInteface) {
        this.context=context;
        this.list=list;
        this.matchInteface=matchInteface;
    }
    public interface MatchClick{
        void matchClick(CarromModel carromModel);
    }
    public interface ResultClick{

    }
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carrom_match_new, parent, false);
        return new MyHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        CarromModel carromModel=list.get(position);
        Glide.with(context)
                .setDefaultRequestOptions(requestOptions)
                .load(carromModel.getYourprofile())
                .into(holder.iv_player1);
        Glide.with(context)
                .setDefaultRequestOptions(requestOptions)
                .load(carromModel.getOppprofile())
                .into(holder.iv_player2);

        // The stored rider ID decides which side is labelled "You"; if it matches neither team,
        // both name views show the full team names.
        String deviceID = PrefController.loadPreferences("riderID", "", context);

        if (carromModel.getTeam_A_ID().equals(deviceID)) {
            holder.tv_player1name.setText("You");
            String game = carromModel.getTeamBName();
            // Only the opponent's first word is shown, so "Blue Team" becomes "Blue". A name whose
            // only space is at the end, such as "Blue ", splits into a single part, so the inner
            // else shows it whole.
            if (!game.contains(" ")) {
                holder.tv_player2name.setText(game);

            } else {
                String[] parts = game.split(" ");
                if (parts.length > 1) {
                    holder.tv_player2name.setText(parts[0]);

                } else {
                    holder.tv_player2name.setText(game);
                }

            }
        } else if (carromModel.getTeam_B_ID().equals(deviceID)) {
            // This mirrors the branch above with the sides swapped: the right-hand view says "You"
            // and the left shows team A's first word.
            holder.tv_player2name.setText("You");
            String game = carromModel.getTeamAName();
            if (!game.contains(" ")) {
                holder.tv_player1name.setText(game);

            } else {
                String[] parts = game.split(" ");
                if (parts.length > 1) {
                    holder.tv_player1name.setText(parts[0]);

                } else {
                    holder.tv_player1name.setText(game);
                }

            }

        } else {
            holder.tv_player1name.setText(carromModel.getTeamAName());
            holder.tv_player2name.setText(carromModel.getTeamBName());
        }
        try{
            // The match date must be "yyyy-MM-dd HH:mm:ss"; if it is not, the date line is
            // cleared and the error is printed.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The row reads "On <weekday>, <day> <full month> <year> <24-hour time>". The weekday
            // comes from a separate "EEEE" formatter applied to the same parsed Date.
            SimpleDateFormat output = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss ");
            Date oneWayTripDate = input.parse(carromModel.getMatchDate()); // parse input
            SimpleDateFormat outFormat = new SimpleDateFormat("EEEE");
            String goal = outFormat.format(oneWayTripDate);
            String dateText = output.format(oneWayTripDate);
            holder.tv_matchdate.setText("On "+goal+", "+dateText);
        }catch (ParseException e) {
            holder.tv_matchdate.setText("");
            e.printStackTrace();
        }

        SimpleDateFormat  simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy hh:mm:ss a");
        // beforetime is turned into text and then parsed, so a value that is not a whole number
        // throws NumberFormatException here, outside the try below. A match date the helper cannot
        // parse makes it return null, and oldDate1 then stays null.
        String future10min = getTimeBefore10minutes(carromModel.getMatchDate(),Integer.parseInt(String.valueOf(carromModel.getBeforetime())));
        try {
            Date oldDate1 = future10min != null ? simpleDateFormat.parse(future10min) : null;
            Date oldDate = simpleDateFormat.parse(carromModel.getMatchDate());
            Date currentDate = new Date();
            // This is the number of milliseconds from now to the match start, with the match date
            // read in the device's default time zone. A start time already past gives a negative
            // value.
            long timeDiff = oldDate.getTime() - currentDate.getTime();
            long diffday = timeDiff / (24 * 60  * 60 * 1000);
            // only one countdown runs per row at a time
            if(holder.timer!=null){
                holder.timer.cancel();
            }
            // The "-" test is true exactly when timeDiff is negative. The timer below, given no
            // time left to count, only reaches its empty onFinish, so this message stays in the
            // row.
            if(String.valueOf(timeDiff).contains("-")) {
                    holder.tv_timer.setText("Results not found");
            }
            // The timer ticks once a second until timeDiff has run out. Each tick rewrites
            // tv_timer, and the empty onFinish leaves the last text in place.
            holder.timer = new CountDownTimer(timeDiff, 1000) {
                public void onTick(long millisUntilFinished) {
                    long secondsInMilli = 1000;
                    long minutesInMilli = secondsInMilli * 60;
                    long hoursInMilli = minutesInMilli * 60;
                    long daysInMilli = hoursInMilli * 24;
                    // The remaining milliseconds are split into days, hours, minutes and seconds
                    // by repeated division and remainder. For example, 90061000 ms gives 1 day, 1
                    // hour, 1 min and 1 sec.
                    long elapsedDays = millisUntilFinished / daysInMilli;
                    millisUntilFinished = millisUntilFinished % daysInMilli;
                    long elapsedHours = millisUntilFinished / hoursInMilli;
                    millisUntilFinished = millisUntilFinished % hoursInMilli;
                    long elapsedMinutes = millisUntilFinished / minutesInMilli;
                    millisUntilFinished = millisUntilFinished % minutesInMilli;
                    long elapsedSeconds = millisUntilFinished / secondsInMilli;
                    // The day part is shown only when at least one full day is left. For example,
                    // 3725000 ms shows "1 hour : 2 mins : 5 sec".
                    if(elapsedDays>0) {
                        holder.tv_timer.setText(elapsedDays+"day : "+elapsedHours+" hour : "+elapsedMinutes+" mins : "+elapsedSeconds+" sec");
                    }else{
                        holder.tv_timer.setText(elapsedHours+" hour : "+elapsedMinutes+" mins : "+elapsedSeconds+" sec");
                    }
                }
                public void onFinish() {

                }
            }.start();

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }




    /**
     * Returns the time mincount minutes earlier in the same pattern, or null if parsing fails. It
     * parses and formats in Asia/Calcutta.
     */
    public static String getTimeBefore10minutes(String time,int mincount) {
        // Because parsing and formatting share one zone, the result is the input's wall-clock time
        // minus mincount minutes, whatever zone the device uses. For example, 10:30:00 with 10
        // gives 10:20:00, and 00:05:00 with 10 gives 23:55:00 on the day before. A negative
        // mincount moves the time forward.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        try {
            Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("Asia/Calcutta"));
            cal.setTime(simpleDateFormat.parse(time));
            cal.add(Calendar.MINUTE, -mincount);
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            String strDate = simpleDateFormat.format(cal.getTime());

            return strDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The same as getTimeBefore10minutes, but it adds mincount minutes and has the same zone
     * and null on a parse failure.
     */
    public  static String getTimeAfter10minutes(String time, int mincount) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));


        try {
            Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("Asia/Calcutta"));
            cal.setTime(simpleDateFormat.parse(time));
            // Adding minutes on the Calendar carries over into hours and days, so 23:55:00 plus 10
            // gives 00:05:00 on the next day.
            cal.add(Calendar.MINUTE, mincount);
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            String strDate = simpleDateFormat.format(cal.getTime());

            return strDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
         return null;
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
        // A null list gives zero rows, so onBindViewHolder is never asked for a position.
        return list!=null ? list.size() : 0;
    }

    /**
     * Holds the row's views, looked up once when the row is created, plus the countdown now
     * writing into tv_timer. Only onBindViewHolder sets that countdown; both onBindViewHolder and
     * onViewRecycled cancel it.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        ImageView iv_player1,iv_player2;
        TextView tv_player1name,tv_player2name,tv_timer,tv_matchdate;
        CountDownTimer timer;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_player1=itemView.findViewById(R.id.iv_player1);
            iv_player2=itemView.findViewById(R.id.iv_player2);
            tv_player1name=itemView.findViewById(R.id.tv_player1name);
            tv_player2name=itemView.findViewById(R.id.tv_player2name);
            tv_timer=itemView.findViewById(R.id.tv_timer);
            tv_matchdate=itemView.findViewById(R.id.tv_matchdate);


        }

    }
}
