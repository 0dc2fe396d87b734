/*
 * Counts app launches in private SharedPreferences and, from the third counted launch on, shows a
 * dialog that can't be cancelled, asking the user to rate the app in the store. app_launched
 * stages the counter and the first-launch time on one editor, may show the dialog, then commits.
 * The dialog's buttons reuse that editor to set the flag that stops all later counting and
 * prompts.
 */
package com.dorraro.asteia.asteiastatus;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

public class RateApp {
    /**
     * Zero days makes the time check pass whenever the clock is not behind the stored first-launch
     * time, so in practice only the launch count gates the prompt.
     */
    private static final int DAYS_UNTIL_PROMPT = 0;//Min number of days
    private static final int LAUNCH_UNTIL_PROMPT = 3;//Min number of launches
    private static final String APP_PACKAGE_NAME = "com.dorraro.asteia.asteiastatus";

    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
        // Once the flag is set, launches are no longer counted.
        if (prefs.getBoolean("dontshowagain", false)) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        // Example: a fresh install reads 0 and stores 1; the third launch stores 3, which meets
        // LAUNCH_UNTIL_PROMPT.
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_first_launch", 0);
        // 0 marks a first-launch time not yet stored; the time is saved once and kept on later
        // launches.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_first_launch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCH_UNTIL_PROMPT) {
            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                // The dialog does not block, so the commit below runs before the user answers.
                showRateDialog(mContext, editor);
            }
        }

        editor.commit();
    }

    public static void showRateDialog(final Context mContext,
                                      final SharedPreferences.Editor editor) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);


        builder.setMessage("Σου αρέσει η εφαρμογή μας;")
                .setTitle("Βαθμολόγησε")
                .setIcon(mContext.getApplicationInfo().icon)
                .setCancelable(false)
                .setPositiveButton("Ναι",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                editor.putBoolean("dontshowagain", true);
                                editor.commit();
                                try {
                                    // The flag is committed before the store link is tried, so if
                                    // no app handles the market URI the user only sees a toast and
                                    // is still not asked again.
                                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+APP_PACKAGE_NAME)));
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(mContext, "You have pressed Rate Now button", Toast.LENGTH_SHORT).show();
                                }

                                dialog.dismiss();
                            }
                        });
        // Later sets nothing, so the dialog comes back on the next launch, since the count stays
        // at or above 3.
        builder.setNeutralButton("Αργότερα",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("Όχι",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User declined, never ask again
                        if (editor != null) {
                            editor.putBoolean("dontshowagain", true);
                            editor.commit();
                        }
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }



}
