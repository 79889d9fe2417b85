package com.lanteno.wewe.guis;

/**
 * Keeps the owner so that each event is forwarded to PublicationForm.access$3200.
 */
final class PublicationPreviewResizeListener implements d.b.x.k1.b_2 {
    private final d.b.x.s owner;

    private PublicationPreviewResizeListener(d.b.x.s owner) {
        this.owner = owner;
    }

    public static d.b.x.k1.b_2 create(d.b.x.s owner) {
        return new PublicationPreviewResizeListener(owner);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        PublicationForm.access$3200(owner, event);
    }
}
