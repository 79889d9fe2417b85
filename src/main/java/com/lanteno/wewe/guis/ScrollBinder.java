/*
 * Ties a ProductMenuForm to one j0 list at creation and passes each v(oldValue, newValue) change
 * of the h interface, in that order, to ProductMenuForm.access$2300.
 */
package com.lanteno.wewe.guis;

import d.b.x.j0;
import d.b.x.k1.h;

final class ScrollBinder implements h {
	private final ProductMenuForm owner;
	private final j0 list;

	private ScrollBinder(final ProductMenuForm owner, final j0 list) {
		this.owner = owner;
		this.list = list;
	}

	public static h create(final ProductMenuForm owner, final j0 list) {
		return new ScrollBinder(owner, list);
	}

	@Override
	public void v(final int oldValue, final int newValue) {
		ProductMenuForm.access$2300(owner, list, oldValue, newValue);
	}
}
