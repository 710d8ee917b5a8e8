/*
 * Wraps one media player from the ExoPlayer library behind a small API of its own for loading a
 * video Uri, controlling playback, drawing to a Surface and reporting state, errors and video
 * size. Each library call goes through a static gate method. The gate logs the call, checks
 * DexBridge.isSDKEnabled for "com.google.android.exoplayer" and, when the check passes, runs the
 * real call between StartTimeStats startMeasure and stopMeasure. When the check fails, the gate
 * returns a default (null, 0, false or a DexBridge.generateEmptyObject result) without touching
 * the library. The constructor builds the bandwidth meter and player once, and every instance
 * method forwards to that same player. prepare reuses the meter so that loaded bytes feed the same
 * estimate that track selection reads.
 */
package com.facebook.ads.internal.bridge.exoplayer;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Keep;
import android.util.Log;
import android.view.Surface;

import com.facebook.ads.internal.api.BuildConfigApi;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener$_CC;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@TargetApi(14)
@Keep
public class ExoPlayerBridge {

    /**
     * The four state constants repeat the library's playback state values. A caller can compare
     * the playbackState passed to EventListener.onPlayerStateChanged against them without
     * importing ExoPlayer itself.
     */
    public static final int STATE_BUFFERING = ExoPlayer.STATE_BUFFERING;
    public static final int STATE_ENDED = ExoPlayer.STATE_ENDED;
    public static final int STATE_IDLE = ExoPlayer.STATE_IDLE;
    public static final int STATE_READY = ExoPlayer.STATE_READY;

    /**
     * Shared by two consumers. It is given to AdaptiveTrackSelection.Factory in the constructor
     * and passed as the TransferListener to DefaultDataSourceFactory in prepare. It is null if the
     * gate was off at construction.
     */
    private final DefaultBandwidthMeter mBandwidthMeter;
    /**
     * The single player that every instance method forwards to. It is final, so one bridge drives
     * exactly one player for its whole life.
     */
    private final SimpleExoPlayer mExoPlayer;

    public ExoPlayerBridge(final Context context) {
        // Must be assigned before the player is built, because the track selection factory on the
        // next statement reads mBandwidthMeter.
        mBandwidthMeter = safedk_DefaultBandwidthMeter_init_ecbf0bab937fe5ad2d2ef4aec1450e19();
        // The nested calls evaluate inside out: first the adaptive factory from the meter, then
        // the track selector from that factory, then the default load control, and finally
        // newSimpleInstance with the context. If the gate is off, the inner gates return null, and
        // the player gate returns before it uses them.
        mExoPlayer =
                safedk_ExoPlayerFactory_newSimpleInstance_4309617a45d9f772e9d1af0da3e72590(
                        context,
                        safedk_DefaultTrackSelector_init_62732cd7470b552352b80467862591cb(
                                safedk_AdaptiveTrackSelection$Factory_init_97e65f80c0b93be872f8ac1849a54b75(
                                        mBandwidthMeter)),
                        safedk_DefaultLoadControl_init_da21bf9cd8ca30d3501984d667eb3ec1());
    }

    @SuppressLint("CatchGeneralException")
    public static boolean hasExoPlayer() {
        // The class literal and Class.forName both sit inside the try. A missing class at either
        // step, which can surface as an Error rather than an Exception, is caught by the Throwable
        // clause.
        try {
            Class.forName(ExoPlayer.class.getName());
        } catch (final Throwable e) {
            // The stack trace is logged only in debug builds. Release builds just report false.
            if (BuildConfigApi.isDebug()) {
                Log.e("FBAudienceNetwork", "Can't find ExoPlayer class", e);
            }
            return false;
        }

        return true;
    }

