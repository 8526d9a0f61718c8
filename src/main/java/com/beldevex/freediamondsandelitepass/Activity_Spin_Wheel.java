/*
 * Runs a prize wheel. A tap on the spin button rotates the wheel image by a random amount. When
 * the animation ends, the final angle is turned into a prize that is shown, written to two
 * separate preference stores and added to a points label on another screen. The screen then closes
 * and returns to Home. spin starts the animation, and its listener calls prizeForAngle and then
 * payPrize, which schedules the delayed return through the shared handler and runnable fields.
 */
package com.beldevex.freediamondsandelitepass;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.beldevex.freediamondsandelitepass.Fragment.OneFragment;

import java.util.Random;

public class Activity_Spin_Wheel extends AppCompatActivity {

    /**
     * rotation holds the last target angle in degrees, which can exceed 360; previousRotation is
     * that value reduced into 0..359 and is used as the next animation's start.
     */
    int rotation = 0;
    int previousRotation = 0;
    boolean canSpin = true;
    RelativeLayout walletLayout;
    ProgressDialog progressDialog;
    ImageView wheelImage;
    ImageButton spinButton;
    /**
     * Running sum of the amounts added by prizeForAngle; nothing here resets it, so it keeps
     * growing over every call while this activity lives.
     */
    int prizeTotal = 0;
    /**
     * Set in onStart from the intent extra "INT", or 0 when absent; added to prizeTotal when the
     * int preference is written.
     */
    int startPoints ;
    Handler handler = new Handler();
    Runnable runnable;

    TextView resultText;
    String resultValue;
    Random random;

    /**
     * Maps a pointer angle in 1..360 to a prize label and adds the paid amount to prizeTotal, so
     * each call on a paying angle adds it again. Angle 360 is the same sector as 0.
     */
    public String prizeForAngle(int angle) {


        String prize = "";

        // Each 30-degree sector, offset by 15 degrees, maps to a prize
        if (angle >= 15 && angle < 45) {
            prize = "35";
            prizeTotal += 35;
        }

        if (angle >= 45 && angle < 75) {
            prize = "70";
            prizeTotal += 70;
        }

        if (angle >= 75 && angle < 105) {
            prize = "500";
            prizeTotal += 500;
        }

        if (angle >= 105 && angle < 135) {
            prize = "35";
            prizeTotal += 35;
        }

        if (angle >= 135 && angle < 165) {
            prize = "112";
            prizeTotal += 112;
        }

        if (angle >= 165 && angle < 195) {
            prize = "70";
            prizeTotal += 70;
        }

        if (angle >= 195 && angle < 225) {
            prize = "35";
            prizeTotal += 35;
        }

        if (angle >= 225 && angle < 255) {
            prize = "500";
            prizeTotal += 500;
        }

        if (angle >= 255 && angle < 285) {
            prize = "112";
            prizeTotal += 112;
        }

        if (angle >= 285 && angle < 315) {
            prize = "40";
            prizeTotal += 40;
        }

        if (angle >= 315 && angle < 345) {
            prize = "75";
            prizeTotal += 75;
        }

        // The sector around 0 degrees gives nothing
        if ((angle >= 345 && angle <= 360) || (angle >= 0 && angle < 15)) {

            prize = "0 point";

        }


        return prize;
    }

    public void spin() {

        // Reduces the last target to 0..359 so the new animation starts where the wheel visibly
        // stopped, since fillAfter keeps it at that angle.
        previousRotation = rotation % 360;

        // Target between 720 and 4319 degrees, so the wheel makes at least two full turns.
        // Example: 1000 ends at 1000 % 360 = 280, which prizeForAngle sees as 360 - 280 = 80, the
        // "500" sector.
        int degrees = random.nextInt(3600) + 720;

        rotation = degrees;
        final RotateAnimation rotateAnimation = new RotateAnimation(previousRotation, rotation, Animation.RELATIVE_TO_SELF
                , 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(3600);
        // Keeps the wheel at its end angle after the animation; without it the image would jump
        // back to its unrotated position.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());

        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                resultText.setText("Wait..");

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The pointer angle is the wheel's turn subtracted from 360, giving 1..360. This
                // call adds the prize into prizeTotal. The next lines store startPoints plus that
                // running sum under an int key in a different file from the "points" string that
                // payPrize updates.
                resultText.setText(prizeForAngle(360 - rotation % 360));
                SharedPreferences settings = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
                SharedPreferences.Editor edit = settings.edit();
                edit.putInt("your_int_key", startPoints + prizeTotal);
                edit.commit();
                payPrize();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        wheelImage.startAnimation(rotateAnimation);

    }
    private void SavePreferences(String key, String value){
        SharedPreferences sharedPreferences = getSharedPreferences("pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key,value);
        editor.commit();
    }
    /**
     * Reads from the same "pref" file that SavePreferences writes with commit, and returns "0"
     * when the key is missing, so the first parse in payPrize yields 0.
     */
    public String getpreferences(String key){
        SharedPreferences sharedPreferences = getSharedPreferences("pref",
                Context.MODE_PRIVATE);

        return sharedPreferences.getString(key, "0");
    }
    public void payPrize() {
        final Dialog dialog = new Dialog(Activity_Spin_Wheel.this);

        dialog.setContentView(R.layout.win_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Recomputes the label from the same rotation, so it matches the text shown when the
        // animation ended.
        String result = prizeForAngle(360 - rotation % 360);
        Toast.makeText(getApplicationContext(), "You have Got " + result + " BC Coins ", Toast.LENGTH_SHORT).show();

        int last_score = Integer.parseInt(getpreferences("points"));
        // A result without a number (no prize) counts as zero
        int last_score_int = result.matches("\\d+") ? Integer.parseInt(result) : 0;
        int total_score = last_score+last_score_int;
        // points is a static view field on OneFragment, updated directly from here, so it must
        // already be set when a spin ends.
        OneFragment.points.setText(total_score+"");
        SavePreferences("points", total_score+"");

        progressDialog.show();
        // After 1.5 seconds the progress dialog is dismissed, this activity finishes and Home is
        // started.
        runnable=new Runnable() {
            public void run() {
                progressDialog.dismiss();
                finish();
                startActivity(new Intent(Activity_Spin_Wheel.this, HomeActivity.class));

            }
        };

        handler.postDelayed(runnable, 1500);

    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delayed return to Home must not run once the user has left this screen.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_layout);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait......");

        wheelImage = findViewById(R.id.wheel);
        spinButton = findViewById(R.id.button);
        resultText = findViewById(R.id.textview);

        walletLayout = findViewById(R.id.rl_goto_wallet);

        walletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Home without finishing, so this screen stays on the back stack.
                startActivity(new Intent(Activity_Spin_Wheel.this,HomeActivity.class));
            }
        });

        // With rotation still 0 the angle is 360, the no-prize sector, so nothing is added to
        // prizeTotal here.
        resultValue = prizeForAngle(360 - rotation % 360);

        random = new Random();
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spin();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // Read in onStart, so it is refreshed each time the activity becomes visible and before
        // any spin can be tapped.
        startPoints = intent.getIntExtra("INT", 0);
    }
}
