/*
 * Wraps a single Media fixed at creation. Each H call forwards that Media and the event to
 * CampaignPanel.access$4200.
 */
package com.lanteno.wewe.guis;

import app.profile.Media;

final
class  PostLoadListener implements d.b.x.k1.b_2 {
    private final Media source;
    private PostLoadListener(Media source) { this.source = source; }
    public static d.b.x.k1.b_2 create(final Media media) { return new PostLoadListener(media); }
    @Override
    public void H(final d.b.x.k1.a_2 evt) { CampaignPanel.access$4200(source, evt); }
}
