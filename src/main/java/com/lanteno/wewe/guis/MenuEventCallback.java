/*
 * Holds a GameListPage and a d.b.f.m form, both final, and hands each event with them to
 * GameListPage.handleContainerEvent; the constructor is private, so create builds instances.
 */
package com.lanteno.wewe.guis;

final class MenuEventCallback implements d.b.t.k {

  private final GameListPage menu;
  private final d.b.f.m form;
  private MenuEventCallback(GameListPage menu,
      d.b.f.m form) {
    this.menu = menu;
    this.form = form;
  }
  
  public static d.b.t.k create(GameListPage menu,
      d.b.f.m form) {
    return new MenuEventCallback(menu, form);
  }

  @Override
  public void a(d.b.t.i evt) {
    GameListPage.handleContainerEvent(menu, form, evt);
  }
}
