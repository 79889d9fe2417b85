/*
 * Holds one Dilemma from creation and forwards each click event, with that item, to
 * DilemmaListScreen.access$6200.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class ItemClickHandler implements d.b.x.k1.b_2 {
  private final Dilemma item;

  private ItemClickHandler( Dilemma item ) {
    this.item = item;
  }

  public static d.b.x.k1.b_2 create( Dilemma item ) {
    return new ItemClickHandler( item );
  }

  @Override
  public void H( d.b.x.k1.a_2 event ) {
    DilemmaListScreen.access$6200( item, event );
  }
}
