/*
 * Hands each event from H to StoreProfileForm.access$3400 along with the one StoreProfileForm it
 * was created for; it holds no other state.
 */
package com.lanteno.wewe.guis;

final class OwnerActionListener3 implements d.b.x.k1.b_2 {
	private final StoreProfileForm owner;
	
	private OwnerActionListener3(StoreProfileForm owner) {
		this.owner = owner;
	}
	
	public static d.b.x.k1.b_2 create(StoreProfileForm owner) {
		return new OwnerActionListener3(owner);
	}
	
	@Override
	public void H(d.b.x.k1.a_2 arg0) {
		StoreProfileForm.access$3400(owner, arg0);
	}

}
