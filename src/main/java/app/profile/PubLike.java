/*
 * PubLike passes every field except logo to the l in its constructor. It hands logo a
 * PubLikePainter, whose a(i) sets badgeImage. loadAvatar(url) sets logo and then cuts logoImage
 * from it, which getAvatar() returns. Until loadAvatar runs, getAvatar() returns null.
 */
package app.profile;

import com.lanteno.wewe.guis.MainScreen;

import d.b.t.c_2;
import d.b.t.h;
import d.b.t.j;
import d.b.t.l;
import d.b.x.b0;
import d.b.x.h1;
import d.b.x.t;
import d.b.x.v;
import d.b.x.z;

public class PubLike implements j{
    public final h<String, PubLike> reference = new h("reference"),
            user = new h("user"),
            pseudo = new h("pseudo"),
            dateLike = new h("date_like"),
            heureLike = new h("heure_like"),
            country = new h("country"),
            residence = new h("residence"),
            localite = new h("localite");
            
    
    public final c_2<PubLike> vlogo = new c_2<>("vlogo", 0);
    public final h<String, PubLike> strLogo = new h<>("str_logo","");

    public final h<String, PubLike> pub = new h("pub");
    public final h<v, PubLike> logo = new h<>("logo", v.class);
    
    private final l model;
    /**
     * Package-private so that PubLikePainter.a can assign it; it stays null until that code runs
     * while logo.c() is non-null.
     */
    b0 badgeImage;
    private b0 logoImage;
    
    public PubLike(){
        model = new l(this, "PubLike", reference, user, pseudo, dateLike, heureLike, country, residence, localite, pub, strLogo, vlogo);
        // The painter keeps this object as its owner and writes owner.badgeImage.
        logo.a(PubLikePainter.create(this));
    }
    
    @Override
    public l a() {
        return model;
    }
    
    public b0 getAvatar(){
        return logoImage;
    }
    
    public void loadAvatar(String url){
        // d serves as the placeholder side, the argument to b0(d) on the theme image, and the side
        // of the mask image below.
        int d = t.e0().s(6);
        v placeholder = v.s0(b0.h(d, d, 16777215), false);
        
        // url must be non-null because isEmpty is called on it. The string passed to h1.N0 joins
        // user.c(), "_av" and vlogo.l(), not reference.c().
        if (!url.isEmpty()) logo.k(v.s0(h1.N0(placeholder, user.c()+ "_av"+ vlogo.l(), MainScreen.adminBaseUrl + url, h1.J), false));
        else logo.k(v.s0(MainScreen.theme.o("user_pp.png").b0(d), false));
        
        // These mask steps follow the logo.k call, so logo.c() below is taken after whichever
        // branch ran.
        b0 image = b0.h(d, d, 0xff000000);
        z style = image.y();
        style.a0(true);
        style.e0(0xffffff);
        style.v(0, 0, d, d, 0, 360);
        Object mask = image.o();
        logoImage = logo.c().c(mask);
    }
    
    @Override
    public boolean equals(Object obj) {
        // Equality uses reference.c() only.
        return this.reference.c().equals(((PubLike)obj).reference.c());
    }
}
