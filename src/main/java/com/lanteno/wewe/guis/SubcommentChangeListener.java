package com.lanteno.wewe.guis;

import app.profile.Subcomment;

/**
 * Property change listener that hands the text area, the subcomment and the changed property to
 * PubCommentPanel.updateReplyContent.
 */
final class SubcommentChangeListener implements d.b.t.k {
    private final d.b.x.a1 area;
    private final Subcomment comment;

    private SubcommentChangeListener(d.b.x.a1 area, Subcomment comment){
       this.area = area;
       this.comment = comment;
    }

    public static d.b.t.k create(d.b.x.a1 area, Subcomment comment){
        return new SubcommentChangeListener(area, comment);
    }

    @Override
    public void a(d.b.t.i property) {
        PubCommentPanel.updateReplyContent(area, comment, property);
    }

}
