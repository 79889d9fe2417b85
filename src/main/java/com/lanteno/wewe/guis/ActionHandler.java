package com.lanteno.wewe.guis;

import app.profile.CashRegister;
import d.b.x.a1;
import d.b.x.c1;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Carries the dialog, register, control and view into DeleteRegisterDialog.access$2300.
 * All four are fixed at creation, so each handler acts on exactly one register.
 */
final class ActionHandler implements b_2 {
  private final DeleteRegisterDialog dialog;
  private final CashRegister register;
  private final c1 control;
  private final a1 view;

  private ActionHandler(DeleteRegisterDialog dialog, CashRegister register, c1 control, a1 view) {
    this.dialog = dialog;
    this.register = register;
    this.control = control;
    this.view = view;
  }

  public static b_2 create(DeleteRegisterDialog dialog, CashRegister register, c1 control, a1 view) {
    return new ActionHandler(dialog, register, control, view);
  }

  @Override
  public void H(a_2 event) {
    DeleteRegisterDialog.access$2300(dialog, register, control, view, event);
  }
}
