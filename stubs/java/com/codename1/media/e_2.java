/*
 * Codename One's MediaManager (com.codename1.media.MediaManager, which keeps its name in the build)
 * under the name the app's code calls, com.codename1.media.e_2, with a stand-in player for a port
 * that cannot play media.
 *
 * The app calls createMedia(InputStream, mime, onCompletion) (a) for its sounds and
 * createMedia(url, isVideo) for the recipe video. Where the port can play media (CN1's JavaSE port
 * with JavaFX, or with JMF, on the class path; a phone), both go to MediaManager. CN1's JavaSE port
 * without them (as here: it then uses JMF, which is absent, and its player never comes back) gets a
 * stand-in player instead, so that the screens and the code around the sound go on:
 *   - a sound is read whole (a missing stream gives the IOException the callers catch); play()
 *     makes it "play" for its length (WAV: from its header; other formats: its size at 128 kbit/s,
 *     at most 10 s), silently, then calls the completion callback on the UI thread; each play is
 *     logged on standard output ("[media stand-in] ...");
 *   - a video (not fetched: no network) is a component that names its address, with the same
 *     play/pause/time state, for the app's MediaPlayer (d.b.f.j).
 * The stand-in is used for every media when the setting wewe.media=standin is given, never when
 * wewe.media=port.
 * Renamed framework types: com.codename1.media.d_2 = Media (p play, m prepare, F setVolume,
 * B isPlaying, k setNativePlayerMode), d.b.x.n = Component, d.b.x.h0 = Label, d.b.x.i = CN
 * (b callSerially).
 */
