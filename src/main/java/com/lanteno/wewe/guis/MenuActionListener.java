/*
 * Binds a GameListPage and a Publication when create is called, and forwards each action event
 * with both to GameListPage.dispatchMenuAction, so one instance serves exactly one page and
 * publication.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class MenuActionListener implements d.b.x.k1.b_2 {

  private final GameListPage menu;
  private final Publication pollData;
  private MenuActionListener(GameListPage menu,
      Publication pollData) {
    this.menu = menu;
    this.pollData = pollData;
  }
  
  public static d.b.x.k1.b_2 create(GameListPage menu,
      Publication pollData) {
    return new MenuActionListener(menu, pollData);
  }

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    GameListPage.dispatchMenuAction(menu, pollData, evt);
  }
}
