package callbacks;

import java.io.Serializable;

import app.drums.touch.PlayActivityLockObserver;

/**
 * An unlock waiting for a rewarded ad: on the reward it hands its payload to the observer's
 * onLockStateChanged. Kinds 2 (a loop, payload the picked loop) and 3 (the MP3 player) act alike.
 */
public final class DeferredCallback implements U1.r_2 {
    public final Serializable payload;
    public final PlayActivityLockObserver observer;

    /**
     * kind is accepted but not stored; both kinds behave the same.
     */
    public DeferredCallback(int kind, Serializable payload, PlayActivityLockObserver observer) {
        this.payload = payload;
        this.observer = observer;
    }

    @Override
    public final void onUserEarnedReward(p2.b_2 reward) {
        // Runs only when the reward is earned, so closing the ad early leaves the item locked.
        observer.onLockStateChanged(payload);
    }
}
