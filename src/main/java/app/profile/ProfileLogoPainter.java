package app.profile;

import d.b.t.i;
import d.b.t.k;

final class ProfileLogoPainter
    implements k
{

    private ProfileLogoPainter(User profile) {
        owner = profile;
    }

    public static k create(User profile) {
        return new ProfileLogoPainter(profile);
    }

    @Override
    public void a(i property) {
        // Every a(i) call goes to User.access$2300 with the stored owner.
        User.access$2300(owner, property);
    }

    private final User owner;
}
