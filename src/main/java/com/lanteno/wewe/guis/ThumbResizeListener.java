package com.lanteno.wewe.guis;

/**
 * Keeps the owner so that each event goes to RegistrationForm.access$2300.
 */
final class ThumbResizeListener implements d.b.x.k1.b_2 {

    private final d.b.x.s owner;

    private ThumbResizeListener(d.b.x.s owner) {
        this.owner = owner;
    }

    public static d.b.x.k1.b_2 create(d.b.x.s owner) {
        return new ThumbResizeListener(owner);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        RegistrationForm.access$2300(owner, event);
    }
}
