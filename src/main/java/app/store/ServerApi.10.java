package app.store;
import com.lanteno.wewe.guis.MainScreen;

import com.codename1.components.InfiniteProgress;
import com.codename1.io.ConnectionRequest;
import com.codename1.io.JSONParser;
import com.codename1.io.MultipartRequest;
import com.codename1.io.NetworkManager;
import com.codename1.io.Storage;
import com.codename1.ui.Dialog;
import com.codename1.ui.Display;
import com.codename1.ui.EncodedImage;
import d.b.x.y;
import app.profile.Caisse;
import app.profile.CashRegister;
import app.profile.CouponItem;
import app.profile.ProductCategory;
import app.profile.ProductCategory2;
import app.profile.Publication;
import app.profile.User;
import app.profile.Manufacturer;
import app.profile.Consumer;
import app.profile.ScanRecord;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

/**
 * Wrapper around the server's PHP endpoints. Every call is queued with addToQueueAndWait, so it
 * blocks the caller until the request has finished. Most requests put up a blocking progress
 * dialog as soon as they are constructed and take it down in postResponse.
 */
public class ServerApi extends y {
    /**
     * Holds only the request built by updateWeweNews; the other methods keep their requests in
     * locals.
     */
    private ConnectionRequest currentRequest;
    private User userInfos;

    /**
     * Fetches the store's categories and merges them into the User read from storage. Existing
     * entries stay and only new ones are added.
     */
    public void syncStoreCats(String reference){

        Map result = null;
        result = fetchStoreCats(reference);
        // The stored User replaces userInfos on every call, so the merge lands in this freshly
        // read copy.
        User user = (User) Storage.getInstance().readObject("wuser_infos");
        userInfos = user;
        List list = null;
        // A null result raises NullPointerException here and is swallowed. That leaves list null,
        // so nothing is merged.
        try{
            list = (List)result.get("root");
        }catch(NullPointerException nexp){}

        if(list!=null&&list.size()!=0){

            for (Object obj : list) {
                ProductCategory2 pc = new ProductCategory2();
                // The map goes into the model before loadPhoto, which reads strPhoto after it.
                pc.getModel().i((Map)obj);
                pc.loadPhoto(pc.strPhoto.c());
                // Entries that contains() already reports are skipped, so repeated syncs do not
                // add duplicates.
                if(!userInfos.productCategories.n().contains(pc)){
                    userInfos.productCategories.k(pc);
                }
            }
        }

    }

    /**
     * Same merge as syncStoreCats, but the "root" entries become Manufacturer objects added to the
     * user's vouchers.
     */
    public void syncProducts(String store){

        Map result = null;
        result = getCatVouchers(store);
        User user = (User) Storage.getInstance().readObject("wuser_infos");
        userInfos = user;
        List list = null;
        try{
            list = (List)result.get("root");
        }catch(NullPointerException nexp){}

        if(list!=null&&list.size()!=0){

            for (Object obj : list) {
                Manufacturer p = new Manufacturer();
                p.getModel().i((Map)obj);
                p.loadLogo(p.name.c());
                if(!userInfos.vouchers.n().contains(p)){
                    userInfos.vouchers.k(p);
                }
            }
        }

    }

    /**
     * Same merge pattern for cash registers into the user's points. No image is loaded for these.
     */
    public void syncStoreGames(String reference){
        Map result = null;
        result = fetchStoreCaisse(reference);
        User user = (User) Storage.getInstance().readObject("wuser_infos");
        userInfos = user;
        List list = null;
        try{
            list = (List)result.get("root");
        }catch(NullPointerException nexp){}

        if(list!=null&&list.size()!=0){

            for (Object obj : list) {
                CashRegister cr = new CashRegister();
                cr.getModel().i((Map)obj);
                if(!userInfos.points.n().contains(cr)){
                    userInfos.points.k(cr);
                }
            }
        }

    }

