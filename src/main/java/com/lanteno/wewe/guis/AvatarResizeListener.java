/*
 * Turns a b_2 callback into a call to StoreProfileForm.resizeSelectedAvatar, passing the form and
 * owner fixed at creation with each incoming event.
 */
package com.lanteno.wewe.guis;

final class AvatarResizeListener implements d.b.x.k1.b_2 {
    private final StoreProfileForm form;
    private final d.b.x.s owner;

    private AvatarResizeListener(StoreProfileForm form, d.b.x.s owner) {
        this.form = form;
        this.owner = owner;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance, and callers
     * see only the b_2 type.
     */
    public static d.b.x.k1.b_2 create(StoreProfileForm form,
            d.b.x.s owner) {
        return new AvatarResizeListener(form, owner);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        StoreProfileForm.resizeSelectedAvatar(this.form, owner, event);
    }
}
