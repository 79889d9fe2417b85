/*
 * Builds an editing screen for one ArtDraft. A header stacks the article's picture, save and edit
 * icons and the name field, with a floating button laid over it, and price and description fields
 * below are prefilled from the model. Listeners made in the constructor capture the page, the
 * model and the widgets they need, and the static access$ methods take those same arguments. The
 * model's reference decides whether saving adds or updates the article on the ServerApi, and
 * whether a new picture is sent at once.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.User;
import app.store.ServerApi;

public class OfferEditPage extends d.b.x.y implements d.b.x.k1.b_2 {

    ServerApi pageController = new ServerApi();
    private User userInfos;

    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    d.b.x.y contentPanel = d.b.x.t.e0().P();

    public OfferEditPage(ArtDraft itemModel, String pubId) {
        // The value stored under wuser_infos is cast to User, and its companyName is read a few
        // lines later, so it must be a User and must be present before this page is built.
        userInfos = (User) d.b.m.w.g().i("wuser_infos");

        d.b.x.e1 appToolbar = new d.b.x.e1(true);
        lb(appToolbar);
        appToolbar.m6("barre_menu");
        appToolbar.l1().F0(255);
        appToolbar.l1().z0(66345);

        titleLabel = new d.b.x.h0(userInfos.companyName.c());
        titleLabel.m6("TbTitle");
        appToolbar.ea(titleLabel);

        d.b.x.p1.g smallFontStyle = y2().g("CTitle");
        d.b.x.w fontelloFont = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSpacing = d.b.x.t.e0().s(4.0F);
        d.b.x.x backArrowIcon =
                d.b.x.x.i0("\ue862", fontelloFont, 0xffffff, iconSpacing, iconSpacing);

        smallFontStyle.N0(0);
        d.b.x.x.l0('\ue5d2', smallFontStyle, 4.0F);

        backButton = new d.b.x.m((String) null, backArrowIcon);
        appToolbar.p9(backButton);

        Wa(backButton);
        Z8(this);

        t2().z0(0xffffff);
        H8(new d.b.x.n1.b_2(2));
        N8(true);
        Y5(false);

        d.b.x.f editIcon = new d.b.x.f("", "CTitle");
        d.b.x.f saveIcon = new d.b.x.f("", "CTitle");

        d.b.x.x.w0(editIcon, '\ue92b', 5.0F);
        d.b.x.x.w0(saveIcon, '\ue5ca', 5.0F);

        d.b.x.c1 titleTextField = new d.b.x.c1(itemModel.name.c(), "Désignation");
        titleTextField.m6("CTfTitle");

        // The anonymous subclass caps the value that k0 reports, replacing it with the smaller of
        // its own a() and the value computed from 38.0F, so a large picture cannot grow past that
        // bound.
        d.b.f.m artImagePanel = new d.b.f.m(itemModel.photo.c()) {
            @Override
            protected d.b.x.l1.b_2 k0() {
                d.b.x.l1.b_2 dim = super.k0();
                dim.c(Math.min(dim.a(), d.b.x.t.e0().s(38.0F)));

                return dim;
            }
        };
        artImagePanel.m6("CatBgCnt");
        artImagePanel.z7((byte) 33);

        d.b.x.n titleSection = d.b.x.n1.b_2.n(titleTextField);
        titleSection.m6("BlueOverlay");

        d.b.f.e_2 floatingActionBtn = d.b.f.e_2.c8('\ue3b6');
        floatingActionBtn.m6("FloatingABP");

        d.b.x.n topContainer = d.b.x.n1.e_2.u(artImagePanel, d.b.x.n1.c_2.r(saveIcon, new d.b.x.h0(" "), editIcon, new d.b.x.h0(" ")), d.b.x.n1.a_2.G(titleSection));
        topContainer.m6("TCatCnt");

        d.b.x.p1.g floatingActionStyle = floatingActionBtn.l1();
        floatingActionStyle.k1(
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0
        );
        // Computed once from sizes at construction time: the top container's a2() plus half the
        // title section's, e.g. 300 and 80 give 340.
        floatingActionStyle.j1(topContainer.a2() + titleSection.a2() / 2);

        d.b.x.p1.g topContainerStyle = topContainer.l1();
        topContainerStyle.B1(
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0
        );
        topContainerStyle.u1(titleSection.a2() / 2);
        topContainerStyle.k1(
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0
        );
        // Uses the toolbar's a2() plus 10, e.g. a toolbar of 56 gives 66.
        topContainerStyle.j1(appToolbar.a2() + 10);


        d.b.x.n artHeaderLayer = d.b.x.n1.e_2.u(topContainer, d.b.x.n1.c_2.t(floatingActionBtn.b8(new d.b.x.q(), 3, 0)));
        Q6(artHeaderLayer);


        // Gets the same page, model and picture panel that access$2300 takes.
        floatingActionBtn.y7(ConsumerUpdateListener.create(this, itemModel, artImagePanel));

        // String concatenation turns price.l() into the field's starting text.
        d.b.x.c1 priceField = new d.b.x.c1(itemModel.price.l() + "", "Prix", 5, 5);
        d.b.x.a1 descriptionArea = new d.b.x.a1(itemModel.description.c());

        descriptionArea.R7(true);
        descriptionArea.T7(500);
        descriptionArea.Y5(false);
        descriptionArea.N7(0);
        descriptionArea.V7(false);
        descriptionArea.U7(4);

        priceField.m6("UnderlinedTf");
        descriptionArea.m6("UnderlinedTf");

        // The arguments match access$2800 in order, so the widgets read on save are exactly these
        // instances.
        saveIcon.y7(RecordSaveListener.of(
                this,
                itemModel,
                titleTextField,
                descriptionArea,
                priceField,
                pubId
        ));

        Q6(d.b.x.n1.b_2.n(
                new d.b.x.h0("Prix", "TextFieldLabel"),
                priceField,
                new d.b.x.h0("Description", "TextFieldLabel"),
                descriptionArea
        ));

        // Sets bounds of 0 to 1000000 on priceField, with the same message the save path shows
        // when parsing fails.
        d.b.x.v1.d_2 validator = new d.b.x.v1.d_2();
        validator.j(priceField, new d.b.x.v1.c_2(
                true,
                0.,
                1000000.,
                "Le prix doit être un nombre positif"
        ));
    }

    // Opens the image picker for the article's picture.
    static void access$2300(OfferEditPage page, ArtDraft itemModel, d.b.f.m artImagePanel, d.b.x.k1.a_2 evt) {
        // The callback captures the same page, model and panel that access$2900 takes along with
        // the chosen image; 800 and 562 are passed through as they are.
        new ImageEditorForm(800, 562, itemModel.name.c(), itemModel.getPhoto(), ResultCallback2.create(page, itemModel, artImagePanel)).qb();
    }

    // Copies the form into the model, then creates the article if it has no id yet or updates it.
    static void access$2800(OfferEditPage page, ArtDraft itemModel, d.b.x.c1 titleTextField, d.b.x.a1 descriptionArea, d.b.x.c1 priceField, String pubId, d.b.x.k1.a_2 evt) {
        // Name and description are written before the price is parsed, so a bad price still leaves
        // them changed on the model.
        itemModel.name.k(titleTextField.a());
        itemModel.description.k(descriptionArea.a());
        try {
            // Whitespace is stripped before parsing. When parsing still throws, price keeps its
            // previous value, the message is shown, and nothing is added or updated.
            itemModel.price.k(Double.parseDouble(d.b.y.m.a(priceField.a(), "\\s+", "")));
        } catch (NumberFormatException e) {
            d.b.m.p.b(e);
            d.b.f.t.o("Le prix doit être un nombre positif");
            return;
        }
        // An empty reference picks addStoreArt and any other picks updateStoreArt; a null
        // reference would throw here.
        if (itemModel.reference.c().isEmpty()) {
            page.pageController.addStoreArt(itemModel, pubId);
        } else {
            page.pageController.updateStoreArt(itemModel, pubId);
        }
    }

    // Shows the picked image and uploads it when the article already exists.
    static void access$2900(OfferEditPage page, ArtDraft itemModel, d.b.f.m artImagePanel, d.b.x.b0 image) {
        // The model takes the image before anything else, and updateStoreArtImage is given only
        // the model.
        itemModel.setPhoto(image);
        artImagePanel.y0();
        artImagePanel.r(image);
        // Without a reference the picture stays on the model and is not sent here.
        if (!itemModel.reference.c().isEmpty()) {
            page.pageController.updateStoreArtImage(itemModel);
        }
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        evt.b();
        // Only the back button is acted on; for any other source nothing follows evt.b().
        if (evt.f() == backButton) {
            contentPanel.sb();
        }
    }
}
