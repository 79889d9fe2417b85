/*
 * Binds a PubCommentPanel and a Subcomment at creation through create, and forwards each event it
 * receives, together with both, to PubCommentPanel.toggleReplyLike.
 */
package com.lanteno.wewe.guis;

import app.profile.Subcomment;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class ListenerAdapter implements b_2 {
    private final PubCommentPanel owner;
    private final Subcomment consumer;
    
    private ListenerAdapter(PubCommentPanel owner, Subcomment consumer)
    {
        this.owner = owner;
        this.consumer = consumer;
    }
    
    public static b_2 create(PubCommentPanel panel, Subcomment subcomment)
    {
        return new ListenerAdapter(panel, subcomment);
    }
    
    @Override
    public void H(a_2 pEv)
    {
        PubCommentPanel.toggleReplyLike(this.owner, consumer, pEv);
    }
}
