package app.store;
import com.lanteno.wewe.guis.WelcomeForm;
import com.lanteno.wewe.guis.MainScreen;

import d.b.f.g;
import d.b.m.w;
import d.b.x.s;
import d.b.x.t;
import d.b.x.y;
import app.profile.User;
import app.profile.Manufacturer;
import app.profile.Consumer;
import app.profile.RatingRecord;
import app.profile.Dilemma;
import app.profile.Media;
import app.profile.ArtDraft;
import app.profile.CouponItem;
import app.profile.Issuer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

/**
 * Each public method posts to one PHP script under MainScreen.phpBaseUrl, and each request carries
 * its own copies of the same e0 and f0 handlers.
 */
public class ServerApi extends y{

    /**
     * Holds only the request from the most recent post method; each call to one of them replaces
     * it.
     */
    private d.b.m.f currentRequest;



    /**
     * Filled from the "wuser_infos" entry that login writes, and re-read at the start of every
     * method that uses it.
     */
    private User userInfos;

    /**
     * Returns the parsed JSON map, or null when G0 has not stored anything by the time t(...)
     * returns.
     */
    public Map<String, Object> fetchManufCurrentGames(String ref){
        // A named local class, so that the caller can read its public response field after t(...)
        // returns.
        class ManufCurrentGamesRequest extends d.b.m.f {

            public Map<String, Object> response;

            @Override
            protected void G0(InputStream input) throws IOException {
                // Decodes the body as UTF-8, so accented server text survives whatever the
                // platform default charset is.
                response = new d.b.m.n().s(
                        new InputStreamReader(input, "UTF-8"));
            }
            /**
             * Both the factory and the dialog are created with each request object, so no two
             * requests share a dialog.
             */
            g factory = new g();

            s dialog = factory.S6();

            @Override protected void C0() {
                dialog.q9();
            }
            /**
             * Only code 400 gets the French connection message. Every other code shows "code:
             * message", e.g. "500: Internal Server Error".
             */
            @Override
            protected void e0(int responseCode, String message) {
                if (responseCode == 400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    s.pc("Error", responseCode +": "+message, "Retry", "Cancel");
                }
            }
            /**
             * If s.pc returns true, t.e0().F() runs; otherwise I0() is called on this same
             * request.
             */
            @Override
            protected void f0(Exception error) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                    t.e0().F();
                else {
                    I0();
                }
            }
        }

