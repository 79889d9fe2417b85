package com.lanteno.wewe.guis;

import app.profile.Comment;

/**
 * Forwards an action event to the target while attaching an auxiliary payload.
 */
final class PayloadActionListener implements d.b.x.k1.b_2 {

    /**
     * Target callback handler executed when the component fires an action.
     */
    private final PubCommentPanel target;

    /**
     * Data passed through the listener to provide context to the callback.
     */
    private final Comment payload;

    /**
     * Constructor initializes delegation target and payload reference.
     *
     * @param target  callback executor.
     * @param payload object forwarded to the callback.
     */
    private PayloadActionListener(PubCommentPanel target, Comment payload) {
        this.target  = target;
        this.payload = payload;
    }

    /**
     * Factory method exposing the creation entry point.
     *
     * @param target  target instance handling the event.
     * @param payload contextual object transferred to the callback.
     * @return creates a new listener.
     */
    public static d.b.x.k1.b_2 create(PubCommentPanel target, Comment payload) {
        return new PayloadActionListener(target, payload);
    }

    /**
     * Target, payload and event reach the handler in this order. The same payload instance goes
     * with every event, and neither reference is checked for null.
     */
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        PubCommentPanel.postReply(
            target,
            payload,
            evt
        );
    }
}
