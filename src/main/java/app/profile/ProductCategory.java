/*
 * Models a product category whose fields, product and game lists, counters and photo are gathered
 * into one l model named "ProductCategory". loadPhoto fills the photo from a remote image or a
 * theme default. createIcon derives a rounded icon from that photo through iconOf, and
 * toJsonForSeller serialises the model with a seller id added. Equality follows the design value.
 */
package app.profile;

import com.lanteno.wewe.guis.MainScreen;

import d.b.t.c_2;
import d.b.t.d_2;
import d.b.t.h;
import d.b.t.j;
import d.b.t.l;
import d.b.x.b0;
import d.b.x.h1;
import d.b.x.t;
import d.b.x.v;
import d.b.x.z;

import java.util.Map;

public class ProductCategory implements j{
    public final h<String, ProductCategory> reference = new h("reference"),
        design = new h("design"),
        comment = new h("comment"),
        strPhoto = new h("str_photo");

    public final d_2<ArtDraft, ProductCategory> products = new d_2("products");

    public final d_2<CouponItem, ProductCategory> currentGames = new d_2("current_games"),
        expiredGames = new d_2("exp_games");

    public final h<Boolean, ProductCategory> downloadFinished = new h("productDownloadFinished", false);

    public final c_2<ProductCategory> artCount = new c_2("nbart", 0),
    gameCount = new c_2("nbgame", 0), photoVersion = new c_2("vphoto", 0);

    public final h<v,ProductCategory> photo = new h("photo", v.class);

    private final l model = new l(this,"ProductCategory"
        , reference, design, comment, products, artCount, gameCount, strPhoto, photo, photoVersion
        , downloadFinished
        , currentGames, expiredGames
    );

    /**
     * Null until createIcon runs, so getImage returns null before then.
     */
    private b0 image;

    public b0 getPhoto(){
        return photo.c();
    }
    public b0 getImage(){
        return image;
    }

    public void setPhoto(b0 photoImg){
        photo.k(v.s0(photoImg, false));
    }

    /**
     * model.m is called with photo and true once, at construction, after every field initialiser
     * has run.
     */
    public ProductCategory(){
        model.m(photo, true);
    }

    @Override
    public l a() {
        return model;
    }

    /**
     * The target size follows the view width at an 800:562 ratio with integer division, so a
     * 1080-pixel width gives 1080 × 562 / 800 = 758 pixels high.
     */
    public void loadPhoto (String imgRef){
        int targetWidth, targetHeight, viewWidth = t.e0().X();

        targetWidth = viewWidth;
        targetHeight = (targetWidth * 562) / 800;
        // white placeholder shown while the remote image loads
        v blurSurface = v.s0(b0.h(targetWidth, targetHeight, 0x00FFFFFF), false);
        if(!imgRef.isEmpty()){
            // The id joins the reference, "_pc_img" and photoVersion.l(), so a different
            // photoVersion value gives a different id for the same reference.
            String imgId = reference.c()+"_pc_img" + photoVersion.l();
            String imgUrl = MainScreen.adminBaseUrl + "" + imgRef;
            b0 imgSurface = h1.N0(blurSurface, imgId, imgUrl, h1.J);
            photo.k(v.s0(imgSurface, false));
        }else{
            photo.k((v)MainScreen.theme.o("p-cat.png"));
        }
    }

    @Override
    public boolean equals (Object obj) {
        ProductCategory other = (ProductCategory) obj;
        return (this.design.c().equals(other.design.c()));
    }
    public void createIcon () {
        image = iconOf(photo.c());
    }

    /** The picture as a 12 mm rounded-square icon (2 mm corners), as category, product, lot and poll rows show it. */
    static b0 iconOf(b0 picture) {
        int padding = 2;
        int imageWidth = 12, imageHeight = 12;
        // All three sizes pass through t.e0().s, and the path and mask image below use those
        // results rather than the raw 2 and 12.
        padding = t.e0().s(padding);
        imageWidth = t.e0().s(imageWidth);
        imageHeight = t.e0().s(imageHeight);

        // rounded square outline used as the icon mask
        d.b.x.l1.c_2 ch = new d.b.x.l1.c_2();
        // The path starts at (padding, 0) and runs clockwise; each Q call takes the square's
        // corner point followed by the point padding along the next edge.
        ch.N(padding + 0f, 0f);
        ch.L(imageWidth - padding, 0f);
        ch.Q(imageWidth, 0f, imageWidth, padding + 0);
        ch.L(imageWidth, imageHeight - padding);
        ch.Q(imageWidth, imageHeight, imageWidth - padding, imageHeight);
        ch.L(padding + 0f, imageHeight);
        ch.Q(0, imageHeight, 0, imageHeight - padding);
        ch.L(0, padding + 0f);
        ch.Q(0, 0, padding + 0f, 0);
        ch.s();

        b0 rowImage = b0.h(imageWidth, imageHeight, 0xff000000);

        z zStyle = rowImage.y();
        zStyle.e0(0xFFFFFF);
        zStyle.a0(true);
        zStyle.B(ch);
        Object shape = rowImage.o();
        // picture.u receives the same width and height as rowImage, and c is then given the shape
        // taken from rowImage.
        return picture.u(imageWidth, imageHeight).c(shape);
    }

    public String toJsonForSeller(String sellerId){
        Map<String,Object> map = model.o();
        map.put("seller", sellerId);
        return d.b.s.j.h(map).toString();
    }
    @Override
    public int hashCode() {
        return design.c().hashCode();
    }

}
