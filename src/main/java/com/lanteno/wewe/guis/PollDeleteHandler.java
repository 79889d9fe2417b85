/*
 * Property listener holding one Publication, a label and two icons. On each change event, a passes
 * all four plus the event to PostPanel.access$4500. Instances are built only through create.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.t.i;
import d.b.t.k;
import d.b.x.f;
import d.b.x.x;

final class PollDeleteHandler implements k {
    private final Publication poll;
    private final f label;
    private final x leftIcon;
    private final x rightIcon;

    /**
     * The arguments keep the same order in the constructor, in create and in the forwarded call.
     */
    private PollDeleteHandler(Publication poll, f label, x leftIcon, x rightIcon) {
        this.poll = poll;
        this.label = label;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public static k create(Publication poll, f label, x leftIcon, x rightIcon) {
        return new PollDeleteHandler(poll, label, leftIcon, rightIcon);
    }

    @Override
    public void a(i ev) {
        PostPanel.access$4500(this.poll, this.label, this.leftIcon, this.rightIcon, ev);
    }
}
