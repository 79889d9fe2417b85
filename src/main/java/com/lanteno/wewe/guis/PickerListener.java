package com.lanteno.wewe.guis;

/**
 * Passes each from/to pair unchanged, with the parent panel, to ReviewsPanel2.onSearchTextChanged.
 */
final class PickerListener implements d.b.x.k1.e_2 {
    private final ReviewsPanel2 parent;

    private PickerListener(ReviewsPanel2 parent) {
        this.parent = parent;
    }

    public static d.b.x.k1.e_2 createPickerListener(ReviewsPanel2 parent) {
        return new PickerListener(parent);
    }

    @Override
    public void a(int from, int to) {
       ReviewsPanel2.onSearchTextChanged(parent, from, to);
    }
}
