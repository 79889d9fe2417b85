/*
 * Action listener that keeps one Media and passes it, together with each event, to
 * CampaignPanel.access$3200.
 */
package com.lanteno.wewe.guis;

import app.profile.Media;

final class CampaignMediaListener implements d.b.x.k1.b_2 {
    private final Media media;

    private CampaignMediaListener(Media media){
       this.media = media;
    }

    public static d.b.x.k1.b_2 create(Media media){
        return new CampaignMediaListener(media);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        CampaignPanel.access$3200(media, evt);
    }

}
