/*
 * Forwards each event passed to H, together with the form and screen fixed at creation, to
 * DashboardForm.access$4700.
 */
package com.lanteno.wewe.guis;

final class CardEventRouter implements d.b.x.k1.b_2 {

    private final DashboardForm owner;

    private final MainScreen window;

    private CardEventRouter(DashboardForm owner, MainScreen window) {
		this.owner = owner;
		this.window = window;
	}

	/**
	 * Sole way to build one, since the constructor is private.
	 */
	public static d.b.x.k1.b_2 create(DashboardForm owner, MainScreen window) {
		return new CardEventRouter(owner, window);
	}

	@Override
	public void H(d.b.x.k1.a_2 evt) {
		DashboardForm.access$4700(owner, window, evt);
	}
}
