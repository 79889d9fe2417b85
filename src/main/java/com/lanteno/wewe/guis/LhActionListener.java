package com.lanteno.wewe.guis;

import app.profile.Comment;

/**
 * Binds a parent and a comment so that PubCommentPanel.updateCommentContent gets both with each event;
 * neither changes after creation.
 */
final class LhActionListener implements d.b.t.k{
    
    private final d.b.x.a1 parent;
    
    private final Comment model;
    
    private LhActionListener(d.b.x.a1 parent, Comment model) {
        this.parent = parent;
        
        this.model = model;
    }
    
    public static d.b.t.k create(d.b.x.a1 parent, Comment model) {
        return new LhActionListener(parent, model);
    }
    
    @Override
    public void a(d.b.t.i e) {
        PubCommentPanel.updateCommentContent(parent, model,  e);
    }
}
