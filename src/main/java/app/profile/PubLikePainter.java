/*
 * PubLikePainter builds PubLike.badgeImage whenever a(i) runs while the owner's logo.c() is
 * non-null. It uses the same point sequence and style calls as User.badgeOf. When logo.c() is
 * null, a(i) leaves the previous badgeImage in place.
 */
package app.profile;

import d.b.t.i;
import d.b.t.k;
import d.b.x.b0;
import d.b.x.l1.c_2;
import d.b.x.t;
import d.b.x.z;

final class PubLikePainter
    implements k
{

    private PubLikePainter(PubLike like) {
        owner = like;
    }

    public static k create(PubLike like) {
        return new PubLikePainter(like);
    }

    @Override
    public void a(i property) {
        if (owner.logo.c() != null){
            int topLeftAngle = t.e0().s(2);
            int size = t.e0().s(11);
            c_2 hole = new c_2();
            // The points match User.badgeOf, with topLeftAngle in place of corner. Here
            // topLeftAngle and size come from s(2) and s(11), which take int arguments where
            // badgeOf passes 2.0F and 11.0F.
            hole.N(0.0f + topLeftAngle, 0f);
            hole.L(0.0f + size - topLeftAngle, 0f);
            hole.Q(0.0f + size, 0f, 0.0f + size, 0.f + topLeftAngle);
            hole.L(0.0f + size, (0.0f + size - topLeftAngle));
            hole.Q(0.0f + size, 0.0f + size, 0.0f + size - topLeftAngle, 0.0f + size);
            hole.L(0.0f + topLeftAngle, 0.0f + size);
            hole.Q(0f, 0.0f + size, 0f, 0.0f + size - topLeftAngle);
            hole.L(0f, 0.0f + topLeftAngle);
            hole.Q(0f, 0f, 0.0f + topLeftAngle, 0f);
            hole.s();
            
            b0 holeImage = b0.h(size, size, 0xff000000);
            z style = holeImage.y();
            style.e0(0xffffff);
            style.a0(true);
            style.B(hole);
            Object mask = holeImage.o();
            
            // The u(size, size) call uses the same side length as holeImage, so the picture and
            // the mask share one size.
            owner.badgeImage = owner.logo.c().u(size, size).c(mask);
        }
    }

    private final PubLike owner;
}
