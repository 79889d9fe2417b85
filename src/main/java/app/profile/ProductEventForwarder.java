/*
 * Passes each event received through a() to Caisse.handleEvent with the Caisse fixed at creation;
 * create is the only way to build one.
 */
package app.profile;

import d.b.t.i;
import d.b.t.k;

final class ProductEventForwarder implements k{
    private final Caisse theClass;

    private ProductEventForwarder(Caisse cls) {
        this.theClass = cls;
    }

    public static k create (Caisse cls) {
        return new ProductEventForwarder(cls);
    }

    @Override
    public void a(i event) {
        Caisse.handleEvent(this.theClass, event);
    }
}
