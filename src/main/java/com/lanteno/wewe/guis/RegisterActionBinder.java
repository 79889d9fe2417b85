package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;
import d.b.x.a1;
import d.b.x.c1;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Carries the screen, the store handler, three c1 fields and one a1 label, so
 * ClientProfileScreen.saveQrCode receives all of them on every action.
 */
final class RegisterActionBinder implements b_2 {

  private final ClientProfileScreen screen;
  private final StoreQrCode handler;
  private final c1 firstField;
  private final a1 secondLabel;
  private final c1 thirdField;
  private final c1 fourthField;

  private RegisterActionBinder(final ClientProfileScreen screen,
      final StoreQrCode handler, final c1 firstField, final a1 secondLabel,
      final c1 thirdField, final c1 fourthField) {
    this.screen = screen;
    this.handler = handler;
    this.firstField = firstField;
    this.secondLabel = secondLabel;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
  }

  public static b_2 create(final ClientProfileScreen screen,
      final StoreQrCode handler, final c1 firstField, final a1 secondLabel,
      final c1 thirdField, final c1 fourthField) {
    return new RegisterActionBinder(screen, handler, firstField, secondLabel,
        thirdField, fourthField);
  }

  /**
   * The argument order must match saveQrCode. Swapping the same-typed c1 fields would still
   * compile but would pass the wrong fields.
   */
  @Override
  public void H(final a_2 event) {
    ClientProfileScreen.saveQrCode(screen, handler, firstField,
        secondLabel, thirdField, fourthField, event);
  }

}
