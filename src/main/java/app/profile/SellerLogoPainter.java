/*
 * Forwards each a(i) call, together with the Consumer given to create, to Consumer.access$2300;
 * create is the only way to build one.
 */
package app.profile;

import d.b.t.i;
import d.b.t.k;

final class SellerLogoPainter
    implements k
{

    private SellerLogoPainter(Consumer consumer) {
        owner = consumer;
    }

    public static k create(Consumer consumer) {
        return new SellerLogoPainter(consumer);
    }

    @Override
    public void a(i property) {
        Consumer.access$2300(owner, property);
    }

    private final Consumer owner;
}
