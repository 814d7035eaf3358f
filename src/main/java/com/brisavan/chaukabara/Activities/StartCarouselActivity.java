/*
 * Lets the player pick two pawn colours from two rows of ten colour buttons and stores them in
 * preferences. onCreate reads the saved "pawn" and "opppawn" values, falling back to theme-based
 * defaults when they are empty. It marks the saved buttons with check backgrounds and, in each
 * row, hides the colour already taken by the other row. Each colour listener zooms one of twenty
 * preview images, clears the other nineteen, updates selectedpawn or selectedpawn1, redraws its
 * own row and re-hides the matching colour in the other row. Only the pawn button writes both
 * choices back, under the same keys, and then finishes the activity.
 */
package com.brisavan.chaukabara.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;

/**
 * onCreate rebuilds the whole selection from preferences each time it runs. A colour picked by a
 * click only lasts once the pawn button has saved it, because the listeners change nothing but the
 * two String fields and the views.
 */
public class StartCarouselActivity extends AppCompatActivity {
    /**
     * Preview images. im1 to im10 follow the first row and come from ids p1 to p10; im11 to im20
     * follow the second row and come from p01 to p010. Within a row the index follows blue, white,
     * red, yellow, orange, black, voilet, green, pink, brown, so red animates im3 and red1
     * animates im13.
     */
    ImageView im1,im2,im3,im4,im5,im6,im7,im8,im9,im10,
            im11,im12,im13,im14,im15,im16,im17,im18,im19,im20;
    /**
     * Two rows of ten colour buttons. The plain names set selectedpawn and the names ending in 1
     * set selectedpawn1. Choosing a colour in one row makes the button of the same colour in the
     * other row INVISIBLE, so it can't be clicked and the two choices can't meet on one colour
     * through clicks.
     */
    Button blue,white,red,yellow,orange,black,voilet,green,pink,brown,blue1,white1,red1,yellow1,orange1,black1,voilet1,green1,pink1,brown1;
    /**
     * The current choices, held as the exact strings the pawn button saves. selectedpawn is one of
     * the ten plain colour names and selectedpawn1 one of the ten names with a trailing 1, such as
     * "orange1". Each stays empty when the loaded value matches none of the branches in onCreate
     * and no button in its row has been clicked since.
     */
    String selectedpawn="",selectedpawn1="";

