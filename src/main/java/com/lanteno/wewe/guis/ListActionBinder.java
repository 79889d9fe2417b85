package com.lanteno.wewe.guis;

import app.profile.User;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Relays each action to ProfileForm.editLogo, passing the profile form and the user bound at
 * creation time.
 */
final class ListActionBinder implements b_2 {

  private final ProfileForm owner;
  private final User source;

  private ListActionBinder(final ProfileForm owner,
      final User source) {
    this.owner = owner;
    this.source = source;
  }

  public static b_2 create(final ProfileForm owner,
      final User source) {
    return new ListActionBinder(owner, source);
  }

  @Override
  public void H(final a_2 event) {
    ProfileForm.editLogo(owner, source, event);
  }

}
