/*
 * Passes each event from H, together with the LotteryScreen given to create, to
 * LotteryScreen.access$2900.
 */
package com.lanteno.wewe.guis;

final class SaveFormListener implements d.b.x.k1.b_2 {
	private final LotteryScreen form;
	
	private SaveFormListener(LotteryScreen form) {
		this.form = form;
	}
	
	public static d.b.x.k1.b_2 create(LotteryScreen form) {
		return new SaveFormListener(form);
	}
	
	@Override
	public void H(d.b.x.k1.a_2 arg0) {
		LotteryScreen.access$2900(form, arg0);
	}

}
