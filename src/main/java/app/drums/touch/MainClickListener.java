/*
 * Handles clicks on MainActivity's buttons, with the action fixed at construction. Actions 0, 3
 * and 5 to 9, and any value not listed, open a drum set type through openDrumSet; 1 and 2 open
 * store pages; 4 opens either the pro app's store page or the subscription screen, depending on
 * the view's tag.
 */
package app.drums.touch;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.database.DrumSetType;
import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;
import com.drabetor.simpledrumsdeluxe.activities.SubscriptionActivity;

public final class MainClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int action;

    public MainClickListener(MainActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                activity.openDrumSet(DrumSetType.ELECTRIC);
                break;

            case 1:
                // If no app handles the market link, the exception is swallowed and the click does
                // nothing.
                try {
                    Uri uri = Uri.parse("market://search?q=pub:ExampleDev");
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException ignored) { }
                break;

            case 2:
                try {
                    Uri uri = Uri.parse("market://details?id=com.exampledev.simpledrumsdeluxe");
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException ignored) { }
                break;

            case 3:
                activity.openDrumSet(DrumSetType.ROCK_SET_ONE);
                break;

            case 4:
                // The tag marks the unlock image set by MainActivityRunnable
                if (view.getTag() != null && (int) view.getTag() == R.drawable.pro_button) {
                    try {
                        Uri uri = Uri.parse("market://details?id=com.exampledev.simpledrumspro");
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e1) {
                        // Without a market handler, the web address of the same page is tried, and
                        // any failure there is ignored too.
                        try {
                            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.exampledev.simpledrumspro");
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } catch (Exception ignored) { }
                    }
                } else {
                    // Without the tag the button opens the subscription screen, with the same
                    // transition as MainActivityCallback.onPositive.
                    activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                    activity.overridePendingTransition(2130772017, 2130772015);
                }
                break;

            case 5:
                activity.openDrumSet(DrumSetType.ROCK_SET_TWO);
                break;

            case 6:
                activity.openDrumSet(DrumSetType.METAL_SET_ONE);
                break;

            case 7:
                activity.openDrumSet(DrumSetType.METAL_SET_TWO);
                break;

            case 8:
                activity.openDrumSet(DrumSetType.BASIC);
                break;

            case 9:
                activity.openDrumSet(DrumSetType.BLUE);
                break;

            // Any action not listed, negatives included, opens the LATIN set.
            default:
                activity.openDrumSet(DrumSetType.LATIN);
                break;
        }
    }

}
