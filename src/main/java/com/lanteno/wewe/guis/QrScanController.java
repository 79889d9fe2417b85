/*
 * Starts a QR scan as soon as it is constructed and reacts to the scanned text according to the
 * signed-in user's category. For "consumer" users it gets coordinates from a timed location fix,
 * falling back to the last known position and then to 0.0. It reverse-geocodes them and sends the
 * code, the user reference, the coordinates and stored address values to one endpoint. "store"
 * users send only the code and their reference to a voucher endpoint. G0 parses each reply into a
 * map, and C0 reads that map to show either a not-found dialog or a review or voucher screen, with
 * playSound giving audible feedback. Location, address and dialog parts live in fields shared by
 * the constructor and the scan handler.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.Caisse;
import app.profile.CashRegister;
import app.profile.CouponItem;
import app.profile.Dilemma;
import app.profile.Issuer;
import app.profile.Manufacturer;
import app.profile.ProductCategory;
import app.profile.StoreQrCode;
import app.profile.User;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class QrScanController
{
/**
 * Holds the latest server call. Each scan result builds a new anonymous subclass for the user's
 * category and stores it here.
 */
private d.b.m.f request;
/**
 * Values sent with consumer scans. Each is "--" when its key is absent or when no address list is
 * stored.
 */
private String town, city, address;
private Hashtable addressInfo;
private Vector addressList;
/**
 * Built afresh each time a reply says "invalid", replacing any earlier dialog.
 */
private d.b.x.s dialog;
/**
 * Shared by both not-found dialogs. Its text is set per reply, then it is added to a newly built
 * inner container, so this one instance is reused rather than rebuilt.
 */
private d.b.f.q messageForm = new  d.b.f.q();
/**
 * Also shared: every "invalid" reply adds one more icon to this container before placing it in the
 * dialog.
 */
private d.b.x.h0 contentContainer = new d.b.x.h0();
/**
 * Null means no player is held. playSound creates one on demand, and that player's completion
 * Runnable sets the field back to null.
 */
private com.codename1.media.d_2 audioPlayer = null;
/**
 * Captured during field initialisation; the cancel handler calls sb() on it.
 */
d.b.x.y session = d.b.x.t.e0().P();
/**
 * Field initialisers run before the constructor body, so the category test at the very start of
 * the constructor can already read this. The cast assumes the value stored under "wuser_infos" is
 * a User.
 */
private User userInfos = (User) d.b.m.w.g().i("wuser_infos");

/**
 * Shared by the constructor and the scan handler. The handler fetches the manager and the last
 * known location again before each lookup.
 */
com.codename1.location.LocationManager locationManager;
com.codename1.location.Location  lastLocation,  currentLocation;
/**
 * Boxed so that null can mean "never set". The scan handler tests for null to decide whether to
 * keep earlier coordinates or fall back to 0.0.
 */
private Double longitude, latitude;
private int scale;
/**
 * Created in the constructor before the scan starts, because the reply handler passes it to c_2.r
 * when laying out the not-found dialog.
 */
private d.b.x.f layout;

/**
 * Plays the resource opened through l0 with this class and "/" + fileName, as audio/mp3. A player
 * is built only when none is held, and its completion Runnable clears the field so the next call
 * builds one for its own file. While an earlier player is still held, that player is reused and
 * fileName has no effect. Playback starts only when B() returns false, after F(100). An
 * IOException while loading is caught and dropped, so the scan flow goes on without sound.
 */
public void playSound(String fileName) {
    try {
        if(audioPlayer == null){
            audioPlayer = com.codename1.media.e_2.a(d.b.x.t.e0().l0(getClass(), "/" + fileName), "audio/mp3", new Runnable() {
                public void run() {
                    audioPlayer = null;
                }
            });
        }
        if(audioPlayer != null && !audioPlayer.B()) {
            audioPlayer.F(100);
            audioPlayer.p();
        }
    } catch (IOException ex) {}
}

/**
 * Only "consumer" users get a location fix here. The scan itself is launched at the end for every
 * user, so constructing the controller is what starts a scan.
 */
