/*
 * Starts the backend and the app in one JVM, then acts on the app through its screens. start
 * prepares the port, the data folders and the system properties once, and launch restarts the app
 * with no stored user. Every read or change of app state goes through onEdt, while waitUntil polls
 * from the test thread. Lookups collect the current form's tree again on each poll, so find,
 * press, type and pick work on what is on screen at that moment. The account helpers chain these
 * steps and read the mailed password from the backend's database, and the last helpers post to
 * backend scripts and pull values out of the JSON text they answer.
 */
package com.lanteno.wewe.guis;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Runs the app in CN1's JavaSE port (it needs a display: xvfb-run in CI) against the stand-in
 * backend, started once per test JVM, and works its screens as a user does: it types into fields
 * and presses buttons, then waits for what the app shows.
 */
final class AppDriver {
    /**
     * Read and set only inside the synchronized start, so the backend and the app are set up once
     * even when several threads call it.
     */
    private static boolean started;

    private AppDriver() {
    }

    /** Starts the backend on a free port with fresh data, points the app at it, starts the port. */
    static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        int port;
        // Binding port 0 lets the system choose a free port; the socket is closed at once so the
        // backend can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // All properties are set before the backend and the app are started below.
        System.setProperty("wewe.port", String.valueOf(port));
        System.setProperty("wewe.data", Files.createTempDirectory("wewe-data").toString());
        System.setProperty("wewe.server", "http://localhost:" + port + "/");
        // user.home points at a fresh temp folder, so files under the home folder start empty in
        // every JVM.
        System.setProperty("user.home", Files.createTempDirectory("wewe-home").toString());
        backend.Server.main(new String[0]);
        d.b.x.t.init(null);
        // started is set only after both calls return, so if one of them throws, the next call
        // tries again.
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
            // A new MainScreen is built, initialised and started on the EDT, as the platform does
            // with a main class.
            MainScreen main = new MainScreen();
            main.init(null);
            main.start();
            return null;
        });
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        // One-element arrays carry the result and the exception out of the lambda, which can only
        // capture effectively final locals.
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
        // The cast is unchecked, so a wrong T fails only where the caller uses the value.
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    static d.b.x.y current() throws Exception {
        return onEdt(() -> d.b.x.t.e0().P());
    }

    /** Waits until the current form (or dialog) is of the given class; returns the very form it checked. */
    static <F extends d.b.x.y> F waitFor(Class<F> type) throws Exception {
        Object[] shown = new Object[1];
        // Storing the form in the same step that tests it keeps a later screen change from
        // slipping in between.
        waitUntil(() -> type.isInstance(shown[0] = current()), "a " + type.getSimpleName());
        return type.cast(shown[0]);
    }

    static void waitUntil(Callable<Boolean> condition, String what) throws Exception {
        // The condition is always tested at least once, then every 100 ms for up to 30 seconds; on
        // timeout the error carries what the current form shows.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited in vain for " + what + "; showing " + describe());
            }
            Thread.sleep(100);
        }
    }

    /**
     * Every component of the current form, in layout order: its toolbar and the layered pane that
     * holds its floating buttons are among the form's children.
     */
    static List<d.b.x.n> components() throws Exception {
        return componentsIn(null);
    }

    /** Every component under root (root included), in layout order; null stands for the current form. */
    static List<d.b.x.n> componentsIn(d.b.x.n root) throws Exception {
        return onEdt(() -> {
            List<d.b.x.n> all = new ArrayList<>();
            collect(root == null ? d.b.x.t.e0().P() : root, all);
            return all;
        });
    }

    private static void collect(d.b.x.n component, List<d.b.x.n> all) {
        // Pre-order walk: a container is added before its children, which are visited by index, so
        // the list follows layout order; only d.b.x.q instances are descended into.
        all.add(component);
        if (component instanceof d.b.x.q) {
            d.b.x.q container = (d.b.x.q) component;
            for (int i = 0; i < container.getComponentCount(); i++) {
                collect(container.H7(i), all);
            }
        }
    }

    static String text(d.b.x.n component) {
        // Only d.b.x.h0 and d.b.x.a1 yield a text; any other component gives null, which describe,
        // cardLead and fieldAfter pass over.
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
        // Starts with the form's simple class name, and each kept text is preceded by a new line,
        // so none follows the last one: texts A and B give "Form\nA\nB".
        StringBuilder out = new StringBuilder(current().getClass().getSimpleName());
        for (d.b.x.n component : components()) {
            String text = text(component);
            if (text != null && !text.trim().isEmpty()) {
                out.append('\n').append(text.trim());
            }
        }
        return out.toString();
    }

    /** Waits until the current form shows the text. */
    static void waitForText(String text) throws Exception {
        waitUntil(() -> describe().contains(text), "the text " + text);
    }

    /** The first component of the current form (or dialog) of the type that matches, waited for. */
    static <C extends d.b.x.n> C find(Class<C> type, Predicate<C> match, String what) throws Exception {
        return find(type, match, 0, what);
    }

    /** The n-th (from 0, in layout order) component of the current form of the type that matches, waited for. */
    static <C extends d.b.x.n> C find(Class<C> type, Predicate<C> match, int n, String what) throws Exception {
        Object[] found = new Object[1];
        // Components are collected again on each poll; n counts only those that pass both the type
        // and the predicate, so n = 1 is the second match.
        waitUntil(() -> (found[0] = components().stream().filter(c -> type.isInstance(c) && match.test(type.cast(c)))
                .skip(n).findFirst().orElse(null)) != null, what);
        return type.cast(found[0]);
    }

    /**
     * Presses the enabled button whose text, trimmed, is the given one; a user cannot press a
     * disabled button, so this waits until it is enabled and fails if it never is. The app's
     * reaction runs on.
     */
    static void press(String label) throws Exception {
        // The predicate already requires the button to be enabled, so a disabled button with this
        // label is passed over until it is enabled.
        press(find(d.b.x.f.class, b -> b.a() != null && b.a().trim().equals(label) && b.isEnabled(), "an enabled button " + label));
    }

    /** Presses the button, once it is enabled (fails if it never is); the app's reaction runs on. */
    static void press(d.b.x.f button) throws Exception {
        // The message falls back to the UIID for a button with no text.
        waitUntil(button::isEnabled, "the button " + (button.a() == null ? button.getUIID() : button.a().trim()) + " enabled");
        // callSerially queues the press and release on the EDT without waiting, so the caller must
        // itself wait for whatever the press leads to.
        d.b.x.t.e0().callSerially(() -> {
            button.pressed();
            button.released();
        });
    }

    /** Presses the button whose icon is the given font glyph (toolbar, floating and icon-only buttons). */
    static void pressIcon(char glyph) throws Exception {
        pressIcon(glyph, 0);
    }

    /** Presses the n-th (from 0, in layout order) button whose icon is the given font glyph. */
    static void pressIcon(char glyph, int n) throws Exception {
        String shown = String.valueOf(glyph);
        // A button matches only when its icon is a d.b.x.x whose getText is the one-character
        // string of the glyph.
        press(find(d.b.x.f.class, b -> b.O6() instanceof d.b.x.x && shown.equals(((d.b.x.x) b.O6()).getText()), n,
                "a button with icon " + Integer.toHexString(glyph)));
    }

    /** Presses the first button with this UIID (icon buttons have no text). */
    static void pressUiid(String uiid) throws Exception {
        press(find(d.b.x.f.class, b -> uiid.equals(b.getUIID()), "a " + uiid + " button"));
    }

    /** Presses the multi-line button (a list row, chip or dashboard entry) whose first line is the given text. */
    static void pressRow(String firstLine) throws Exception {
        d.b.f.MultiButton row = find(d.b.f.MultiButton.class, r -> firstLine.equals(r.X8()), "row " + firstLine);
        // The press goes to the row's lead component, which is read on the EDT.
        press(onEdt(() -> (d.b.x.f) row.getLeadComponent()));
    }

    /** Presses the card or tile (a container led by a button) that shows the given text, trimmed. */
    static void pressCard(String text) throws Exception {
        d.b.x.f[] lead = new d.b.x.f[1];
        waitUntil(() -> (lead[0] = cardLead(text)) != null, "card " + text);
        press(lead[0]);
    }

    private static d.b.x.f cardLead(String text) throws Exception {
        // Components are collected before the onEdt block, since components runs its own EDT call.
        // For each text equal to the given one once trimmed, parents are walked upward, and the
        // first lead component that is a d.b.x.f is returned. A text with no such parent is passed
        // over; null makes pressCard poll again.
        List<d.b.x.n> all = components();
        return onEdt(() -> {
            for (d.b.x.n c : all) {
                if (text(c) != null && text.equals(text(c).trim())) {
                    for (d.b.x.q p = c.getParent(); p != null; p = p.getParent()) {
                        if (p.getLeadComponent() instanceof d.b.x.f) {
                            return (d.b.x.f) p.getLeadComponent();
                        }
                    }
                }
            }
            return null;
        });
    }

    /**
     * Presses the back arrow on the left of the current form's toolbar (a command of its left bar)
     * and waits for the screen it leads to.
     */
    static void goBack() throws Exception {
        d.b.x.y[] form = new d.b.x.y[1];
        d.b.x.f[] back = new d.b.x.f[1];
        // The form is recorded with its back arrow in the same poll, so the wait after the press
        // compares against the form that arrow belonged to.
        waitUntil(() -> (back[0] = backArrow(form[0] = current())) != null, "a back arrow in the toolbar");
        press(back[0]);
        waitUntil(() -> current() != form[0], "the previous screen");
    }

    private static d.b.x.f backArrow(d.b.x.y form) throws Exception {
        // A null form or a form without a toolbar gives null, and goBack keeps polling.
        d.b.x.e1 toolbar = onEdt(() -> form == null ? null : form.ia());
        if (toolbar == null) {
            return null;
        }
        List<d.b.x.n> all = componentsIn(toolbar);
        return onEdt(() -> {
            for (d.b.x.n c : all) {
                // Any button with a command counts if it starts in the left half of the form: with
                // form.D2() at 1080, its absolute X must be below 540.
                if (c instanceof d.b.x.f && ((d.b.x.f) c).getCommand() != null && c.getAbsoluteX() < form.D2() / 2) {
                    return (d.b.x.f) c;
                }
            }
            return null;
        });
    }

    /** Types into the text field whose hint is the given one. */
    static void type(String hint, String text) throws Exception {
        // The hint must equal the given one exactly, untrimmed.
        d.b.x.a1 field = find(d.b.x.a1.class, f -> hint.equals(f.getHint()), "field " + hint);
        onEdt(() -> {
            field.u(text);
            return null;
        });
    }

    /** Types into the text field (or area) that follows the label (or text) showing the given text. */
    static void typeAfter(String label, String text) throws Exception {
        d.b.x.a1[] field = new d.b.x.a1[1];
        waitUntil(() -> (field[0] = fieldAfter(label)) != null, "a field after " + label);
        onEdt(() -> {
            field[0].u(text);
            return null;
        });
    }

    private static d.b.x.a1 fieldAfter(String label) throws Exception {
        // The label is matched exactly, untrimmed, unlike in pressCard; the field is the first
        // d.b.x.a1 after it in layout order, even in another container. Null, when there is no
        // such label or no field after it, makes typeAfter poll again.
        List<d.b.x.n> all = components();
        for (int i = 0; i < all.size(); i++) {
            if (label.equals(text(all.get(i)))) {
                for (int j = i + 1; j < all.size(); j++) {
                    if (all.get(j) instanceof d.b.x.a1) {
                        return (d.b.x.a1) all.get(j);
                    }
                }
            }
        }
        return null;
    }

    /** Picks a value (a Date in a date picker, else a String choice) in the picker that shows the given text. */
    static void pick(String shown, Object value) throws Exception {
        d.b.x.r1.k picker = find(d.b.x.r1.k.class, p -> shown.equals(p.a()), "picker " + shown);
        onEdt(() -> {
            // A Date goes to J8; anything else is cast to String, so a value of another type
            // throws ClassCastException on the EDT, which onEdt rethrows.
            if (value instanceof Date) {
                picker.J8((Date) value);
            } else {
                picker.setSelectedString((String) value);
            }
            return null;
        });
    }

    /** Opens the current form's side menu, as its menu button does. */
    static void openSideMenu() throws Exception {
        d.b.x.y form = current();
        // ia().Y9() is queued without waiting; the fixed one-second sleep leaves time for the menu
        // before press looks for an entry.
        d.b.x.t.e0().callSerially(() -> form.ia().Y9());
        Thread.sleep(1000);
    }

    /** Opens the side menu and presses its entry. */
    static void openMenuEntry(String entry) throws Exception {
        openSideMenu();
        press(entry);
    }

    /**
     * Waits for a dialog with a button (not a progress indicator), returns its text and closes it
     * with its first button.
     */
    static String answerDialog() throws Exception {
        Object[] found = new Object[2];
        // Each poll looks at the current form inside one EDT call, so the text and the button come
        // from the same form; only a d.b.x.s holding at least one d.b.x.f passes. found[0] gets
        // the trimmed texts, each followed by a new line, and found[1] gets the first button in
        // layout order.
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
        press((d.b.x.f) found[1]);
        return (String) found[0];
    }

    /** Waits for a dialog that offers the named button and closes it with that button; returns its text. */
    static String answerWith(String button) throws Exception {
        waitUntil(() -> current() instanceof d.b.x.s && describe().contains(button), "a dialog with " + button);
        // The text is read before the press, while the dialog is still shown.
        String text = describe();
        press(button);
        return text;
    }

    /** A step a test hands over, such as the press that opens the picture editor. */
    interface Step {
        void run() throws Exception;
    }

    /**
     * Opens the picture editor with openEditor, picks a plain picture of one colour there (the
     * file chooser answers with the file named by filechooser.file) and keeps it.
     */
    static void pickPicture(int rgb, Step openEditor) throws Exception {
        // Every pixel of the 60 by 40 image gets rgb; the PNG goes to a temp file that is deleted
        // when the JVM exits.
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ImageIO.write(image, "png", file);
        // The property is set before openEditor runs, so it is in place when the chooser opens;
        // the finally clears it even if a step fails, so later tests get no leftover file.
        System.setProperty("filechooser.file", file.getPath());
        try {
            openEditor.run();
            waitFor(ImageEditorForm.class);
            pressIcon('\ue24d');
            Thread.sleep(500);
            pressIcon('\ue5ca');
        } finally {
            System.clearProperty("filechooser.file");
        }
    }

    /** The stored picture at a path the backend answered: its size and the colour at its middle. */
    static void assertPicture(String path, int width, int height, int rgb) throws Exception {
        BufferedImage image = ImageIO.read(new URL(MainScreen.baseUrl + path));
        // Width and height are compared as one "WxH" string, so a mismatch reports both; the
        // colour is read at the middle, 30,20 for a 60 by 40 picture, and & 0xffffff drops the
        // alpha byte that getRGB includes.
        assertEquals(width + "x" + height, image.getWidth() + "x" + image.getHeight());
        assertEquals(rgb, image.getRGB(width / 2, height / 2) & 0xffffff);
    }

    // ------------------------------------------------------------ accounts, entered through the app

    /**
     * Registers a consumer through the four registration screens (the pseudo is the mail's local
     * part, 30 years old, France) and returns the password the registration mailed.
     */
    static String newConsumer(String mail) throws Exception {
        launch(false);
        waitFor(LoginForm.class);
        press("Pas encore de compte? INSCRIPTION");
        waitFor(RegistrationPanel.class);
        press("WOWEUR");
        waitFor(RegisterScreen.class);
        type("Pseudo", mail.replaceAll("@.*", ""));
        pressFab();
        waitFor(RegisterForm.class);
        type("Adresse Email", mail);
        type("Téléphone", "0601020304");
        pressFab();
        waitFor(AccountInfoScreen.class);
        pick("Genre", "Femme");
        // The same 366-day years as AccountJobsTest.yearsAgo: 30 years back plus about three
        // weeks.
        pick("Date de naissance", new Date(System.currentTimeMillis() - 30 * 366L * 24 * 3600 * 1000));
        pressFab();
        waitFor(RegistrationFormPage.class);
        type("Nom", "Lima");
        type("Prénom", "Ana");
        pick("Pays", "France");
        press("TERMINER");
        assertTrue(answerDialog().contains(mail));
        waitFor(WelcomeForm.class);
        return mailedPassword(mail);
    }

    /**
     * Registers a store (role "COMMERÇANT") or manufacturer ("FABRICANT") through its registration
     * form, at the simulator's location; returns the password the registration mailed.
     */
    static String newCompany(String role, String company, String mail) throws Exception {
        // start runs before simulateLocation, which reads d.b.x.t's impl field by reflection.
        start();
        simulateLocation(true);
        try {
            launch(false);
            waitFor(LoginForm.class);
            press("Pas encore de compte? INSCRIPTION");
            waitFor(RegistrationPanel.class);
            press(role);
            // The dialog shown after choosing the role is closed with its first button; its text
            // is not checked.
            answerDialog();
            type("Raison Sociale", company);
            type("Email", mail);
            type("Téléphone", "0269610000");
            pick("Secteur d'activité", "Boissons");
            pick("Devise", "Euro (EUR)");
            press("VALIDER");
            assertTrue(answerDialog().contains(mail));
            waitFor(WelcomeForm.class);
        } finally {
            // The finally turns the location off again even if a step fails, so later tests see
            // the port without a skin image.
            simulateLocation(false);
        }
        return mailedPassword(mail);
    }

    static void logIn(String mail, String password) throws Exception {
        // launch comes first, so every login starts from a fresh app with no stored user.
        launch(false);
        waitFor(LoginForm.class);
        type("Email", mail);
        type("Mot de passe", password);
        press("CONNEXION");
    }

    /**
     * Logs in with the password the registration mailed, on the account's own phone (push key
     * phone(local part of the mail)), which the app sends as the account's push token: the app
     * sends no push to its own device's key, so accounts that push to each other need phones of
     * their own. Returns the account's reference.
     */
    static String logInAs(String mail) throws Exception {
        // start runs first, since onEdt goes through d.b.x.t.e0(), and start is where d.b.x.t.init
        // is called.
        start();
        onEdt(() -> {
            // push_key is stored before logIn runs; for a mail whose local part is "a", the key is
            // "cn1-a-phone".
            d.b.m.v.h("push_key", phone(mail.replaceAll("@.*", "")));
            return null;
        });
        logIn(mail, mailedPassword(mail));
        waitFor(DashboardForm.class);
        return me();
    }

    /** The reference of the logged-in account, as the app stored it. */
    static String me() throws Exception {
        // With no stored user, the cast gives null and reference throws NullPointerException,
        // which onEdt rethrows.
        return onEdt(() -> ((app.profile.User) d.b.m.w.g().i("wuser_infos")).reference.c());
    }

    /** The push key of the phone of the account "&lt;name&gt;" (the push service's keys start with "cn1-"). */
    static String phone(String name) {
        return "cn1-" + name + "-phone";
    }



    /** Presses the current form's floating action button and waits for the next screen. */
    static void pressFab() throws Exception {
        // The form is taken before the press, so the wait ends on any screen other than this one.
        d.b.x.y form = current();
        press(find(d.b.f.e_2.class, f -> true, "a floating button"));
        waitUntil(() -> current() != form, "the next screen");
    }

    /**
     * Group 1 holds the run of letters and digits that follows the fixed sentence.
     */
    private static final Pattern PASSWORD = Pattern.compile("mot de passe WeWe est : ([A-Za-z0-9]+)");

    /**
     * The password in the last mail the backend sent to this address (its outbox, table t_mail):
     * the user reads it in their mailbox.
     */
    static String mailedPassword(String mail) throws Exception {
        String found = null;
        // The database file is wewe.db in the folder that start put in the wewe.data property.
        try (java.sql.Connection c = java.sql.DriverManager.getConnection(
                "jdbc:sqlite:" + System.getProperty("wewe.data") + "/wewe.db");
                java.sql.ResultSet rs = c.createStatement().executeQuery("SELECT data FROM t_mail ORDER BY created")) {
            // Rows come oldest first by created, and each match overwrites found, so the last mail
            // to this address wins; a row counts only if its text holds "to" equal to the mail
            // exactly and the pattern finds a password.
            while (rs.next()) {
                Matcher m = PASSWORD.matcher(rs.getString(1));
                if (rs.getString(1).contains("\"to\":\"" + mail + "\"") && m.find()) {
                    found = m.group(1);
                }
            }
        }
        assertNotNull("no mail to " + mail, found);
        return found;
    }

    /**
     * Gives the port the phone skin's location, as the simulator has it (its location simulation,
     * 40.714353, -74.005973 by default), or takes it back: without a skin the JavaSE port's
     * location is always 0, 0.
     */
    static void simulateLocation(boolean on) throws Exception {
        // Both fields are private, hence getDeclaredField and setAccessible; impl is static, so
        // get(null) reads it.
        java.lang.reflect.Field impl = d.b.x.t.class.getDeclaredField("impl");
        java.lang.reflect.Field skin = com.codename1.impl.javase.JavaSEPort.class.getDeclaredField("portraitSkin");
        impl.setAccessible(true);
        skin.setAccessible(true);
        // A blank 1 by 1 image is set as the skin when on is true, and null when it is false.
        skin.set(impl.get(null), on ? new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB) : null);
    }

    /** Sends a form request to a backend script, as a test's own setup. */
    static String post(String script, String json) throws IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
                MainScreen.phpBaseUrl + script).openConnection();
        // setDoOutput makes the request a POST, and the JSON body is written before the reply is
        // read.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes("UTF-8"));
        // HttpURLConnection throws IOException from getInputStream when the status is an error, so
        // a failing script fails the test; the reply is decoded as UTF-8.
        return new String(connection.getInputStream().readAllBytes(), "UTF-8");
    }

    /** A backend script's reply to a read (form arguments in the query), its \\uXXXX escapes decoded. */
    static String ask(String script) throws IOException {
        // The pattern matches a backslash, the letter u and four hex digits, and each match is
        // replaced by the character with that code, so 0041 gives A; a StringBuffer is a type
        // appendReplacement accepts.
        Matcher m = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(post(script, "{}"));
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, String.valueOf((char) Integer.parseInt(m.group(1), 16)));
        }
        return m.appendTail(out).toString();
    }

    /** The (first) string value of the key in a backend reply. */
    static String field(String json, String key) {
        // Only a quoted value matches, and the value ends at its first quote; the key goes into
        // the pattern as it is.
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        assertTrue(key + " in " + json, m.find());
        return m.group(1);
    }

    /** The (first) reference in a backend reply, which must have one. */
    static String ref(String reply) {
        String reference = field(reply, "reference");
        // An empty reference fails the test too, besides a missing one, which field already fails.
        assertFalse("an empty reference in " + reply, reference.isEmpty());
        return reference;
    }

    /** What the push stand-in delivered to a device key. */
    static String inbox(String key) throws IOException {
        return ask("push_inbox.php?device=" + key);
    }

    /** A date as the app's screens and scripts write it (dd/MM/yyyy), days from today. */
    static String date(int daysFromToday) {
        // Day and month are zero-padded and the year has four digits; date(0) is today and
        // date(-1) yesterday.
        return LocalDate.now().plusDays(daysFromToday).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /** The reference of the (innermost) object of a backend reply whose "design" is the given one. */
    static String refOf(String json, String design) {
        // Each '{' outside a string pushes its index, and each '}' pops the last one, so objects
        // close innermost first and a nested object is tested before the one around it. A quote
        // toggles the string state, and a backslash inside a string skips the next character, so
        // braces inside strings are ignored. The first closed object whose own "design" equals the
        // given one, after flat drops the objects nested in it, gives the reference.
        List<Integer> starts = new ArrayList<>();
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char ch = json.charAt(i);
            if (inString) {
                if (ch == '\\') {
                    i++;
                } else if (ch == '"') {
                    inString = false;
                }
            } else if (ch == '"') {
                inString = true;
            } else if (ch == '{') {
                starts.add(i);
            } else if (ch == '}') {
                String object = flat(json.substring(starts.remove(starts.size() - 1), i + 1));
                // Pattern.quote keeps the characters of design literal; (?s) lets .* cross new
                // lines.
                if (object.matches("(?s).*\"design\"\\s*:\\s*\"" + java.util.regex.Pattern.quote(design) + "\".*")) {
                    return ref(object);
                }
            }
        }
        throw new AssertionError("no " + design + " in " + json);
    }

    /** The object's text without the objects nested in it. */
    private static String flat(String object) {
        // Characters are copied only while depth is at most 1, so the outer braces stay and each
        // nested object is dropped, leaving its key with nothing after the colon:
        // {"design":"A","k":{"design":"B"}} gives {"design":"A","k":}. Escaped characters are
        // copied with their backslash.
        StringBuilder out = new StringBuilder();
        int depth = 0;
        boolean inString = false;
        for (int i = 0; i < object.length(); i++) {
            char ch = object.charAt(i);
            if (!inString && ch == '{') {
                depth++;
            }
            if (depth <= 1) {
                out.append(ch);
            }
            if (inString) {
                if (ch == '\\' && i + 1 < object.length()) {
                    i++;
                    if (depth <= 1) {
                        out.append(object.charAt(i));
                    }
                } else if (ch == '"') {
                    inString = false;
                }
            } else if (ch == '"') {
                inString = true;
            } else if (ch == '}') {
                depth--;
            }
        }
        return out.toString();
    }
}
