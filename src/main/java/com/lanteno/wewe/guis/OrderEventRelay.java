/*
 * Listener that carries a StoreProfileForm and a User and, for every event, calls
 * StoreProfileForm.access$3800 with the form, the user and the event; both references are final
 * and set only through create.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

final class OrderEventRelay implements d.b.x.k1.b_2 {
    private final StoreProfileForm orderList;
    private final User userInfos;

    private OrderEventRelay(StoreProfileForm orderList, User userInfos) {
        this.orderList = orderList;
        this.userInfos = userInfos;
    }

    public static d.b.x.k1.b_2 create(StoreProfileForm orderList, User userInfos) {
        return new OrderEventRelay(orderList, userInfos);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        StoreProfileForm.access$3800(this.orderList, this.userInfos, ev);
    }
}
