/*
 * Builds a form that edits one QR campaign: the toolbar title comes from the draft, and the fields
 * and six support toggles are filled from the campaign passed in. While the campaign's media list
 * is read, the constructor stores each support's nbRescan value in the matching scan-count field,
 * and the static toggle handlers read those counts to decide whether a change may go through. Each
 * toggle gets its own listener object, built from this form, the toggle and the campaign. The
 * hamburger and submit buttons each get a listener holding all six toggles, whose parameters match
 * the two save handlers. Those save handlers copy the field values into the same campaign object
 * and send it through the shared qrService, and H handles only the back button.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.Dilemma;
import app.profile.Media;
import app.profile.User;
import app.store.ServerApi;

public class QrCampaignForm extends d.b.x.y implements d.b.x.k1.b_2{
    
    /**
     * Scan counts per support, zero unless the constructor finds a media with that design, and
     * never updated afterwards.
     */
    int flyersScanCount = 0;
    int facebookScanCount = 0;
    int instagramScanCount = 0;
    int spotsTvScanCount = 0;
    int posterScanCount = 0;
    int appScanCount = 0;

    
    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    /**
     * Evaluated when the instance is created, before the constructor body runs; H calls sb() on
     * this value when the back button fires.
     */
    d.b.x.y currentForm = d.b.x.t.e0().P();
    d.b.x.c1 titleField;
    d.b.x.c1 maxScansField;
    d.b.x.a1 descriptionArea;
    d.b.x.r1.k startDatePicker;
    d.b.x.r1.k endDatePicker;
    private d.b.x.f submitButton;
    /**
     * One service instance per form, used through form.qrService by every static handler below.
     */
    ServerApi qrService = new ServerApi();
    /**
     * Read from the "wuser_infos" storage entry at construction; if i() returns null the cast
     * yields null and the constructor throws a NullPointerException when it reads
     * userInfos.reference.
     */
    private User userInfos = (User)d.b.m.w.g().i("wuser_infos");
   
    /**
     * Reads title, maxScan, startDate, endDate, description and medias from the campaign and name
     * from the draft, so none of these may be null.
     */
    public QrCampaignForm(Dilemma campaigne, ArtDraft loadSelectedDraft) {
        new d.b.x.q(new d.b.x.n1.a_2());
        
       
        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(0x10329);
        
        // The toolbar title shows the draft's name, while the campaign title goes into titleField
        // below.
        titleLabel = new d.b.x.h0(loadSelectedDraft.name.c());
        titleLabel.m6("TbTitle");
        
        d.b.x.f hamburger = new d.b.x.f("", "CTitle");
        d.b.x.x.w0(hamburger, (char)0xe5ca, 5);
        toolbar.ea(d.b.x.n1.a_2.q(titleLabel, hamburger, null));
        
        // puce de retour
        d.b.x.p1.g sideMenuBarStyle = y2().g("Title");
        d.b.x.w materialIcons = d.b.x.w.E("fontello", "fontello.ttf");
        int size = d.b.x.t.e0().s(4f);
        d.b.x.x backIcon = d.b.x.x.i0("\uE862", materialIcons, 0xffffff, size, size);
        sideMenuBarStyle.N0(0);
        d.b.x.x.l0((char)0xE5D2, sideMenuBarStyle, 4f);
        backButton = new d.b.x.m(null, backIcon);
        toolbar.p9(backButton);  
        Wa(backButton);
        Z8(this);
        t2().z0(0xffffff);
        this.H8(new d.b.x.n1.a_2());
        
        d.b.x.x.l0((char)0xE161, sideMenuBarStyle, 4f);
        titleField = new d.b.x.c1(campaigne.title.c());
        titleField.S7("Titre de la campagne");
        titleField.m6("SignInField");
        titleField.f7().m6("SignInHint");
        // A maxScan of 0 is shown as an empty field rather than "0".
        maxScansField = new d.b.x.c1(campaigne.maxScan.l()+""); 
        if ((int)campaigne.maxScan.l() == 0) {
            maxScansField.u("");
        } 
        maxScansField.S7("Nombre max.de scan");
        maxScansField.N7(2);
        maxScansField.m6("SignInField");
        maxScansField.f7().m6("SignInHint");
        
        startDatePicker = new d.b.x.r1.k();
        startDatePicker.m6("Picker");
        startDatePicker.O8(1);

        // One formatter with the pattern dd/MM/yyyy is shared by both pickers, so a picked date
        // shows as two-digit day, two-digit month and four-digit year.
        d.b.n.f formatter = new d.b.n.f(("dd/MM/yyyy"));
        startDatePicker.L8(formatter);
        // An empty stored start date is replaced by a placeholder text, which the save handlers
        // compare against so that the placeholder is never copied into the campaign.
        if(!campaigne.startDate.c().isEmpty()) {
            startDatePicker.u(campaigne.startDate.c());
        } else {
            // This text must stay identical to the string checked in access$3300 and access$3400,
            // or the placeholder would be saved as the start date.
            startDatePicker.u("Date début campagne");
        }
        
        endDatePicker = new d.b.x.r1.k();
        endDatePicker.m6("Picker");
        endDatePicker.O8(1);

        endDatePicker.L8(formatter);
        if(!campaigne.endDate.c().isEmpty()) {
            endDatePicker.u(campaigne.endDate.c());
        } else {
            // Same placeholder rule as the start date, matched by the end-date checks in the save
            // handlers.
            endDatePicker.u("Date fin campagne");
        }
        
        
        // description de campagne -----------------------

        descriptionArea = new d.b.x.a1(campaigne.description.c());
        descriptionArea.m6("TxArea");
        descriptionArea.U7(2);
        descriptionArea.R7(true);
        descriptionArea.T7(500);
        descriptionArea.Y5(false);
        descriptionArea.S7("Description ...");
        descriptionArea.f7().m6("SignInHint");
        descriptionArea.N7(0);
        submitButton = new d.b.x.f("ENREGISTRER");
        submitButton.m6("connectbtn");
        
            // One line object shared by every border built below, including the one on the support
            // container.
            d.b.x.x0 line = new d.b.x.x0(2f, 2, 0, 1f);
            
        d.b.x.p1.g dateStyle = startDatePicker.l1();
        d.b.x.p1.g end=endDatePicker.l1();
        d.b.x.p1.g desc = descriptionArea.l1();
        d.b.x.p1.g title = titleField.l1();
        d.b.x.p1.g scanS = maxScansField.l1();
        d.b.x.p1.g btn =  submitButton.l1();
        

            
            // Each component gets the same border recipe and background 0xf3f3f3; only the submit
            // button differs, with background 0xf7cb48 and an extra N0(552).
            d.b.x.p1.f dateBorder = d.b.x.p1.f.J0();
            dateBorder.W0(0);
            dateBorder.X0(0);
            dateBorder.V0(line);
            dateStyle.H0(dateBorder);
            dateStyle.z0(0xf3f3f3);
            dateStyle.F0(0xff);
            d.b.x.p1.f endBorder = d.b.x.p1.f.J0();
            endBorder.W0(0);
            endBorder.X0(0);
            endBorder.V0(line);
            end.H0(endBorder);
            end.z0(0xf3f3f3);
            end.F0(0xff);
            

            d.b.x.p1.f descBorder = d.b.x.p1.f.J0();
            descBorder.W0(0);
            descBorder.X0(0);
            descBorder.V0(line);
            desc.H0(descBorder);
            desc.z0(0xf3f3f3);
            desc.F0(0xff);
            
            d.b.x.p1.f titleBorder = d.b.x.p1.f.J0();
            titleBorder.W0(0);
            titleBorder.X0(0);
            titleBorder.V0(line);
            title.H0(titleBorder);
            title.z0(0xf3f3f3);
            title.F0(0xff);

            d.b.x.p1.f scanBorder = d.b.x.p1.f.J0();
            scanBorder.W0(0);
            scanBorder.X0(0);
            scanBorder.V0(line);
            scanS.H0(scanBorder);
            scanS.z0(0xf3f3f3);
            scanS.F0(0xff);
            
            d.b.x.p1.f btnBorder = d.b.x.p1.f.J0();
            btnBorder.W0(0);
            btnBorder.X0(0);
            btnBorder.V0(line);
            btn.H0(btnBorder);
            btn.z0(0xf7cb48);
            btn.N0(552);
            btn.F0(0xff);
        
        
        // Each toggle starts from the off image and gets the on image through G; only the media
        // loop below calls d8(true) on it.
        d.b.x.k flyersOn = d.b.x.k.b8(MainScreen.theme.o("on-off-off.png"));
        flyersOn.m6("Label");
        flyersOn.G(MainScreen.theme.o("on-off-on.png"));
            
        d.b.x.k facebookOn = d.b.x.k.b8(MainScreen.theme.o("on-off-off.png"));
        facebookOn.m6("Label");
        facebookOn.G(MainScreen.theme.o("on-off-on.png"));
        
        d.b.x.k instagramOn = d.b.x.k.b8(MainScreen.theme.o("on-off-off.png"));   
        instagramOn.m6("Label");
        instagramOn.G(MainScreen.theme.o("on-off-on.png"));

        d.b.x.k spotsTvOn = d.b.x.k.b8(MainScreen.theme.o("on-off-off.png"));
        spotsTvOn.m6("Label");
        spotsTvOn.G(MainScreen.theme.o("on-off-on.png"));
        
        d.b.x.k postersOn = d.b.x.k.b8(MainScreen.theme.o("on-off-off.png"));
        postersOn.m6("Label");
        postersOn.G(MainScreen.theme.o("on-off-on.png"));
        
        d.b.x.k appsOn = d.b.x.k.b8(MainScreen.theme.o("on-off-off.png"));
        appsOn.m6("Label");
        appsOn.G(MainScreen.theme.o("on-off-on.png"));
        

         // Each media whose design text exactly equals one of six names calls d8(true) on the
         // matching toggle and stores its nbRescan; "Flyers" in other case or any other name is
         // ignored, and when two medias share a design the later one's count wins.
         for(Media media1 : campaigne.medias) {
            if (media1.design.c().equals("FLYERS")) {
                flyersOn.d8(true);
                flyersScanCount = (int)media1.nbRescan.l();
             } 
            if (media1.design.c().equals("FACEBOOK")) {
                facebookOn.d8(true);
                facebookScanCount = (int)media1.nbRescan.l();
             } 
            
            if (media1.design.c().equals("INSTAGRAM")) {
                instagramOn.d8(true);
                instagramScanCount = (int)media1.nbRescan.l();
             } 
            if (media1.design.c().equals("SPOTS TV")) {
                spotsTvOn.d8(true);
                spotsTvScanCount = (int)media1.nbRescan.l();
             }
            
            if (media1.design.c().equals("AFFICHES")) {
                postersOn.d8(true);
                posterScanCount = (int)media1.nbRescan.l();
             }
            if (media1.design.c().equals("WEWE APPS")) {
                appsOn.d8(true);
                appScanCount = (int)media1.nbRescan.l();
             }             
         }

        d.b.x.q supportPujContainer =new d.b.x.q(new d.b.x.n1.b_2(2));
        d.b.x.a1 supportPujtitle = new d.b.x.a1("Supports de publicité");
        supportPujtitle.R7(true);
        supportPujtitle.T7(120);
        supportPujtitle.Y5(false);
        supportPujtitle.m6("abtsubTitle");
        supportPujContainer.Q6(supportPujtitle);
        
        
        addSupportItem(supportPujContainer, "FLYERS", d.b.x.n1.c_2.t(flyersOn));
        addSupportItem(supportPujContainer, "FACEBOOK", d.b.x.n1.c_2.t(facebookOn));
        addSupportItem(supportPujContainer, "INSTAGRAM", d.b.x.n1.c_2.t(instagramOn));
        addSupportItem(supportPujContainer, "SPOTS TV", d.b.x.n1.c_2.t(spotsTvOn));
        addSupportItem(supportPujContainer, "AFFICHES", d.b.x.n1.c_2.t(postersOn));
        // The WEWE APPS row is added only for this one user reference; appsOn still gets its own
        // listener below and is still checked by the save handlers when the row is absent.
        if(userInfos.reference.c().equals("MN00000000000000000000000005")) {
        addSupportItem(supportPujContainer, "WEWE APPS", d.b.x.n1.c_2.t(appsOn));
        
        appsOn.a8(this);
        
        }
       

        flyersOn.a8(this);
        facebookOn.a8(this);     
        instagramOn.a8(this);
        spotsTvOn.a8(this);
        postersOn.a8(this);
               
        // Each factory gets this form, the toggle and the campaign, the same values the static
        // toggle handlers below take before the event.
        flyersOn.y7(ActionDispatcher3.newActionDispatcher(this,flyersOn, campaigne ));
        facebookOn.y7(NextScreenListener.create(this,facebookOn, campaigne));
        instagramOn.y7(SecondChoiceListener.create(this,instagramOn, campaigne));
        spotsTvOn.y7(GameEditListener.create(this,spotsTvOn, campaigne ));
        postersOn.y7(VoucherListAction.of(this,postersOn, campaigne));
        appsOn.y7(ProductActionListener.create(this,appsOn, campaigne ));
      
        d.b.x.p1.g supportPuj  = supportPujContainer.l1();
            d.b.x.p1.f puj = d.b.x.p1.f.J0();
            puj.W0(0);
            puj.X0(0);
            puj.V0(line);
            supportPuj.H0(puj);
            supportPuj.z0(0xf3f3f3);
            supportPuj.F0(0xff);

        // Components are stacked in this argument order, with the support container just above the
        // submit button.
        d.b.x.q formCompenent = d.b.x.n1.b_2.n(titleField,startDatePicker,endDatePicker,maxScansField,descriptionArea,supportPujContainer,submitButton);
        formCompenent.N8(true);formCompenent.Y5(false);
        d.b.x.p1.g formStyle = formCompenent.l1();
        formStyle.k1((byte)0,(byte)0,(byte)0,(byte)0);
        formStyle.B1((byte)0,(byte)0,(byte)0,(byte)0);
        formStyle.j1((int) toolbar.a2()+20);
        formStyle.u1(150);
        R6("Center", formCompenent);
        // Both buttons get all six toggles in the same order as the parameters of access$3300 and
        // access$3400.
        hamburger.y7(FormActionListener.create(this,flyersOn, facebookOn, instagramOn, spotsTvOn, postersOn, appsOn, campaigne));
         submitButton.y7(ItemButtonHandler.create(this,flyersOn, facebookOn, instagramOn, spotsTvOn, postersOn, appsOn, campaigne ));
       
    }
 /**
  * Builds one row with the support name as label and the toggle in the row's Center slot, then
  * appends it to parent, so rows appear in call order.
  */
 private void addSupportItem(d.b.x.q parent, String title, d.b.x.n toggle) {
    d.b.x.q row = d.b.x.n1.a_2.H(new d.b.x.h0(title, "Label"));
    row.R6("Center", toggle);
    parent.Q6(row);
}

    // Support toggles: a support that already received scans stays selected,
    // otherwise selecting adds its media and unselecting deletes it.
    static void access$2300(QrCampaignForm form, d.b.x.k flyersOn, Dilemma campaigne, d.b.x.k1.a_2 ev) {
        // The count dates from construction, so scans received while the form is open are not seen
        // here. The check runs before the branch, so with a positive count neither addPubQr nor
        // deleteQrPub is called.
        if (form.flyersScanCount > 0) {
            // d8(true) is called on the toggle before the dialog, the same call the constructor
            // makes for a media of this design.
            flyersOn.d8(true);
            d.b.x.s.pc("", "Vou ne pouvez pas supprimer le QR PUB FLYERS ayant déjà reçu des scans",
                    "OK", null);
            return;
        }
        // The N7() result chooses the branch: true builds a media with nbRescan 0 and sends it,
        // false deletes by key.
        if (flyersOn.N7()) {
            // The media key is the prefix plus the campaign reference, e.g. "fly_C12" for
            // reference "C12". deleteQrPub below must build the identical key. The prefixes per
            // support are fly_, fb_, insta_, spot_, board_ and wewe_.
            Media media = new Media().design.k("FLYERS").nbRescan.k(0);
            media.reference.k("fly_" + campaigne.reference.c());
            media.pub.k(campaigne.reference.c());
            // The local list grows only when contains() finds no equal media, but addPubQr runs
            // every time.
            if (!campaigne.medias.n().contains(media)) {
                campaigne.medias.k(media);
            }
            form.qrService.addPubQr(media);
        } else {
            // Only the server call runs here; campaigne.medias is left as is, so a media added to
            // it earlier stays in the list that the save handlers later send.
            form.qrService.deleteQrPub("fly_" + campaigne.reference.c());
        }
    }

    /**
     * Same steps as the flyers handler, using facebookScanCount and the key prefix fb_, e.g.
     * "fb_C12".
     */
    static void access$2800(QrCampaignForm form, d.b.x.k facebookOn, Dilemma campaigne, d.b.x.k1.a_2 ev) {
        if (form.facebookScanCount > 0) {
            facebookOn.d8(true);
            d.b.x.s.pc("", "Vou ne pouvez pas supprimer le QR PUB FACEBOOK ayant déjà reçu des scans",
                    "OK", null);
            return;
        }
        if (facebookOn.N7()) {
            Media media = new Media().design.k("FACEBOOK").nbRescan.k(0);
            media.reference.k("fb_" + campaigne.reference.c());
            media.pub.k(campaigne.reference.c());
            if (!campaigne.medias.n().contains(media)) {
                campaigne.medias.k(media);
            }
            form.qrService.addPubQr(media);
        } else {
            form.qrService.deleteQrPub("fb_" + campaigne.reference.c());
        }
    }

    /**
     * Same steps as the flyers handler, using instagramScanCount and the key prefix insta_.
     */
    static void access$2900(QrCampaignForm form, d.b.x.k instagramOn, Dilemma campaigne, d.b.x.k1.a_2 ev) {
        if (form.instagramScanCount > 0) {
            instagramOn.d8(true);
            d.b.x.s.pc("", "Vou ne pouvez pas supprimer le QR PUB INSTAGRAM ayant déjà reçu des scans",
                    "OK", null);
            return;
        }
        if (instagramOn.N7()) {
            Media media = new Media().design.k("INSTAGRAM").nbRescan.k(0);
            media.reference.k("insta_" + campaigne.reference.c());
            media.pub.k(campaigne.reference.c());
            if (!campaigne.medias.n().contains(media)) {
                campaigne.medias.k(media);
            }
            form.qrService.addPubQr(media);
        } else {
            form.qrService.deleteQrPub("insta_" + campaigne.reference.c());
        }
    }

    /**
     * Same steps as the flyers handler, using spotsTvScanCount and the key prefix spot_.
     */
    static void access$3000(QrCampaignForm form, d.b.x.k spotsTvOn, Dilemma campaigne, d.b.x.k1.a_2 ev) {
        if (form.spotsTvScanCount > 0) {
            spotsTvOn.d8(true);
            d.b.x.s.pc("", "Vou ne pouvez pas supprimer le QR PUB SPOTS TV ayant déjà reçu des scans",
                    "OK", null);
            return;
        }
        if (spotsTvOn.N7()) {
            Media media = new Media().design.k("SPOTS TV").nbRescan.k(0);
            media.reference.k("spot_" + campaigne.reference.c());
            media.pub.k(campaigne.reference.c());
            if (!campaigne.medias.n().contains(media)) {
                campaigne.medias.k(media);
            }
            form.qrService.addPubQr(media);
        } else {
            form.qrService.deleteQrPub("spot_" + campaigne.reference.c());
        }
    }

    /**
     * Same steps as the flyers handler, using posterScanCount and the key prefix board_.
     */
    static void access$3100(QrCampaignForm form, d.b.x.k postersOn, Dilemma campaigne, d.b.x.k1.a_2 ev) {
        if (form.posterScanCount > 0) {
            postersOn.d8(true);
            d.b.x.s.pc("", "Vou ne pouvez pas supprimer le QR PUB AFFICHES ayant déjà reçu des scans",
                    "OK", null);
            return;
        }
        if (postersOn.N7()) {
            Media media = new Media().design.k("AFFICHES").nbRescan.k(0);
            media.reference.k("board_" + campaigne.reference.c());
            media.pub.k(campaigne.reference.c());
            if (!campaigne.medias.n().contains(media)) {
                campaigne.medias.k(media);
            }
            form.qrService.addPubQr(media);
        } else {
            form.qrService.deleteQrPub("board_" + campaigne.reference.c());
        }
    }

    /**
     * Same steps as the flyers handler, using appScanCount and the key prefix wewe_; it does not
     * check the user reference that decides whether the row is shown.
     */
    static void access$3200(QrCampaignForm form, d.b.x.k appsOn, Dilemma campaigne, d.b.x.k1.a_2 ev) {
        if (form.appScanCount > 0) {
            appsOn.d8(true);
            d.b.x.s.pc("", "Vou ne pouvez pas supprimer le QR PUB WEWE APPS ayant déjà reçu des scans",
                    "OK", null);
            return;
        }
        if (appsOn.N7()) {
            Media media = new Media().design.k("WEWE APPS").nbRescan.k(0);
            media.reference.k("wewe_" + campaigne.reference.c());
            media.pub.k(campaigne.reference.c());
            if (!campaigne.medias.n().contains(media)) {
                campaigne.medias.k(media);
            }
            form.qrService.addPubQr(media);
        } else {
            form.qrService.deleteQrPub("wewe_" + campaigne.reference.c());
        }
    }

    // Saves the campaign once at least one support is selected.
    static void access$3300(QrCampaignForm form, d.b.x.k flyersOn, d.b.x.k facebookOn, d.b.x.k instagramOn,
            d.b.x.k spotsTvOn, d.b.x.k postersOn, d.b.x.k appsOn, Dilemma campaigne, d.b.x.k1.a_2 ev) {
        // If N7() returns false for all six toggles, a message is shown and nothing is copied or
        // sent; one true result is enough, appsOn included.
        if (!flyersOn.N7() && !facebookOn.N7() && !instagramOn.N7() && !spotsTvOn.N7() && !postersOn.N7()
                && !appsOn.N7()) {
            d.b.f.t.o("Vous devez sélectionner au moins un support de publicité.");
        } else {
            // Title and description are copied even when empty, and the copy happens before the
            // max-scan parse, so a failed parse still leaves them changed in the object.
            campaigne.title.k(form.titleField.a());
            campaigne.description.k(form.descriptionArea.a());
            // A picker still showing its placeholder leaves the campaign's date unchanged.
            if (!form.startDatePicker.a().equals("Date début campagne")) {
                campaigne.startDate.k(form.startDatePicker.a());
            }
            if (!form.endDatePicker.a().equals("Date fin campagne")) {
                campaigne.endDate.k(form.endDatePicker.a());
            }
            // Whitespace matching \\s+ is removed before parsing, so " 1 200 " becomes 1200; an
            // empty field, which is how a maxScan of 0 is shown, throws and stops the save, while
            // "-5" parses and is stored as -5.
            try {
                // Integer.parseInt throws NumberFormatException for text that is not a whole
                // number or lies outside int range, e.g. "3000000000". In that case maxScan keeps
                // its earlier value and the campaign is not sent.
                campaigne.maxScan.k(Integer.parseInt(d.b.y.m.a(form.maxScansField.a(), "\\s+", "")));
            } catch (NumberFormatException e) {
                d.b.f.t.o("Le nombre max de scan doit être un nombre positif");
                return;
            }
            // Sends the whole campaign object, including any medias the toggle handlers added to
            // its list.
            form.qrService.updateMediaPub(campaigne);
        }
    }

    /**
     * Same steps as access$3300: support check, copying of title, description and dates, max-scan
     * parse, then updateMediaPub.
     */
    static void access$3400(QrCampaignForm form, d.b.x.k flyersOn, d.b.x.k facebookOn, d.b.x.k instagramOn,
            d.b.x.k spotsTvOn, d.b.x.k postersOn, d.b.x.k appsOn, Dilemma campaigne, d.b.x.k1.a_2 ev) {
        if (!flyersOn.N7() && !facebookOn.N7() && !instagramOn.N7() && !spotsTvOn.N7() && !postersOn.N7()
                && !appsOn.N7()) {
            d.b.f.t.o("Vous devez sélectionner au moins un support de publicité.");
        } else {
            campaigne.title.k(form.titleField.a());
            campaigne.description.k(form.descriptionArea.a());
            if (!form.startDatePicker.a().equals("Date début campagne")) {
                campaigne.startDate.k(form.startDatePicker.a());
            }
            if (!form.endDatePicker.a().equals("Date fin campagne")) {
                campaigne.endDate.k(form.endDatePicker.a());
            }
            try {
                campaigne.maxScan.k(Integer.parseInt(d.b.y.m.a(form.maxScansField.a(), "\\s+", "")));
            } catch (NumberFormatException e) {
                d.b.f.t.o("Le nombre max de scan doit être un nombre positif");
                return;
            }
            form.qrService.updateMediaPub(campaigne);
        }
    }
    
    @Override
public void H(d.b.x.k1.a_2 ev) {
   // ev.b() runs for every event before the source is checked; only the back button leads to sb()
   // on the form captured in currentForm.
   ev.b();

   if (ev.f() == backButton) {
       currentForm.sb();
   } 
}
    
    
    
}
