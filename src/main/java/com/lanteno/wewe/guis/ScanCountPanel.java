package com.lanteno.wewe.guis;

import app.profile.User;
import com.codename1.components.WebBrowser;

import com.codename1.ui.Command;
import com.codename1.ui.Container;
import com.codename1.ui.Display;
import com.codename1.ui.Font;
import com.codename1.ui.FontImage;
import com.codename1.ui.Form;
import com.codename1.ui.Label;
import com.codename1.ui.Toolbar;

/**
 * Form showing a server page with the scan count for whichIndex. The page depends on the stored
 * user's category, and the back command returns to the previous form.
 */
public class ScanCountPanel extends Form implements d.b.x.k1.b_2{
        /**
         * Field initializers run before the constructor, so this is the form current before this
         * one was built.
         */
        Form parentPage = Display.getInstance().getCurrent();
        private Label titleLabel;
        private Command scanIcon;
        /**
         * Must hold a User with a category before this form is built; the constructor reads it.
         */
        private User userInfos = (User) d.b.m.w.g().i("wuser_infos");
        
    public ScanCountPanel(MainScreen parentForm,String whichIndex){
        
        new Container(new d.b.x.n1.a_2());
        Toolbar toolbar = new Toolbar(true);
        setToolbar(toolbar);
        toolbar.setUIID("barre_menu");
        d.b.x.p1.g s = toolbar.getAllStyles();
        s.F0(255);
        s.z0(66345);
        
        
        titleLabel = new Label();
        titleLabel.setText("NOMBRE DE SCANS");
        titleLabel.setUIID("TbTitle");
        toolbar.ea(titleLabel);
        
        FontImage fa;
        Font zwei = Font.createTrueTypeFont("fontello", "fontello.ttf");
        int sieben= Display.getInstance().convertToPixels(4.0f);
        // White fontello glyph sized to a 4 mm square on this device.
        fa = FontImage.createFixed("\ue862", zwei,0xffffff,sieben,sieben );
        
        // back command, handled in actionPerformed
        scanIcon = new Command(null, fa);
        toolbar.p9(scanIcon);
        Wa(scanIcon);
        Z8(this);
        
      
        d.b.x.p1.g style = t2();
        style.z0(0xFFFFFF);
        
       
     this.setLayout(new d.b.x.n1.a_2());
     
     WebBrowser bc = new WebBrowser();
     d.b.x.p1.g stl = bc.getAllStyles();
     stl.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
     stl.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
     // keep the page below the toolbar
     stl.j1(toolbar.a2() + 20);
     stl.u1(150);
     V6("Center", bc);

        // Only the exact category "manufacturer" gets the manufacturer page; every other value
        // gets the customer page. whichIndex is appended to the query as given.
        if (userInfos.category.c().equals("manufacturer")){
            bc.setURL("https://scans.example/php/nbreScan.php?rmanuf="+whichIndex);
        }else{
           bc.setURL("https://scans.example/php/nbreCustomerScan.php?rmanuf="+whichIndex);
        }
        
    }
        
        
    /**
     * Every event is consumed. Only the back command acts, returning to parentPage.
     */
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        evt.b();
            if(evt.getCommand() == scanIcon){
               parentPage.showBack();
            }
    }
        
}
