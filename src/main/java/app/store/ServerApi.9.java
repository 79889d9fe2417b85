package app.store;

import com.lanteno.wewe.guis.MainScreen;

import d.b.f.g;
import d.b.m.w;
import d.b.x.s;
import d.b.x.t;
import d.b.x.y;
import app.profile.Caisse;
import app.profile.StoreQrCode;
import app.profile.User;
import app.profile.Comment;
import app.profile.Cover;
import app.profile.Dilemma;
import app.profile.Media;
import app.profile.Publication;
import app.profile.ArtDraft;
import app.profile.SectorRecord;
import app.profile.Subcomment;
import app.profile.ProductCategory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Server requests that load and update stores, users, publications and products.
public class ServerApi extends y {

    /**
     * Overwritten by every update and delete call, so it only ever refers to the most recent
     * request.
     */
    private d.b.m.f currentRequest;
    /**
     * Re-read from "wuser_infos" at the start of most methods. It holds whichever user was read
     * last, and methods that take a User argument may use a different user.
     */
    private User userInfos;
        
    /**
     * Asks the server to delete publication ref, sent under "ref_new". The reply body is parsed
     * but its content is not kept.
     */
    public void deletePublication(String ref){
        currentRequest = new d.b.m.f() {
            @Override
            protected void C0() {
            }

            @Override
            protected void G0(InputStream input) throws IOException {            
                d.b.m.n jp = new d.b.m.n();
                jp.s(new InputStreamReader(input));
            }
            
            @Override
            protected void e0(int code, String message) {
                // Code 400 gets the generic connection message. Any other code shows the code and
                // the server message, for example "404: Not Found". Every request in this class
                // handles errors the same way.
                if (code == 400) {
                    //Bad request
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");

                } else {
                    s.pc("Error", code + ": " + message, "Retry", "Cancel");
                    //Other error.
                }
            }

            @Override
            protected void f0(Exception err) {
                // The boolean result of the dialog chooses between t.e0().F() and I0(). The other
                // requests in this class repeat this branch.
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
            
        };
        currentRequest.b1(MainScreen.phpBaseUrl+"delete_pub.php");
        currentRequest.U0(true);
        currentRequest.n("ref_new", ref);
        d.b.m.s.y().t(currentRequest);
    }
    
    /**
     * Fetches the subcomments of comment for the stored user and adds those not yet present to
     * comment.subcomments. "wuser_infos" must be set, since its reference is sent.
     */
    public void loadSubcomments(Comment comment){
        userInfos = (User) w.g().i("wuser_infos");

        // A local class so that the parsed reply can sit in a public field and be read after the
        // request returns.
        class SubcommentFetch extends d.b.m.f {

            public Map<String, Object> response;

            g progress = new g();
            s pro = progress.S6();

            @Override
            protected void C0() {
                pro.q9();
            }

            /// Parsing the response
            @Override
            protected void G0(InputStream input) throws IOException {
                d.b.m.n parser = new d.b.m.n();

                // Read as UTF-8 explicitly. Requests below that use the one-argument reader do not
                // name a charset.
                this.response = parser.s(new InputStreamReader(input, "UTF-8"));

            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) {
                    //Bad request
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");

                } else {
                    s.pc("Error", code + ": " + message, "Retry", "Cancel");
                    //Other error.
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

        }

        SubcommentFetch subFetch = new SubcommentFetch();
        subFetch.b1(MainScreen.phpBaseUrl + "get_wepub_subcomments.php");
        subFetch.U0(true);
        // Both references must be non-null, since c() is called on each before sending.
        subFetch.n("ref_comment", comment.reference.c());
        subFetch.n("ref_usr", userInfos.reference.c());

        d.b.m.s.y().t(subFetch);

        // The reply is read straight after the request is handed to d.b.m.s.y().t. If response is
        // still null here, result.get throws NullPointerException, the catch below swallows it,
        // and the list stays null, so nothing is added.
        Map<String, Object> result = subFetch.response;

        List<Map<String, Object>> subcommentsAdded = null;

        try {
            subcommentsAdded = (List<Map<String, Object>>) result.get("root");
        } catch (NullPointerException nullex) {
        }

        // Subcomments exist
        if (subcommentsAdded != null && subcommentsAdded.size() != 0) {

            for (Iterator<Map<String, Object>> it = subcommentsAdded.iterator(); it.hasNext();) {

                Subcomment current_subcommentModel = new Subcomment();
                current_subcommentModel.a().i(it.next());
                // The photo is loaded before the duplicate check, so rows already in the list
                // still trigger a load.
                current_subcommentModel.loadPhoto(current_subcommentModel.photoPath.c());
                // Each Subcomment is a new object, so contains only filters repeats if its
                // equality compares content. With identity equality, every reload appends the same
                // rows again.
                if (!comment.subcomments.n().contains(current_subcommentModel)) {
                    comment.subcomments.k(current_subcommentModel);
                }

            }
        }

    }

    
    /**
     * Sends the push token of user to the endpoint that matches the user's category.
     */
    public void updatePushToken(User user){
        d.b.m.f conn = new d.b.m.f() {
            private Map response;
            private g progress = new g();
            private s pro = progress.S6();

            @Override
            protected void C0() {
                pro.q9();
                String reponse = (String) response.get("reponse");
            }

            /// Parsing the response
            @Override
            protected void G0(InputStream input) throws IOException {
                d.b.m.n jp = new d.b.m.n();
                this.response = jp.s(new InputStreamReader(input));
                input.close();
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) {
                    //Bad request
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");

                } else {
                    s.pc("Error", code + ": " + message, "Retry", "Cancel");
                    //Other error.
                }
            }

            @Override
            protected void f0(Exception error) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else {
                    I0();
                }
            }
        };
        // Only "manufacturer", "consumer" and "store" pick an endpoint. Any other category sends
        // the request with no endpoint string assigned here. A null category throws before
        // anything is sent.
        if(user.category.c().equals("manufacturer")){
            conn.b1(MainScreen.phpBaseUrl+"update_manuf_push_token.php");
        }else if(user.category.c().equals("consumer")){
            conn.b1(MainScreen.phpBaseUrl+"update_consumer_push_token.php");
        }else if(user.category.c().equals("store")){
            conn.b1(MainScreen.phpBaseUrl+"update_store_push_token.php");
        }
        
        conn.U0(true);
        conn.n("ref_usr", user.reference.c());
        conn.n("push_token", user.pushToken.c());
        d.b.m.s.y().t(conn);
    }

