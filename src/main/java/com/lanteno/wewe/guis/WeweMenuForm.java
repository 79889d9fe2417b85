/*
 * Builds a view of one CouponItem: a toolbar titled with the coupon title and an icon command, the
 * coupon photo in a d.b.f.f component, and a rounded overlay. The overlay stacks the title with
 * its image, the description, the target text and a range built from the start and end values.
 * Coupon values are read with c() only during construction, so later changes to the coupon do not
 * reach these components.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import d.b.x.a1;
import d.b.x.e1;
import d.b.x.h0;
import d.b.x.m;
import d.b.x.n;
import d.b.x.x;
import d.b.x.y;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;
import d.b.x.p1.g;

public class WeweMenuForm extends y implements b_2 {

	y commandPanel = d.b.x.t.e0().P();
	private h0 titleLabel;
	private m contentContainer;

	public WeweMenuForm(final CouponItem coupon) {
		e1 toolbar = new e1(true);
		lb(toolbar);
		toolbar.m6("barre_menu");
		toolbar.l1().F0(255);
		toolbar.l1().z0(0x10329);
		titleLabel = new h0(coupon.title.c());
		titleLabel.m6("TbTitle");
		toolbar.ea(titleLabel);
		g titleStyle = y2().g("CTitle");
		titleStyle.N0(0xffffff);
		x icon_menu = d.b.x.x.l0('\uE5CD', titleStyle, 4.0f);
		contentContainer = new m(null, icon_menu);
		toolbar.p9(contentContainer);
		Wa(contentContainer);

		Z8(this);
		t2().z0(0xffffff);
		H8(new d.b.x.n1.e_2());
		N8(true);
		Y5(false);
		d.b.f.f contentForm = new d.b.f.f();
		contentForm.f7(coupon.getPhoto());
		Q6(contentForm);
		contentForm.g7(1);

		a1 commentText = new a1(coupon.target.c());
		commentText.Q7(false);
		commentText.x5(false);
		commentText.R7(true);
		commentText.T7(120);
		commentText.Y5(false);

		d.b.f.q couponTitle = new d.b.f.q(coupon.title.c(), "LargeWhiteLabel");
		couponTitle.r(coupon.getImage());
		couponTitle.Y8("North");

		a1 lotDescription = new a1(coupon.description.c());
		lotDescription.Q7(false);
		lotDescription.x5(false);
		lotDescription.R7(true);
		lotDescription.T7(500);
		lotDescription.Y5(false);
		lotDescription.m6("LotDesc");

		a1 packComment = new a1(coupon.target.c());
		packComment.Q7(false);
		packComment.x5(false);
		packComment.R7(true);
		packComment.T7(120);
		packComment.Y5(false);
		packComment.m6("packComment");
		a1 dateComment = new a1("du " + coupon.startDate.c() + " au " + coupon.endDate.c());
		dateComment.Q7(false);
		dateComment.x5(false);
		dateComment.R7(true);
		dateComment.T7(120);
		dateComment.Y5(false);
		dateComment.m6("packComment");

		final n mirror = d.b.x.n1.a_2.p(d.b.x.n1.b_2
				.n(
						couponTitle,
						lotDescription,
						packComment,
						dateComment));
		mirror.m6("RoundBlueOverlay");
		final g ms = mirror.l1();
		ms.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
		// Top spacing is one fifth of d.b.x.t.e0().V() with integer division, so for example 1920
		// gives 384 and 1924 still gives 384.
		ms.j1(d.b.x.t.e0().V() / 5);

		Q6(
				d.b.x.n1.a_2
						.m(
								mirror));
	}

	@Override
	public void H(final a_2 event) {
		event.b();
		// Only the toolbar command, matched by reference against contentContainer, reaches
		// commandPanel.sb(); any other event gets just the b() call.
		if (event.f() == contentContainer) {
			commandPanel.sb();
		}
	}

}
