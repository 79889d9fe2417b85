/*
 * Captures a brand list screen, a product category and two containers at creation, then hands all
 * four plus each event given to a to BrandListScreen.access$3000.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;

final class ReviewListListener implements d.b.t.k {

	private final BrandListScreen owner;

	private final ProductCategory model;

	/**
	 * Passed to access$3000 before detailList, matching its parameter order.
	 */
	private final d.b.x.q list;

	private final d.b.x.q detailList;

	private ReviewListListener(BrandListScreen owner, ProductCategory model, d.b.x.q list, d.b.x.q detailList) {
		this.owner = owner;
		this.model = model;
		this.list = list;
		this.detailList = detailList;
	}

	public static d.b.t.k create(BrandListScreen owner, ProductCategory model, d.b.x.q list, d.b.x.q detailList) {
		return new ReviewListListener(owner, model, list, detailList);
	}

	@Override
	public void a(d.b.t.i evt) {
		BrandListScreen.access$3000(owner, model, list, detailList, evt);
	}
}
