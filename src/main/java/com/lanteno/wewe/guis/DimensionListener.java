/*
 * Holds a ReviewsPanel and passes every old and new height pair given to a, with that panel, to
 * the static ReviewsPanel.updateDimension.
 */
package com.lanteno.wewe.guis;

final class DimensionListener implements d.b.x.k1.e_2 {
    private final ReviewsPanel owner;

    private DimensionListener(ReviewsPanel owner) {
        this.owner = owner;
    }

    public static d.b.x.k1.e_2 of(ReviewsPanel owner) {
        return new DimensionListener(owner);
    }

    @Override
    public void a(int oldHeight, int newHeight) {
        ReviewsPanel.updateDimension(this.owner, oldHeight, newHeight);
    }
}
