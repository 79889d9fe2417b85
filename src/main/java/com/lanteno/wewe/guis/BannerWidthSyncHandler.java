package com.lanteno.wewe.guis;

/**
 * Pairs a view with a Subcomment so that each event reaches PubCommentPanel.updateReplyLikeCount with
 * both.
 */
final class BannerWidthSyncHandler implements d.b.t.k {

    private final d.b.x.f view;
    private final app.profile.Subcomment subcomment;

    private BannerWidthSyncHandler(d.b.x.f view, app.profile.Subcomment subcomment) {
        this.view = view;
        this.subcomment = subcomment;
    }

    public static d.b.t.k create(d.b.x.f view, app.profile.Subcomment subcomment) {
        return new BannerWidthSyncHandler(view, subcomment);
    }

    @Override
    public void a(d.b.t.i event) {
        PubCommentPanel.updateReplyLikeCount(
                view, subcomment, event);
    }
}
