package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.Dilemma;
import d.b.t.i;
import d.b.t.k;

/**
 * Listener qui relaie l'évènement vers QrPubForm.
 */
final class ListSelectionListener implements k {

    /**
     * Formulaire dont la méthode callback est appelée.
     */
    private final QrPubForm owner;

    /**
     * source, listPanel, detailPanel and selection are kept only to be passed back unchanged when
     * the event fires.
     */
    private final Dilemma source;

    private final d.b.x.q listPanel;

    private final d.b.x.q detailPanel;

    private final ArtDraft selection;

    private ListSelectionListener(QrPubForm owner, Dilemma source, d.b.x.q listPanel, d.b.x.q detailPanel, ArtDraft selection) {
        this.owner = owner;
        this.source = source;
        this.listPanel = listPanel;
        this.detailPanel = detailPanel;
        this.selection = selection;
    }

    /**
     * Crée une nouvelle instance via le constructeur privé.
     *
     * @return une nouvelle instance de l'objet via le constructeur privé de la classe.
     */
    public static k create(QrPubForm uploadDrawService, Dilemma modelDao, d.b.x.q listPanel, d.b.x.q detailPanel, ArtDraft selection) {
        // uploadDrawService becomes owner and modelDao becomes source.
        return new ListSelectionListener(uploadDrawService, modelDao, listPanel, detailPanel, selection);
    }

    /**
     * {@inheritDoc } Quand la methode est activée, elle appelle la méthode callback
     * de la classe de contenance.
     */
    @Override
    public void a(i evt) {
        // The order must match access$4200: owner, source, list, detail, selection, then the
        // event.
        QrPubForm.access$4200(owner, source, listPanel, detailPanel, selection, evt);
    }

}
