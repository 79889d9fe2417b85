/*
 * Ties a category page to one product category and routes each event given to H back to
 * CategoryPage.access$3500 with both.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;

final class OwnerEventRouter implements d.b.x.k1.b_2 {

	private final CategoryPage owner;

    private final ProductCategory model;

	private OwnerEventRouter(CategoryPage owner, ProductCategory model) {
		this.owner = owner;
		this.model = model;
	}

	/**
	 * Only entry point, as the constructor is private.
	 */
	public static d.b.x.k1.b_2 create(CategoryPage owner, ProductCategory model) {
		return new OwnerEventRouter(owner, model);
	}

	@Override
	public void H(d.b.x.k1.a_2 evt) {
		CategoryPage.access$3500(owner, model, evt);
	}
}
