/*
 * Forwards each a(i) call, together with the RatingRecord given to create, to
 * RatingRecord.access$2300; create is the only way to build one.
 */
package app.profile;

import d.b.t.i;
import d.b.t.k;

final class VoucherPainter
    implements k
{

    private VoucherPainter(RatingRecord avis) {
        owner = avis;
    }

    public static k create(RatingRecord avis) {
        return new VoucherPainter(avis);
    }

    @Override
    public void a(i property) {
        RatingRecord.access$2300(owner, property);
    }

    private final RatingRecord owner;
}
