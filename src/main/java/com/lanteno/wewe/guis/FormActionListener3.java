package com.lanteno.wewe.guis;

import app.profile.Subcomment;

/**
 * Carries the comment panel and its Subcomment into PubCommentPanel.openReplyLikers on every action
 * event.
 */
final class FormActionListener3 implements d.b.x.k1.b_2 {
	private final PubCommentPanel owner;
	private final Subcomment data;
	
	private FormActionListener3(PubCommentPanel owner, Subcomment data) {
		this.owner = owner;
		this.data = data;
	}
	
	public static d.b.x.k1.b_2 create(PubCommentPanel owner, Subcomment data) {
		return new FormActionListener3(owner, data);
	}

	@Override
	public void H(d.b.x.k1.a_2 arg0) {
		PubCommentPanel.openReplyLikers(owner, data, arg0);
	}
	
}
