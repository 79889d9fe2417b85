/*
 * Instances come only from create, since the constructor is private; both references are final, so
 * one instance always passes the same screen and dialog.
 */
package com.lanteno.wewe.guis;

/**
 * Passes its ProfileScreen, a captured dialog and each event to ProfileScreen.deleteBackground.
 */
final class DialogCloseListener implements d.b.x.k1.b_2 {
	private final ProfileScreen owner;
	private final d.b.x.s dialog;
	
	private DialogCloseListener(ProfileScreen owner, d.b.x.s dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	public static d.b.x.k1.b_2 create(ProfileScreen owner, d.b.x.s dialog) {
		return new DialogCloseListener(owner, dialog);
	}
	
	@Override
	public void H(d.b.x.k1.a_2 arg0) {
		ProfileScreen.deleteBackground(owner, dialog, arg0);
	}

}
