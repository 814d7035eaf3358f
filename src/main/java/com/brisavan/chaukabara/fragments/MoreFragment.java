/*
 * Shows the account menu and acts on taps. getData fills the list with Profile, Settings, Contact
 * Us and Logout rows and binds them through MenuAdapter, which calls menuClick with the tapped
 * row. menuClick matches the row's name, ignoring case. Depending on the name, it opens an
 * activity, a settings dialog with theme and pawn choices, a share sheet for an Invite row, or a
 * logout confirmation. Logout calls check, which sets status "-1" on the rider's CheckInList entry
 * in Firebase if that entry exists, then clears all preferences and returns to the login screen.
 */
package com.brisavan.chaukabara.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.brisavan.chaukabara.Activities.ContactUS;
import com.brisavan.chaukabara.Activities.LoginScreen;
import com.brisavan.chaukabara.Activities.ProfileActivity;
import com.brisavan.chaukabara.Activities.SplashScreen;
import com.brisavan.chaukabara.Activities.StartCarouselActivity;
import com.brisavan.chaukabara.Adapter.MenuAdapter;
import com.brisavan.chaukabara.Model.MenuModel;
import com.brisavan.chaukabara.PrefController;
import com.brisavan.chaukabara.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Map;

public class MoreFragment extends Fragment implements MenuAdapter.MenuInterface {
    RecyclerView rv_menu;
    Context context;
    ArrayList<MenuModel> menuList;
    ImageView lay;
    FirebaseDatabase database;
    /**
     * roomlistref points at the CheckInList node from onCreateView onward; platerRef is assigned
     * only inside check.
     */
    DatabaseReference roomlistref,platerRef;
    String riderID;
    int coupon_countTL, coupon_countRP;
    int amountcountTL, amountcountRP;
    int trophycountTL,trophycountRP,indication;
    /**
     * themee holds the theme picked in the open theme dialog, "1" or "2", until OK saves it.
     */
    String selectedpawn,selectedpawn1,themee;
    int grrenn=0,bluee=0,redd=0,yelloww=0;
    int grrenn1=0,bluee1=0,redd1=0,yelloww1=0;
    RequestOptions myOptions = new RequestOptions()
            .error(R.drawable.placeholder);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_more, group, false);

        menuList = new ArrayList<>();

        context = getActivity();

        rv_menu = view.findViewById(R.id.rv_menu);

        lay = view.findViewById(R.id.lip);
        database=FirebaseDatabase.getInstance();
        // check looks up children of this node by the rider ID.
        roomlistref=database.getReference("CheckInList/");
        riderID= PrefController.loadPreferences(PrefController.riderID,"",context);


        getData();

        return view;
    }

    public void getData() {
        // Clearing first means a repeat call, such as from onResume, rebuilds the rows instead of
        // duplicating them.
        menuList.clear();

        menuList.add(new MenuModel(R.drawable.ic_account_circle_black_24dp, "Profile", 0));
        menuList.add(new MenuModel(R.drawable.ic_settings_black_24dp, "Settings", 0));
        menuList.add(new MenuModel(R.drawable.ic_call_black_24dp, "Contact Us", 0));
        menuList.add(new MenuModel(R.drawable.logout,  "Logout"));

        rv_menu.setLayoutManager(new LinearLayoutManager(getActivity()));
        MenuAdapter menuAdapter = new MenuAdapter(getActivity(), menuList, this);
        rv_menu.setAdapter(menuAdapter);
        menuAdapter.notifyDataSetChanged();


    }

    @Override
    public void menuClick(MenuModel model) {

        // Rows are matched by display name, ignoring case, so renaming a row in getData also needs
        // the matching branch here renamed.
        if(model.getName().equalsIgnoreCase("Profile")) {

            startActivity(new Intent(context, ProfileActivity.class));
        }

        else if(model.getName().equalsIgnoreCase("Settings")) {
            // A full-screen dialog that is not cancelable, so Back is ignored and only the bac
            // button closes it.
            final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.settings);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Button colorfont = (Button) dialog.findViewById(R.id.color);
            Button pawn = (Button) dialog.findViewById(R.id.pawn);
            Button theme = (Button) dialog.findViewById(R.id.theeme);
            Button top = (Button) dialog.findViewById(R.id.bac);
            colorfont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The font-colour dialog only shows its layout. It is cancelable, so Back
                    // closes it. Its local name hides the outer settings dialog inside this
                    // listener.
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.colorfont);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.show();

                }
            });





            theme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog dialogtheme = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialogtheme.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogtheme.setCancelable(false);
                    dialogtheme.setContentView(R.layout.theme);
                    dialogtheme.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    ImageView im1 =  (ImageView)dialogtheme.findViewById(R.id.im1);
                    ImageView im2 =  (ImageView)dialogtheme.findViewById(R.id.im2);
                    Button t1= (Button) dialogtheme.findViewById(R.id.green);
                    Button t2= (Button) dialogtheme.findViewById(R.id.green1);
                    // An empty or "1" stored value counts as the default theme and shows marker
                    // t1; any other value shows t2.
                    themee=PrefController.loadPreferences("theme","",context);
                    if(themee.isEmpty()||themee.equals("1")) {
                        themee="1";
                        t1.setVisibility(View.VISIBLE);
                        t2.setVisibility(View.INVISIBLE);
                    }
                    else{
                        t2.setVisibility(View.VISIBLE);
                        t1.setVisibility(View.INVISIBLE);

                    }

                    // Tapping an image only previews the choice by updating themee and the
                    // markers; nothing is saved until OK.
                    im1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            themee="1";
                            t1.setVisibility(View.VISIBLE);
                            t2.setVisibility(View.INVISIBLE);
                            Toast.makeText(getActivity(),"Default Theme is selected",Toast.LENGTH_SHORT).show();

                        }
                    });
                    im2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            themee="2";
                            Toast.makeText(getActivity(),"Theme Blue Star is selected",Toast.LENGTH_SHORT).show();
                            t2.setVisibility(View.VISIBLE);
                            t1.setVisibility(View.INVISIBLE);

                        }
                    });
                    Button k = (Button) dialogtheme.findViewById(R.id.oke);
                    k.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any value other than empty or "1" is saved as "2".
                            if(themee.isEmpty()||themee.equals("1")) {
                                PrefController.savePrefs("theme", "1", context);
                            }
                            else{
                                PrefController.savePrefs("theme", "2", context);
                            }
                            dialogtheme.dismiss();
                        }
                    });
                    Button km = (Button) dialogtheme.findViewById(R.id.bac);
                    km.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing here skips the save, so the stored theme stays as it was
                            // even if themee changed.
                            dialogtheme.dismiss();
                        }
                    });



                    dialogtheme.show();

                }
            });

            pawn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Pawn selection is handled entirely in StartCarouselActivity; this dialog
                    // stays open underneath.
                    Intent intent=new Intent(getActivity().getApplicationContext(), StartCarouselActivity.class);
                    startActivity(intent);

                }
            });
            top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
        else if(model.getName().equalsIgnoreCase("Invite")) {
            // Plain-text share through the system chooser, titled with the app name.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            shareIntent.putExtra(Intent.EXTRA_TEXT,"Happy to invite you to Chauka-Bara World Series 2021! Have fun Playing this digital version of Classic Indian Game with your Family and Friends.\nRegister at games.example/cb");
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.app_name)));
        }

        else if(model.getName().equalsIgnoreCase("Logout")){


            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setMessage("Are you sure you want to Logout?");
            alertDialogBuilder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                            // check starts an asynchronous Firebase read keyed on the static
                            // SplashScreen.rideridds rather than on preferences, and it runs
                            // before the preferences are cleared.
                            MoreFragment.this.check();
                            PrefController.removeAllPreferance(context);
                            Intent intent = new Intent(context, LoginScreen.class);
                            // CLEAR_TOP together with finish() removes this activity, so Back from
                            // the login screen does not return to the menu.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    });

            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = alertDialogBuilder.create();
            alert.show();
        }

        else if(model.getName().equalsIgnoreCase("Contact Us")){
        Intent i = new Intent(context, ContactUS.class);
        startActivity(i);
    }

    }

    public void check(){

        // A single-value read fetches once and leaves no listener attached. If the node is empty,
        // the snapshot value is null and nothing is written; otherwise status is set to the string
        // "-1". The cast assumes the node holds an object.
        roomlistref.child(SplashScreen.rideridds).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Map<String, Object> obj = (Map<String, Object>) dataSnapshot.getValue();
                if (obj != null){
                    platerRef = database.getReference("CheckInList/"+SplashScreen.rideridds);
                    platerRef.child("status").setValue("-1");
                }

            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * onResume rebuilds the menu only while this is true, and it starts as false.
     */
    private boolean shouldRefreshOnResume = false;


    @Override
    public void onResume()
    {
        super.onResume();
        if (shouldRefreshOnResume) {
            getData();
        }
    }
    @Override
    public void onStop()
    {
        super.onStop();

    }
}
