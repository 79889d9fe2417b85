package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Binds one CouponItem to a listener and forwards each event, together with that item, to
 * LotListPanel.access$2900.
 */
final class CampaignActionListener implements d.b.x.k1.b_2 {
        private final CouponItem campaign;

        private CampaignActionListener(CouponItem campaign) {
            this.campaign = campaign;
        }

        public static d.b.x.k1.b_2 forCampaign(CouponItem campaign) {
            return new CampaignActionListener(campaign);
        }

        @Override
        public void H(d.b.x.k1.a_2 e) {
            LotListPanel.access$2900(campaign, e);
        }
    }
