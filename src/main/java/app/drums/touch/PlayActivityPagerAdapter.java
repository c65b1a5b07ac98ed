/*
 * Supplies the play screen's four-page ViewPager: Loops, Records, MP3 Music and Metronome. Each
 * page view is inflated and wired once in the constructor and kept in pages, so instantiateItem
 * only attaches an existing view and destroyItem only detaches it, and list state survives paging.
 * The Records and MP3 lists use the activity's selectionController and navigationController, which
 * PlayActivityLockObserver and the search listener later refill.
 */
package app.drums.touch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.drabetor.simpledrumsdeluxe.R;
import com.drabetor.simpledrumsdeluxe.activities.PlayActivity;

import app.database.DrumPadResources;
import app.drums.AppPreferences;
import app.drums.ui.SoundAdapter;

public final class PlayActivityPagerAdapter extends PagerAdapter {
    public final PlayActivity activity;
    /**
     * Indexed by position like pages, so titles[i] names pages[i]; both need four entries because
     * getCount returns pages.length.
     */
    public final String[] titles = {"Loops", "Records", "MP3 Music", "Metronome"};
    // The four pages, built once so the MP3 page (rootView) exists before any page is selected.
    public final View[] pages = new View[4];

    public PlayActivityPagerAdapter(PlayActivity playActivity) {
        this.activity = playActivity;
        LayoutInflater inflater = playActivity.getLayoutInflater();
        // Loops: four per row, as DrumPadResources lays them out
        SoundAdapter loopAdapter = new SoundAdapter(0);
        loopAdapter.items = DrumPadResources.padNames;
        loopAdapter.activity = playActivity;
        pages[0] = inflater.inflate(R.layout.page_list, null);
        showList(pages[0], new GridLayoutManager(playActivity, 4), loopAdapter);
        // Records: filled by the recordings observer
        pages[1] = inflater.inflate(R.layout.page_list, null);
        // The controllers are read once here, so they must be set on the activity before this
        // constructor runs; a later reassignment is not seen by these lists.
        showList(pages[1], new LinearLayoutManager(playActivity), playActivity.selectionController);
        // MP3 Music: search field and device songs; the unlock prompt is put in this page
        pages[2] = inflater.inflate(R.layout.page_mp3, null);
        ((TextView) pages[2].findViewById(R.id.searchField)).setOnEditorActionListener(new SoundSearchEditorActionListener(this));
        showList(pages[2], new LinearLayoutManager(playActivity), playActivity.navigationController);
        // Publishing the MP3 page as rootView lets PlayActivityPageChangeListener add and remove
        // the unlock prompt inside it.
        playActivity.rootView = pages[2];
        // Metronome: volume bar and one row per metronome sound
        String[] sectionNames = new String[DrumPadResources.setNameIds.length];
        // One row per entry of setNameIds, numbered from 1: with three entries the rows read
        // Metronome 1 to Metronome 3.
        for (int i = 0; i < sectionNames.length; i++) {
            sectionNames[i] = "Metronome " + (i + 1);
        }
        SoundAdapter sectionAdapter = new SoundAdapter(1);
        sectionAdapter.items = sectionNames;
        sectionAdapter.activity = playActivity;
        pages[3] = inflater.inflate(R.layout.page_metronome, null);
        SeekBar volumeBar = pages[3].findViewById(R.id.metronomeVolume);
        // With no saved MetronomeVolume the bar starts at its maximum.
        volumeBar.setProgress(AppPreferences.prefs.getInt("MetronomeVolume", volumeBar.getMax()));
        volumeBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this, 1));
        showList(pages[3], new LinearLayoutManager(playActivity), sectionAdapter);
    }

    /**
     * Each page layout must contain a RecyclerView with id pageList; otherwise findViewById
     * returns null and setLayoutManager throws.
     */
    private static void showList(View page, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        RecyclerView list = page.findViewById(R.id.pageList);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    @Override
    public final int getCount() {
        return pages.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches; the view stays in pages and is reattached by the next instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