    /**
     * Removes the stored user's like from pub. The user is re-read first, so a missing
     * "wuser_infos" throws on the next lines before any request is sent.
     */
    public void deletePubLike(Publication pub){
        userInfos = (User) w.g().i("wuser_infos");
        currentRequest = new d.b.m.f() {
            @Override
            protected void C0() {
            }

            @Override
            protected void G0(InputStream input) throws IOException {            
                d.b.m.n jp = new d.b.m.n();
                jp.s(new InputStreamReader(input));
            }
            
            @Override
            protected void e0(int code, String message) {
                if (code == 400) {
                    //Bad request
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");

                } else {
                    s.pc("Error", code + ": " + message, "Retry", "Cancel");
                    //Other error.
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
            
        };
        currentRequest.b1(MainScreen.phpBaseUrl+"delete_pub_like.php");
        currentRequest.U0(true);
        // The body is JSON, built by pub.toJson from the current user's reference.
        currentRequest.K0("application/json");
        currentRequest.Z0(pub.toJson(userInfos.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
    
    /**
     * Fetches publications and adds them to the current user
     * @param ref reference sent with the request
     */
    public void loadPublications(String ref, int nombredebutstart, int limit){
        userInfos = (User) w.g().i("wuser_infos");
        // As in loadSubcomments, a null map from fetchAuthPubs ends in the swallowed
        // NullPointerException below and adds no publication.
        Map<String, Object> result = fetchAuthPubs(ref, nombredebutstart, limit);

        List<Map<String, Object>> pubsAdded = null;

        try {
            pubsAdded = (List<Map<String, Object>>) result.get("root");
        } catch (NullPointerException nullex) {
        }

        // Publications exist
        if (pubsAdded != null && pubsAdded.size() != 0) {
            for(Iterator<Map<String, Object>> it=pubsAdded.iterator(); it.hasNext(); ){
                Publication current_pubModel = new Publication();
                current_pubModel.a().i(it.next());
                // The category is applied from the value just read from the row.
                current_pubModel.applyCategory(current_pubModel.category.c());
                // The stored user's manufacturer name, reference and logo are applied after the
                // row is read, so every loaded publication gets them regardless of what the row
                // held.
                current_pubModel.manufName.k(userInfos.manufName.c());
                current_pubModel.manufReference.k(userInfos.manufReference.c());
                current_pubModel.setLogo(userInfos.logoPath.c());
                if (!userInfos.publications.n().contains(current_pubModel)) {
                    userInfos.publications.k(current_pubModel);
                }
            }
        }
    }

    /**
     * Sends the store QR model as JSON together with the stored user's reference, then shows the
     * reply's "reponse" text.
     */
    public void updateStoreQr(StoreQrCode model){
        userInfos = (User) w.g().i("wuser_infos");
        currentRequest = new d.b.m.f() {

            private Map response;
            private g progress = new g();
            private s pro = progress.S6();

            @Override
            protected void C0() {
                pro.q9();
                String reponse = (String) response.get("reponse");
                // The dialog shows whatever text the server returns under "reponse", with a single
                // "OK" button.
                s.pc("", reponse, "OK", null);
            }

            /// Parsing the response
            @Override
            protected void G0(InputStream input) throws IOException {
                d.b.m.n jp = new d.b.m.n();
                this.response = jp.s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) {
                    //Bad request
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");

                } else {
                    s.pc("Error", code + ": " + message, "Retry", "Cancel");
                    //Other error.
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

        };
        currentRequest.b1(MainScreen.phpBaseUrl+"update_store_qr.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(model.toJson(userInfos.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }

    /**
     * Fetches the current dilemmas with their supports and adds them to the user
     * @param user current user
     */
    public void loadDilemmas(User user){
        // A null map here makes both lookups below throw and be swallowed, so the user gets no
        // dilemmas.
        Map<String,Object> result = getCurrentSupports(user.reference.c());

        List<Map<String, Object>> dilemmasAdded = null, supportsAdded = null;

        try {
            dilemmasAdded = (List<Map<String, Object>>) result.get("reponse");
        } catch (NullPointerException nullex) {}
        try {
            supportsAdded = (List<Map<String, Object>>) result.get("supports");
        } catch (NullPointerException nullex) {}

        // Dilemmas exist
        if (dilemmasAdded != null && dilemmasAdded.size() != 0) {
            for(Iterator<Map<String, Object>> it=dilemmasAdded.iterator(); it.hasNext(); ){
                Dilemma current_dilemmaModel = new Dilemma();
                current_dilemmaModel.a().i(it.next());  // main info

                // Supports exist
                if (supportsAdded != null && supportsAdded.size() != 0) {
                    // Every support row is parsed again for each dilemma. For example, 3 dilemmas
                    // and 10 supports build 30 Media objects. A support whose pub matches no
                    // dilemma reference is attached to none.
                    for(Iterator<Map<String, Object>> sit=supportsAdded.iterator(); sit.hasNext(); ){
                        Media current_mediaModel = new Media();
                        current_mediaModel.a().i(sit.next());            // supports
                        // The dilemma reference must be non-null, since equals is called on it.
                        if(current_dilemmaModel.reference.c().equals(current_mediaModel.pub.c())){  // relation
                            if (!current_dilemmaModel.medias.n().contains(current_mediaModel)) {
                                current_dilemmaModel.medias.k(current_mediaModel);
                            }
                        }
                    }
                }

                // link with user
                current_dilemmaModel.loadImage(current_dilemmaModel.imagePath.c());
                if (!user.manufMediasQr.n().contains(current_dilemmaModel)) {
                    user.manufMediasQr.k(current_dilemmaModel);
                }
            }
        }
    }

    /**
     * Loads the store QR codes of the manufacturer manufref into the stored user's storeQrCodes.
     */
    public void loadStores(String manufref){
        Map<String,Object> result = fetchStoreQr(manufref);

        /// collected results
        List<Map<String, Object>> storesAdded = null;
        // The user is read after the fetch, so it is the user stored when the reply arrived.
        userInfos = (User) w.g().i("wuser_infos");

        try {
            storesAdded = (List<Map<String, Object>>) result.get("root");
        } catch (NullPointerException nullex) {
        }

        //Stores exist
        if (storesAdded != null && storesAdded.size() != 0) {
            for(Iterator<Map<String, Object>> it=storesAdded.iterator(); it.hasNext(); ){
                StoreQrCode current_storeModel = new StoreQrCode();
                current_storeModel.a().i(it.next());
                if (!userInfos.storeQrCodes.n().contains(current_storeModel)) {
                    userInfos.storeQrCodes.k(current_storeModel);
                }
            }
        }
    }

    /**
     * update manufacturer site
     * @param model site to update
     */
    public void updateManufSite(Cover model){
        userInfos = (User) w.g().i("wuser_infos");
        currentRequest = new d.b.m.f() {
            // The dialog state is set up once per request object, like the other requests here.
            private Map response;g progress = new g();s pro = progress.S6();
            @Override
            protected void C0() {
                pro.q9();
                String catsTags = (String) response.get("cat");
                // The reply must carry a "cat" string. An empty one leaves model.categories as it
                // was.
                if (!catsTags.isEmpty()) {
                    model.categories.k(catsTags);
                }
                // The server message is shown only after categories are applied, so a failure on
                // "cat" means no dialog appears.
                String reponse = (String) response.get("reponse");
                s.pc("", reponse, "OK", null);
            }
            /// Parsing the response
            @Override
            protected void G0(InputStream input) throws IOException {
                d.b.m.n jp = new d.b.m.n();
                this.response = jp.s(new InputStreamReader(input));
            }
            @Override
            protected void e0(int code, String message) {
                if (code == 400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    s.pc("Error", code + ": " + message, "Retry", "Cancel");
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
        };
        currentRequest.b1(MainScreen.phpBaseUrl+"update_manuf_site.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(model.toJson(userInfos.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }

    /**
     * Fetches the expired dilemmas with their supports and adds them to the user
     * @param user current user
     */
    public void loadSupports(User user){
        // Same layout as loadDilemmas, but the results go into manufExpiredMediasQr instead of
        // manufMediasQr.
        Map<String,Object> result = getExpiredSupports(user.reference.c());

        List<Map<String, Object>> mediasAdded = null, mediasAddedE = null;

        try {
            mediasAdded = (List<Map<String, Object>>) result.get("reponse");
        } catch (NullPointerException nullex) {}
        try {
            mediasAddedE = (List<Map<String, Object>>) result.get("supports");
        } catch (NullPointerException nullex) {}

        // Dilemmas exist
        if (mediasAdded != null && mediasAdded.size() != 0) {
            for(Iterator<Map<String, Object>> it=mediasAdded.iterator(); it.hasNext(); ){
                Dilemma current_dilemmaModel = new Dilemma();
                current_dilemmaModel.a().i(it.next());  // main info

                // Supports exist
                if (mediasAddedE != null && mediasAddedE.size() != 0) {
                    // Same matching as loadDilemmas: the rows under "supports" are re-parsed once
                    // per expired dilemma.
                    for(Iterator<Map<String, Object>> sit=mediasAddedE.iterator(); sit.hasNext(); ){
                        Media current_mediaModel = new Media();
                        current_mediaModel.a().i(sit.next());            // supports
                        if(current_dilemmaModel.reference.c().equals(current_mediaModel.pub.c())){  // relation
                            if (!current_dilemmaModel.medias.n().contains(current_mediaModel)) {
                                current_dilemmaModel.medias.k(current_mediaModel);
                            }
                        }
                    }
                }

                // link with user
                current_dilemmaModel.loadImage(current_dilemmaModel.imagePath.c());
                if (!user.manufExpiredMediasQr.n().contains(current_dilemmaModel)) {
                    user.manufExpiredMediasQr.k(current_dilemmaModel);
                }
            }
        }
    }
    
    /**
     * Fetches sectors and stats for the user's position and adds them to the user
     * @param user current user
     */
    public void loadReplies(User user){
        // The query is built from the user's posX and posY. Sectors come back under "reponse" and
        // cash registers under "resultat".
        Map<String,Object> result = fetchStoreStats(user.posX.c(), user.posY.c());

        List<Map<String, Object>> sectorsAdded = null, repliesAdded = null;

        try {
            sectorsAdded = (List<Map<String, Object>>) result.get("reponse");
        } catch (NullPointerException nullex) {}
        try {
            repliesAdded = (List<Map<String, Object>>) result.get("resultat");
        } catch (NullPointerException nullex) {}

        // sectors exist
        if (sectorsAdded != null && sectorsAdded.size() != 0) {
            for(Iterator<Map<String, Object>> lit=sectorsAdded.iterator(); lit.hasNext(); ){
                SectorRecord current_db_sector = new SectorRecord();
                current_db_sector.a().i(lit.next());
                if (!user.sectors.n().contains(current_db_sector)) {
                    user.sectors.k(current_db_sector);
                }
            }
        }

        //replies exist
        if (repliesAdded != null && repliesAdded.size() != 0) {
            for(Iterator<Map<String, Object>> it=repliesAdded.iterator(); it.hasNext(); ){
                Caisse current_dbcaisse = new Caisse();
                current_dbcaisse.a().i(it.next());
                // Logo and cover paths come from each row itself, unlike publications, which take
                // the logo from the stored user.
                current_dbcaisse.setLogo(current_dbcaisse.logoPath.c());
                current_dbcaisse.setCover(current_dbcaisse.coverPath.c());
                if (!user.comms.n().contains(current_dbcaisse)) {
                    user.comms.k(current_dbcaisse);
                }
            }
        }
    }
    
    /**
     * Sends the whole model as JSON. Unlike the other JSON updates, no user reference is passed to
     * toJson.
     */
    public void updateStore(User model)
    {
        currentRequest = new d.b.m.f() {

            private Map response;
            private g progress = new g();
            private s pro = progress.S6();

            @Override
            protected void C0() {
                pro.q9();
                String reponse = (String) response.get("reponse");
                s.pc("", reponse, "OK", null);
            }

            /// Parsing the response
            @Override
            protected void G0(InputStream input) throws IOException {
                d.b.m.n jp = new d.b.m.n();
                this.response = jp.s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) {
                    //Bad request
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");

                } else {
                    s.pc("Error", code + ": " + message, "Retry", "Cancel");
                    //Other error.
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

        };
        currentRequest.b1(MainScreen.phpBaseUrl+"update_store.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(model.toJson());
        d.b.m.s.y().t(currentRequest);
    }

    /**
     * Fetches the products of a category and adds them to it
     * @param model category
     */
    public void loadProducts(ProductCategory model){
        // A null map from getManufProducts leaves the category unchanged.
        Map<String,Object> result = getManufProducts(model.reference.c());

        /// collected results
        List<Map<String, Object>> productsAdded = null;

        try {
            productsAdded = (List<Map<String, Object>>) result.get("root");
        } catch (NullPointerException nullex) {
        }
        // Products exist
        if (productsAdded != null && productsAdded.size() != 0) {
            for(Iterator<Map<String, Object>> it=productsAdded.iterator(); it.hasNext(); ){
                ArtDraft current_productModel = new ArtDraft();
                current_productModel.a().i(it.next());
                // Each product image is loaded before the duplicate check, so repeated rows still
                // trigger a load.
                current_productModel.loadImage(current_productModel.imagePath.c());
                if (!model.products.n().contains(current_productModel)) {
                    model.products.k(current_productModel);
                }
            }
        }
    }

    /**
     * Loads the sites of manufacturer manufref into the stored user's sites list.
     */
    public void loadCovers(String manufref){
        Map<String,Object> result = getManufacturerSites(manufref);

        /// collected results
        List<Map<String, Object>> sitesAdded = null;
        userInfos = (User) w.g().i("wuser_infos");

        try {
            sitesAdded = (List<Map<String, Object>>) result.get("root");
        } catch (NullPointerException nullex) {
        }

        // Sites exist
        if (sitesAdded != null && sitesAdded.size() != 0) {
            for(Iterator<Map<String, Object>> it=sitesAdded.iterator(); it.hasNext(); ){
                Cover current_coverModel = new Cover();
                current_coverModel.a().i(it.next());
                if (!userInfos.sites.n().contains(current_coverModel)) {
                    userInfos.sites.k(current_coverModel);
                }
            }
        }
    }
    
    /**
     * Update store cover
     * @param user current user
     */
    public void updateStoreCover(User user){
        // A multipart request, unlike the JSON updates, because it carries the cover image.
        d.b.m.q r = new d.b.m.q() {
            private g progress = new g();
            private s pro = progress.S6();
            
            @Override
            protected void C0() {
                pro.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                d.b.m.n jp = new d.b.m.n();
                jp.s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) 
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else 
                    s.pc("Error", code + ": " + message, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                    t.e0().F();
                else 
                    I0();
            }
        };

        String serverUrl = MainScreen.phpBaseUrl+"update_store_cover.php";
        r.b1(serverUrl);
        r.U0(true);
                
        // The cover is encoded as PNG. The part name "newfoto" must match the one given for the
        // file name on the next line.
        r.l1("newfoto", d.b.x.v.s0(user.getCover(), false).v0(),"image/png");
        r.n1("newfoto", "img.png");
        r.n("refusr", user.reference.c());
        // vcover.l() becomes text by concatenation, so 3 is sent as "3".
        r.n("vcover", user.vcover.l()+"");
        d.b.m.s.y().t(r);
    }
    
    /**
     * Fetches the dilemmas of a user
     * @param userRef reference of the user
     */
    public Map<String, Object> fetchAuthDilemmas(String userRef){
        // A local class so that the parsed reply can be returned after the request is handed off.
        class DilemmaFetch extends d.b.m.f {

            public Map<String, Object> response;

            g progress = new g();
            s pro = progress.S6();

            @Override
            protected void C0() {
                pro.q9();
            }

            /// Parsing the response
            @Override
            protected void G0(InputStream input) throws IOException {
                d.b.m.n parser = new d.b.m.n();

                this.response = parser.s(new InputStreamReader(input, "UTF-8"));

            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) {
                    //Bad request
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");

                } else {
                    s.pc("Error", code + ": " + message, "Retry", "Cancel");
                    //Other error.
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

        }

        DilemmaFetch dilemmaFetch = new DilemmaFetch();
        dilemmaFetch.b1(MainScreen.phpBaseUrl + "get_auth_dilemmas.php");
        dilemmaFetch.U0(true);
        dilemmaFetch.n("ref_usr", userRef);
        d.b.m.s.y().t(dilemmaFetch);
        // Returns whatever response held when t returned. Callers must handle null, which is what
        // they get when nothing was parsed into it.
        return dilemmaFetch.response;
    }
    
    /**
     * Fetch cash register from the server
     * @param nomstore reference of the store
     */
    public Map<String, Object> fetchStoreCaisse(String nomstore){

        // Same pattern as DilemmaFetch. The reply map is returned as is, without being turned into
        // models.
        class CaisseFetch extends d.b.m.f {

            public Map<String, Object> response;

            g progress = new g();
            s pro = progress.S6();

            @Override
            protected void C0() {
                pro.q9();
            }

            /// Parsing the response
            @Override
            protected void G0(InputStream input) throws IOException {
                d.b.m.n parser = new d.b.m.n();

                this.response = parser.s(new InputStreamReader(input, "UTF-8"));

            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) {
                    //Bad request
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");

                } else {
                    s.pc("Error", code + ": " + message, "Retry", "Cancel");
                    //Other error.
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

        }

        CaisseFetch caisseFetch = new CaisseFetch();
        caisseFetch.b1(MainScreen.phpBaseUrl + "get_store_caisse.php");
        caisseFetch.U0(true);
        caisseFetch.n("ref_store", nomstore);
        d.b.m.s.y().t(caisseFetch);
        // Returns null when no reply was parsed.
        return caisseFetch.response;
    }
    
    /**
     * Uploads the store logo as a PNG, along with the user reference and the logo version from
     * vlogo.
     */
    public void updateStoreProfile(User model)
    {
        d.b.m.q r = new d.b.m.q() {
            private g progress = new g();
            private s pro = progress.S6();
            
            @Override
            protected void C0() {
                pro.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                d.b.m.n jp = new d.b.m.n();
                jp.s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) 
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else 
                    s.pc("Error", code + ": " + message, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                    t.e0().F();
                else 
                    I0();
            }
        };

        String serverUrl = MainScreen.phpBaseUrl+"update_store_profil.php";
        r.b1(serverUrl);
        r.U0(true);
                
        // The logo is encoded as PNG under "newfoto", and the file name below uses the same part
        // name.
        r.l1("newfoto", d.b.x.v.s0(model.getLogo(), false).v0(),"image/png");
        r.n1("newfoto", "img.png");
        r.n("refusr", model.reference.c());
        // vlogo.l() is sent as text, so 7 is sent as "7".
        r.n("vlogo", model.vlogo.l()+"");
        d.b.m.s.y().t(r);
    }    
    
}
