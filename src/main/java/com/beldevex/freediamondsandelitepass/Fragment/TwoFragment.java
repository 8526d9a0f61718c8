/*
 * Inflates fragment_two and makes its extra_bonus button start Extrabonus from the hosting
 * activity.
 */
package com.beldevex.freediamondsandelitepass.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beldevex.freediamondsandelitepass.Extrabonus;
import com.beldevex.freediamondsandelitepass.R;

/**
 * Invite tab: opens the extra bonus screen.
 */
public class TwoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        // The intent is built at tap time, so every tap starts another Extrabonus.
        view.findViewById(R.id.extra_bonus).setOnClickListener(v -> startActivity(new Intent(getActivity(), Extrabonus.class)));
        return view;
    }
}
