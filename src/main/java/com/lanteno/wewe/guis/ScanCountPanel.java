package com.lanteno.wewe.guis;

import app.profile.User;
import com.codename1.components.WebBrowser;
import com.codename1.io.Storage;
import com.codename1.ui.Command;
import com.codename1.ui.Container;
import com.codename1.ui.Display;
import com.codename1.ui.Font;
import com.codename1.ui.FontImage;
import com.codename1.ui.Form;
import com.codename1.ui.Label;
import com.codename1.ui.Toolbar;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.plaf.Style;

/**
 * Form showing a server page with the scan count for whichIndex. The page depends on the stored
 * user's category, and the back command returns to the previous form.
 */
public class ScanCountPanel extends Form implements ActionListener{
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
        private User userInfos = (User)Storage.getInstance().readObject("wuser_infos");
        
    public ScanCountPanel(MainScreen parentForm,String whichIndex){
        
        new Container(new BorderLayout());
        Toolbar toolbar = new Toolbar(true);
        setToolbar(toolbar);
        toolbar.setUIID("barre_menu");
        Style s = toolbar.getAllStyles();
        s.setBgTransparency(255);
        s.setBgColor(66345);
        
        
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
        
      
        Style style = t2();
        style.setBgColor(0xFFFFFF);
        
       
     this.setLayout(new BorderLayout());
     
     WebBrowser bc = new WebBrowser();
     Style stl = bc.getAllStyles();
     stl.k1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
     stl.B1((byte) 0, (byte) 0, (byte) 0, (byte) 0);
     // keep the page below the toolbar
     stl.j1(toolbar.a2() + 20);
     stl.u1(150);
     V6("Center", bc);

        // Only the exact category "manufacturer" gets the manufacturer page; every other value
        // gets the customer page. whichIndex is appended to the query as given.
        if (userInfos.category.get().equals("manufacturer")){
            bc.setURL("https://scans.example/php/nbreScan.php?rmanuf="+whichIndex);
        }else{
           bc.setURL("https://scans.example/php/nbreCustomerScan.php?rmanuf="+whichIndex);
        }
        
    }
        
        
    /**
     * Every event is consumed. Only the back command acts, returning to parentPage.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        evt.consume();
            if(evt.getCommand() == scanIcon){
               parentPage.showBack();
            }
    }
        
}
