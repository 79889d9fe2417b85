package com.lanteno.wewe.guis;

import app.records.ProfileRecord;

/**
 * Action listener that passes each event, with the screen, record and title captured at creation,
 * to ProductListForm.openProduct.
 */
final
class  ItemActionListener6 implements d.b.x.k1.b_2 {
    private final MainScreen owner; private final ProfileRecord context; private final String title;
    private ItemActionListener6(MainScreen owner, ProfileRecord context, String title) { this.owner = owner; this.context = context; this.title = title; }
    public static d.b.x.k1.b_2 create(final MainScreen mainScreen, final ProfileRecord profileRecord, final String title) { return new ItemActionListener6(mainScreen, profileRecord, title); }
    @Override
    public void H(final d.b.x.k1.a_2 evt) { ProductListForm.openProduct(owner, context, title, evt); }
}
