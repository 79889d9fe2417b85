package com.lanteno.wewe.guis;

import app.profile.Dilemma;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Listener qui relaie l'évènement vers QrCampaignForm.
 */
final class FormActionListener implements b_2 {

    /**
     * Formulaire dont la méthode callback est appelée.
     */
    private final QrCampaignForm owner;

    /**
     * The six controls keep the order given to create and are passed back in that order.
     */
    private final d.b.x.k controlOne;

    private final d.b.x.k controlTwo;

    private final d.b.x.k controlThree;

    private final d.b.x.k controlFour;

    private final d.b.x.k controlFive;

    private final d.b.x.k controlSix;

    private final Dilemma data;

    private FormActionListener(QrCampaignForm owner, d.b.x.k controlOne, d.b.x.k controlTwo, d.b.x.k controlThree, d.b.x.k controlFour, d.b.x.k controlFive, d.b.x.k controlSix, Dilemma data) {
        this.owner = owner;
        this.controlOne = controlOne;
        this.controlTwo = controlTwo;
        this.controlThree = controlThree;
        this.controlFour = controlFour;
        this.controlFive = controlFive;
        this.controlSix = controlSix;
        this.data = data;
    }

    /**
     * Crée une nouvelle instance via le constructeur privé.
     *
     * @return une nouvelle instance de l'objet via le constructeur privé de la classe.
     */
    public static b_2 create(QrCampaignForm uploadDrawService, d.b.x.k controlOne, d.b.x.k controlTwo, d.b.x.k controlThree, d.b.x.k controlFour, d.b.x.k controlFive, d.b.x.k controlSix, Dilemma modelDao) {
        // uploadDrawService becomes owner and modelDao becomes data; the six controls keep their
        // positions.
        return new FormActionListener(uploadDrawService, controlOne, controlTwo, controlThree, controlFour, controlFive, controlSix, modelDao);
    }

    /**
     * {@inheritDoc } Quand la methode est activée, elle appelle la méthode callback
     * de la classe de contenance.
     */
    @Override
    public void H(a_2 evt) {
        // The order must match access$3300: owner, the six controls, data, then the event.
        // Swapping two controls of the same type still compiles.
        QrCampaignForm.access$3300(owner, controlOne, controlTwo, controlThree, controlFour, controlFive, controlSix, data, evt);
    }

}
