/*
 * Builds the home tab from fragment_one: it shows the saved points string and wires four buttons
 * that each start an earning screen. The balance view is published through a static field so those
 * screens can update it after they pay. It is read again from preferences every time the view is
 * created.
 */
package com.beldevex.freediamondsandelitepass.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beldevex.freediamondsandelitepass.Activity_Spin_Wheel;
import com.beldevex.freediamondsandelitepass.R;
import com.beldevex.freediamondsandelitepass.SpinPlayActivity;
import com.beldevex.freediamondsandelitepass.WatchEarn;
import com.beldevex.freediamondsandelitepass.WinElitePAss;

/**
 * Home tab: the points balance and the entries of the earning screens.
 */
public class OneFragment extends Fragment {

    /**
     * The balance shown on this tab. The earning screens write their new balance into it.
     */
    public static TextView points;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        // The static field is reassigned on every onCreateView, so it refers to the most recently
        // built view.
        points = view.findViewById(R.id.points);
        // Points are stored as a string in the "pref" file; a missing key shows "0".
        points.setText(getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE).getString("points", "0"));

        // A new intent is built on each tap, so every tap starts another screen.
        view.findViewById(R.id.lucky_spin).setOnClickListener(v -> startActivity(new Intent(getActivity(), SpinPlayActivity.class)));
        // The wheel of prizes starts from the points it saved last time.
        view.findViewById(R.id.spin_wheel).setOnClickListener(v -> startActivity(new Intent(getActivity(), Activity_Spin_Wheel.class)
                .putExtra("INT", getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE).getInt("your_int_key", 0))));
        view.findViewById(R.id.watch_earn).setOnClickListener(v -> startActivity(new Intent(getActivity(), WatchEarn.class)));
        view.findViewById(R.id.win_elite_pass).setOnClickListener(v -> startActivity(new Intent(getActivity(), WinElitePAss.class)));
        return view;
    }
}