    /**
     * Merges the lots found under "stores_lots" into the given caisse's coupons, looked up by its
     * reference. The User in storage is not read here.
     */
    public void syncStoreMarks(Caisse caisse){
        Map result = null;
        result = fetchStoreCurrentGames(caisse.reference.c());
        List list = null;
        try{
            list = (List)result.get("stores_lots");
        }catch(NullPointerException nexp){}

        if(list!=null&&list.size()!=0){

            for (Object obj : list) {
                CouponItem cr = new CouponItem();
                cr.getModel().i((Map)obj);
                cr.loadPhoto(cr.strPhoto.c());
                if(!caisse.coupons.n().contains(cr)){
                    caisse.coupons.k(cr);
                }
            }
        }

    }

    /**
     * Merges the current lots under "marks_lots" into pc.currentGames.
     */
    public void syncMarkLots(ProductCategory pc){
        Map result = null;
        result = fetchManufCurrentGames(pc.reference.c());
        List list = null;
        try{
            list = (List)result.get("marks_lots");
        }catch(NullPointerException nexp){}

        if(list!=null&&list.size()!=0){

            for (Object obj : list) {
                CouponItem ci = new CouponItem();
                ci.getModel().i((Map)obj);
                ci.loadPhoto(ci.strPhoto.c());
                if(!pc.currentGames.n().contains(ci)){
                    pc.currentGames.k(ci);
                }
            }
        }

    }

    /**
     * Merges expired lots into pc.expiredGames. Each lot gets the winners from "manuf_win" whose
     * manufRef equals the lot's reference.
     */
    public void syncMarksAndManufs(ProductCategory pc){
        Map result = null;
        result = fetchManufOldGames(pc.reference.c());
        List list = null;
        List list2 = null;
        // The two keys are read separately, so a response without "manuf_win" still stores the
        // lots, only without winners.
        try{
            list = (List)result.get("marks_lots");
        }catch(NullPointerException nexp){}

        try{
            list2 = (List)result.get("manuf_win");
        }catch(NullPointerException nexp){}

        if(list!=null&&list.size()!=0){

            for (Object obj : list) {
                CouponItem ci = new CouponItem();
                ci.getModel().i((Map)obj);
                ci.loadPhoto(ci.strPhoto.c());

                if(list2!=null&&list2.size()!=0){

                    // attach the winners that belong to this lot
                    for (Object obj2 : list2) {
                        // Winners are parsed again for every lot. For example, 3 lots and 10
                        // winners give 30 Consumer objects and 30 avatar loads.
                        Consumer mi = new Consumer();
                        mi.getModel().i((Map)obj2);
                        mi.loadAvatar(mi.pseudo.c());
                        // The reference check keeps winners of other lots out. The contains()
                        // check stops the same winner being attached twice.
                        if(ci.reference.c().equals(mi.manufRef.c())&&!ci.manufs.n().contains(mi)){
                            ci.manufs.k(mi);
                        }
                    }
                }

                // The lot is added only after its winners are attached. If an equal lot is already
                // present, this new copy and the winners found in this pass are not added.
                if(!pc.expiredGames.n().contains(ci)){
                    pc.expiredGames.k(ci);
                }

            }

        }

    }

    /**
     * Merges the brands for the given manufacturer reference into the user's brands.
     */
    public void syncVouchers(String manuf){
        Map result = null;
        String reference = manuf;
        result = getManufBrands(reference);
        User user = (User) Storage.getInstance().readObject("wuser_infos");
        userInfos = user;
        List list = null;
        try{
            list = (List)result.get("root");
        }catch(NullPointerException nexp){}

        if(list!=null&&list.size()!=0){

            for (Object obj : list) {
                ProductCategory pc = new ProductCategory();
                pc.getModel().i((Map)obj);
                pc.loadPhoto(pc.strPhoto.c());
                if(!userInfos.brands.n().contains(pc)){
                    userInfos.brands.k(pc);
                }
            }
        }

    }

