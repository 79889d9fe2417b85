package app.store;

import com.codename1.components.InfiniteProgress;
import com.codename1.io.ConnectionRequest;
import com.codename1.io.JSONParser;
import com.codename1.io.MultipartRequest;
import com.codename1.io.NetworkManager;
import com.codename1.io.Storage;
import com.codename1.ui.Dialog;
import com.codename1.ui.Display;
import com.codename1.ui.EncodedImage;
import com.lanteno.wewe.guis.AppConfig;

import d.b.x.y;
import app.profile.User;
import app.profile.Manufacturer;
import app.profile.Consumer;
import app.profile.RatingRecord;
import app.profile.Subcomment;
import app.profile.Media;
import app.profile.Publication;
import app.records.AddressRecord;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

    /**
     * This class contains methods that involve netWorking with server.
     */


public class ServerApi extends y {
    
    /**
     * This holds the most recent request from the methods that assign it, and each call replaces
     * it. The methods that use local classes or multipart requests leave it unchanged.
     */
    private  ConnectionRequest currentRequest;
    private User userInfos;

    /**
     * Posts a rating as JSON and shows the server's "reponse" text in a dialog.
     */
    public void registerStoreRating(RatingRecord record){

        currentRequest = new ConnectionRequest() {
            Map response;

            InfiniteProgress builder = new InfiniteProgress();
            // The blocking progress dialog appears as soon as the request object is constructed,
            // before its URL and body are set. postResponse is the only place that disposes it.
            Dialog loadingDialog = builder.showInfiniteBlocking();

            @Override
            protected void postResponse() {
                loadingDialog.dispose();

                Dialog.show(
                        "",
                        (String) response.get("reponse"),
                        "OK", null);
            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                // No charset is named here. The getter requests pass "UTF-8" explicitly.
                response = new JSONParser().parseJSON(new InputStreamReader(input));
            }

            @Override
            protected void handleErrorResponseCode(int responseCode, String errorMessage) {

                // The button pressed is not used. A 400 gets the connection-problem text, and any
                // other code shows the code and the message, for example "404: Not Found". Neither
                // branch retries.
                if (responseCode == 400)
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    Dialog.show("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void handleException(Exception err) {
                // Dialog.show returns true when the first button, "Quitter", is pressed, and that
                // ends the application. "Réessayer" returns false and calls retry(), which queues
                // this same request again with the same URL and body.
                if (Dialog.show(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    Display.getInstance().exitApplication();
                else
                    retry();
            }
        };
        currentRequest.setUrl(AppConfig.phpBaseUrl +
                "register_store_rating.php");
        currentRequest.setPost(true);
        // The body is sent as raw JSON from toJson, not as form arguments. The requests built with
        // addArgument send form fields instead.
        currentRequest.setContentType("application/json");
        currentRequest.setRequestBody(record.toJson());
        // addToQueueAndWait returns only after the request and its callbacks have finished. That
        // is why the code after it can rely on the result.
        NetworkManager.getInstance().addToQueueAndWait(currentRequest);

    }
    

    /**
     * Posts the manufacturer reference and returns the parsed reply, or null if no reply was
     * parsed.
     */
    public Map<String, Object> getManufacturerSites(String refManuf) {

        // A named local class rather than an anonymous one, so that the public response field can
        // still be read from req after addToQueueAndWait returns.
        class ManufSitesRequest extends ConnectionRequest{
            public Map<String, Object> response;

            InfiniteProgress builder = new InfiniteProgress();
            Dialog loadingDialog = builder.showInfiniteBlocking();

            @Override
            protected void postResponse() {
                loadingDialog.dispose();
            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                response = new JSONParser().parseJSON(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void handleErrorResponseCode(int responseCode, String errorMessage) {
                if (responseCode == 400)
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    Dialog.show("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void handleException(Exception err) {
                if (Dialog.show(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    Display.getInstance().exitApplication();
                else
                    retry();
            }
        };

        ManufSitesRequest req = new ManufSitesRequest();
        req.setUrl(AppConfig.phpBaseUrl + "get_manufacturer_sites.php");
        req.setPost(true);
        req.addArgument("ref_manuf", refManuf);
        NetworkManager.getInstance().addToQueueAndWait(req);

        // This is the parsed JSON map, or null if readResponse never ran, for example after an
        // error code or a failed connection.
        return req.response;

    }


    /**
     * Sends the user as JSON and shows the server's "reponse" text.
     */
    public void updateAppConsumer(User user) {

        currentRequest = new ConnectionRequest() {
            Map response;

            InfiniteProgress builder = new InfiniteProgress();
            Dialog loadingDialog = builder.showInfiniteBlocking();

            @Override
            protected void postResponse() {
                loadingDialog.dispose();

                Dialog.show(
                        "",
                        (String) response.get("reponse"),
                        "OK", null);
            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                response = new JSONParser().parseJSON(new InputStreamReader(input));
            }

            @Override
            protected void handleErrorResponseCode(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    Dialog.show("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void handleException(Exception err) {
                if (Dialog.show(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    Display.getInstance().exitApplication();
                else
                    retry();
            }
        };
        currentRequest.setUrl(AppConfig.phpBaseUrl +
                "update_wewe_consumer.php");
        currentRequest.setPost(true);
        currentRequest.setContentType("application/json");
        currentRequest.setRequestBody(user.toJson());
        NetworkManager.getInstance().addToQueueAndWait(currentRequest);

    }

    public void addSubcommentLike(Subcomment s){
        // The user must already be saved under "wuser_infos". Its reference is read from it when
        // the JSON body is built below.
        userInfos = (User) Storage.getInstance().readObject("wuser_infos");

        // This request shows no loading dialog and no result message. The reply is parsed and
        // dropped, and only the error and exception dialogs can show.
        currentRequest = new ConnectionRequest() {
            @Override
            protected void postResponse() {

            }

            @Override
            protected void readResponse(InputStream inputStream) throws IOException {
                new JSONParser().parseJSON(new InputStreamReader(inputStream));
            }

            @Override
            protected void handleErrorResponseCode(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    Dialog.show("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void handleException(Exception err) {
                if (Dialog.show(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    Display.getInstance().exitApplication();
                else
                    retry();
            }
        };
        currentRequest.setUrl(AppConfig.phpBaseUrl +
                "add_subcomment_like.php");
        currentRequest.setPost(true);
        currentRequest.setContentType("application/json");
        currentRequest.setRequestBody(s.toJson(userInfos.reference.c()));
        NetworkManager.getInstance().addToQueueAndWait(currentRequest);

    }
    

    /**
     * Fetches the consumers linked to the media's reference and appends those not already in
     * media.consumers.
     */
    public void loadManufMediaConsumers(Media media) {

        class ManufMediaRequest extends ConnectionRequest{
            public Map<String, Object> response;

            InfiniteProgress builder = new InfiniteProgress();
            Dialog loadingDialog = builder.showInfiniteBlocking();

            @Override
            protected void postResponse() {
                loadingDialog.dispose();
            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                response = new JSONParser().parseJSON(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void handleErrorResponseCode(int responseCode, String errorMessage) {
                if (responseCode == 400)
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    Dialog.show("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void handleException(Exception err) {
                if (Dialog.show(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    Display.getInstance().exitApplication();
                else
                    retry();
            }
        };
        ManufMediaRequest req = new ManufMediaRequest();
        req.setUrl(AppConfig.phpBaseUrl + "get_manuf_media_consumers.php");
        req.setPost(true);
        req.addArgument("ref_qr", media.reference.c());
        NetworkManager.getInstance().addToQueueAndWait(req);

        Map<String,Object> response = req.response;

        List<Map<String,Object>> dic = null;
        // A null response, when nothing was parsed, is caught here and leaves dic null, so no
        // consumer is added.
        try {
            // Codename One's JSONParser wraps a top-level JSON array in a map under the key
            // "root", so this reads the server's array of consumer objects. It stays null if the
            // body was an object without that key.
            dic = (List<Map<String,Object>>)response.get("root");
        } catch(NullPointerException ignored) {}

        if (dic != null) {

            if (dic.size() != 0) {

                for (Map<String,Object> obj:dic) {
                    Consumer c = new Consumer();
                    c.a().i(obj);
                    c.loadImage(c.reference.c());
                    // The new consumer is added only when contains reports it missing, so loading
                    // the same media again does not add it twice. loadImage has already run by
                    // this point, whether or not the consumer is added.
                    if (!media.consumers.n().contains(c))
                        media.consumers.k(c);
                }
            }
        }

    }

    /**
     * Uploads the user's logo as PNG with the user reference and logo version. The reply is parsed
     * but not used.
     */
    public void updateConsumerProfile(User user) {

        MultipartRequest req = new MultipartRequest() {

            InfiniteProgress builder = new InfiniteProgress();
            Dialog loadingDialog = builder.showInfiniteBlocking();

            @Override
            protected void postResponse() {
                loadingDialog.dispose();
            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                new JSONParser().parseJSON(new InputStreamReader(input));

            }

            @Override
            protected void handleErrorResponseCode(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    Dialog.show("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void handleException(Exception err) {
                if (Dialog.show(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    Display.getInstance().exitApplication();
                else
                    retry();
            }
        };

        req.setUrl(AppConfig.phpBaseUrl + "update_consumer_profil.php");
        req.setPost(true);
        // The second argument false asks EncodedImage for PNG rather than JPEG encoding, which
        // matches the "image/png" type and the "img.png" filename sent below.
        EncodedImage imgTemp = EncodedImage.createFromImage(user.getLogo(), false);
        req.addData("newfoto", imgTemp.getImageData(), "image/png");
        // The file part keeps the field name "newfoto" that addData used.
        req.setFilename("newfoto","img.png");
        req.addArgument("refusr", user.reference.c());
        // The logo version is sent as its decimal string, with the image, under "vlogo".
        req.addArgument("vlogo", user.vlogo.l() +"");
        NetworkManager.getInstance().addToQueueAndWait(req);

    }
    
    

    /**
     * Creates a voucher for the manufacturer, then keeps the reference the server returns.
     */
    public void addVoucher(Manufacturer manufacturer){

        userInfos = (User) Storage.getInstance().readObject("wuser_infos");

        currentRequest = new ConnectionRequest() {
            Map response;
            InfiniteProgress builder = new InfiniteProgress();
            Dialog loadingDialog = builder.showInfiniteBlocking();

            @Override
            protected void postResponse() {
                loadingDialog.dispose();
                String reference = (String) response.get("reference");
                // A non-empty "reference" from the server replaces the manufacturer's reference.
                // An empty one leaves it unchanged, and the server's "reponse" message is shown
                // either way.
                if (!reference.isEmpty()) {
                    manufacturer.reference.k((String) response.get("reference"));
                }
                Dialog.show(
                        "",
                        (String) response.get("reponse"),
                        "OK", null);
            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                response = new JSONParser().parseJSON(new InputStreamReader(input));
            }

            @Override
            protected void handleErrorResponseCode(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    Dialog.show("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void handleException(Exception err) {
                if (Dialog.show(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    Display.getInstance().exitApplication();
                else
                    retry();
            }
        };
        currentRequest.setUrl(AppConfig.phpBaseUrl + "add_voucher.php");
        currentRequest.setPost(true);
        currentRequest.setContentType("application/json");
        // The stored user's reference is passed to toJson, so "wuser_infos" must be readable
        // first.
        currentRequest.setRequestBody(manufacturer.toJson(userInfos.reference.c()));
        NetworkManager.getInstance().addToQueueAndWait(currentRequest);

    }
    

    /**
     * Fetches ratings and their average for the media and appends the new ratings to
     * media.reviews.
     */
    public void loadPubMediaRatings(Media media) {

        class PubMediaRatingsRequest extends ConnectionRequest{
            public Map<String, Object> response;

            InfiniteProgress builder = new InfiniteProgress();
            Dialog loadingDialog = builder.showInfiniteBlocking();

            @Override
            protected void postResponse() {
                loadingDialog.dispose();
            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                response = new JSONParser().parseJSON(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void handleErrorResponseCode(int responseCode, String errorMessage) {
                if (responseCode == 400)
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    Dialog.show("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void handleException(Exception err) {
                if (Dialog.show(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    Display.getInstance().exitApplication();
                else
                    retry();
            }
        };
        PubMediaRatingsRequest req = new PubMediaRatingsRequest();
        req.setUrl(AppConfig.phpBaseUrl + "get_pub_media_ratings.php");
        req.setPost(true);
        req.addArgument("ref_media", media.reference.c());
        NetworkManager.getInstance().addToQueueAndWait(req);
        Map<String,Object> response = req.response;

        List<Map<String,Object>> dic = null;
        try {
            dic = (List<Map<String,Object>>)response.get("ratings");
        } catch(NullPointerException ignored) {}

        // "moyenne" must arrive as a string of integer digits, such as "4". A value like "3.5"
        // makes Integer.valueOf throw NumberFormatException. It is parsed before the ratings list
        // is checked, so it is read even when no rating follows.
        Integer score = Integer.valueOf((String) req.response.get("moyenne"));

        if (dic != null) {

            if (dic.size() != 0) {

                for (Map<String,Object> obj:dic) {
                    RatingRecord rr = new RatingRecord();
                    rr.a().i(obj);
                    rr.loadLogo(rr.logoString.c());
                    if (!media.reviews.n().contains(rr))
                        media.reviews.k(rr);
                }
                // The average is written only when at least one rating came back. With an empty or
                // missing list, media.score keeps its previous value.
                media.score.k(score);
            }
        }

    }




    /**
     * Uploads the first dilemma image as PNG with the publication reference and photo version.
     */
    public void updateDilemme1Image(Publication pub) {

        MultipartRequest req = new MultipartRequest() {
            InfiniteProgress builder = new InfiniteProgress();
            Dialog loadingDialog = builder.showInfiniteBlocking();

            @Override
            protected void postResponse() {
                loadingDialog.dispose();
            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                new JSONParser().parseJSON(new InputStreamReader(input));

            }

            @Override
            protected void handleErrorResponseCode(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    Dialog.show("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void handleException(Exception err) {
                if (Dialog.show(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    Display.getInstance().exitApplication();
                else
                    retry();
            }
        };

        req.setUrl(AppConfig.phpBaseUrl + "update_dilemme1_img.php");
        req.setPost(true);
        EncodedImage imgTemp = EncodedImage.createFromImage(pub.getDilemmaImage1(), false);
        req.addData("newfoto", imgTemp.getImageData(), "image/png");
        req.setFilename("newfoto","img.png");
        req.addArgument("refpub", pub.reference.c());
        // The photo version is sent as text with the first dilemma image.
        req.addArgument("vphoto", String.valueOf(pub.photo1Version.c()) + "");
        NetworkManager.getInstance().addToQueueAndWait(req);

    }

    /**
     * Posts the address fields as form arguments to the voucher script and shows the server's
     * message.
     */
    public void addVoucherQr(AddressRecord address){

        currentRequest = new ConnectionRequest() {
            Map response;
            InfiniteProgress builder = new InfiniteProgress();
            Dialog loadingDialog = builder.showInfiniteBlocking();

            @Override
            protected void postResponse() {
                loadingDialog.dispose();
                Dialog.show(
                        "",
                        (String) response.get("reponse"),
                        "OK", null);
            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                response = new JSONParser().parseJSON(new InputStreamReader(input));
            }

            @Override
            protected void handleErrorResponseCode(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    Dialog.show("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void handleException(Exception err) {
                if (Dialog.show(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    Display.getInstance().exitApplication();
                else
                    retry();
            }
        };
        // The URL is a fixed absolute address, not built from AppConfig.phpBaseUrl, so changing
        // the base URL does not move this call.
        currentRequest.setUrl("https://api.example/app/php/add_voucher_qr_production.php");
        currentRequest.setPost(true);
        currentRequest.addArgument("bart", address.getIdentifier());
        currentRequest.addArgument("bart_design", address.getCity());
        currentRequest.addArgument("bentite", address.getLabel());
        currentRequest.addArgument("dprod", address.getPostalCode());
        currentRequest.addArgument("dexp", address.getLine2());
        currentRequest.addArgument("bqte", address.getName());
        currentRequest.addArgument("ppr", address.getPhone());
        currentRequest.addArgument("crcy", address.getEmail());
        NetworkManager.getInstance().addToQueueAndWait(currentRequest);

    }
    
    /**
     * Returns the parsed reply for the user's current games, or null if nothing was parsed.
     */
    public Map<String, Object> getNbAuthCurrGames(String userRef){

        class CurrGamesRequest extends ConnectionRequest{
            public Map<String, Object> response;

            InfiniteProgress builder = new InfiniteProgress();
            Dialog loadingDialog = builder.showInfiniteBlocking();

            @Override
            protected void postResponse() {
                loadingDialog.dispose();
            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                response = new JSONParser().parseJSON(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void handleErrorResponseCode(int responseCode, String errorMessage) {
                if (responseCode == 400)
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    Dialog.show("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void handleException(Exception err) {
                if (Dialog.show(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    Display.getInstance().exitApplication();
                else
                    retry();
            }
        };
        CurrGamesRequest req = new CurrGamesRequest();
        req.setUrl(AppConfig.phpBaseUrl + "get_nb_auth_curr_games.php");
        req.setPost(true);
        req.addArgument("ref_usr", userRef);
        NetworkManager.getInstance().addToQueueAndWait(req);
        return req.response;

    }
    

    /**
     * Uploads the second dilemma image as PNG with the publication reference and photo version.
     */
    public void updateDilemme2Image(Publication pub) {

        MultipartRequest req = new MultipartRequest() {
            InfiniteProgress builder = new InfiniteProgress();
            Dialog loadingDialog = builder.showInfiniteBlocking();

            @Override
            protected void postResponse() {
                loadingDialog.dispose();
            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                new JSONParser().parseJSON(new InputStreamReader(input));

            }

            @Override
            protected void handleErrorResponseCode(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    Dialog.show("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void handleException(Exception err) {
                if (Dialog.show(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    Display.getInstance().exitApplication();
                else
                    retry();
            }
        };

        req.setUrl(AppConfig.phpBaseUrl + "update_dilemme2_img.php");
        req.setPost(true);
        EncodedImage imgTemp = EncodedImage.createFromImage(pub.getDilemmaImage2(), false);
        req.addData("newfoto", imgTemp.getImageData(), "image/png");
        req.setFilename("newfoto","img.png");
        req.addArgument("refpub", pub.reference.c());
        // The same form as updateDilemme1Image, but it posts the second image and photo2Version to
        // a separate script.
        req.addArgument("vphoto", String.valueOf(pub.photo2Version.c()) + "");
        NetworkManager.getInstance().addToQueueAndWait(req);

    }

    /**
     * Sends the publication as JSON, then uploads its image once the server has given it a
     * reference.
     */
    public void addAppNews(Publication pub){
        userInfos = (User) Storage.getInstance().readObject("wuser_infos");

        currentRequest = new ConnectionRequest() {
            Map response;
            InfiniteProgress builder = new InfiniteProgress();
            Dialog loadingDialog = builder.showInfiniteBlocking();

            @Override
            protected void postResponse() {
                loadingDialog.dispose();
                String reference = (String) response.get("reference");
                if (!reference.isEmpty()) {
                    pub.reference.k((String) response.get("reference"));
                    // The server's reference is stored on pub first, so uploadPubImage gets the
                    // publication with that reference already set. The upload runs only when a
                    // non-empty reference came back, and it starts from inside this callback.
                    uploadPubImage(pub);
                }

                Dialog.show(
                        "",
                        (String) response.get("reponse"),
                        "OK", null);
            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                response = new JSONParser().parseJSON(new InputStreamReader(input));
                // This is the only readResponse that closes the stream after parsing.
                input.close();
            }

            @Override
            protected void handleErrorResponseCode(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    Dialog.show("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void handleException(Exception err) {
                if (Dialog.show(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    Display.getInstance().exitApplication();
                else
                    retry();
            }
        };
        currentRequest.setUrl(AppConfig.phpBaseUrl +
                "add_wewe_news.php");
        currentRequest.setPost(true);
        currentRequest.setContentType("application/json");
        // The body carries the stored user's reference. The image goes out only later, once the
        // server has returned the new reference.
        currentRequest.setRequestBody(pub.toJson(userInfos.reference.c()));
        NetworkManager.getInstance().addToQueueAndWait(currentRequest);

    }
    

    /**
     * Returns the parsed reply for the user's old games, or null if nothing was parsed.
     */
    public Map<String, Object> getNbAuthOldGames(String userRef){

        class OldGamesRequest extends ConnectionRequest{
            public Map<String, Object> response;

            InfiniteProgress builder = new InfiniteProgress();
            Dialog loadingDialog = builder.showInfiniteBlocking();

            @Override
            protected void postResponse() {
                loadingDialog.dispose();
            }

            @Override
            protected void readResponse(InputStream input) throws IOException {
                response = new JSONParser().parseJSON(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void handleErrorResponseCode(int responseCode, String errorMessage) {
                if (responseCode == 400)
                    Dialog.show("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    Dialog.show("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void handleException(Exception err) {
                if (Dialog.show(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    Display.getInstance().exitApplication();
                else
                    retry();
            }
        };
        OldGamesRequest req = new OldGamesRequest();
        req.setUrl(AppConfig.phpBaseUrl + "get_nb_auth_old_games.php");
        req.setPost(true);
        req.addArgument("ref_usr", userRef);
        NetworkManager.getInstance().addToQueueAndWait(req);
        return req.response;

    }
    
}
