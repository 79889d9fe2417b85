package app.store;

import com.lanteno.wewe.guis.DashboardForm;
import com.lanteno.wewe.guis.MainScreen;
import com.lanteno.wewe.guis.RegistrationForm2;

import d.b.f.g;
import d.b.m.w;
import d.b.x.s;
import d.b.x.t;
import d.b.x.y;
import app.profile.User;
import app.profile.Consumer;
import app.profile.Comment;
import app.profile.Publication;
import app.profile.ArtDraft;
import app.profile.ProductCategory2;
import app.profile.Subcomment;
import app.records.AddressRecord;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

// Sends store, profile, publication and game requests to the server and reads the replies.
public class ServerApi extends y{
    
    private d.b.m.f currentRequest;
    
    private User userInfos;
    
    public void loginWithFacebook(String facebookId, String fname, String lname, String mail, com.codename1.social.d_2 authClient){
        class FacebookLoginRequest extends d.b.m.f{
            public Map<String,Object> response;
            
            g idiom = new g();
            s loader = idiom.S6();
            
            @Override
            protected void C0(){
                loader.q9();
            }
            
            @Override
            protected void G0(InputStream input) throws IOException{
                response = new d.b.m.n()
                        .s(new InputStreamReader(input,"UTF-8"));
            }
        
            @Override
            protected void e0(int serverCode, String message) {
                if(serverCode == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                       "Annuler", "Réessayer");
                }else{
                    s.pc("Error", serverCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception exception){
               boolean retry = s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                       "Quitter", "Réessayer");
               if(retry){
                    t.e0().F();
               }else{
                   I0();
               }
            }
        }
        
        FacebookLoginRequest mess = new FacebookLoginRequest();
        mess.b1(MainScreen.phpBaseUrl + "wewe_facebook_login.php");
        mess.U0(true);
        mess.n("faceid", facebookId);
        
        d.b.m.s.y().t(mess);
        
        String auth   = (String) mess.response.get("auth");
        String reponse = (String) mess.response.get("reponse"); 
        
        if(auth.equals("valide")){
            Map user = (Map) mess.response.get("wuser_infos");
            User wuser = new User();
            wuser.a().i(user);
            wuser.pushToken.k(d.b.u.a_2.d());
            updatePushToken(wuser);
            wuser.loadCover(wuser.strCover.c());
            wuser.loadLogo(wuser.strLogo.c());
            wuser.a().l();
            w.g().j("wuser_infos", wuser);
            DashboardForm dform = new DashboardForm(new MainScreen());
        }else if(auth.equals("reg")){
            User wuser = new User();
            wuser.firstName.k(fname);
            wuser.lastName.k(lname);
            wuser.mail.k(mail);
            wuser.password.k(facebookId);
            RegistrationForm2 reflogin = new RegistrationForm2(wuser, authClient);
            reflogin.qb();
        } else{
            s.pc("", reponse, "OK", null);
        }
        authClient.doLogout();
    }
    
