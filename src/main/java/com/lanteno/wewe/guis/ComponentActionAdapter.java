/*
 * Wraps one component in a listener whose H callback passes each incoming event, along with that
 * component, to MerchantRegistrationForm.access$2300.
 */
package com.lanteno.wewe.guis;

import d.b.x.s;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class ComponentActionAdapter implements b_2 {

	private final s component;
	
	private ComponentActionAdapter(s component) {
		this.component = component;
	}
	
	public static b_2 create(s component) {
		return new ComponentActionAdapter(component);
	}
	
	@Override
	public void H(a_2 event) {
		MerchantRegistrationForm.access$2300(component, event);
	}

}