package com.codename1.media;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class e_2 {

    /** System property: "standin" (always the stand-in player) or "port" (never). */
    public static final String MEDIA_PROPERTY = "wewe.media";

    private static Boolean portPlays;

    private e_2() {
    }

    /** Whether the port can play media itself. */
    static boolean portCanPlay() {
        String setting = System.getProperty(MEDIA_PROPERTY, "").trim();
        if (setting.equalsIgnoreCase("standin")) {
            return false;
        }
        if (setting.equalsIgnoreCase("port")) {
            return true;
        }
        if (portPlays == null) {
            // CN1's JavaSE port runs as the simulator or as a desktop app; it plays through JavaFX or JMF.
            boolean javaSE = d.b.x.i.r() || d.b.x.i.p();
            portPlays = !javaSE || loads("javafx.scene.media.MediaPlayer") || loads("javax.media.Manager");
        }
        return portPlays;
    }

    private static boolean loads(String name) {
        try {
            Class.forName(name, false, e_2.class.getClassLoader());
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** createMedia(InputStream stream, String mimeType, Runnable onCompletion). */
    public static d_2 a(InputStream stream, String mimeType, Runnable onCompletion) throws IOException {
        if (portCanPlay()) {
            return MediaManager.createMedia(stream, mimeType, onCompletion);
        }
        if (stream == null) {
            throw new IOException("no media stream (" + mimeType + ")");
        }
        byte[] data;
        try (InputStream in = stream) {
            data = in.readAllBytes();
        }
        return new StandIn(mimeType + ", " + data.length + " bytes", durationOf(data, mimeType), false, onCompletion);
    }

    /** createMedia(String uri, boolean isVideo). */
    public static d_2 createMedia(String uri, boolean isVideo) throws IOException {
        if (portCanPlay()) {
            return MediaManager.createMedia(uri, isVideo);
        }
        // An audio address gets a fixed length of 3000 ms here and is never read, and a video gets
        // none (getDuration gives -1). MediaManager instead opens the address and reports the
        // media's real length.
        return new StandIn(uri, isVideo ? 0 : 3000, isVideo, null);
    }

    /** Length in ms: from a WAV header, else the size at 128 kbit/s; at most 10 s. */
    static int durationOf(byte[] data, String mimeType) {
        // A port's player reports the sound's true length. Here a sound that Java Sound cannot
        // read is estimated from its size: for example, 64000 bytes × 8 / 128 = 4000 ms. Every
        // length is then capped at 10000 ms, so longer sounds end early.
        long ms = data.length * 8L / 128;
        try {
            javax.sound.sampled.AudioInputStream in = javax.sound.sampled.AudioSystem.getAudioInputStream(new ByteArrayInputStream(data));
            float rate = in.getFormat().getFrameRate();
            if (rate > 0 && in.getFrameLength() > 0) {
                ms = (long) (in.getFrameLength() * 1000 / rate);
            }
        } catch (Exception notWav) {
            // not a format Java Sound reads: keep the estimate
        }
        return (int) Math.max(0, Math.min(10000, ms));
    }

    /** The stand-in player: keeps the state a player has and reports the end of the media. */
    static final class StandIn implements d_2 {
        private static final Timer TIMER = new Timer("media stand-in", true);

        private final String what;
        private final int duration;
        private final boolean video;
        private final Runnable onCompletion;
        private final Map<String, Object> variables = new HashMap<>();
        private int volume = 100;
        private int position;
        private long startedAt = -1;
        private boolean fullScreen;
        private boolean nativePlayerMode;
        private TimerTask end;
        private d.b.x.n component;

        StandIn(String what, int duration, boolean video, Runnable onCompletion) {
            this.what = what;
            this.duration = duration;
            this.video = video;
            this.onCompletion = onCompletion;
        }

        /** play(). */
        public synchronized void p() {
            if (startedAt >= 0) {
                return;
            }
            System.out.println("[media stand-in] play " + what + " from " + position + " ms (volume " + volume + ")");
            startedAt = System.currentTimeMillis();
            // A video gets no end timer, so it never finishes on its own and plays until paused,
            // whereas a port's video ends with its content.
            if (!video) {
                end = new TimerTask() {
                    public void run() {
                        finished();
                    }
                };
                TIMER.schedule(end, Math.max(1, duration - position));
            }
        }

        private void finished() {
            synchronized (this) {
                startedAt = -1;
                position = 0;
                end = null;
            }
            if (onCompletion != null) {
                d.b.x.i.b(onCompletion);
            }
        }

        public synchronized void pause() {
            if (startedAt < 0) {
                return;
            }
            position = getTime();
            startedAt = -1;
            if (end != null) {
                end.cancel();
                end = null;
            }
        }

        /** prepare(). */
        public void m() {
        }

        public synchronized void cleanup() {
            pause();
            position = 0;
        }

        public synchronized int getTime() {
            if (startedAt < 0) {
                return position;
            }
            int t = position + (int) (System.currentTimeMillis() - startedAt);
            return duration > 0 ? Math.min(t, duration) : t;
        }

        public synchronized void setTime(int time) {
            boolean playing = startedAt >= 0;
            pause();
            position = Math.max(0, duration > 0 ? Math.min(time, duration) : time);
            if (playing) {
                p();
            }
        }

        public int getDuration() {
            return video ? -1 : duration;
        }

        /** setVolume(int). */
        public void F(int volume) {
            // The volume is only stored and shown in the next play's log line, because nothing
            // sounds; on a port's player it changes the loudness.
            this.volume = volume;
        }

        public int getVolume() {
            return volume;
        }

        /** isPlaying(). */
        public synchronized boolean B() {
            return startedAt >= 0;
        }

        public d.b.x.n getVideoComponent() {
            if (!video) {
                return null;
            }
            if (component == null) {
                component = new d.b.x.h0("Vidéo : " + what);
            }
            return component;
        }

        public boolean isVideo() {
            return video;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }

        public void setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        /** setNativePlayerMode(boolean). */
        public void k(boolean nativePlayerMode) {
            this.nativePlayerMode = nativePlayerMode;
        }

        public boolean isNativePlayerMode() {
            return nativePlayerMode;
        }

        public void setVariable(String key, Object value) {
            variables.put(key, value);
        }

        public Object getVariable(String key) {
            return variables.get(key);
        }
    }
}
