/*
 * Action listener that holds a PostPanel, a Publication, a d.b.f.m host, an icon and two d.b.x.f
 * values. On each event it passes all of them, plus the event, to PostPanel.access$4000 in the
 * order owner, publication, host, icon, first, second. Because the constructor is private, create
 * is the only way to build one.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class PostActionListener implements d.b.x.k1.b_2 {
    private final PostPanel owner;
    private final d.b.x.v icon;
    private final d.b.x.f first;
    private final d.b.x.f second;
    private final Publication publication;
    private final d.b.f.m host;

    private PostActionListener(PostPanel owner, Publication publication, d.b.f.m host, d.b.x.v icon, d.b.x.f first, d.b.x.f second){
       this.owner = owner;
       this.publication = publication;
       this.host = host;
       this.icon = icon;
       this.first = first;
       this.second = second;
    }

    public static d.b.x.k1.b_2 create(PostPanel owner, Publication publication, d.b.f.m host, d.b.x.v icon, d.b.x.f first, d.b.x.f second){
        return new PostActionListener(owner, publication, host, icon, first, second);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        PostPanel.access$4000(owner, publication, host, icon, first, second, evt);
    }

}
