/*
 * Passes each event received through a() to User.access$2300 with the User fixed at creation; the
 * private constructor leaves create as the only way to build one.
 */
package app.profile;

import d.b.t.i;
import d.b.t.k;

final class CheckoutEventForwarder implements k{
    private final User theClass;

    private CheckoutEventForwarder(User cls) {
        this.theClass = cls;
    }

    public static k create (User cls) {
        return new CheckoutEventForwarder(cls);
    }

    @Override
    public void a(i event) {
        User.access$2300(this.theClass, event);
    }
}
