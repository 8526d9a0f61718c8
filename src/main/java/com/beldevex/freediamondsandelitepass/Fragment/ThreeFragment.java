/*
 * Inflates fragment_three and makes its redeem button start RedeemNow from the hosting activity.
 */
package com.beldevex.freediamondsandelitepass.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beldevex.freediamondsandelitepass.R;
import com.beldevex.freediamondsandelitepass.RedeemNow;

/**
 * User tab: opens the redeem screen.
 */
public class ThreeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three, container, false);
        // The intent is built at tap time, so every tap starts another RedeemNow.
        view.findViewById(R.id.redeem).setOnClickListener(v -> startActivity(new Intent(getActivity(), RedeemNow.class)));
        return view;
    }
}