        ManufCurrentGamesRequest request = new ManufCurrentGamesRequest();
        request.b1(MainScreen.phpBaseUrl+"get_wewe_manuf_curr_games.php");
        request.U0(true);
        // The parameter name must match the one get_wewe_manuf_curr_games.php reads.
        request.n("ref_mark", ref);
        d.b.m.s.y().t(request);
        // The value is read right after t(...), so callers must allow for null.
        return request.response;
    }

    /**
     * The success path depends on the server reply having a "res" string and a "reponse" message.
     */
    public void registerFbPlayer(User user, final com.codename1.social.d_2 socialLogin){
        currentRequest = new d.b.m.f() {
            Map response;
            g factory = new g();
            s dialog = factory.S6();

            @Override
            protected void G0(InputStream input) throws IOException {
                // No charset is given here, so the reply is read in the platform default charset,
                // not UTF-8.
                response = new d.b.m.n().s(
                        new InputStreamReader(input));
            }

            @Override
            protected void C0() {
                dialog.q9();
                // If "res" is missing, this throws before any dialog appears. Any value other than
                // "ok" only shows the message.
                if(((String) response.get("res")).equals("ok")) {
                    if (s.pc("", (String) response.get("reponse"), "OK", null)) {
                        // The Facebook login runs only after the server says "ok" and s.pc returns
                        // true, using the same user fields that were just registered.
                        loginWithFacebook(user.fbId.c(), user.lastName.c(), user.firstName.c(), user.email.c(), socialLogin);
                    }
                }
                else {
                    s.pc("", (String) response.get("reponse"), "OK", null);
                }
            }

            @Override
            protected void e0(int responseCode, String message) {
                if (responseCode == 400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    s.pc("Error", responseCode +": "+message, "Retry", "Cancel");
                }
            }
            @Override
            protected void f0(Exception error) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                    t.e0().F();
                else {
                    I0();
                }
            }
        };
        // The user is sent as a JSON body rather than as parameters. K0 and Z0 must both be set
        // before t(...) is called.
        currentRequest.b1(MainScreen.phpBaseUrl+"register_fb_player.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(user.toJson());
        d.b.m.s.y().t(currentRequest);
    }

    public void importManufGames(Manufacturer manuf){
        // The map can be null. The NullPointerException catch below handles that case.
        Map<String, Object> response = fetchExpiredVouchers(manuf.reference.c());
        List myList = null;
        try{
            // Only a null map is caught. A "root" value that is not a List still throws
            // ClassCastException.
            myList = (List) response.get("root");
        }catch (NullPointerException e){}
        if(myList != null  && myList.size() != 0) {
            for (Object item : myList) {
                Manufacturer game = new Manufacturer();
                // Each list entry must be a Map. It is loaded into a fresh Manufacturer before the
                // duplicate check.
                game.getModel().i((Map) item);
                game.setName(game.name.c());
                // Duplicates are judged by contains on what n() returns, so this relies on
                // Manufacturer's equals. Without it, re-importing adds every game again.
                if (!manuf.games.n().contains(game))
                    manuf.games.k(game);
            }
        }
    }

    /**
     * Same contract as fetchManufCurrentGames: the parsed map or null, against the old-games
     * script.
     */
    public Map<String, Object> fetchManufOldGames(String ref){
        class ManufOldGamesRequest extends d.b.m.f {

            public Map<String, Object> response;

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                        new InputStreamReader(input, "UTF-8"));
            }

            g factory = new g();

            s dialog = factory.S6();

            @Override protected void C0() {
                dialog.q9();
            }
            @Override
            protected void e0(int responseCode, String message) {
                if (responseCode == 400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    s.pc("Error", responseCode +": "+message, "Retry", "Cancel");
                }
            }
            @Override
            protected void f0(Exception error) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                    t.e0().F();
                else {
                    I0();
                }
            }
        }

        ManufOldGamesRequest request = new ManufOldGamesRequest();
        request.b1(MainScreen.phpBaseUrl+"get_wewe_manuf_old_games.php");
        request.U0(true);
        request.n("ref_mark", ref);
        d.b.m.s.y().t(request);
        return request.response;
    }

    /**
     * Needs a User stored under "wuser_infos", since the body includes that user's reference.
     */
    public void addStoreGame(CouponItem game, String store){
        userInfos = (User) w.g().i("wuser_infos");
        currentRequest = new d.b.m.f(){
            Map response;
            g factory = new g();
            s dialog = factory.S6();

            @Override protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                        new InputStreamReader(input)
                );
                // Only this handler closes the stream after parsing.
                input.close();
            }

            @Override
            protected void C0() {
                dialog.q9();
                // The reply must contain a "reference" string. An empty one skips the upload but
                // still shows the message.
                String test = (String) response.get("reference");
                if(!test.isEmpty()){
                    // The reference is set before uploadStoreImage, so the upload can use the
                    // server-assigned reference.
                    game.reference.k(((String) response.get("reference")));
                    uploadStoreImage(game);
                }
                s.pc("", (String) response.get("reponse"), "OK", null);
            }

            @Override
            protected void e0(int responseCode, String message) {
                if (responseCode == 400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    s.pc("Error", responseCode +": "+message, "Retry", "Cancel");
                }
            }
            @Override
            protected void f0(Exception error) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                    t.e0().F();
                else {
                    I0();
                }
            }
        };
        currentRequest.b1(MainScreen.phpBaseUrl+"add_store_game.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(game.toJson(store, userInfos.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }

    /**
     * Reads two parallel lists from one reply: "reponse" holds dilemmas and "supports" holds
     * media. Either may be absent.
     */
    public void importManufSupports(ArtDraft artDraft){
        Map<String, Object> response = fetchExpiredSupports(artDraft.reference.c());
        List myList = null;
        List myImages = null;
        try{
            myList = (List) response.get("reponse");
        }catch (NullPointerException e){}
        try{
            myImages = (List) response.get("supports");
        }catch (NullPointerException e){}
        if(myList != null  && myList.size() != 0){
            for (Object item : myList){
                Dilemma dilemma = new Dilemma();
                // A missing or empty "supports" list still adds the dilemma, just with no media.
                dilemma.getModel().i((Map) item);
                if(myImages != null && myImages.size() != 0) {
                    // Every support is rebuilt for every dilemma. For example, 3 dilemmas and 10
                    // supports build 30 Media objects, each used at most once.
                    for (Object itemImage : myImages) {
                        Media media = new Media();
                        media.getModel().i((Map) itemImage);
                        // A medium belongs to a dilemma when its pub value equals the dilemma's
                        // reference. Both are compared as strings.
                        if(dilemma.reference.c().equals(media.pub.c()))
                            if(!dilemma.medias.n().contains(media))
                                dilemma.medias.k(media);
                    }
                }
                // Duplicate dilemmas are skipped by equals, just as duplicate media are above.
                if(!artDraft.dilemmas.n().contains(dilemma))
                    artDraft.dilemmas.k(dilemma);
            }
        }
    }

    /**
     * Sends the store reference as "ref_store" and returns the parsed map or null.
     */
    public Map<String, Object> fetchStoreCurrentGames(String ref){
        class StoreCurrentGamesRequest extends d.b.m.f {

            public Map<String, Object> response;

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                        new InputStreamReader(input, "UTF-8"));
            }
            g factory = new g();

            s dialog = factory.S6();

            @Override protected void C0() {
                dialog.q9();
            }
            @Override
            protected void e0(int responseCode, String message) {
                if (responseCode == 400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    s.pc("Error", responseCode +": "+message, "Retry", "Cancel");
                }
            }
            @Override
            protected void f0(Exception error) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                    t.e0().F();
                else {
                    I0();
                }
            }
        }

        StoreCurrentGamesRequest request = new StoreCurrentGamesRequest();
        request.b1(MainScreen.phpBaseUrl+"get_wewe_store_curr_games.php");
        request.U0(true);
        request.n("ref_store", ref);
        d.b.m.s.y().t(request);
        return request.response;
    }

    /**
     * Mirrors addStoreGame: it posts the issuer and then, when a reference comes back, uploads its
     * image.
     */
    public void addIssuer(Issuer issuer){
        userInfos = (User) w.g().i("wuser_infos");
        currentRequest = new d.b.m.f(){
            Map response;
            g factory = new g();
            s dialog = factory.S6();

            @Override protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                        new InputStreamReader(input)
                );
            }

            @Override
            protected void C0() {
                dialog.q9();
                String test = (String) response.get("reference");
                // An empty reference skips uploadIssuerImage but still shows "reponse". A missing
                // key throws here.
                if(!test.isEmpty()){
                    issuer.reference.k(((String) response.get("reference")));
                    uploadIssuerImage(issuer);
                }
                s.pc("", (String) response.get("reponse"), "OK", null);
            }

            @Override
            protected void e0(int responseCode, String message) {
                if (responseCode == 400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    s.pc("Error", responseCode +": "+message, "Retry", "Cancel");
                }
            }
            @Override
            protected void f0(Exception error) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                    t.e0().F();
                else {
                    I0();
                }
            }
        };
        currentRequest.b1(MainScreen.phpBaseUrl+"add_issuer.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(issuer.toJson(userInfos.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }

    /**
     * Sends the reference as "ref_vcat", not "ref_mark". The caller's value must fit that
     * parameter.
     */
    public Map<String, Object> fetchExpiredVouchers(String ref){
        class ExpiredVouchersRequest extends d.b.m.f {

            public Map<String, Object> response;

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                        new InputStreamReader(input, "UTF-8"));
            }
            g factory = new g();

            s dialog = factory.S6();

            @Override protected void C0() {
                dialog.q9();
            }
            @Override
            protected void e0(int responseCode, String message) {
                if (responseCode == 400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    s.pc("Error", responseCode +": "+message, "Retry", "Cancel");
                }
            }
            @Override
            protected void f0(Exception error) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                    t.e0().F();
                else {
                    I0();
                }
            }
        }

        ExpiredVouchersRequest request = new ExpiredVouchersRequest();
        request.b1(MainScreen.phpBaseUrl+"get_expired_issued_vouchers.php");
        request.U0(true);
        request.n("ref_vcat", ref);
        d.b.m.s.y().t(request);
        return request.response;
    }

    /**
     * Same contract as fetchStoreCurrentGames, against the old-games script.
     */
    public Map<String, Object> fetchStoreOldGames(String ref){
        class StoreOldGamesRequest extends d.b.m.f {

            public Map<String, Object> response;

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                        new InputStreamReader(input, "UTF-8"));
            }
            g factory = new g();

            s dialog = factory.S6();

            @Override protected void C0() {
                dialog.q9();
            }
            @Override
            protected void e0(int responseCode, String message) {
                if (responseCode == 400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    s.pc("Error", responseCode +": "+message, "Retry", "Cancel");
                }
            }
            @Override
            protected void f0(Exception error) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                    t.e0().F();
                else {
                    I0();
                }
            }
        }

        StoreOldGamesRequest request = new StoreOldGamesRequest();
        request.b1(MainScreen.phpBaseUrl+"get_wewe_store_old_games.php");
        request.U0(true);
        request.n("ref_store", ref);
        d.b.m.s.y().t(request);
        return request.response;
    }

    /**
     * The result is shown only as the server's "reponse" text. Nothing is stored locally.
     */
    public void registerManufRating(RatingRecord ratingRecord){
        currentRequest = new d.b.m.f() {
            Map response;
            g factory = new g();
            s dialog = factory.S6();

            // This handler is declared before G0 but uses response, so the reply must have been
            // parsed before it runs.
            @Override
            protected void C0() {
                dialog.q9();
                s.pc("", (String) response.get("reponse"), "OK", null);
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                        new InputStreamReader(input));
            }
            @Override
            protected void e0(int responseCode, String message) {
                if (responseCode == 400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    s.pc("Error", responseCode +": "+message, "Retry", "Cancel");
                }
            }
            @Override
            protected void f0(Exception error) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                    t.e0().F();
                else {
                    I0();
                }
            }
        };
        currentRequest.b1(MainScreen.phpBaseUrl+"register_manuf_pub_rating.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(ratingRecord.toJson());
        d.b.m.s.y().t(currentRequest);
    }

    /**
     * Fills game.consumers in place instead of returning the map. The game must already have a
     * reference.
     */
    public void fetchStoreCurrentPlayers(CouponItem game){
        class StoreCurrentPlayersRequest extends d.b.m.f {

            public Map<String, Object> response;

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                        new InputStreamReader(input, "UTF-8"));
            }
            g factory = new g();

            s dialog = factory.S6();

            @Override protected void C0() {
                dialog.q9();
            }
            @Override
            protected void e0(int responseCode, String message) {
                if (responseCode == 400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    s.pc("Error", responseCode +": "+message, "Retry", "Cancel");
                }
            }
            @Override
            protected void f0(Exception error) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                    t.e0().F();
                else {
                    I0();
                }
            }
        }

        StoreCurrentPlayersRequest request = new StoreCurrentPlayersRequest();
        request.b1(MainScreen.phpBaseUrl+"get_store_current_players.php");
        request.U0(true);
        request.n("ref_game", game.reference.c());
        d.b.m.s.y().t(request);

        // The same null-tolerant pattern as the import methods: no reply means no players are
        // added.
        Map<String, Object> response = request.response;
        List myList = null;
        try{
            myList = (List) response.get("root");
        }catch (NullPointerException e){}
        if(myList != null  && myList.size() != 0) {
            for (Object item : myList) {
                Consumer player = new Consumer();
                player.getModel().i((Map) item);

                player.setPseudo(player.pseudo.c());
                // Players are deduplicated by Consumer equals, so repeated calls do not grow the
                // list with copies.
                if(!game.consumers.n().contains(player))
                    game.consumers.k(player);
            }
        }
    }

    //******************Basic stuffs*****************************
    public String login(final String mail, final String password) {
        // Sends the credentials as "umail" and "upwd" parameters, not as a JSON body.
        class LoginRequest extends d.b.m.f {

            public Map<String, Object> response;
            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                        new InputStreamReader(input, "UTF-8"));
            }

            g factory = new g();
            s dialog = factory.S6();
            @Override protected void C0() {
                dialog.q9();
                // The reply must contain "auth". Only the exact string "valide" counts as success.
                String validate = (String) response.get("auth");
                if(validate.equals("valide")) {
                    User user = new User();
                    // The nested "wuser_infos" map must be a Map<String, Object>, or the cast
                    // fails.
                    user.getModel().i((Map<String, Object>) response.get("wuser_infos"));

                    // The token is set before updatePushToken and before storage, so both see the
                    // new value.
                    user.pushToken.k(d.b.u.a_2.d());
                    updatePushToken(user);
                    user.loadCover(user.strCover.c());
                    user.loadLogo(user.strLogo.c());
                    user.getModel().l();
                    // Stored under the same key that addStoreGame, addIssuer and loadIssuers read
                    // back.
                    w.g().j("wuser_infos", user);

                }
                else {
                    s.pc("", (String) response.get("reponse"), "OK", null);
                }
            }
            @Override
            protected void e0(int responseCode, String message) {
                if (responseCode == 400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    s.pc("Error", responseCode +": "+message, "Retry", "Cancel");
                }
            }
            @Override
            protected void f0(Exception error) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                    t.e0().F();
                else {
                    I0();
                }
            }
        }

        LoginRequest request = new LoginRequest();
        request.b1(MainScreen.phpBaseUrl+"wewe_login2.php");
        request.U0(true);
        request.n("umail", mail);
        request.n("upwd",password);
        d.b.m.s.y().t(request);
        // Read directly from response, so a null reply throws here. Otherwise it returns "valide"
        // or whatever the server sent.
        return (String) request.response.get("auth");
    }

    public void registerManuf(User user){
        currentRequest = new d.b.m.f() {
            Map response;
            g factory = new g();
            s dialog = factory.S6();

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                        new InputStreamReader(input));
            }

            @Override
            protected void C0() {
                dialog.q9();
                // Opens WelcomeForm only when "res" is "ok" and s.pc returns true. Every other
                // case just shows "reponse".
                if(((String) response.get("res")).equals("ok")) {
                    if (s.pc("", (String) response.get("reponse"), "OK", null))
                        new WelcomeForm().qb();
                }
                else {
                    s.pc("", (String) response.get("reponse"), "OK", null);
                }
            }

            @Override
            protected void e0(int responseCode, String message) {
                if (responseCode == 400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                } else {
                    s.pc("Error", responseCode +": "+message, "Retry", "Cancel");
                }
            }
            @Override
            protected void f0(Exception error) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                    t.e0().F();
                else {
                    I0();
                }
            }
        };
        currentRequest.b1(MainScreen.phpBaseUrl+"register_manuf.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(user.toJson());
        d.b.m.s.y().t(currentRequest);
    }

    /**
     * Reads the stored user after fetching. Issuers are added to that in-memory User, not to a
     * copy passed in.
     */
    public void loadIssuers(String ref){
        Map<String, Object> response = getVoucherIssuers(ref);
        userInfos = (User) w.g().i("wuser_infos");
        List myList = null;
        try{
            myList = (List) response.get("root");
        }catch (NullPointerException e){}
        if(myList != null  && myList.size() != 0) {
            for (Object item : myList) {
                Issuer mark = new Issuer();
                mark.getModel().i((Map) item);
                mark.setName(mark.name.c());
                // Deduplicated by Issuer equals against the stored user's issuers, so a reload
                // adds only new ones.
                if(!userInfos.issuers.n().contains(mark))
                    userInfos.issuers.k(mark);
            }
        }
    }

}
