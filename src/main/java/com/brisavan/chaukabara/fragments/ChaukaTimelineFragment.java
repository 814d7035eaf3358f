package com.brisavan.chaukabara.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brisavan.chaukabara.R;

//This fragment hosts the My Activities fragment
public class ChaukaTimelineFragment extends Fragment {
    Context context;
    TextView tvfollowing,tvmyactivities,tvmygroups;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_timeline_fragment,container,false);
        context = getActivity();
        tvmyactivities = (TextView) view.findViewById(R.id.tvmyactivities);

        // The child is added through getChildFragmentManager(), so it belongs to this fragment;
        // it is added only once, since the child manager keeps it across view recreation.
        if (getChildFragmentManager().findFragmentById(R.id.framecontainer) == null) {
        MyChaukaActivityFragment mf = new MyChaukaActivityFragment();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.framecontainer, mf);
        // Recorded on this fragment's child back stack.
        ft.addToBackStack(null);
        ft.commit();
        }

        return view;
    }

    /**
     * Unlike onCreateView, this replaces whatever occupies framecontainer rather than stacking
     * another fragment on top.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.framecontainer, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }
}
