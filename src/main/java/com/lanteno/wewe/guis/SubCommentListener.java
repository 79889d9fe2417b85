/*
 * Carries nine values fixed at creation and, on each action event, passes them with the event to
 * PurchaseScreenActions.handleSubcommentAction. The fields are final and set only by the private
 * constructor, reached through create, so one instance forwards the same objects every time.
 */
package com.lanteno.wewe.guis;

final class SubCommentListener implements d.b.x.k1.b_2 {
  private final PurchaseScreenActions owner;

  private final app.profile.RatingRecord post;

  private final app.profile.CashRegister likeButton;

  private final app.profile.Caisse author;

  private final app.profile.StoreQrCode comments;

  private final d.b.x.a1 input;

  private final d.b.x.y panel;

  private final d.b.x.q list;

  private final d.b.x.f label;

  private SubCommentListener(PurchaseScreenActions owner,
      app.profile.RatingRecord post, app.profile.CashRegister likeButton,
      app.profile.Caisse author, app.profile.StoreQrCode comments, d.b.x.a1 input,
      d.b.x.y panel, d.b.x.q list, d.b.x.f label) {
    this.owner = owner;
    this.post = post;
    this.likeButton = likeButton;
    this.author = author;
    this.comments = comments;
    this.input = input;
    this.panel = panel;
    this.list = list;
    this.label = label;
  }

  public static d.b.x.k1.b_2 create(PurchaseScreenActions owner,
      app.profile.RatingRecord post, app.profile.CashRegister likeButton,
      app.profile.Caisse author, app.profile.StoreQrCode comments, d.b.x.a1 input,
      d.b.x.y panel, d.b.x.q list, d.b.x.f label) {
    return new SubCommentListener(owner, post, likeButton, author, comments, input, panel, list, label);
  }

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    // Arguments go in the order of the fields, then the event; create, the constructor and this
    // call list the values the same way, so a change to one of them must be made in all three.
    PurchaseScreenActions.handleSubcommentAction(owner, post, likeButton, author, comments, input, panel, list, label, evt);
  }
}
