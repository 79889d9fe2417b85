/*
 * User passes every field except logo and cover, with this and the name "User", to the l built in
 * its constructor, and a() returns that l. logo gets a ProfileLogoPainter whose a(i) calls
 * access$2300, which sets badgeImage through badgeOf whenever logo.c() is non-null. loadLogo(path)
 * sets logo and then roundImage through circleOf, and loadCover(path) sets cover. Both need a
 * non-null path and fall back to a theme entry when it is empty. toJson() drops the "logo" and
 * "cover" entries from model.o() before handing it to d.b.s.j.h.
 */
package app.profile;

import com.lanteno.wewe.guis.MainScreen;

import d.b.t.b_2;
import d.b.t.c_2;
import d.b.t.d_2;
import d.b.t.h;
import d.b.t.i;
import d.b.t.j;
import d.b.t.l;
import d.b.x.b0;
import d.b.x.h1;
import d.b.x.t;
import d.b.x.v;
import d.b.x.z;

import java.util.Map;

public class User implements j { 
    public final h<String, User> reference = new h<>("reference", "");
    public final h<String, User> firstName = new h<>("first_name", "");
    public final h<String, User> lastName = new h<>("last_name", "");
    public final h<String, User> pseudo = new h<>("pseudo", "");
    public final h<String, User> tagline = new h<>("tagline", "");
    public final h<String, User> companyName = new h<>("company_name", "");
    public final h<String, User> mail = new h<>("mail", "");
    public final h<String, User> phone = new h<>("phone", "");
    public final h<String, User> birthDate = new h<>("date_naissance", "");
    public final h<String, User> regDate = new h<>("date_reg");
    public final h<String, User> password = new h<>("mdp", "");

    public final b_2<User> posX = new b_2<>("pos_x", 0.0),
            posY = new b_2<>("pos_y", 0.0);

    public final h<String, User> pushToken = new h("pushToken");
    public final h<String, User> category = new h("category");
    public final h<String, User> postal = new h("postal");
    public final h<String, User> infos = new h("infos");
    public final h<String, User> address = new h("adr");

    public final h<String, User> website = new h("website");
    public final h<String, User> residence = new h("residence");
    public final h<String, User> city = new h("ville");

    public final h<String, User> strLogo = new h<>("str_logo","");
    public final h<String, User> strCover = new h<>("str_cover","");
    
    public final c_2<User> vlogo = new c_2<>("vlogo", 0),
            vcover = new c_2<>("vcover", 0);
    public final d_2<String, User> pushTokens = new d_2<>("ptokens");
    public final d_2<String, User> allTokens = new d_2<>("alltokens");

    public final d_2<ProductCategory, User> productCategories = new d_2<>("pcats");
    public final d_2<CashRegister, User> points = new d_2<>("ppoints");
    public final d_2<StoreQrCode, User> qrCodes = new d_2<>("qrs");
    public final d_2<Publication, User> pubs = new d_2<>("pubs");
    public final d_2<Publication, User> dilemmas = new d_2<>("dilemmes");
    public final d_2<ScanRecord, User> scans = new d_2<>("scans");
    
    public final d_2<Cover, User> sites = new d_2<>("sites");
    public final d_2<ProductCategory, User> brands = new d_2<>("brands");
    public final d_2<Issuer, User> issuers = new d_2<>("issuers");
    public final d_2<Manufacturer, User> vouchers = new d_2<>("vouchers");


    public final d_2<SectorRecord, User> sectors = new d_2<>("sectors");
    public final d_2<Caisse, User> comms = new d_2<>("comms");
    public final d_2<Caisse, User> visited = new d_2<>("visited");
    public final d_2<RatingRecord, User> reviews = new d_2<>("reviews");

    public final d_2<Caisse, User> storeCurrLots = new d_2<>("storecurrlots");
    public final d_2<Caisse, User> storeExpLots = new d_2<>("storeexplots");

    /**
     * The brands (storeCurrLotsList, storeExpLotsList) and the stores (storeCurrLots,
     * storeExpLots) that have current and expired lots. Each list has a key of its own, so the
     * four survive a Storage write and read.
     */
    public final d_2<ProductCategory, User> storeCurrLotsList = new d_2<>("storecurrmarks");
    public final d_2<ProductCategory, User> storeExpLotsList = new d_2<>("storeexpmarks");

