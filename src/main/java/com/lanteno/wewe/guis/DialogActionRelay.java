package com.lanteno.wewe.guis;

/**
 * Captures a ProfileForm and a dialog. Each event goes to deleteProfilePhoto with both, the event
 * last.
 */
final class DialogActionRelay implements d.b.x.k1.b_2 {
   private final ProfileForm owner;
   private final d.b.x.s dialog;

   private DialogActionRelay(ProfileForm owner, d.b.x.s dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   public static d.b.x.k1.b_2 create(ProfileForm owner, d.b.x.s dialog) {
      return new DialogActionRelay(owner, dialog);
   }

   @Override
   public void H(d.b.x.k1.a_2 event) {
      ProfileForm.deleteProfilePhoto(this.owner, this.dialog, event);
   }
}
