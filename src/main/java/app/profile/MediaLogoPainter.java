/*
 * Forwards each a(i) call, together with the Publication given to create, to
 * Publication.access$2300; the private constructor leaves create as the only way to build one.
 */
package app.profile;

import d.b.t.i;
import d.b.t.k;

final class MediaLogoPainter
    implements k
{

    private MediaLogoPainter(Publication publication) {
        owner = publication;
    }

    public static k create(Publication publication) {
        return new MediaLogoPainter(publication);
    }

    @Override
    public void a(i property) {
        Publication.access$2300(owner, property);
    }

    private final Publication owner;
}
