package com.lanteno.wewe.guis;

/**
 * Captures a VoucherIssuerForm, an Issuer and a d.b.f.m value at creation. On every H event it
 * hands all three, with the event, to the static VoucherIssuerForm.access$2300.
 */
final class ItemActionListener8 implements d.b.x.k1.b_2 {

    private final VoucherIssuerForm owner;
    private final app.profile.Issuer item;
    private final d.b.f.m handler;

    private ItemActionListener8(VoucherIssuerForm o, app.profile.Issuer it, d.b.f.m h) {
        owner = o;
        item = it;
        handler = h;
    }

    public static d.b.x.k1.b_2 create(VoucherIssuerForm o, app.profile.Issuer it, d.b.f.m h) {
        return new ItemActionListener8(o, it, h);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        VoucherIssuerForm.access$2300(owner, item, handler, evt);
    }
}
