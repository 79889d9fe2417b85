package com.lanteno.wewe.guis;

import app.profile.Comment;

/**
 * Keeps a Comment, a label and two icons, and passes all of them, in that order, to
 * PostView.access$3400 on each event.
 */
final class VoucherCreateListener implements d.b.t.k {

    private final Comment entry;

    private final d.b.x.f label;

    private final d.b.x.x primaryIcon;

    private final d.b.x.x secondaryIcon;

    private VoucherCreateListener(Comment entry, d.b.x.f label, d.b.x.x primaryIcon, d.b.x.x secondaryParam) {

       this.entry = entry;
       this.label = label;
       this.primaryIcon = primaryIcon;
       // The constructor parameter secondaryParam is stored as secondaryIcon.
       this.secondaryIcon = secondaryParam;
    }

    public static d.b.t.k create(Comment entry, d.b.x.f label, d.b.x.x primaryIcon, d.b.x.x secondaryIcon) {

        return new VoucherCreateListener(entry, label, primaryIcon, secondaryIcon);
    }

   @Override
    public void a(d.b.t.i evt) {
        PostView.access$3400(entry , label, primaryIcon, secondaryIcon,
                                                     evt);
    }
}
