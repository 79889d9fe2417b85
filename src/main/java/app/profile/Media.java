/*
 * Media declares three h, three c_2 and two d_2 fields and passes all eight, with this and the
 * name "Media", to the l built in its constructor. toJson() passes model.o() straight to d.b.s.j.h
 * and removes no entries, unlike User.toJson().
 */
package app.profile;

import d.b.t.c_2;
import d.b.t.d_2;
import d.b.t.h;
import d.b.t.j;
import d.b.t.l;

public class Media implements j {
    public final h<String, Media> reference = new h("reference"),
            pub = new h("pub"),
            design = new h("design");
    public final c_2<Media> nbRescan = new c_2<>("nbrescan", 0),
            nbReRescan = new c_2<>("nbrereview", 0),
            score = new c_2<>("score", 0);
    public final d_2<RatingRecord, Media> reviews = new d_2<>("reviews");
    public final d_2<Consumer, Media> consumers = new d_2<>("consumers");

    /**
     * Final and assigned once in the constructor, so a() returns the same l every time.
     */
    private final l model;
    
    public Media(){
        // All fields are registered, so toJson() serializes every one of them.
        model = new l(this,"Media", reference, pub, nbRescan, nbReRescan, 
                    design, score, reviews, consumers);
    }
    
    @Override
    public l a() {
        return model;
    }

    public String toJson() {
        return d.b.s.j.h(model.o()).toString();
    }
}
