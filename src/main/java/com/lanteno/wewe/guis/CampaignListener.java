/*
 * Bundles a CampaignFormPanel, six d.b.x.k fields, a Dilemma and an ArtDraft so one object can
 * serve as the H handler. onTitleSave receives the panel first, then the six fields in declaration
 * order, then the Dilemma and ArtDraft, and the event last.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.Dilemma;

/**
 * Holds nine values captured at creation and passes them with each event to
 * CampaignFormPanel.onTitleSave.
 */
final class CampaignListener implements d.b.x.k1.b_2
{
   private final CampaignFormPanel panel;
   private final d.b.x.k nameField;
   private final d.b.x.k startField;
   private final d.b.x.k endField;
   private final d.b.x.k descField;
   private final d.b.x.k submitField;
   private final d.b.x.k scanField;
   private final Dilemma dilemma;
   private final ArtDraft artDraft;

   private CampaignListener(CampaignFormPanel panel, d.b.x.k nameField, d.b.x.k startField, d.b.x.k endField, d.b.x.k descField, d.b.x.k submitField, d.b.x.k scanField, Dilemma dilemma, ArtDraft artDraft) {
      this.panel = panel;
      this.nameField = nameField;
      this.startField = startField;
      this.endField = endField;
      this.descField = descField;
      this.submitField = submitField;
      this.scanField = scanField;
      this.dilemma = dilemma;
      this.artDraft = artDraft;
   }

   /**
    * Arguments must follow the field order; six of them share the type d.b.x.k, so swapping two
    * would still compile but hand onTitleSave the wrong field.
    */
   public static d.b.x.k1.b_2 create(CampaignFormPanel panel, d.b.x.k nameField, d.b.x.k startField, d.b.x.k endField, d.b.x.k descField, d.b.x.k submitField, d.b.x.k scanField, Dilemma dilemma, ArtDraft artDraft) {
      return new CampaignListener(panel, nameField, startField, endField, descField, submitField, scanField, dilemma, artDraft);
   }

   @Override
   public void H(d.b.x.k1.a_2 evt) {
      CampaignFormPanel.onTitleSave(this.panel, this.nameField, this.startField, this.endField, this.descField, this.submitField, this.scanField, this.dilemma, this.artDraft, evt);
   }
}
