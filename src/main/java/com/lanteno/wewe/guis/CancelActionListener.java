package com.lanteno.wewe.guis;

import app.profile.Comment;

/**
 * Holds a comment, a header and two components fixed at creation, and passes every event together
 * with them to PubCommentPanel.updateCommentReactionIcon.
 */
final class CancelActionListener implements d.b.t.k {
    private final Comment profile;
    private final d.b.x.f header;
	private final d.b.x.x saveButton,cancelButton;

    private CancelActionListener(Comment profile,d.b.x.f header,d.b.x.x saveButton,d.b.x.x cancelButton) {
        this.profile = profile;
        this.header = header;
		this.saveButton	= saveButton;
		this.cancelButton	= cancelButton;
    }
    
    public static d.b.t.k create(Comment profile,d.b.x.f header,d.b.x.x saveButton,d.b.x.x cancelButton) {
        return new CancelActionListener(profile,header,saveButton,cancelButton);
    }

    @Override
    public void a(d.b.t.i  event) {
        PubCommentPanel.updateCommentReactionIcon(profile, header, saveButton,cancelButton,event);
    }
}
