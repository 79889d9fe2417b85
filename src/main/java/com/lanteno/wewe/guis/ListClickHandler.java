/*
 * Holds a MainScreen from creation and forwards each click event with it to
 * DilemmaListScreen.access$5400, not to a MainScreen method.
 */
package com.lanteno.wewe.guis;

final class ListClickHandler implements d.b.x.k1.b_2 {
  private final MainScreen owner;

  private ListClickHandler( MainScreen owner ) {
    this.owner = owner;
  }

  public static d.b.x.k1.b_2 create( MainScreen owner ) {
    return new ListClickHandler( owner );
  }

  @Override
  public void H( d.b.x.k1.a_2 event ) {
    DilemmaListScreen.access$5400( owner, event );
  }
}
