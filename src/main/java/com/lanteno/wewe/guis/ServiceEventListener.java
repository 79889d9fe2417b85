package com.lanteno.wewe.guis;

import d.b.t.i;
import d.b.t.k;

/**
 * Listener qui relaie l'évènement vers DashboardForm.
 */
final class ServiceEventListener implements k {

    /**
     * Formulaire dont la méthode callback est appelée.
     */
    private final DashboardForm owner;

    /**
     * Private: instances come only from create.
     */
    private ServiceEventListener(DashboardForm owner) {
        this.owner = owner;
    }

    /**
     * Crée une nouvelle instance via le constructeur privé.
     *
     * @param owner formulaire dont la méthode callback est appelée
     * @return une nouvelle instance de l'objet via le constructeur privé de la classe.
     */
    public static k create(DashboardForm owner) {
        return new ServiceEventListener(owner);
    }

    /**
     * {@inheritDoc } Quand la methode est activée, elle appelle la méthode callback
     * de la classe de contenance.
     */
    @Override
    public void a(i evt) {
        // Passes the stored form and the event unchanged; the order must match the parameters of
        // access$3100.
        DashboardForm.access$3100(owner, evt);
    }

}
