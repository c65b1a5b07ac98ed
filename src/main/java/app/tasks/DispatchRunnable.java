package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import compat.FontLoadHelper;
import content.ContextHelper;
import coroutines.CoroutineHelper;
import dbutil.DatabaseHelper;
import dispatch.DispatchTask;
import drag.DragHelper;
import emoji.EmojiMetadata;
import executor.SerialTaskExecutor;
import fonts.FontInfo;
import graphics.TypefaceHelper;
import input.ClearTextIcon;
import input.DropdownIcon;
import invalidation.ChangeTracker;
import invalidation.RefreshTask;
import parsing.MetadataReader;
import app.drums.AppPreferences;
import sheet.SettleTracker;
import songs.DaoRunnable;
import songs.DeviceSong;
import songs.DeviceSongDao;
import touch.AdHostActivity;
import app.drums.touch.AdLoadCallback;
import tracing.TraceHelper;
import app.drums.ui.VolumeAdapter;
import work.WorkRunner;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.drabetor.simpledrumsdeluxe.activities.BasicSet;
import com.drabetor.simpledrumsdeluxe.activities.Blues;
import com.drabetor.simpledrumsdeluxe.activities.ElectricSetTwo;
import com.drabetor.simpledrumsdeluxe.activities.Jazz;
import com.drabetor.simpledrumsdeluxe.activities.LatinSet;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;
import com.drabetor.simpledrumsdeluxe.activities.MetalSetOne;
import com.drabetor.simpledrumsdeluxe.activities.MetalSetTwo;
import com.drabetor.simpledrumsdeluxe.activities.RockSetOne;
import com.drabetor.simpledrumsdeluxe.activities.RockSetTwo;
import com.drabetor.simpledrumsdeluxe.activities.SplashActivity;
import com.drabetor.simpledrumsdeluxe.activities.SubscriptionActivity;
import com.drabetor.simpledrumsdeluxe.data.AppDatabase;
import com.drabetor.simpledrumsdeluxe.data.AppDatabase_Impl;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

/**
 * A single Runnable that carries a target object and an id, and runs the action selected by that
 * id. This lets many small posted tasks share one class.
 */
