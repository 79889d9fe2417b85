package app.store;

import com.lanteno.wewe.guis.AppConfig;

import d.b.f.g;
import d.b.m.f;
import d.b.m.n;
import d.b.m.q;
import d.b.m.w;
import d.b.x.s;
import d.b.x.t;
import d.b.x.y;
import app.profile.Caisse;
import app.profile.Comment;
import app.profile.Consumer;
import app.profile.Dilemma;
import app.profile.ArtDraft;
import app.profile.Manufacturer;
import app.profile.ProductCategory2;
import app.profile.PubLike;
import app.profile.Publication;
import app.profile.RatingRecord;
import app.profile.StoreQrCode;
import app.profile.Subcomment;
import app.profile.User;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

// Server calls that delete, load and update store, publication and user data.
public class ServerApi extends y {
    
    /**
     * Set from w.g().i("wuser_infos") at the start of each method that needs the user's id. A null
     * result passes the cast without error, but userInfos.id.c() then throws NullPointerException.
     */
    private User userInfos;
    /**
     * Shared by the delete and update methods. Each call replaces it, so it only refers to the
     * most recently built request.
     */
    private f currentRequest;

            /**
             * Sends c as "ref_caisse" to delete_caisse.php. No local object is changed, whatever
             * the server answers.
             */
            public void deleteCaisse(String c){
                currentRequest = new f(){
                      @Override
                        protected void C0() {


                      }
                        // The value returned by new n().s(reader) is not kept, and C0 above is
                        // empty, so the reply body changes nothing here.
                        @Override
                        protected void G0(InputStream input) throws IOException {
                            // Without a charset argument the reader decodes with the platform
                            // default, unlike the load methods, which pass "UTF-8".
                            InputStreamReader reader = new InputStreamReader(input);

                            new n().s(reader);
                        }

                        // A 400 gets its own message. Any other code shows the code and text, so
                        // 500 with "Internal Server Error" becomes "500: Internal Server Error".
                        // The result of s.pc is ignored here, so neither branch leads to further
                        // action.
                        @Override
                        protected void e0(int i, String string) {
                            if(i == 400)
                                s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler","Réessayer");
                            else {
                                s.pc("Error", i + ": " + string, "Retry", "Cancel");
                            }
                    }

                    // The boolean from s.pc picks the path: true leads to t.e0().F(), false to
                    // I0(). Every request in this class repeats this pattern.
                    @Override
                    protected void f0(Exception ioe) {

                        if(s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter","Réessayer"))
                            t.e0().F();
                         else {
                            I0();
                        }
                    }
                };

            currentRequest.b1(AppConfig.phpBaseUrl+"delete_caisse.php");
            currentRequest.U0(true);
            currentRequest.n("ref_caisse",c);
            d.b.m.s.y().t(currentRequest);
            }
                
            

            
            
            /**
             * Adds the consumers listed under "root" in the reply to q.consumers. An absent, null
             * or empty list leaves q.consumers as it was.
             */
            public void loadStoreConsumers(StoreQrCode q){
                final ServerRequest req = 
                        new ServerRequest(this);

                req.b1(AppConfig.phpBaseUrl+"get_store_profil_consumers.php");
                req.U0(true);
                req.n("ref_qr",q.id.c());
                // waits for the reply, then reads what the request parsed
                d.b.m.s.y().t(req);
                Map<String ,Object> response = req.response;

            List<Map<String ,Object>> list = null;
            // Only a NullPointerException from a null response is absorbed. The cast is checked
            // against List, so a "root" value of another type throws ClassCastException.
            try {
                list = (List<Map<String, Object>>) response.get("root");
            }
            catch(NullPointerException e){
            }


            if(list != null && list.size() != 0){

                    // Each element must be a Map. Any other element type throws ClassCastException
                    // when the loop assigns it.
                    for(Map<String,Object> map: list){

                        // This local s hides the type s for the rest of the loop body, so a call
                        // like s.pc written here would resolve against the Consumer.
                        Consumer s = new Consumer();
						s.a().i(map);
                        s.loadImage(s.imageUrl.c() );
                        // An entry is added only when contains finds no equal element, so loading
                        // the same store again does not repeat consumers that compare equal.
                        if(!q.consumers.n().contains(s))
                            q.consumers.k(s);

                }
            }
            }
                
            

            
            
            /**
             * Sends art.toJson(name, user id) as the body to update_store_art.php, then shows the
             * server's "reponse" text in C0.
             */
            public void updateStoreArt(ArtDraft art,String name){
                userInfos = (User) w.g().i("wuser_infos");

                currentRequest = new f(){

                    // These are set in the instance initializer below, so they exist as soon as
                    // the request object is constructed, before any handler runs.
                    g diag;
                    Map response;
                    s dlg ;

                    {
                        diag = new g();
                        dlg = diag.S6();
                    }

                    @Override
                    protected void C0() {
                        // C0 reads the map that G0 stored. If G0 did not assign it, response.get
                        // throws NullPointerException. A missing "reponse" key passes null to
                        // s.pc, and a non-String value throws ClassCastException.
                        dlg.q9();
                        s.pc("",(String)response.get("reponse"),"OK",null);

                    }
                    @Override
                    protected void G0(InputStream input) throws IOException {

                        InputStreamReader reader = new InputStreamReader(input);

                        response = new n().s(reader);
                    }

                    @Override
                    protected void e0(int i, String string) {
                        if(i == 400)
                            s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler","Réessayer");
                        else {
                            s.pc("Error", i + ": " + string, "Retry", "Cancel");
                        }

                    }
                    @Override
                    protected void f0(Exception ioe) {

                        if(s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter","Réessayer"))
                            t.e0().F();
                        else {
                            I0();
                        }
                    }
                };
                currentRequest.b1(AppConfig.phpBaseUrl + "update_store_art.php");
                currentRequest.U0(true);
                currentRequest.K0("application/json");
                // userInfos was read at the top of this call, so the id sent is the one stored
                // under "wuser_infos" at that moment.
                currentRequest.Z0(art.toJson(name,userInfos.id.c()));
                d.b.m.s.y().t(currentRequest);

            }
                
            

            
            
            /**
             * Sends c.toLikeJson(user id) to delete_comment_like.php. c itself is not modified
             * here.
             */
            public void deleteCommentLike(Comment c){
                userInfos = (User) w.g().i("wuser_infos");

                currentRequest = new f(){
                      @Override
                        protected void C0() {


                      }
                        @Override
                        protected void G0(InputStream input) throws IOException {
                            InputStreamReader reader = new InputStreamReader(input);

                            new n().s(reader);
                        }

                        @Override
                        protected void e0(int i, String string) {
                            if(i == 400)
                                s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler","Réessayer");
                            else {
                                s.pc("Error", i + ": " + string, "Retry", "Cancel");
                            }
                    }

                    @Override
                    protected void f0(Exception ioe) {

                        if(s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter","Réessayer"))
                            t.e0().F();
                         else {
                            I0();
                        }
                    }
                };

            currentRequest.b1(AppConfig.phpBaseUrl+"delete_comment_like.php");
            currentRequest.U0(true);
            currentRequest.K0("application/json");
            currentRequest.Z0(c.toLikeJson(userInfos.id.c()));
            d.b.m.s.y().t(currentRequest);
            }
                
            

            
            
            /**
             * Loads the providers listed under "root" into m.providers. Null, empty and duplicate
             * entries follow the same rules as loadStoreConsumers.
             */
            public void loadProviders(Manufacturer m){
                 // This is a named local class rather than an anonymous one, so the caller can
                 // read its public response field through the RequestClass type after the call.
                 class RequestClass extends f {
      
        public Map<String,Object> response;

        RequestClass() {

        }

        g diag;
        s dlg ;       

        {
            diag = new g();
            dlg = diag.S6();
        }

        @Override
        protected void C0() {
            dlg.q9();
        }

        
        @Override
        protected void G0(InputStream iiss) throws IOException {
            
            // Decoded as UTF-8 explicitly, so accented text in the reply does not depend on the
            // platform default.
            response = new n().s(new InputStreamReader(iiss, "UTF-8"));
            
        }

        @Override
        protected void e0(int resp_code, String message) {

             if(resp_code == 400)
                s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler","Réessayer");
            else {
                s.pc("Error", resp_code + ": " + message, "Retry", "Cancel");
            }

        }

        @Override
        protected void f0(Exception exception) {
            if(s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter","Réessayer"))
                t.e0().F();
             else {
                I0();
            }
        }

    
    
};

      RequestClass request = new RequestClass();

            request.b1(AppConfig.phpBaseUrl+"get_providers.php");
            request.U0(true);
            request.n("ref_v",m.id.c());
            d.b.m.s.y().t(request);
            // response is assigned only in G0. If G0 has not run by this line it is null, and the
            // try below then leaves list null, so nothing is added.
            Map<String ,Object> response = request.response;

            List<Map<String ,Object>> list = null;
            try {
                list = (List<Map<String, Object>>) response.get("root");
            }
            catch(NullPointerException e){
            }


            if(list != null && list.size() != 0){

                    for(Map<String,Object> map: list){

                        Caisse s = new Caisse();
						s.a().i(map);
                        s.loadImage(s.imageUrl.c() );
                        // Caisse entries also get loadCover, unlike the items in the other list
                        // loaders.
                        s.loadCover(s.coverUrl.c() );
                        if(!m.providers.n().contains(s))
                            m.providers.k(s);

                }
            }
            }
                
            

            
            
            /**
             * Sends p.toJson(user id) to update_p_cat.php and shows the server's "reponse" text,
             * with the same C0 rules as updateStoreArt.
             */
            public void updateProductCategory(ProductCategory2 p){
                userInfos = (User) w.g().i("wuser_infos");

                currentRequest = new f(){

                    g diag;
                    Map response;
                    s dlg ;

                    {
                        diag = new g();
                        dlg = diag.S6();
                    }

                    @Override
                    protected void C0() {
                        dlg.q9();
                        s.pc("",(String)response.get("reponse"),"OK",null);

                    }
                    @Override
                    protected void G0(InputStream input) throws IOException {

                        InputStreamReader reader = new InputStreamReader(input);

                        response = new n().s(reader);
                    }

                    @Override
                    protected void e0(int i, String string) {
                        if(i == 400)
                            s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler","Réessayer");
                        else {
                            s.pc("Error", i + ": " + string, "Retry", "Cancel");
                        }

                    }
                    @Override
                    protected void f0(Exception ioe) {

                        if(s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter","Réessayer"))
                            t.e0().F();
                        else {
                            I0();
                        }
                    }
                };
                currentRequest.b1(AppConfig.phpBaseUrl + "update_p_cat.php");
                currentRequest.U0(true);
                currentRequest.K0("application/json");
                currentRequest.Z0(p.toJson(userInfos.id.c()));
                d.b.m.s.y().t(currentRequest);

            }
                
            

            
            
            /**
             * Sends c as "ref_pub" to delete_pub_qr.php. deleteQrPub sends c as "ref_qr" to
             * delete_qr_pub.php, so the two are not interchangeable.
             */
            public void deletePubQr(String c){
                currentRequest = new f(){
                      @Override
                        protected void C0() {


                      }
                        @Override
                        protected void G0(InputStream input) throws IOException {
                            InputStreamReader reader = new InputStreamReader(input);

                            new n().s(reader);
                        }

                        @Override
                        protected void e0(int i, String string) {
                            if(i == 400)
                                s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler","Réessayer");
                            else {
                                s.pc("Error", i + ": " + string, "Retry", "Cancel");
                            }
                    }

                    @Override
                    protected void f0(Exception ioe) {

                        if(s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter","Réessayer"))
                            t.e0().F();
                         else {
                            I0();
                        }
                    }
                };

            currentRequest.b1(AppConfig.phpBaseUrl+"delete_pub_qr.php");
            currentRequest.U0(true);
            currentRequest.n("ref_pub",c);
            d.b.m.s.y().t(currentRequest);
            }
                
            

            
            
            public void loadPubComments(Publication p){
                // Read before the request is built because ref_usr is added from it below. Here a
                // null user fails before anything is sent.
                userInfos = (User) w.g().i("wuser_infos");

                 class RequestClass extends f {
      
        public Map<String,Object> response;

        RequestClass() {

        }

        g diag;
        s dlg ;       

        {
            diag = new g();
            dlg = diag.S6();
        }

        @Override
        protected void C0() {
            dlg.q9();
        }

        
        @Override
        protected void G0(InputStream iiss) throws IOException {
            
            response = new n().s(new InputStreamReader(iiss, "UTF-8"));
            
        }

        @Override
        protected void e0(int resp_code, String message) {

             if(resp_code == 400)
                s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler","Réessayer");
            else {
                s.pc("Error", resp_code + ": " + message, "Retry", "Cancel");
            }

        }

        @Override
        protected void f0(Exception exception) {
            if(s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter","Réessayer"))
                t.e0().F();
             else {
                I0();
            }
        }

    
    
};

      RequestClass request = new RequestClass();

            // Both ref_usr and ref_pub go with this request. The other loaders send a single
            // reference.
            request.b1(AppConfig.phpBaseUrl+"get_wepub_comments.php");
            request.U0(true);
            request.n("ref_usr",userInfos.id.c());
request.n("ref_pub",p.id.c());
            d.b.m.s.y().t(request);
            Map<String ,Object> response = request.response;

            List<Map<String ,Object>> list = null;
            try {
                list = (List<Map<String, Object>>) response.get("root");
            }
            catch(NullPointerException e){
            }


            if(list != null && list.size() != 0){

                    for(Map<String,Object> map: list){

                        Comment s = new Comment();
						s.a().i(map);
                        s.loadImage(s.imageUrl.c() );
                        if(!p.comments.n().contains(s))
                            p.comments.k(s);

                }
            }
            }
                
            

            
            
            /**
             * Posts the category image under the field "newfoto", together with refcat and vphoto,
             * to update_p_cat_img.php. C0 then drops the cached entry named after the returned
             * "reference".
             */
            public void updateCategoryImage(ProductCategory2 p){
                q request;

            request = new q(){

                g diag;
                Map response;

                s dlg ;

                {
                    diag = new g();
                    dlg = diag.S6();
                }

                @Override
                protected void C0() {
                    dlg.q9();

                    // With a "reference" of "12" the key becomes "12_pc_img". If the key is
                    // missing, the concatenation yields "null_pc_img".
                    String fileName = (String)response.get("reference");

                    // drops the cached image of this category
                    w.g().c(fileName+"_pc_img");


                }

                @Override
                protected void G0(InputStream input) throws IOException {
                    InputStreamReader reader = new InputStreamReader(input);
                    response = new n().s(reader);
                    // This G0 closes the stream itself. The other handlers in this class do not
                    // close it.
                    input.close();

                }

                @Override
                protected void e0(int ResponseCode, String message) {
                     if(ResponseCode == 400)
                        s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler","Réessayer");
                    else {
                        s.pc("Error", ResponseCode + ": " + message, "Retry", "Cancel");
                    }
                }

                @Override
                protected void f0(Exception err) {
                    if(s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter","Réessayer"))
                        t.e0().F();
                     else {
                        I0();
                    }
                }

         
         };
                    request.b1(AppConfig.phpBaseUrl+"update_p_cat_img.php");
                    request.U0(true);
                     request.l1("newfoto",d.b.x.v.s0(p.getImage(),false).v0(),"image/png");

                // Uses the same field name as l1 above, so keep both names equal when renaming.
                request.n1("newfoto", "img.png");

                request.n("refcat",p.id.c());
                // The leading "" adds nothing. A version of 3 is sent as "3", and a null object
                // returned by c() as "null".
                request.n("vphoto",""+String.valueOf(p.photoVersion.c()));
                d.b.m.s.y().t(request);
            }
                
            

            
            
            /**
             * Sends c as "ref_qr" to delete_qr_pub.php. Nothing local is updated.
             */
            public void deleteQrPub(String c){
                currentRequest = new f(){
                      @Override
                        protected void C0() {


                      }
                        @Override
                        protected void G0(InputStream input) throws IOException {
                            InputStreamReader reader = new InputStreamReader(input);

                            new n().s(reader);
                        }

                        @Override
                        protected void e0(int i, String string) {
                            if(i == 400)
                                s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler","Réessayer");
                            else {
                                s.pc("Error", i + ": " + string, "Retry", "Cancel");
                            }
                    }

                    @Override
                    protected void f0(Exception ioe) {

                        if(s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter","Réessayer"))
                            t.e0().F();
                         else {
                            I0();
                        }
                    }
                };

            currentRequest.b1(AppConfig.phpBaseUrl+"delete_qr_pub.php");
            currentRequest.U0(true);
            currentRequest.n("ref_qr",c);
            d.b.m.s.y().t(currentRequest);
            }
                
            

            
            
            /**
             * Loads the likes listed under "root" into p.likes. Null, empty and duplicate entries
             * follow the same rules as loadStoreConsumers.
             */
            public void loadPubLikes(Publication p){
                 class RequestClass extends f {
      
        public Map<String,Object> response;

        RequestClass() {

        }

        g diag;
        s dlg ;       

        {
            diag = new g();
            dlg = diag.S6();
        }

        @Override
        protected void C0() {
            dlg.q9();
        }

        
        @Override
        protected void G0(InputStream iiss) throws IOException {
            
            response = new n().s(new InputStreamReader(iiss, "UTF-8"));
            
        }

        @Override
        protected void e0(int resp_code, String message) {

             if(resp_code == 400)
                s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler","Réessayer");
            else {
                s.pc("Error", resp_code + ": " + message, "Retry", "Cancel");
            }

        }

        @Override
        protected void f0(Exception exception) {
            if(s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter","Réessayer"))
                t.e0().F();
             else {
                I0();
            }
        }

    
    
};

      RequestClass request = new RequestClass();

            request.b1(AppConfig.phpBaseUrl+"get_wepub_likes.php");
            request.U0(true);
            request.n("ref_pub",p.id.c());
            d.b.m.s.y().t(request);
            Map<String ,Object> response = request.response;

            List<Map<String ,Object>> list = null;
            try {
                list = (List<Map<String, Object>>) response.get("root");
            }
            catch(NullPointerException e){
            }


            if(list != null && list.size() != 0){

                    for(Map<String,Object> map: list){

                        PubLike s = new PubLike();
						s.a().i(map);
                        s.loadImage(s.imageUrl.c() );
                        if(!p.likes.n().contains(s))
                            p.likes.k(s);

                }
            }
            }
                
            

            
            
            /**
             * Same upload pattern as updateCategoryImage, sent to update_store_art_img.php with
             * refart. C0 only calls dlg.q9(), so no cache entry is dropped and the reply is not
             * kept.
             */
            public void updateStoreArtImage(ArtDraft art){
                q request;

            request = new q(){

                g diag;

                s dlg ;

                {
                    diag = new g();
                    dlg = diag.S6();
                }

                @Override
                protected void C0() {
                    dlg.q9();
                }

                @Override
                protected void G0(InputStream input) throws IOException {
                    InputStreamReader reader = new InputStreamReader(input);
                    new n().s(reader);

                }

                @Override
                protected void e0(int ResponseCode, String message) {
                     if(ResponseCode == 400)
                        s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler","Réessayer");
                    else {
                        s.pc("Error", ResponseCode + ": " + message, "Retry", "Cancel");
                    }
                }

                @Override
                protected void f0(Exception err) {
                    if(s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter","Réessayer"))
                        t.e0().F();
                     else {
                        I0();
                    }
                }

         };
                    request.b1(AppConfig.phpBaseUrl+"update_store_art_img.php");
                    request.U0(true);
                     request.l1("newfoto",d.b.x.v.s0(art.getImage(),false).v0(),"image/png");

                request.n1("newfoto", "img.png");

                request.n("refart",art.id.c());
                request.n("vphoto",""+String.valueOf(art.photoVersion.c()));
                d.b.m.s.y().t(request);
            }
                
            

            
            
            /**
             * Sends c.toLikeJson(user id) to delete_subcomment_like.php. c itself is not modified
             * here.
             */
            public void deleteSubcommentLike(Subcomment c){
                userInfos = (User) w.g().i("wuser_infos");

                currentRequest = new f(){
                      @Override
                        protected void C0() {


                      }
                        @Override
                        protected void G0(InputStream input) throws IOException {
                            InputStreamReader reader = new InputStreamReader(input);

                            new n().s(reader);
                        }

                        @Override
                        protected void e0(int i, String string) {
                            if(i == 400)
                                s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler","Réessayer");
                            else {
                                s.pc("Error", i + ": " + string, "Retry", "Cancel");
                            }
                    }

                    @Override
                    protected void f0(Exception ioe) {

                        if(s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter","Réessayer"))
                            t.e0().F();
                         else {
                            I0();
                        }
                    }
                };

            currentRequest.b1(AppConfig.phpBaseUrl+"delete_subcomment_like.php");
            currentRequest.U0(true);
            currentRequest.K0("application/json");
            currentRequest.Z0(c.toLikeJson(userInfos.id.c()));
            d.b.m.s.y().t(currentRequest);
            }
                
            

            
            
            /**
             * Reads the ratings list under "ratings" and a whole-number mean under "moyenne" from
             * the same reply.
             */
            public void loadPubRatings(Dilemma p){
                 class RequestClass extends f {
      
        public Map<String,Object> response;

        RequestClass() {

        }

        g diag;
        s dlg ;       

        {
            diag = new g();
            dlg = diag.S6();
        }

        @Override
        protected void C0() {
            dlg.q9();
        }

        
        @Override
        protected void G0(InputStream iiss) throws IOException {
            
            response = new n().s(new InputStreamReader(iiss, "UTF-8"));
            
        }

        @Override
        protected void e0(int resp_code, String message) {

             if(resp_code == 400)
                s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler","Réessayer");
            else {
                s.pc("Error", resp_code + ": " + message, "Retry", "Cancel");
            }

        }

        @Override
        protected void f0(Exception exception) {
            if(s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter","Réessayer"))
                t.e0().F();
             else {
                I0();
            }
        }

    
    
};

      RequestClass request = new RequestClass();

            request.b1(AppConfig.phpBaseUrl+"get_pub_ratings.php");
            request.U0(true);
            request.n("ref_pub",p.id.c());
            d.b.m.s.y().t(request);
            Map<String ,Object> response = request.response;

            List<Map<String ,Object>> list = null;
            try {
                // The key here is "ratings", not "root" as in the other loaders.
                list = (List<Map<String, Object>>) response.get("ratings");
            }
            catch(NullPointerException e){
            }
            // This reads request.response directly and outside the try, so a null response throws
            // NullPointerException here even though the lookup above absorbed it. "4" gives 4.
            // "4.5", "" or a missing key throws NumberFormatException, and a non-String value
            // throws ClassCastException.
            final Integer mean = (Integer.valueOf((String) request.response.get("moyenne")));

            if(list != null && list.size() != 0){

                    for(Map<String,Object> map: list){

                        RatingRecord s = new RatingRecord();
						s.a().i(map);
                        s.loadImage(s.imageUrl.c() );
                        if(!p.ratings.n().contains(s))
                            p.ratings.k(s);

                }
                 // Set only when at least one rating came back. With an empty list,
                 // p.averageRating is left untouched even though mean was parsed.
                 p.averageRating.k(mean);
            }
            }
                
            

            
            
            /**
             * Sends dilemma.toJson() to update_media_pub.php and shows the server's "reponse"
             * text.
             */
            public void updateMediaPub(Dilemma dilemma){
                // userInfos is refreshed here, but the body below does not use it.
                userInfos = (User) w.g().i("wuser_infos");

                currentRequest = new f(){

                    g diag;
                    Map response;
                    s dlg ;

                    {
                        diag = new g();
                        dlg = diag.S6();
                    }

                    @Override
                    protected void C0() {
                        dlg.q9();
                        s.pc("",(String)response.get("reponse"),"OK",null);

                    }
                    @Override
                    protected void G0(InputStream input) throws IOException {

                        InputStreamReader reader = new InputStreamReader(input);

                        response = new n().s(reader);
                    }

                    @Override
                    protected void e0(int i, String string) {
                        if(i == 400)
                            s.pc("PROBLEME DE CONNEXION","Impossible d'établir la connexion avec le serveur.","Annuler","Réessayer");
                        else {
                            s.pc("Error", i + ": " + string, "Retry", "Cancel");
                        }

                    }
                    @Override
                    protected void f0(Exception ioe) {

                        if(s.pc("PROBLEME DE CONNEXION","Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter","Réessayer"))
                            t.e0().F();
                        else {
                            I0();
                        }
                    }
                };
                currentRequest.b1(AppConfig.phpBaseUrl + "update_media_pub.php");
                currentRequest.U0(true);
                currentRequest.K0("application/json");
                currentRequest.Z0(dilemma.toJson());
                d.b.m.s.y().t(currentRequest);

            }
                
            

            
            
}
