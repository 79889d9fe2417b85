/*
 * Shows a video in its own form over a blurred snapshot of the form that was current when
 * showRecipeVideo was called. showRecipeVideo builds the form, saves the previous form's
 * transition in transitionMotion and shows it. The constructor passes a RefreshRunnable for the
 * URL and the empty block to d.b.x.i.t. access$2800 creates the media and passes a CiRunTask to
 * d.b.x.i.b, whose arguments match access$2900, which puts the player into the block. The header
 * button's listener gets this form and the previous one, matching access$2300, which restores the
 * saved transition.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import app.store.ServerApi;
import java.io.IOException;

public class RecipeVideoForm  extends d.b.x.y {
    
    d.b.x.j1.h transitionMotion;
    
    private RecipeVideoForm(d.b.x.y back, String videoUrl) {
        super(new d.b.x.n1.a_2());
        new ServerApi();
        User connectedUser = (User)d.b.m.w.g().i("wuser_infos");
        
        d.b.x.w materialIcons = d.b.x.w.E("fontello", "fontello.ttf");
        int size = d.b.x.t.e0().s(11f);
        d.b.x.f refresh = new d.b.x.f("","Title");
        size = d.b.x.t.e0().s(4f);
        d.b.x.x clear = d.b.x.x.i0("\uE85c", materialIcons, 0xffffff, size, size);
        refresh.r(clear);
        refresh.y7(RefreshListener2.create(this,back));
        d.b.x.q newsHeader = d.b.x.n1.a_2.o(new d.b.x.h0("RECETTE FACILE","Title"), null, refresh);
        R6("North", newsHeader);
        
        
        // Stays empty when createMedia returns null or throws, since only the success path creates
        // a player.
        d.b.x.q recipeVideoBlock = new d.b.x.q(new d.b.x.n1.a_2(1));
        d.b.x.i.t(RefreshRunnable.create(videoUrl,recipeVideoBlock));
        
        R6("Center", recipeVideoBlock);
    }

    // Returns to the previous form with the transition saved when this one was shown.
    static void access$2300(RecipeVideoForm form, d.b.x.y back, d.b.x.k1.a_2 ev) {
        back.sb();
        back.nb(form.transitionMotion);
    }

    // Loads the video and hands the player to the UI thread.
    static void access$2800(String videoUrl, d.b.x.q recipeVideoBlock) {
        try {
            com.codename1.media.d_2 video = com.codename1.media.e_2.createMedia(videoUrl, true);
            if (video != null) {
                video.m();
                // The argument is true only when d.b.x.i.p() and d.b.x.i.r() both return false.
                video.k(!d.b.x.i.p() && !d.b.x.i.r());
                d.b.f.j player = new d.b.f.j(video);
                player.f9(true);
                d.b.x.i.b(CiRunTask.create(recipeVideoBlock, player));
            }
        } catch (IOException e) {
            d.b.m.p.b(e);
            d.b.f.t.o("Un problème est survenu lors du chargement de la vidéo");
        }
    }

    static void access$2900(d.b.x.q recipeVideoBlock, d.b.f.j player) {
        recipeVideoBlock.n8();
        recipeVideoBlock.H8(new d.b.x.n1.a_2());
        recipeVideoBlock.R6("Center", player);
        recipeVideoBlock.x8();
    }

    public static void showRecipeVideo(String videoUrl) {
        d.b.x.y previous = d.b.x.t.e0().P();
        RecipeVideoForm hi = new RecipeVideoForm(previous,videoUrl);
        hi.transitionMotion = previous.ka();
        // The previous form is painted into an image of its own size and covered with a full-size
        // rectangle, and the result of J with 10 becomes this form's background.
        d.b.x.b0 tempScr = d.b.x.b0.g(previous.D2(), previous.A1());
        d.b.x.z brush =  tempScr.y();
        previous.g4(brush, true);
        brush.Y(150);
        brush.e0(0);
        brush.y(0, 0, tempScr.I(), tempScr.z());
        d.b.x.b0 blured = d.b.x.t.e0().J(tempScr, 10);
        
        hi.z2().B0(blured);
        hi.z2().x0((byte)33);
        hi.nb(d.b.x.j1.d_2.x(1,true, 200));

        previous.nb(d.b.x.j1.d_2.l());
        previous.nb(d.b.x.j1.d_2.j(1,false, 200));
        
        
        // Called last, after the transitions of both forms have been set.
        hi.qb();
    }

    
}