    /**
     * Posts the publication as JSON together with the user's reference, then shows the server's
     * "reponse" text in a dialog.
     */
    public void updateWeweNews(Publication p){
        // Must run before the body is built, since toJson takes the user's reference from
        // userInfos.
        User user = (User) Storage.getInstance().readObject("wuser_infos");
        userInfos = user;
        currentRequest = new ConnectionRequest() {
            Map response;
            InfiniteProgress factory = new InfiniteProgress();
            Dialog dialog = factory.showInifiniteBlocking();

            @Override
            protected void postResponse() {
                dialog.dispose();
                String reponse = (String)response.get("reponse");

                Dialog.show("", reponse, "OK", null);

            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                // This reader uses the platform default charset, unlike the UTF-8 readers in the
                // fetch methods.
                response = new JSONParser().parseJSON(new InputStreamReader(input));

            }

            @Override
            protected void handleErrorResponseCode(int errorCode, String error) {
                // A 400 gets the connection message; any other code shows the code and its text.
                // The button choice is not read, so neither branch retries.
                if(errorCode==400) {
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    Dialog.show("Error", errorCode+": "+error, "Retry", "Cancel");
                }

            }

            @Override
            protected void handleException(Exception err) {
                // Dialog.show returns true for the first button, "Quitter", which exits the app.
                // "Réessayer" re-queues the same request.
                if(Dialog.show("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    Display.getInstance().exitApplication();
                }else{
                    retry();
                }
            }
        };

        currentRequest.setUrl(MainScreen.phpBaseUrl+"update_wewe_news.php");

        currentRequest.setPost(true);
        currentRequest.setContentType("application/json");
        currentRequest.setRequestBody(p.toJson(userInfos.reference.c()));

        NetworkManager.getInstance().addToQueueAndWait(currentRequest);
    }

    /**
     * Uploads the publication image as PNG in a multipart POST. The response is parsed but not
     * used.
     */
    public void uploadPubImage(Publication p){
        MultipartRequest req = new MultipartRequest() {
            InfiniteProgress factory = new InfiniteProgress();
            Dialog dialog = factory.showInifiniteBlocking();


            @Override
            protected void postResponse() {
                dialog.dispose();

            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                new JSONParser().parseJSON(new InputStreamReader(input));
            }

            @Override
            protected void handleErrorResponseCode(int errorCode, String error) {
                if(errorCode==400) {
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    Dialog.show("Error", errorCode+": "+error, "Retry", "Cancel");
                }

            }

            @Override
            protected void handleException(Exception err) {
                if(Dialog.show("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    Display.getInstance().exitApplication();
                }else{
                    retry();
                }
            }
        };

        req.setUrl(MainScreen.phpBaseUrl+"update_wepub_img.php");

        req.setPost(true);
        // createFromImage with false encodes PNG rather than JPEG, matching the declared type and
        // the "img.png" filename.
        req.addData("newfoto", EncodedImage.createFromImage(p.getImage(),false).getImageData(), "image/png");
        // The part name must match the one used in addData, or the filename is not applied to that
        // part.
        req.setFilename("newfoto", "img.png");
        req.addArgument("refpub", p.reference.c());
        // "refpub" and "vphoto" go as plain form arguments next to the file part.
        req.addArgument("vphoto", ""+String.valueOf(p.photo.c()));

        NetworkManager.getInstance().addToQueueAndWait(req);
    }

    /**
     * Uploads a voucher image, then clears its cached copy once the server answers.
     */
    public void uploadVoucherImage(Manufacturer p){
        MultipartRequest req = new MultipartRequest() {
            Map response;
            InfiniteProgress factory = new InfiniteProgress();
            Dialog dialog = factory.showInifiniteBlocking();

            @Override
            protected void postResponse() {
                dialog.dispose();
                // The cache key uses the reference returned by the server, not p.reference. For
                // example, a reference "M12" deletes "M12_vc_img".
                String ref = (String)response.get("reference");
                // drop the cached voucher image so the new one gets loaded
                Storage.getInstance().deleteStorageFile(ref+"_vc_img");

            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                response = new JSONParser().parseJSON(new InputStreamReader(input));
                input.close();
            }

            @Override
            protected void handleErrorResponseCode(int errorCode, String error) {
                if(errorCode==400) {
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    Dialog.show("Error", errorCode+": "+error, "Retry", "Cancel");
                }

            }

            @Override
            protected void handleException(Exception err) {
                if(Dialog.show("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    Display.getInstance().exitApplication();
                }else{
                    retry();
                }
            }
        };

        req.setUrl(MainScreen.phpBaseUrl+"update_voucher_img.php");

        req.setPost(true);
        req.addData("newfoto", EncodedImage.createFromImage(p.getPhoto(),false).getImageData(), "image/png");
        req.setFilename("newfoto", "img.png");
        req.addArgument("refcat", p.reference.c());
        req.addArgument("vphoto", ""+p.photo.l());

        NetworkManager.getInstance().addToQueueAndWait(req);
    }

    /**
     * Loads the store's scan, client and review counts into the given user. No progress dialog is
     * shown for this request.
     */
    public void loadStoreStats(User user){

        class StoreStatsRequest extends ConnectionRequest{
            public Map response;

            @Override
            protected void postResponse() {
                // The counts arrive as strings. A missing or non-numeric value makes
                // Integer.valueOf throw before any setter runs, so none of the three is stored.
                Integer nbscan = Integer.valueOf((String) response.get("nbscan"));
                Integer nbcli = Integer.valueOf((String) response.get("nbcli"));
                Integer nbavis = Integer.valueOf((String) response.get("nbavis"));
                user.nbScans.k(nbscan);
                user.nbClients.k(nbcli);
                user.nbReviews.k(nbavis);
            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                response = new JSONParser().parseJSON(new InputStreamReader(input,"UTF-8"));
            }

            @Override
            protected void handleErrorResponseCode(int errorCode, String error) {
                if(errorCode==400) {
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    Dialog.show("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void handleException(Exception err) {
                if(Dialog.show("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    Display.getInstance().exitApplication();
                }else{
                    retry();
                }
            }
        }
        ConnectionRequest request;
        request = new StoreStatsRequest();

        request.setUrl(MainScreen.phpBaseUrl+"get_store_home_stat.php");

        request.setPost(true);
        request.addArgument("ref_store", user.reference.c());

        NetworkManager.getInstance().addToQueueAndWait(request);

    }

    /**
     * Returns the parsed JSON for the store's QR, or null when no response was read.
     */
    public Map<String, Object> fetchStoreQr(String reference){
        class StoreQrRequest extends ConnectionRequest{
            public Map<String,Object> response;
            InfiniteProgress factory = new InfiniteProgress();
            Dialog dialog = factory.showInifiniteBlocking();
            @Override
            protected void postResponse() {
                dialog.dispose();

            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                Map response = new JSONParser().parseJSON(new InputStreamReader(input,"UTF-8"));
                this.response = response;

            }

            @Override
            protected void handleErrorResponseCode(int errorCode, String error) {
                if(errorCode==400) {
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    Dialog.show("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void handleException(Exception err) {
                if(Dialog.show("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    Display.getInstance().exitApplication();
                }else{
                    retry();
                }
            }
        }

        StoreQrRequest request;
        request = new StoreQrRequest();

        request.setUrl(MainScreen.phpBaseUrl+"get_store_qr.php");

        request.setPost(true);
        request.addArgument("ref_store",reference);

        NetworkManager.getInstance().addToQueueAndWait(request);

        // response is only set in readResponse, so it stays null after an error code or an
        // exception.
        return request.response;
    }

    /**
     * Fetches the scans of one cash register and merges them into cr.scans. New entries are added
     * and ones that contains() reports are skipped.
     */
    public void syncCaisseScans(CashRegister cr){
        class CaisseScansRequest extends ConnectionRequest{
            public Map<String,Object> response;
            InfiniteProgress factory = new InfiniteProgress();
            Dialog dialog = factory.showInifiniteBlocking();
            @Override
            protected void postResponse() {
                dialog.dispose();

            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                Map response = new JSONParser().parseJSON(new InputStreamReader(input,"UTF-8"));
                this.response = response;

            }

            @Override
            protected void handleErrorResponseCode(int errorCode, String error) {
                if(errorCode==400) {
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    Dialog.show("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void handleException(Exception err) {
                if(Dialog.show("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    Display.getInstance().exitApplication();
                }else{
                    retry();
                }
            }
        }

        CaisseScansRequest request;
        request = new CaisseScansRequest();

        request.setUrl(MainScreen.phpBaseUrl+"get_store_caisse_scans.php");

        request.setPost(true);
        request.addArgument("ref_caisse", cr.reference.c());

        NetworkManager.getInstance().addToQueueAndWait(request);

        // A null response falls into the same swallowed NullPointerException as in the sync
        // methods, and nothing is merged.
        Map result = request.response;
        List list = null;
        try{
            list = (List)result.get("root");
        }catch(NullPointerException nexp){}

        if(list!=null&&list.size()!=0){

            for (Object obj : list) {
                ScanRecord sr = new ScanRecord();
                sr.getModel().i((Map)obj);
                // The avatar is loaded from logoString only after the map has been handed to the
                // model.
                sr.loadAvatar(sr.logoString.c());
                if(!cr.scans.n().contains(sr)){
                    cr.scans.k(sr);
                }
            }
        }
    }

    /**
     * Returns the old games for a QR reference, or null when nothing was read.
     */
    public Map<String, Object> fetchOldGames(String ref_cashqr){

        class OldGamesRequest2 extends ConnectionRequest{
            public Map<String,Object> response;
            InfiniteProgress factory = new InfiniteProgress();
            Dialog dialog = factory.showInifiniteBlocking();
            @Override
            protected void postResponse() {
                dialog.dispose();

            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                Map response = new JSONParser().parseJSON(new InputStreamReader(input,"UTF-8"));
                this.response = response;

            }

            @Override
            protected void handleErrorResponseCode(int errorCode, String error) {
                if(errorCode==400) {
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    Dialog.show("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void handleException(Exception err) {
                if(Dialog.show("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    Display.getInstance().exitApplication();
                }else{
                    retry();
                }
            }
        }

        OldGamesRequest2 request;
        request = new OldGamesRequest2();

        request.setUrl(MainScreen.phpBaseUrl+"get_store_old_games.php");

        request.setPost(true);
        request.addArgument("ref_qr", ref_cashqr);

        NetworkManager.getInstance().addToQueueAndWait(request);

        return request.response;

    }

    /**
     * Same as fetchOldGames, but for the current games.
     */
    public Map<String, Object> fetchCurrentGames(String ref_cashqr){

        class CurrentGamesRequest extends ConnectionRequest{
            public Map<String,Object> response;
            InfiniteProgress factory = new InfiniteProgress();
            Dialog dialog = factory.showInifiniteBlocking();
            @Override
            protected void postResponse() {
                dialog.dispose();

            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                Map response = new JSONParser().parseJSON(new InputStreamReader(input,"UTF-8"));
                this.response = response;

            }

            @Override
            protected void handleErrorResponseCode(int errorCode, String error) {
                if(errorCode==400) {
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    Dialog.show("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void handleException(Exception err) {
                if(Dialog.show("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    Display.getInstance().exitApplication();
                }else{
                    retry();
                }
            }
        }

        CurrentGamesRequest request;
        request = new CurrentGamesRequest();

        request.setUrl(MainScreen.phpBaseUrl+"get_store_current_games.php");

        request.setPost(true);
        request.addArgument("ref_qr", ref_cashqr);

        NetworkManager.getInstance().addToQueueAndWait(request);

        return request.response;

    }

    /**
     * Fetches publications for a user. idx and pinc are sent as decimal text, so an idx of 20 goes
     * as "20". Returns null when nothing was read.
     */
    public Map<String, Object> fetchAuthPubs(String refUsr, int idx, int pinc){


        class AuthPubsRequest extends ConnectionRequest{
            public Map<String,Object> response;
            InfiniteProgress factory = new InfiniteProgress();
            Dialog dialog = factory.showInifiniteBlocking();
            @Override
            protected void postResponse() {
                dialog.dispose();

            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                Map response = new JSONParser().parseJSON(new InputStreamReader(input,"UTF-8"));
                this.response = response;

            }

            @Override
            protected void handleErrorResponseCode(int errorCode, String error) {
                if(errorCode==400) {
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    Dialog.show("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void handleException(Exception err) {
                if(Dialog.show("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    Display.getInstance().exitApplication();
                }else{
                    retry();
                }
            }
        }

        AuthPubsRequest request;
        request = new AuthPubsRequest();

        request.setUrl(MainScreen.phpBaseUrl+"get_wewe_auth_pubs_ic.php");

        request.setPost(true);
        request.addArgument("ref_usr", refUsr);
        request.addArgument("idx",""+idx);
        request.addArgument("pinc", ""+pinc);

        NetworkManager.getInstance().addToQueueAndWait(request);

        return request.response;

    }

    /**
     * Returns the store's categories; syncStoreCats reads the list under "root".
     */
    public Map<String, Object> fetchStoreCats(String ref_store){


        class StoreCatsRequest extends ConnectionRequest{
            public Map<String,Object> response;
            InfiniteProgress factory = new InfiniteProgress();
            Dialog dialog = factory.showInifiniteBlocking();
            @Override
            protected void postResponse() {
                dialog.dispose();

            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                Map response = new JSONParser().parseJSON(new InputStreamReader(input,"UTF-8"));
                this.response = response;

                // Closes the stream after parsing, since the parse has already consumed it.
                input.close();

            }

            @Override
            protected void handleErrorResponseCode(int errorCode, String error) {
                if(errorCode==400) {
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    Dialog.show("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void handleException(Exception err) {
                if(Dialog.show("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    Display.getInstance().exitApplication();
                }else{
                    retry();
                }
            }
        }

        StoreCatsRequest request;
        request = new StoreCatsRequest();

        request.setUrl(MainScreen.phpBaseUrl+"get_store_cats.php");

        request.setPost(true);
        request.addArgument("ref_store", ref_store);

        NetworkManager.getInstance().addToQueueAndWait(request);

        return request.response;

    }

    /**
     * Returns the products of a category by its reference, or null when nothing was read.
     */
    public Map<String, Object> fetchStoreProducts(String refCat){
        class StoreProductsRequest extends ConnectionRequest{
            public Map<String,Object> response;
            InfiniteProgress factory = new InfiniteProgress();
            Dialog dialog = factory.showInifiniteBlocking();
            @Override
            protected void postResponse() {
                dialog.dispose();

            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                Map response = new JSONParser().parseJSON(new InputStreamReader(input,"UTF-8"));
                this.response = response;

            }

            @Override
            protected void handleErrorResponseCode(int errorCode, String error) {
                if(errorCode==400) {
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    Dialog.show("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void handleException(Exception err) {
                if(Dialog.show("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    Display.getInstance().exitApplication();
                }else{
                    retry();
                }
            }
        }

        StoreProductsRequest request;
        request = new StoreProductsRequest();

        request.setUrl(MainScreen.phpBaseUrl+"get_store_products.php");

        request.setPost(true);
        request.addArgument("ref_cat",refCat);

        NetworkManager.getInstance().addToQueueAndWait(request);

        return request.response;
    }

}
