/*
 * Holds a BrandListScreen from creation and forwards each click event, together with that screen,
 * to BrandListScreen.access$3300.
 */
package com.lanteno.wewe.guis;

final class FabClickHandler implements d.b.x.k1.b_2 {
  private final BrandListScreen owner;

  private FabClickHandler( BrandListScreen owner ) {
    this.owner = owner;
  }

  public static d.b.x.k1.b_2 create( BrandListScreen owner ) {
    return new FabClickHandler( owner );
  }

  @Override
  public void H( d.b.x.k1.a_2 event ) {
    BrandListScreen.access$3300( owner, event );
  }
}
