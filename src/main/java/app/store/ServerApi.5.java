package app.store;

import com.lanteno.wewe.guis.AppConfig;
import com.lanteno.wewe.guis.WelcomeForm;

import d.b.f.g;
import d.b.m.w;
import d.b.x.s;
import d.b.x.t;
import d.b.x.y;
import app.profile.ArtDraft;
import app.profile.CashRegister;
import app.profile.Consumer;
import app.profile.CouponItem;
import app.profile.Cover;
import app.profile.Dilemma;
import app.profile.Manufacturer;
import app.profile.Media;
import app.profile.ProductCategory;
import app.profile.StoreQrCode;
import app.profile.User;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

/**
 * Each public method builds one request for AppConfig.phpBaseUrl plus a PHP script name and hands
 * it to d.b.m.s.y().t(...). Results are applied to the passed objects in C0, not returned, except
 * in the two fetch methods.
 */
public class ServerApi extends y {
    
    /**
     * This field is shared by every method, so it only holds the most recently built request.
     * addPub's C0 calls addPubQr once per media, and each call replaces it.
     */
    private d.b.m.f currentRequest;
    
    private User pers;
    
    public void addPub(Dilemma g, ArtDraft j){
        // This is read again on every call, so the JSON carries the reference of whatever is held
        // under "wuser_infos" at that moment. The value must be a non-null User, or the body
        // cannot be built.
        pers  = (User) w.g().i("wuser_infos");

        currentRequest = new  d.b.m.f() {
            g ip = new g();
            s d = ip.S6();
            Map res;
            
            @Override
            protected void f0(Exception err) {
                // On a connection exception, the answer to this two-button dialog chooses between
                // t.e0().F() and I0(). Every request below repeats the same block.
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
            
            @Override
            protected void e0(int status, String error) {
                // A 400 gets the fixed connection message and its answer is ignored. Any other
                // status shows the code and the server text, for example "500: Internal Server
                // Error".
                if(status == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", status + ": " + error, "Retry", "Cancel");
                }
            }
            
            @Override
            protected void G0(InputStream input) throws IOException {
                // Only addPub and updateBrandImage close the stream themselves after parsing.
                res = new d.b.m.n().s(new InputStreamReader(input));
                input.close();
            }

            @Override
            protected void C0() {
                d.q9();
                // The response must contain "reference". An empty value leaves the publication and
                // its medias untouched, and only the server message is shown.
                String rf = (String)res.get("reference");
                if(!rf.isEmpty()){
                    g.reference.k(rf);
                    // each media gets the publication reference prefixed by its support type
                    for(Media f : g.medias){
                        // The match ignores case. With reference "P12" and design "Facebook", the
                        // media reference becomes "fb_P12". A design matching none of the six
                        // keeps its old media reference but still gets pub set and a QR request.
                        if(f.design.c().equalsIgnoreCase("FLYERS")) f.reference.k("fly_"+g.reference.c());
                        else if(f.design.c().equalsIgnoreCase("FACEBOOK")) f.reference.k("fb_"+g.reference.c());
                        else if(f.design.c().equalsIgnoreCase("INSTAGRAM")) f.reference.k("insta_"+g.reference.c());
                        else if(f.design.c().equalsIgnoreCase("SPOTS TV")) f.reference.k("spot_"+g.reference.c());
                        else if(f.design.c().equalsIgnoreCase("AFFICHES")) f.reference.k("board_"+g.reference.c());
                        else if(f.design.c().equalsIgnoreCase("WEWE APPS")) f.reference.k("wewe_"+g.reference.c());
                        // Both fields are set before addPubQr, which serializes the media with
                        // m.toJson() when it is called.
                        f.pub.k(g.reference.c());
                        addPubQr(f);
                    }
                }
                // The server message is shown whether or not a reference came back.
                s.pc("",(String)res.get("reponse"),"OK",null);
            }
        };
        currentRequest.b1(AppConfig.phpBaseUrl+"add_pub.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        // The body is built from the draft reference and the current user reference.
        currentRequest.Z0(g.toJson(j.reference.c(), pers.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
    
    public void mergeRootItems(ArtDraft ad){
        Map<String, Object> res = fetchCurrentGames(ad.reference.c());
        List<Map> itemsRaw = null;
        try{
            // Catching NullPointerException only covers a null result map. itemsRaw then stays
            // null and nothing is merged.
            itemsRaw = (List<Map>)res.get("root");
        }
        catch(NullPointerException ex){}
        // A missing or empty list leaves ad.currentGames as it was. This merge only adds and never
        // removes entries.
        if(itemsRaw != null && itemsRaw.size() != 0){
            for (Map mp : itemsRaw) {
                CouponItem ph = new CouponItem();
                ph.a().i(mp);
                ph.setupPhoto(ph.photo.c());
                // Duplicates are skipped through CouponItem's equals, so an item already present
                // is not replaced by the fresh copy.
                if(!ad.currentGames.n().contains(ph)) ad.currentGames.k(ph);
            }
        }
    }
    
    public void uploadArticlePhoto(ArtDraft ph){
      d.b.m.q r = new d.b.m.q() {

            g ip = new g();
            s d = ip.S6();

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
            
            @Override
            protected void e0(int status, String error) {
                if(status == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", status + ": " + error, "Retry", "Cancel");
                }
            }
            
            @Override
            protected void G0(InputStream input) throws IOException {
                new d.b.m.n().s(new InputStreamReader(input));
            }

            @Override
            protected void C0() {
                d.q9();
                
            }
        };
      r.b1(AppConfig.phpBaseUrl+"update_manuf_art_img.php");
      r.U0(true);
      // The photo goes out as multipart part "newfoto", declared image/png with file name
      // "img.png". The script reads it under that name.
      r.l1("newfoto", d.b.x.v.s0(ph.getPhoto(),false).v0(), "image/png");
      r.n1("newfoto", "img.png");
      r.n("refart", ph.reference.c());
      // The string concatenation sends the version as text, for example 3 becomes "3".
      r.n("vphoto", ""+ph.photoVersion.c());
      d.b.m.s.y().t(r);
    }
    
    public void addStoreQr(StoreQrCode qr){
        pers  = (User) w.g().i("wuser_infos");

        currentRequest = new  d.b.m.f() {
            g ip = new g();
            s d = ip.S6();
            Map res;
            
            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
            
            @Override
            protected void e0(int status, String error) {
                if(status == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", status + ": " + error, "Retry", "Cancel");
                }
            }
            
            @Override
            protected void G0(InputStream input) throws IOException {
                res = new d.b.m.n().s(new InputStreamReader(input));
                
            }

            @Override
            protected void C0() {
                d.q9();
                String rf = (String)res.get("reference");
                if(!rf.isEmpty()) qr.reference.k(rf);
                s.pc("",(String)res.get("reponse"),"OK",null);
            }
        };
        currentRequest.b1(AppConfig.phpBaseUrl+"add_store_qr.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(qr.toJson(pers.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
    
     // the response is read synchronously, so it is filled in when the request returns
     public Map<String, Object> fetchCurrentSupports(String manufRef){
        // A named local class is used rather than an anonymous one, so that its response field can
        // be read after the request is queued.
        class CurrentSupportsRequest extends d.b.m.f{
            
            public Map<String, Object> response;
        
            g ip = new g();
            s d = ip.S6();
            
            @Override
            protected void e0(int status, String error){
                if(status == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", status + ": " + error, "Retry", "Cancel");
                }
            }
            
            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
        
            @Override
            protected void G0(InputStream is) throws IOException {
                // This is decoded as UTF-8. Handlers built with a bare InputStreamReader use the
                // platform default charset instead.
                response = new d.b.m.n().s(new InputStreamReader(is, "UTF-8"));
            }
        
            @Override
            protected void C0(){
                d.q9();
            }
        }
        
        CurrentSupportsRequest r = new CurrentSupportsRequest();
        r.b1(AppConfig.phpBaseUrl+"get_manuf_current_supports.php");
        r.U0(true);
        r.n("ref_art",manufRef);
        d.b.m.s.y().t(r);
        // This is null whenever G0 never ran, for instance after an error status.
        return  r.response;
    }
     
    public void updateBrand(ProductCategory category){
        pers  = (User) w.g().i("wuser_infos");

        currentRequest = new  d.b.m.f() {
            g ip = new g();
            s d = ip.S6();
            Map res;
            
            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
            
            @Override
            protected void e0(int status, String error) {
                if(status == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", status + ": " + error, "Retry", "Cancel");
                }
            }
            
            @Override
            protected void G0(InputStream input) throws IOException {
                res = new d.b.m.n().s(new InputStreamReader(input));
            }

            @Override
            protected void C0() {
                d.q9();
                s.pc("",(String)res.get("reponse"),"OK",null);
            }
        };
        currentRequest.b1(AppConfig.phpBaseUrl+"update_brand.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(category.toJson(pers.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
    
    public void addPubQr(Media m){
        currentRequest = new  d.b.m.f() {
            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
            
            @Override
            protected void e0(int status, String error) {
                if(status == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", status + ": " + error, "Retry", "Cancel");
                }
            }
            
            @Override
            protected void G0(InputStream input) throws IOException {
                // The response is parsed and discarded. C0 is empty, so adding a QR shows no
                // message.
                new d.b.m.n().s(new InputStreamReader(input));
            }

            @Override
            protected void C0() {
                
            }
        };
        currentRequest.b1(AppConfig.phpBaseUrl+"add_pub_qr.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(m.toJson());
        d.b.m.s.y().t(currentRequest);
    }
    
    public Map<String, Object> fetchExpiredSupports(String manufRef){
        class ExpiredSupportsRequest extends d.b.m.f{
            
            public Map<String, Object> response;

            g ip = new g();
            s d = ip.S6();

            
            @Override
            protected void e0(int status, String error){
                if(status == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", status + ": " + error, "Retry", "Cancel");
                }
            }
            
            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
        
            @Override
            protected void G0(InputStream is) throws IOException {
                // This is decoded as UTF-8, the same as fetchCurrentSupports.
                response = new d.b.m.n().s(new InputStreamReader(is, "UTF-8"));
            }
        
            @Override
            protected void C0(){
                d.q9();
            }
        }
        
        ExpiredSupportsRequest r = new ExpiredSupportsRequest();
        r.b1(AppConfig.phpBaseUrl+"get_manuf_expired_supports.php");
        r.U0(true);
        r.n("ref_art",manufRef);
        d.b.m.s.y().t(r);
        // This is null whenever G0 never ran.
        return  r.response;
    }
    
    public void updateBrandImage(ProductCategory ph){
      d.b.m.q r = new d.b.m.q() {

            Map res;
            g ip = new g();
            s d = ip.S6();

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
            
            @Override
            protected void e0(int status, String error) {
                if(status == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", status + ": " + error, "Retry", "Cancel");
                }
            }
            
            @Override
            protected void G0(InputStream input) throws IOException {
                res = new d.b.m.n().s(new InputStreamReader(input));
                input.close();
            }

            @Override
            protected void C0() {
                d.q9();
                // drop the locally stored image so the new one gets loaded
                String ref = (String)res.get("reference");
                // With reference "C7", the removed key is "C7_pc_img".
                w.g().c(ref+"_pc_img");
            } 
        };
      r.b1(AppConfig.phpBaseUrl+"update_brand_img.php");
      r.U0(true);
      r.l1("newfoto", d.b.x.v.s0(ph.getPhoto(),false).v0(), "image/png");
      r.n1("newfoto", "img.png");
      r.n("refcat", ph.reference.c());
      // Brand images send photoCount.l() as the version, while article photos send
      // photoVersion.c().
      r.n("vphoto", ""+ph.photoCount.l());
      d.b.m.s.y().t(r);
    }
    
    public void addManufSite(Cover ss){
        pers  = (User) w.g().i("wuser_infos");

        currentRequest = new  d.b.m.f() {
            g ip = new g();
            s d = ip.S6();
            Map res;
            
            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
            
            @Override
            protected void e0(int status, String error) {
                if(status == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", status + ": " + error, "Retry", "Cancel");
                }
            }
            
            @Override
            protected void G0(InputStream input) throws IOException {
                res = new d.b.m.n().s(new InputStreamReader(input));
            }

            @Override
            protected void C0() {
                d.q9();
                String rf = (String)res.get("reference");
                // Reference and category are each updated only when non-empty, independently of
                // each other.
                if(!rf.isEmpty()) ss.reference.k(rf);
                   
                String cat = (String)res.get("cat");
                if(!cat.isEmpty()) ss.category.k(cat);
                   
                s.pc("",(String)res.get("reponse"),"OK",null);
            }
        };
        currentRequest.b1(AppConfig.phpBaseUrl+"add_manuf_site.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(ss.toJson(pers.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
    
    public void fetchHomeStats(User m){
      // The counts are written into m when the request completes rather than returned.
      class HomeStatsRequest extends d.b.m.f{
        
            public Map response;
        
            @Override
            protected void C0(){
                // The server sends each count as a string. All three are parsed before any
                // assignment, so one non-numeric or missing value leaves all three fields
                // unchanged.
                Integer scans = Integer.valueOf((String)response.get("nbscan"));
                Integer profils = Integer.valueOf((String)response.get("nbcli"));
                Integer avis = Integer.valueOf((String)response.get("nbavis"));
                m.nbScans.k(scans);
                m.nbClients.k(profils);
                m.nbReviews.k(avis);
            }
        
            @Override
            protected void G0(InputStream is) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(is, "UTF-8"));
            }
        
            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
            
            @Override
            protected void e0(int status, String error){
                if(status == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", status + ": " + error, "Retry", "Cancel");
                }
            }
        }
      HomeStatsRequest r = new HomeStatsRequest();
      r.b1(AppConfig.phpBaseUrl+"get_manuf_home_stat.php");
      r.U0(true);
      r.n("ref_manuf",m.reference.c());
      d.b.m.s.y().t(r);
    }
    
    public void updateStoreCaisse(CashRegister register){
        pers  = (User) w.g().i("wuser_infos");

        currentRequest = new  d.b.m.f() {
            g ip = new g();
            s d = ip.S6();
            Map res;
            
            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
            
            @Override
            protected void e0(int status, String error) {
                if(status == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", status + ": " + error, "Retry", "Cancel");
                }
            }
            
            @Override
            protected void G0(InputStream input) throws IOException {
                res = new d.b.m.n().s(new InputStreamReader(input));
                
            }

            @Override
            protected void C0() {
                d.q9();
                s.pc("",(String)res.get("reponse"),"OK",null);
            }
        };
        currentRequest.b1(AppConfig.phpBaseUrl+"update_store_caisse.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(register.toJson(pers.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
        
    public void registerStore(User p){
        currentRequest = new  d.b.m.f() {
            g ip = new g();
            s d = ip.S6();
            Map res;
            
            @Override
            protected void f0(Exception erreur) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
            
            @Override
            protected void e0(int status, String error) {
                if(status == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", status + ": " + error, "Retry", "Cancel");
                }
            }
            
            @Override
            protected void G0(InputStream input) throws IOException {
                res = new d.b.m.n().s(new InputStreamReader(input));
                
            }

            @Override
            protected void C0() {
                d.q9();
                String rep = (String)res.get("res");
                // The "res" key must be present. WelcomeForm opens only for "ok" and only when the
                // dialog call returns true. Any other value just shows the message.
                if(rep.equals("ok")){
                    if(s.pc("",(String)res.get("reponse"),"OK",null)){
                        WelcomeForm lf = new WelcomeForm();
                        lf.qb();
                    }
                }
                else s.pc("",(String)res.get("reponse"),"OK",null);
            }
        };
        currentRequest.b1(AppConfig.phpBaseUrl+"register_store.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        // Registration does not read "wuser_infos". The body comes from p alone.
        currentRequest.Z0(p.toJson());
        d.b.m.s.y().t(currentRequest);
    }
    
    public void mergeSupports(ArtDraft ad){
        Map<String, Object> res = fetchOldGames(ad.reference.c());
        List<Map> itemsRaw = null;
        List<Map> winners = null;
        try{
            // Each list is read in its own try block. A null result map leaves both lists null,
            // and nothing is merged.
            itemsRaw = (List<Map>)res.get("reponse");
        }
        catch(NullPointerException ex){}
        try{
            winners = (List<Map>)res.get("wowinner");
        }
        catch(NullPointerException ex){}
        // A missing or empty "reponse" list leaves ad.oldGames unchanged.
        if(itemsRaw != null && itemsRaw.size() != 0){
            for (Map mp : itemsRaw) {
                CouponItem ph = new CouponItem();
                ph.a().i(mp);
                ph.setupPhoto(ph.photo.c());
                // attach the winners that belong to this item
                if(winners != null && winners.size() != 0){
                    // The winners list is parsed again for every item, so 3 items and 5 winners
                    // build 15 Consumer objects. Only those whose gameReference equals the item
                    // reference are attached.
                    for (Map mp2 : winners) {
                        Consumer l = new Consumer();
                        l.a().i(mp2);
                        l.setupPhoto(l.photo.c());
                        if(ph.reference.c().equals(l.gameReference.c()))
                            if(!ph.winners.n().contains(l)) ph.winners.k(l); 
                    }
                }
                // The duplicate check runs after the winners are attached. For an item already in
                // oldGames, the stored copy keeps its own winners.
                if(!ad.oldGames.n().contains(ph)) ad.oldGames.k(ph);
            }
        }
    }
    
     /**
      * The three values are sent as form fields dilemme, user and choix. The response is parsed
      * and ignored.
      */
     public void updateDilemmeChoice(String gn, String us, String chs){
        currentRequest = new  d.b.m.f() {
            
            @Override
            protected void f0(Exception erreur) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
            
            @Override
            protected void e0(int status, String error) {
                if(status == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", status + ": " + error, "Retry", "Cancel");
                }
            }
            
            @Override
            protected void G0(InputStream input) throws IOException {
                new d.b.m.n().s(new InputStreamReader(input));
            }

            @Override
            protected void C0() {
                
            }
        };
        currentRequest.b1(AppConfig.phpBaseUrl+"update_choix_dilemme.php");
        currentRequest.U0(true);
        currentRequest.n("dilemme", gn);
        currentRequest.n("user", us);
        currentRequest.n("choix", chs);
        d.b.m.s.y().t(currentRequest);
    }
    
}
