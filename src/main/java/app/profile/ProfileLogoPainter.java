package app.profile;

import d.b.t.i;
import d.b.t.k;

final class ProfileLogoPainter
    implements k
{

    private ProfileLogoPainter(Profile profile) {
        owner = profile;
    }

    public static k create(Profile profile) {
        return new ProfileLogoPainter(profile);
    }

    @Override
    public void a(i property) {
        // Every a(i) call goes to Profile.access$2300 with the stored owner.
        Profile.access$2300(owner, property);
    }

    private final Profile owner;
}
