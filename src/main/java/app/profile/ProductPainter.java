/*
 * Forwards each a(i) call, together with the Comment given to create, to Comment.access$2300; the
 * private constructor makes create the only way to build one.
 */
package app.profile;

import d.b.t.i;
import d.b.t.k;

final class ProductPainter
    implements k
{

    private ProductPainter(Comment comment) {
        owner = comment;
    }

    public static k create(Comment comment) {
        return new ProductPainter(comment);
    }

    @Override
    public void a(i property) {
        Comment.access$2300(owner, property);
    }

    private final Comment owner;
}
