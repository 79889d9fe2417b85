/*
 * Builds an edit screen for one CashRegister: a toolbar holding backButton, a title of "Caisses "
 * plus the company name, and editCloseIcon, above a designation field and a description area
 * prefilled from the register. H handles backButton by calling sb on parent, editCloseIcon gets an
 * ActionHandler, and access$2300 copies the inputs back and adds or updates the register through
 * serverApi.
 */
package com.lanteno.wewe.guis;

import app.store.ServerApi;
import app.profile.CashRegister;
import app.profile.User;

/**
 * Form for entering a cash register's designation and description.
 *
 * <p>The user can:
 * <ul>
 *   <li><b>Back</b> — return to the parent form</li>
 *   <li><b>Submit</b> — store the entered values; a register without an id
 *       is added and the parent form is shown again, any other register
 *       is updated</li>
 * </ul>
 */
public class DeleteRegisterDialog extends d.b.x.y implements d.b.x.k1.b_2 {

    ServerApi serverApi = new ServerApi();

    /**
     * Evaluated by the field initializers before the constructor body runs, so it holds what
     * d.b.x.t.e0().P() returns at construction; both H and the add branch of access$2300 call sb
     * on it.
     */
    d.b.x.y parent = d.b.x.t.e0().P();

    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    /**
     * Cast from the value stored under wuser_infos; the constructor reads companyName from it, so
     * a null value makes construction throw.
     */
    private User userInfos = (User) d.b.m.w.g().i("wuser_infos");

    public DeleteRegisterDialog(CashRegister selectedRegister) {
        d.b.x.e1 toolbar = new d.b.x.e1(true);
        this.lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);

        this.titleLabel = new d.b.x.h0("Caisses " + userInfos.companyName.c());
        this.titleLabel.m6("TbTitle");

        d.b.x.p1.g titleStyle = y2().g("CTitle");

        d.b.x.w fontelloFont = d.b.x.w.E("fontello", "fontello.ttf");
        
		int iconSizeInPixels = d.b.x.t.e0().s(4.0f);
		
		d.b.x.x keyNavIcon = d.b.x.x.i0("\ue862",
				fontelloFont, 0xffffff, iconSizeInPixels, iconSizeInPixels);

        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleStyle,4.0f);

        this.backButton = new d.b.x.m(null, keyNavIcon);

        toolbar.p9(backButton);

        this.Wa(backButton);
        this.Z8(this);
        t2().z0(0xffffff);

        this.H8(new d.b.x.n1.a_2());
        
        d.b.x.f editCloseIcon = new d.b.x.f("", "CTitle");

        d.b.x.x.w0(editCloseIcon, '\ue5ca',5.0f);

        toolbar.ea(d.b.x.n1.a_2.q(titleLabel, editCloseIcon, null));
        
        // Both inputs start from the register's current values, so a submit with untouched inputs
        // writes the same values back.
        d.b.x.c1 designationField = new d.b.x.c1(selectedRegister.design.c());
        designationField.S7("Designation");
        designationField.m6("SignInField");
        designationField.f7().m6("SignInHint");

        d.b.x.a1 commentField = new d.b.x.a1(
        		selectedRegister.comment.c());
        commentField.m6("TxArea");
        commentField.U7(2);
        commentField.S7("Description");
        commentField.T7(500);
        commentField.R7(false);
        commentField.Y5(false);
        commentField.f7().m6("SignInHint");
        commentField.N7(0);

        d.b.x.x0 bdRed = new d.b.x.x0(2,2,0,1);
    	
    	d.b.x.p1.g textfieldStyle = designationField.l1();
        d.b.x.p1.g commentStyle = commentField.l1();
        
        d.b.x.p1.f lineBorder = d.b.x.p1.f.J0();
        lineBorder.W0(0);
        lineBorder.X0(0);

        ((d.b.x.p1.f)lineBorder).V0(bdRed);

        textfieldStyle.H0(lineBorder);
        textfieldStyle.z0(0xF3F3F3);
        textfieldStyle.F0(255);

        d.b.x.p1.f lineBorder2 = d.b.x.p1.f.J0();
        lineBorder2.W0(0);
        lineBorder2.X0(0);

        ((d.b.x.p1.f)lineBorder2).V0(bdRed);

        commentStyle.H0(lineBorder2);
        commentStyle.z0(0xF3F3F3);
        commentStyle.F0(255);

        d.b.x.q contentPane = d.b.x.n1.b_2.n(designationField, commentField);
        contentPane.N8(true);
        contentPane.Y5(false);
        this.R6("Center", contentPane);

        d.b.x.p1.g styleB = contentPane.l1();
        styleB.k1((byte)0,(byte)0,(byte)0,(byte)0);
        styleB.j1(toolbar.a2()*3);

        // The handler built here captures this dialog, the register and both inputs, the same four
        // values access$2300 takes before the event.
        editCloseIcon.y7(ActionHandler.create(this, selectedRegister, designationField, commentField));
    }

    // Submit action: copies the field values into the register, then adds it when it has no id yet, else updates it.
    static void access$2300(DeleteRegisterDialog dialog, CashRegister register, d.b.x.c1 designationField,
            d.b.x.a1 commentField, d.b.x.k1.a_2 evt) {
        // Inputs are copied into the register before the reference check, so both the add and the
        // update send the edited values.
        register.design.k(designationField.a());
        register.comment.k(commentField.a());
        // An empty reference takes the add path and then calls sb on parent; any non-empty
        // reference is sent as an update and parent is left alone.
        if (register.reference.c().isEmpty()) {
            dialog.serverApi.addStoreCaisse(register);
            dialog.parent.sb();
        } else {
            dialog.serverApi.updateStoreCaisse(register);
        }
    }

    @Override
	public void H(d.b.x.k1.a_2 evt) {
		evt.b();
		
        // Only events whose source is backButton lead anywhere; every other event stops after
        // evt.b().
        if (evt.f() == backButton) {
            parent.sb();
        }
	}
}