    public final d_2<Dilemma, User> manufMediasQr = new d_2<>("manufmediasqr");
    public final d_2<Dilemma, User> manufExpiredMediasQr = new d_2<>("manufexpiredmediasqr");

    public final h<String, User> countryIso2 = new h("iso2");
    public final h<String, User> country = new h("country");
    public final h<String, User> prefix = new h("prefix");
    public final h<String, User> sectorCode = new h("codesector");
    public final h<String, User> sector = new h("sector");
    public final h<String, User> symbolCurrency = new h("symbol_curr");
    public final h<String, User> currency = new h("currency");
    public final c_2<User> nbScans = new c_2<>("nbscans", 0);
    public final c_2<User> nbReviews = new c_2<>("nbavis", 0);
    public final c_2<User> nbClients = new c_2<>("nbclients", 0);
    
    public final c_2<User> score = new c_2<>("score", 0);
    public final h<String, User> codeGender = new h<>("code_gender");
    public final h<String, User> gender = new h<>("gender");
    
    public final h<v, User> logo = new h<>("logo",v.class);
    public final h<v, User> cover = new h<>("cover", v.class);
    public final h<String, User> nbStore = new h<>("nbstore");
    public final h<String, User> nbSupport = new h<>("nbsupport");
    
    

    private final l model;
    /**
     * Set only by access$2300; it stays null until that method runs while logo.c() is non-null.
     */
    b0 badgeImage;
    /**
     * Set only by loadLogo, so getAvatar() returns null before the first loadLogo call, and
     * setLogo leaves it unchanged.
     */
    private b0 roundImage;
    
    public User(){
        model = new l(this, "User",
                        reference, firstName, lastName, pseudo, tagline, companyName, 
                        mail, phone, postal, birthDate, infos, address, regDate, 
                        password, posX, posY, website, category, residence, city, countryIso2, country, prefix, 
                        sectorCode, sector, symbolCurrency, currency, codeGender, gender,
                        strLogo, strCover, productCategories, points, qrCodes, pubs, dilemmas, reviews, score,
                        sectors, comms, visited, nbScans, nbReviews, nbClients, scans, vlogo, vcover,
                        sites, issuers, brands, vouchers,
                        storeExpLotsList, storeExpLots, storeCurrLotsList, storeCurrLots,
                        manufMediasQr, manufExpiredMediasQr,
                        pushToken, pushTokens, allTokens, nbStore, nbSupport);
        // The painter stores this object and passes it back to access$2300 on every a(i) call,
        // which is the only path that sets badgeImage.
        logo.a(ProfileLogoPainter.create(this));
    }
    
    // Rebuilds the rounded-corner badge from the current logo
    static void access$2300(User user, i property) {
        // With a null logo.c(), badgeImage keeps its previous value, which is null on a new User.
        if (user.logo.c() != null){
            user.badgeImage = badgeOf(user.logo.c());
        }
    }

    /** The picture cut to the rounded-corner badge that lists show. */
    static b0 badgeOf(b0 picture) {
        // size is used for the outline, for the square mask image and as both arguments to
        // picture.u, so all three agree on one side length.
        int corner = t.e0().s(2.0F);
        int size = t.e0().s(11.0F);
        d.b.x.l1.c_2 outline = new d.b.x.l1.c_2();
        // Writing 0.0f + first makes each coordinate a float expression evaluated from the left.
        // If s(2.0F) gave 4 and s(11.0F) gave 22, the points run (4,0), (18,0), then via (22,0) to
        // (22,4), (22,18), via (22,22) to (18,22), (4,22), via (0,22) to (0,18), (0,4), and via
        // (0,0) back to (4,0).
        outline.N(0.0f + corner, 0f);
        outline.L(0.0f + size - corner, 0f);
        outline.Q(0.0f + size, 0f, 0.0f + size, 0.0f + corner);
        outline.L(0.0f + size, 0.0f + size - corner);
        outline.Q(0.0f + size, 0.0f + size, 0.0f + size - corner, 0.0f + size);
        outline.L(0.0f + corner, 0.0f + size);
        outline.Q(0f, 0.0f + size, 0f, 0.0f + size - corner);
        outline.L(0f, 0.0f + corner);
        outline.Q(0f, 0f, 0.0f + corner, 0f);
        outline.s();
        
        b0 maskImage = b0.h(size, size, 0xff000000);
        z style = maskImage.y();
        style.e0(0xffffff);
        style.a0(true);
        style.B(outline);
        Object mask = maskImage.o();
        // picture must be non-null because methods are called on it; access$2300 checks logo.c()
        // for null before calling here.
        return picture.u(size, size).c(mask);
    }
    
