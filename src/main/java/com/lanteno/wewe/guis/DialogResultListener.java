/*
 * Receives a result through b, casts it to d.b.x.b0 and passes it to CategoryPage.access$3600 with
 * the CategoryPage, ProductCategory and d.b.f.m captured by create.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;

final class DialogResultListener implements d.b.y.n {
	private final CategoryPage owner;
	private final ProductCategory data;
	private final d.b.f.m dialog;
	
	private DialogResultListener(CategoryPage owner, ProductCategory data, 
			d.b.f.m dialog) {
		this.owner = owner;
		this.data = data;
		this.dialog = dialog;
	}
	
	public static d.b.y.n create(CategoryPage owner, ProductCategory data, 
			d.b.f.m dialog) {
		return new DialogResultListener(owner, data, dialog);
	}
	
	@Override
	public void b(Object arg0) {
		// A result of any other type makes this cast throw ClassCastException; a null result
		// passes the cast unchanged.
		CategoryPage.access$3600(owner, data, dialog, (d.b.x.b0) arg0);
	}

}
