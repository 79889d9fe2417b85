package com.lanteno.wewe.guis;

/**
 * Forwards a click to ProfileScreen.deleteProfilePicture with the screen and dialog captured at creation.
 */
final class DialogClickHandler implements d.b.x.k1.b_2 {
  private final ProfileScreen owner;
  private final d.b.x.s dialog;

  private DialogClickHandler( ProfileScreen owner, d.b.x.s dialog ) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public static d.b.x.k1.b_2 create( ProfileScreen owner, d.b.x.s dialog ) {
    return new DialogClickHandler( owner, dialog );
  }

  @Override
  public void H( d.b.x.k1.a_2 event ) {
    ProfileScreen.deleteProfilePicture( owner, dialog, event );
  }
}
