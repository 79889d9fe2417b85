/*
 * Holds a publication panel and, in the field named userInfos, a Publication. H forwards both,
 * followed by the event, to the static PublicationPanel.access$3300.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class TabCallbackAdapter implements b_2 {
    private final PublicationPanel outer;
    private final Publication userInfos;

    private TabCallbackAdapter(PublicationPanel outer, Publication userInfos) {
        this.outer = outer;
        this.userInfos = userInfos;
    }
    
    public static b_2 create(PublicationPanel outer, Publication userInfos) {
        return new TabCallbackAdapter(outer, userInfos);
    }

    @Override
    public void H(a_2 evt) {
        PublicationPanel.access$3300(this.outer, this.userInfos, evt);
    }
}
