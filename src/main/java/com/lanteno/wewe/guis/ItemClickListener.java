/*
 * Keeps an ArtDraft and a String value given to create, and each H event forwards them with the
 * event to CategoryPage.onItemClicked. The private constructor makes create the only entry.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class ItemClickListener implements d.b.x.k1.b_2
{
    private final ArtDraft setting;
    private final String value;
    
    private ItemClickListener(final ArtDraft setting, final String value) {
        this.setting = setting;
        this.value = value;
    }
    
    public static d.b.x.k1.b_2 create(final ArtDraft setting, final String value) {
        return new ItemClickListener(setting, value);
    }
    
    @Override
    public void H(final d.b.x.k1.a_2 evt) {
        CategoryPage.onItemClicked(this.setting, this.value, evt);
    }
}