    public void addStoreArt(ArtDraft artDraft, String manufRef){
        userInfos = (User) w.g().i("wuser_infos");
        
        currentRequest = new d.b.m.f() {
            Map response;
            
            g idiom = new g();
            s loader = idiom.S6();
            
            @Override
            protected void C0(){
                loader.q9();
                String newSale = (String) response.get("reference");
                if(!newSale.isEmpty()){
                    artDraft.reference.k(newSale);
                    updateStoreArtImage(artDraft);
                }
                s.pc("", (String) response.get("reponse"), "OK", null);
            }
            
            @Override
            protected void G0(InputStream input) throws IOException{
                response = new d.b.m.n()
                        .s(new InputStreamReader(input));
                input.close();
            }
        
            @Override
            protected void e0(int serverCode, String message) {
                if(serverCode == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                       "Annuler", "Réessayer");
                }else{
                    s.pc("Error", serverCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception exception){
               boolean retry = s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                       "Quitter", "Réessayer");
               if(retry){
                    t.e0().F();
               }else{
                   I0();
               }
            }
        };
        
        currentRequest.b1(MainScreen.phpBaseUrl + "add_store_art.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(artDraft.toJsonWithSeller(manufRef,userInfos.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
    
    
    public Map<String,Object> getCurrentSupports(String manufRef){
        class CurrentSupportsRequest extends d.b.m.f{
            public Map<String,Object> response;
            
            g idiom = new g();
            s loader = idiom.S6();
            
            @Override
            protected void C0(){
                loader.q9();
            }
            
            @Override
            protected void G0(InputStream input) throws IOException{
                response = new d.b.m.n()
                        .s(new InputStreamReader(input,"UTF-8"));
            }
        
            @Override
            protected void e0(int serverCode, String message) {
                if(serverCode == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                       "Annuler", "Réessayer");
                }else{
                    s.pc("Error", serverCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception exception){
               boolean retry = s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                       "Quitter", "Réessayer");
               if(retry){
                    t.e0().F();
               }else{
                   I0();
               }
            }
        }
        
        CurrentSupportsRequest mess = new CurrentSupportsRequest();
        mess.b1(MainScreen.phpBaseUrl + "get_manuf_all_current_supports.php");
        mess.U0(true);
        mess.n("ref_usr", manufRef);
        
        d.b.m.s.y().t(mess);
        
        return mess.response;
    }
    
    
    public void addProductCategory(ProductCategory2 desiredProduct){
        userInfos = (User) w.g().i("wuser_infos");
        
        currentRequest = new d.b.m.f() {
            Map response;
            
            g idiom = new g();
            s loader = idiom.S6();
            
            @Override
            protected void C0(){
                loader.q9();
                String newSale = (String) response.get("reference");
                if(!newSale.isEmpty()){
                    desiredProduct.reference.k(newSale);
                    updateCategoryImage(desiredProduct);
                    
                }
                
                s.pc("", (String) response.get("reponse"), "OK", null);
            }
            
            @Override
            protected void G0(InputStream input) throws IOException{
                response = new d.b.m.n()
                        .s(new InputStreamReader(input));
            }
        
            @Override
            protected void e0(int serverCode, String message) {
                if(serverCode == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                       "Annuler", "Réessayer");
                }else{
                    s.pc("Error", serverCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception exception){
               boolean retry = s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                       "Quitter", "Réessayer");
               if(retry){
                    t.e0().F();
               }else{
                   I0();
               }
            }
        };
        
        currentRequest.b1(MainScreen.phpBaseUrl + "add_p_cat.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(desiredProduct.toJsonWithSeller(userInfos.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
    
    
    
    public Map<String,Object> getExpiredSupports(String manufRef){
        class ExpiredSupportsRequest extends d.b.m.f{
            public Map<String,Object> response;
            
            g idiom = new g();
            s loader = idiom.S6();
            
            @Override
            protected void C0(){
                loader.q9();
            }
            
            @Override
            protected void G0(InputStream input) throws IOException{
                response = new d.b.m.n()
                        .s(new InputStreamReader(input,"UTF-8"));
            }
        
            @Override
            protected void e0(int serverCode, String message) {
                if(serverCode == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                       "Annuler", "Réessayer");
                }else{
                    s.pc("Error", serverCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception exception){
               boolean retry = s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                       "Quitter", "Réessayer");
               if(retry){
                    t.e0().F();
               }else{
                   I0();
               }
            }
        }
        
        ExpiredSupportsRequest mess = new ExpiredSupportsRequest();
        mess.b1(MainScreen.phpBaseUrl + "get_manuf_all_expired_supports.php");
        mess.U0(true);
        mess.n("ref_usr", manufRef);
        
        d.b.m.s.y().t(mess);
        
        Map data = mess.response;
        
        return data;
    }
    
    /**
    
    * Adds a new batch from an address record.
    * @param addressRecord The source data.
    */
    public void addBatch(AddressRecord addressRecord){
        currentRequest = new d.b.m.f() {
            Map response;
            
            g idiom = new g();
            s loader = idiom.S6();
            
            @Override
            protected void C0(){
                loader.q9();
                s.pc("", (String) response.get("reponse"), "OK", null);
            }
            
            @Override
            protected void G0(InputStream input) throws IOException{
                response = new d.b.m.n()
                        .s(new InputStreamReader(input));
            }
        
            @Override
            protected void e0(int serverCode, String message) {
                if(serverCode == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                       "Annuler", "Réessayer");
                }else{
                    s.pc("Error", serverCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception exception){
               boolean retry = s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                       "Quitter", "Réessayer");
               if(retry){
                    t.e0().F();
               }else{
                   I0();
               }
            }
        };
        
        
        currentRequest.b1("https://app.example/app/php/add_batch.php");
        currentRequest.U0(true);
        
        currentRequest.n("bart", addressRecord.getStreet());
        currentRequest.n("bart_design", addressRecord.getCity());
        currentRequest.n("bsite", addressRecord.getRegion());
        currentRequest.n("bsite_name", addressRecord.getCountry());
        currentRequest.n("dprod", addressRecord.getPostalCode());
        currentRequest.n("tprod", addressRecord.getLatitude());
        currentRequest.n("dexp", addressRecord.getLine2());
        currentRequest.n("texp", addressRecord.getNotes());
        currentRequest.n("bqte", addressRecord.getName());
        currentRequest.n("ppr", addressRecord.getLongitude());
        currentRequest.n("ppv", addressRecord.getAltitude());
      
        
        d.b.m.s.y().t(currentRequest);
    }
    
    
    public Map<String,Object> getManufProducts(String brandRef){
        class ManufProductsRequest extends d.b.m.f{
            public Map<String,Object> response;
            
            g idiom = new g();
            s loader = idiom.S6();
            
            @Override
            protected void C0(){
                loader.q9();
            }
            
            @Override
            protected void G0(InputStream input) throws IOException{
                response = new d.b.m.n()
                        .s(new InputStreamReader(input,"UTF-8"));
            }
        
            @Override
            protected void e0(int serverCode, String message) {
                if(serverCode == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                       "Annuler", "Réessayer");
                }else{
                    s.pc("Error", serverCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception exception){
               boolean retry = s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                       "Quitter", "Réessayer");
               if(retry){
                    t.e0().F();
               }else{
                   I0();
               }
            }
        }
        
        ManufProductsRequest mess = new ManufProductsRequest();
        mess.b1(MainScreen.phpBaseUrl + "get_manuf_products.php");
        mess.U0(true);
        mess.n("ref_brand", brandRef);
        
        d.b.m.s.y().t(mess);
        
        return mess.response;
    }
    
    
    public void addPubComment(Comment comment, Publication publication){
        
        userInfos = (User) w.g().i("wuser_infos");
        
        currentRequest = new d.b.m.f() {
            Map response;

            @Override
            protected void C0(){
                String newSale = (String) response.get("reference");
                String newDate = (String) response.get("dte");
                String newTime = (String) response.get("tme");
                
                if(!newSale.isEmpty()){
                    comment.reference.k(newSale);
                    String info = "WePub;" + userInfos.pseudo.c() + " a \ncommenté votre publication\n du "+publication.date.c();
                    d.b.u.a_2 push = new d.b.u.a_2("YOUR_PUSH_TOKEN", info, publication.title.c());
                    push.e(4);
                    push.a("YOUR_APNS_CERTIFICATE_URL",
                            "YOUR_APNS_CERTIFICATE_PASSWORD", true);
                    push.c("");
                    push.f();
                }
                if(!newDate.isEmpty()){
                    comment.date.k(newDate);
                }
                if(!newTime.isEmpty()){
                    comment.time.k(newTime);
                }
                
            }
            
            @Override
            protected void G0(InputStream input) throws IOException{
                response = new d.b.m.n()
                        .s(new InputStreamReader(input));
            }
        
            @Override
            protected void e0(int serverCode, String message) {
                if(serverCode == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                       "Annuler", "Réessayer");
                }else{
                    s.pc("Error", serverCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception exception){
               boolean retry = s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                       "Quitter", "Réessayer");
               if(retry){
                    t.e0().F();
               }else{
                   I0();
               }
            }
        };
        
        currentRequest.b1(MainScreen.phpBaseUrl + "add_pub_comment.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(comment.toJson());
        d.b.m.s.y().t(currentRequest);
    }
    
    
    public Map<String,Object> getManufBrands(String manufRef){
        class ManufBrandsRequest extends d.b.m.f{
            public Map<String,Object> response;
            
            g idiom = new g();
            s loader = idiom.S6();
            
            @Override
            protected void C0(){
                loader.q9();
            }
            
            @Override
            protected void G0(InputStream input) throws IOException{
                response = new d.b.m.n()
                        .s(new InputStreamReader(input,"UTF-8"));
                input.close();
            }
        
            @Override
            protected void e0(int serverCode, String message) {
                if(serverCode == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                       "Annuler", "Réessayer");
                }else{
                    s.pc("Error", serverCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception exception){
               boolean retry = s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                       "Quitter", "Réessayer");
               if(retry){
                    t.e0().F();
               }else{
                   I0();
               }
            }
        }
        
        ManufBrandsRequest mess = new ManufBrandsRequest();
        mess.b1(MainScreen.phpBaseUrl + "get_manuf_brands.php");
        mess.U0(true);
        mess.n("ref_manuf", manufRef);
        
        d.b.m.s.y().t(mess);
        
        Map data = mess.response;
        
        return data;
    }
    
    
    public Consumer determineGameWinner(String gameRef){
        class GameWinnerRequest extends d.b.m.f {

            public Map response;

            g idiom = new g();
            s loader = idiom.S6();

            @Override
            protected void C0() {
                loader.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void e0(int serverCode, String message) {
                if (serverCode == 400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                            "Annuler", "Réessayer");
                } else {
                    s.pc("Error", serverCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception exception) {
                boolean retry = s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer");
                if (retry) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
        }
        GameWinnerRequest mess = new GameWinnerRequest();
        mess.b1(MainScreen.phpBaseUrl + "sort_game_winner.php");
        mess.U0(true);
        mess.n("ref_game", gameRef);

        d.b.m.s.y().t(mess);

        Map data = mess.response;
        Consumer cons = null;
        String welcomeString = (String) data.get("reponse");
        if (welcomeString.equals("done")) {
            Map consData = (Map) data.get("winner_infos");
            cons = new Consumer();
            cons.a().i(consData);
            cons.loadAvatar(cons.strAvatar.c());
        } 
        return cons;
    }
    
    
    public void addPubSubcomment(Subcomment subcomment){
        
        userInfos = (User) w.g().i("wuser_infos");
        
        currentRequest = new d.b.m.f() {
            Map response;

            @Override
            protected void C0(){
                String newSale = (String) response.get("reference");
                String newDate = (String) response.get("dte");
                String newTime = (String) response.get("tme");
                
                if(!newSale.isEmpty()){
                    subcomment.reference.k(newSale);
                }
                if(!newDate.isEmpty()){
                    subcomment.date.k(newDate);
                }
                if(!newTime.isEmpty()){
                    subcomment.time.k(newTime);
                }
                
            }
            
            @Override
            protected void G0(InputStream input) throws IOException{
                response = new d.b.m.n()
                        .s(new InputStreamReader(input));
            }
        
            @Override
            protected void e0(int serverCode, String message) {
                if(serverCode == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                       "Annuler", "Réessayer");
                }else{
                    s.pc("Error", serverCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception exception){
               boolean retry = s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                       "Quitter", "Réessayer");
               if(retry){
                    t.e0().F();
               }else{
                   I0();
               }
            }
        };
        
        currentRequest.b1(MainScreen.phpBaseUrl + "add_pub_subcomment.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(subcomment.toJson());
        d.b.m.s.y().t(currentRequest);
    }
    
    public Map<String,Object> getCatVouchers(String manufRef){
        class CatVouchersRequest extends d.b.m.f{
            
            public Map<String,Object> response;
            
            g idiom = new g();
            s loader = idiom.S6();
            
            @Override
            protected void C0(){
                loader.q9();
            }
            
            @Override
            protected void G0(InputStream input) throws IOException{
                response = new d.b.m.n()
                        .s(new InputStreamReader(input,"UTF-8"));
                input.close();
            }
        
            @Override
            protected void e0(int serverCode, String message) {
                if(serverCode == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                       "Annuler", "Réessayer");
                }else{
                    s.pc("Error", serverCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception exception){
               boolean retry = s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                       "Quitter", "Réessayer");
               if(retry){
                    t.e0().F();
               }else{
                   I0();
               }
            }
        }
        
        CatVouchersRequest mess = new CatVouchersRequest();
        mess.b1(MainScreen.phpBaseUrl + "get_cat_vouchers.php");
        mess.U0(true);
        mess.n("ref_manuf", manufRef);
        
        d.b.m.s.y().t(mess);
        
        Map data = mess.response;
        
        return data;
    }
    
    
    public void updateManufArt(ArtDraft artDraft, String manufRef){
        userInfos = (User) w.g().i("wuser_infos");
        
        currentRequest = new d.b.m.f() {
            Map response;
            
            g idiom = new g();
            s loader = idiom.S6();
            
            @Override
            protected void C0(){
                loader.q9();
                s.pc("", (String) response.get("reponse"), "OK", null);
            }
            
            @Override
            protected void G0(InputStream input) throws IOException{
                response = new d.b.m.n()
                        .s(new InputStreamReader(input));
            }
        
            @Override
            protected void e0(int serverCode, String message) {
                if(serverCode == 400){
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.",
                       "Annuler", "Réessayer");
                }else{
                    s.pc("Error", serverCode + ": " + message, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception exception){
               boolean retry = s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                       "Quitter", "Réessayer");
               if(retry){
                    t.e0().F();
               }else{
                   I0();
               }
            }
        };
        
        currentRequest.b1(MainScreen.phpBaseUrl + "update_manuf_art.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(artDraft.toJsonWithSeller(manufRef, userInfos.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
}