    /**
     * First of the static gates, and all of them share one shape: log, check the gate, start
     * measuring, make the single library call, stop measuring, return. Here the disabled path
     * yields null, so the track selector gate receives a null factory.
     */
    public static AdaptiveTrackSelection.Factory
            safedk_AdaptiveTrackSelection$Factory_init_97e65f80c0b93be872f8ac1849a54b75(
                    BandwidthMeter bandwidthMeter) {
        // Logging happens before the gate check, so calls are recorded even when the library is
        // switched off.
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                        + " Lcom/google/android/exoplayer2/trackselection/AdaptiveTrackSelection$Factory;-><init>(Lcom/google/android/exoplayer2/upstream/BandwidthMeter;)V");
        // A null return means every caller must tolerate a missing factory. No exception is
        // raised.
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return null;
        }
        // startMeasure takes the package key plus a signature string. The matching stopMeasure
        // below repeats the same signature text, so both strings must be edited together.
        StartTimeStats.getInstance()
                .startMeasure(
                        "com.google.android.exoplayer",
                        "Lcom/google/android/exoplayer2/trackselection/AdaptiveTrackSelection$Factory;-><init>(Lcom/google/android/exoplayer2/upstream/BandwidthMeter;)V");
        AdaptiveTrackSelection.Factory retVal =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        // There is no try/finally. If the constructor throws, stopMeasure is skipped and the
        // exception reaches the caller.
        StartTimeStats.getInstance()
                .stopMeasure(
                        "Lcom/google/android/exoplayer2/trackselection/AdaptiveTrackSelection$Factory;-><init>(Lcom/google/android/exoplayer2/upstream/BandwidthMeter;)V");
        return retVal;
    }

    /**
     * Gate for the no-argument DefaultBandwidthMeter. The constructor stores its result in
     * mBandwidthMeter, and the disabled path returns null.
     */
    public static DefaultBandwidthMeter safedk_DefaultBandwidthMeter_init_ecbf0bab937fe5ad2d2ef4aec1450e19() {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/upstream/DefaultBandwidthMeter;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return null;
        }
        StartTimeStats.getInstance()
                .startMeasure(
                    "com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/upstream/DefaultBandwidthMeter;-><init>()V");
        DefaultBandwidthMeter retVal = new DefaultBandwidthMeter();
        StartTimeStats.getInstance()
                .stopMeasure(
                    "Lcom/google/android/exoplayer2/upstream/DefaultBandwidthMeter;-><init>()V");
        return retVal;
    }

    /**
     * The third parameter is typed TransferListener even though it is named bandwidthMeter.
     * prepare passes mBandwidthMeter here so that transfers update the meter. The disabled path
     * returns null.
     */
    public static DefaultDataSourceFactory
    safedk_DefaultDataSourceFactory_init_8961234a3e4f16f0d2f84afea4bc20bd(
        Context context, String userAgent, TransferListener bandwidthMeter) {
        // The signature text is built from three concatenated pieces. The startMeasure and
        // stopMeasure strings below use the same pieces in the same order.
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/upstream/DefaultDataSourceFactory;->"
                    + "<init>(Landroid/content/Context;Ljava/lang/String;Lcom/google/android/exoplayer2/upstream/TransferListener;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return null;
        }

        StartTimeStats.getInstance()
                .startMeasure(
                    "com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/upstream/DefaultDataSourceFactory;->"
                        + "<init>(Landroid/content/Context;Ljava/lang/String;Lcom/google/android/exoplayer2/upstream/TransferListener;)V");
        DefaultDataSourceFactory retVal = new DefaultDataSourceFactory(context, userAgent, bandwidthMeter);
        StartTimeStats.getInstance()
                .stopMeasure(
                    "Lcom/google/android/exoplayer2/upstream/DefaultDataSourceFactory;->"
                        + "<init>(Landroid/content/Context;Ljava/lang/String;Lcom/google/android/exoplayer2/upstream/TransferListener;)V");
        return retVal;
    }

    /**
     * Gate for DefaultExtractorsFactory, which prepare hands to the media source so the container
     * format of the loaded file can be detected. The disabled path returns null.
     */
    public static DefaultExtractorsFactory safedk_DefaultExtractorsFactory_init_fb7768243ed022ad73f98848e28a8eaf() {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/extractor/DefaultExtractorsFactory;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return null;
        }
        StartTimeStats.getInstance()
                .startMeasure(
                    "com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/extractor/DefaultExtractorsFactory;-><init>()V");
        DefaultExtractorsFactory retVal = new DefaultExtractorsFactory();
        StartTimeStats.getInstance()
                .stopMeasure(
                    "Lcom/google/android/exoplayer2/extractor/DefaultExtractorsFactory;-><init>()V");
        return retVal;
    }

    /**
     * Gate for DefaultLoadControl with the library's default buffering settings. It is used only
     * when the constructor builds the player, and the disabled path returns null.
     */
    public static DefaultLoadControl safedk_DefaultLoadControl_init_da21bf9cd8ca30d3501984d667eb3ec1() {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/DefaultLoadControl;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return null;
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/DefaultLoadControl;-><init>()V");
        DefaultLoadControl retVal = new DefaultLoadControl();
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/DefaultLoadControl;-><init>()V");
        return retVal;
    }

    /**
     * Wraps the given TrackSelection.Factory in a DefaultTrackSelector. The constructor supplies
     * the adaptive factory built from the shared bandwidth meter.
     */
    public static DefaultTrackSelector
            safedk_DefaultTrackSelector_init_62732cd7470b552352b80467862591cb(
                    TrackSelection.Factory trackSelectionFactory) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/trackselection/DefaultTrackSelector;-><init>(Lcom/google/android/exoplayer2/trackselection/TrackSelection$Factory;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return null;
        }
        StartTimeStats.getInstance()
                .startMeasure(
                    "com.google.android.exoplayer",
                    "Lcom/google/android/exoplayer2/trackselection/DefaultTrackSelector;-><init>(Lcom/google/android/exoplayer2/trackselection/TrackSelection$Factory;)V");
        DefaultTrackSelector retVal = new DefaultTrackSelector(trackSelectionFactory);
        StartTimeStats.getInstance()
                .stopMeasure(
                    "Lcom/google/android/exoplayer2/trackselection/DefaultTrackSelector;-><init>(Lcom/google/android/exoplayer2/trackselection/TrackSelection$Factory;)V");
        return retVal;
    }

    /**
     * Gate for building the player, the one object the whole bridge depends on.
     */
    public static SimpleExoPlayer safedk_ExoPlayerFactory_newSimpleInstance_4309617a45d9f772e9d1af0da3e72590(
            Context context, TrackSelector trackSelector, LoadControl loadControl) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/ExoPlayerFactory;->newSimpleInstance(Landroid/content/Context;Lcom/google/android/exoplayer2/trackselection/TrackSelector;Lcom/google/android/exoplayer2/LoadControl;)Lcom/google/android/exoplayer2/SimpleExoPlayer;");
        // Unlike most gates, the disabled path does not return null. It returns the object
        // DexBridge.generateEmptyObject builds for the SimpleExoPlayer type descriptor, and that
        // object becomes mExoPlayer.
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return ((SimpleExoPlayer)
                    DexBridge.generateEmptyObject("Lcom/google/android/exoplayer2/SimpleExoPlayer;"));
        }
        StartTimeStats.getInstance()
                .startMeasure(
                        "com.google.android.exoplayer",
                        "Lcom/google/android/exoplayer2/ExoPlayerFactory;->newSimpleInstance(Landroid/content/Context;Lcom/google/android/exoplayer2/trackselection/TrackSelector;Lcom/google/android/exoplayer2/LoadControl;)Lcom/google/android/exoplayer2/SimpleExoPlayer;");
        SimpleExoPlayer retVal =
                ExoPlayerFactory.newSimpleInstance(context, trackSelector, loadControl);
        StartTimeStats.getInstance()
                .stopMeasure(
                        "Lcom/google/android/exoplayer2/ExoPlayerFactory;->newSimpleInstance(Landroid/content/Context;Lcom/google/android/exoplayer2/trackselection/TrackSelector;Lcom/google/android/exoplayer2/LoadControl;)Lcom/google/android/exoplayer2/SimpleExoPlayer;");
        return retVal;
    }

    /**
     * Gate for the five-argument ExtractorMediaSource constructor. prepare passes null for both
     * the handler and the event listener, so no source load events are delivered anywhere.
     */
    public static ExtractorMediaSource
            safedk_ExtractorMediaSource_init_e370baef817d20fce6e479b1a509d6b4(
                    Uri uri,
                    DataSource.Factory dataSourceFactory,
                    ExtractorsFactory extractorsFactory,
                    Handler eventHandler,
                    ExtractorMediaSource.EventListener eventListener) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                        + " Lcom/google/android/exoplayer2/source/ExtractorMediaSource;-><init>(Landroid/net/Uri;Lcom/google/android/exoplayer2/upstream/DataSource$Factory;Lcom/google/android/exoplayer2/extractor/ExtractorsFactory;Landroid/os/Handler;Lcom/google/android/exoplayer2/source/ExtractorMediaSource$EventListener;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return null;
        }
        StartTimeStats.getInstance()
                .startMeasure(
                        "com.google.android.exoplayer",
                        "Lcom/google/android/exoplayer2/source/ExtractorMediaSource;-><init>(Landroid/net/Uri;Lcom/google/android/exoplayer2/upstream/DataSource$Factory;Lcom/google/android/exoplayer2/extractor/ExtractorsFactory;Landroid/os/Handler;Lcom/google/android/exoplayer2/source/ExtractorMediaSource$EventListener;)V");
        // Arguments pass straight through in the order the library constructor expects: uri, data
        // source factory, extractors factory, handler, listener.
        ExtractorMediaSource retVal =
                new ExtractorMediaSource(
                        uri, dataSourceFactory, extractorsFactory, eventHandler, eventListener);
        StartTimeStats.getInstance()
                .stopMeasure(
                        "Lcom/google/android/exoplayer2/source/ExtractorMediaSource;-><init>(Landroid/net/Uri;Lcom/google/android/exoplayer2/upstream/DataSource$Factory;Lcom/google/android/exoplayer2/extractor/ExtractorsFactory;Landroid/os/Handler;Lcom/google/android/exoplayer2/source/ExtractorMediaSource$EventListener;)V");
        return retVal;
    }

    /**
     * Registers a Player.EventListener. With the gate off it returns before touching the player,
     * so the listener is never attached and no state or error callbacks follow.
     */
    public static void safedk_SimpleExoPlayer_addListener_26a21635c089ff47c311dba779e49ee6(
            SimpleExoPlayer simpleExoPlayer,
            Player.EventListener listener) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->addListener("
                    + "Lcom/google/android/exoplayer2/Player$EventListener;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->addListener("
                    + "Lcom/google/android/exoplayer2/Player$EventListener;)V");
        simpleExoPlayer.addListener(listener);
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->addListener("
                    + "Lcom/google/android/exoplayer2/Player$EventListener;)V");
    }

    /**
     * Returns the player's current audio Format. With the gate off it returns null, and hasSound
     * reads that null as no sound.
     */
    public static Format safedk_SimpleExoPlayer_getAudioFormat_477d7499634c0dbf0deddde7aae593ea(
            SimpleExoPlayer simpleExoPlayer) {
        Logger.d(
            "ExoPlayer|SafeDK: Call>"
                + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->getAudioFormat"
                + "()Lcom/google/android/exoplayer2/Format;");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return null;
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getAudioFormat"
                    + "()Lcom/google/android/exoplayer2/Format;");
        Format retVal = simpleExoPlayer.getAudioFormat();
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getAudioFormat"
                    + "()Lcom/google/android/exoplayer2/Format;");
        return retVal;
    }

    /**
     * With the gate off this returns 0 instead of a library-assigned audio session id.
     */
    public static int safedk_SimpleExoPlayer_getAudioSessionId_4d9a596f57ab7ba785fb027031451282(
            SimpleExoPlayer simpleExoPlayer) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->getAudioSessionId"
                    + "()I");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return 0;
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getAudioSessionId"
                    + "()I");
        int retVal = simpleExoPlayer.getAudioSessionId();
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getAudioSessionId"
                    + "()I");
        return retVal;
    }

    /**
     * Forwards the library's buffered percentage, a whole number from 0 to 100. With the gate off
     * the result is 0, which looks the same as nothing buffered yet.
     */
    public static int
            safedk_SimpleExoPlayer_getBufferedPercentage_a52907ab22c73f57eb726ea8378ae6a6(
                    SimpleExoPlayer simpleExoPlayer) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->getBufferedPercentage"
                    + "()I");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return 0;
        }
        StartTimeStats.getInstance()
                .startMeasure(
                        "com.google.android.exoplayer",
                        "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getBufferedPercentage"
                                + "()I");
        int retVal = simpleExoPlayer.getBufferedPercentage();
        StartTimeStats.getInstance()
                .stopMeasure(
                        "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getBufferedPercentage"
                                + "()I");
        return retVal;
    }

    /**
     * Position in milliseconds. With the gate off the result is 0, the same as the start of the
     * media.
     */
    public static long safedk_SimpleExoPlayer_getCurrentPosition_b7e44e2e4f12c0b72ada2c9beb02b8ae(
            SimpleExoPlayer simpleExoPlayer) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->getCurrentPosition"
                    + "()J");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return 0;
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getCurrentPosition"
                + "()J");
        long retVal = simpleExoPlayer.getCurrentPosition();
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getCurrentPosition"
                + "()J");
        return retVal;
    }

    /**
     * Duration in milliseconds as the library reports it. With the gate off the result is 0, so
     * callers cannot tell this case apart from a zero-length clip.
     */
    public static long safedk_SimpleExoPlayer_getDuration_e099cb886720ac1bc9cca5bea3ccb607(
            SimpleExoPlayer simpleExoPlayer) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->getDuration"
                    + "()J");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return 0;
        }
        StartTimeStats.getInstance()
                .startMeasure(
                        "com.google.android.exoplayer",
                        "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getDuration"
                                + "()J");
        long retVal = simpleExoPlayer.getDuration();
        StartTimeStats.getInstance()
                .stopMeasure(
                        "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getDuration"
                                + "()J");
        return retVal;
    }

    /**
     * With the gate off this reports false, as if playback were paused.
     */
    public static boolean
            safedk_SimpleExoPlayer_getPlayWhenReady_b98fe984d89293933304c7317f438161(
                    SimpleExoPlayer simpleExoPlayer) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->getPlayWhenReady"
                    + "()Z");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return false;
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getPlayWhenReady"
                + "()Z");
        boolean retVal = simpleExoPlayer.getPlayWhenReady();
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->getPlayWhenReady"
                + "()Z");
        return retVal;
    }

    /**
     * Hands the media source to the player so loading starts. With the gate off nothing loads, and
     * no state change follows.
     */
    public static void safedk_SimpleExoPlayer_prepare_e80269276f640dd06cd0becc294fd503(
            SimpleExoPlayer simpleExoPlayer,
            MediaSource mediaSource) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->prepare("
                    + "Lcom/google/android/exoplayer2/source/MediaSource;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->prepare("
                    + "Lcom/google/android/exoplayer2/source/MediaSource;)V");
        simpleExoPlayer.prepare(mediaSource);
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->prepare("
                    + "Lcom/google/android/exoplayer2/source/MediaSource;)V");
    }

    /**
     * Releases the player's resources. With the gate off the call is a no-op.
     */
    public static void safedk_SimpleExoPlayer_release_31f828c108e194faf9352d1faaf0c2f4(
            SimpleExoPlayer simpleExoPlayer) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->release"
                    + "()V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->release"
                    + "()V");
        simpleExoPlayer.release();
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->release"
                    + "()V");
    }

    /**
     * Seeks to the default start position of the current window. With the gate off nothing moves.
     */
    public static void
            safedk_SimpleExoPlayer_seekToDefaultPosition_467875842d63770ffc91829acb6cb957(
                    SimpleExoPlayer simpleExoPlayer) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->seekToDefaultPosition"
                    + "()V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->seekToDefaultPosition"
                    + "()V");
        simpleExoPlayer.seekToDefaultPosition();
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->seekToDefaultPosition"
                    + "()V");
    }

    /**
     * positionMs is passed unchanged. For example, 5000 asks the player to jump to five seconds
     * into the current window.
     */
    public static void safedk_SimpleExoPlayer_seekTo_69cada84a8fae198fcc7105023acede1(
            SimpleExoPlayer simpleExoPlayer,
            long positionMs) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->seekTo"
                    + "(J)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->seekTo"
                    + "(J)V");
        simpleExoPlayer.seekTo(positionMs);
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->seekTo"
                    + "(J)V");
    }

    /**
     * Sets whether playback should run once the player is ready. The flag is stored on the player,
     * so it can be set before or after prepare.
     */
    public static void
            safedk_SimpleExoPlayer_setPlayWhenReady_698be7f7722ad6d4b9e9630987ca2f81(
                    SimpleExoPlayer simpleExoPlayer,
                    boolean playWhenReady) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->setPlayWhenReady"
                    + "(Z)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->setPlayWhenReady"
                    + "(Z)V");
        simpleExoPlayer.setPlayWhenReady(playWhenReady);
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->setPlayWhenReady"
                    + "(Z)V");
    }

    /**
     * Attaches the video listener built by setVideoListener. With the gate off no video size
     * callbacks are delivered.
     */
    public static void
            safedk_SimpleExoPlayer_setVideoListener_15f32962c9cc0da35437c47d0b2aaad4(
                    SimpleExoPlayer simpleExoPlayer,
                    SimpleExoPlayer.VideoListener listener) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVideoListener("
                    + "Lcom/google/android/exoplayer2/SimpleExoPlayer$VideoListener;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVideoListener("
                    + "Lcom/google/android/exoplayer2/SimpleExoPlayer$VideoListener;)V");
        simpleExoPlayer.setVideoListener(listener);
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVideoListener("
                    + "Lcom/google/android/exoplayer2/SimpleExoPlayer$VideoListener;)V");
    }

    /**
     * Passes the Surface the player renders video frames onto. With the gate off no frames are
     * rendered.
     */
    public static void
            safedk_SimpleExoPlayer_setVideoSurface_35fe94d604225f25094ce28c9a5972df(
                    SimpleExoPlayer simpleExoPlayer,
                    Surface surface) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVideoSurface("
                    + "Landroid/view/Surface;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVideoSurface("
                    + "Landroid/view/Surface;)V");
        simpleExoPlayer.setVideoSurface(surface);
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVideoSurface("
                    + "Landroid/view/Surface;)V");
    }

    /**
     * The float is passed through unchanged. At the library's scale 0 is silent and 1 is full
     * volume.
     */
    public static void safedk_SimpleExoPlayer_setVolume_d30ec9e2539929626e32e79e850b7fdd(
            SimpleExoPlayer simpleExoPlayer,
            float volume) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVolume"
                    + "(F)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVolume"
                    + "(F)V");
        simpleExoPlayer.setVolume(volume);
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/SimpleExoPlayer;->setVolume"
                    + "(F)V");
    }

    /**
     * Stops playback. With the gate off the player keeps its current state.
     */
    public static void safedk_SimpleExoPlayer_stop_8f2504ff9a5165bdd6e9f28507e15880(
            SimpleExoPlayer simpleExoPlayer) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/SimpleExoPlayer;->stop"
                    + "()V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats.getInstance()
                .startMeasure(
                        "com.google.android.exoplayer",
                        "Lcom/google/android/exoplayer2/SimpleExoPlayer;->stop"
                                + "()V");
        simpleExoPlayer.stop();
        StartTimeStats.getInstance()
                .stopMeasure(
                        "Lcom/google/android/exoplayer2/SimpleExoPlayer;->stop"
                                + "()V");
    }

    /**
     * Builds the user agent string that prepare passes to the data source factory, using the given
     * application name.
     */
    public static String safedk_Util_getUserAgent_157c7c91b8b6684eff616c05e8708cb5(
            Context context, String applicationName) {
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/util/Util;->getUserAgent("
                    + "Landroid/content/Context;Ljava/lang/String;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            // Like the player gate, this does not return null when disabled. It returns the
            // generateEmptyObject result for the String descriptor, and that value flows into
            // DefaultDataSourceFactory only if that gate is itself enabled.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/util/Util;->getUserAgent("
                    + "Landroid/content/Context;Ljava/lang/String;)Ljava/lang/String;");
        String retVal = Util.getUserAgent(context, applicationName);
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/util/Util;->getUserAgent("
                    + "Landroid/content/Context;Ljava/lang/String;)Ljava/lang/String;");
        return retVal;
    }

    // Measured call into the library's default onSurfaceSizeChanged implementation.
    private static void safedk_VideoListener$_CC_$default$onSurfaceSizeChanged_bbc0134305c4c8aaa0ed6cd9f69acc47(
            com.google.android.exoplayer2.video.VideoListener videoListener,
            int width,
            int height) {
        // Private, and reached only from the onSurfaceSizeChanged override in setVideoListener.
        Logger.d(
                "ExoPlayer|SafeDK: Call>"
                    + " Lcom/google/android/exoplayer2/video/VideoListener$-CC;->$default$onSurfaceSizeChanged("
                    + "Lcom/google/android/exoplayer2/video/VideoListener;II)V");
        if (!DexBridge.isSDKEnabled("com.google.android.exoplayer")) {
            return;
        }
        StartTimeStats.getInstance()
            .startMeasure(
                "com.google.android.exoplayer",
                "Lcom/google/android/exoplayer2/video/VideoListener$-CC;->$default$onSurfaceSizeChanged("
                    + "Lcom/google/android/exoplayer2/video/VideoListener;II)V");
        // The static helper takes the listener explicitly, so the interface's default body runs
        // with the anonymous listener as its receiver.
        VideoListener$_CC.$default$onSurfaceSizeChanged(videoListener, width, height);
        StartTimeStats.getInstance()
            .stopMeasure(
                "Lcom/google/android/exoplayer2/video/VideoListener$-CC;->$default$onSurfaceSizeChanged("
                    + "Lcom/google/android/exoplayer2/video/VideoListener;II)V");
    }

    /**
     * Adapts the bridge's two-method EventListener to the library's listener. Only onPlayerError
     * and onPlayerStateChanged reach the caller, and every other callback is an empty body.
     */
    public void addListener(final ExoPlayerBridge.EventListener listener) {
        safedk_SimpleExoPlayer_addListener_26a21635c089ff47c311dba779e49ee6(
                mExoPlayer,
                new ExoPlayer.EventListener() {
                    // The empty overrides are here only to satisfy the interface. Loading,
                    // parameter, repeat, shuffle, seek and track events are all discarded.
                    @Override
                    public void onLoadingChanged(final boolean isLoading) {}

                    @Override
                    public void onPlaybackParametersChanged(
                            final PlaybackParameters playbackParameters) {}

                    @Override
                    public void onPlayerError(final ExoPlaybackException error) {
                        // The ExoPlaybackException is dropped. The bridge listener learns that an
                        // error happened but gets no cause or type.
                        listener.onPlayerError();
                    }

                    @Override
                    public void onPlayerStateChanged(
                            final boolean playWhenReady, final int playbackState) {
                        // playbackState is passed unchanged, so callers compare it with
                        // STATE_IDLE, STATE_BUFFERING, STATE_READY or STATE_ENDED.
                        listener.onPlayerStateChanged(playWhenReady, playbackState);
                    }

                    // Without @Override this compiles whether or not the interface declares a
                    // no-argument overload. In either case the body is empty.
                    public void onPositionDiscontinuity() {}

                    @Override
                    public void onPositionDiscontinuity(int reason) {}

                    @Override
                    public void onRepeatModeChanged(final int repeatMode) {}

                    @Override
                    public void onSeekProcessed() {}

                    @Override
                    public void onShuffleModeEnabledChanged(final boolean shuffleModeEnabled) {}

                    // Like the no-argument onPositionDiscontinuity, it has no @Override and an
                    // empty body. The three-argument form below is the one marked as an override.
                    public void onTimelineChanged(final Timeline timeline, final Object manifest) {}

                    @Override
                    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}

                    @Override
                    public void onTracksChanged(
                            final TrackGroupArray trackGroupArray,
                            final TrackSelectionArray trackSelectionArray) {}
                });
    }

    /**
     * Forwards to the gate, so the result is 0 when the library is switched off.
     */
    public int getAudioSessionId() {
        return safedk_SimpleExoPlayer_getAudioSessionId_4d9a596f57ab7ba785fb027031451282(
                mExoPlayer);
    }

    /**
     * Value from 0 to 100. For example, 50 means buffered data reaches halfway through the media.
     */
    public int getBufferedPercentage() {
        return safedk_SimpleExoPlayer_getBufferedPercentage_a52907ab22c73f57eb726ea8378ae6a6(
                mExoPlayer);
    }

    /**
     * Milliseconds into the current media, with 0 when the gate is off.
     */
    public long getCurrentPosition() {
        return safedk_SimpleExoPlayer_getCurrentPosition_b7e44e2e4f12c0b72ada2c9beb02b8ae(
                mExoPlayer);
    }

    /**
     * Milliseconds, with 0 when the gate is off.
     */
    public long getDuration() {
        return safedk_SimpleExoPlayer_getDuration_e099cb886720ac1bc9cca5bea3ccb607(mExoPlayer);
    }

    /**
     * The value last given to setPlayWhenReady, or false when the gate is off.
     */
    public boolean getPlayWhenReady() {
        return safedk_SimpleExoPlayer_getPlayWhenReady_b98fe984d89293933304c7317f438161(mExoPlayer);
    }

    /**
     * True only when both checks pass: the player reference is non-null and the gate returns a
     * non-null audio Format. A video with no audio track, or a switched-off library, gives false.
     */
    public boolean hasSound() {
        return mExoPlayer != null
                && safedk_SimpleExoPlayer_getAudioFormat_477d7499634c0dbf0deddde7aae593ea(mExoPlayer)
                        != null;
    }

    public void prepare(final Context context, Uri uri) {
        // Builds the source inside out. It first gets a user agent with application name "ads",
        // then a data source factory with that agent and mBandwidthMeter as the transfer listener,
        // then default extractors. Finally it creates the ExtractorMediaSource for the uri with no
        // handler or listener.
        final MediaSource videoSource =
            safedk_ExtractorMediaSource_init_e370baef817d20fce6e479b1a509d6b4(
                uri,
                safedk_DefaultDataSourceFactory_init_8961234a3e4f16f0d2f84afea4bc20bd(
                    context,
                    safedk_Util_getUserAgent_157c7c91b8b6684eff616c05e8708cb5(
                        context, "ads"),
                    mBandwidthMeter),
                safedk_DefaultExtractorsFactory_init_fb7768243ed022ad73f98848e28a8eaf(),
                null,
                null);
        // Hands the built source to the player, which starts loading. Playback starts only once
        // setPlayWhenReady(true) has been called.
        safedk_SimpleExoPlayer_prepare_e80269276f640dd06cd0becc294fd503(
            mExoPlayer,
            videoSource);
    }

    /**
     * mExoPlayer is final and is not rebuilt, so after release this bridge cannot play again.
     * Further playback needs a new instance.
     */
    public void release() {
        safedk_SimpleExoPlayer_release_31f828c108e194faf9352d1faaf0c2f4(mExoPlayer);
    }

    /**
     * Milliseconds, for example 12000 for twelve seconds in. The value is passed to the player
     * unchanged.
     */
    public void seekTo(long positionMs) {
        safedk_SimpleExoPlayer_seekTo_69cada84a8fae198fcc7105023acede1(mExoPlayer, positionMs);
    }

    /**
     * Returns to the start position the library picks for the current window, typically used for
     * replay after STATE_ENDED.
     */
    public void seekToDefaultPosition() {
        safedk_SimpleExoPlayer_seekToDefaultPosition_467875842d63770ffc91829acb6cb957(mExoPlayer);
    }

    /**
     * With true, playback begins once the player reaches STATE_READY. With false, it pauses while
     * the loaded data is kept.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        safedk_SimpleExoPlayer_setPlayWhenReady_698be7f7722ad6d4b9e9630987ca2f81(
                mExoPlayer, playWhenReady);
    }

    /**
     * Adapts the bridge's VideoListener. onVideoSizeChanged is forwarded with all four values,
     * onRenderedFirstFrame is ignored, and onSurfaceSizeChanged runs the interface's default body
     * through a measured gate.
     */
    public void setVideoListener(final ExoPlayerBridge.VideoListener listener) {
        safedk_SimpleExoPlayer_setVideoListener_15f32962c9cc0da35437c47d0b2aaad4(
                mExoPlayer,
                new SimpleExoPlayer.VideoListener() {
                    @Override
                    public void onRenderedFirstFrame() {}

                    @Override
                    public void onSurfaceSizeChanged(final int width, final int height) {
                        // this is the anonymous listener itself, so the default implementation
                        // acts on the same object that received the callback.
                        safedk_VideoListener$_CC_$default$onSurfaceSizeChanged_bbc0134305c4c8aaa0ed6cd9f69acc47(
                                this, width, height);
                    }

                    @Override
                    public void onVideoSizeChanged(
                            final int width,
                            final int height,
                            final int rotationDegrees,
                            final float pixelWidthHeightRatio) {
                        // The width, height, rotation and pixel ratio are passed unchanged. The
                        // caller works out the display shape from them.
                        listener.onVideoSizeChanged(
                                width, height, rotationDegrees, pixelWidthHeightRatio);
                    }
                });
    }

    /**
     * The surface is passed to the player unchanged. Frames are drawn only once a surface is set
     * and the media is prepared.
     */
    public void setVideoSurface(Surface surface) {
        safedk_SimpleExoPlayer_setVideoSurface_35fe94d604225f25094ce28c9a5972df(
                mExoPlayer, surface);
    }

    /**
     * For example, 0f mutes and 1f plays at full level. The value is passed to the player
     * unchanged.
     */
    public void setVolume(float volume) {
        safedk_SimpleExoPlayer_setVolume_d30ec9e2539929626e32e79e850b7fdd(mExoPlayer, volume);
    }

    /**
     * Unlike release, stop leaves the player object usable, so prepare can be called again on the
     * same bridge.
     */
    public void stop() {
        safedk_SimpleExoPlayer_stop_8f2504ff9a5165bdd6e9f28507e15880(mExoPlayer);
    }

    /**
     * The caller's view of player events, free of library types. It is kept from shrinking so
     * implementations outside this package still match by name.
     */
    @Keep
    public interface EventListener {

        /**
         * No arguments, because addListener discards the exception details before calling this.
         */
        void onPlayerError();

        /**
         * playbackState holds one of the library's state values, which are exposed here as the
         * STATE_ constants.
         */
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }

    /**
     * The caller's view of video size changes. It is fed only by the onVideoSizeChanged callback
     * wired in setVideoListener.
     */
    @Keep
    public interface VideoListener {

        /**
         * pixelWidthHeightRatio scales the stored width for display. For example, 720 by 480 with
         * ratio 1.185 shows about 853 by 480 (720 × 1.185 = 853.2).
         */
        void onVideoSizeChanged(
                int width, int height, int rotationDegrees, float pixelWidthHeightRatio);
    }
}
