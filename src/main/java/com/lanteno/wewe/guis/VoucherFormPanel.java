/*
 * Builds an edit form for one Manufacturer under a top bar. The form stacks a picture viewer with
 * a floating button over it, then a designation field and a description area filled from the
 * manufacturer's name and description, then a submit button. The floating button's listener holds
 * the panel, the manufacturer and the viewer, and the submit button's listener holds the panel and
 * the manufacturer, which are the values the static access$2300 and access$2800 take. access$2300
 * opens an ImageEditorForm whose callback holds the same three values that access$2900 takes. The
 * manufacturer's reference selects the server call: access$2800 calls addVoucher when it is empty,
 * and access$2900 calls uploadVoucherImage when it is not.
 */
package com.lanteno.wewe.guis;

import app.profile.Manufacturer;
import app.profile.User;
import app.store.ServerApi;

public class VoucherFormPanel extends d.b.x.y implements d.b.x.k1.b_2{
    //controllers
    ServerApi controller= new ServerApi();
    //controllers--------------End
    //Variables
    d.b.x.y parentPanel= d.b.x.t.e0().P();
    //Variables-------------------End 
    //Components
    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    
    /**
     * Package-visible rather than private, because the static access$2800 reads their text through
     * the panel it is given.
     */
    d.b.x.c1 designationField;
    d.b.x.a1 descriptionArea;
    private d.b.x.f submitButton;
    
    //Components--------------End
    
    public VoucherFormPanel(Manufacturer manufacturerArg)
    {
        User logedUser = (User) d.b.m.w.g().i("wuser_infos");
        //TopBar
        d.b.x.e1 toolbar = new d.b.x.e1(true);         
        lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);
        titleLabel = new d.b.x.h0("BONS D'ACHAT");
        titleLabel.m6("TbTitle");
        toolbar.ea(titleLabel);
        
        d.b.x.p1.g rockStarStyle = y2().g("CTitle");
        //icons
        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int iconSize = d.b.x.t.e0().s(4f);
        d.b.x.x backIcon = d.b.x.x.i0("\ue862", iconFont, 0xffffff, iconSize, iconSize);
        int addItemIconSize = d.b.x.t.e0().s(11f);
        d.b.x.x.i0("\ue82d", iconFont, 16239432, addItemIconSize, addItemIconSize);
        rockStarStyle.N0(0);
        d.b.x.x.l0('\ue5d2', rockStarStyle, 4f);
        
        backButton = new d.b.x.m(null, backIcon);
        toolbar.p9(backButton);
        Wa(backButton);
        Z8(this);
        t2().z0(0xffffff);
        H8(new d.b.x.n1.b_2(2));
        N8(true);
        Y5(false);
        d.b.x.f iconButton = new d.b.x.f("", "CTitle");
        d.b.x.f checkButton = new d.b.x.f("", "CTitle");
        d.b.x.x.w0(iconButton, '\ue92b', 5f);
        d.b.x.x.w0(checkButton, '\ue5ca', 5f);
        
        d.b.f.e_2.c8('\ue145').m6("FloatingAB");
        // image viewer whose height is capped
        d.b.f.m mImg = new d.b.f.m(manufacturerArg.getPhoto()){
            @Override
            protected d.b.x.l1.b_2 k0() {
                d.b.x.l1.b_2 many=super.k0();
                // Keeps the smaller value: if many.a() is 1200 and s(38f) is 900, c receives 900;
                // if a() is 600, c receives 600 and nothing changes.
                many.c(Math.min(many.a(), d.b.x.t.e0().s(38f)));
                return many;
            }
        };
        mImg.z7((byte)33);
        d.b.x.n imgBox = d.b.x.n1.b_2.n(new d.b.x.h0(""));
        d.b.x.n urlContainer = d.b.x.n1.e_2.u(mImg, d.b.x.n1.a_2.G(imgBox));
        urlContainer.m6("SignInField");
        //FloatingActionButton
        d.b.f.e_2 fab = d.b.f.e_2.c8('\ue3b6');
        fab.m6("FloatingABP");
        d.b.x.p1.g fStyle= fab.l1();
        fStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
        fStyle.j1(urlContainer.a2()+imgBox.a2()/2);
        d.b.x.p1.g urlGStyle= urlContainer.l1();
        urlGStyle.B1((byte)0, (byte)0, (byte)0, (byte)0);
        urlGStyle.u1(imgBox.a2()/2);
        d.b.x.p1.g layoutStyle = L9().l1();
        layoutStyle.B1((byte)0, (byte)0, (byte)0, (byte)0);
        layoutStyle.u1(150);
        layoutStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
        layoutStyle.j1(toolbar.a2()+10);
        d.b.x.q imageLayer = d.b.x.n1.e_2.u(urlContainer, d.b.x.n1.c_2.t(fab.b8(new d.b.x.q(), 3, 0)));
        // The listener carries this panel, the manufacturer and mImg, the same three values that
        // access$2300 expects.
        fab.y7(FormCallbackListener.create(this, manufacturerArg, mImg));
        
