/*
 * Holds a ValidateScreenActions and passes it with each action event to
 * ValidateScreenActions.refreshLikeIcon; create is the only way to build one.
 */
package com.lanteno.wewe.guis;

final class LikeIconUpdater implements d.b.x.k1.b_2 {
  private final ValidateScreenActions owner;

  private LikeIconUpdater(ValidateScreenActions owner) {
    this.owner = owner;
  }

  public static d.b.x.k1.b_2 create(ValidateScreenActions owner) {
    return new LikeIconUpdater(owner);
  }

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    ValidateScreenActions.refreshLikeIcon(owner, evt);
  }
}
