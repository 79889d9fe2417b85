/*
 * Holds a review form and a y kept as panel. H passes both, followed by the event, to the static
 * ReviewForm.goBack.
 */
package com.lanteno.wewe.guis;

import d.b.x.y;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class TabActionListener implements b_2 {
    private final ReviewForm outer;
    private final y panel;

    private TabActionListener(ReviewForm outer, y panel) {
        this.outer = outer;
        this.panel = panel;
    }
    
    public static b_2 create(ReviewForm outer, y panel) {
        return new TabActionListener(outer, panel);
    }

    @Override
    public void H(a_2 evt) {
        ReviewForm.goBack(this.outer, this.panel, evt);
    }
}
