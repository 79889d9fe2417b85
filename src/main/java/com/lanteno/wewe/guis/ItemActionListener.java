package com.lanteno.wewe.guis;

import app.profile.Issuer;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Listener qui relaie l'évènement vers VoucherIssuerForm pour un produit donné.
 */
final class ItemActionListener implements b_2 {

    /**
     * Formulaire dont la méthode callback est appelée.
     */
    private final VoucherIssuerForm owner;

    /**
     * Produit transmis à la méthode callback.
     */
    private final Issuer item;

    /**
     * Private: instances come only from create, which takes the same two values.
     */
    private ItemActionListener(VoucherIssuerForm owner, Issuer item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * Crée une nouvelle instance via le constructeur privé.
     *
     * @param owner formulaire dont la méthode callback est appelée
     * @param item produit transmis à la méthode callback
     * @return une nouvelle instance de l'objet via le constructeur privé de la classe.
     */
    public static b_2 create(VoucherIssuerForm owner, Issuer item) {
        return new ItemActionListener(owner, item);
    }

    /**
     * {@inheritDoc } Quand la methode est activée, elle appelle la méthode callback
     * de la classe de contenance.
     */
    @Override
    public void H(a_2 evt) {
        // Passes the form, the product and the event unchanged, in this order; it must match the
        // parameters of access$2800.
        VoucherIssuerForm.access$2800(owner, item, evt);
    }

}
