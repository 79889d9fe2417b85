package com.lanteno.wewe.guis;

import app.profile.ProductCategory;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Listener qui relaie l'évènement vers ConfirmPage pour une catégorie donnée.
 */
final class OwnerActionListener implements b_2 {

    /**
     * Catégorie transmise à la méthode callback.
     */
    private final ProductCategory pd;

    /**
     * Private: instances come only from create.
     */
    private OwnerActionListener(ProductCategory pd) {
        this.pd = pd;
    }

    /**
     * Crée une nouvelle instance via le constructeur privé.
     *
     * @param pd catégorie transmise à la méthode callback
     * @return une nouvelle instance de l'objet via le constructeur privé de la classe.
     */
    public static b_2 create(ProductCategory pd) {
        return new OwnerActionListener(pd);
    }

    /**
     * {@inheritDoc } Quand la methode est activée, elle appelle la méthode callback
     * de la classe de contenance.
     */
    @Override
    public void H(a_2 evt) {
        // Passes the stored category and the event unchanged; the order must match the parameters
        // of access$2300.
        ConfirmPage.access$2300(pd, evt);
    }

}
