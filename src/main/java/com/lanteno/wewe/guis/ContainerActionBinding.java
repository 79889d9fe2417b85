/*
 * Binds one d.b.f.l list and one ArtDraft so that each action calls CategoryPage.access$2300 with
 * both plus the action; the pair cannot change after create.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class ContainerActionBinding implements d.b.t.k {
    private final d.b.f.l list;
    private final ArtDraft model;

    private ContainerActionBinding(d.b.f.l list, ArtDraft model) {
        this.list = list;
        this.model = model;
    }

    public static d.b.t.k create(d.b.f.l list, ArtDraft model) {
        return new ContainerActionBinding(list, model);
    }

    @Override
    public void a(d.b.t.i i) {
        CategoryPage.access$2300(this.list, this.model, i);
    }
}
