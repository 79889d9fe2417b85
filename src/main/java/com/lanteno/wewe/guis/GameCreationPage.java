/*
 * Builds an editing page for one CouponItem: a toolbar with a title and a save button, then an
 * image preview with a picture button, a name field, a description area and two date pickers, all
 * gathered in one container under "Center". Every input starts from the coupon's current values.
 * Choosing a picture opens an ImageEditorForm whose callback stores the photo in the coupon,
 * rebuilds its icon and refreshes the preview. Saving copies the four inputs back into the coupon.
 * It then calls addStoreGame and sb() on mainScreen when the reference is empty, or calls
 * updateStoreGame otherwise.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import app.profile.User;
import app.store.ServerApi;

public class GameCreationPage extends d.b.x.y implements d.b.x.k1.b_2 {
    /**
     * One ServerApi per page, shared by the save handler and the picture callback.
     */
    ServerApi gameStore = new ServerApi();
    d.b.x.y mainScreen = d.b.x.t.e0().P();
    private MainScreen host;
    private d.b.x.h0 titleLabel;
    private d.b.x.m backbtn;
    d.b.x.c1 nameField;
    d.b.x.a1 descriptionArea;
    d.b.x.r1.k startDatePicker;
    d.b.x.r1.k endDatePicker;
    private d.b.x.f imagePanel;



    /**
     * gTitle is passed on to addStoreGame and updateStoreGame; idCoupon only sets the title text.
     */
    public  GameCreationPage (CouponItem data, String  gTitle, String idCoupon) {


        qb();
        host = host;
        User userInfos = (User) d.b.m.w.g().i("wuser_infos");

        t2().z0(0xffffff);
        H8(new d.b.x.n1.a_2());

        // Création d'une barre d'outile de type iconiquess
        d.b.x.e1 toolbar = new d.b.x.e1(true);
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);

        titleLabel = new d.b.x.h0("LOT " + idCoupon);
        titleLabel.m6("TbTitle");

        d.b.x.f saveBtn = new d.b.x.f("", "CTitle");
        d.b.x.x.w0(saveBtn, '\ue5ca', 5.0F);
        toolbar.ea(d.b.x.n1.a_2.q(titleLabel, saveBtn, null));

        new String();
        // Creating the backbutton
        d.b.x.w fontello = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSize = d.b.x.t.e0().s(4.0F);
        int bigIconSize = d.b.x.t.e0().s(18.0F);
        d.b.x.x back = d.b.x.x.i0("\ue862", fontello, 0xFFFFFF, iconSize, iconSize);
        d.b.x.x uploadPictureIcon = d.b.x.x.i0("\uf196", fontello, 0xFFFFFF, iconSize, iconSize);
        d.b.x.x.i0("\ue80c", fontello, 1682111, bigIconSize, bigIconSize);

        backbtn = new d.b.x.m(null, back);
        toolbar.p9(backbtn);
        Wa(backbtn);
        Z8(this);

        nameField = new d.b.x.c1(data.title.c());
        nameField.S7("Désignation du jeu");
        nameField.m6("SignInField");
        nameField.f7().m6("SignInHint");

        descriptionArea = new d.b.x.a1(data.description.c());
        descriptionArea.m6("TxArea");
        descriptionArea.U7(2);
        descriptionArea.T7(500);
        descriptionArea.R7(true);
        descriptionArea.Y5(false);
        descriptionArea.S7("Description du jeu");
        descriptionArea.f7().m6("SignInHint");
        descriptionArea.N7(0);

        startDatePicker = new d.b.x.r1.k();
        startDatePicker.m6("Picker");
        startDatePicker.O8(1);
        d.b.n.f sdf = new d.b.n.f("dd/MM/yyyy");
        startDatePicker.L8(sdf);

        // The placeholder literal shown here is the same one passed to MainScreen.pickedDate on
        // save, so change the two together.
        if(data.startDate.c().isEmpty())
            startDatePicker.u("Date de lancement");
        else
        startDatePicker.u(data.startDate.c());

        endDatePicker = new d.b.x.r1.k();
        endDatePicker.m6("Picker");
        endDatePicker.O8(1);
        endDatePicker.L8(sdf);

        // Same pattern as the start picker, with its own placeholder that matches the one given to
        // pickedDate for the end date.
        if(data.endDate.c().isEmpty())
            endDatePicker.u("Date de clôture");
        else
        endDatePicker.u(data.endDate.c());



        imagePanel = new d.b.x.f(uploadPictureIcon);
        d.b.x.p1.g imageSty = imagePanel.l1();
        imageSty.i0(4);
        imageSty.F0(0);
        imageSty.B1((byte) 2);
        imageSty.r1(3, 3, 3, 3);
        imageSty.k1((byte) 0);
        // createIcon runs before every getImage call here, both when the page is built and in the
        // picture callback.
        data.createIcon();

        // lbl is captured by the picture callback below, which clears and refills this same label,
        // so the preview inside hint updates without rebuilding the page.
        d.b.x.h0 lbl = new d.b.x.h0(data.getImage());
        lbl.m6("Container");
        d.b.x.n hint = d.b.x.n1.c_2.m(lbl);
        lbl.l1().k1((byte) 0);
        hint.l1().i0(4);
        hint.l1().B1((byte) 0);
        hint.l1().u1(30);

        // This uses integer arithmetic: an X() of 1080 gives 1080 / 4 - 30 = 240, and any X()
        // below 120 yields a negative value.
        imageSty.a1(0, 0, 0, (d.b.x.t.e0().X() / 4) - 30);
        d.b.x.p1.e_2 imageBorder = d.b.x.p1.e_2.v0();
        imageBorder.u0(15873684);
        imageSty.H0(imageBorder);

        // Ouvre l'éditeur d'image puis met à jour le lot avec la nouvelle image
        imagePanel.y7(evt -> new ImageEditorForm(800, 562, data.title.c(), data.getPhoto(), picture -> {
            // setPhoto and createIcon run before the label is cleared and refilled.
            data.setPhoto(picture);
            data.createIcon();
            lbl.y0();
            lbl.r(data.getImage());
            // A coupon with no id yet reaches the server only through addStoreGame on save, so the
            // picture is sent here only for an existing coupon.
            if (!data.reference.c().isEmpty()) {
                gameStore.uploadStoreImage(data);
            }
        }).qb());

        // This one stroke object is shared by all four border blocks below, while each field still
        // gets its own border from J0().
        d.b.x.x0 bdr = new d.b.x.x0(2.0F, 2, 0, 1.0F);

        d.b.x.p1.g stl1 = nameField.l1();
        d.b.x.p1.g stl2 = descriptionArea.l1();
        d.b.x.p1.g stl3 = startDatePicker.l1();
        d.b.x.p1.g stl4 = endDatePicker.l1();

        // The four blocks are identical apart from the style they target, so a change meant for
        // every input must be repeated in each block.
        d.b.x.p1.f border1 = d.b.x.p1.f.J0();
        border1.W0(0);
        border1.X0(0);
        border1.V0(bdr);
        stl1.H0(border1);
        stl1.z0(0xf3f3f3);
        stl1.F0(255);

        d.b.x.p1.f border2 = d.b.x.p1.f.J0();
        border2.W0(0);
        border2.X0(0);
        border2.V0(bdr);
        stl2.H0(border2);
        stl2.z0(0xf3f3f3);
        stl2.F0(255);

        d.b.x.p1.f border3 = d.b.x.p1.f.J0();
        border3.W0(0);
        border3.X0(0);
        border3.V0(bdr);
        stl3.H0(border3);
        stl3.z0(0xf3f3f3);
        stl3.F0(255);

        d.b.x.p1.f border4 = d.b.x.p1.f.J0();
        border4.W0(0);
        border4.X0(0);
        border4.V0(bdr);
        stl4.H0(border4);
        stl4.z0(0xf3f3f3);
        stl4.F0(255);


        // Enregistre les saisies dans le lot, puis le crée ou le met à jour
        saveBtn.y7(evt -> {
            // The inputs are written into the coupon before the store call, so addStoreGame and
            // updateStoreGame both receive the edited values.
            data.title.k(nameField.a());
            data.description.k(descriptionArea.a());
            data.startDate.k(MainScreen.pickedDate(startDatePicker, "Date de lancement"));
            data.endDate.k(MainScreen.pickedDate(endDatePicker, "Date de clôture"));
            // Only a new coupon's save is followed by sb() on mainScreen. An update leaves the
            // page as it is.
            if (data.reference.c().isEmpty()) {
                gameStore.addStoreGame(data, gTitle);
                mainScreen.sb();
            } else {
                gameStore.updateStoreGame(data, gTitle);
            }
        });

        d.b.x.q contentPane = d.b.x.n1.b_2.n(
            d.b.x.n1.e_2.u(hint, d.b.x.n1.c_2.s(imagePanel)),
            nameField,
            descriptionArea,
            startDatePicker,
            endDatePicker
            );
        contentPane.N8(true);
        contentPane.Y5(false);
        d.b.x.p1.g ctStl = contentPane.l1();
        ctStl.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        ctStl.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        ctStl.j1(toolbar.a2() + 20);
        ctStl.u1(150);


        R6("Center", contentPane);
    }

    @Override
    public void H(d.b.x.k1.a_2 e) {
        e.b();
        // Only backbtn is handled here, because the save button uses its own lambda instead of
        // this method.
        if (e.f() == backbtn) {
            mainScreen.sb();
        }
    }



}