    @Override
    public l a() {
        return model;
    }
    
    public b0 getAvatar(){
        return roundImage;
    }
    
    public b0 getCover(){
        return cover.c();
    }
    
    public b0 getLogo(){
        return logo.c();
    }
    
    public b0 getBadgeImage(){
        return badgeImage;
    }
    
    @Override
    public boolean equals(Object obj) {
        // Equality uses reference.c() only, so two Users with the same reference compare equal
        // whatever their other fields hold.
        return this.reference.c().equals(((User)obj).reference.c());
    }
    
    public void setCover(b0 blob){
        // Wraps the blob with v.s0(blob, false), the same call loadCover uses around the h1.N0
        // result.
        cover.k(v.s0(blob, false));
    }
    
    public void loadCover(String path){
        int coverW = t.e0().X();
        // coverH is coverW*295/750 in integer math: a width of 750 gives 295, and 1080 gives
        // 318600/750 = 424 after truncation.
        int coverH = coverW*295/750;
        
        v placeholder = v.s0(b0.h(coverW, coverH, 552),false);
        
        // path must be non-null because isEmpty is called on it. The string passed to h1.N0 joins
        // reference.c(), "_usr_cover" and vcover.l(), so "u7" and 2 give "u7_usr_cover2".
        if (!path.isEmpty()) cover.k(v.s0(h1.N0(placeholder, reference.c()+ "_usr_cover"+ vcover.l(), MainScreen.adminBaseUrl + path, h1.J), false));
        else cover.k((v)MainScreen.theme.o("side_menu_top_bg.png"));
    }
    
    public void setLogo(b0 blob){
        // Unlike loadLogo, this does not rebuild roundImage, so getAvatar() keeps the earlier
        // circle.
        logo.k(v.s0(blob, false));
    }
    
    public void loadLogo(String path){
        // d serves as the placeholder side, the argument to b0(d) on the theme image, and the
        // diameter passed to circleOf.
        int d = t.e0().s(6);
        v placeholder = v.s0(b0.h(d, d, 16777215), false);
        
        // path must be non-null; the string passed to h1.N0 joins reference.c(), "_usr_logo" and
        // vlogo.l().
        if (!path.isEmpty()) logo.k(v.s0(h1.N0(placeholder, reference.c()+ "_usr_logo"+ vlogo.l(), MainScreen.adminBaseUrl + path, h1.J), false));
        else logo.k(v.s0(MainScreen.theme.o("user_pp.png").b0(d), false));
        
        // circleOf runs after whichever branch made its logo.k call, so roundImage is built from
        // logo.c() at that point.
        roundImage = circleOf(logo.c(), d);
    }

    /** The picture cut to a circle of diameter d. */
    static b0 circleOf(b0 picture, int d) {
        // Unlike badgeOf, picture goes to c(mask) without a u call first.
        b0 image = b0.h(d, d, 0xff000000);
        z style = image.y();
        style.a0(true);
        style.e0(0xffffff);
        // v gets the whole d-by-d box from 0,0, with 0 and 360 as its last two arguments.
        style.v(0, 0, d, d, 0, 360);
        Object mask = image.o();
        return picture.c(mask);
    }
    
    public String toJson(){
        Map<String, Object> properties = model.o();
        // Map.remove does nothing for an absent key, so these two calls need no check first.
        properties.remove("logo");
        properties.remove("cover");
        
        return d.b.s.j.h(properties).toString();
    }
}