    /**
     * The steps must stay in this order: inflate the layout, look up every view, load the saved
     * choices and default them, mark the buttons, then attach the listeners. The lookups need the
     * layout in place. The initial marking has to happen before any click, because each listener
     * redraws only its own row's backgrounds and the other row's visibility.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as AppCompatActivity requires, before the layout is
        // set.
        super.onCreate(savedInstanceState);
        // Every findViewById call below resolves against this layout. The ids p1 to p10, p01 to
        // p010, the twenty colour ids and pawn must exist in it. Otherwise the field is null and
        // the first call on it throws.
        setContentView(R.layout.activity_start_carousel);

        // First-row previews. Each listener names one of these fields directly, so their order
        // fixes which image zooms for which colour.
        im1=findViewById(R.id.p1);
        im2=findViewById(R.id.p2);
        im3=findViewById(R.id.p3);
        im4=findViewById(R.id.p4);
        im5=findViewById(R.id.p5);
        im6=findViewById(R.id.p6);
        im7=findViewById(R.id.p7);
        im8=findViewById(R.id.p8);
        im9=findViewById(R.id.p9);
        im10=findViewById(R.id.p10);
        // Second-row previews are read from the ids with a leading zero: p01 maps to im11 and p010
        // to im20.
        im11=findViewById(R.id.p01);
        im12=findViewById(R.id.p02);
        im13=findViewById(R.id.p03);
        im14=findViewById(R.id.p04);
        im15=findViewById(R.id.p05);
        im16=findViewById(R.id.p06);
        im17=findViewById(R.id.p07);
        im18=findViewById(R.id.p08);
        im19=findViewById(R.id.p09);
        im20=findViewById(R.id.p010);

        // First-row colour buttons. Their clicks change selectedpawn and the visibility of the
        // second row.
        blue=findViewById(R.id.blue);
        white=findViewById(R.id.white);
        red=findViewById(R.id.red);
        yellow=findViewById(R.id.yellow);
        orange=findViewById(R.id.orange);
        black=findViewById(R.id.black);
        voilet=findViewById(R.id.voilet);
        green=findViewById(R.id.green);
        pink=findViewById(R.id.pink);
        brown=findViewById(R.id.brown);
        // Second-row colour buttons, with the first-row ids plus a trailing 1. Their clicks change
        // selectedpawn1 and the visibility of the first row.
        blue1=findViewById(R.id.blue1);
        white1=findViewById(R.id.white1);
        red1=findViewById(R.id.red1);
        yellow1=findViewById(R.id.yellow1);
        orange1=findViewById(R.id.orange1);
        black1=findViewById(R.id.black1);
        voilet1=findViewById(R.id.voilet1);
        green1=findViewById(R.id.green1);
        pink1=findViewById(R.id.pink1);
        brown1=findViewById(R.id.brown1);

        // The save-and-close button is kept as a local. Its listener is the only code here that
        // writes preferences.
        Button pawn= (Button) findViewById(R.id.pawn);
        // Both choices start empty. They are filled only by a matching branch below or later by a
        // click.
        selectedpawn="";
        selectedpawn1="";

        // Both keys are read with an empty-string default, so the first start of this screen gets
        // empty strings and goes through the theme fallback below.
        String s =PrefController.loadPreferences("pawn","",StartCarouselActivity.this);
        String s1 =PrefController.loadPreferences("opppawn","",StartCarouselActivity.this);
        // The theme is read only to choose defaults; this screen never writes it.
        String theme =PrefController.loadPreferences("theme","",StartCarouselActivity.this);
        // First-row fallback when nothing is saved. Any non-empty theme other than "1" gives
        // green, while theme "1" or no theme gives yellow. So theme "2" leads to green and theme
        // "1" leads to yellow.
        if(s.isEmpty()){
            if(!theme.equals("1")&&!theme.isEmpty()) {
                s = "green";
            }else{
                s = "yellow";
            }
        }
        // Second-row fallback, using the same test on the theme. Theme "2" leads to orange1, while
        // theme "1" or an empty theme leads to white1. Under either theme the two defaults are
        // different colours, so the rows never start on the same colour by default.
        if(s1.isEmpty()){
            if(!theme.equals("1")&&!theme.isEmpty()) {
                s1 = "orange1";
            }
            else{
                s1 = "white1";
            }
        }


        // Apply the first-row choice. The matching button gets its check drawable and the same
        // colour in the second row is hidden. Only the chosen button's background changes here;
        // the other nine keep the layout's backgrounds until a first-row click redraws the row. A
        // value matching none of the ten names marks nothing and leaves selectedpawn empty.
        if(s.equals("white")){
            selectedpawn = "white";
            white.setBackgroundResource(R.drawable.ic_check_white);
            white1.setVisibility(View.INVISIBLE);
        }
        else if(s.equals("red")){
            selectedpawn = "red";
            red.setBackgroundResource(R.drawable.ic_check_red);
            red1.setVisibility(View.INVISIBLE);
        }
        else if(s.equals("blue")){
            selectedpawn = "blue";
            blue.setBackgroundResource(R.drawable.ic_check_blue);
            blue1.setVisibility(View.INVISIBLE);
        }
        else if(s.equals("yellow")){
            // This is the branch the theme-"1" or no-theme default reaches, hiding yellow1.
            selectedpawn = "yellow";
            yellow.setBackgroundResource(R.drawable.ic_check_yellow);
            yellow1.setVisibility(View.INVISIBLE);
        }
        else if(s.equals("orange")){
            selectedpawn = "orange";
            orange.setBackgroundResource(R.drawable.ic_check_orange);
            orange1.setVisibility(View.INVISIBLE);
        }
        else if(s.equals("black")){
            selectedpawn = "black";
            black.setBackgroundResource(R.drawable.ic_check_black);
            black1.setVisibility(View.INVISIBLE);
        }
        else if(s.equals("voilet")){
            selectedpawn = "voilet";
            voilet.setBackgroundResource(R.drawable.ic_check_voilet);
            voilet1.setVisibility(View.INVISIBLE);
        }
        else if(s.equals("green")){
            // This is the branch the default for any other non-empty theme reaches, hiding green1.
            selectedpawn = "green";
            green.setBackgroundResource(R.drawable.ic_check_green);
            green1.setVisibility(View.INVISIBLE);
        }
        else if(s.equals("pink")){
            selectedpawn = "pink";
            pink.setBackgroundResource(R.drawable.ic_check_pink);
            pink1.setVisibility(View.INVISIBLE);
        }
        else if(s.equals("brown")){
            selectedpawn = "brown";
            brown.setBackgroundResource(R.drawable.ic_check_brown);
            brown1.setVisibility(View.INVISIBLE);
        }
        // Apply the second-row choice in the same way, hiding the matching first-row button. It
        // runs after the first-row block. For example, s = "yellow" and s1 = "white1" leave yellow
        // checked with yellow1 hidden, and white1 checked with white hidden.
        if(s1.equals("white1")){
            selectedpawn1 = "white1";
            white1.setBackgroundResource(R.drawable.ic_check_white);
            white.setVisibility(View.INVISIBLE);
        }
        else if(s1.equals("red1")){
            selectedpawn1 = "red1";
            red1.setBackgroundResource(R.drawable.ic_check_red);
            red.setVisibility(View.INVISIBLE);
        }
        else if(s1.equals("blue1")){
            selectedpawn1 = "blue1";
            blue1.setBackgroundResource(R.drawable.ic_check_blue);
            blue.setVisibility(View.INVISIBLE);
        }
        else if(s1.equals("yellow1")){
            selectedpawn1 = "yellow1";
            yellow1.setBackgroundResource(R.drawable.ic_check_yellow);
            yellow.setVisibility(View.INVISIBLE);
        }
        else if(s1.equals("orange1")){
            // Default for a non-empty theme other than "1"; it hides orange in the first row.
            selectedpawn1 = "orange1";
            orange1.setBackgroundResource(R.drawable.ic_check_orange);
            orange.setVisibility(View.INVISIBLE);
        }
        else if(s1.equals("black1")){
            selectedpawn1 = "black1";
            black1.setBackgroundResource(R.drawable.ic_check_black);
            black.setVisibility(View.INVISIBLE);
        }
        else if(s1.equals("voilet1")){
            selectedpawn1 = "voilet1";
            voilet1.setBackgroundResource(R.drawable.ic_check_voilet);
            voilet.setVisibility(View.INVISIBLE);
        }
        else if(s1.equals("green1")){
            selectedpawn1 = "green1";
            green1.setBackgroundResource(R.drawable.ic_check_green);
            green.setVisibility(View.INVISIBLE);
        }
        else if(s1.equals("pink1")){
            selectedpawn1 = "pink1";
            pink1.setBackgroundResource(R.drawable.ic_check_pink);
            pink.setVisibility(View.INVISIBLE);
        }
        else if(s1.equals("brown1")){
            selectedpawn1 = "brown1";
            brown1.setBackgroundResource(R.drawable.ic_check_brown);
            brown.setVisibility(View.INVISIBLE);
        }



        // Saves both choices and closes the screen. The colour listeners only change fields and
        // views, so leaving this screen any other way keeps the colours that were stored before.
        pawn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written under the same keys onCreate reads, so the next time this screen opens
                // it shows what was saved here. If selectedpawn is empty, an empty string is
                // stored and the next onCreate applies the theme fallback.
                PrefController.savePrefs("pawn",selectedpawn,StartCarouselActivity.this);
                // The second-row value is stored with its trailing 1, such as "white1", which is
                // the form the second-row branches in onCreate match.
                PrefController.savePrefs("opppawn",selectedpawn1,StartCarouselActivity.this);
                // finish runs after both saves whether or not anything changed, so pressing the
                // button with the loaded choices untouched writes them back as they were.
                finish();
            }
        });




        // Pattern shared by all ten first-row listeners. Zoom this colour's preview and stop every
        // other preview. Record the colour, check this button and give the other nine their
        // outline drawables. Then hide only the same colour in the second row and show the other
        // nine. The second row's backgrounds and selectedpawn1 are left alone.
        blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Animation is loaded from the zoom_in resource on every click, using the
                // application context, so the animation object is not reused between previews.
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                // blue drives im1, the first preview of the first row.
                im1.startAnimation(animation);
                // The other nineteen previews are cleared across both rows, not just this one. So
                // at most one preview is animating at a time, whichever row was clicked last.
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // Set before the redraw. The pawn button reads this field, not the button
                // backgrounds, to decide what to save.
                selectedpawn="blue";
                // Replaces whatever background blue had, including a layout default that onCreate
                // left untouched.
                blue.setBackgroundResource(R.drawable.ic_check_blue);
                // Every other first-row button is reset to its outline drawable. After the first
                // click in this row, exactly one button carries a check: the last one clicked.
                // White's outline is the drawable named whiteestroke; the rest use the cirstroke
                // names.
                white.setBackgroundResource(R.drawable.whiteestroke);
                yellow.setBackgroundResource(R.drawable.yellowcirstroke);
                red.setBackgroundResource(R.drawable.redcirstroke);
                voilet.setBackgroundResource(R.drawable.voiletcirstroke);
                orange.setBackgroundResource(R.drawable.orangecirstroke);
                black.setBackgroundResource(R.drawable.blackcirstroke);
                green.setBackgroundResource(R.drawable.greencirstroke);
                pink.setBackgroundResource(R.drawable.pinkcirstroke);
                brown.setBackgroundResource(R.drawable.browncirstroke);

                // Hiding blue1 stops the second row from also taking blue. The other nine are made
                // visible, which undoes the colour hidden by the previous first-row choice.
                // Example: with pawn "yellow" and opppawn "white1", clicking blue hides blue1 and
                // makes yellow1 clickable again.
                blue1.setVisibility(View.INVISIBLE);
                white1.setVisibility(View.VISIBLE);
                yellow1.setVisibility(View.VISIBLE);
                red1.setVisibility(View.VISIBLE);
                voilet1.setVisibility(View.VISIBLE);
                orange1.setVisibility(View.VISIBLE);
                black1.setVisibility(View.VISIBLE);
                green1.setVisibility(View.VISIBLE);
                pink1.setVisibility(View.VISIBLE);
                brown1.setVisibility(View.VISIBLE);
            }
        });




        // Same steps as the blue listener, for white. It zooms im2, checks white, outlines the
        // other nine and hides white1. White can only be clicked while white1 is not the
        // second-row choice, since choosing white1 hides white.
        white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                // im2 is the white preview. Starting it after blue's zoom was cleared elsewhere
                // keeps a single animated image.
                im2.startAnimation(animation);
                im1.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // Stored as the plain name "white", which is the form the first-row branches in
                // onCreate match.
                selectedpawn="white";
                blue.setBackgroundResource(R.drawable.bluecirstroke);
                white.setBackgroundResource(R.drawable.ic_check_white);
                yellow.setBackgroundResource(R.drawable.yellowcirstroke);
                red.setBackgroundResource(R.drawable.redcirstroke);
                voilet.setBackgroundResource(R.drawable.voiletcirstroke);
                orange.setBackgroundResource(R.drawable.orangecirstroke);
                black.setBackgroundResource(R.drawable.blackcirstroke);
                green.setBackgroundResource(R.drawable.greencirstroke);
                pink.setBackgroundResource(R.drawable.pinkcirstroke);
                brown.setBackgroundResource(R.drawable.browncirstroke);

                blue1.setVisibility(View.VISIBLE);
                // Only white1 is hidden. Blue1 becomes visible again if blue was the previous
                // first-row choice.
                white1.setVisibility(View.INVISIBLE);
                yellow1.setVisibility(View.VISIBLE);
                red1.setVisibility(View.VISIBLE);
                voilet1.setVisibility(View.VISIBLE);
                orange1.setVisibility(View.VISIBLE);
                black1.setVisibility(View.VISIBLE);
                green1.setVisibility(View.VISIBLE);
                pink1.setVisibility(View.VISIBLE);
                brown1.setVisibility(View.VISIBLE);
            }
        });




        // Yellow zooms im4, not im3. Preview indices follow blue, white, red, yellow, while the
        // listeners here come in the order blue, white, yellow, red, so the listeners' order is
        // not the image order.
        yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                im4.startAnimation(animation);
                im1.clearAnimation();
                im2.clearAnimation();
                im3.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // Yellow is the first-row fallback for theme "1" or no theme. Clicking it after
                // such a start gives the same choice as the start, but with the other nine buttons
                // now outlined and im4 zooming.
                selectedpawn="yellow";
                blue.setBackgroundResource(R.drawable.bluecirstroke);
                white.setBackgroundResource(R.drawable.whiteestroke);
                yellow.setBackgroundResource(R.drawable.ic_check_yellow);
                red.setBackgroundResource(R.drawable.redcirstroke);
                voilet.setBackgroundResource(R.drawable.voiletcirstroke);
                orange.setBackgroundResource(R.drawable.orangecirstroke);
                black.setBackgroundResource(R.drawable.blackcirstroke);
                green.setBackgroundResource(R.drawable.greencirstroke);
                pink.setBackgroundResource(R.drawable.pinkcirstroke);
                brown.setBackgroundResource(R.drawable.browncirstroke);

                blue1.setVisibility(View.VISIBLE);
                white1.setVisibility(View.VISIBLE);
                // Hiding yellow1 keeps the second row off yellow; every other second-row button is
                // shown.
                yellow1.setVisibility(View.INVISIBLE);
                red1.setVisibility(View.VISIBLE);
                voilet1.setVisibility(View.VISIBLE);
                orange1.setVisibility(View.VISIBLE);
                black1.setVisibility(View.VISIBLE);
                green1.setVisibility(View.VISIBLE);
                pink1.setVisibility(View.VISIBLE);
                brown1.setVisibility(View.VISIBLE);
            }
        });

        // Same steps as the blue listener, for red. It zooms im3, checks red and outlines the rest
        // of the first row. Then it hides red1 and shows the other nine second-row buttons.
        red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                im3.startAnimation(animation);
                im2.clearAnimation();
                im4.clearAnimation();
                im1.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // A later click on another first-row colour replaces this value. Only the last
                // click before the pawn button counts.
                selectedpawn="red";
                blue.setBackgroundResource(R.drawable.bluecirstroke);
                white.setBackgroundResource(R.drawable.whiteestroke);
                yellow.setBackgroundResource(R.drawable.yellowcirstroke);
                red.setBackgroundResource(R.drawable.ic_check_red);
                voilet.setBackgroundResource(R.drawable.voiletcirstroke);
                orange.setBackgroundResource(R.drawable.orangecirstroke);
                black.setBackgroundResource(R.drawable.blackcirstroke);
                green.setBackgroundResource(R.drawable.greencirstroke);
                pink.setBackgroundResource(R.drawable.pinkcirstroke);
                brown.setBackgroundResource(R.drawable.browncirstroke);

                blue1.setVisibility(View.VISIBLE);
                white1.setVisibility(View.VISIBLE);
                yellow1.setVisibility(View.VISIBLE);
                // Red1 is hidden while red is the first-row choice, so the second row can't also
                // pick red until another first-row colour is clicked.
                red1.setVisibility(View.INVISIBLE);
                voilet1.setVisibility(View.VISIBLE);
                orange1.setVisibility(View.VISIBLE);
                black1.setVisibility(View.VISIBLE);
                green1.setVisibility(View.VISIBLE);
                pink1.setVisibility(View.VISIBLE);
                brown1.setVisibility(View.VISIBLE);
            }
        });




        // Same steps as the blue listener, for voilet. It zooms im7 and hides voilet1. The name is
        // kept as "voilet" in the field, the preference value and the ids, so the spelling must
        // match everywhere it is compared.
        voilet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                im7.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im1.clearAnimation();
                im6.clearAnimation();
                im5.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // This string must equal the literal tested in onCreate, or a saved voilet would
                // match no branch and be shown unselected on the next start.
                selectedpawn="voilet";
                blue.setBackgroundResource(R.drawable.bluecirstroke);
                white.setBackgroundResource(R.drawable.whiteestroke);
                yellow.setBackgroundResource(R.drawable.yellowcirstroke);
                red.setBackgroundResource(R.drawable.redcirstroke);
                voilet.setBackgroundResource(R.drawable.ic_check_voilet);
                orange.setBackgroundResource(R.drawable.orangecirstroke);
                black.setBackgroundResource(R.drawable.blackcirstroke);
                green.setBackgroundResource(R.drawable.greencirstroke);
                pink.setBackgroundResource(R.drawable.pinkcirstroke);
                brown.setBackgroundResource(R.drawable.browncirstroke);
                blue1.setVisibility(View.VISIBLE);
                white1.setVisibility(View.VISIBLE);
                yellow1.setVisibility(View.VISIBLE);
                red1.setVisibility(View.VISIBLE);
                // Only voilet1 is hidden; the nine other second-row buttons are made visible.
                voilet1.setVisibility(View.INVISIBLE);
                orange1.setVisibility(View.VISIBLE);
                black1.setVisibility(View.VISIBLE);
                green1.setVisibility(View.VISIBLE);
                pink1.setVisibility(View.VISIBLE);
                brown1.setVisibility(View.VISIBLE);
            }
        });


        // Same steps as the blue listener, for orange. It zooms im5, checks orange and hides
        // orange1. Orange can only be clicked while orange1, the second-row default for themes
        // other than "1", is not the current second-row choice.
        orange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                // im5 is the orange preview; all nineteen other previews are stopped below.
                im5.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im6.clearAnimation();
                im1.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                selectedpawn="orange";
                blue.setBackgroundResource(R.drawable.bluecirstroke);
                white.setBackgroundResource(R.drawable.whiteestroke);
                yellow.setBackgroundResource(R.drawable.yellowcirstroke);
                red.setBackgroundResource(R.drawable.redcirstroke);
                voilet.setBackgroundResource(R.drawable.voiletcirstroke);
                orange.setBackgroundResource(R.drawable.ic_check_orange);
                black.setBackgroundResource(R.drawable.blackcirstroke);
                green.setBackgroundResource(R.drawable.greencirstroke);
                pink.setBackgroundResource(R.drawable.pinkcirstroke);
                brown.setBackgroundResource(R.drawable.browncirstroke);
                blue1.setVisibility(View.VISIBLE);
                white1.setVisibility(View.VISIBLE);
                yellow1.setVisibility(View.VISIBLE);
                red1.setVisibility(View.VISIBLE);
                voilet1.setVisibility(View.VISIBLE);
                // Hiding orange1 keeps the second row off orange while orange is chosen here.
                orange1.setVisibility(View.INVISIBLE);
                black1.setVisibility(View.VISIBLE);
                green1.setVisibility(View.VISIBLE);
                pink1.setVisibility(View.VISIBLE);
                brown1.setVisibility(View.VISIBLE);
            }
        });



        // Same steps as the blue listener, for black. It zooms im6, checks black, outlines the
        // other nine first-row buttons and hides black1.
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                im6.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im7.clearAnimation();
                im1.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // Recorded as "black". The second row's choice is not checked here, because black
                // is already hidden whenever black1 is selected.
                selectedpawn="black";
                blue.setBackgroundResource(R.drawable.bluecirstroke);
                white.setBackgroundResource(R.drawable.whiteestroke);
                yellow.setBackgroundResource(R.drawable.yellowcirstroke);
                red.setBackgroundResource(R.drawable.redcirstroke);
                voilet.setBackgroundResource(R.drawable.voiletcirstroke);
                orange.setBackgroundResource(R.drawable.orangecirstroke);
                black.setBackgroundResource(R.drawable.ic_check_black);
                green.setBackgroundResource(R.drawable.greencirstroke);
                pink.setBackgroundResource(R.drawable.pinkcirstroke);
                brown.setBackgroundResource(R.drawable.browncirstroke);

                blue1.setVisibility(View.VISIBLE);
                white1.setVisibility(View.VISIBLE);
                yellow1.setVisibility(View.VISIBLE);
                red1.setVisibility(View.VISIBLE);
                voilet1.setVisibility(View.VISIBLE);
                orange1.setVisibility(View.VISIBLE);
                // Black1 is hidden and the rest of the second row is shown again.
                black1.setVisibility(View.INVISIBLE);
                green1.setVisibility(View.VISIBLE);
                pink1.setVisibility(View.VISIBLE);
                brown1.setVisibility(View.VISIBLE);
            }
        });



        // Same steps as the blue listener, for green. It zooms im8 and hides green1. Green is the
        // first-row default for a non-empty theme other than "1", so clicking it after such a
        // start keeps the same choice and only adds the zoom and the outline redraw.
        green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                im8.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im1.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // Recorded as "green", which the pawn button will store under "pawn".
                selectedpawn="green";
                blue.setBackgroundResource(R.drawable.bluecirstroke);
                white.setBackgroundResource(R.drawable.whiteestroke);
                yellow.setBackgroundResource(R.drawable.yellowcirstroke);
                red.setBackgroundResource(R.drawable.redcirstroke);
                voilet.setBackgroundResource(R.drawable.voiletcirstroke);
                orange.setBackgroundResource(R.drawable.orangecirstroke);
                black.setBackgroundResource(R.drawable.blackcirstroke);
                green.setBackgroundResource(R.drawable.ic_check_green);
                pink.setBackgroundResource(R.drawable.pinkcirstroke);
                brown.setBackgroundResource(R.drawable.browncirstroke);

                blue1.setVisibility(View.VISIBLE);
                white1.setVisibility(View.VISIBLE);
                yellow1.setVisibility(View.VISIBLE);
                red1.setVisibility(View.VISIBLE);
                voilet1.setVisibility(View.VISIBLE);
                orange1.setVisibility(View.VISIBLE);
                black1.setVisibility(View.VISIBLE);
                // Green1 is hidden; the other nine second-row buttons are made visible.
                green1.setVisibility(View.INVISIBLE);
                pink1.setVisibility(View.VISIBLE);
                brown1.setVisibility(View.VISIBLE);
            }
        });




        // Same steps as the blue listener, for pink. It zooms im9, checks pink, outlines the rest
        // of the first row and hides pink1.
        pink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                im9.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im1.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // Recorded as "pink". This replaces any earlier first-row choice, whether it came
                // from a click or from preferences.
                selectedpawn="pink";
                blue.setBackgroundResource(R.drawable.bluecirstroke);
                white.setBackgroundResource(R.drawable.whiteestroke);
                yellow.setBackgroundResource(R.drawable.yellowcirstroke);
                red.setBackgroundResource(R.drawable.redcirstroke);
                voilet.setBackgroundResource(R.drawable.voiletcirstroke);
                orange.setBackgroundResource(R.drawable.orangecirstroke);
                black.setBackgroundResource(R.drawable.blackcirstroke);
                green.setBackgroundResource(R.drawable.greencirstroke);
                pink.setBackgroundResource(R.drawable.ic_check_pink);
                brown.setBackgroundResource(R.drawable.browncirstroke);
                blue1.setVisibility(View.VISIBLE);
                white1.setVisibility(View.VISIBLE);
                yellow1.setVisibility(View.VISIBLE);
                red1.setVisibility(View.VISIBLE);
                voilet1.setVisibility(View.VISIBLE);
                orange1.setVisibility(View.VISIBLE);
                black1.setVisibility(View.VISIBLE);
                green1.setVisibility(View.VISIBLE);
                // Pink1 is hidden and every other second-row button is shown.
                pink1.setVisibility(View.INVISIBLE);
                brown1.setVisibility(View.VISIBLE);
            }
        });




        // Last of the first-row listeners, for brown. It zooms im10, checks brown, outlines the
        // other nine and hides brown1.
        brown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                // im10 is the last first-row preview; im11 onward belong to the second row.
                im10.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im1.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // Recorded as "brown", the last of the ten plain names that onCreate recognises.
                selectedpawn="brown";
                blue.setBackgroundResource(R.drawable.bluecirstroke);
                white.setBackgroundResource(R.drawable.whiteestroke);
                yellow.setBackgroundResource(R.drawable.yellowcirstroke);
                red.setBackgroundResource(R.drawable.redcirstroke);
                voilet.setBackgroundResource(R.drawable.voiletcirstroke);
                orange.setBackgroundResource(R.drawable.orangecirstroke);
                black.setBackgroundResource(R.drawable.blackcirstroke);
                green.setBackgroundResource(R.drawable.greencirstroke);
                pink.setBackgroundResource(R.drawable.pinkcirstroke);
                brown.setBackgroundResource(R.drawable.ic_check_brown);
                blue1.setVisibility(View.VISIBLE);
                white1.setVisibility(View.VISIBLE);
                yellow1.setVisibility(View.VISIBLE);
                red1.setVisibility(View.VISIBLE);
                voilet1.setVisibility(View.VISIBLE);
                orange1.setVisibility(View.VISIBLE);
                black1.setVisibility(View.VISIBLE);
                green1.setVisibility(View.VISIBLE);
                pink1.setVisibility(View.VISIBLE);
                // Brown1 is hidden; the other nine second-row buttons are made visible.
                brown1.setVisibility(View.INVISIBLE);
            }
        });





        // Pattern shared by all ten second-row listeners, mirroring the first row. Zoom a preview
        // from im11 to im20 and clear the other nineteen. Record selectedpawn1 with the trailing
        // 1, check this button and outline the other nine second-row buttons. Then hide only the
        // same colour in the first row. First-row backgrounds and selectedpawn are left alone.
        blue1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                // blue1 drives im11, ten places after blue's im1. Every second-row preview sits
                // ten above its first-row counterpart.
                im11.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                // im1 is cleared here, out of numeric order. All nineteen other previews are still
                // stopped.
                im1.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // The stored string keeps the 1 suffix, which is the form the second-row branches
                // in onCreate match.
                selectedpawn1="blue1";
                // The second row uses the same check and outline drawables as the first row; only
                // which button gets them differs.
                blue1.setBackgroundResource(R.drawable.ic_check_blue);
                white1.setBackgroundResource(R.drawable.whiteestroke);
                yellow1.setBackgroundResource(R.drawable.yellowcirstroke);
                red1.setBackgroundResource(R.drawable.redcirstroke);
                voilet1.setBackgroundResource(R.drawable.voiletcirstroke);
                orange1.setBackgroundResource(R.drawable.orangecirstroke);
                black1.setBackgroundResource(R.drawable.blackcirstroke);
                green1.setBackgroundResource(R.drawable.greencirstroke);
                pink1.setBackgroundResource(R.drawable.pinkcirstroke);
                brown1.setBackgroundResource(R.drawable.browncirstroke);

                // Hiding blue keeps the first row from taking the colour just chosen here.
                // Example: with pawn "yellow" and opppawn "white1", clicking blue1 hides blue and
                // shows white again, while yellow stays checked.
                blue.setVisibility(View.INVISIBLE);
                white.setVisibility(View.VISIBLE);
                yellow.setVisibility(View.VISIBLE);
                red.setVisibility(View.VISIBLE);
                voilet.setVisibility(View.VISIBLE);
                orange.setVisibility(View.VISIBLE);
                black.setVisibility(View.VISIBLE);
                green.setVisibility(View.VISIBLE);
                pink.setVisibility(View.VISIBLE);
                brown.setVisibility(View.VISIBLE);
            }
        });




        // Same steps as the blue1 listener, for white1. It zooms im12, checks white1, outlines the
        // other second-row buttons and hides white in the first row.
        white1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                im12.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im1.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // White1 is the second-row fallback for theme "1" or no theme, so clicking it
                // after such a start keeps the same choice.
                selectedpawn1="white1";
                blue1.setBackgroundResource(R.drawable.bluecirstroke);
                white1.setBackgroundResource(R.drawable.ic_check_white);
                yellow1.setBackgroundResource(R.drawable.yellowcirstroke);
                red1.setBackgroundResource(R.drawable.redcirstroke);
                voilet1.setBackgroundResource(R.drawable.voiletcirstroke);
                orange1.setBackgroundResource(R.drawable.orangecirstroke);
                black1.setBackgroundResource(R.drawable.blackcirstroke);
                green1.setBackgroundResource(R.drawable.greencirstroke);
                pink1.setBackgroundResource(R.drawable.pinkcirstroke);
                brown1.setBackgroundResource(R.drawable.browncirstroke);

                blue.setVisibility(View.VISIBLE);
                // Hiding white stops the first row from picking white while white1 is chosen.
                white.setVisibility(View.INVISIBLE);
                yellow.setVisibility(View.VISIBLE);
                red.setVisibility(View.VISIBLE);
                voilet.setVisibility(View.VISIBLE);
                orange.setVisibility(View.VISIBLE);
                black.setVisibility(View.VISIBLE);
                green.setVisibility(View.VISIBLE);
                pink.setVisibility(View.VISIBLE);
                brown.setVisibility(View.VISIBLE);
            }
        });




        // Same steps as the blue1 listener, for yellow1. It zooms im14, not im13, because the
        // second-row previews use the same colour order as the first row: blue, white, red,
        // yellow.
        yellow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                im14.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im1.clearAnimation();
                im13.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // Recorded as "yellow1". The first-row value is left as it is.
                selectedpawn1="yellow1";
                blue1.setBackgroundResource(R.drawable.bluecirstroke);
                white1.setBackgroundResource(R.drawable.whiteestroke);
                yellow1.setBackgroundResource(R.drawable.ic_check_yellow);
                red1.setBackgroundResource(R.drawable.redcirstroke);
                voilet1.setBackgroundResource(R.drawable.voiletcirstroke);
                orange1.setBackgroundResource(R.drawable.orangecirstroke);
                black1.setBackgroundResource(R.drawable.blackcirstroke);
                green1.setBackgroundResource(R.drawable.greencirstroke);
                pink1.setBackgroundResource(R.drawable.pinkcirstroke);
                brown1.setBackgroundResource(R.drawable.browncirstroke);
                blue.setVisibility(View.VISIBLE);
                white.setVisibility(View.VISIBLE);
                // Yellow is hidden, so if yellow was the first-row default it can't be re-picked
                // until another second-row colour is chosen. selectedpawn itself can't be "yellow"
                // here, because yellow1 is hidden while yellow is chosen.
                yellow.setVisibility(View.INVISIBLE);
                red.setVisibility(View.VISIBLE);
                voilet.setVisibility(View.VISIBLE);
                orange.setVisibility(View.VISIBLE);
                black.setVisibility(View.VISIBLE);
                green.setVisibility(View.VISIBLE);
                pink.setVisibility(View.VISIBLE);
                brown.setVisibility(View.VISIBLE);
            }
        });




        // Same steps as the blue1 listener, for red1. It zooms im13, checks red1 and hides red in
        // the first row.
        red1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                im13.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im14.clearAnimation();
                im1.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // Recorded as "red1"; the pawn button stores it under "opppawn".
                selectedpawn1="red1";
                blue1.setBackgroundResource(R.drawable.bluecirstroke);
                white1.setBackgroundResource(R.drawable.whiteestroke);
                yellow1.setBackgroundResource(R.drawable.yellowcirstroke);
                red1.setBackgroundResource(R.drawable.ic_check_red);
                voilet1.setBackgroundResource(R.drawable.voiletcirstroke);
                orange1.setBackgroundResource(R.drawable.orangecirstroke);
                black1.setBackgroundResource(R.drawable.blackcirstroke);
                green1.setBackgroundResource(R.drawable.greencirstroke);
                pink1.setBackgroundResource(R.drawable.pinkcirstroke);
                brown1.setBackgroundResource(R.drawable.browncirstroke);
                blue.setVisibility(View.VISIBLE);
                white.setVisibility(View.VISIBLE);
                yellow.setVisibility(View.VISIBLE);
                // Red is hidden and the other nine first-row buttons are made visible again.
                red.setVisibility(View.INVISIBLE);
                voilet.setVisibility(View.VISIBLE);
                orange.setVisibility(View.VISIBLE);
                black.setVisibility(View.VISIBLE);
                green.setVisibility(View.VISIBLE);
                pink.setVisibility(View.VISIBLE);
                brown.setVisibility(View.VISIBLE);
            }
        });




        // Same steps as the blue1 listener, for voilet1. It zooms im17 and hides voilet. The
        // suffixed name must match the "voilet1" literal tested in onCreate.
        voilet1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                im17.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im1.clearAnimation();
                im16.clearAnimation();
                im15.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // Recorded with the same spelling onCreate compares against.
                selectedpawn1="voilet1";
                blue1.setBackgroundResource(R.drawable.bluecirstroke);
                white1.setBackgroundResource(R.drawable.whiteestroke);
                yellow1.setBackgroundResource(R.drawable.yellowcirstroke);
                red1.setBackgroundResource(R.drawable.redcirstroke);
                voilet1.setBackgroundResource(R.drawable.ic_check_voilet);
                orange1.setBackgroundResource(R.drawable.orangecirstroke);
                black1.setBackgroundResource(R.drawable.blackcirstroke);
                green1.setBackgroundResource(R.drawable.greencirstroke);
                pink1.setBackgroundResource(R.drawable.pinkcirstroke);
                brown1.setBackgroundResource(R.drawable.browncirstroke);
                blue.setVisibility(View.VISIBLE);
                white.setVisibility(View.VISIBLE);
                yellow.setVisibility(View.VISIBLE);
                red.setVisibility(View.VISIBLE);
                // Voilet is hidden; the rest of the first row is shown.
                voilet.setVisibility(View.INVISIBLE);
                orange.setVisibility(View.VISIBLE);
                black.setVisibility(View.VISIBLE);
                green.setVisibility(View.VISIBLE);
                pink.setVisibility(View.VISIBLE);
                brown.setVisibility(View.VISIBLE);
            }
        });



        // Same steps as the blue1 listener, for orange1. It zooms im15 and hides orange. Orange1
        // is the second-row default for a non-empty theme other than "1".
        orange1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                im15.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im16.clearAnimation();
                im1.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // Recorded as "orange1". A later second-row click replaces it before saving.
                selectedpawn1="orange1";
                blue1.setBackgroundResource(R.drawable.bluecirstroke);
                white1.setBackgroundResource(R.drawable.whiteestroke);
                yellow1.setBackgroundResource(R.drawable.yellowcirstroke);
                red1.setBackgroundResource(R.drawable.redcirstroke);
                voilet1.setBackgroundResource(R.drawable.voiletcirstroke);
                orange1.setBackgroundResource(R.drawable.ic_check_orange);
                black1.setBackgroundResource(R.drawable.blackcirstroke);
                green1.setBackgroundResource(R.drawable.greencirstroke);
                pink1.setBackgroundResource(R.drawable.pinkcirstroke);
                brown1.setBackgroundResource(R.drawable.browncirstroke);
                blue.setVisibility(View.VISIBLE);
                white.setVisibility(View.VISIBLE);
                yellow.setVisibility(View.VISIBLE);
                red.setVisibility(View.VISIBLE);
                voilet.setVisibility(View.VISIBLE);
                // Orange is hidden and every other first-row button is made visible.
                orange.setVisibility(View.INVISIBLE);
                black.setVisibility(View.VISIBLE);
                green.setVisibility(View.VISIBLE);
                pink.setVisibility(View.VISIBLE);
                brown.setVisibility(View.VISIBLE);
            }
        });





        // Same steps as the blue1 listener, for black1. It zooms im16, checks black1 and outlines
        // the other nine second-row buttons.
        black1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                im16.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im17.clearAnimation();
                im1.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // Recorded as "black1". The first-row selection and backgrounds are untouched.
                selectedpawn1="black1";
                blue1.setBackgroundResource(R.drawable.bluecirstroke);
                white1.setBackgroundResource(R.drawable.whiteestroke);
                yellow1.setBackgroundResource(R.drawable.yellowcirstroke);
                red1.setBackgroundResource(R.drawable.redcirstroke);
                voilet1.setBackgroundResource(R.drawable.voiletcirstroke);
                orange1.setBackgroundResource(R.drawable.orangecirstroke);
                black1.setBackgroundResource(R.drawable.ic_check_black);
                green1.setBackgroundResource(R.drawable.greencirstroke);
                pink1.setBackgroundResource(R.drawable.pinkcirstroke);
                brown1.setBackgroundResource(R.drawable.browncirstroke);
                blue.setVisibility(View.VISIBLE);
                white.setVisibility(View.VISIBLE);
                yellow.setVisibility(View.VISIBLE);
                red.setVisibility(View.VISIBLE);
                voilet.setVisibility(View.VISIBLE);
                orange.setVisibility(View.VISIBLE);
                // Black is hidden so the first row can't also take black.
                black.setVisibility(View.INVISIBLE);
                green.setVisibility(View.VISIBLE);
                pink.setVisibility(View.VISIBLE);
                brown.setVisibility(View.VISIBLE);
            }
        });




        // Same steps as the blue1 listener, for green1. It zooms im18 and hides green. Green1 can
        // only be clicked while green is not the first-row choice.
        green1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                im18.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im1.clearAnimation();
                im19.clearAnimation();
                im20.clearAnimation();

                // Recorded as "green1"; it is saved under "opppawn" only when the pawn button is
                // pressed.
                selectedpawn1="green1";
                blue1.setBackgroundResource(R.drawable.bluecirstroke);
                white1.setBackgroundResource(R.drawable.whiteestroke);
                yellow1.setBackgroundResource(R.drawable.yellowcirstroke);
                red1.setBackgroundResource(R.drawable.redcirstroke);
                voilet1.setBackgroundResource(R.drawable.voiletcirstroke);
                orange1.setBackgroundResource(R.drawable.orangecirstroke);
                black1.setBackgroundResource(R.drawable.blackcirstroke);
                green1.setBackgroundResource(R.drawable.ic_check_green);
                pink1.setBackgroundResource(R.drawable.pinkcirstroke);
                brown1.setBackgroundResource(R.drawable.browncirstroke);
                blue.setVisibility(View.VISIBLE);
                white.setVisibility(View.VISIBLE);
                yellow.setVisibility(View.VISIBLE);
                red.setVisibility(View.VISIBLE);
                voilet.setVisibility(View.VISIBLE);
                orange.setVisibility(View.VISIBLE);
                black.setVisibility(View.VISIBLE);
                // Green is hidden; the other nine first-row buttons are shown again.
                green.setVisibility(View.INVISIBLE);
                pink.setVisibility(View.VISIBLE);
                brown.setVisibility(View.VISIBLE);
            }
        });




        // Same steps as the blue1 listener, for pink1. It zooms im19, checks pink1 and hides pink
        // in the first row.
        pink1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                im19.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im1.clearAnimation();
                im20.clearAnimation();

                // Recorded as "pink1", replacing any earlier second-row choice.
                selectedpawn1="pink1";
                blue1.setBackgroundResource(R.drawable.bluecirstroke);
                white1.setBackgroundResource(R.drawable.whiteestroke);
                yellow1.setBackgroundResource(R.drawable.yellowcirstroke);
                red1.setBackgroundResource(R.drawable.redcirstroke);
                voilet1.setBackgroundResource(R.drawable.voiletcirstroke);
                orange1.setBackgroundResource(R.drawable.orangecirstroke);
                black1.setBackgroundResource(R.drawable.blackcirstroke);
                green1.setBackgroundResource(R.drawable.greencirstroke);
                pink1.setBackgroundResource(R.drawable.ic_check_pink);
                brown1.setBackgroundResource(R.drawable.browncirstroke);
                blue.setVisibility(View.VISIBLE);
                white.setVisibility(View.VISIBLE);
                yellow.setVisibility(View.VISIBLE);
                red.setVisibility(View.VISIBLE);
                voilet.setVisibility(View.VISIBLE);
                orange.setVisibility(View.VISIBLE);
                black.setVisibility(View.VISIBLE);
                green.setVisibility(View.VISIBLE);
                // Pink is hidden and every other first-row button is made visible.
                pink.setVisibility(View.INVISIBLE);
                brown.setVisibility(View.VISIBLE);
            }
        });




        // Last listener set up in onCreate, for brown1. It zooms im20, checks brown1, outlines the
        // rest of the second row and hides brown. After it, all twenty colour buttons and the pawn
        // button have listeners.
        brown1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
                // im20 is the last preview. im1 is cleared below in place of im20.
                im20.startAnimation(animation);
                im2.clearAnimation();
                im3.clearAnimation();
                im4.clearAnimation();
                im5.clearAnimation();
                im6.clearAnimation();
                im7.clearAnimation();
                im8.clearAnimation();
                im9.clearAnimation();
                im10.clearAnimation();

                im11.clearAnimation();
                im12.clearAnimation();
                im13.clearAnimation();
                im14.clearAnimation();
                im15.clearAnimation();
                im16.clearAnimation();
                im17.clearAnimation();
                im18.clearAnimation();
                im19.clearAnimation();
                im1.clearAnimation();

                // Recorded as "brown1", the last of the ten suffixed names onCreate recognises.
                selectedpawn1="brown1";
                blue1.setBackgroundResource(R.drawable.bluecirstroke);
                white1.setBackgroundResource(R.drawable.whiteestroke);
                yellow1.setBackgroundResource(R.drawable.yellowcirstroke);
                red1.setBackgroundResource(R.drawable.redcirstroke);
                voilet1.setBackgroundResource(R.drawable.voiletcirstroke);
                orange1.setBackgroundResource(R.drawable.orangecirstroke);
                black1.setBackgroundResource(R.drawable.blackcirstroke);
                green1.setBackgroundResource(R.drawable.greencirstroke);
                pink1.setBackgroundResource(R.drawable.pinkcirstroke);
                brown1.setBackgroundResource(R.drawable.ic_check_brown);
                blue.setVisibility(View.VISIBLE);
                white.setVisibility(View.VISIBLE);
                yellow.setVisibility(View.VISIBLE);
                red.setVisibility(View.VISIBLE);
                voilet.setVisibility(View.VISIBLE);
                orange.setVisibility(View.VISIBLE);
                black.setVisibility(View.VISIBLE);
                green.setVisibility(View.VISIBLE);
                pink.setVisibility(View.VISIBLE);
                // Brown is hidden; the other nine first-row buttons are made visible again.
                brown.setVisibility(View.INVISIBLE);
            }
        });
    }
}
