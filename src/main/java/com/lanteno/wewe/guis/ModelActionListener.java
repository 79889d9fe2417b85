package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Listener qui relaie l'évènement vers DashboardForm pour une publication donnée.
 */
final class ModelActionListener implements b_2 {

    /**
     * Formulaire dont la méthode callback est appelée.
     */
    private final DashboardForm owner;

    /**
     * Publication transmise à la méthode callback.
     */
    private final Publication model;

    /**
     * Private: instances come only from create, which takes the same two values.
     */
    private ModelActionListener(DashboardForm owner, Publication model) {
        this.owner = owner;
        this.model = model;
    }

    /**
     * Crée une nouvelle instance via le constructeur privé.
     *
     * @param owner formulaire dont la méthode callback est appelée
     * @param model publication transmise à la méthode callback
     * @return une nouvelle instance de l'objet via le constructeur privé de la classe.
     */
    public static b_2 create(DashboardForm owner, Publication model) {
        return new ModelActionListener(owner, model);
    }

    /**
     * {@inheritDoc } Quand la methode est activée, elle appelle la méthode callback
     * de la classe de contenance.
     */
    @Override
    public void H(a_2 evt) {
        // Passes the form, the publication and the event unchanged, in this order; it must match
        // the parameters of access$7500.
        DashboardForm.access$7500(owner, model, evt);
    }

}
