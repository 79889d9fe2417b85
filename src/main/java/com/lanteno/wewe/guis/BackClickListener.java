/*
 * create captures a ProfileForm, and every H call hands that form and the event to
 * ProfileForm.goBack.
 */
package com.lanteno.wewe.guis;

/**
 * Forwards action events to ProfileForm.goBack along with the captured screen.
 */
final class BackClickListener implements d.b.x.k1.b_2 {
    private final ProfileForm screen;

    private BackClickListener(ProfileForm screen){
       this.screen = screen;
    }

    public static d.b.x.k1.b_2 create(ProfileForm screen){
        return new BackClickListener(screen);
    }

    @Override
    public void H(d.b.x.k1.a_2 actionEvent) {
        ProfileForm.goBack(screen, actionEvent);
    }

}
