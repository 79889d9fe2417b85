/*
 * First registration step: a toolbar with a back button, the "INSCRIPTION 1/4" heading, a prompt,
 * and a pseudo field prefilled from player.pseudo. A RegisterStateBridge is attached to
 * player.pseudo, and access$2300 copies the pseudo back into signInField. access$2800 works out a
 * position from the GPS state, the current fix, the last known fix or zero. It then writes
 * latitude into posY, longitude into posX and the field text into pseudo before calling
 * accountService.checkPseudo. The location fields are instance state that persists between calls
 * to access$2800.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import app.store.ServerApi;
import com.codename1.location.Location;
import com.codename1.location.LocationManager;

// Classe représentant l'écran d'inscription
public class RegisterScreen extends d.b.x.y implements d.b.x.k1.b_2 {

    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;

    // Variables liées à la géolocalisation de l'utilisateur
    LocationManager locationManager;
    Location lastKnownLocation;
    Location currentLocation;
    /**
     * latitude and longitude stay null until access$2800 first runs. They then persist, so the
     * GPS-disabled branch can keep an earlier pair.
     */
    Double latitude ;
    Double longitude;

    // Variables liées au serveur et aux autres formulaires
    ServerApi accountService = new ServerApi();
    /**
     * Holds what d.b.x.t.e0().P() returned while this screen was being built; H calls sb on it for
     * the back button.
     */
    d.b.x.y previousForm = d.b.x.t.e0().P();

    // Champ de saisie pour l'inscription
    d.b.x.c1 signInField;

    public RegisterScreen(User player) {
        // Configuration des styles du titre
        d.b.x.p1.g titleStyle = y2().g("Title");
        d.b.x.q titleContainer = new d.b.x.q(new d.b.x.n1.a_2());

        // Création et configuration de la barre d'outils
        d.b.x.e1 tb = new d.b.x.e1(true);
        lb(tb);
        tb.m6("barre_menu");
        tb.l1().F0(255);
        tb.l1().z0(0x10329);

        // Ajout du titre dans la barre d'outils
        titleLabel = new d.b.x.h0("COMPTE WOWEUR");
        titleLabel.m6("TbTitle");
        tb.ea(titleLabel);

        // Configuration du bouton de retour
        d.b.x.w s2 = d.b.x.w.E("fontello", "fontello.ttf");
        int w = d.b.x.t.e0().s(4.0F);
        d.b.x.x bk = d.b.x.x.i0("\ue862", s2, 0xFFFFFF, w, w);
        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleStyle, 4.0F);
        backButton = new d.b.x.m(null, bk);
        tb.p9(backButton);
        Wa(backButton);
        Z8(this);

        // Configuration de la mise en page et du style
        t2().z0(0xFFFFFF);
        H8(new d.b.x.n1.a_2());

        // Inscription 1/4 (Title)
        d.b.x.f titre = new d.b.x.f("INSCRIPTION 1/4");
        d.b.x.q iAd = d.b.x.n1.e_2.u(new d.b.x.h0(" "), titre);
        titre.m6("RegisterTitle");
        d.b.x.n layeredCenter = d.b.x.q.w7(new d.b.x.n1.a_2(1), iAd, "Center");
        layeredCenter.m6("LoginTitleContainer");

        // 1. Que je veuille mettre (Title)
        d.b.x.h0 titre2 = new d.b.x.h0("Entrez un pseudo", "");
        titre2.m6("StepTitle");

        // détail 1 (Description)
        d.b.x.a1 titre2_details_distance = new d.b.x.a1("En fournissant un pseudo ou un nom d'utilisateur Nuvia vous protège en ne divulguant pas votre véritable identité.", 1, 80);
        titre2_details_distance.Q7(false);
        titre2_details_distance.x5(false);
        titre2_details_distance.R7(true);
        titre2_details_distance.T7(225);
        titre2_details_distance.Y5(false);
        titre2_details_distance.m6("StepDescription");

        // Label1 Saisie sur ligne long
        signInField = new d.b.x.c1(player.pseudo.c());
        player.pseudo.a(RegisterStateBridge.create(this, player)); // Auto-synchronisation du champ de saisie
        signInField.S7("Pseudo");
        signInField.m6("SignInField");
        signInField.f7().m6("SignInHint");

        // Bouton flottant
        d.b.f.e_2 fab = d.b.f.e_2.c8('\ue5cc');
        ((d.b.x.p1.e_2) fab.z2().s()).K0(true);
        fab.a8(L9());
        fab.m6("FloatingAB");
        // The floating button's action goes to UserActionHandler, built with this screen and the
        // same player.
        fab.y7(UserActionHandler.create(this, player));

        // Styles
        d.b.x.x0 border = new d.b.x.x0(2.0F, 2, 0, 1.0F);
        d.b.x.p1.g ps = signInField.l1();
        d.b.x.p1.f b = d.b.x.p1.f.J0();
        b.W0(0);
        b.X0(0);
        b.V0(border);
        ps.H0(b);
        ps.z0(0xF3F3F3);
        ps.F0(255);

        // Centrage du layout utilisateur
        d.b.x.q goodAssChoice = d.b.x.n1.b_2.n(layeredCenter, titre2, titre2_details_distance, signInField);
        goodAssChoice.N8(true);
        goodAssChoice.Y5(false);

        // styles du centreur général
        d.b.x.p1.g s3 = goodAssChoice.l1();
        s3.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // The top offset is the toolbar's a2() value plus 20, which is 10 more than the other
        // screens use.
        s3.j1(tb.a2() + 20);

        R6("Center", goodAssChoice);

        Z8(this);
    }

    /**
     * Puts the current player.pseudo into the field. access$2800 writes the field text into
     * pseudo, so this can echo the same value back.
     */
    static void access$2300(RegisterScreen screen, User player, d.b.t.i property) {
        screen.signInField.u(player.pseudo.c());
    }

    static void access$2800(RegisterScreen screen, User player, d.b.x.k1.a_2 evt) {
        // The last known location is fetched first and kept as the fallback when no current fix
        // arrives.
        screen.lastKnownLocation = (screen.locationManager = LocationManager.getLocationManager()).getLastKnownLocation();
        boolean gpsDetectionSupported = d.b.x.t.e0().h0().isGPSDetectionSupported();
        Double zero = 0.0;
        // GPS detection supported and enabled, or not supported at all: try a fresh fix. Supported
        // but disabled: skip the fix and show a message.
        if (gpsDetectionSupported) {
            if (d.b.x.t.e0().h0().isGPSEnabled()) {
                d.b.x.s progress = new d.b.f.g().S6();
                // getCurrentLocationSync waits at most 5000 ms. The progress view from S6 stays up
                // during the wait and is closed by q9 after it.
                screen.currentLocation = screen.locationManager.getCurrentLocationSync(5000L);
                progress.q9();
                Location current = screen.currentLocation;
                // Fallback order: the current fix, then the last known fix, then 0.0 for both. For
                // example, a timeout with no last known location stores (0.0, 0.0).
                if (current != null) {
                    screen.latitude = current.a();
                    screen.longitude = screen.currentLocation.b();
                } else {
                    Location lastKnown = screen.lastKnownLocation;
                    if (lastKnown != null) {
                        screen.latitude = lastKnown.a();
                        screen.longitude = screen.lastKnownLocation.b();
                    } else {
                        screen.latitude = zero;
                        screen.longitude = zero;
                    }
                }
            } else {
                // With GPS disabled, a pair from an earlier press is kept. If either value is
                // still null, both become 0.0 before the message is shown.
                if (screen.latitude == null || screen.longitude == null) {
                    screen.latitude = zero;
                    screen.longitude = zero;
                }
                d.b.x.s.pc("GPS désactivé",
                        "Nuvia doit accéder au GPS afin de réaliser des statistiques d'audiences et vous proposer du contenu adapté a votre zone géogrphique. Veuillez activer votre GPS.",
                        "OK", null);
            }
        } else {
            // With GPS detection unsupported, this repeats the enabled path: a timed fix, then the
            // same fallbacks.
            d.b.x.s progress = new d.b.f.g().S6();
            screen.currentLocation = screen.locationManager.getCurrentLocationSync(5000L);
            progress.q9();
            Location current = screen.currentLocation;
            if (current != null) {
                screen.latitude = current.a();
                screen.longitude = screen.currentLocation.b();
            } else {
                Location lastKnown = screen.lastKnownLocation;
                if (lastKnown != null) {
                    screen.latitude = lastKnown.a();
                    screen.longitude = screen.lastKnownLocation.b();
                } else {
                    screen.latitude = zero;
                    screen.longitude = zero;
                }
            }
        }
        Double latitude = screen.latitude;
        if (latitude != null && screen.longitude != null) {
            // Latitude goes to posY and longitude to posX. The field text is copied into pseudo
            // before checkPseudo, which receives the whole player.
            player.posY.k(latitude);
            player.posX.k(screen.longitude);
            player.pseudo.k(screen.signInField.a());
            screen.accountService.checkPseudo(player);
        }
    }

    // Gère les actions utilisateur sur les boutons
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        // evt.b() runs for every event, and only the back button leads to navigation.
        evt.b();
        if (evt.f() == backButton) {
            previousForm.sb();
        }
    }
}