public QrScanController(MainScreen ms)
{
    if(userInfos.category.c().equals("consumer"))
    {
		locationManager = com.codename1.location.LocationManager.getLocationManager(); 
		lastLocation = locationManager.getLastKnownLocation();        
        
        // Three cases: detection supported and enabled, supported but disabled, and unsupported.
        // The unsupported case still tries the same timed fix with the same fallbacks.
        if(d.b.x.t.e0().h0().isGPSDetectionSupported())
        {        
            if(d.b.x.t.e0().h0().isGPSEnabled())
            {
                // The wait dialog from S6 covers the blocking location call and is closed with q9
                // once it returns, whether or not a fix came back.
                d.b.f.g pi = new d.b.f.g();
                d.b.x.s waitDlg = pi.S6();
                currentLocation = locationManager.getCurrentLocationSync(5000); //Maximum listening 5 seconds 
                waitDlg.q9();
            
                // Fallback order: current fix, then last known location, then 0.0 for both. For
                // example, with no fix and no stored location, both fields become 0.0 and later go
                // out as "0.0".
                if(currentLocation != null)
                {
                    longitude = currentLocation.a(); 
                    latitude = currentLocation.b();                 
                }
                else if(lastLocation != null)
                {
                    longitude = lastLocation.a(); 
                    latitude = lastLocation.b(); 
                }
                else
                {
                    longitude = 0.0; 
                    latitude = 0.0;
                }
            }
            else
            {
                // Inside the constructor nothing has set these fields yet, so this test always
                // passes and both become 0.0 before the warning is shown.
                if(longitude == null || latitude == null)
                {
                    longitude = 0.0; 
                    latitude = 0.0;
                }
        
                d.b.x.s.pc("GPS désactivé", "Scanly doit accéder au GPS afin de réaliser des statistiques d'audiences et vous proposer du contenu adapté a votre zone géogrphique. Veuillez activer votre GPS.", "OK", null);
            }
        }
        else
        {
            // When GPS state cannot be reported, the timed fix is still attempted, so such devices
            // can still supply real coordinates.
            d.b.f.g pi = new d.b.f.g();
            d.b.x.s waitDlg = pi.S6();
            currentLocation = locationManager.getCurrentLocationSync(5000); //Maximum listening 5 seconds 
            waitDlg.q9();
            
            if(currentLocation != null)
            {
                longitude = currentLocation.a(); 
                latitude = currentLocation.b();                 
            }
            else if(lastLocation != null)
            {
                longitude = lastLocation.a(); 
                latitude = lastLocation.b(); 
            }
            else
            {
                longitude = 0.0; 
                latitude = 0.0;
            }
        }
        
        // Reached on every consumer path, including the 0.0 fallback, so a geocode request is
        // always made with numeric values.
        MainScreen.reverseGeocode(new com.codename1.location.Location(longitude, latitude));
    }
    
    scale = d.b.x.t.e0().s(3f);   
    d.b.x.v.s0(d.b.x.b0.h((scale*3), (scale*4), 0), false);        
    
    d.b.x.w fnt2 = d.b.x.w.E("fontello", "fontello.ttf");    
    int fontSize0 = d.b.x.t.e0().s(4f);
    d.b.x.x.i0("\ue862", fnt2, 0, fontSize0, fontSize0);
    
    // Created before the scan launches, because the not-found dialog built in the reply handler
    // needs it.
    layout = new d.b.x.f();
    
    //Launch Scan
    e.a.a.d_2.b(new d.b.i.a.e_2(){ 
    
        // Handler whose dialog reports the scan as cancelled. After that dialog, sb() runs on the
        // session captured when the controller was built.
        public void a()
        {
            d.b.x.s.pc("Annulation", "Scan du code annulé", "OK", null);
            
            session.sb();
        }
        
        // Two exact string matches on message open a recipe video locally, with no sound and no
        // server call. Any other text plays the scan sound and goes through the category branches.
        // A user whose category is neither "consumer" nor "store" hears the sound but sends
        // nothing.
        public void b(String message, String format, byte[] rawData)
        {
            if(message.equals("https://media.partner.example/farine_manioc.html"))
                RecipeVideoForm.showRecipeVideo("https://media.partner.example/manioc.mp4");
            else if(message.equals("https://media.partner.example/farine_patate_douce.html"))
                RecipeVideoForm.showRecipeVideo("https://media.partner.example/patate.mp4");
            else
            {
                //Sound
                playSound("scan.mp3");
                
                // Repeats the constructor's lookup with a 3000 ms limit, so the position sent is
                // the one taken at scan time rather than at construction.
                if(userInfos.category.c().equals("consumer"))
                {                    
                    locationManager = com.codename1.location.LocationManager.getLocationManager(); 
                    //Récupération de la derniere position connue par le GPS
                    lastLocation = locationManager.getLastKnownLocation();
                
                    //Récupération des information de localisation (Longitude et Latitude), si possible
                    if(d.b.x.t.e0().h0().isGPSDetectionSupported())
                    {
                        if(d.b.x.t.e0().h0().isGPSEnabled())
                        {
                            d.b.f.g pi = new d.b.f.g();
                            d.b.x.s waitDlg = pi.S6();
                            currentLocation = locationManager.getCurrentLocationSync(3000); //Maximum listening 3 seconds 
                            waitDlg.q9();
                        
                            // Unlike the constructor, a missing fix with no last location here
                            // keeps the coordinates already held from the constructor or an
                            // earlier scan. 0.0 is used only if none were ever set, and an error
                            // dialog follows.
                            if(currentLocation != null)
                            {
                                longitude = currentLocation.a(); 
                                latitude = currentLocation.b();                 
                            }
                            else if(lastLocation != null)
                            {
                                longitude = lastLocation.a(); 
                                latitude = lastLocation.b(); 
                            }
                            else
                            {                
                                if(longitude == null || latitude == null)
                                {
                                    longitude = 0.0; 
                                    latitude = 0.0;
                                }
                            
                                d.b.x.s.pc("ERREUR GPS", "Scanly n'a pas pu détecter votre position, veuillez vous positionner dans un endroit fournissant un meilleur signal GPS", "OK", null);
                            }
                        }
                        else
                        {
                            // Disabled GPS likewise keeps earlier coordinates. For a consumer the
                            // constructor has already set them, so this test only assigns 0.0 when
                            // they were never assigned.
                            if(longitude == null || latitude == null)
                            {
                                longitude = 0.0; 
                                latitude = 0.0;
                            }
                        
                            d.b.x.s.pc("GPS désactivé", "Scanly doit accéder au GPS afin de réaliser des statistiques d'audiences et vous proposer du contenu adapté a votre zone géogrphique. Veuillez activer votre GPS.", "OK", null);
                        }
                    }
                    else
                    {
                        // As in the constructor, the unsupported case falls straight to 0.0 when
                        // nothing is found. It overwrites any earlier coordinates and shows no
                        // error.
                        d.b.f.g pi = new d.b.f.g();
                        d.b.x.s waitDlg = pi.S6();
                        currentLocation = locationManager.getCurrentLocationSync(3000); //Maximum listening 3 seconds 
                        waitDlg.q9();
                    
                        if(currentLocation != null)
                        {
                            longitude = currentLocation.a(); 
                            latitude = currentLocation.b();                 
                        }
                        else if(lastLocation != null)
                        {
                            longitude = lastLocation.a(); 
                            latitude = lastLocation.b(); 
                        }
                        else
                        {      
                            longitude = 0.0; 
                            latitude = 0.0;
                        }
                    }
                
                    //Reverse geocoding to find address
                    MainScreen.reverseGeocode(new com.codename1.location.Location(longitude, latitude));
                
                    //Collect address info for communication
                    addressList = (Vector) d.b.m.w.g().i("adr_infos");
                    // A missing key gives "--"; a missing "adr_infos" list throws
                    // NullPointerException, and the catch then sets all three address fields to "--".
                    try{
                        addressList = (Vector) d.b.m.w.g().i("adr_infos"); 
                        addressInfo = (Hashtable) addressList.get(0);

                        // Each key fills one field: "ville" goes to town, "pays" to city and
                        // "addr" to address. The casts assume String values.
                        town = (addressInfo.get("ville") == null)? "--" : (String) addressInfo.get("ville");
                        city = (addressInfo.get("pays") == null)? "--" : (String) addressInfo.get("pays");
                        address = (addressInfo.get("addr") == null)? "--" : (String) addressInfo.get("addr");
                    }
                    catch(NullPointerException e)
                    {
                        addressList = new Vector();
                        addressInfo = new Hashtable();
                        town = "--";
                        city = "--";
                        address = "--";
                    }
                
                    //Establish communication
                    request = new d.b.m.f()
                    {
                        // Set by G0 from the reply stream before C0 runs, and read directly by C0.
                        Map data;
                        d.b.f.g waitDialog = new d.b.f.g(); 
                        d.b.x.s progressDialog = waitDialog.S6();
                        protected void C0() 
                        {
                            //Remove wait dialog
                            progressDialog.q9();
                        
                            // response is checked before type is used, so an "invalid" reply need
                            // not carry a profile. A reply whose profile matches neither branch
                            // below shows nothing more after the wait dialog closes.
                            String response = (String) data.get("reponse");
                            String type = (String) data.get("profil");
                        
                            if(response.equals("invalid"))
                            {
                                d.b.x.w fnt = d.b.x.w.E("fontello", "fontello.ttf");    
                                int fontSize = d.b.x.t.e0().s(11f);
                            
                                // Builds the not-found dialog. The icon goes into the shared
                                // contentContainer and the text into the shared messageForm, and
                                // both go into a fresh inner container. inner is wrapped with
                                // layout, the error sound starts, and then qb is called.
                                dialog =  new d.b.x.s(" "); 
                                dialog.m6("choix_dlg");
                                dialog.Yb("choix_dlg");
                                dialog.L9().m6("content_dlg");
                                dialog.ha().m6("title_dlg");
                                dialog.Zb(true);
                                dialog.H8(new d.b.x.n1.a_2(1));
                                d.b.x.q inner = new d.b.x.q(new d.b.x.n1.b_2(2));
                                inner.Y5(false);  
                                
                                d.b.x.x fnlog = d.b.x.x.i0("\ue801", fnt, 0xf7cb48, fontSize, fontSize);
                                contentContainer.r(fnlog);
                
                                contentContainer.l1().i0(4);

                                messageForm.u("Désolé, le code QR scanné ne correspond à aucun article ou support enregistré sur Scanly");
                                messageForm.a9("FormTitle");
                                inner.U6(contentContainer);
                                inner.U6(messageForm);
                                            
                                d.b.x.q content = d.b.x.n1.e_2.u(inner, d.b.x.n1.c_2.r(layout));
                                d.b.x.p1.g stl = inner.z2();
                                stl.F0(255);
                                stl.z0(0xeeeeee);
                                stl.k1((byte) 2);          
                                stl.B1((byte) 2);
                                stl.a1(3, 2, 2, 2);
                                stl.r1(1, 1, 1, 1);
                                dialog.Zb(true);
                                dialog.V6("Center", content);
                                
                                playSound("scan_error.mp3");
                                dialog.qb();
                            }
                            else if(type.equals("manufpub"))
                            {
                                //Instanciate Manufacturer Object
                                User manuf = new User();
                                // Each object is filled from its sub-map with a().i(...) before
                                // loadLogo, loadCover or loadPhoto reads the string fields that
                                // map set, so this order must stay.
                                manuf.a().i((Map)data.get("manuf_infos"));
                                manuf.loadLogo(manuf.strLogo.c());
                                manuf.loadCover(manuf.strCover.c());
                            
                                //Instanciate Product Categorie Object
                                ProductCategory brd = new ProductCategory();
                                brd.a().i((Map)data.get("brand_infos"));
                                brd.loadPhoto(brd.strPhoto.c());
                                brd.createIcon();
                            
                                //Instanciate Artisan Object
                                ArtDraft artisan = new ArtDraft(); 
                                artisan.a().i((Map)data.get("art_infos"));
                                artisan.loadPhoto(artisan.strPhoto.c());
                            
                                //Instanciate Manufacturer Publication Object
                                Dilemma infos = new Dilemma();
                                infos.a().i((Map)data.get("infos_pub"));
                            
                                //Instanciate Coupon Object
                                CouponItem lot = new CouponItem();
                                // "infos_lots" is optional: a missing or empty list leaves
                                // artisan.currentGames unchanged.
                                List intereets = null;
                                try{intereets = (List)data.get("infos_lots");}catch(NullPointerException npe){}
                            
                                if(intereets != null && intereets.size()!=0)
                                {
                                    Iterator itInt = intereets.iterator();
                                    while(itInt.hasNext())
                                    {
                                        Map<String, Map> entry = (Map) itInt.next();
                                        // A new CouponItem is made for each entry. The contains
                                        // test on currentGames.n() skips entries already present,
                                        // so the equality CouponItem defines decides what counts
                                        // as a duplicate.
                                        lot = new CouponItem(); 
                                        lot.a().i((Map) entry);
                                        lot.loadPhoto(lot.strPhoto.c());
   
                                        if(!artisan.currentGames.n().contains(lot))
                                            artisan.currentGames.k(lot);                                
                                    }
                                }
                            
                                // The success sound plays only after every object is built, just
                                // before ReviewForm.show receives all four.
                                playSound("scan_success.mp3");
                                ReviewForm.show(manuf, brd, artisan, infos);
                            }
                            else if(type.equals("store"))
                            {
                                //Instanciate Shop Object
                                Caisse shp = new Caisse();
                                // Same pattern using "infos_store", "infos_caisse" and
                                // "infos_profil". Coupons go into the StoreQrCode's currentGames,
                                // and the result opens ReviewPanel.showReviewDialog.
                                shp.a().i((Map)data.get("infos_store"));
                                shp.loadLogo(shp.strLogo.c());
                                shp.loadCover(shp.strCover.c());
                            
                                //Instanciate Shop Location Object
                                CashRegister caisse = new CashRegister();
                                caisse.a().i((Map)data.get("infos_caisse"));
                            
                                //Instanciate Shop Profile Object
                                StoreQrCode infos = new StoreQrCode();
                                infos.a().i((Map)data.get("infos_profil"));
                            
                                //Instanciate Coupon Object
                                CouponItem lot = new CouponItem();
                                List intereets = null;
                                try{intereets = (List)data.get("infos_lots");}catch(NullPointerException npe){}
                            
                                if(intereets != null && intereets.size()!=0)
                                {
                                    Iterator itInt = intereets.iterator();
                                    while(itInt.hasNext())
                                    {
                                        Map<String, Map> entry = (Map) itInt.next();
                                        lot = new CouponItem(); 
                                        lot.a().i((Map) entry);
                                        lot.loadPhoto(lot.strPhoto.c());
   
                                        if(!infos.currentGames.n().contains(lot))
                                            infos.currentGames.k(lot);                                
                                    }
                                }
                        
                                playSound("scan_success.mp3");
                                ReviewPanel.showReviewDialog(shp, caisse, infos);
                            }
                        }   

                        // Parses the whole stream with d.b.m.n().s into the map that C0 reads. An
                        // IOException here propagates out of G0.
                        protected void G0(InputStream input) throws IOException 
                        {
                            data = new d.b.m.n().s(new InputStreamReader(input));
                        }

                        // Code 400 gets the connection message. Any other code shows the code and
                        // the text joined by ": ", for example "500: " followed by msg.
                        protected void e0(int code, String msg) 
                        { 
                            if(code == 400)
                            {
                                d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                            }
                            else
                            {
                                d.b.x.s.pc("Error", code + ": " + msg, "Retry", "Cancel");
                            }
                        }

                        // Reached when the request throws. The boolean from pc picks the branch:
                        // true leads to d.b.x.t.e0().F(), false to this request's I0().
                        protected void f0(java.lang.Exception e)
                        {
                            if(d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                                d.b.x.t.e0().F();
                            else
                                I0();
                        }
                    };

                    // Consumer scans go to scan_process.php under MainScreen.phpBaseUrl, with
                    // U0(true) set before the arguments are added.
                    request.b1(MainScreen.phpBaseUrl + "scan_process.php");
                    request.U0(true);

                    //Add arguments
                    request.n("ref_qr", message);

                    request.n("ref_usr", userInfos.reference.c());
                    // String.valueOf on the Double fields sends a fallback position as "0.0". The
                    // three address values go out as "--" when unknown.
                    request.n("usr_long", String.valueOf(longitude));
                    request.n("usr_lat",  String.valueOf(latitude));
                    request.n("usr_town", town);
                    request.n("usr_city", city);
                    request.n("usr_adr", address);

                    // Queued only after every argument is set. The reply then reaches G0 and C0 on
                    // this anonymous subclass.
                    d.b.m.s.y().r(request);
                }
                else if(userInfos.category.c().equals("store"))
                {
                    //Establish communication
                    request = new d.b.m.f()
                    {
                        Map data;
                        d.b.f.g waitDialog = new d.b.f.g(); 
                        d.b.x.s progressDialog = waitDialog.S6();
                        protected void C0() 
                        {
                            //Remove wait dialog
                            progressDialog.q9();
                        
                            String response = (String) data.get("reponse");
                            String type = (String) data.get("profil");
                        
                            if(response.equals("invalid"))
                            {
                                d.b.x.w fnt = d.b.x.w.E("fontello", "fontello.ttf");    
                                int fontSize = d.b.x.t.e0().s(11f);
                            
                                dialog =  new d.b.x.s(" "); 
                                dialog.m6("choix_dlg");
                                dialog.Yb("choix_dlg");
                                dialog.L9().m6("content_dlg");
                                dialog.ha().m6("title_dlg");
                                dialog.Zb(true);
                                dialog.H8(new d.b.x.n1.a_2(1));
                                d.b.x.q inner = new d.b.x.q(new d.b.x.n1.b_2(2));
                                inner.Y5(false);  
                                
                                d.b.x.x fnlog = d.b.x.x.i0("\ue801", fnt, 0xf7cb48, fontSize, fontSize);
                                contentContainer.r(fnlog);
                
                                contentContainer.l1().i0(4);

                                messageForm.u("Désolé, le QR Code scanné ne correspond à aucun bon d'achat émis par Northwind et ses partenaires.");
                                messageForm.a9("FormTitle");
                                inner.U6(contentContainer);
                                inner.U6(messageForm);
                                            
                                d.b.x.q content = d.b.x.n1.e_2.u(inner, d.b.x.n1.c_2.r(layout));
                                d.b.x.p1.g stl = inner.z2();
                                stl.F0(255);
                                stl.z0(0xeeeeee);
                                stl.k1((byte) 2);          
                                stl.B1((byte) 2);
                                stl.a1(3, 2, 2, 2);
                                stl.r1(1, 1, 1, 1);
                                dialog.Zb(true);
                                dialog.V6("Center", content);
                                
                                playSound("scan_error.mp3");
                                dialog.qb();
                            }
                            else if(type.equals("voucher"))
                            {
                                //Instanciate Issuer Object
                                Issuer issuer = new Issuer();
                                issuer.a().i((Map)data.get("issuer_infos"));
                                issuer.loadLogo(issuer.strLogo.c());
                            
                                //Instanciate Voucher object
                                Manufacturer voucher = new  Manufacturer();
                                voucher.a().i((Map)data.get("voucher_infos"));
                                voucher.loadPhoto(voucher.strPhoto.c());
                            
                                if(voucher.status.c().equals("VALIDE"))
                                    playSound("scan_success.mp3");
                                else
                                    playSound("scan_error.mp3");
                                
                                IssuerScanPanel.showScanDialog(issuer, voucher);
                            }
                        }   

                        protected void G0(InputStream input) throws IOException 
                        {
                            data = new d.b.m.n().s(new InputStreamReader(input));
                        }

                        protected void e0(int code, String msg) 
                        { 
                            if(code == 400)
                            {
                                d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                            }
                            else
                            {
                                d.b.x.s.pc("Error", code + ": " + msg, "Retry", "Cancel");
                            }
                        }

                        protected void f0(java.lang.Exception e)
                        {
                            if(d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                                d.b.x.t.e0().F();
                            else
                                I0();
                        }
                    };

                    // Voucher scans use voucher_scan_process.php and send only the scanned text
                    // and the user reference.
                    request.b1(MainScreen.phpBaseUrl + "voucher_scan_process.php");
                    request.U0(true);

                    //Add arguments
                    request.n("ref_qr", message);
                    request.n("ref_usr", userInfos.reference.c());

                    d.b.m.s.y().r(request);
                } 
            } 		 
        }

        // message is appended directly after the fixed text with no separator, and errorCode does
        // not appear in the dialog.
        public void c(int errorCode, String message)
        {
            d.b.x.s.pc("Erreur", "Une erreur s'est produite" + message, "OK", null);
        }
    });                     
}
}
