package com.lanteno.wewe.guis;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

/**
 * Runs the app in CN1's JavaSE port (it needs a display: xvfb-run in CI) against the stand-in
 * backend, started once per test JVM, and works its screens as a user does: it types into fields
 * and presses buttons, then waits for what the app shows.
 */
final class AppDriver {
    private static boolean started;

    private AppDriver() {
    }

    /** Starts the backend on a free port with fresh data, points the app at it, starts the port. */
    static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("wewe.port", String.valueOf(port));
        System.setProperty("wewe.data", Files.createTempDirectory("wewe-data").toString());
        System.setProperty("wewe.server", "http://localhost:" + port + "/");
        System.setProperty("user.home", Files.createTempDirectory("wewe-home").toString());
        backend.Server.main(new String[0]);
        d.b.x.t.init(null);
        started = true;
    }

    /**
     * Starts the app as a phone does, from its main class; firstRun clears the stored terms
     * acceptance, and the stored user is always cleared.
     */
    static void launch(boolean firstRun) throws Exception {
        start();
        // The screens of an earlier launch stop loading before their user is taken away.
        onEdt(() -> {
            new d.b.x.y().qb();
            return null;
        });
        Thread.sleep(1000);
        onEdt(() -> {
            d.b.m.v.h("WEWE_FIRST_TIME_USR", firstRun ? "fisrt" : "agreed");
            d.b.m.w.g().c("wuser_infos");
            MainScreen main = new MainScreen();
            main.init(null);
            main.start();
            return null;
        });
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        d.b.x.t.e0().callSeriallyAndWait(() -> {
            try {
                result[0] = task.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    static d.b.x.y current() throws Exception {
        return onEdt(() -> d.b.x.t.e0().P());
    }

    /** Waits until the current form (or dialog) is of the given class. */
    static <F extends d.b.x.y> F waitFor(Class<F> type) throws Exception {
        Object[] shown = new Object[1];
        waitUntil(() -> type.isInstance(shown[0] = current()), "a " + type.getSimpleName());
        return type.cast(shown[0]);
    }

    static void waitUntil(Callable<Boolean> condition, String what) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited in vain for " + what + "; showing " + describe());
            }
            Thread.sleep(100);
        }
    }

    /** Every component of the current form, in layout order. */
    static List<d.b.x.n> components() throws Exception {
        return onEdt(() -> {
            List<d.b.x.n> all = new ArrayList<>();
            collect(d.b.x.t.e0().P(), all);
            return all;
        });
    }

    private static void collect(d.b.x.n component, List<d.b.x.n> all) {
        all.add(component);
        if (component instanceof d.b.x.q) {
            d.b.x.q container = (d.b.x.q) component;
            for (int i = 0; i < container.getComponentCount(); i++) {
                collect(container.H7(i), all);
            }
        }
    }

    static String text(d.b.x.n component) {
        if (component instanceof d.b.x.h0) {
            return ((d.b.x.h0) component).a();
        }
        if (component instanceof d.b.x.a1) {
            return ((d.b.x.a1) component).a();
        }
        return null;
    }

    /** The texts the current form shows, joined by new lines. */
    static String describe() throws Exception {
        StringBuilder out = new StringBuilder(current().getClass().getSimpleName());
        for (d.b.x.n component : components()) {
            String text = text(component);
            if (text != null && !text.trim().isEmpty()) {
                out.append('\n').append(text.trim());
            }
        }
        return out.toString();
    }

    private static <C extends d.b.x.n> C find(Class<C> type, Predicate<C> match, String what) throws Exception {
        waitUntil(() -> components().stream().anyMatch(c -> type.isInstance(c) && match.test(type.cast(c))), what);
        return components().stream().filter(c -> type.isInstance(c) && match.test(type.cast(c)))
                .map(type::cast).findFirst().get();
    }

    /** Presses the button whose text, trimmed, is the given one; the app's reaction runs on. */
    static void press(String label) throws Exception {
        d.b.x.f button = find(d.b.x.f.class, b -> b.a() != null && b.a().trim().equals(label), "button " + label);
        d.b.x.t.e0().callSerially(() -> {
            button.pressed();
            button.released();
        });
    }

    /** Types into the text field whose hint is the given one. */
    static void type(String hint, String text) throws Exception {
        d.b.x.a1 field = find(d.b.x.a1.class, f -> hint.equals(f.getHint()), "field " + hint);
        onEdt(() -> {
            field.u(text);
            return null;
        });
    }

    /** Opens the current form's side menu, as its menu button does. */
    static void openSideMenu() throws Exception {
        d.b.x.y form = current();
        d.b.x.t.e0().callSerially(() -> form.ia().Y9());
        Thread.sleep(1000);
    }

    /**
     * Waits for a dialog with a button (not a progress indicator), returns its text and closes it
     * with its first button.
     */
    static String answerDialog() throws Exception {
        Object[] found = new Object[2];
        waitUntil(() -> onEdt(() -> {
            d.b.x.y form = d.b.x.t.e0().P();
            if (!(form instanceof d.b.x.s)) {
                return false;
            }
            List<d.b.x.n> all = new ArrayList<>();
            collect(form, all);
            StringBuilder text = new StringBuilder();
            for (d.b.x.n component : all) {
                String line = text(component);
                if (line != null && !line.trim().isEmpty()) {
                    text.append(line.trim()).append('\n');
                }
                if (found[1] == null && component instanceof d.b.x.f) {
                    found[1] = component;
                }
            }
            found[0] = text.toString();
            return found[1] != null;
        }), "a dialog");
        d.b.x.f button = (d.b.x.f) found[1];
        d.b.x.t.e0().callSerially(() -> {
            button.pressed();
            button.released();
        });
        return (String) found[0];
    }

    /** Sends a form request to a backend script, as a test's own setup. */
    static String post(String script, String json) throws IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
                MainScreen.phpBaseUrl + script).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes("UTF-8"));
        return new String(connection.getInputStream().readAllBytes(), "UTF-8");
    }
}
