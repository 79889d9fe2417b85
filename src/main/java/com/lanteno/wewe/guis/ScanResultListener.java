package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Passes each event to PublicationView.access$3900 together with the owner and publication
 * captured at creation.
 */
final class ScanResultListener implements d.b.x.k1.b_2
{
    private final PublicationView owner;
    private final Publication infos;

    private ScanResultListener(PublicationView owner, Publication infos)
    {
        this.owner = owner;
        this.infos = infos;
    }

    /**
     * The constructor is private, so instances come only from here.
     */
    public static d.b.x.k1.b_2 create(PublicationView owner, Publication infos)
    {
        return new ScanResultListener(owner, infos);
    }

    @Override
    public void H(d.b.x.k1.a_2 event)
    {
        PublicationView.access$3900(owner, infos, event);
    }
}