public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final int id;

    public DispatchRunnable(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Starts at 1 because the default branch skips index 0 when saving volumes.
        int i = 1;
        // Each id selects one fixed action, and the target must be of the type that branch casts
        // to. A wrong pairing throws ClassCastException when the task runs.
        switch (this.id) {
            case 0:
                Activity activity = (Activity) this.target;
                // An activity that is already finishing is left alone, so no recreation runs for
                // it.
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler = RecreateHelper.mainHandler;
                Method method = RecreateHelper.relaunchMethod;
                int sdkInt = Build.VERSION.SDK_INT;
                // From 28 on, recreate is always called directly and none of the reflection below
                // is reached.
                if (sdkInt >= 28) {
                    activity.recreate();
                    return;
                }
                // On 26 and 27 the relaunch goes through the reflected method, so without it there
                // is no special path and a plain recreate is used instead.
                if ((sdkInt == 26 || sdkInt == 27) && method == null) {
                    activity.recreate();
                    return;
                }
                // With neither stop method found, the custom relaunch cannot be coordinated, so it
                // falls back to a plain recreate.
                if (RecreateHelper.stopMethod == null && RecreateHelper.legacyStopMethod == null) {
                    activity.recreate();
                    return;
                }
                try {
                    // The token and the thread object are both read by reflection. A null value
                    // for either means the relaunch cannot be targeted, so plain recreate is used.
                    Object obj = RecreateHelper.tokenField.get(activity);
                    if (obj == null) {
                        activity.recreate();
                        return;
                    }
                    Object obj2 = RecreateHelper.activityThreadField.get(activity);
                    if (obj2 == null) {
                        activity.recreate();
                        return;
                    }
                    final Application application = activity.getApplication();
                    // The lifecycle callbacks are registered before any relaunch starts, so they
                    // see the events of the activity being recreated.
                    final RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                    application.registerActivityLifecycleCallbacks(callbacks);
                    // This first task is posted to the main handler before the relaunch call, so
                    // it runs after the current message has finished.
                    handler.post(new RecreateTask(callbacks, obj, 0));
                    try {
                        if (sdkInt == 26 || sdkInt == 27) {
                            // The argument list must match the reflected method's parameter count
                            // and order exactly. A mismatch throws, and the outer catch then falls
                            // back to recreate.
                            method.invoke(obj2, new Object[]{obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                        } else {
                            activity.recreate();
                        }
                    } finally {
                        // The cleanup task is posted in a finally block, so the callbacks are
                        // always scheduled for removal, even when the invoke throws.
                        handler.post(new RecreateTask(application, callbacks, 1, false));
                    }
                    return;
                } catch (Throwable unused2) {
                    activity.recreate();
                    return;
                }
            case 1:
                ((CarouselLayoutManager) this.target).o0();
                return;
            case 2:
                View view = (View) this.target;
                ContextHelper.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            case 3:
                ((androidx.activity.k_2) this.target).invalidateOptionsMenu();
                return;
            case 4:
                androidx.activity.j_2 reporter = (androidx.activity.j_2) this.target;
                Runnable runnable = reporter.j;
                if (runnable != null) {
                    runnable.run();
                    reporter.j = null;
                    return;
                }
                return;
            case 5:
                androidx.activity.l_2.a((androidx.activity.l_2) this.target);
                return;
            case 6:
                androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) this.target;
                // When there is no callback left to notify, the load is skipped entirely. The
                // check is made under the loader's lock, so it is consistent with the writes made
                // elsewhere.
                synchronized (loader.l) {
                    if (loader.p == null) {
                        return;
                    }
                }
                try {
                    FontInfo proceedInternal = loader.c();
                    int i3 = proceedInternal.resultCode;
                    if (i3 == 2) {
                        synchronized (loader.l) {
                        }
                    }
                    // Any result code other than 0 becomes an exception. That exception is routed
                    // to the failure callback in the outer catch below.
                    if (i3 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i3 + ")");
                    }
                    EmojiMetadata metadata;
                    try {
                        Method method2 = TraceHelper.traceMethod;
                        // Trace sections are nested here. Every exit path ends the sections it
                        // began, so both the success path and the exception path keep the trace
                        // stack balanced.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = TypefaceHelper.impl.createFromFonts(loader.i, new FontInfo[]{proceedInternal}, 0);
                        MappedByteBuffer buffer = FontLoadHelper.mapFile(proceedInternal.uri, loader.i);
                        // A null from either the typeface build or the file mapping is treated as
                        // a failure, so metadata is never built from partial data.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(typeface, MetadataReader.read(buffer));
                        } catch (Throwable th) {
                            Method method3 = TraceHelper.traceMethod;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th) {
                        Method traceMethod = TraceHelper.traceMethod;
                        Trace.endSection();
                        throw th;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock, because it may have been cleared
                    // while the font was loading. If it is null, the result is dropped.
                    synchronized (loader.l) {
                        FontLoadHelper callback = loader.p;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    // The loader's cleanup runs after notifying on both the success and the
                    // failure path, so it always happens once per run that gets past the initial
                    // check.
                    loader.a();
                } catch (Throwable th2) {
                    synchronized (loader.l) {
                        FontLoadHelper failedCallback = loader.p;
                        if (failedCallback != null) {
                            failedCallback.onFailed(th2);
                        }
                    }
                    loader.a();
                }
                return;
            case 7:
                androidx.lifecycle.E_2 lifecycleOwner = (androidx.lifecycle.E_2) this.target;
                androidx.lifecycle.t_2 registry = lifecycleOwner.n;
                int i4 = lifecycleOwner.j;
                // The pause event is dispatched only when the counter is 0. The stop event
                // additionally requires the other counter to be 0 and the pause to have been sent,
                // so stop never precedes pause here.
                if (i4 == 0) {
                    lifecycleOwner.k = true;
                    registry.d(androidx.lifecycle.l_2.ON_PAUSE);
                }
                if (lifecycleOwner.i == 0 && lifecycleOwner.k) {
                    registry.d(androidx.lifecycle.l_2.ON_STOP);
                    // The flag is set after dispatching stop, which records that the stop event
                    // has been delivered.
                    lifecycleOwner.l = true;
                    return;
                }
                return;
            case 8:
                ((com.google.android.material.timepicker.e_2) this.target).m();
                return;
            case 9:
                SettleTracker tracker = (SettleTracker) this.target;
                // The posted flag is cleared first, so that settle below can post this task again
                // while motion continues.
                tracker.isPosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                // While the drag helper is still settling, the task reschedules itself. Once
                // settling ends and the state is 2, the target state is applied as final.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settle(tracker.targetState);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.s(tracker.targetState);
                        return;
                    }
                    return;
                }
            case 10:
                ((ClearTextIcon) this.target).updateIcon(true);
                return;
            case 11:
                DropdownIcon delegate = (DropdownIcon) this.target;
                // The popup state is read once and used for both the icon and the stored flag, so
                // the two cannot disagree.
                boolean isPopupShowing = delegate.autoCompleteTextView.isPopupShowing();
                delegate.updateIcon(isPopupShowing);
                delegate.popupShowing = isPopupShowing;
                return;
            case 12:
                ((TextInputLayout) this.target).l_3.requestLayout();
                return;
            case 13:
                WorkRunner runner = (WorkRunner) this.target;
                ((SerialTaskExecutor) runner.taskExecutor).enqueue(new DispatchTask(runner, 6));
                return;
            case 14:
                ChangeTracker changeTracker = (ChangeTracker) this.target;
                // Both conditions matter. compareAndSet claims the pending refresh only once, and
                // the refresh is launched only while at least one observer is registered.
                boolean z = changeTracker.observerCount > 0;
                // When there are no observers, the flag is still set to true, so later calls will
                // not launch a refresh until something resets it.
                if (changeTracker.pendingRefresh.compareAndSet(false, true) && z) {
                    CoroutineHelper.launch(changeTracker.database.getCoroutineScope(), changeTracker.coroutineContext, new RefreshTask(changeTracker, null), 2);
                    return;
                }
                return;
            case 15:
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.target;
                // The application context is used for the toast, so it does not hold a reference
                // to the activity.
                Toast.makeText(((AdHostActivity) adLoadCallback.activity).getApplicationContext(), "Ad load failed", 0).show();
                return;
            case 16:
                AdLoadCallback adLoadCallback2 = (AdLoadCallback) this.target;
                Toast.makeText(((AdHostActivity) adLoadCallback2.activity).getApplicationContext(), "Ad is not available at the moment, please check back later.", 0).show();
                return;
            case 17:
                // Restore the saved seek bar values of each pad
                BasicSet basicSet = (BasicSet) this.target;
                int i5 = BasicSet.defaultSet;
                basicSet.volume1 = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(1), basicSet.defaultVolume);
                basicSet.volume2 = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(2), basicSet.defaultVolume);
                basicSet.volume3 = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(3), basicSet.defaultVolume);
                basicSet.volume4 = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(4), basicSet.defaultVolume);
                basicSet.volume5 = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(5), basicSet.defaultVolume);
                basicSet.volume6 = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(6), basicSet.defaultVolume);
                basicSet.volume7 = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(7), basicSet.defaultVolume);
                basicSet.volume8 = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(8), basicSet.defaultVolume);
                basicSet.volume9 = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(9), basicSet.defaultVolume);
                basicSet.volume10 = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(10), basicSet.defaultVolume);
                basicSet.volume11 = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(11), basicSet.defaultVolume);
                basicSet.volume12 = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(12), basicSet.defaultVolume);
                basicSet.volume13 = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(13), basicSet.defaultVolume);
                basicSet.volume14 = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(14), basicSet.defaultVolume);
                basicSet.volume15 = AppPreferences.prefs.getInt(basicSet.getSeekBarKey(15), basicSet.defaultVolume);
                return;
            case 18:
                // The same restore pattern, with indexes 1 to 14 for this set.
                Blues blues = (Blues) this.target;
                int i6 = Blues.defaultSet;
                blues.volume1 = AppPreferences.prefs.getInt(blues.getSeekBarKey(1), blues.defaultVolume);
                blues.volume2 = AppPreferences.prefs.getInt(blues.getSeekBarKey(2), blues.defaultVolume);
                blues.volume3 = AppPreferences.prefs.getInt(blues.getSeekBarKey(3), blues.defaultVolume);
                blues.volume4 = AppPreferences.prefs.getInt(blues.getSeekBarKey(4), blues.defaultVolume);
                blues.volume5 = AppPreferences.prefs.getInt(blues.getSeekBarKey(5), blues.defaultVolume);
                blues.volume6 = AppPreferences.prefs.getInt(blues.getSeekBarKey(6), blues.defaultVolume);
                blues.volume7 = AppPreferences.prefs.getInt(blues.getSeekBarKey(7), blues.defaultVolume);
                blues.volume8 = AppPreferences.prefs.getInt(blues.getSeekBarKey(8), blues.defaultVolume);
                blues.volume9 = AppPreferences.prefs.getInt(blues.getSeekBarKey(9), blues.defaultVolume);
                blues.volume10 = AppPreferences.prefs.getInt(blues.getSeekBarKey(10), blues.defaultVolume);
                blues.volume11 = AppPreferences.prefs.getInt(blues.getSeekBarKey(11), blues.defaultVolume);
                blues.volume12 = AppPreferences.prefs.getInt(blues.getSeekBarKey(12), blues.defaultVolume);
                blues.volume13 = AppPreferences.prefs.getInt(blues.getSeekBarKey(13), blues.defaultVolume);
                blues.volume14 = AppPreferences.prefs.getInt(blues.getSeekBarKey(14), blues.defaultVolume);
                return;
            case 19:
                // The same restore pattern, with indexes 1 to 18.
                ElectricSetTwo electricSetTwo = (ElectricSetTwo) this.target;
                int i7 = ElectricSetTwo.defaultSet;
                electricSetTwo.volume1 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(1), electricSetTwo.defaultVolume);
                electricSetTwo.volume2 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(2), electricSetTwo.defaultVolume);
                electricSetTwo.volume3 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(3), electricSetTwo.defaultVolume);
                electricSetTwo.volume4 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(4), electricSetTwo.defaultVolume);
                electricSetTwo.volume5 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(5), electricSetTwo.defaultVolume);
                electricSetTwo.volume6 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(6), electricSetTwo.defaultVolume);
                electricSetTwo.volume7 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(7), electricSetTwo.defaultVolume);
                electricSetTwo.volume8 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(8), electricSetTwo.defaultVolume);
                electricSetTwo.volume9 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(9), electricSetTwo.defaultVolume);
                electricSetTwo.volume10 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(10), electricSetTwo.defaultVolume);
                electricSetTwo.volume11 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(11), electricSetTwo.defaultVolume);
                electricSetTwo.volume12 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(12), electricSetTwo.defaultVolume);
                electricSetTwo.volume13 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(13), electricSetTwo.defaultVolume);
                electricSetTwo.volume14 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(14), electricSetTwo.defaultVolume);
                electricSetTwo.volume15 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(15), electricSetTwo.defaultVolume);
                electricSetTwo.volume16 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(16), electricSetTwo.defaultVolume);
                electricSetTwo.volume17 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(17), electricSetTwo.defaultVolume);
                electricSetTwo.volume18 = AppPreferences.prefs.getInt(electricSetTwo.getSeekBarKey(18), electricSetTwo.defaultVolume);
                return;
            case 20:
                Jazz jazz = (Jazz) this.target;
                int i8 = Jazz.defaultSet;
                // The preferences instance is obtained first here, before the shared preferences
                // are read.
                jazz.preferences = AppPreferences.getInstance(jazz);
                jazz.volume1 = AppPreferences.prefs.getInt(jazz.getSeekBarKey(1), jazz.defaultVolume);
                jazz.volume2 = AppPreferences.prefs.getInt(jazz.getSeekBarKey(2), jazz.defaultVolume);
                jazz.volume3 = AppPreferences.prefs.getInt(jazz.getSeekBarKey(3), jazz.defaultVolume);
                jazz.volume4 = AppPreferences.prefs.getInt(jazz.getSeekBarKey(4), jazz.defaultVolume);
                jazz.volume5 = AppPreferences.prefs.getInt(jazz.getSeekBarKey(5), jazz.defaultVolume);
                jazz.volume6 = AppPreferences.prefs.getInt(jazz.getSeekBarKey(6), jazz.defaultVolume);
                jazz.volume7 = AppPreferences.prefs.getInt(jazz.getSeekBarKey(7), jazz.defaultVolume);
                jazz.volume8 = AppPreferences.prefs.getInt(jazz.getSeekBarKey(8), jazz.defaultVolume);
                jazz.volume9 = AppPreferences.prefs.getInt(jazz.getSeekBarKey(9), jazz.defaultVolume);
                jazz.volume10 = AppPreferences.prefs.getInt(jazz.getSeekBarKey(10), jazz.defaultVolume);
                jazz.volume11 = AppPreferences.prefs.getInt(jazz.getSeekBarKey(11), jazz.defaultVolume);
                jazz.volume12 = AppPreferences.prefs.getInt(jazz.getSeekBarKey(12), jazz.defaultVolume);
                jazz.volume13 = AppPreferences.prefs.getInt(jazz.getSeekBarKey(13), jazz.defaultVolume);
                jazz.volume14 = AppPreferences.prefs.getInt(jazz.getSeekBarKey(14), jazz.defaultVolume);
                return;
            case 21:
                // The same restore pattern, with indexes 1 to 18.
                LatinSet latinSet = (LatinSet) this.target;
                int i9 = LatinSet.defaultSet;
                latinSet.volume1 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(1), latinSet.defaultVolume);
                latinSet.volume2 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(2), latinSet.defaultVolume);
                latinSet.volume3 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(3), latinSet.defaultVolume);
                latinSet.volume4 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(4), latinSet.defaultVolume);
                latinSet.volume5 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(5), latinSet.defaultVolume);
                latinSet.volume6 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(6), latinSet.defaultVolume);
                latinSet.volume7 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(7), latinSet.defaultVolume);
                latinSet.volume8 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(8), latinSet.defaultVolume);
                latinSet.volume9 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(9), latinSet.defaultVolume);
                latinSet.volume10 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(10), latinSet.defaultVolume);
                latinSet.volume11 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(11), latinSet.defaultVolume);
                latinSet.volume12 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(12), latinSet.defaultVolume);
                latinSet.volume13 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(13), latinSet.defaultVolume);
                latinSet.volume14 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(14), latinSet.defaultVolume);
                latinSet.volume15 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(15), latinSet.defaultVolume);
                latinSet.volume16 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(16), latinSet.defaultVolume);
                latinSet.volume17 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(17), latinSet.defaultVolume);
                latinSet.volume18 = AppPreferences.prefs.getInt(latinSet.getSeekBarKey(18), latinSet.defaultVolume);
                return;
            case 22:
                // The same restore pattern, with indexes 1 to 18.
                MetalSetOne metalSetOne = (MetalSetOne) this.target;
                int i10 = MetalSetOne.defaultCount;
                metalSetOne.volume1 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(1), metalSetOne.defaultVolume);
                metalSetOne.volume2 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(2), metalSetOne.defaultVolume);
                metalSetOne.volume3 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(3), metalSetOne.defaultVolume);
                metalSetOne.volume4 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(4), metalSetOne.defaultVolume);
                metalSetOne.volume5 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(5), metalSetOne.defaultVolume);
                metalSetOne.volume6 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(6), metalSetOne.defaultVolume);
                metalSetOne.volume7 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(7), metalSetOne.defaultVolume);
                metalSetOne.volume8 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(8), metalSetOne.defaultVolume);
                metalSetOne.volume9 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(9), metalSetOne.defaultVolume);
                metalSetOne.volume10 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(10), metalSetOne.defaultVolume);
                metalSetOne.volume11 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(11), metalSetOne.defaultVolume);
                metalSetOne.volume12 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(12), metalSetOne.defaultVolume);
                metalSetOne.volume13 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(13), metalSetOne.defaultVolume);
                metalSetOne.volume14 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(14), metalSetOne.defaultVolume);
                metalSetOne.volume15 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(15), metalSetOne.defaultVolume);
                metalSetOne.volume16 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(16), metalSetOne.defaultVolume);
                metalSetOne.volume17 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(17), metalSetOne.defaultVolume);
                metalSetOne.volume18 = AppPreferences.prefs.getInt(metalSetOne.getSeekBarKey(18), metalSetOne.defaultVolume);
                return;
            case 23:
                // The fields here are assigned in letter order, and each is paired with indexes 1
                // to 19. Changing the order changes which saved value each field receives.
                MetalSetTwo metalSetTwo = (MetalSetTwo) this.target;
                int i11 = MetalSetTwo.defaultCount;
                metalSetTwo.seekValueC0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(1), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueD0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(2), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueE0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(3), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueF0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(4), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueG0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(5), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueH0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(6), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueI0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(7), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueJ0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(8), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueK0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(9), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueL0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(10), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueM0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(11), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueN0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(12), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueO0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(13), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueP0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(14), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueQ0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(15), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueR0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(16), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueS0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(17), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueT0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(18), metalSetTwo.defaultVolume);
                metalSetTwo.seekValueU0 = AppPreferences.prefs.getInt(metalSetTwo.getSeekBarKey(19), metalSetTwo.defaultVolume);
                return;
            case 24:
                // The field letters here do not follow index order, for example index 3 goes to D
                // and index 6 goes to E. The pairing of each field with its key must be kept
                // exactly as written.
                RockSetOne rockSetOne = (RockSetOne) this.target;
                int i12 = RockSetOne.NONE;
                rockSetOne.padPosM = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(1), rockSetOne.defaultVolume);
                rockSetOne.padPosN = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(2), rockSetOne.defaultVolume);
                rockSetOne.padPosD = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(3), rockSetOne.defaultVolume);
                rockSetOne.padPosF = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(4), rockSetOne.defaultVolume);
                rockSetOne.padPosG = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(5), rockSetOne.defaultVolume);
                rockSetOne.padPosE = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(6), rockSetOne.defaultVolume);
                rockSetOne.padPosH = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(7), rockSetOne.defaultVolume);
                rockSetOne.padPosI = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(8), rockSetOne.defaultVolume);
                rockSetOne.padPosJ = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(9), rockSetOne.defaultVolume);
                rockSetOne.padPosK = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(10), rockSetOne.defaultVolume);
                rockSetOne.padPosL = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(11), rockSetOne.defaultVolume);
                rockSetOne.padPosP = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(12), rockSetOne.defaultVolume);
                rockSetOne.padPosO = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(13), rockSetOne.defaultVolume);
                rockSetOne.padPosS = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(14), rockSetOne.defaultVolume);
                rockSetOne.padPosQ = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(15), rockSetOne.defaultVolume);
                rockSetOne.padPosR = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(16), rockSetOne.defaultVolume);
                rockSetOne.padPosT = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(17), rockSetOne.defaultVolume);
                rockSetOne.padPosU = AppPreferences.prefs.getInt(rockSetOne.getSeekBarKey(18), rockSetOne.defaultVolume);
                return;
            case 25:
                // The same restore pattern, with indexes 1 to 18.
                RockSetTwo rockSetTwo = (RockSetTwo) this.target;
                int i13 = RockSetTwo.defaultSet;
                rockSetTwo.volume1 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(1), rockSetTwo.defaultVolume);
                rockSetTwo.volume2 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(2), rockSetTwo.defaultVolume);
                rockSetTwo.volume3 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(3), rockSetTwo.defaultVolume);
                rockSetTwo.volume4 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(4), rockSetTwo.defaultVolume);
                rockSetTwo.volume5 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(5), rockSetTwo.defaultVolume);
                rockSetTwo.volume6 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(6), rockSetTwo.defaultVolume);
                rockSetTwo.volume7 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(7), rockSetTwo.defaultVolume);
                rockSetTwo.volume8 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(8), rockSetTwo.defaultVolume);
                rockSetTwo.volume9 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(9), rockSetTwo.defaultVolume);
                rockSetTwo.volume10 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(10), rockSetTwo.defaultVolume);
                rockSetTwo.volume11 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(11), rockSetTwo.defaultVolume);
                rockSetTwo.volume12 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(12), rockSetTwo.defaultVolume);
                rockSetTwo.volume13 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(13), rockSetTwo.defaultVolume);
                rockSetTwo.volume14 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(14), rockSetTwo.defaultVolume);
                rockSetTwo.volume15 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(15), rockSetTwo.defaultVolume);
                rockSetTwo.volume16 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(16), rockSetTwo.defaultVolume);
                rockSetTwo.volume17 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(17), rockSetTwo.defaultVolume);
                rockSetTwo.volume18 = AppPreferences.prefs.getInt(rockSetTwo.getSeekBarKey(18), rockSetTwo.defaultVolume);
                return;
            case 26:
                SplashActivity splashActivity = (SplashActivity) this.target;
                int i14 = SplashActivity.defaultState;
                // getClass here only forces a null check on the target before use.
                splashActivity.getClass();
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                splashActivity.overridePendingTransition(2130837509, 2130837510);
                // finish is called after startActivity, so the splash screen is removed from the
                // back stack.
                splashActivity.finish();
                return;
            case 27:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                int i15 = SubscriptionActivity.DEFAULT_STATUS;
                subscriptionActivity.getClass();
                Intent intent = new Intent(subscriptionActivity, MainActivity.class);
                // The flags are added to the intent before it is started, because they take effect
                // only at launch.
                intent.addFlags(268468224);
                subscriptionActivity.startActivity(intent);
                subscriptionActivity.finish();
                return;
            case 28:
                DeviceSong song = (DeviceSong) this.target;
                DeviceSongDao deviceSongDao = AppDatabase.getInstance().getDeviceSongDao();
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) deviceSongDao.database;
                DaoRunnable task = new DaoRunnable(deviceSongDao, song, 0);
                // The insert runs through the database helper with the given flags, and the call
                // blocks the caller until it completes.
                DatabaseHelper.runBlocking(appDatabase_Impl, false, true, task);
                return;
            default:
                // Save the same progress under every key from index 1 on
                VolumeAdapter volumeAdapter = (VolumeAdapter) this.target;
                while (true) {
                    // Indexes run from 1 up to one less than the name count. An adapter with zero
                    // or one name therefore writes nothing.
                    if (i < volumeAdapter.names.size()) {
                        AppPreferences.getInstance(volumeAdapter.activity);
                        String prefKey = volumeAdapter.prefKey(i);
                        int i16 = volumeAdapter.savedProgress;
                        // apply writes asynchronously. Each key receives the same saved progress
                        // value.
                        AppPreferences.prefs.edit().putInt(prefKey, i16).apply();
                        i++;
                    } else {
                        return;
                    }
                }
        }
    }
}
