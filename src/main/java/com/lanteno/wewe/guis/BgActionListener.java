/*
 * Adapts d.b.x.k1.b_2 to one Publication captured at creation: each H call passes that publication
 * and the event to PostPanel.access$4800 and does nothing else.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final
class  BgActionListener implements d.b.x.k1.b_2 {
    private final Publication entity;
    private BgActionListener(Publication entity) { this.entity = entity; }
    public static d.b.x.k1.b_2 create(final Publication publication) { return new BgActionListener(publication); }
    @Override
    public void H(final d.b.x.k1.a_2 evt) { PostPanel.access$4800(entity, evt); }
}
