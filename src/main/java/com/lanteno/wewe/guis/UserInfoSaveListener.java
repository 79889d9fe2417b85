/*
 * Receives a result through b, casts it to d.b.x.b0 and hands it with the ProfileForm and User
 * captured by create to ProfileForm.applyBackground.
 */
package com.lanteno.wewe.guis;

final class UserInfoSaveListener implements d.b.y.n {
	private final ProfileForm owner;
	private final app.profile.User userInfos;
	
	private UserInfoSaveListener(ProfileForm owner, app.profile.User userInfos) {
		this.owner = owner;
		this.userInfos = userInfos;
	}
	
	public static d.b.y.n create(ProfileForm owner, app.profile.User userInfos) {
		return new UserInfoSaveListener(owner, userInfos);
	}
	
	@Override
	public void b(Object arg0) {
		// A result that is not a d.b.x.b0 makes this cast throw ClassCastException.
		ProfileForm.applyBackground(owner, userInfos, (d.b.x.b0) arg0);
	}

}
