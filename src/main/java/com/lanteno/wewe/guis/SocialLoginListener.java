/*
 * Forwards each event from H to RegistrationForm2.access$2300 with four values fixed by create:
 * the RegistrationForm2, the MainScreen, the User and the com.codename1.social.d_2 instance.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

final class SocialLoginListener implements d.b.x.k1.b_2 {
	private final RegistrationForm2 owner;
	private final MainScreen parent;
	private final User userInfos;
	private final com.codename1.social.d_2 loginService;
	
	private SocialLoginListener(RegistrationForm2 owner, MainScreen parent, 
			User userInfos, com.codename1.social.d_2 loginService) {
		this.owner = owner;
		this.parent = parent;
		this.userInfos = userInfos;
		this.loginService = loginService;
	}
	
	public static d.b.x.k1.b_2 create(RegistrationForm2 owner, 
			MainScreen parent, User userInfos, com.codename1.social.d_2 loginService) {
		return new SocialLoginListener(owner, parent, userInfos, loginService);
	}
	
	@Override
	public void H(d.b.x.k1.a_2 arg0) {
		// The arguments keep the constructor's order, owner first and loginService last, with the
		// event at the end.
		RegistrationForm2.access$2300(owner, parent, userInfos, loginService, arg0);
	}

}
