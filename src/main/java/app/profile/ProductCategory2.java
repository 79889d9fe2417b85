/*
 * ProductCategory2 passes all nine fields, photo included, to the l built in its constructor and
 * then calls model.m(photo, true). b() and c(b0) go through photo. d(path) sets photo either from
 * a path or from a theme entry. e(seller) adds a "seller" entry to model.o() before conversion to
 * a string, and equals and hashCode both use design.c().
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

import java.util.Map;

public class ProductCategory2 implements j {
    public final h<String, ProductCategory2> reference = new h("reference"),
            design = new h("design"), 
            comment = new h("comment"),
            strPhoto = new h("str_photo");
    public final d_2<ArtDraft, ProductCategory2> products = new d_2<>("products");
    public final h<Boolean, ProductCategory2> productDownloadFinished = new h("productDownloadFinished", false);
            
    public final c_2<ProductCategory2> nbArt= new c_2<>("nbart", 0),
            vPhoto = new c_2<>("vphoto", 0);
    public final h<v, ProductCategory2> photo = new h<>("photo", v.class);
    
    private final l model;
    
    public ProductCategory2(){
        model = new l(this,"ProductCategory", reference, design, comment, 
                        products, nbArt, strPhoto, photo, vPhoto, productDownloadFinished);
        model.m(photo, true);
    }
    
    @Override
    public l a() {
        return model;
    }

    public b0 b() {
        return photo.c();
    }

    public void c(b0 blob){
        photo.k(v.s0(blob, false));
    }
    
    public void d(String path){
        int size = t.e0().X();
        // The placeholder height is size*562/800 in integer math, so a size of 1080 gives
        // 606960/800 = 758 after truncation.
        b0 placeHolder = b0.h(size, size*562/800, 16777215);
        v placeholder = v.s0(placeHolder,false);
        // path must be non-null because isEmpty is called on it. The string passed to h1.N0 joins
        // reference.c(), "_pc_img" and vPhoto.l(), so "r1" and 3 give "r1_pc_img3".
        if (!path.isEmpty()) photo.k(v.s0(h1.N0(placeholder, reference.c()+ "_pc_img"+ vPhoto.l(), MainScreen.adminBaseUrl + path, h1.J), false));
        else photo.k((v)MainScreen.theme.o("p-cat.png"));
    }

    public String e(String seller){
        Map<String, Object> props = model.o();
        // Map.put replaces any "seller" entry that model.o() already held.
        props.put("seller", seller);
        return d.b.s.j.h(props).toString();
    }
    
    @Override
    public boolean equals(final Object o){
        // equals and hashCode both rest on design.c(), so objects that compare equal also produce
        // the same hash code.
        return this.design.c().equals(((ProductCategory2)o).design.c());
    }
    
    @Override
    public int hashCode() {
        return this.design.c().hashCode();
    }
}
