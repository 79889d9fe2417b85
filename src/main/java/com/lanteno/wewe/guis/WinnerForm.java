/*
 * Builds a screen that presents a coupon's winner: the constructor sets up a toolbar with a title
 * and a close button, shows the coupon image and a card of the winner's details, plays a sound,
 * then builds push messages with d.b.u.a_2. The form passes itself to Z8 and handles events in H,
 * where an event whose source is the stored close button makes parentForm call sb(). Message
 * sending reads userInfos.pushTokens only after userStore.loadConsumerPushTokens has run.
 * audioPlayer is reused across playSound calls until the Runnable given at load clears it.
 */
package com.lanteno.wewe.guis;

import app.profile.Consumer;
import app.profile.CouponItem;
import app.profile.User;
import app.store.ServerApi;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class WinnerForm extends d.b.x.y implements d.b.x.k1.b_2 {


    private d.b.x.h0 titleBar;
    private d.b.x.m closeButton;
    /**
     * Read in the constructor from d.b.m.w.g() under key "wuser_infos"; its pushTokens and
     * companyName feed both messages.
     */
    private User userInfos;
    private ServerApi userStore = new ServerApi();
    /**
     * Null until playSound loads a sound; the Runnable handed over at load sets it back to null,
     * so the next call loads the file again.
     */
    private com.codename1.media.d_2 audioPlayer = null;


     /**
      * Field initializers run before the constructor body, so this holds whatever P() returned
      * while this form was being built.
      */
     d.b.x.y parentForm = d.b.x.t.e0().P();

    public WinnerForm(CouponItem couponItems, Consumer winner) {

        // A stored value of another type throws ClassCastException here; a null passes the cast
        // but fails later at userInfos.pushTokens.
        this.userInfos = (User) d.b.m.w.g().i("wuser_infos");


        //barre_menu toolbar
        d.b.x.e1 mainToolbar = new d.b.x.e1(true);
        lb(mainToolbar);

        mainToolbar.m6("barre_menu");
        mainToolbar.l1().F0(255);
        mainToolbar.l1().z0(66345);

        //Titlebar
        titleBar = new d.b.x.h0(couponItems.title.c());
        titleBar.m6("TbTitle");

        mainToolbar.ea(titleBar);


        //close button
        d.b.x.p1.g closeStyle = y2().g("CTitle");
        closeStyle.N0(0xffffff);

        d.b.x.x ckose = d.b.x.x.l0('\ue5cd', closeStyle, 4.0F);
        d.b.x.m cancelButton = new d.b.x.m(null, ckose);
        // The same object goes to the toolbar and to Wa, because H matches events against it by
        // reference.
        closeButton = cancelButton;

        mainToolbar.p9(cancelButton);


        Wa(cancelButton);

        // The form passes itself; it implements d.b.x.k1.b_2 through H below.
        Z8(this);

        t2().z0(0xffffff);

        H8(new d.b.x.n1.e_2());
        N8(true);
        Y5(false);

        //end Titlebar


        d.b.f.f imageRender = new d.b.f.f();
        imageRender.f7(couponItems.getImage());
        Q6(imageRender);
        imageRender.g7(1);


        // Order holder
        d.b.x.n rewardLabel = new d.b.x.h0("Gagnant du lot");

        d.b.x.h0 pseudo = new d.b.x.h0(winner.pseudo.c(), "LargeWhiteLabel");
        pseudo.r(winner.getAvatar());

        pseudo.r7(2);

        d.b.x.a1 consumerName = new d.b.x.a1(winner.firstName.c() + " " + winner.lastName.c());
        consumerName.Q7(false);
        consumerName.x5(false);
        consumerName.R7(true);
        consumerName.T7(255);
        consumerName.Y5(false);
        consumerName.m6("CardTop");

        String age, age2;
        age2 = new String();
        age = winner.age.c();
        // Only "0" and "1" take the "an" suffix; for example "25" gives "25ans" and "1" gives
        // "1an".
        if (!"0".equals(age) && !"1".equals(age)) {
            age2 = winner.age.c() + "ans";
        } else age2 = winner.age.c() + "an";

        d.b.x.h0 townAgePub = new d.b.x.h0(winner.city.c() + ", " + age2, "packComment");

        d.b.x.a1 consumerEmail = new d.b.x.a1("Email: " + winner.email.c());
        consumerEmail.Q7(false);
        consumerEmail.x5(false);
        consumerEmail.R7(true);
        consumerEmail.T7(255);
        consumerEmail.Y5(false);
        consumerEmail.m6("packComment");

        d.b.x.h0 consumerPhone = new d.b.x.h0("Tel: " + winner.phone.c(), "packComment");

        d.b.x.a1 consumerAdress = new d.b.x.a1("Démeurant à " + winner.city.c() + ", " + winner.postal.c());
        consumerAdress.Q7(false);
        consumerAdress.x5(false);
        consumerAdress.R7(true);
        consumerAdress.T7(255);
        consumerAdress.Y5(false);
        consumerAdress.m6("packComment");

        d.b.x.h0 consumerSince = new d.b.x.h0("De " + winner.origin.c(), "packComment");

        WinnerPrizePanel.addWinnerCard(this, pseudo, consumerName, townAgePub, consumerEmail, consumerPhone, consumerAdress, consumerSince);

        d.b.x.n payBtn = new d.b.x.h0("Gagnant du lot", "YourOrder");
        d.b.x.p1.g s = payBtn.z2();
        s.y1(6);
        d.b.x.b0 labelBounds = d.b.x.b0.h(payBtn.e2() - d.b.x.t.e0().s(4.0F), payBtn.a2(), 0);
        payBtn.q6(payBtn.e2());
        payBtn.A5(payBtn.a2());
        payBtn.g4(labelBounds.y(), false);
        eb(BoundsEventHandler.create(this, labelBounds));

        // Played inside the constructor, before any message is built.
        playSound("applaudissements.wav");
        //machine de push notification
        userStore.loadConsumerPushTokens(userInfos);
        // With no tokens at all, neither message is built, the winner's included.
        if (userInfos.pushTokens.size() > 0) {
            int nbrPushTokens = userInfos.pushTokens.size();
            // Stays null until a token passes the filter: tokens {A, W}, with W the winner's, give
            // [A]; tokens {W} leave it null and skip the group message.
            List<String> devices = null;
            for (String token : userInfos.pushTokens) {
                // the winner gets a separate message below
                if (!token.equals(winner.pushToken.c()) && !token.equals(d.b.u.a_2.d())) {

                    if (devices == null) {
                        devices = new ArrayList<>();
                    }
                    devices.add(token);
                }

            }
            if (devices != null) {
                String[] deviceKeys = new String[devices.size()];
                devices.toArray(deviceKeys);

                d.b.u.a_2 managerPush = new d.b.u.a_2("<PUSH_TOKEN>", "WOWINNER" + ";" + "Félicitations à " + winner.pseudo.c() + "\nGagnant du lot: " + couponItems.title.c() + ", Sponsorisé par : " + userInfos.companyName.c() + " du " + couponItems.startDate.c()
                        + " au " + couponItems.endDate.c(), deviceKeys);
                managerPush.e(4);
                managerPush.a("<IOS_PUSH_CERTIFICATE_URL>", "<IOS_PUSH_CERTIFICATE_PASSWORD>", true);
                managerPush.c("");
                managerPush.f();
            }

            // Uses the same tag and setup calls as the group message but targets winner.pushToken
            // alone, and is built even when devices stayed null.
            d.b.u.a_2 winnerPush = new d.b.u.a_2("<PUSH_TOKEN>", "WOWINNER" + ";" + "Félicitations " + winner.pseudo.c() + "!" + "\nVous êtes l'heureux gagnant du lot: " + couponItems.title.c() + ", sponsorisé par : " + userInfos.companyName.c() + " du " + couponItems.startDate.c()
                    + " au " + couponItems.endDate.c(), winner.pushToken.c());
            winnerPush.e(4);
            winnerPush.a("<IOS_PUSH_CERTIFICATE_URL>", "<IOS_PUSH_CERTIFICATE_PASSWORD>", true);
            winnerPush.c("");
            winnerPush.f();
        }
    }

    // Painter body used through BoundsEventHandler: draws the label image offset from the right edge.
    static void access$2800(WinnerForm form, d.b.x.b0 labelBounds, d.b.x.z graphics, d.b.x.l1.i rect) {
        // With D2() 400, I() 100 and A1() 500, the position arguments are 300 and 100.
        graphics.g(labelBounds, form.D2() - labelBounds.I(), form.A1() / 5);
    }

    public void playSound(String name) {
        try {
            // A second call while a player is held reuses it instead of loading the file again.
            if (audioPlayer == null) {
                // The name is looked up under "/" relative to this class, so
                // "applaudissements.wav" becomes "/applaudissements.wav".
                InputStream audioFile = d.b.x.t.e0().l0(getClass(), "/" + name);
                audioPlayer = com.codename1.media.e_2.a(audioFile, "audio/wav", new Runnable() {
                    @Override
                    public void run() {
                        audioPlayer = null;
                    }

                });
            }

        } catch (IOException e) {
            // playback is skipped if the sound can't be loaded
        }
        // After an IOException audioPlayer is still null, so playback is skipped; B() returning
        // true also skips it.
        if ((audioPlayer != null) && (!audioPlayer.B())) {
            audioPlayer.F(100);
            audioPlayer.p();
        }
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        // Runs for every event, not only for the close button.
        evt.b();

        // Reference comparison, so only the exact button stored in closeButton matches.
        if (evt.f() == closeButton) {
            parentForm.sb();
        }
    }
}
