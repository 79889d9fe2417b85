/*
 * Carries the six values that PublicationPanel2.access$3900 needs besides the event, captured once
 * through create. Each H call passes them back in the order the constructor took them, with the
 * event last.
 */
package com.lanteno.wewe.guis;

final
class  PubListenerBinding implements d.b.x.k1.b_2 {
    private final PublicationPanel2 owner; private final app.profile.Publication entity; private final d.b.f.m field; private final d.b.x.v panel; private final d.b.x.f labelA; private final d.b.x.f labelB;
    /**
     * The fields are final, so one instance forwards the same components on every event. The
     * parameter order must match both create and access$3900.
     */
    private PubListenerBinding(PublicationPanel2 owner, app.profile.Publication entity, d.b.f.m field1, d.b.x.v panel, d.b.x.f labelA1, d.b.x.f labelB1) { this.owner = owner; this.entity = entity; this.field = field1; this.panel = panel; this.labelA = labelA1; this.labelB = labelB1; }
    public static d.b.x.k1.b_2 create(final PublicationPanel2 publicationPanel, final app.profile.Publication publication, final d.b.f.m field, final d.b.x.v panel, final d.b.x.f labelA, final d.b.x.f labelB) { return new PubListenerBinding(publicationPanel, publication, field, panel, labelA, labelB); }
    @Override
    public void H(final d.b.x.k1.a_2 evt) { PublicationPanel2.access$3900(owner, entity, field, panel, labelA, labelB, evt); }
}