        // Both fields start from the manufacturer's current values; access$2800 later writes
        // whatever they hold back into it.
        designationField = new d.b.x.c1(manufacturerArg.name.c());
        designationField.S7("Désignation");
        designationField.m6("SignInField");
        designationField.f7().m6("SignInHint");
        descriptionArea = new d.b.x.a1(manufacturerArg.description.c());
        descriptionArea.m6("TxArea");
        descriptionArea.U7(2);
        descriptionArea.T7(500);
        descriptionArea.R7(true);
        descriptionArea.Y5(false);
        descriptionArea.S7("Description");
        descriptionArea.f7().m6("SignInHint");
        
        //Description field -----------------end
        //Submit Button ----------------------Start
        submitButton = new d.b.x.f("ENREGISTRER");
        submitButton.m6("connectbtn");
        //Submit Button --------------------End
        
        //border
        d.b.x.x0 stroke = new d.b.x.x0(2f, 2, 0, 1f);
        d.b.x.p1.g designationStyle = designationField.l1();
        d.b.x.p1.g imgStyle = mImg.l1();
        d.b.x.p1.g descriptionStyle = descriptionArea.l1();
        d.b.x.p1.g submitStyle = submitButton.l1();
        d.b.x.p1.f imgBorder = d.b.x.p1.f.J0();
        imgBorder.W0(0);
        imgBorder.X0(0);
        imgBorder.V0(stroke);
        imgStyle.H0(imgBorder);
        d.b.x.p1.f designationBorder = d.b.x.p1.f.J0();
        designationBorder.W0(0);
        designationBorder.X0(0);
        designationBorder.V0(stroke);
        designationStyle.H0(designationBorder);   
        designationStyle.z0(15987699);
        designationStyle.F0(255);
        d.b.x.p1.f descriptionBorder = d.b.x.p1.f.J0();
        descriptionBorder.W0(0);
        descriptionBorder.X0(0);
        descriptionBorder.V0(stroke);
        descriptionStyle.H0(descriptionBorder); 
        descriptionStyle.z0(15987699);
        descriptionStyle.F0(255);
        d.b.x.p1.f submitBorder = d.b.x.p1.f.J0();
        submitBorder.W0(0);
        submitBorder.X0(0);
        submitBorder.V0(stroke);
        submitStyle.H0(submitBorder);
        submitStyle.z0(16239432);
        submitStyle.N0(552);
        submitStyle.F0(255);
        
        // The listener gets the panel and the manufacturer, the pair that access$2800 receives
        // along with the event.
        submitButton.y7(ItemActionListener9.create(this,  manufacturerArg));        
       //Add the components to the container
        Q6(d.b.x.n1.b_2.n(imageLayer, designationField, descriptionArea, submitButton)); 
    }
    
    /**
     * The event is not used. The editor gets 800 and 562, the manufacturer's name and current
     * photo, and a ResultCallback holding the panel, the manufacturer and the viewer, which
     * access$2900 also takes.
     */
    static void access$2300(VoucherFormPanel panel, Manufacturer manufacturer, d.b.f.m imageViewer, d.b.x.k1.a_2 evt) {
        // edit the picture; the callback stores the result
        new ImageEditorForm(800, 562, manufacturer.name.c(), manufacturer.getPhoto(), ResultCallback.create(panel, manufacturer, imageViewer)).qb();
    }
    
    static void access$2800(VoucherFormPanel panel, Manufacturer manufacturer, d.b.x.k1.a_2 evt) {
        // Field text is copied into the manufacturer before the reference check, so the object is
        // updated even when no server call follows.
        manufacturer.name.k(panel.designationField.a());
        manufacturer.description.k(panel.descriptionArea.a());
        // no id yet: the voucher has not been created on the server
        if (manufacturer.reference.c().isEmpty()) {
            // Only this branch reaches the server; when the reference is non-empty, the new name
            // and description stay on the object.
            panel.controller.addVoucher(manufacturer);
        }
    }
    
    static void access$2900(VoucherFormPanel panel, Manufacturer manufacturer, d.b.f.m imageViewer, d.b.x.b0 image) {
        // The photo is stored on the manufacturer before the viewer calls y0 and r, so the model
        // holds the image whether or not the upload below happens.
        manufacturer.setPhoto(image);
        imageViewer.y0();
        imageViewer.r(image);
        // an existing voucher is updated with its new picture
        if (!manufacturer.reference.c().isEmpty()) {
            // With an empty reference nothing is uploaded here, and the picture stays on the
            // object only.
            panel.controller.uploadVoucherImage(manufacturer);
        }
    }
       
    @Override
    public void H(d.b.x.k1.a_2 evt) {
       // b() runs on every event, and only an event whose f() is backButton goes on to
       // parentPanel.sb(). parentPanel was read from e0().P() when the field initializers ran,
       // before this constructor body.
       evt.b(); 
       if(evt.f()==backButton){
               parentPanel.sb();
           }
    }
}
