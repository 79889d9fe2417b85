package com.lanteno.wewe.guis;

import app.profile.Caisse;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;

/**
 * Forwards each action event to NearbyStoresForm.handleCaisseAction, with the Caisse bound at
 * creation. Instances come only from create.
 */
final class EntryActionListener3 implements ActionListener {

  private final Caisse source;

  private EntryActionListener3(Caisse source) {
    this.source = source;
  }

  public static ActionListener create(Caisse source) {
    return new EntryActionListener3(source);
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    NearbyStoresForm.handleCaisseAction(source, evt);
  }
}
