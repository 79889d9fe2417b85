/*
 * Makes a b_2 listener from a PostView and one Comment, so each event is handled against the
 * comment fixed at creation.
 */
package com.lanteno.wewe.guis;

/**
 * Keeps the view and its Comment so that each event reaches PostView.access$3300.
 */
final class OrientationRefreshListener implements d.b.x.k1.b_2 {
    /**
     * Both fields are final, so each view and comment pair needs its own instance from create.
     */
    private final PostView view;
    private final app.profile.Comment comment;

    private OrientationRefreshListener(PostView view, app.profile.Comment comment) {
        this.view = view;
        this.comment = comment;
    }

    public static d.b.x.k1.b_2 create(PostView view, app.profile.Comment comment) {
        return new OrientationRefreshListener(view, comment);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        PostView.access$3300(view, comment, event);
    }
}
