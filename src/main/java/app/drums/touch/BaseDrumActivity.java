package app.drums.touch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.drabetor.simpledrumsdeluxe.R;

import callbacks.DeferredCallback;

/**
 * Base of the play screen: a LifecycleOwner activity (for its LiveData lists) holding the pager,
 * the rewarded ad, the unlock waiting for that ad's reward and the unlock prompt.
 */
public class BaseDrumActivity extends AppCompatActivity {
    // Request code the kits open the play screen with
    public static final int REQUEST_CODE = 100;
    public ViewPager pager;
    public p2.c_2 interstitialAd;
    /**
     * Handed to the ad's show call as its reward listener, so the reward runs this unlock.
     */
    public DeferredCallback pendingAd;
    // The prompt showConsentDialog put up
    public View bannerContainer;

    /**
     * Hides root's toolbars and shows a prompt in their place: title, message and one button that
     * runs onPositive.
     */
    public final void showConsentDialog(ViewGroup root, String title, String message, String positive, Runnable onPositive) {
        // root must hold both toolbars, or findViewById returns null and this throws.
        root.findViewById(R.id.toolbar).setVisibility(View.GONE);
        root.findViewById(R.id.toolbarFiles).setVisibility(View.GONE);
        // Inflated with attachToRoot false so it takes root's layout params; addView below does
        // the one attach.
        View prompt = LayoutInflater.from(this).inflate(R.layout.unlock_prompt, root, false);
        ((TextView) prompt.findViewById(R.id.promptTitle)).setText(title);
        ((TextView) prompt.findViewById(R.id.promptMessage)).setText(message);
        TextView button = prompt.findViewById(R.id.promptButton);
        button.setText(positive);
        // No guard against repeat taps: each click runs onPositive again.
        button.setOnClickListener(view -> onPositive.run());
        root.addView(prompt);
        // Each call adds a new prompt and replaces this reference with it.
        bannerContainer = prompt;
    }
}
