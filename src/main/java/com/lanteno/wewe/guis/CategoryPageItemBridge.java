/*
 * Captures a CategoryPage, a ProductCategory, two c1 icons and an e_2 listener once through
 * create, then forwards every H event to CategoryPage.handleEvent with all five values ahead of
 * the event.
 */
package com.lanteno.wewe.guis;

import d.b.f.e_2;
import d.b.x.c1;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class CategoryPageItemBridge implements b_2 {
    private final CategoryPage owner;
    private final app.profile.ProductCategory model;
    /**
     * The two c1 fields keep their creation order, firstIcon before secondIcon, and handleEvent
     * receives them in that same order, so swapping the arguments in create swaps them at the
     * target too.
     */
    private final c1 firstIcon;
    private final c1 secondIcon;
    private final e_2 listener;

    private CategoryPageItemBridge(
            CategoryPage owner,
            app.profile.ProductCategory model,
            c1 firstIcon,
            c1 secondIcon,
            e_2 listener) {
        this.owner = owner;
        this.model = model;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.listener = listener;
    }

    public static b_2 create(
            CategoryPage owner,
            app.profile.ProductCategory model,
            c1 firstIcon,
            c1 secondIcon,
            e_2 listener) {
        return new CategoryPageItemBridge(
                owner,
                model,
                firstIcon,
                secondIcon,
                listener);
    }

    @Override
    public void H(a_2 event) {
        CategoryPage.handleEvent(
                owner,
                model,
                firstIcon,
                secondIcon,
                listener,
                event);
    }
}
