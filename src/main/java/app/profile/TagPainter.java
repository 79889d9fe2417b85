/*
 * Forwards each a(i) call, together with the Subcomment given to create, to
 * Subcomment.access$2300; create is the only way to build one.
 */
package app.profile;

import d.b.t.i;
import d.b.t.k;

final class TagPainter
    implements k
{

    private TagPainter(Subcomment tag) {
        owner = tag;
    }

    public static k create(Subcomment tag) {
        return new TagPainter(tag);
    }

    @Override
    public void a(i property) {
        Subcomment.access$2300(owner, property);
    }

    private final Subcomment owner;
}
