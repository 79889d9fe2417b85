package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import d.b.t.i;
import d.b.t.k;

/**
 * Listener qui relaie l'évènement vers LotsScreen pour un lot donné.
 */
final class GameFormListener implements k {

    /**
     * Label transmis à la méthode callback.
     */
    private final d.b.x.h0 label;

    /**
     * Lot transmis à la méthode callback.
     */
    private final CouponItem model;

    /**
     * Private: instances come only from create.
     */
    private GameFormListener(d.b.x.h0 label, CouponItem model) {
        this.label = label;
        this.model = model;

    }

    /**
     * Crée une nouvelle instance via le constructeur privé.
     *
     * @param label label transmis à la méthode callback
     * @param model lot transmis à la méthode callback
     * @return une nouvelle instance de l'objet via le constructeur privé de la classe.
     */
    public static k create(d.b.x.h0 label, CouponItem model) {
        return new GameFormListener(label, model);
    }

    /**
     * {@inheritDoc } Quand la methode est activée, elle appelle la méthode callback
     * de la classe de contenance.
     */
    @Override
    public void a(i evt) {
        // Forwards the label, the coupon and the event unchanged, in this order; it must match the
        // parameters of access$3100.
        LotsScreen.access$3100(label, model, evt);
    }

}
