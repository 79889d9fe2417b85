/*
 * Pairs a d.b.x.a1 text field with a CouponItem, and each a event passes both, with the event, to
 * ReviewForm.updateCouponTitle. The private constructor makes create the only way to build one.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class TextFieldListener2 implements d.b.t.k
{
    private final d.b.x.a1 textField;
    private final CouponItem lookup;
    
    private TextFieldListener2(final d.b.x.a1 textField, final CouponItem lookup) {
        this.textField = textField;
        this.lookup = lookup;
    }
    
    public static d.b.t.k create(final d.b.x.a1 textField, final CouponItem lookup) {
        return new TextFieldListener2(textField, lookup);
    }
    
    @Override
    public void a(final d.b.t.i evt) {
        ReviewForm.updateCouponTitle(this.textField, this.lookup, evt);
    }
}
