/*
 * Stores six references from DashboardForm and passes them, with each action event, to
 * DashboardForm.onSave.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class SaveActionListener2 implements d.b.x.k1.b_2 {

    private final DashboardForm owner;

    private final Publication profile;

    private final d.b.f.m dialog;

    private final d.b.x.v image;

    private final d.b.x.f primaryButton;

    private final d.b.x.f secondaryButton;

    private SaveActionListener2(DashboardForm owner, Publication profile, d.b.f.m dialogParam, d.b.x.v image, d.b.x.f primaryParam, d.b.x.f secondaryParam) {

       this.owner = owner;
       this.profile = profile;
       this.dialog = dialogParam;
       this.image = image;
       this.primaryButton = primaryParam;
       this.secondaryButton = secondaryParam;
    }

    /**
     * Arguments are stored and later forwarded in exactly this order. The two buttons share one
     * type, so swapping them would still compile but give onSave the wrong buttons.
     */
    public static d.b.x.k1.b_2 create(DashboardForm owner, Publication profile, d.b.f.m dialog, d.b.x.v image, d.b.x.f primaryButton, d.b.x.f secondaryButton) {

        return new SaveActionListener2(owner, profile, dialog, image, primaryButton, secondaryButton);
    }

   @Override
    public void H(d.b.x.k1.a_2 evt) {
        DashboardForm.onSave(owner, profile, dialog, image, primaryButton, secondaryButton,
                                                     evt);
    }
}
