/*
 * Adapts one target object, kept untyped in a single field, to many unrelated callback interfaces,
 * and each method casts that target to the type it expects. An instance therefore only works for
 * the callbacks that match what it was built with. The largest part feeds element events from a
 * Matroska/WebM parse into a shared MatroskaState. Starts of master elements reset or create
 * per-element state, integer and string elements fill the current TrackEntry, cue arrays and
 * segment bounds, and unsupported header or encoding values abort with MatroskaException. The
 * remaining methods measure recycler children, dispatch window insets to coordinator children,
 * relay menu events, start a purchase query after a billing result, send a telemetry parcel, build
 * database-backed handles, bump table versions under a sequence counter, and log and retry webview
 * initialization for signal collection.
 */
package app.mkv;

import core.InsetsImpl;
import core.ViewCompat;
import core.WindowInsetsCallback;
import core.WindowInsetsCompat;

import billing.AcknowledgeParams;
import billing.BillingClient;
import billing.BillingResponseListener;
import billing.BillingResult;
import billing.QueryPurchasesTask;

import cache.TableCache;

import markers.EmptyHolder;

import android.content.Context;
import android.os.Parcel;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.z_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.drums.touch.MainActivityCallback;

import com.google.android.gms.common.api.internal.r_2;
import com.google.android.gms.common.internal.t_2;
import com.google.android.gms.internal.ads.zzbct;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzfvt;
import com.google.android.gms.internal.ads.zzgcx;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;
import com.drabetor.simpledrumsdeluxe.activities.MainActivity;

