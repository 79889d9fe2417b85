/*
 * Captures a BrandProductsForm, a ProductCategory, an icon and a button at creation and passes all
 * four, with each action event, to BrandProductsForm.toggleSubLikeIcon; the captured values never
 * change afterwards.
 */
package com.lanteno.wewe.guis;

final class SubLikeIconListener implements d.b.x.k1.b_2 {
  private final BrandProductsForm owner;

  private final app.profile.ProductCategory post;

  private final d.b.x.c1 icon;

  private final d.b.f.e_2 button;

  private SubLikeIconListener(BrandProductsForm owner,
      app.profile.ProductCategory post, d.b.x.c1 icon, d.b.f.e_2 button) {
    this.owner = owner;
    this.post = post;
    this.icon = icon;
    this.button = button;
  }

  public static d.b.x.k1.b_2 create(
      BrandProductsForm owner, app.profile.ProductCategory post,
      d.b.x.c1 icon, d.b.f.e_2 button) {
    return new SubLikeIconListener(owner, post, icon, button);
  }

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    BrandProductsForm.toggleSubLikeIcon(owner, post, icon, button, evt);
  }
}
