package app.drums.touch;

import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;

public final class PlayActivityPagerAdapter extends F0.a_2 {
    public final PlayActivity activity;
    /**
     * Tab titles by page index; page 2, "MP3 Music", is the one with the lock in the page
     * listener.
     */
    public final String[] titles = {"Loops", "Records", "MP3 Music", "Metronome"};

    public PlayActivityPagerAdapter(PlayActivity playActivity) {
        this.activity = playActivity;
    }
}