import ads.AdsServices;
import checks.ParamChecks;
import config.Constants;
import db.DatabaseOpenHelper;
import errors.MatroskaException;
import extractor.TrackOutputEvent;
import files.FileHandle;
import files.FileHandleFactory;
import flags.Flags;
import inject.Provider;
import logging.AnalyticsLogger;
import logging.Logger;
import matroska.MatroskaState;
import matroska.TrackEntry;
import menu.MenuBuilder;
import menu.MenuCallback;
import actionmenu.MenuPresenterRef;
import providers.ValueProvider;
import recycler.LayoutManager;
import recycler.LayoutParams;
import recycler.RecyclerLayoutCallback;
import remote.RemoteCall;
import runnables.TimeoutRunnable;
import signals.SignalCollector;
import signals.SignalResult;
import storage.FileHandleImpl;
import tasks.CompletionSource;
import telemetry.TelemetryService;
import telemetry.TelemetryServiceClient;
import text.StringHelper;
import util.GrowableLongArray;
import widget.ActionMenuPresenterCallback;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class MatroskaListener implements RemoteCall, MenuCallback, MenuPresenterRef, ValueProvider, zzgcx, RecyclerLayoutCallback, FileHandleFactory, BillingResponseListener, r_2, WindowInsetsCallback {
    /**
     * Receiver for every callback. Its runtime type must match the interface method being invoked,
     * or the cast in that method throws ClassCastException.
     */
    public Object target;

    /**
     * Accepts a target of any type; the type is only checked when a callback casts it.
     */
    public MatroskaListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final int getLeftOffset(View child) {
        // The left edge is measured outward: the decoration inset and the left margin are both
        // subtracted from the view's left, so left 40, inset 4 and margin 6 give 30.
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
        return child.getLeft() - ((LayoutParams) child.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
    }

    @Override
    public final int getCount() {
        // Returns the layout manager's left padding, the start bound that pairs with getParentEnd.
        return ((LayoutManager) this.target).getPaddingLeft();
    }

    @Override
    public final int getRightOffset(View child) {
        // Mirrors getLeftOffset on the right side by adding the inset and the margin, so right
        // 200, inset 4 and margin 6 give 210.
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
        return child.getRight() + ((LayoutParams) child.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
    }

    @Override
    public final int getParentEnd() {
        LayoutManager layoutManager = (LayoutManager) this.target;
        // The end of the usable area is the layout width minus the right padding, so a width of
        // 1080 with padding 16 gives 1064.
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    @Override
    public final View getChildAt(int index) {
        return ((LayoutManager) this.target).getChildAt(index);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Writes the target into a parcel obtained from the service, sends it as call code 1, then
        // completes the task with null so that waiters continue. If the send throws, setResult is
        // never reached.
        TelemetryServiceClient client = (TelemetryServiceClient) obj;
        CompletionSource completionSource = (CompletionSource) obj2;
        zaa service = (TelemetryService) client.getService();
        t_2 data = (t_2) this.target;
        Parcel parcel = service.zaa();
        zac.zac(parcel, data);
        service.zad(1, parcel);
        completionSource.setResult(null);
    }

    @Override
    public final void onBillingResult(BillingResult billingResult) {
        MainActivity activity = (MainActivity) this.target;
        Objects.toString(billingResult);
        // Only response code 0 starts the purchase query; every other code goes straight to
        // requestConsent.
        if (billingResult.responseCode == 0) {
            int i = MainActivity.defaultValue;
            BillingClient billingClient = activity.billingClient;
            MainActivityCallback mainActivityCallback = new MainActivityCallback(activity, 5);
            // Query owned in-app purchases asynchronously with a 30 second timeout
            if (BillingClient.runAsync(new QueryPurchasesTask(billingClient, mainActivityCallback, "inapp"), 30000L, new TimeoutRunnable(billingClient, mainActivityCallback, 25), billingClient.handler(), billingClient.executor()) == null) {
                // A null from runAsync means the task was not scheduled. The failure is logged,
                // and the handler is still called once with the result of zzbt.zzk().
                billingClient.logError(9, billingClient.connectionState(), zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC);
                mainActivityCallback.handlePurchases(zzbt.zzk());
            }
            return;
        }
        int i3 = MainActivity.defaultValue;
        // A non-zero response skips the query entirely.
        activity.requestConsent();
    }

    @Override
    public final boolean onMenuItemClick(MenuBuilder subMenu, MenuItem item) {
        // When H is absent the click is not consumed and false is returned.
        MenuPresenterRef menuPresenterRef = ((ActionMenuView) this.target).H;
        if (menuPresenterRef != null) {
            // H is cast to another MatroskaListener that wraps a Toolbar. The loop returns true at
            // the first element whose check passes, so later elements are not asked, and iterating
            // the copy-on-write list reads a snapshot.
            for (z_2 provider : (CopyOnWriteArrayList<z_2>) ((Toolbar) ((MatroskaListener) menuPresenterRef).target).O.k) {
                if (provider.a.o()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final FileHandle createFileHandle(String fileName) {
        // Each call returns a new FileHandleImpl over the helper's database.
        ParamChecks.checkParam(fileName, "fileName");
        return new FileHandleImpl(((DatabaseOpenHelper) this.target).getDatabase());
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout;
        InsetsImpl compat = insets.impl;
        coordinatorLayout = (CoordinatorLayout) this.target;
        // Insets equal to the stored ones return at once, so a repeated dispatch causes no
        // relayout.
        if (Objects.equals(coordinatorLayout.v, insets)) {
            return insets;
        }
        coordinatorLayout.v = insets;
        // w records whether a top system inset exists. Drawing is only turned off when there is
        // neither that inset nor a background.
        boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
        coordinatorLayout.w = hasTopInset;
        coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
        // Insets that are already consumed are not offered to any child.
        if (!compat.isConsumed()) {
            int childCount = coordinatorLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = coordinatorLayout.getChildAt(i);
                WeakHashMap weakHashMap = ViewCompat.viewCache;
                // Only children that fit system windows and have a behavior receive the insets, in
                // child order. Each behavior's returned insets are passed to the next one, and the
                // loop stops once a behavior consumes them.
                if (childAt.getFitsSystemWindows() && ((coordinator.LayoutParams) childAt.getLayoutParams()).behavior != null) {
                    insets = ((coordinator.LayoutParams) childAt.getLayoutParams()).behavior.onApplyWindowInsets(coordinatorLayout, childAt, insets);
                    if (insets.impl.isConsumed()) {
                        break;
                    }
                }
            }
        }
        // A layout pass is requested whenever the insets changed, even if no child used them.
        coordinatorLayout.requestLayout();
        return insets;
    }

    /**
     * Forwards the given code as the receiver's result code.
     */
    @Override
    public final void setResult(int i, Object obj) {
        if (i == 6 || i == 7 || i == 8) {
            Throwable e = (Throwable) obj;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public final void onComplete() {
    }

    // Called when a master element starts, with its content position and size
    public final void onStructureElement(int i, long position, long size) throws MatroskaException {
        MatroskaState matroskaState = (MatroskaState) this.target;
        switch (i) {
            // Resets the per-block flag that ID 251 sets in onIntElement, so each new block starts
            // with it false.
            case 160:
                matroskaState.blockHasReferenceBlock = false;
                return;
            case 174:
                // Replaces currentTrack with a fresh entry. A value of -1 marks an unset field.
                // Channel count 1, sample rate 8000, language "eng", flagDefault true and
                // luminances 1000 and 200 are defaults that stay unless later elements overwrite
                // them.
                TrackEntry trackEntry = new TrackEntry();
                trackEntry.width = -1;
                trackEntry.height = -1;
                trackEntry.displayWidth = -1;
                trackEntry.displayHeight = -1;
                trackEntry.displayUnit = 0;
                trackEntry.extraData = null;
                trackEntry.stereoMode = -1;
                trackEntry.hasColorInfo = false;
                trackEntry.colorSpace = -1;
                trackEntry.colorTransfer = -1;
                trackEntry.colorRange = -1;
                trackEntry.maxContentLuminance = 1000;
                trackEntry.maxFrameAverageLuminance = 200;
                trackEntry.primaryRChromaticityX = -1.0F;
                trackEntry.primaryRChromaticityY = -1.0F;
                trackEntry.primaryGChromaticityX = -1.0F;
                trackEntry.primaryGChromaticityY = -1.0F;
                trackEntry.primaryBChromaticityX = -1.0F;
                trackEntry.primaryBChromaticityY = -1.0F;
                trackEntry.whitePointChromaticityX = -1.0F;
                trackEntry.whitePointChromaticityY = -1.0F;
                trackEntry.maxMasteringLuminance = -1.0F;
                trackEntry.minMasteringLuminance = -1.0F;
                trackEntry.channelCount = 1;
                trackEntry.audioBitDepth = -1;
                trackEntry.sampleRate = 8000;
                trackEntry.codecDelayNs = 0L;
                trackEntry.seekPreRollNs = 0L;
                trackEntry.flagDefault = true;
                trackEntry.flagForced = false;
                trackEntry.language = "eng";
                matroskaState.currentTrack = trackEntry;
                return;
            case 187:
                // Clears the flag so the next cue point can record one cluster position through ID
                // 241.
                matroskaState.seenClusterPositionForCurrentCuePoint = false;
                return;
            case 19899:
                // A value of -1 marks both seek-entry fields empty until ID 21420 fills in the
                // position.
                matroskaState.seekEntryId = -1;
                matroskaState.seekEntryPosition = -1L;
                return;
            case 20533:
                // Writes to currentTrack, which is the entry created by the most recent ID 174
                // start.
                matroskaState.currentTrack.hasContentEncryption = true;
                return;
            case 21968:
                matroskaState.currentTrack.hasColorInfo = true;
                return;
            case 408125543:
                long segmentPosition = matroskaState.segmentContentPosition;
                // A segment start is accepted when none is recorded yet (-1) or when it repeats
                // the recorded position. With 48 recorded, a new start at 48 just refreshes the
                // size, while a start at 9000 throws.
                if (segmentPosition == -1L || segmentPosition == position) {
                    matroskaState.segmentContentPosition = position;
                    matroskaState.segmentContentSize = size;
                    return;
                } else {
                    throw new MatroskaException("Multiple Segment elements not supported");
                }
            case 475249515:
                // Cue times and cluster positions restart as two arrays of capacity 3, which IDs
                // 179 and 241 append to.
                matroskaState.cueTimesUs = new GrowableLongArray(3);
                matroskaState.cueClusterPositions = new GrowableLongArray(3);
                return;
            case 524531317:
                // The seek map is sent at most once. If cue seeking is enabled and the cues
                // position is known, only seekForCues is set and no map is sent here. Otherwise a
                // map built from durationUs is sent now, and sentSeekMap blocks any repeat.
                if (!matroskaState.sentSeekMap) {
                    if (matroskaState.seekForCuesEnabled && matroskaState.cuesContentPosition != -1L) {
                        matroskaState.seekForCues = true;
                        return;
                    } else {
                        matroskaState.output.onSeekMap(new TrackOutputEvent(matroskaState.durationUs));
                        matroskaState.sentSeekMap = true;
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onMenuChanged(MenuBuilder menuBuilder) {
        // Forwards menu changes to the view's callback C when one is set; with none, the change is
        // dropped.
        ActionMenuPresenterCallback presenterCallback = ((ActionMenuView) this.target).C;
        if (presenterCallback != null) {
            presenterCallback.onMenuChanged(menuBuilder);
        }
    }

    @Override
    public final Object get() {
        // Each call opens a new EventsDatabase for the provider's context, under a fixed name and
        // the current schema version.
        Context context = (Context) ((Provider) this.target).get();
        int intValue = Integer.valueOf(EventsDatabase.schemaVersion);
        return new EventsDatabase(context, "com.google.android.datatransport.events", intValue);
    }

    // Handles unsigned integer elements, identified by their element ID
    public final void onIntElement(int i, long value) throws MatroskaException {
        // IDs 20529 and 20530 are checked before the switch: ContentEncodingOrder must be 0 and
        // ContentEncodingScope must be 1, as their messages state.
        MatroskaState matroskaState = (MatroskaState) this.target;
        if (i != 20529) {
            if (i != 20530) {
                switch (i) {
                    case 131:
                        // The int casts in this switch keep only the low 32 bits of value, so very
                        // large values wrap.
                        matroskaState.currentTrack.type = (int) value;
                        return;
                    case 136:
                        // Only exactly 1 sets the flag; 0 or any other value clears it.
                        matroskaState.currentTrack.flagDefault = value == 1L;
                        return;
                    case 155:
                        // The duration is stored in microseconds after scaleTimecodeToUs.
                        matroskaState.blockDurationUs = matroskaState.scaleTimecodeToUs(value);
                        return;
                    case 159:
                        matroskaState.currentTrack.channelCount = (int) value;
                        return;
                    case 176:
                        matroskaState.currentTrack.width = (int) value;
                        return;
                    case 179: {
                        // Appends to cueTimesUs by hand. When size equals capacity the backing
                        // array doubles (size 3 at capacity 3 grows to capacity 6), then the value
                        // goes at index size and size grows by one.
                        GrowableLongArray growableLongArray = matroskaState.cueTimesUs;
                        long c = matroskaState.scaleTimecodeToUs(value);
                        int count = growableLongArray.size;
                        long[] values = (long[]) growableLongArray.values;
                        if (count == values.length) {
                            growableLongArray.values = Arrays.copyOf(values, count * 2);
                        }
                        long[] grown = (long[]) growableLongArray.values;
                        int next = growableLongArray.size;
                        growableLongArray.size = next + 1;
                        grown[next] = c;
                        return;
                    }
                    case 186:
                        matroskaState.currentTrack.height = (int) value;
                        return;
                    case 215:
                        matroskaState.currentTrack.number = (int) value;
                        return;
                    case 231:
                        matroskaState.clusterTimecodeUs = matroskaState.scaleTimecodeToUs(value);
                        return;
                    case 241: {
                        // Only the first position inside a cue point is kept, because the flag
                        // reset by ID 187 blocks later ones. This keeps at most one cluster
                        // position per cue point.
                        if (!matroskaState.seenClusterPositionForCurrentCuePoint) {
                            GrowableLongArray positions = matroskaState.cueClusterPositions;
                            int count = positions.size;
                            long[] values = (long[]) positions.values;
                            if (count == values.length) {
                                positions.values = Arrays.copyOf(values, count * 2);
                            }
                            long[] grown = (long[]) positions.values;
                            int next = positions.size;
                            positions.size = next + 1;
                            grown[next] = value;
                            matroskaState.seenClusterPositionForCurrentCuePoint = true;
                            return;
                        }
                        // The break leaves the switch, and the method returns without storing
                        // anything.
                        break;
                    }
                    case 251:
                        matroskaState.blockHasReferenceBlock = true;
                        return;
                    case 16980:
                        // Each of these checks accepts a single value or range and throws
                        // otherwise. A passing value falls through to break and is not stored.
                        if (value != 3L) {
                            throw new MatroskaException("ContentCompAlgo " + value + " not supported");
                        }
                        break;
                    case 17029:
                        // Read versions 1 and 2 pass; 0 or 3 throws.
                        if (value < 1L || value > 2L) {
                            throw new MatroskaException("DocTypeReadVersion " + value + " not supported");
                        }
                        break;
                    case 17143:
                        if (value != 1L) {
                            throw new MatroskaException("EBMLReadVersion " + value + " not supported");
                        }
                        break;
                    case 18401:
                        if (value != 5L) {
                            throw new MatroskaException("ContentEncAlgo " + value + " not supported");
                        }
                        break;
                    case 18408:
                        if (value != 1L) {
                            throw new MatroskaException("AESSettingsCipherMode " + value + " not supported");
                        }
                        break;
                    case 21420:
                        // The stored seek position adds segmentContentPosition to the value, so
                        // 4096 with content starting at 48 gives 4144.
                        matroskaState.seekEntryPosition = value + matroskaState.segmentContentPosition;
                        return;
                    case 21432: {
                        // Maps stereo codes 0, 1, 3 and 15 to stored modes 0, 2, 1 and 3. Any
                        // other code keeps the -1 set at track start.
                        int stereoMode = (int) value;
                        if (stereoMode != 0) {
                            if (stereoMode != 1) {
                                if (stereoMode != 3) {
                                    if (stereoMode != 15) {
                                        break;
                                    }
                                    matroskaState.currentTrack.stereoMode = 3;
                                    return;
                                }
                                matroskaState.currentTrack.stereoMode = 1;
                                return;
                            }
                            matroskaState.currentTrack.stereoMode = 2;
                            return;
                        }
                        matroskaState.currentTrack.stereoMode = 0;
                        return;
                    }
                    case 21680:
                        matroskaState.currentTrack.displayWidth = (int) value;
                        return;
                    case 21682:
                        matroskaState.currentTrack.displayUnit = (int) value;
                        return;
                    case 21690:
                        matroskaState.currentTrack.displayHeight = (int) value;
                        return;
                    case 21930:
                        matroskaState.currentTrack.flagForced = value == 1L;
                        return;
                    case 22186:
                        matroskaState.currentTrack.codecDelayNs = value;
                        return;
                    case 22203:
                        matroskaState.currentTrack.seekPreRollNs = value;
                        return;
                    case 25188:
                        matroskaState.currentTrack.audioBitDepth = (int) value;
                        return;
                    case 2352003:
                        // The value is narrowed to int, so durations past the int range wrap.
                        matroskaState.currentTrack.defaultSampleDurationNs = (int) value;
                        return;
                    case 2807729:
                        matroskaState.timecodeScale = value;
                        return;
                    default:
                        // The colour IDs sit in a nested switch reached through default. An ID
                        // matched by neither switch breaks out with nothing stored.
                        switch (i) {
                            case 21945: {
                                // Range 1 stores 2 and range 2 stores 1; any other value leaves
                                // the -1 default.
                                int range = (int) value;
                                if (range != 1) {
                                    if (range != 2) {
                                        break;
                                    }
                                    matroskaState.currentTrack.colorRange = 1;
                                    return;
                                }
                                matroskaState.currentTrack.colorRange = 2;
                                return;
                            }
                            case 21946: {
                                int transfer = (int) value;
                                // Transfer codes 1, 6 and 7 all store 3, 16 stores 6 and 18 stores
                                // 7. Anything else leaves -1.
                                if (transfer != 1) {
                                    if (transfer == 16) {
                                        matroskaState.currentTrack.colorTransfer = 6;
                                        return;
                                    }
                                    if (transfer == 18) {
                                        matroskaState.currentTrack.colorTransfer = 7;
                                        return;
                                    }
                                    if (transfer != 6 && transfer != 7) {
                                        break;
                                    }
                                }
                                matroskaState.currentTrack.colorTransfer = 3;
                                return;
                            }
                            case 21947: {
                                TrackEntry trackEntry = matroskaState.currentTrack;
                                // hasColorInfo is set before the mapping, so even an unmapped
                                // primaries value marks the track as having colour info.
                                trackEntry.hasColorInfo = true;
                                int primaries = (int) value;
                                // Primaries 1 stores 1, 9 stores 6, and 4 through 7 store 2. Other
                                // values leave colorSpace at -1.
                                if (primaries != 1) {
                                    if (primaries != 9) {
                                        if (primaries != 4 && primaries != 5 && primaries != 6 && primaries != 7) {
                                            break;
                                        }
                                        trackEntry.colorSpace = 2;
                                        return;
                                    }
                                    trackEntry.colorSpace = 6;
                                    return;
                                }
                                trackEntry.colorSpace = 1;
                                return;
                            }
                            case 21948:
                                // Overwrites the default of 1000 set at track start.
                                matroskaState.currentTrack.maxContentLuminance = (int) value;
                                return;
                            case 21949:
                                // Overwrites the default of 200 set at track start.
                                matroskaState.currentTrack.maxFrameAverageLuminance = (int) value;
                                return;
                            default:
                                break;
                        }
                        break;
                }
            } else if (value != 1L) {
                throw new MatroskaException("ContentEncodingScope " + value + " not supported");
            }
        } else if (value != 0L) {
            throw new MatroskaException("ContentEncodingOrder " + value + " not supported");
        }
    }

    // Handles string elements, identified by their element ID
    public final void onStringElement(int i, String s) throws MatroskaException {
        MatroskaState matroskaState = (MatroskaState) this.target;
        // ID 134 sets codecId, 17026 validates the document type and 2274716 sets the language.
        // Any other ID is ignored.
        if (i != 134) {
            if (i != 17026) {
                if (i == 2274716) {
                    matroskaState.currentTrack.language = s;
                    return;
                }
            } else if (!"webm".equals(s) && !"matroska".equals(s)) {
                throw new MatroskaException(StringHelper.concat("DocType ", s, " not supported"));
            }
            return;
        }
        matroskaState.currentTrack.codecId = s;
    }

    // Bumps the version of each given table, then advances the sequence counter
    public final void incrementTableIds(Set tableIds) {
        // The sentinel stands in for null inside the atomic field: a read maps it back to null,
        // and the snapshot maps null to it before the comparison.
        AcknowledgeParams empty = EmptyHolder.VALUE;
        ParamChecks.checkParam(tableIds, "tableIds");
        // An empty set changes nothing and skips the sequence bump.
        if (tableIds.isEmpty()) {
            return;
        }
        TableCache tableCache = (TableCache) this.target;
        // Optimistic loop: the new versions are computed outside the lock and committed only if
        // the field still holds the snapshot; otherwise the loop rereads and retries.
        while (true) {
            Object current = TableCache.versionsUpdater.get(tableCache);
            if (current == empty) {
                current = null;
            }
            int[] versions = (int[]) current;
            int length = versions.length;
            int[] updated = new int[length];
            for (int index = 0; index < length; index++) {
                // Indexes present in the set are incremented, so versions [3,5,7] with ids {0,2}
                // become [4,5,8].
                updated[index] = tableIds.contains(Integer.valueOf(index)) ? versions[index] + 1 : versions[index];
            }
            if (current == null) {
                current = empty;
            }
            int sequence;
            synchronized (tableCache) {
                AtomicReferenceFieldUpdater updater = TableCache.versionsUpdater;
                Object latest = updater.get(tableCache);
                // Another writer changed the field after the snapshot, so continue restarts the
                // outer loop with a fresh read.
                if (!ParamChecks.areEqual(latest, current)) {
                    continue;
                }
                // When the current value already equals the computed array, neither the field nor
                // the sequence is touched.
                if (ParamChecks.areEqual(latest, updated)) {
                    return;
                }
                updater.set(tableCache, updated);
                sequence = tableCache.sequence;
                // An odd sequence gets +2, stays odd, and the method returns. An even sequence
                // becomes odd here and is made even again below, so 4 becomes 5 and then 6.
                if ((sequence & 1) != 0) {
                    sequence += 2;
                    tableCache.sequence = sequence;
                    return;
                }
                sequence++;
                tableCache.sequence = sequence;
            }
            // If the sequence still holds the odd value set above, it becomes even and the method
            // returns. If another thread moved it, the loop adopts the observed value and tries
            // again, so exactly one final increment happens.
            while (true) {
                synchronized (tableCache) {
                    int observed = tableCache.sequence;
                    if (observed == sequence) {
                        sequence++;
                        tableCache.sequence = sequence;
                        return;
                    }
                    sequence = observed;
                }
            }
        }
    }

    @Override
    public final void zza(Throwable th) {
        // Reports the failure, then logs an event carrying the message, fixed format fields and
        // the attempt count before it changes.
        AdsServices.instance.errorReporter.zzw(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        SignalCollector signalCollector = (SignalCollector) this.target;
        AtomicInteger attempts;
        AnalyticsLogger.logEvent(signalCollector.context, "sgf", new Pair<>("sgf_reason", th.getMessage()), new Pair<>("se", "query_g"),
                new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"),
                new Pair<>("sgi_rn", Integer.toString((attempts = signalCollector.attemptCounter).get())));
        int level = Constants.level;
        zzfvt executor = Logger.executor;
        zzbct zzjV = zzbdc.zzjV;
        Flags flags = Flags.instance;
        // Retry the webview initialization while retries are enabled and below the limit
        if ((Boolean) flags.registry.zzb(zzjV) && !signalCollector.webViewInitialized.get()) {
            int andIncrement = attempts.getAndIncrement();
            zzbct zzjW = zzbdc.zzjW;
            if (andIncrement < ((Integer) flags.registry.zzb(zzjW)).intValue()) {
                signalCollector.initializeWebView();
            }
        }
    }

    @Override
    public final void zzb(Object result) {
        SignalResult signalResult = (SignalResult) result;
        int level = Constants.level;
        Logger.debug("Initialized webview successfully for SDKCore.");
        zzbct zzjV = zzbdc.zzjV;
        // Success is logged and recorded only while zzjV is on; when it is off, webViewInitialized
        // is left unchanged.
        if ((Boolean) Flags.instance.registry.zzb(zzjV)) {
            SignalCollector signalCollector = (SignalCollector) this.target;
            AnalyticsLogger.logEvent(signalCollector.context, "sgs", new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"),
                    new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"),
                    new Pair<>("sgi_rn", Integer.toString(signalCollector.attemptCounter.get())));
            // Setting this flag stops any further retries in zza.
            signalCollector.webViewInitialized.set(true);
        }
    }

    public MatroskaListener(DatabaseOpenHelper openHelper) {
        // The helper is checked before it is stored as the target used by createFileHandle.
        ParamChecks.checkParam(openHelper, "openHelper");
        this.target = openHelper;
    }

    public MatroskaListener() {
        this.target = null;
    }

    /**
     * Ignores its argument and leaves target at its default of null.
     */
    public MatroskaListener(int i) {
    }
}
