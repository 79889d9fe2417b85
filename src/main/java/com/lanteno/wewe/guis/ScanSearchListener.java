package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Listener qui relaie l'évènement vers PollListScreen pour une publication donnée.
 */
final class ScanSearchListener implements b_2 {

    /**
     * Publication transmise à la méthode callback.
     */
    private final Publication model;

    /**
     * Private: instances come only from create.
     */
    private ScanSearchListener(Publication model) {
        this.model = model;
    }

    /**
     * Crée une nouvelle instance via le constructeur privé.
     *
     * @param model publication transmise à la méthode callback
     * @return une nouvelle instance de l'objet via le constructeur privé de la classe.
     */
    public static b_2 create(Publication model) {
        return new ScanSearchListener(model);
    }

    /**
     * {@inheritDoc } Quand la methode est activée, elle appelle la méthode callback
     * de la classe de contenance.
     */
    @Override
    public void H(a_2 evt) {
        // Passes the stored publication and the event unchanged; the order must match the
        // parameters of access$2800.
        PollListScreen.access$2800(model, evt);
    }

}
