/*
 * Models a store QR code record holding min and max counts, old and current game lists, consumers
 * and two counters (nbscan and nbgift, both starting at 0), all gathered into one l model named
 * "StoreQRC". toJson serialises it with a seller added, and equality follows design.
 */
package app.profile;

import d.b.t.b_2;
import d.b.t.c_2;
import d.b.t.d_2;
import d.b.t.h;
import d.b.t.j;
import d.b.t.l;

import java.util.Map;

public class StoreQrCode implements j{
    public final h<String, StoreQrCode> reference = new h("reference"),
        design = new h("design"),
        comment = new h("comment");

    public final b_2<StoreQrCode> minCount = new b_2("min");
    public final b_2<StoreQrCode> maxCount = new b_2("max");

    public final d_2<CouponItem, StoreQrCode> oldGames = new d_2("oldgames"),
        currentGames = new d_2("currentgames");

    public final d_2<Consumer, StoreQrCode> consumers = new d_2("consumers");

    public final c_2<StoreQrCode> nbScan = new c_2("nbscan", 0),
        nbGift = new c_2("nbgift", 0);

    private final l model = new l(this,"StoreQRC"
        , reference, design, comment, minCount, maxCount
        , nbScan, nbGift
        , oldGames, currentGames
        , consumers
    );

    @Override
    public l a() {
        return model;
    }

    public String toJson(String seller){
    Map<String,Object> map = model.o();
    map.put("seller", seller);
    return d.b.s.j.h(map).toString();
}
    /**
     * equals and hashCode both use only the design value, so two codes with the same design but
     * different references collapse to one entry in a hash set.
     */
    @Override
    public boolean equals (Object obj) {
        StoreQrCode other = (StoreQrCode) obj;
        return (this.design.c().equals(other.design.c()));
    }

    @Override
    public int hashCode() {
        return design.c().hashCode();
    }
}
