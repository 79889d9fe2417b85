/*
 * Wraps a set of PHP scripts under MainScreen.phpBaseUrl and turns their JSON replies into the
 * app.profile model objects. Each method builds one d.b.m.f or d.b.m.q subclass whose G0 parses
 * the reply stream with d.b.m.n into a Map, and passes the object to d.b.m.s.y().t. The method
 * then either reads that Map right after t returns, or acts on it inside C0. The fetch and get
 * methods return the Map; the load, sync, import, merge and apply methods turn one or two of its
 * lists into model objects. Create methods copy the "reference" the server returns into the passed
 * object before starting the matching image upload, which sends that reference. State shared
 * between calls is limited to userInfos and pers, re-read from the "wuser_infos" entry, and
 * currentRequest; most merges hand a row to the target's k only when its contains check misses.
 */
package app.store;

import com.lanteno.wewe.guis.AccountInfoScreen;
import com.lanteno.wewe.guis.MainScreen;
import com.lanteno.wewe.guis.DashboardForm;
import com.lanteno.wewe.guis.RegisterForm;
import com.lanteno.wewe.guis.RegistrationForm2;
import com.lanteno.wewe.guis.RegistrationFormPage;
import com.lanteno.wewe.guis.WelcomeForm;

import d.b.f.g;
import d.b.m.f;
import d.b.m.n;
import d.b.m.w;
import d.b.x.a1;
import d.b.x.q;
import d.b.x.s;
import d.b.x.t;
import d.b.x.v;
import d.b.x.x0;
import d.b.x.y;
import app.profile.ArtDraft;
import app.profile.Caisse;
import app.profile.CashRegister;
import app.profile.Comment;
import app.profile.Consumer;
import app.profile.CouponItem;
import app.profile.Cover;
import app.profile.Dilemma;
import app.profile.Issuer;
import app.profile.Manufacturer;
import app.profile.Media;
import app.profile.ProductCategory;
import app.profile.PubLike;
import app.profile.Publication;
import app.profile.RatingRecord;
import app.profile.ScanRecord;
import app.profile.SectorRecord;
import app.profile.StoreQrCode;
import app.profile.Subcomment;
import app.profile.User;
import app.records.AddressRecord;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Beyond its three fields the class keeps nothing between calls: each call builds its own request
 * object and the reply Map lives in that object. Only userInfos, pers and currentRequest outlive a
 * call, and each holds whatever the method that assigned it last put there.
 */
public class ServerApi extends y {

    /**
     * Re-read from the "wuser_infos" entry at the start of each method that uses it.
     *
     * Filled from the "wuser_infos" entry that login writes, and re-read at the start of every
     * method that uses it.
     *
     * Set from w.g().i("wuser_infos") at the start of each method that needs the user's id. A null
     * result passes the cast without error, but userInfos.id.c() then throws NullPointerException.
     *
     * Re-read from "wuser_infos" at the start of most methods. It holds whichever user was read
     * last, and methods that take a User argument may use a different user.
     */
    private User userInfos;
    /**
     * Shared by the methods that build a request and return without reading a result. Each call
     * replaces the previous reference.
     *
     * Holds only the request from the most recent post method; each call to one of them replaces
     * it.
     *
     * This field is shared by every method, so it only holds the most recently built request.
     * addPub's C0 calls addPubQr once per media, and each call replaces it.
     *
     * This holds the most recent request from the methods that assign it, and each call replaces
     * it. The methods that use local classes or multipart requests leave it unchanged.
     *
     * Shared by the delete and update methods. Each call replaces it, so it only refers to the
     * most recently built request.
     *
     * Overwritten by every update and delete call, so it only ever refers to the most recent
     * request.
     *
     * Of the sync, fetch and upload methods near the end of this class, it holds only the request
     * built by updateWeweNews; the others keep their requests in locals.
     */
    private d.b.m.f currentRequest;
    /**
     * The same stored user as userInfos, under the name that addPub, addStoreQr, updateBrand,
     * addManufSite and updateStoreCaisse use: each re-reads it from "wuser_infos" and puts its
     * reference in the JSON body.
     */
    private User pers;

    /**
     * Asks get_store_scans.php for the scans of the store whose reference is usr.reference and
     * merges them into usr.scans. The parsed Map is read from r.infodata right after the t call
     * returns. Each row of its "root" list becomes a ScanRecord whose avatar is loaded from
     * logoString, and the record reaches usr.scans.k only when usr.scans.n().contains does not
     * find it, so running this twice on the same reply adds nothing the second time.
     */
    public void loadStoreScans(User usr) {
        // Local request type used by this call only. G0 stores the parsed reply in infodata, and
        // C0 calls q9 on loadingDialog, which was taken from a fresh g when the request object was
        // constructed.
        class StoreScansRequest extends d.b.m.f {
            public Map<String, Object> infodata;
            // Blocking progress indicator, dismissed once the response has been handled
            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream in) throws IOException {
                // Reads the body as UTF-8 and keeps the whole parsed Map; the method picks the
                // "root" list out of it afterwards.
                infodata = new d.b.m.n().s(new InputStreamReader(in, "UTF-8"));
            }

            @Override
            protected void e0(int code, String string) {
                // The int argument picks the text: 400 gets the fixed French connection message
                // with Annuler and Réessayer, and any other value is shown as number and message,
                // so 404 with "Not Found" gives "404: Not Found".
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+string,"Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                // When s.pc returns true, t.e0().F() runs; otherwise I0() is called on this same
                // request object. Nothing in f0 writes infodata.
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else I0();
            }
        }
        StoreScansRequest r = new StoreScansRequest();
        r.b1(MainScreen.phpBaseUrl+"get_store_scans.php");
        r.U0(true);
        // Only the store reference is sent, under the key ref_store; the scans are tied to usr
        // purely by that value.
        r.n("ref_store", usr.reference.c());

        d.b.m.s.y().t(r);

        Map<String, Object> scanResult = r.infodata;
        List<Map<String, Object>> scanList = null;
        // If infodata is null the get throws NullPointerException, which the empty catch swallows,
        // leaving scanList null so the check below returns.
        try {
            scanList = (List<Map<String, Object>>) scanResult.get("root");
        }catch(NullPointerException nsp){}

        // Null and empty both return here, so an empty reply never clears scans merged by earlier
        // calls.
        if ((scanList == null) || (scanList.size() == 0)) return;
        for (Map<String, Object> currentScan: scanList) {
            ScanRecord sr = new ScanRecord();
            sr.a().i(currentScan);
            // loadAvatar runs after the row was passed to sr.a().i, so it is given the logoString
            // of this row; it runs even for a scan the next check then skips.
            sr.loadAvatar(sr.logoString.c());
            // A scan that usr.scans already holds, or that appears twice in the same reply, passes
            // this contains check once at most and is handed to k once.
            if (!(usr.scans.n().contains(sr))) {
                usr.scans.k(sr);
            }
        }
    }
    /**
     * Fetches the ratings of the store usr.reference from get_store_ratings.php and merges each
     * "ratings" row into usr.reviews as a RatingRecord with its avatar loaded from logoString.
     * After the merge the average from "moyenne" is written to usr.score. The method only adds
     * reviews; none are removed here.
     */
    public void loadStoreRatings(User usr) {
        class StoreRatingsRequest extends d.b.m.f {
            public Map<String, Object> infodata;
            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream in) throws IOException {
                infodata = new d.b.m.n().s(new InputStreamReader(in, "UTF-8"));
            }

            @Override
            protected void e0(int code, String string) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+string,"Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else I0();
            }
        }
        StoreRatingsRequest r = new StoreRatingsRequest();
        r.b1(MainScreen.phpBaseUrl+"get_store_ratings.php");
        r.U0(true);
        // The store is identified by usr.reference under ref_store, the same key loadStoreScans
        // uses with a different script.
        r.n("ref_store", usr.reference.c());

        d.b.m.s.y().t(r);

        List<Map<String, Object>> ratingList = null;
        try{
            // A null infodata makes this get throw NullPointerException, which is swallowed so
            // ratingList stays null and the method returns below.
            ratingList = (List<Map<String, Object>>) r.infodata.get("ratings");
        }catch(NullPointerException e){}
        // moyenne must arrive as a whole-number string: "4" gives 4. A failed reply, "4.5" or a
        // missing key leaves moy null, and the score is then not stored.
        Integer moy = null;
        try{
            moy = Integer.valueOf((String) r.infodata.get("moyenne"));
        }catch(NullPointerException | NumberFormatException e){}

        // This early return also skips the score: a reply with moyenne "4" but an empty ratings
        // list leaves usr.score as it was.
        if ((ratingList == null) || (ratingList.size() == 0)) return;
        for (Map<String, Object> rate: ratingList) {
            RatingRecord rr = new RatingRecord();
            rr.a().i(rate);
            // The avatar path is logoString, the field ScanRecord also uses; the other profile
            // types here use strLogo.
            rr.loadAvatar(rr.logoString.c());

            // usr.reviews.k receives only records the contains check does not find, so reloading
            // the same store adds no duplicate reviews.
            if (!usr.reviews.n().contains(rr)) {
                usr.reviews.k(rr);
            }
        }
        // Runs after every review row has been handled; a null moy (missing, failed or non-integer
        // moyenne) leaves the old score.
        if (moy != null) usr.score.k(moy);
    }
    /**
     * Loads the vouchers issued for usr by calling getIssuedVouchers with usr.reference, which
     * posts it as ref_vcat to get_current_issued_vouchers.php. Each "root" row becomes a
     * Manufacturer, its photo is loaded from strPhoto, and it goes to usr.activeVouchers.k when
     * the contains check misses. A failed request and an empty list both leave activeVouchers
     * untouched.
     */
    public void loadStoreEntries(Manufacturer usr) {
        Map<String, Object> mapData = getIssuedVouchers(usr.reference.c());

        List<Map<String, Object>> listData = null;
        try {
            // mapData is null when no Map was produced; the NullPointerException is caught and the
            // method treats it like an empty list.
            listData = (List<Map<String, Object>>) mapData.get("root");
        }catch(NullPointerException nsp){}

        if ((listData == null) || (listData.size() == 0)) return;
        for (Map<String, Object> currentEntry: listData) {
            Manufacturer entry = new Manufacturer();
            entry.a().i(currentEntry);
            // strPhoto is read only after the row was passed to entry.a().i, so the photo path
            // comes from this row.
            entry.loadPhoto(entry.strPhoto.c());

            if (!usr.activeVouchers.n().contains(entry)) {
                usr.activeVouchers.k(entry);
            }
        }
    }

    /**
     * Builds the coupon list of the cash register cs from fetchStoreOldGames, which posts
     * cs.reference as ref_store to get_wewe_store_old_games.php. The reply carries two lists:
     * "stores_lots", one row per coupon, and "store_win", one row per winner. Each coupon gets the
     * winners whose lotReference equals its reference before it is offered to cs.coupons.
     */
    public void loadStoreLots(Caisse cs) {
        Map<String, Object> data = fetchStoreOldGames(cs.reference.c());
        List<Map<String, Object>> couponList = null;
        List<Map<String, Object>> consumerList = null;
        try{
            // Each list is read in its own try, so a missing "store_win" does not stop the coupons
            // from loading.
            couponList = (List<Map<String, Object>>) data.get("stores_lots");
        }catch(NullPointerException e){}
        try{
            consumerList = (List<Map<String, Object>>) data.get("store_win");
        }catch(NullPointerException e){}

        // Winners are attached only inside the coupon loop, so with no coupons the store_win list
        // is not used at all.
        if ((couponList == null) || (couponList.size() == 0)) return;
        for (Map<String, Object> currentEntry: couponList) {
            CouponItem item = new CouponItem();
            item.a().i(currentEntry);
            item.loadPhoto(item.strPhoto.c());

            if ((consumerList != null) && (consumerList.size() != 0)) {
                // store_win is parsed again for each coupon, so 3 coupons and 4 winners build 12
                // Consumer objects and make 12 loadAvatar calls, of which only matching winners
                // are kept.
                for (Map<String, Object> consumerEntry: consumerList) {
                    Consumer cons = new Consumer();
                    cons.a().i(consumerEntry);
                    cons.loadAvatar(cons.strLogo.c());

                    // A winner whose lotReference is "L7" joins only the coupon whose reference is
                    // "L7", and the contains check keeps the same winner from joining twice.
                    if ((item.reference.c().equals(cons.lotReference.c())) && (!item.winners.n().contains(cons))) {
                        item.winners.k(cons);
                    }
                }
            }

            // The coupon is checked against cs.coupons only after its winners were attached; when
            // an equal coupon is already there, this new object and its winners are dropped.
            if (!cs.coupons.n().contains(item)) {
                cs.coupons.k(item);
            }
        }
    }
    /**
     * Replaces entry.likes with the likes from get_comment_likes.php when the reply has any, then
     * builds a dialog listing one row per like. The dialog part reads entry.likes after the merge,
     * so when the reply is empty but earlier likes are kept, those earlier likes are what it
     * lists.
     */
    public void loadCommentLikes(Comment entry) {
        class CommentLikesRequest extends d.b.m.f {
            public Map<String, Object> infodata;
            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream in) throws IOException {
                infodata = new d.b.m.n().s(new InputStreamReader(in, "UTF-8"));
            }

            @Override
            protected void e0(int code, String string) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+string,"Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else I0();
            }
        }
        // The request object is built before any UI work; the dialog below is only assembled after
        // t has returned and the likes are merged.
        CommentLikesRequest r = new CommentLikesRequest();
        r.b1(MainScreen.phpBaseUrl+"get_comment_likes.php");
        r.U0(true);
        // The comment is identified by its reference under the key ref_comment.
        r.n("ref_comment", entry.reference.c());

        d.b.m.s.y().t(r);

        List<Map<String, Object>> entryList = null;
        try {
            entryList = (List<Map<String, Object>>) r.infodata.get("root");
        }catch(NullPointerException nsp){}

        if ((entryList != null) && (entryList.size() != 0)) {
            // Cleared only once the reply is known to have rows; an empty or failed reply keeps
            // the earlier likes, which the dialog below then lists.
            entry.likes.clear();

            for (Map<String, Object> currentEntry: entryList) {
                PubLike item = new PubLike();
                item.a().i(currentEntry);
                // The avatar is loaded from strLogo before the contains check, so a duplicate like
                // still gets its loadAvatar call.
                item.loadAvatar(item.strLogo.c());

                if (!entry.likes.n().contains(item)) {
                    entry.likes.k(item);
                }
            }
        }

        // Creating container
        q container = new q(new d.b.x.n1.b_2(2));
        // The container and the dialog are set up with fixed flags; none of them depend on the
        // reply.
        container.N8(true);
        container.Y5(false);

        // Creating the dialog box
        s replyDialog = new s();
        replyDialog.Y5(false);
        replyDialog.Zb(true);
        replyDialog.H8(new d.b.x.n1.a_2());

        // The X button's handler calls q9 on the same replyDialog that qb is called on at the end.
        d.b.x.f closeButton = new d.b.x.f("X", "BtnMore");
        // Closes the likes dialog
        closeButton.y7(evt -> replyDialog.q9());

        replyDialog.R6(
                "Center",
                d.b.x.n1.e_2.u(
                        container,
                        d.b.x.n1.c_2.r(closeButton)
                )
        );

        // With no likes the method returns here, before replyDialog.qb() is reached.
        if (entry.likes.size() == 0) {
            return;
        }

        // Rows follow entry.likes order. Each row wraps a label carrying the like's pseudo and
        // avatar, gets the same border, colour and alpha settings, and S4 is given the key "like"
        // with the PubLike before the row joins container.
        for (Iterator<PubLike> iterator = entry.likes.iterator(); iterator.hasNext(); ) {
            PubLike like = iterator.next();
            d.b.f.k label = new d.b.f.k(like.pseudo.c());
            label.i9("UsrEntry");
            label.r(like.getAvatar());
            label.a9("West");
            label.m6("Label");
            label.l1().B1((byte) 0);
            label.l1().r1(20, 0, 0 ,0);
            d.b.x.n row = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(label));
            x0 dimension = new x0(2.0f, 2, 0, 1.0f);
            row.m6("CommentListEntry");
            d.b.x.p1.g s = row.l1();
            d.b.x.p1.f b = d.b.x.p1.f.J0();
            b.W0(0);
            b.X0(0);
            b.P0(12);
            b.F0(true);
            b.V0(dimension);
            s.H0(b);
            s.z0(0x31aaff);
            s.F0(255);
            row.S4("like", like);
            container.Q6(row);
        }

        // Reached only when entry.likes has at least one entry.
        replyDialog.qb();
    }
    /**
     * Posts the user's reference as ref_usr to get_consumers_push_tokens.php and reads "root" as a
     * list of plain token strings rather than row maps. Each token that
     * usr.pushTokens.n().contains does not find is passed to usr.pushTokens.k, so a token already
     * held is not added again, and tokens are compared as strings.
     */
    public void loadConsumerPushTokens(User usr) {

        class PushTokensRequest extends d.b.m.f {
            public Map infodata;
            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream in) throws IOException {
                infodata = new d.b.m.n().s(new InputStreamReader(in, "UTF-8"));
            }

            @Override
            protected void e0(int code, String string) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+string,"Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else I0();
            }
        }
        PushTokensRequest r = new PushTokensRequest();
        r.b1(MainScreen.phpBaseUrl+"get_consumers_push_tokens.php");
        r.U0(true);

        r.n("ref_usr", usr.reference.c());

        d.b.m.s.y().t(r);

        ArrayList<String> tableaudata = (ArrayList<String>) r.infodata.get("root");

        // Null and empty lists return here and leave usr.pushTokens unchanged.
        if ((tableaudata == null) || (tableaudata.size() == 0)) return;
        for (String pToken: tableaudata) {
            if (!usr.pushTokens.n().contains(pToken)) {
                usr.pushTokens.k(pToken);
            }
        }
    }
    /**
     * Fills data.currentGames from fetchCurrentGames, which posts data.reference as ref_qr to
     * get_store_current_games.php. Each "root" row becomes a CouponItem with its photo loaded from
     * strPhoto and is handed to k when the contains check misses. mergeRootItems does the same for
     * an ArtDraft.
     */
    public void loadItems(StoreQrCode data) {
        Map<String, Object> objectWrapper = fetchCurrentGames(data.reference.c());
        List<Map<String, Object>> itemsTab = null;

        try {
            itemsTab = (List<Map<String, Object>>)objectWrapper.get("root");
        }catch(NullPointerException ns){}

        // A null objectWrapper, a missing "root" key and an empty list all end here with
        // currentGames unchanged.
        if ((itemsTab == null) || (itemsTab.size() == 0)) return;
        for (Map<String,Object> current: itemsTab) {
            CouponItem item = new CouponItem();
            item.a().i(current);
            item.loadPhoto(item.strPhoto.c());

            if (!(data.currentGames.n().contains(item))) {
                data.currentGames.k(item);
            }
        }
    }
    /**
     * Posts the caller's position to get_store_sectors.php and returns the parsed reply, or null
     * when G0 has not set infodata. loadReplies reads its "reponse" and "resultat" lists.
     */
    public Map<String, Object> fetchStoreSectors(Double posx, Double posy) {
        class StoreSectorsRequest extends d.b.m.f {
            public Map<String, Object> infodata;
            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream in) throws IOException {
                infodata = new d.b.m.n().s(new InputStreamReader(in, "UTF-8"));
            }

            @Override
            protected void e0(int code, String string) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+string,"Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else I0();
            }
        }
        StoreSectorsRequest request = new StoreSectorsRequest();
        request.b1(MainScreen.phpBaseUrl+"get_store_sectors.php");
        request.U0(true);

        // Both coordinates go as text made by string concatenation: posx 4.05 becomes "4.05", and
        // a null Double becomes "null" rather than throwing.
        request.n("posx_usr", posx+"");
        request.n("posy_usr", posy+"");

        d.b.m.s.y().t(request);

        return  request.infodata;
    }
    /**
     * Creates an article from draft by posting draft.toJson(typeart, user reference) to
     * add_manuf_art.php. The work that depends on the reply happens in C0: the server's new
     * reference is written into draft, the article photo is uploaded under it, and the reponse
     * message is passed to s.pc.
     */
    public void addManufacturerArticle(ArtDraft draft, String typeart) {
        // The JSON body needs the stored user's reference, so the "wuser_infos" entry has to be
        // set (login sets it) before this is called.
        userInfos = (User)w.g().i("wuser_infos");

        currentRequest = new d.b.m.f() {
            Map response;
            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
                // uploadArticlePhoto sends draft.reference as refart, so the reference is written
                // into draft first; an empty reference skips the upload, but the reponse text
                // still goes to s.pc.
                String newRef = (String) response.get("reference");

                if (!newRef.isEmpty()) {
                    draft.reference.k(newRef);
                    uploadArticlePhoto(draft);
                }
                s.pc("", (String)response.get("reponse"), "OK", null);
            }

            @Override
            protected void G0(InputStream in) throws IOException {
                response = (new d.b.m.n()).s(new InputStreamReader(in));
                // The stream is closed right after parsing. The reader uses the platform default
                // charset here, while the fetch methods read UTF-8.
                in.close();
            }

            @Override
            protected void e0(int code, String string) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+string,"Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else I0();
            }
        };
        currentRequest.b1(MainScreen.phpBaseUrl+"add_manuf_art.php");
        currentRequest.U0(true);
        // K0 receives "application/json" and Z0 the JSON string, instead of the key-value pairs
        // the fetch methods pass to n.
        currentRequest.K0("application/json");
        currentRequest.Z0(draft.toJson(typeart, userInfos.reference.c()));

        d.b.m.s.y().t(currentRequest);
    }
    /**
     * Creates a brand from draft via add_brand.php, posting draft.toJsonForSeller(user reference).
     * In C0 a non-empty reply reference is written into draft and updateBrandImage then uploads
     * the brand picture with that reference as refcat; the reponse text follows either way.
     */
    public void addBrand(ProductCategory draft) {
        userInfos = (User)w.g().i("wuser_infos");

        currentRequest = new d.b.m.f() {
            Map response;
            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
                String newRef = (String) response.get("reference");

                if (!newRef.isEmpty()) {
                    draft.reference.k(newRef);
                    // updateBrandImage reads draft.reference, which the line above has just set.
                    updateBrandImage(draft);
                }
                s.pc("", (String)response.get("reponse"), "OK", null);
            }

            @Override
            protected void G0(InputStream in) throws IOException {
                // Unlike the G0 of addManufacturerArticle, this one does not close the stream
                // itself.
                response = (new d.b.m.n()).s(new InputStreamReader(in));
            }

            @Override
            protected void e0(int code, String string) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+string,"Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else I0();
            }
        };
        currentRequest.b1(MainScreen.phpBaseUrl+"add_brand.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(draft.toJsonForSeller(userInfos.reference.c()));

        d.b.m.s.y().t(currentRequest);
    }
    /**
     * Returns the parsed reply of get_wewe_news_ic.php for user userRef, with idx and pinc sent as
     * decimal text (idx 20 gives "20"). loadPublications(int, int) passes its start and length
     * here and reads the "root" list of the result.
     */
    public Map<String, Object> fetchWeweNews(String userRef, int idx, int inc) {
        class WeweNewsRequest extends d.b.m.f {
            public Map<String, Object> response;
            /**
             * This request type has no loading object and an empty C0, so nothing happens on
             * completion beyond what G0 stores.
             */
            @Override
            protected void C0() {
            }

            @Override
            protected void G0(InputStream in) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(in, "UTF-8"));
            }

            @Override
            protected void e0(int code, String string) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+string,"Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else I0();
            }
        }
        WeweNewsRequest request = new WeweNewsRequest();
        request.b1(MainScreen.phpBaseUrl+"get_wewe_news_ic.php");
        request.U0(true);

        request.n("ref_usr", userRef);
        request.n("idx", ""+idx);
        request.n("pinc", ""+inc);

        d.b.m.s.y().t(request);

        return  request.response;
    }
    /**
     * Does for a Subcomment what loadCommentLikes does for a Comment: get_subcomment_likes.php is
     * asked for its likes, entry.likes is replaced when the reply has rows, and a dialog of like
     * rows is built. The subcomment reference still goes under the key ref_comment.
     */
    public void loadSubcommentLikes(Subcomment entry) {
        class SubcommentLikesRequest extends d.b.m.f {
            public Map<String, Object> infodata;
            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream in) throws IOException {
                infodata = new d.b.m.n().s(new InputStreamReader(in, "UTF-8"));
            }

            @Override
            protected void e0(int code, String string) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+string,"Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                } else I0();
            }
        }
        SubcommentLikesRequest r = new SubcommentLikesRequest();
        r.b1(MainScreen.phpBaseUrl+"get_subcomment_likes.php");
        r.U0(true);
        // Same key name as the comment version; only the script differs.
        r.n("ref_comment", entry.reference.c());

        d.b.m.s.y().t(r);

        List<Map<String, Object>> entryList = null;
        try {
            entryList = (List<Map<String, Object>>) r.infodata.get("root");
        }catch(NullPointerException nsp){}

        if ((entryList != null) && (entryList.size() != 0)) {
            // As in the comment version, clearing waits for a non-empty list, so old likes survive
            // an empty or failed reply.
            entry.likes.clear();

            for (Map<String, Object> currentEntry: entryList) {
                PubLike item = new PubLike();
                item.a().i(currentEntry);
                item.loadAvatar(item.strLogo.c());

                if (!entry.likes.n().contains(item)) {
                    entry.likes.k(item);
                }
            }
        }

        // Creating container
        q container = new q(new d.b.x.n1.b_2(2));
        container.N8(true);
        container.Y5(false);

        // Creating the dialog box
        s replyDialog = new s();
        replyDialog.Y5(false);
        replyDialog.Zb(true);
        replyDialog.H8(new d.b.x.n1.a_2());

        d.b.x.f closeButton = new d.b.x.f("X", "BtnMore");
        // Closes the likes dialog
        closeButton.y7(evt -> replyDialog.q9());

        replyDialog.R6(
                "Center",
                d.b.x.n1.e_2.u(
                        container,
                        d.b.x.n1.c_2.r(closeButton)
                )
        );

        // Returns before replyDialog.qb() when there are no likes.
        if (entry.likes.size() == 0) {
            return;
        }

        // Same row building as loadCommentLikes, written as a for-each instead of an explicit
        // Iterator.
        for (PubLike like : entry.likes) {
            d.b.f.k label = new d.b.f.k(like.pseudo.c());
            label.i9("UsrEntry");
            label.r(like.getAvatar());
            label.a9("West");
            label.m6("Label");
            label.l1().B1((byte) 0);
            label.l1().r1(20, 0, 0 ,0);
            d.b.x.n row = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(label));
            x0 dimension = new x0(2.0f, 2, 0, 1.0f);
            row.m6("CommentListEntry");
            d.b.x.p1.g s = row.l1();
            d.b.x.p1.f b = d.b.x.p1.f.J0();
            b.W0(0);
            b.X0(0);
            b.P0(12);
            b.F0(true);
            b.V0(dimension);
            s.H0(b);
            s.z0(0x31aaff);
            s.F0(255);
            row.S4("like", like);
            container.Q6(row);
        }

        replyDialog.qb();
    }


    /*
     * Each public method targets one PHP script under MainScreen.phpBaseUrl. The form field names and
     * the JSON keys read back ("reponse", "root", "supports", "reference", "res") must match that
     * script exactly.
     */

    public void loadScannedStores(User usr)
    {
    	// Merges into usr.visited the stores returned by get_scaned_stores.php for ref_usr =
    	// usr.reference. This request type has no loading object; its C0 is empty and G0 alone
    	// fills response, which is read right after t.
    	class ScannedStoresRequest extends d.b.m.f {
        	public Map<String,Object> response;
        	
        	@Override 
        	protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                		new InputStreamReader(input,"UTF-8"));
            }
        	
        	@Override protected void e0(int errorCode, String message) {
                if(errorCode == 400)
            		s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
                else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
            }
        	
            @Override protected void f0(Exception err) {
            	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                	t.e0().F();
                else I0();
            }

			@Override
			protected void C0() {
			}
        }
		
    	ScannedStoresRequest req = new ScannedStoresRequest();
    	req.b1(MainScreen.phpBaseUrl+"get_scaned_stores.php");
        req.U0(true);
        
        req.n("ref_usr",usr.reference.c());
        
        d.b.m.s.y().t(req);
        
        Map<String,Object> map = req.response;
        List<Map<String, Object>> caisses=null;
        try{
        	// The rows sit under "reponse" here, not "root"; a null response map is caught as in
        	// the other loaders.
        	caisses = 
        			(java.util.List<java.util.Map<java.lang.String, Object>>) map.get("reponse");
        }catch(NullPointerException e){}

        if((caisses==null)||(caisses.size()==0)) return;
        
        for(Map<String, Object> item : caisses){
        	Caisse caisse = new Caisse();
        	caisse.a().i(item);
        	
        	// Both the logo and the cover are loaded from strLogo and strCover for each row before
        	// the contains check.
        	caisse.loadLogo(caisse.strLogo.c());
        	caisse.loadCover(caisse.strCover.c());
        	
        	if(!usr.visited.n().contains(caisse))
        		usr.visited.k(caisse);
        }
    }
    
    /**
     * Creates a cash register from cashRegister.toJson(user reference) through
     * add_store_caisse.php. C0 copies a non-empty reply reference into cashRegister.reference and
     * passes the reponse text to s.pc; no image upload follows, unlike the article and brand
     * creators.
     */
    public void addStoreCaisse(CashRegister cashRegister){
    	userInfos = (User)w.g().i("wuser_infos");

		
    	currentRequest = new d.b.m.f(){
    		Map response;
    		g builder = new g();
        	s loadingDialog = builder.S6();
			
			@Override
			protected void C0(){
				loadingDialog.q9();
				String ref = (String) response.get("reference");
				// An empty reference leaves cashRegister.reference as it was.
				if(! ref.isEmpty())
					cashRegister.reference.k(ref);
				s.pc("", (String) response.get("reponse"), "OK", null);
			}
			
			@Override 
        	protected void G0(InputStream input) throws IOException {
                // Parsed with the platform default charset and not closed here.
                response = new d.b.m.n().s(new InputStreamReader(input));
            }
        	 
        	@Override protected void e0(int errorCode, String message) {
				if(errorCode == 400)
					s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
				else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
			}
	
    	    @Override protected void f0(Exception err) {
				if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
					 t.e0().F();
				else I0();
			}
		};
		currentRequest.b1(MainScreen.phpBaseUrl+"add_store_caisse.php");
		currentRequest.U0(true);
		currentRequest.K0("application/json");
		currentRequest.Z0(cashRegister.toJson(userInfos.reference.c()));
		d.b.m.s.y().t(currentRequest);
    }
    
    /**
     * Merges the dilemmas and supports fetched for the draft's reference into draft.activeCampaigns,
     * skipping dilemmas already present.
     */
    public void loadSupports(ArtDraft draft){
    	// fetchCurrentSupports posts draft.reference as ref_art to get_manuf_current_supports.php;
    	// its reply has the dilemmas under "reponse" and their media under "supports".
    	Map<String,Object> map = fetchCurrentSupports(draft.reference.c());
        List<Map<String, Object>> dilemmaList=null;
        List<Map<String, Object>> supportList=null;
        try{dilemmaList = (java.util.List<java.util.Map<java.lang.String, Object>>) map.get("reponse");
        }catch(NullPointerException e){}
        
        try{supportList = (java.util.List<java.util.Map<java.lang.String, Object>>) map.get("supports");
        }catch(NullPointerException e){}
        
        // An empty or missing list returns before draft.activeCampaigns is touched, so earlier entries
        // remain.
        if((dilemmaList==null)||(dilemmaList.size()==0)) return;
        
        // When supports exist, every media row is tested against every dilemma: 2 dilemmas and 5
        // media rows build 10 Media objects, and each dilemma keeps those whose pub equals its
        // reference.
        for(Map<String, Object> item : dilemmaList)
        {
        	Dilemma d = new Dilemma();
        	d.a().i(item);
        	
        	if((supportList!=null)&&(supportList.size()!=0))
        	{
		        for(Map<String, Object> item2 : supportList)
		        {
		        	Media media = new Media();
		        	media.a().i(item2);
		        	// A media row whose pub matches no dilemma is built and then dropped.
		        	if(d.reference.c().equals(media.pub.c()))
		        	   if(!d.medias.n().contains(media))
		        			d.medias.k(media);
		        }
        	}
        	// The dilemma is offered to draft.activeCampaigns after its medias were attached; when
        	// an equal dilemma is already there, that one keeps its old medias.
        	if(!draft.activeCampaigns.n().contains(d))
        		draft.activeCampaigns.k(d);
        }
    }
    
    /**
     * Returns the parsed reply of get_voucher_issuers.php for manufacturer ref_manf under
     * ref_manuf, or null when G0 has not set response. loadIssuers reads its "root" list.
     */
    public Map<String,Object> getVoucherIssuers(String ref_manf){
    	class VoucherIssuersRequest extends d.b.m.f {
        	public Map<String,Object> response;
        	g builder = new g();
        	s loadingDialog = builder.S6();
        	
        	@Override
			protected void C0(){
				loadingDialog.q9();
			}
        	
        	@Override 
        	protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                		new InputStreamReader(input,"UTF-8"));
            }
        	
        	@Override protected void e0(int errorCode, String message) {
                if(errorCode == 400)
            		s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
                else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
            }
        	
            @Override protected void f0(Exception err) {
            	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                	t.e0().F();
                else I0();
            }
        }
		
    	VoucherIssuersRequest req = new VoucherIssuersRequest();
    	req.b1(MainScreen.phpBaseUrl+"get_voucher_issuers.php");
        req.U0(true);
    	
        req.n("ref_manuf",ref_manf);

        d.b.m.s.y().t(req);
        
        return req.response;
    }
    
    /**
     * Sends a dilemma vote as three form pairs (dilemme, user, choix) to add_choix_dilemme.php. G0
     * parses the reply but keeps nothing and C0 is empty, so the caller gets no result.
     * updateDilemmeChoice sends the same three keys to update_choix_dilemme.php.
     */
    public void addDilemmeChoice(String dilemma, String usr_id, String choice) {
    	currentRequest=new d.b.m.f(){
     	     @Override
     	     protected void G0(InputStream i) throws IOException {
     	         d.b.m.n parser=new d.b.m.n();
     	         parser.s(new InputStreamReader(i));
     	     }
     	    protected void C0(){
     	     }
     	    @Override protected void e0(int errorCode, String message) {
     	         if(errorCode == 400)
     	        	s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
     	         else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
     	     	}
     	 
     		 @Override protected void f0(Exception err) {
     		 	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
     		 		t.e0().F();
     		 	else I0();
     		 }
     	 };
     	 currentRequest.b1(MainScreen.phpBaseUrl+"add_choix_dilemme.php");
     	 currentRequest.U0(true);
     	 // The three keys take the arguments in order: dilemma, usr_id, then choice.
     	 currentRequest.n("dilemme",dilemma);
     	 currentRequest.n("user",usr_id);
     	 currentRequest.n("choix",choice);
     	d.b.m.s.y().t(currentRequest);
     }
     
     /**
      * Returns the parsed reply of get_selected_store_products.php for the store scarceit.
      * applyResponseData reads "reponse" and "resultat" from the result.
      */
     public Map<String,Object> getSelectedStoreProducts(String scarceit) {
 		class SelectedStoreProductsRequest extends d.b.m.f {
     		public Map<String,Object> response;
     		g builder = new g();
 	    	s loadingDialog = builder.S6();
 	        	
 	        @Override
			protected void C0(){
 				loadingDialog.q9();
 			}
         	
         	@Override 
         	protected void G0(InputStream input) throws IOException {
                 response = new d.b.m.n().s(
                 		new InputStreamReader(input,"UTF-8"));
             }
         	
         	@Override protected void e0(int errorCode, String message) {
                 if(errorCode == 400)
             		s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
                 else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
             }
         	
             @Override protected void f0(Exception err) {
             	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                 	t.e0().F();
                 else I0();
             }
         }

     	SelectedStoreProductsRequest req = new SelectedStoreProductsRequest();
     	req.b1(MainScreen.phpBaseUrl+"get_selected_store_products.php");
        req.U0(true);
         
        // ""+scarceit turns a null argument into the text "null" instead of throwing.
        req.n("ref_store",""+scarceit);
 		 
 		d.b.m.s.y().t(req);
         
 		return req.response;
     }
     
     /**
      * Loads a page of news for the stored user: fetchWeweNews gets that user's reference with
      * start and length, and each "root" row becomes a Publication offered to userInfos.pubs.
      */
     public void loadPublications(int start, int length)
     {
    	 // The stored user is read first because both the request and the target list use it.
    	 userInfos = (User)w.g().i("wuser_infos");
     	Map<String,Object> map = fetchWeweNews(userInfos.reference.c(),start,length);
        List<Map<String, Object>> list=null;
        try{list = (java.util.List<java.util.Map<java.lang.String, Object>>) map.get("root");
        }catch(NullPointerException e){}
        
        if((list==null)||(list.size()==0)) return;
        
        for(Map<String, Object> item : list)
        {
        	Publication d = new Publication();
        	d.a().i(item);
        	
        	// Every post loads its author's logo. A news post (empty question) also loads its
        	// picture; a poll loads its two choice pictures instead.
        	d.loadLogo(d.strLogo.c());
        	if(d.question.c().isEmpty()){
        		d.loadImage(d.strPhoto.c());
        	}else{
        		d.loadImage1(d.image1.c());
        		d.loadImage2(d.image2.c());
        	}
        	// loadDate is given the row's date text after the images.
        	d.loadDate(d.date.c());
        	
        	// Equal publications already in pubs are kept and the new object is dropped, so
        	// loading overlapping pages does not duplicate posts.
        	if(!userInfos.pubs.n().contains(d))
        		userInfos.pubs.k(d);
        }
     }
    
    /**
     * Posts comment.toJson(stored user reference) to add_comment_like.php. The reply is parsed and
     * discarded and C0 does nothing, so comment and its likes list stay as they were;
     * loadCommentLikes is what rebuilds them.
     */
    public void addCommentLike(Comment comment){
    	userInfos = (User)w.g().i("wuser_infos");
    	currentRequest=new d.b.m.f(){
    	     @Override
    	     protected void G0(InputStream i) throws IOException {
    	         d.b.m.n parser=new d.b.m.n();
    	         parser.s(new InputStreamReader(i));
    	     }
    	    protected void C0(){
    	     }
    	    @Override protected void e0(int errorCode, String message) {
    	         if(errorCode == 400)
    	        	s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
    	         else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
    	     	}
    	 
    		 @Override protected void f0(Exception err) {
    		 	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
    		 		t.e0().F();
    		 	else I0();
    		 }
    	 };
    	 currentRequest.b1(MainScreen.phpBaseUrl+"add_comment_like.php");
    	 currentRequest.U0(true);
    	currentRequest.K0("application/json");
    	// The body carries the comment plus the stored user's reference, which is why the
    	// "wuser_infos" entry is read first.
    	currentRequest.Z0(comment.toJson(userInfos.reference.c()));
    	d.b.m.s.y().t(currentRequest);
    }
    
    /**
     * Returns the parsed reply of get_current_issued_vouchers.php for ref_vcat = ref;
     * loadStoreEntries takes its "root" list.
     */
    public Map<String,Object> getIssuedVouchers(String ref){
    	class IssuedVouchersRequest extends d.b.m.f {
        	public Map<String,Object> response;
        	g builder = new g();
        	s loadingDialog = builder.S6();
        	
        	@Override
			protected void C0(){
				loadingDialog.q9();
			}
        	
        	@Override 
        	protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                		new InputStreamReader(input,"UTF-8"));
            }
        	
        	@Override protected void e0(int errorCode, String message) {
                if(errorCode == 400)
            		s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
                else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
            }
        	
            @Override protected void f0(Exception err) {
            	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                	t.e0().F();
                else I0();
            }
        }
		
    	IssuedVouchersRequest req = new IssuedVouchersRequest();
    	req.b1(MainScreen.phpBaseUrl+"get_current_issued_vouchers.php");
        req.U0(true);
    	
        req.n("ref_vcat",ref);

        d.b.m.s.y().t(req);
        
        return req.response;
    }
    
    /**
     * Two-argument getCurrentSupports: posts usr_ref as ref_usr and order as support to
     * get_wewe_current_supports.php and returns the parsed reply. The one-argument overload with
     * the same name targets get_manuf_all_current_supports.php, so the argument count decides the
     * script. loadSupportList uses this one.
     */
    public Map<String,Object> getCurrentSupports(String usr_ref, String order){
    	class CurrentSupportsRequest extends d.b.m.f {
        	public Map<String,Object> response;
        	g builder = new g();
        	s loadingDialog = builder.S6();
        	
        	@Override
			protected void C0(){
				loadingDialog.q9();
			}
        	
        	@Override 
        	protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                		new InputStreamReader(input,"UTF-8"));
            }
        	
        	@Override protected void e0(int errorCode, String message) {
                if(errorCode == 400)
            		s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
                else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
            }
        	
            @Override protected void f0(Exception err) {
            	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                	t.e0().F();
                else I0();
            }
        }
		
    	CurrentSupportsRequest req = new CurrentSupportsRequest();
    	req.b1(MainScreen.phpBaseUrl+"get_wewe_current_supports.php");
        req.U0(true);
    	
        req.n("ref_usr",usr_ref);
        req.n("support",order);

        d.b.m.s.y().t(req);
        
        return req.response;
    }
    
    /**
     * Registers player through register_player.php with player.toJson() as the body. C0 compares
     * the reply's "res" to "ok": on "ok" the reponse text goes to s.pc and, when that returns
     * true, a new WelcomeForm gets qb; on anything else only the reponse text goes to s.pc.
     */
    public void registerPlayer(User player){
    	currentRequest=new d.b.m.f(){
    		 	Map response;
        		g builder = new g();
        		s loadingDialog = builder.S6();
    		 
    		protected void C0(){
    			loadingDialog.q9();
    			String res = (String) response.get("res");
    			
    			// Example: res "ok" with s.pc returning false passes reponse to s.pc but opens no
    			// WelcomeForm.
    			if(res.equals("ok")){
    				if(s.pc("", (String) response.get("reponse"), "OK", null))
    					new WelcomeForm().qb();
    			}else
    				s.pc("", (String) response.get("reponse"), "OK", null);
    	    }
    		 
    		 @Override 
         	protected void G0(InputStream input) throws IOException {
                 response = new d.b.m.n().s(new InputStreamReader(input));
             }
         	
         	@Override protected void e0(int errorCode, String message) {
                if(errorCode == 400)
            		s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
                else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
            }
         	
            @Override protected void f0(Exception err) {
            	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                	t.e0().F();
                else I0();
            }
    	 };
    	 currentRequest.b1(MainScreen.phpBaseUrl+"register_player.php");
    	 currentRequest.U0(true);
    	 currentRequest.K0("application/json");
    	 // player.toJson() is sent as is; no stored user is read, since this runs before any
    	 // login.
    	 currentRequest.Z0(player.toJson());
    	 d.b.m.s.y().t(currentRequest);
     }
    
    /**
     * Fetches who voted choice on pub from get_dilemma_voters.php (ref_pub, choice), replaces
     * pub.voters when the reply has rows, and builds the popup listing them. Unlike the like
     * dialogs, qb is called on this popup even when there are no voters, with a single a1 text in
     * place of the rows.
     */
    public void showDilemmaVoters(Publication pub,String choice)
    {
    	class DilemmaVotersRequest extends d.b.m.f {
        	public Map<String,Object> response;
        	g builder = new g();
        	s loadingDialog = builder.S6();
        	
        	@Override
			protected void C0(){
				loadingDialog.q9();
			}
        	
        	@Override 
        	protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                		new InputStreamReader(input,"UTF-8"));
            }
        	
        	@Override protected void e0(int errorCode, String message) {
                if(errorCode == 400)
            		s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
                else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
            }
        	
            @Override protected void f0(Exception err) {
            	if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
                	t.e0().F();
                else I0();
            }
        }
		
    	DilemmaVotersRequest req = new DilemmaVotersRequest();
    	req.b1(MainScreen.phpBaseUrl+"get_dilemma_voters.php");
        req.U0(true);
    	
        req.n("ref_pub",pub.reference.c());
        // choice is sent as given, and the empty-case text below repeats the same value.
        req.n("choice",choice);
        
        d.b.m.s.y().t(req);
        
        Map<String,Object> map = req.response;
        List<Map<String, Object>> list=null;
        try{
        	list = (java.util.List<java.util.Map<java.lang.String, Object>>) map.get("root");
        }catch(NullPointerException e){}

        if((list!=null)&&(list.size()!=0)){
	        // Cleared only for a non-empty reply, so a failed request keeps the previous voters,
	        // and they are what the popup lists.
	        pub.voters.clear();
	        
	        for(Map<String, Object> item : list){
	        	PubLike liker = new PubLike();
	        	liker.a().i(item);
	        	liker.loadAvatar(liker.strLogo.c());
	        	
	        	if(!pub.voters.n().contains(liker))
	        		pub.voters.k(liker);
	        }
        }
        
        q entriesList = new q(new d.b.x.n1.b_2(2));
        entriesList.N8(true);
        entriesList.Y5(false);
        s cmCountPopup = new s();
        cmCountPopup.Y5(false);
        cmCountPopup.Zb(true);
        cmCountPopup.H8(new d.b.x.n1.a_2());	      
        d.b.x.f btnMore = new d.b.x.f("X", "BtnMore");
        btnMore.y7(ActionForwarderA.create(cmCountPopup));
        cmCountPopup.R6("Center", d.b.x.n1.e_2.u(entriesList, d.b.x.n1.c_2.r(btnMore)));  
        
        if(pub.voters.size()==0){
	        	// The text is a newline followed by "Aucun votant pour " and the choice, so choice
	        	// "B" gives "\nAucun votant pour B".
	        	a1 noMember = new a1("\nAucun votant pour "+choice);
	 	        noMember.U7(15);
	 	        noMember.m6("profilTP");
	 	        noMember.Q7(false);
	 	        noMember.x5(false);
	 	        entriesList.Q6(noMember);
        }else{
	        // Same row building as the like dialogs.
	        for(PubLike i : pub.voters){
	        	d.b.f.k entry = new d.b.f.k(i.pseudo.c());
		        entry.i9("UsrEntry");
		        entry.r(i.getAvatar());
		        entry.a9("West");
		        entry.m6("Label");
				entry.l1().B1((byte) 0);
		        entry.l1().r1(20, 0, 0, 0);
		        
		        d.b.x.n cmlistEntry = d.b.x.n1.a_2.m(
		        		d.b.x.n1.b_2.n(entry));
		        x0 bdr = new x0(2.0F, 2, 0, 1.0F);
		        cmlistEntry.m6("CommentListEntry"); 
		        d.b.x.p1.g style = cmlistEntry.l1();
		        d.b.x.p1.f font = d.b.x.p1.f.J0();
		        font.W0(0);
		        font.X0(0);
		        font.P0(12);
		        font.F0(true);
		        font.V0(bdr);
		        style.H0(font);
		        style.z0(0x31aaff); 
		        style.F0(255); 
		        // S4 gets the key "voter" here where the like dialogs use "like".
		        cmlistEntry.S4("voter", i);
		        
		        entriesList.Q6(cmlistEntry);
	        }
        }
        // Reached on both branches.
        cmCountPopup.qb();   
    }

    // "X" button of the voters popup: closes it
    static void dispatchA(s dialog, d.b.x.k1.a_2 evt) {
        dialog.q9();
    }
    
    /**
     * Uses the two-argument getCurrentSupports and merges its "reponse" dilemmas into
     * usr.manufMediasQr, each with the "supports" media whose pub equals the dilemma reference.
     * loadDilemmas(User) fills the same list from the one-argument overload.
     */
    public void loadSupportList(User usr,String usr_ref, String order){
    	Map<String,Object> map = getCurrentSupports(usr_ref,order);
        List<Map<String, Object>> dilemmaList=null;
        List<Map<String, Object>> supportList=null;
        try{dilemmaList = (java.util.List<java.util.Map<java.lang.String, Object>>) map.get("reponse");
        }catch(NullPointerException e){}
        
        try{supportList = (java.util.List<java.util.Map<java.lang.String, Object>>) map.get("supports");
        }catch(NullPointerException e){}
        
        if((dilemmaList==null)||(dilemmaList.size()==0)) return;
        
        for(Map<String, Object> item : dilemmaList)
        {
        	Dilemma d = new Dilemma();
        	d.a().i(item);
        	
        	if((supportList!=null)&&(supportList.size()!=0))
        	{
		        for(Map<String, Object> item2 : supportList)
		        {
		        	Media media = new Media();
		        	media.a().i(item2);
		        	if(d.reference.c().equals(media.pub.c()))
		        	   if(!d.medias.n().contains(media))
		        			d.medias.k(media);
		        }
        	}
        	// The photo is loaded after the medias are attached and before the contains check.
        	d.loadPhoto(d.strPhoto.c());
        	if(!usr.manufMediasQr.n().contains(d))
        		usr.manufMediasQr.k(d);
        }
    }
    
    /**
     * Creates a two-choice publication through add_dilemme.php from dilemme.toJson(user
     * reference). When the reply carries a reference, C0 stores it in dilemme and starts the two
     * choice-picture uploads, each of which sends that reference as refpub; the reponse text
     * follows.
     */
    public void addDilemme(Publication dilemme){
    	userInfos = (User)w.g().i("wuser_infos");
		
    	currentRequest = new d.b.m.f(){
    		Map response;
    		g builder = new g();
        	s loadingDialog = builder.S6();
			
			@Override
			protected void C0(){
				loadingDialog.q9();
				String ref = (String) response.get("reference");
				if(! ref.isEmpty()){
					dilemme.reference.k(ref);
					// Both uploads start from here, choice 1 first, and both read
					// dilemme.reference, which the line above has set.
					updateDilemme1Image(dilemme);
					updateDilemme2Image(dilemme);
				}
				s.pc("", (String) response.get("reponse"), "OK", null);
			}
			
			@Override 
        	protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input));
                // The stream is closed right after parsing.
                input.close();
            }
        	 
        	@Override protected void e0(int errorCode, String message) {
				if(errorCode == 400)
					s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler","Réessayer");
				else s.pc("Error", errorCode+": "+message, "Retry","Cancel");
			}
	
    	    @Override protected void f0(Exception err) {
				if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer"))
					 t.e0().F();
				else I0();
			}
		};
		currentRequest.b1(MainScreen.phpBaseUrl+"add_dilemme.php");
		currentRequest.U0(true);
		currentRequest.K0("application/json");
		currentRequest.Z0(dilemme.toJson(userInfos.reference.c()));
		d.b.m.s.y().t(currentRequest);
    }
    
    /**
     * Loads the dilemmas of user usr from fetchAuthDilemmas (get_auth_dilemmas.php) into the
     * stored user's dilemmas list. Both choice pictures are loaded from image1 and image2 of each
     * row.
     */
    public void loadDilemmas(String usr)
    {
    	userInfos = (User)w.g().i("wuser_infos");
    	// usr goes to the request, but the results go to the stored user's list.
    	Map<String,Object> map = fetchAuthDilemmas(usr);
        List<Map<String, Object>> list=null;
        try{list = (java.util.List<java.util.Map<java.lang.String, Object>>) map.get("root");
        }catch(NullPointerException e){}
        
        if((list==null)||(list.size()==0)) return;
        
        for(Map<String, Object> item : list)
        {
        	Publication d = new Publication();
        	d.a().i(item);
        	d.loadImage1(d.image1.c());
    		d.loadImage2(d.image2.c());
        	// Each loaded dilemma takes the company name, country and logo of the current user, not
        	// values from the reply.
        	d.authorName.k(userInfos.companyName.c());
        	d.location.k(userInfos.country.c());
        	d.loadLogo(userInfos.strLogo.c());
        	if(!userInfos.dilemmas.n().contains(d))
        		userInfos.dilemmas.k(d);
        }
     }



    /**
     * Returns the parsed reply of get_wewe_manuf_curr_games.php for ref_mark = ref; syncMarkLots
     * reads its "marks_lots" list.
     */
    public Map<String, Object> fetchManufCurrentGames(String ref){
        class ManufCurrentGamesRequest extends d.b.m.f {

            public Map<String, Object> response;

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(
                        new InputStreamReader(input, "UTF-8"));
            }
            /**
             * Declared after G0, yet still set when the object is built, because Java runs field
             * initialisers at construction wherever they sit among the methods.
             */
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

        ManufCurrentGamesRequest request = new ManufCurrentGamesRequest();
        request.b1(MainScreen.phpBaseUrl+"get_wewe_manuf_curr_games.php");
        request.U0(true);
        request.n("ref_mark", ref);
        d.b.m.s.y().t(request);
        return request.response;
    }

    /**
     * Registers a Facebook-based player through register_fb_player.php with user.toJson(). After
     * "res" is "ok" and s.pc returns true, loginWithFacebook is called with user.password as
     * facebookId, lastName as fname, firstName as lname, then mail and socialLogin. The "reg"
     * branch of loginWithFacebook puts facebookId into password, so the id makes the round trip in
     * the password field.
     */
    public void registerFbPlayer(User user, final com.codename1.social.d_2 socialLogin){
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
                if(((String) response.get("res")).equals("ok")) {
                    if (s.pc("", (String) response.get("reponse"), "OK", null)) {
                        loginWithFacebook(user.password.c(), user.lastName.c(), user.firstName.c(), user.mail.c(), socialLogin);
                    }
                }
                else {
                    // Any res other than "ok" only passes reponse to s.pc; no login follows.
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
        currentRequest.b1(MainScreen.phpBaseUrl+"register_fb_player.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(user.toJson());
        d.b.m.s.y().t(currentRequest);
    }

    /**
     * Merges the expired vouchers of manuf, fetched by fetchExpiredVouchers
     * (get_expired_issued_vouchers.php, ref_vcat), into manuf.expiredVouchers as Manufacturer
     * objects with photos. The raw List is used, so each row is cast to Map when it is applied.
     */
    public void importManufGames(Manufacturer manuf){
        Map<String, Object> response = fetchExpiredVouchers(manuf.reference.c());
        List myList = null;
        try{
            myList = (List) response.get("root");
        }catch (NullPointerException e){}
        if(myList != null  && myList.size() != 0) {
            for (Object item : myList) {
                Manufacturer game = new Manufacturer();
                game.a().i((Map) item);
                game.loadPhoto(game.strPhoto.c());
                // Only vouchers the contains check does not find are passed to expiredVouchers.k.
                if (!manuf.expiredVouchers.n().contains(game))
                    manuf.expiredVouchers.k(game);
            }
        }
    }

    /**
     * Returns the parsed reply of get_wewe_manuf_old_games.php for ref_mark = ref;
     * syncMarksAndManufs reads "marks_lots" and "manuf_win" from it.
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
     * Creates a game from game.toJson(store, user reference) via add_store_game.php. C0 writes a
     * non-empty reply reference into game and calls uploadStoreImage, which sends it as reflot,
     * then passes reponse to s.pc.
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
                input.close();
            }

            @Override
            protected void C0() {
                dialog.q9();
                String test = (String) response.get("reference");
                if(!test.isEmpty()){
                    // The reference is read from the reply again here; it is the same value test
                    // already holds.
                    game.reference.k(((String) response.get("reference")));
                    // uploadStoreImage reads game.reference, set on the line above.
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
     * Merges the expired campaigns of artDraft into artDraft.archivedCampaigns, using
     * fetchExpiredSupports (get_manuf_expired_supports.php, ref_art). Dilemmas come from "reponse"
     * and their media from "supports", matched by media.pub equal to the dilemma reference; no
     * photos are loaded here.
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
                dilemma.a().i((Map) item);
                if(myImages != null && myImages.size() != 0) {
                    for (Object itemImage : myImages) {
                        Media media = new Media();
                        media.a().i((Map) itemImage);
                        // With 3 dilemmas and 4 media rows, 12 Media objects are built and each
                        // dilemma keeps only those pointing at its reference.
                        if(dilemma.reference.c().equals(media.pub.c()))
                            if(!dilemma.medias.n().contains(media))
                                dilemma.medias.k(media);
                    }
                }
                if(!artDraft.archivedCampaigns.n().contains(dilemma))
                    artDraft.archivedCampaigns.k(dilemma);
            }
        }
    }

    /**
     * Returns the parsed reply of get_wewe_store_curr_games.php for ref_store = ref;
     * syncStoreMarks reads "stores_lots".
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
     * Creates an issuer through add_issuer.php with issuer.toJson(user reference). C0 writes a
     * non-empty reply reference into issuer and uploadIssuerImage then sends it as refcat,
     * followed by the reponse text.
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
                if(!test.isEmpty()){
                    issuer.reference.k(((String) response.get("reference")));
                    // Called only after issuer.reference holds the new value.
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
     * Returns the parsed reply of get_expired_issued_vouchers.php for ref_vcat = ref;
     * importManufGames reads its "root" list.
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
     * Returns the parsed reply of get_wewe_store_old_games.php for ref_store = ref; loadStoreLots
     * reads "stores_lots" and "store_win".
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
     * Sends ratingRecord.toJson() to register_manuf_pub_rating.php and passes the reply's reponse
     * to s.pc. No stored user is read; registerStoreRating does the same against
     * register_store_rating.php.
     */
    public void registerManufRating(RatingRecord ratingRecord){
        currentRequest = new d.b.m.f() {
            Map response;
            g factory = new g();
            s dialog = factory.S6();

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
     * Merges the consumers of game from get_store_current_players.php (ref_game) into
     * game.consumers, loading each avatar from strLogo. Despite the fetch name, it returns nothing
     * and works only by changing game.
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

        Map<String, Object> response = request.response;
        List myList = null;
        try{
            myList = (List) response.get("root");
        }catch (NullPointerException e){}
        // A null or empty list leaves game.consumers unchanged.
        if(myList != null  && myList.size() != 0) {
            for (Object item : myList) {
                Consumer player = new Consumer();
                player.a().i((Map) item);

                player.loadAvatar(player.strLogo.c());
                if(!game.consumers.n().contains(player))
                    game.consumers.k(player);
            }
        }
    }

    //******************Basic stuffs*****************************
    public String login(final String mail, final String password) {
        // Posts umail and upwd to wewe_login2.php. The reply drives two things: C0, which on auth
        // "valide" builds the User, and the return value read after t, which is the auth text
        // itself. The User built in C0 is passed to w.g().j under "wuser_infos", the key the other
        // methods read back.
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
                // Any other auth value passes the reponse text to s.pc and stores nothing.
                String validate = (String) response.get("auth");
                if(validate.equals("valide")) {
                    User user = new User();
                    user.a().i((Map<String, Object>) response.get("wuser_infos"));

                    // The push token is set before updatePushToken runs, because that method sends
                    // user.pushToken as push_token and picks its script from user.category, both
                    // of which must already be filled.
                    user.pushToken.k(d.b.u.a_2.d());
                    updatePushToken(user);
                    // Cover and logo are loaded from the paths the reply just provided.
                    user.loadCover(user.strCover.c());
                    user.loadLogo(user.strLogo.c());
                    user.a().l();
                    // Written last, after the images were loaded and a().l() ran, so readers of
                    // "wuser_infos" get the user with those steps done.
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
        // A null reply returns null. Otherwise it returns "valide"
        // or whatever the server sent.
        return request.response == null ? null : (String) request.response.get("auth");
    }

    /**
     * Registers a manufacturer with user.toJson() through register_manuf.php. C0 follows
     * registerPlayer: on res "ok" the reponse text goes to s.pc and a true result opens a new
     * WelcomeForm with qb, and any other res only passes reponse to s.pc.
     */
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
     * Merges the issuers of manufacturer ref into the stored user's issuers list via
     * getVoucherIssuers. The stored user is read after the request here, and each row's logo is
     * loaded from strLogo.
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
                mark.a().i((Map) item);
                mark.loadLogo(mark.strLogo.c());
                // Only issuers the contains check does not find reach userInfos.issuers.k.
                if(!userInfos.issuers.n().contains(mark))
                    userInfos.issuers.k(mark);
            }
        }
    }


    // Sends store, profile, publication and game requests to the server and reads the replies.

    public void loginWithFacebook(String facebookId, String fname, String lname, String mail, com.codename1.social.d_2 authClient){
        // Logs in with a Facebook id posted as faceid to wewe_facebook_login.php and branches on
        // the auth value read after t: "valide" builds and stores the User as login does, "reg"
        // builds a new User from the given names, mail and id and shows RegistrationForm2 with
        // authClient, and anything else passes reponse to s.pc. authClient.doLogout() runs after
        // whichever branch was taken.
        class FacebookLoginRequest extends d.b.m.f{
            public Map<String,Object> response;
            
            g idiom = new g();
            s loader = idiom.S6();
            
            @Override
            protected void C0(){
                // C0 only calls q9 here; all branching is done by the method after t, not in C0.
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
            // Same order as in login: push token, updatePushToken, images, a().l(), then the
            // "wuser_infos" entry.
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
            // The Facebook id is kept in the password field; registerFbPlayer later passes that
            // field back as facebookId.
            wuser.password.k(facebookId);
            RegistrationForm2 reflogin = new RegistrationForm2(wuser, authClient);
            reflogin.qb();
        } else{
            s.pc("", reponse, "OK", null);
        }
        // Runs after all three branches, including the one that only passes reponse to s.pc.
        authClient.doLogout();
    }
    
    /**
     * Creates a store article from artDraft.toJson(manufRef, user reference) via
     * add_store_art.php. C0 writes a non-empty reply reference into artDraft and then calls
     * updateStoreArtImage, which sends it as refart; the reponse text follows.
     */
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
                    // The upload reads artDraft.reference, which the line above sets.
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
        currentRequest.Z0(artDraft.toJson(manufRef,userInfos.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
    
    
    /**
     * One-argument getCurrentSupports: posts manufRef as ref_usr to
     * get_manuf_all_current_supports.php and returns the parsed reply. loadDilemmas(User) uses it;
     * the two-argument overload hits get_wewe_current_supports.php.
     */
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
    
    
    /**
     * Creates a product category from desiredProduct.toJsonForSeller(user reference) via
     * add_p_cat.php. C0 writes a non-empty reply reference into desiredProduct and
     * updateCategoryImage then uploads its picture with that reference as refcat, followed by the
     * reponse text.
     */
    public void addProductCategory(ProductCategory desiredProduct){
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
                    // updateCategoryImage sends p.reference, which is set just above.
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
        currentRequest.Z0(desiredProduct.toJsonForSeller(userInfos.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
    
    
    
    /**
     * Returns the parsed reply of get_manuf_all_expired_supports.php for ref_usr = manufRef;
     * loadSupports(User) reads "reponse" and "supports". fetchExpiredSupports is the per-article
     * counterpart keyed by ref_art.
     */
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
        // Sends eleven form pairs to add_batch.php, each filled from one AddressRecord getter, and
        // passes the reply's reponse to s.pc. No reference is read back, so addressRecord is not
        // changed.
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
        
        
        currentRequest.b1(MainScreen.phpBaseUrl + "add_batch.php");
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
      
        
        // Form pairs only; unlike the JSON creators, K0 and Z0 are not used here.
        d.b.m.s.y().t(currentRequest);
    }
    
    
    /**
     * Returns the parsed reply of get_manuf_products.php for ref_brand = brandRef; loadProducts
     * reads its "root" list into a ProductCategory.
     */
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
    
    
    /**
     * Posts comment.toJson() to add_pub_comment.php. C0 has no loading object and passes nothing
     * to s.pc; it copies the reply's reference, dte and tme into comment, each only when
     * non-empty, so the local comment takes the server's id, date and time.
     */
    public void addPubComment(Comment comment, Publication publication){
        
        userInfos = (User) w.g().i("wuser_infos");
        
        currentRequest = new d.b.m.f() {
            Map response;

            @Override
            protected void C0(){
                String newSale = (String) response.get("reference");
                String newDate = (String) response.get("dte");
                String newTime = (String) response.get("tme");
                
                // The work inside this block reads userInfos as it is when C0 runs.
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
                // Date and time are set independently: a reply with dte but an empty tme updates
                // only comment.date.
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
        // The body is comment.toJson() without a user reference, unlike addCommentLike; the stored
        // user is read only for the text built in C0.
        currentRequest.Z0(comment.toJson());
        d.b.m.s.y().t(currentRequest);
    }
    
    
    /**
     * Returns the parsed reply of get_manuf_brands.php for ref_manuf = manufRef; syncVouchers
     * reads its "root" list into the stored user's brands.
     */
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
                // The stream is closed after parsing.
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
    
    
    /**
     * Asks sort_game_winner.php to pick the winner of gameRef and returns it as a Consumer with
     * its avatar loaded, or null.
     */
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
        // Example: reponse "done" returns the Consumer built from "winner_infos"; reponse
        // "pending", a null reply Map or a missing reponse return null, since "done".equals
        // handles a null value.
        String welcomeString = data == null ? null : (String) data.get("reponse");
        if ("done".equals(welcomeString)) {
            Map consData = (Map) data.get("winner_infos");
            cons = new Consumer();
            cons.a().i(consData);
            cons.loadAvatar(cons.strLogo.c());
        } 
        return cons;
    }
    
    
    /**
     * Posts subcomment.toJson() to add_pub_subcomment.php and, in C0, copies the reply's
     * reference, dte and tme into subcomment, each only when non-empty. It follows addPubComment
     * without the text built there, and passes nothing to s.pc.
     */
    public void addPubSubcomment(Subcomment subcomment){
        
        userInfos = (User) w.g().i("wuser_infos");
        
        currentRequest = new d.b.m.f() {
            Map response;

            @Override
            protected void C0(){
                // C0 has no loading object to call q9 on.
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
    
    /**
     * Returns the parsed reply of get_cat_vouchers.php for ref_manuf = manufRef; syncProducts
     * reads its "root" list into the stored user's vouchers as Manufacturer objects.
     */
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
    
    
    /**
     * Updates an article through update_manuf_art.php with artDraft.toJson(manufRef, user
     * reference). C0 only passes reponse to s.pc; no reference is read and no photo is uploaded,
     * unlike addManufacturerArticle.
     */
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
        currentRequest.Z0(artDraft.toJson(manufRef, userInfos.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }


    /*
     * Each public method builds one request for MainScreen.phpBaseUrl plus a PHP script name and hands
     * it to d.b.m.s.y().t(...). Results are applied to the passed objects in C0, not returned, except
     * in the two fetch methods.
     */

    public void addPub(Dilemma g, ArtDraft j){
        // Creates a publication for dilemma g and article j via add_pub.php, with body
        // g.toJson(j.reference, stored user reference). In C0 a non-empty reply reference goes
        // into g, then each of g's medias gets a derived reference, its pub set to g's reference,
        // and is sent by addPubQr; the reponse text comes last.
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
                input.close();
            }

            @Override
            protected void C0() {
                d.q9();
                // An empty reference skips the whole media step, so no media reach addPubQr.
                String rf = (String)res.get("reference");
                if(!rf.isEmpty()){
                    g.reference.k(rf);
                    // each media gets the publication reference prefixed by its support type
                    for(Media f : g.medias){
                        // Example: reference "p42" with design "Instagram" gives "insta_p42";
                        // matching ignores case. A design outside the six names keeps its own
                        // reference but still gets pub set and is sent.
                        if(f.design.c().equalsIgnoreCase("FLYERS")) f.reference.k("fly_"+g.reference.c());
                        else if(f.design.c().equalsIgnoreCase("FACEBOOK")) f.reference.k("fb_"+g.reference.c());
                        else if(f.design.c().equalsIgnoreCase("INSTAGRAM")) f.reference.k("insta_"+g.reference.c());
                        else if(f.design.c().equalsIgnoreCase("SPOTS TV")) f.reference.k("spot_"+g.reference.c());
                        else if(f.design.c().equalsIgnoreCase("AFFICHES")) f.reference.k("board_"+g.reference.c());
                        else if(f.design.c().equalsIgnoreCase("WEWE APPS")) f.reference.k("wewe_"+g.reference.c());
                        // pub is set before addPubQr because m.toJson() is what that method sends.
                        f.pub.k(g.reference.c());
                        addPubQr(f);
                    }
                }
                s.pc("",(String)res.get("reponse"),"OK",null);
            }
        };
        currentRequest.b1(MainScreen.phpBaseUrl+"add_pub.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(g.toJson(j.reference.c(), pers.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
    
    /**
     * Fills ad.currentGames from fetchCurrentGames, posting ad.reference as ref_qr to
     * get_store_current_games.php; each "root" row becomes a CouponItem with its photo loaded.
     * loadItems does the same for a StoreQrCode.
     */
    public void mergeRootItems(ArtDraft ad){
        Map<String, Object> res = fetchCurrentGames(ad.reference.c());
        List<Map> itemsRaw = null;
        try{
            itemsRaw = (List<Map>)res.get("root");
        }
        catch(NullPointerException ex){}
        if(itemsRaw != null && itemsRaw.size() != 0){
            for (Map mp : itemsRaw) {
                CouponItem ph = new CouponItem();
                ph.a().i(mp);
                ph.loadPhoto(ph.strPhoto.c());
                if(!ad.currentGames.n().contains(ph)) ad.currentGames.k(ph);
            }
        }
    }
    
    /**
     * Uploads ph's photo to update_manuf_art_img.php under newfoto with "image/png" and file name
     * img.png, together with refart = the article reference and vphoto = its photo version as
     * text. The reply is parsed and dropped; C0 only calls q9. addManufacturerArticle calls it
     * once the reference is known.
     */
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
      r.b1(MainScreen.phpBaseUrl+"update_manuf_art_img.php");
      r.U0(true);
      // The photo passes through d.b.x.v.s0(photo, false).v0() before going to l1; the other image
      // uploads here use the same call.
      r.l1("newfoto", d.b.x.v.s0(ph.getPhoto(),false).v0(), "image/png");
      r.n1("newfoto", "img.png");
      r.n("refart", ph.reference.c());
      // The version comes from photoVersion.c(), while updateBrandImage reads its version with
      // l().
      r.n("vphoto", ""+ph.photoVersion.c());
      d.b.m.s.y().t(r);
    }
    
    /**
     * Creates a store QR code from qr.toJson(stored user reference) via add_store_qr.php. C0
     * copies a non-empty reply reference into qr and passes reponse to s.pc; no upload follows.
     */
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
        currentRequest.b1(MainScreen.phpBaseUrl+"add_store_qr.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(qr.toJson(pers.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
    
     // the response is read synchronously, so it is filled in when the request returns
     public Map<String, Object> fetchCurrentSupports(String manufRef){
        // Returns the parsed reply of get_manuf_current_supports.php for ref_art = manufRef, with
        // dilemmas under "reponse" and media under "supports"; loadSupports(ArtDraft) is its
        // reader.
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
                response = new d.b.m.n().s(new InputStreamReader(is, "UTF-8"));
            }
        
            @Override
            protected void C0(){
                d.q9();
            }
        }
        
        CurrentSupportsRequest r = new CurrentSupportsRequest();
        r.b1(MainScreen.phpBaseUrl+"get_manuf_current_supports.php");
        r.U0(true);
        r.n("ref_art",manufRef);
        d.b.m.s.y().t(r);
        return  r.response;
    }
     
    /**
     * Updates a brand through update_brand.php with category.toJsonForSeller(stored user
     * reference); C0 only passes reponse to s.pc, and the picture is not re-sent.
     */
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
        currentRequest.b1(MainScreen.phpBaseUrl+"update_brand.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(category.toJsonForSeller(pers.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
    
    /**
     * Sends m.toJson() to add_pub_qr.php. There is no loading object, G0 parses and drops the
     * reply, and C0 is empty. addPub calls it once per media of the new publication.
     */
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
                new d.b.m.n().s(new InputStreamReader(input));
            }

            @Override
            protected void C0() {
                
            }
        };
        currentRequest.b1(MainScreen.phpBaseUrl+"add_pub_qr.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(m.toJson());
        d.b.m.s.y().t(currentRequest);
    }
    
    /**
     * Returns the parsed reply of get_manuf_expired_supports.php for ref_art = manufRef;
     * importManufSupports reads "reponse" and "supports" from it.
     */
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
                response = new d.b.m.n().s(new InputStreamReader(is, "UTF-8"));
            }
        
            @Override
            protected void C0(){
                d.q9();
            }
        }
        
        ExpiredSupportsRequest r = new ExpiredSupportsRequest();
        r.b1(MainScreen.phpBaseUrl+"get_manuf_expired_supports.php");
        r.U0(true);
        r.n("ref_art",manufRef);
        d.b.m.s.y().t(r);
        return  r.response;
    }
    
    /**
     * Uploads the brand picture of ph to update_brand_img.php with refcat and vphoto. C0 passes
     * the reply's reference plus "_pc_img" to w.g().c, so reference "12" gives "12_pc_img";
     * updateCategoryImage uses the same suffix.
     */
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
                // The stream is closed after parsing.
                input.close();
            }

            @Override
            protected void C0() {
                d.q9();
                // drop the locally stored image so the new one gets loaded
                String ref = (String)res.get("reference");
                w.g().c(ref+"_pc_img");
            } 
        };
      r.b1(MainScreen.phpBaseUrl+"update_brand_img.php");
      r.U0(true);
      r.l1("newfoto", d.b.x.v.s0(ph.getPhoto(),false).v0(), "image/png");
      r.n1("newfoto", "img.png");
      r.n("refcat", ph.reference.c());
      // The brand photo version goes as text, read with l() here where article photos use
      // c().
      r.n("vphoto", ""+ph.photoVersion.l());
      d.b.m.s.y().t(r);
    }
    
    /**
     * Creates a manufacturer site from ss.toJson(stored user reference) via add_manuf_site.php. C0
     * copies a non-empty reference into ss.reference and a non-empty "cat" into ss.category, each
     * on its own test, then passes reponse to s.pc. updateManufSite reads only "cat".
     */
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
                if(!rf.isEmpty()) ss.reference.k(rf);
                   
                // An empty cat leaves ss.category as it was, even when the reference was taken.
                String cat = (String)res.get("cat");
                if(!cat.isEmpty()) ss.category.k(cat);
                   
                s.pc("",(String)res.get("reponse"),"OK",null);
            }
        };
        currentRequest.b1(MainScreen.phpBaseUrl+"add_manuf_site.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(ss.toJson(pers.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
    
    /**
     * Posts ref_manuf to get_manuf_home_stat.php. C0 turns nbscan, nbcli and nbavis into Integers
     * and writes them into m.nbScans, m.nbClients and m.nbReviews, so "12" stores 12. Nothing is
     * returned; loadStoreStats does the same for a store through get_store_home_stat.php.
     */
    public void fetchHomeStats(User m){
      class HomeStatsRequest extends d.b.m.f{
        
            public Map response;
        
            @Override
            protected void C0(){
                // Integer.valueOf accepts only whole-number text; "1.5" or a missing key makes
                // this line throw inside C0 before any counter is written.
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
      r.b1(MainScreen.phpBaseUrl+"get_manuf_home_stat.php");
      r.U0(true);
      r.n("ref_manuf",m.reference.c());
      d.b.m.s.y().t(r);
    }
    
    /**
     * Updates a cash register through update_store_caisse.php with register.toJson(stored user
     * reference); C0 passes only reponse to s.pc, and the register object is not changed.
     */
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
        currentRequest.b1(MainScreen.phpBaseUrl+"update_store_caisse.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(register.toJson(pers.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
        
    /**
     * Registers a store with p.toJson() through register_store.php. C0 follows registerPlayer: res
     * "ok" passes reponse to s.pc and opens a new WelcomeForm with qb when that returns true, and
     * any other res only passes reponse to s.pc.
     */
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
                if(rep.equals("ok")){
                    if(s.pc("",(String)res.get("reponse"),"OK",null)){
                        WelcomeForm lf = new WelcomeForm();
                        lf.qb();
                    }
                }
                else s.pc("",(String)res.get("reponse"),"OK",null);
            }
        };
        currentRequest.b1(MainScreen.phpBaseUrl+"register_store.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(p.toJson());
        d.b.m.s.y().t(currentRequest);
    }
    
    /**
     * Fills ad.oldGames from fetchOldGames, posting ad.reference as ref_qr to
     * get_store_old_games.php. Past games come from "reponse" and winners from "wowinner"; each
     * game gets the winners whose lotReference equals its reference. applyWowinnerData does the
     * same for a StoreQrCode.
     */
    public void mergeSupports(ArtDraft ad){
        Map<String, Object> res = fetchOldGames(ad.reference.c());
        List<Map> itemsRaw = null;
        List<Map> winners = null;
        try{
            itemsRaw = (List<Map>)res.get("reponse");
        }
        catch(NullPointerException ex){}
        try{
            winners = (List<Map>)res.get("wowinner");
        }
        catch(NullPointerException ex){}
        if(itemsRaw != null && itemsRaw.size() != 0){
            for (Map mp : itemsRaw) {
                CouponItem ph = new CouponItem();
                ph.a().i(mp);
                ph.loadPhoto(ph.strPhoto.c());
                // attach the winners that belong to this item
                if(winners != null && winners.size() != 0){
                    // The winners list is parsed again for every item, so 3 items and 5 winners
                    // build 15 Consumer objects. Only those whose lotReference equals the item
                    // reference are attached.
                    for (Map mp2 : winners) {
                        Consumer l = new Consumer();
                        l.a().i(mp2);
                        l.loadAvatar(l.strLogo.c());
                        if(ph.reference.c().equals(l.lotReference.c()))
                            if(!ph.winners.n().contains(l)) ph.winners.k(l); 
                    }
                }
                // The game is offered to oldGames only after its winners were attached.
                if(!ad.oldGames.n().contains(ph)) ad.oldGames.k(ph);
            }
        }
    }
    
     /**
      * Sends the same three form pairs as addDilemmeChoice (dilemme = gn, user = us, choix = chs)
      * to update_choix_dilemme.php; the reply is parsed and dropped and C0 is empty.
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
        currentRequest.b1(MainScreen.phpBaseUrl+"update_choix_dilemme.php");
        currentRequest.U0(true);
        currentRequest.n("dilemme", gn);
        currentRequest.n("user", us);
        currentRequest.n("choix", chs);
        d.b.m.s.y().t(currentRequest);
    }


    /*
     * This class contains methods that involve netWorking with server.
     */

    public void registerStoreRating(RatingRecord record){

        // Sends record.toJson() to register_store_rating.php and passes the reply's reponse to
        // s.pc; no stored user is read.
        currentRequest = new d.b.m.f() {
            Map response;

            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();

                s.pc(
                        "",
                        (String) response.get("reponse"),
                        "OK", null);
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    s.pc("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    s.pc("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    t.e0().F();
                else
                    I0();
            }
        };
        currentRequest.b1(MainScreen.phpBaseUrl +
                "register_store_rating.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(record.toJson());
        d.b.m.s.y().t(currentRequest);

    }
    

    /**
     * Returns the parsed reply of get_manufacturer_sites.php for ref_manuf = refManuf; loadCovers
     * reads its "root" list.
     */
    public Map<String, Object> getManufacturerSites(String refManuf) {

        class ManufSitesRequest extends d.b.m.f{
            public Map<String, Object> response;

            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void e0(int responseCode, String errorMessage) {
                if (responseCode == 400)
                    s.pc("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    s.pc("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    t.e0().F();
                else
                    I0();
            }
        };

        ManufSitesRequest req = new ManufSitesRequest();
        req.b1(MainScreen.phpBaseUrl + "get_manufacturer_sites.php");
        req.U0(true);
        req.n("ref_manuf", refManuf);
        d.b.m.s.y().t(req);

        return req.response;

    }


    /**
     * Sends user.toJson() to update_wewe_consumer.php and passes the reponse text to s.pc; user is
     * not changed.
     */
    public void updateAppConsumer(User user) {

        currentRequest = new d.b.m.f() {
            Map response;

            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();

                s.pc(
                        "",
                        (String) response.get("reponse"),
                        "OK", null);
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    s.pc("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    s.pc("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    t.e0().F();
                else
                    I0();
            }
        };
        currentRequest.b1(MainScreen.phpBaseUrl +
                "update_wewe_consumer.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(user.toJson());
        d.b.m.s.y().t(currentRequest);

    }

    /**
     * Posts s.toJson(stored user reference) to add_subcomment_like.php; the reply is parsed and
     * dropped and C0 is empty.
     */
    public void addSubcommentLike(Subcomment s){
        userInfos = (User) w.g().i("wuser_infos");

        currentRequest = new d.b.m.f() {
            @Override
            protected void C0() {

            }

            @Override
            protected void G0(InputStream inputStream) throws IOException {
                new d.b.m.n().s(new InputStreamReader(inputStream));
            }

            @Override
            protected void e0(int responseCode, String errorMessage) {

                // Inside this method the name s is the Subcomment parameter, so s.pc would resolve
                // to it; the class is therefore named in full as d.b.x.s.
                if (responseCode == 400)
                    d.b.x.s.pc("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    d.b.x.s.pc("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (d.b.x.s.pc(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    t.e0().F();
                else
                    I0();
            }
        };
        currentRequest.b1(MainScreen.phpBaseUrl +
                "add_subcomment_like.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(s.toJson(userInfos.reference.c()));
        d.b.m.s.y().t(currentRequest);

    }
    

    /**
     * Merges the consumers tied to media from get_manuf_media_consumers.php (ref_qr =
     * media.reference) into media.consumers, loading each avatar from strLogo.
     */
    public void loadManufMediaConsumers(Media media) {

        class ManufMediaRequest extends d.b.m.f{
            public Map<String, Object> response;

            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void e0(int responseCode, String errorMessage) {
                if (responseCode == 400)
                    s.pc("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    s.pc("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    t.e0().F();
                else
                    I0();
            }
        };
        ManufMediaRequest req = new ManufMediaRequest();
        req.b1(MainScreen.phpBaseUrl + "get_manuf_media_consumers.php");
        req.U0(true);
        req.n("ref_qr", media.reference.c());
        d.b.m.s.y().t(req);

        Map<String,Object> response = req.response;

        List<Map<String,Object>> dic = null;
        try {
            dic = (List<Map<String,Object>>)response.get("root");
        } catch(NullPointerException ignored) {}

        // Null and empty lists both leave media.consumers unchanged.
        if (dic != null) {

            if (dic.size() != 0) {

                for (Map<String,Object> obj:dic) {
                    Consumer c = new Consumer();
                    c.a().i(obj);
                    c.loadAvatar(c.strLogo.c());
                    // The new consumer is added only when contains reports it missing, so loading
                    // the same media again does not add it twice. loadAvatar has already run by
                    // this point, whether or not the consumer is added.
                    if (!media.consumers.n().contains(c))
                        media.consumers.k(c);
                }
            }
        }

    }

    /**
     * Uploads user's logo to update_consumer_profil.php under newfoto, with refusr and vlogo read
     * with l(). The reply is parsed and dropped; C0 only calls q9.
     */
    public void updateConsumerProfile(User user) {

        d.b.m.q req = new d.b.m.q() {

            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                new d.b.m.n().s(new InputStreamReader(input));

            }

            @Override
            protected void e0(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    s.pc("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    s.pc("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    t.e0().F();
                else
                    I0();
            }
        };

        req.b1(MainScreen.phpBaseUrl + "update_consumer_profil.php");
        req.U0(true);
        d.b.x.v imgTemp = d.b.x.v.s0(user.getLogo(), false);
        req.l1("newfoto", imgTemp.v0(), "image/png");
        req.n1("newfoto","img.png");
        req.n("refusr", user.reference.c());
        req.n("vlogo", user.vlogo.l() +"");
        d.b.m.s.y().t(req);

    }
    
    

    /**
     * Creates a voucher for the manufacturer, then keeps the reference the server returns and
     * uploads the voucher's picture under it.
     */
    public void addVoucher(Manufacturer manufacturer){

        // The JSON body needs the stored user's reference, so the "wuser_infos" entry is read
        // before the request is built.
        userInfos = (User) w.g().i("wuser_infos");

        currentRequest = new d.b.m.f() {
            Map response;
            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
                String reference = (String) response.get("reference");
                // A non-empty "reference" from the server replaces the manufacturer's reference,
                // and the picture picked before this first save is uploaded under it. An empty one
                // leaves it unchanged, and the server's "reponse" message is shown either way.
                if (!reference.isEmpty()) {
                    manufacturer.reference.k((String) response.get("reference"));
                    // uploadVoucherImage sends manufacturer.reference as refcat, which the line
                    // above has just set.
                    uploadVoucherImage(manufacturer);
                }
                s.pc(
                        "",
                        (String) response.get("reponse"),
                        "OK", null);
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    s.pc("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    s.pc("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    t.e0().F();
                else
                    I0();
            }
        };
        currentRequest.b1(MainScreen.phpBaseUrl + "add_voucher.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(manufacturer.toJson(userInfos.reference.c()));
        d.b.m.s.y().t(currentRequest);

    }
    

    /**
     * Merges the ratings of media from get_pub_media_ratings.php (ref_media) into media.reviews
     * and sets media.score from "moyenne".
     */
    public void loadPubMediaRatings(Media media) {

        class PubMediaRatingsRequest extends d.b.m.f{
            public Map<String, Object> response;

            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void e0(int responseCode, String errorMessage) {
                if (responseCode == 400)
                    s.pc("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    s.pc("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    t.e0().F();
                else
                    I0();
            }
        };
        PubMediaRatingsRequest req = new PubMediaRatingsRequest();
        req.b1(MainScreen.phpBaseUrl + "get_pub_media_ratings.php");
        req.U0(true);
        req.n("ref_media", media.reference.c());
        d.b.m.s.y().t(req);
        Map<String,Object> response = req.response;

        List<Map<String,Object>> dic = null;
        try {
            dic = (List<Map<String,Object>>)response.get("ratings");
        } catch(NullPointerException ignored) {}

        // The average is read before the list is checked, from the same reply Map.
        Integer score = Integer.valueOf((String) req.response.get("moyenne"));

        if (dic != null) {

            if (dic.size() != 0) {

                for (Map<String,Object> obj:dic) {
                    RatingRecord rr = new RatingRecord();
                    rr.a().i(obj);
                    rr.loadAvatar(rr.logoString.c());
                    if (!media.reviews.n().contains(rr))
                        media.reviews.k(rr);
                }
                // Only reached for a non-empty ratings list, so an empty list leaves the old score
                // even when moyenne is present.
                media.score.k(score);
            }
        }

    }




    /**
     * Uploads the first choice picture of pub to update_dilemme1_img.php with refpub and vphoto
     * from photo1Version. addDilemme calls it after writing the new reference into pub.
     */
    public void updateDilemme1Image(Publication pub) {

        d.b.m.q req = new d.b.m.q() {
            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                new d.b.m.n().s(new InputStreamReader(input));

            }

            @Override
            protected void e0(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    s.pc("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    s.pc("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    t.e0().F();
                else
                    I0();
            }
        };

        req.b1(MainScreen.phpBaseUrl + "update_dilemme1_img.php");
        req.U0(true);
        d.b.x.v imgTemp = d.b.x.v.s0(pub.getChoice1Image(), false);
        req.l1("newfoto", imgTemp.v0(), "image/png");
        req.n1("newfoto","img.png");
        req.n("refpub", pub.reference.c());
        // String.valueOf already yields text, so the trailing + "" adds nothing; photo1Version "3"
        // is sent as "3".
        req.n("vphoto", String.valueOf(pub.photo1Version.c()) + "");
        d.b.m.s.y().t(req);

    }

    /**
     * Sends eight form pairs filled from address getters to add_voucher_qr_production.php and
     * passes reponse to s.pc; no reference is read back.
     */
    public void addVoucherQr(AddressRecord address){

        currentRequest = new d.b.m.f() {
            Map response;
            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
                s.pc(
                        "",
                        (String) response.get("reponse"),
                        "OK", null);
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    s.pc("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    s.pc("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    t.e0().F();
                else
                    I0();
            }
        };
        // The URL is built from MainScreen.phpBaseUrl, so it moves with the configured base URL.
        currentRequest.b1(MainScreen.phpBaseUrl + "add_voucher_qr_production.php");
        currentRequest.U0(true);
        currentRequest.n("bart", address.getIdentifier());
        currentRequest.n("bart_design", address.getCity());
        currentRequest.n("bentite", address.getLabel());
        currentRequest.n("dprod", address.getPostalCode());
        currentRequest.n("dexp", address.getLine2());
        currentRequest.n("bqte", address.getName());
        currentRequest.n("ppr", address.getPhone());
        currentRequest.n("crcy", address.getEmail());
        d.b.m.s.y().t(currentRequest);

    }
    
    /**
     * Returns the parsed reply of get_nb_auth_curr_games.php for ref_usr = userRef; applyStoreData
     * reads "marks" and "stores".
     */
    public Map<String, Object> getNbAuthCurrGames(String userRef){

        class CurrGamesRequest extends d.b.m.f{
            public Map<String, Object> response;

            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void e0(int responseCode, String errorMessage) {
                if (responseCode == 400)
                    s.pc("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    s.pc("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    t.e0().F();
                else
                    I0();
            }
        };
        CurrGamesRequest req = new CurrGamesRequest();
        req.b1(MainScreen.phpBaseUrl + "get_nb_auth_curr_games.php");
        req.U0(true);
        req.n("ref_usr", userRef);
        d.b.m.s.y().t(req);
        return req.response;

    }
    

    /**
     * Uploads the second choice picture of pub to update_dilemme2_img.php with refpub and vphoto
     * from photo2Version, the twin of updateDilemme1Image.
     */
    public void updateDilemme2Image(Publication pub) {

        d.b.m.q req = new d.b.m.q() {
            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                new d.b.m.n().s(new InputStreamReader(input));

            }

            @Override
            protected void e0(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    s.pc("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    s.pc("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    t.e0().F();
                else
                    I0();
            }
        };

        req.b1(MainScreen.phpBaseUrl + "update_dilemme2_img.php");
        req.U0(true);
        d.b.x.v imgTemp = d.b.x.v.s0(pub.getChoice2Image(), false);
        req.l1("newfoto", imgTemp.v0(), "image/png");
        req.n1("newfoto","img.png");
        req.n("refpub", pub.reference.c());
        req.n("vphoto", String.valueOf(pub.photo2Version.c()) + "");
        d.b.m.s.y().t(req);

    }

    /**
     * Creates a news post from pub.toJson(stored user reference) via add_wewe_news.php. C0 writes
     * a non-empty reply reference into pub, calls uploadPubImage, which sends it as refpub, and
     * passes reponse to s.pc.
     */
    public void addAppNews(Publication pub){
        userInfos = (User) w.g().i("wuser_infos");

        currentRequest = new d.b.m.f() {
            Map response;
            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
                String reference = (String) response.get("reference");
                if (!reference.isEmpty()) {
                    pub.reference.k((String) response.get("reference"));
                    uploadPubImage(pub);
                }

                s.pc(
                        "",
                        (String) response.get("reponse"),
                        "OK", null);
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input));
                // The stream is closed after parsing.
                input.close();
            }

            @Override
            protected void e0(int responseCode, String errorMessage) {

                if (responseCode == 400)
                    s.pc("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    s.pc("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    t.e0().F();
                else
                    I0();
            }
        };
        currentRequest.b1(MainScreen.phpBaseUrl +
                "add_wewe_news.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(pub.toJson(userInfos.reference.c()));
        d.b.m.s.y().t(currentRequest);

    }
    

    /**
     * Returns the parsed reply of get_nb_auth_old_games.php for ref_usr = userRef; applyUserStores
     * reads "marks" and "stores".
     */
    public Map<String, Object> getNbAuthOldGames(String userRef){

        class OldGamesRequest extends d.b.m.f{
            public Map<String, Object> response;

            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input, "UTF-8"));
            }

            @Override
            protected void e0(int responseCode, String errorMessage) {
                if (responseCode == 400)
                    s.pc("PROBLEME DE CONNEXION", "Impossible d\'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else
                    s.pc("Error", responseCode + ": " + errorMessage, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc(
                        "PROBLEME DE CONNEXION",
                        "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet",
                        "Quitter", "Réessayer")
                )
                    t.e0().F();
                else
                    I0();
            }
        };
        OldGamesRequest req = new OldGamesRequest();
        req.b1(MainScreen.phpBaseUrl + "get_nb_auth_old_games.php");
        req.U0(true);
        req.n("ref_usr", userRef);
        d.b.m.s.y().t(req);
        return req.response;

    }


    /**
     * Updates a game through update_store_game.php with o.toJson(store, stored user reference); C0
     * only passes reponse to s.pc. f and n are the imported d.b.m.f and d.b.m.n, the same classes
     * other methods name in full.
     */
    public void updateStoreGame(CouponItem o, String store) {
        userInfos = (User) w.g().i("wuser_infos");

        currentRequest = new f() {
            Map rep;
            g d = new g();
            s loader = d.S6();

            @Override
            protected void C0() {
                loader.q9();
                s.pc("", (String) rep.get("reponse"), "OK", null);
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                rep = new n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+ message, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) t.e0().F();
                else I0();
            }
        };

        currentRequest.b1(MainScreen.phpBaseUrl +"update_store_game.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(o.toJson(store, userInfos.reference.c()));

        d.b.m.s.y().t(currentRequest);
    }

    /**
     * Posts p.toJson(stored user reference) to add_pub_like.php; the reply is parsed and dropped
     * and C0 is empty. deletePubLike sends the same body to delete_pub_like.php.
     */
    public void addPubLike(Publication p) {
        userInfos = (User) w.g().i("wuser_infos");

        currentRequest = new f() {
            @Override
            protected void G0(InputStream input) throws IOException {
                new n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+ message, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) t.e0().F();
                else I0();
            }

            @Override
            protected void C0() {
            }
        };

        currentRequest.b1(MainScreen.phpBaseUrl +"add_pub_like.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(p.toJson(userInfos.reference.c()));

        d.b.m.s.y().t(currentRequest);
    }

    /**
     * Splits the getNbAuthCurrGames reply for user.reference into two lists: "marks" rows become
     * ProductCategory objects with photos in user.storeCurrLotsList, and "stores" rows become
     * Caisse objects with logos in user.storeCurrLots. Either list may be missing without
     * affecting the other.
     */
    public void applyStoreData(User user) {
        Map map = getNbAuthCurrGames(user.reference.c());
        List<Map<String, String>> marks = null;
        try { marks = (List<Map<String, String>>) map.get("marks"); } catch (NullPointerException ignored) {}
        List<Map<String, String>> stores = null;
        try { stores = (List<Map<String, String>>) map.get("stores"); } catch (NullPointerException ignored) {}

        if (marks != null && marks.size() != 0) {
            for(Map<String, String> i : marks) {
                ProductCategory mark = new ProductCategory();
                // Rows are typed Map<String, String> here, so each is cast to a raw Map before it
                // is applied.
                mark.a().i((Map) i);
                mark.loadPhoto(mark.strPhoto.c());
                if (!user.storeCurrLotsList.n().contains(mark))
                    user.storeCurrLotsList.k(mark);
            }
        }

        if (stores != null && stores.size() != 0) {
            for(Map<String, String> i: stores) {
                Caisse store = new Caisse();
                store.a().i((Map) i);
                store.loadLogo(store.strLogo.c());
                if (!user.storeCurrLots.n().contains(store))
                    user.storeCurrLots.k(store);
            }
        }
    }

    /**
     * Uploads o's photo to update_store_game_img.php with reflot and vphoto from photoVersion.c();
     * addStoreGame calls it once the game has its reference.
     */
    public void uploadStoreImage(CouponItem o) {
        d.b.m.q request = new d.b.m.q() {
            g d = new g();

            s loader = d.S6();

            @Override
            protected void C0() {
                loader.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                new n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+ message, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) t.e0().F();
                else I0();
            }
        };
        request.b1(MainScreen.phpBaseUrl +"update_store_game_img.php");
        request.U0(true);
        request.l1("newfoto", v.s0(o.getPhoto(), false).v0(), "image/png");
        request.n1("newfoto", "img.png");
        request.n("reflot", o.reference.c());
        request.n("vphoto", ""+o.photoVersion.c());

        d.b.m.s.y().t(request);
    }

    /**
     * Sends user.toJson() to check_age.php and acts on reponse in C0: "1" opens
     * RegistrationFormPage for user with qb, "0" passes the age message to s.pc, and any other
     * value, including an empty one, passes the message asking for gender and birth date.
     */
    public void checkAge(User user) {
        currentRequest = new f() {
            Map rep;
            g d = new g();
            s loader = d.S6();

            @Override
            protected void C0() {
                loader.q9();
                String reponse = (String)rep.get("reponse");
                // reponse must be present: the equals call is made on it directly.
                if (reponse.equals("0")) {
                    s.pc("", "Veuillez vérifier votre date de naissance.\nVous devez avoir au moins 18 ans pour pouvoir vous inscrire sur WeWe.", "OK", null);
                } else if (reponse.equals("1")) {
                    new RegistrationFormPage(user).qb();
                } else {
                    s.pc("", "Veuillez renseigner votre Genre et votre Date de naissance avant de continuer", "OK", null);
                }
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                rep = new n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+ message, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) t.e0().F();
                else I0();
            }
        };

        currentRequest.b1(MainScreen.phpBaseUrl +"check_age.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(user.toJson());

        d.b.m.s.y().t(currentRequest);
    }

    /**
     * Counterpart of applyStoreData for getNbAuthOldGames: "marks" rows go to
     * user.storeExpLotsList as ProductCategory objects with photos, and "stores" rows go to
     * user.storeExpLots as Caisse objects with logos.
     */
    public void applyUserStores(User user) {
        Map map = getNbAuthOldGames(user.reference.c());
        List<Map<String, String>> marks = null;
        try {marks = (List<Map<String, String>>) map.get("marks");} catch (NullPointerException ignored) {}
        List<Map<String, String>> stores = null;
        try {stores = (List<Map<String, String>>) map.get("stores");} catch (NullPointerException ignored) {}

        if (marks != null && marks.size() != 0) {
            for(Map<String, String> i:marks) {
                ProductCategory mark = new ProductCategory();
                mark.a().i((Map) i);
                mark.loadPhoto(mark.strPhoto.c());
                if (!user.storeExpLotsList.n().contains(mark))
                    user.storeExpLotsList.k(mark);
            }
        }

        if (stores != null && stores.size() != 0) {
            for(Map<String, String> i:stores) {
                Caisse store = new Caisse();
                store.a().i((Map) i);
                store.loadLogo(store.strLogo.c());
                if (!user.storeExpLots.n().contains(store))
                    user.storeExpLots.k(store);
            }
        }
    }

    /**
     * Uploads o's logo to update_issuer_img.php with refcat and vphoto read with l(). C0 passes
     * the reply's reference plus "_iss" to w.g().c, so reference "9" gives "9_iss".
     */
    public void uploadIssuerImage(Issuer o) {
        d.b.m.q request = new d.b.m.q() {
            g d = new g();

            {
                // This initialiser runs after d is set because d's declaration comes first in the
                // text; the later declaration of loader has no initialiser, so the value set here
                // stays.
                loader = d.S6();
            }

            s loader;
            Map rep;

            @Override
            protected void C0() {
                loader.q9();

                String name = (String) rep.get("reference");
                w.g().c(name + "_iss");
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                rep = new n().s(new InputStreamReader(input));
                input.close();
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+ message, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) t.e0().F();
                else I0();
            }
        };
        request.b1(MainScreen.phpBaseUrl +"update_issuer_img.php");
        request.U0(true);
        request.l1("newfoto", v.s0(o.getLogo(), false).v0(), "image/png");
        request.n1("newfoto", "img.png");
        request.n("refcat", o.reference.c());
        request.n("vphoto", ""+o.vlogo.l());

        d.b.m.s.y().t(request);
    }

    /**
     * Sends user.toJson() to check_email_adr.php: reponse "1" opens AccountInfoScreen for user
     * with qb, "0" passes a message naming the address from "adr" to s.pc, and anything else
     * passes the message asking for mail and phone.
     */
    public void checkEmailAddress(User user) {
        currentRequest = new f() {
            Map rep;
            g d = new g();
            s loader = d.S6();

            @Override
            protected void C0() {
                loader.q9();
                String reponse = (String)rep.get("reponse");
                if (reponse.equals("0")) {
                    s.pc("", "L'adresse e-mail "+ (String) rep.get("adr")+" est déjà associé à un compte WeWe.\nVeuillez fournir une autre adresse e-mail ou connectez-vous avec votre compte WeWe s'il s'agit de votre adresse e-mail.", "OK", null);
                } else if (reponse.equals("1")) {
                    new AccountInfoScreen(user).qb();
                } else {
                    s.pc("", "Veuillez fournir une adresse email et un numéro de téléphone avant de continuer", "OK", null);
                }
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                rep = new n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+ message, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) t.e0().F();
                else I0();
            }
        };

        currentRequest.b1(MainScreen.phpBaseUrl +"check_email_adr.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(user.toJson());

        d.b.m.s.y().t(currentRequest);
    }

    /**
     * Fills user.oldGames from fetchOldGames (get_store_old_games.php, ref_qr = user.reference),
     * attaching to each past game the "wowinner" rows whose lotReference equals its reference.
     * Same steps as mergeSupports, with a StoreQrCode target.
     */
    public void applyWowinnerData(StoreQrCode user) {
        Map map = fetchOldGames(user.reference.c());
        List<Map<String, String>> repList = null;
        try {repList = (List<Map<String, String>>) map.get("reponse");} catch (NullPointerException ignored) {}
        List<Map<String, String>> wowinnerList = null;
        try {wowinnerList = (List<Map<String, String>>) map.get("wowinner");} catch (NullPointerException ignored) {}

        if (repList != null && repList.size() != 0) {
            for(Map<String, String>i:repList) {
                CouponItem old = new CouponItem();
                old.a().i((Map) i);
                old.loadPhoto(old.strPhoto.c());
                if (wowinnerList != null && wowinnerList.size() != 0) {
                    for(Map<String, String>j:wowinnerList) {
                        Consumer consumer = new Consumer();
                        consumer.a().i((Map) j);
                        consumer.loadAvatar(consumer.strLogo.c());
                        // only winners of this game are attached to it
                        if (old.reference.c().equals(consumer.lotReference.c()))
                            if (!old.winners.n().contains(consumer))
                                old.winners.k(consumer);
                    }
                }
                if (!user.oldGames.n().contains(old))
                    user.oldGames.k(old);
            }
        }
    }

    /**
     * Uploads user's cover to update_manuf_cover.php with refusr and vcover read with l(); the
     * reply is parsed and dropped.
     */
    public void uploadManufCover(User user) {
        d.b.m.q request = new d.b.m.q() {
            g d = new g();

            s loader = d.S6();

            @Override
            protected void C0() {
                loader.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                new n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+ message, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) t.e0().F();
                else I0();
            }
        };
        request.b1(MainScreen.phpBaseUrl + "update_manuf_cover.php");
        request.U0(true);
        request.l1("newfoto", v.s0(user.getCover(), false).v0(), "image/png"); // png file
        request.n1("newfoto", "img.png"); // filename in POST Data
        request.n("refusr", user.reference.c());
        request.n("vcover", ""+user.vcover.l());

        d.b.m.s.y().t(request);
    }

    /**
     * Sends user.toJson() to check_pseudo.php: reponse "1" opens RegisterForm for user with qb,
     * "0" passes a message naming the pseudo from "psd" to s.pc, and anything else asks for a
     * pseudo.
     */
    public void checkPseudo(User user) {
        currentRequest = new f() {
            Map rep;
            g d = new g();
            s loader = d.S6();

            @Override
            protected void C0() {
                loader.q9();
                String reponse = (String)rep.get("reponse");
                if (reponse.equals("0")) {
                    s.pc("", "Le pseudo "+(String) rep.get("psd")+" est déjà porté par un utilisateur sur WeWe.\nVeuillez fournir un autre pseudo.", "OK", null);
                } else if (reponse.equals("1")) {
                    new RegisterForm(user).qb();
                } else {
                    s.pc("", "Veuillez fournir un pseudo avant de continuer", "OK", null);
                }
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                rep = new n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+ message, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) t.e0().F();
                else I0();
            }
        };

        currentRequest.b1(MainScreen.phpBaseUrl +"check_pseudo.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(user.toJson());

        d.b.m.s.y().t(currentRequest);
    }

    /**
     * Fills root.products from fetchStoreProducts (get_store_products.php, ref_cat =
     * root.reference); each "root" row becomes an ArtDraft with its photo loaded.
     */
    public void applyRootData(ProductCategory root) {
        Map map = fetchStoreProducts(root.reference.c());
        List<Map<String, String>> repList = null;
        try {repList = (List<Map<String, String>>) map.get("root");} catch (NullPointerException ignored) {}

        if (repList != null && repList.size() != 0) {
            for(Map<String, String> i: repList) {
                ArtDraft artikel = new ArtDraft();
                artikel.a().i((Map) i);
                artikel.loadPhoto(artikel.strPhoto.c());
                if (!root.products.n().contains(artikel))
                    root.products.k(artikel);
            }
        }
    }

    /**
     * Uploads user's logo to update_manuf_profil.php with refusr and vlogo read with l(); C0 only
     * calls q9.
     */
    public void uploadManufLogo(User user) {
        d.b.m.q request = new d.b.m.q() {
            g d = new g();

            s loader = d.S6();
            @Override
            protected void C0() {
                loader.q9();
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                new n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+ message, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) t.e0().F();
                else I0();
            }
        };
        request.b1(MainScreen.phpBaseUrl + "update_manuf_profil.php");
        request.U0(true);
        request.l1("newfoto", v.s0(user.getLogo(), false).v0(), "image/png"); // png file
        request.n1("newfoto", "img.png"); // filename in POST Data
        request.n("refusr", user.reference.c());
        request.n("vlogo", ""+user.vlogo.l());

        d.b.m.s.y().t(request);
    }

    /**
     * Posts refusr to check_visited_store.php and, in C0, stores the reply's "visited" and "qrpub"
     * strings in user.nbStore and user.nbSupport as text, without parsing. The request is kept in
     * a local, not in currentRequest, and has no loading object.
     */
    public void checkVisitedStore(User user) {
        f request = new f() {
            Map rep;

            @Override
            protected void C0() {
                user.nbStore.k((String) rep.get("visited"));
                user.nbSupport.k((String) rep.get("qrpub"));
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                rep = new n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+ message, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) t.e0().F();
                else I0();
            }
        };
        request.b1(MainScreen.phpBaseUrl + "check_visited_store.php");
        request.U0(true);
        request.n("refusr", user.reference.c());

        d.b.m.s.y().t(request);
    }

    /**
     * Splits the getSelectedStoreProducts reply for storeImagine: "reponse" rows become
     * ProductCategory objects and "resultat" rows become ArtDraft products with photos and icons.
     */
    public void applyResponseData(Caisse storeImagine) {
        Map map = getSelectedStoreProducts(storeImagine.reference.c());
        List<Map<String, String>> repList = null;
        try { repList = (List<Map<String, String>>) map.get("reponse"); } catch (NullPointerException ignored) {}
        List<Map<String, String>> artList = null;
        try { artList = (List<Map<String, String>>) map.get("resultat"); } catch (NullPointerException ignored) {}

        if (repList != null && repList.size() != 0) {
            for(Map<String, String> i: repList) {
                ProductCategory categ = new ProductCategory();
                categ.a().i((Map) i);
                // Categories are deduplicated by ProductCategory.equals. Their design values are
                // deduplicated separately, so several categories sharing one design add that
                // design only once.
                if (!storeImagine.productCategories.n().contains(categ))
                    storeImagine.productCategories.k(categ);
                if (!storeImagine.categories.n().contains(categ.design.c()))
                    storeImagine.categories.k(categ.design.c());
            }
        }

        if (artList != null && artList.size() != 0) {
            for(Map<String, String> i:artList) {
                ArtDraft artikel = new ArtDraft();
                artikel.a().i((Map) i);
                // loadPhoto runs before createIcon for each product.
                artikel.loadPhoto(artikel.strPhoto.c());
                artikel.createIcon();
                if (!storeImagine.products.n().contains(artikel))
                    storeImagine.products.k(artikel);
            }
        }
    }

    /**
     * Sends user.toJson() to update_manuf.php and passes reponse to s.pc; user is not changed.
     */
    public void updateManuf(User user) {
        currentRequest = new f() {
            Map rep;
            g d = new g();
            s loader = d.S6();

            @Override
            protected void C0() {
                loader.q9();
                s.pc("", (String)rep.get("reponse"), "OK", null);
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                rep = new n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int code, String message) {
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+ message, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) t.e0().F();
                else I0();
            }
        };

        currentRequest.b1(MainScreen.phpBaseUrl +"update_manuf.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(user.toJson());

        d.b.m.s.y().t(currentRequest);
    }


    // Server calls that delete, load and update store, publication and user data.

            public void deleteCaisse(String c){
                // Sends ref_caisse = c to delete_caisse.php as a form pair; the reply is parsed
                // and dropped, C0 is empty, and nothing held locally is removed.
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

            currentRequest.b1(MainScreen.phpBaseUrl+"delete_caisse.php");
            currentRequest.U0(true);
            currentRequest.n("ref_caisse",c);
            d.b.m.s.y().t(currentRequest);
            }
                
            

            
            
            /**
             * Merges the consumers of q from get_store_profil_consumers.php into q.consumers. The
             * request is a ServerRequest built with this ServerApi; after t its result field is
             * read as the reply Map.
             */
            public void loadStoreConsumers(StoreQrCode q){
                final ServerRequest req = 
                        new ServerRequest(this);

                req.b1(MainScreen.phpBaseUrl+"get_store_profil_consumers.php");
                req.U0(true);
                req.n("ref_qr",q.reference.c());
                // waits for the reply, then reads what the request parsed
                d.b.m.s.y().t(req);
                // A null result is caught at the get below and treated as no consumers.
                Map<String ,Object> response = req.result;

            List<Map<String ,Object>> list = null;
            try {
                list = (List<Map<String, Object>>) response.get("root");
            }
            catch(NullPointerException e){
            }


            if(list != null && list.size() != 0){

                    for(Map<String,Object> map: list){

                        Consumer s = new Consumer();
						s.a().i(map);
                        s.loadAvatar(s.strLogo.c() );
                        if(!q.consumers.n().contains(s))
                            q.consumers.k(s);

                }
            }
            }
                
            

            
            
            /**
             * Updates a store article through update_store_art.php with art.toJson(name, stored
             * user reference); C0 only passes reponse to s.pc.
             */
            public void updateStoreArt(ArtDraft art,String name){
                userInfos = (User) w.g().i("wuser_infos");

                currentRequest = new f(){

                    g diag;
                    Map response;
                    s dlg ;

                    {
                        // Set in an initialiser block rather than at the declaration; the effect
                        // is the same, since both run when the object is built.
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
                currentRequest.b1(MainScreen.phpBaseUrl + "update_store_art.php");
                currentRequest.U0(true);
                currentRequest.K0("application/json");
                currentRequest.Z0(art.toJson(name,userInfos.reference.c()));
                d.b.m.s.y().t(currentRequest);

            }
                
            

            
            
            /**
             * Sends c.toJson(user id) to delete_comment_like.php. c itself is not modified
             * here.
             */
            public void deleteCommentLike(Comment c){
                // The stored user is read because the body carries its reference.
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

            currentRequest.b1(MainScreen.phpBaseUrl+"delete_comment_like.php");
            currentRequest.U0(true);
            currentRequest.K0("application/json");
            currentRequest.Z0(c.toJson(userInfos.reference.c()));
            d.b.m.s.y().t(currentRequest);
            }
                
            

            
            
            /**
             * Merges the providers of m from get_providers.php (ref_v = m.reference) into
             * m.caisses as Caisse objects with logo and cover loaded.
             */
            public void loadProviders(Manufacturer m){
                 class RequestClass extends f {
      
        public Map<String,Object> response;

        /**
         * The empty constructor adds nothing; the fields are set by the initialiser block below
         * when it runs.
         */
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

            request.b1(MainScreen.phpBaseUrl+"get_providers.php");
            request.U0(true);
            request.n("ref_v",m.reference.c());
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

                        Caisse s = new Caisse();
						s.a().i(map);
                        s.loadLogo(s.strLogo.c() );
                        s.loadCover(s.strCover.c() );
                        if(!m.caisses.n().contains(s))
                            m.caisses.k(s);

                }
            }
            }
                
            

            
            
            /**
             * Updates a product category through update_p_cat.php with p.toJsonForSeller(stored
             * user reference); C0 only passes reponse to s.pc, and the picture is not re-sent.
             */
            public void updateProductCategory(ProductCategory p){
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
                currentRequest.b1(MainScreen.phpBaseUrl + "update_p_cat.php");
                currentRequest.U0(true);
                currentRequest.K0("application/json");
                currentRequest.Z0(p.toJsonForSeller(userInfos.reference.c()));
                d.b.m.s.y().t(currentRequest);

            }
                
            

            
            
            /**
             * Sends ref_pub = c to delete_pub_qr.php. deleteQrPub sends the same kind of value as
             * ref_qr to delete_qr_pub.php, so the method name decides both the script and the key.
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

            currentRequest.b1(MainScreen.phpBaseUrl+"delete_pub_qr.php");
            currentRequest.U0(true);
            currentRequest.n("ref_pub",c);
            d.b.m.s.y().t(currentRequest);
            }
                
            

            
            
            /**
             * Merges the comments of p from get_wepub_comments.php into p.comments. The request
             * sends both the stored user's reference (ref_usr) and the publication reference
             * (ref_pub).
             */
            public void loadPubComments(Publication p){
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

            request.b1(MainScreen.phpBaseUrl+"get_wepub_comments.php");
            request.U0(true);
            request.n("ref_usr",userInfos.reference.c());
request.n("ref_pub",p.reference.c());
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
                        s.loadAvatar(s.strLogo.c() );
                        // Existing comments stay; none are removed when the server no longer lists
                        // them.
                        if(!p.comments.n().contains(s))
                            p.comments.k(s);

                }
            }
            }
                
            

            
            
            /**
             * Uploads p's picture to update_p_cat_img.php with refcat and vphoto from
             * photoVersion.c(). C0 passes the reply's reference plus "_pc_img" to w.g().c, the
             * same key form updateBrandImage uses.
             */
            public void updateCategoryImage(ProductCategory p){
                d.b.m.q request;

            request = new d.b.m.q(){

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

                    String fileName = (String)response.get("reference");

                    // drops the cached image of this category
                    w.g().c(fileName+"_pc_img");


                }

                @Override
                protected void G0(InputStream input) throws IOException {
                    InputStreamReader reader = new InputStreamReader(input);
                    response = new n().s(reader);
                    // The stream is closed after parsing, before C0 reads the reference.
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
                    request.b1(MainScreen.phpBaseUrl+"update_p_cat_img.php");
                    request.U0(true);
                     request.l1("newfoto",d.b.x.v.s0(p.getPhoto(),false).v0(),"image/png");

                request.n1("newfoto", "img.png");

                request.n("refcat",p.reference.c());
                request.n("vphoto",""+String.valueOf(p.photoVersion.c()));
                d.b.m.s.y().t(request);
            }
                
            

            
            
            /**
             * Sends ref_qr = c to delete_qr_pub.php; the reply is parsed and dropped and C0 is
             * empty.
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

            currentRequest.b1(MainScreen.phpBaseUrl+"delete_qr_pub.php");
            currentRequest.U0(true);
            currentRequest.n("ref_qr",c);
            d.b.m.s.y().t(currentRequest);
            }
                
            

            
            
            /**
             * Merges the likes of p from get_wepub_likes.php into p.likes. Unlike loadCommentLikes
             * it never clears the list and builds no dialog.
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

            request.b1(MainScreen.phpBaseUrl+"get_wepub_likes.php");
            request.U0(true);
            request.n("ref_pub",p.reference.c());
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
                        s.loadAvatar(s.strLogo.c() );
                        if(!p.likes.n().contains(s))
                            p.likes.k(s);

                }
            }
            }
                
            

            
            
            /**
             * Uploads art's photo to update_store_art_img.php with refart and vphoto from
             * photoVersion.c(); addStoreArt calls it after the reference is set.
             */
            public void updateStoreArtImage(ArtDraft art){
                d.b.m.q request;

            request = new d.b.m.q(){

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
                    request.b1(MainScreen.phpBaseUrl+"update_store_art_img.php");
                    request.U0(true);
                     request.l1("newfoto",d.b.x.v.s0(art.getPhoto(),false).v0(),"image/png");

                request.n1("newfoto", "img.png");

                request.n("refart",art.reference.c());
                request.n("vphoto",""+String.valueOf(art.photoVersion.c()));
                d.b.m.s.y().t(request);
            }
                
            

            
            
            /**
             * Sends c.toJson(user id) to delete_subcomment_like.php. c itself is not modified
             * here.
             */
            public void deleteSubcommentLike(Subcomment c){
                // The stored user is read because the body carries its reference.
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

            currentRequest.b1(MainScreen.phpBaseUrl+"delete_subcomment_like.php");
            currentRequest.U0(true);
            currentRequest.K0("application/json");
            currentRequest.Z0(c.toJson(userInfos.reference.c()));
            d.b.m.s.y().t(currentRequest);
            }
                
            

            
            
            /**
             * Merges the ratings of p from get_pub_ratings.php into p.ratings and stores the
             * "moyenne" average in p.averageRating.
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

            request.b1(MainScreen.phpBaseUrl+"get_pub_ratings.php");
            request.U0(true);
            request.n("ref_pub",p.reference.c());
            d.b.m.s.y().t(request);
            Map<String ,Object> response = request.response;

            List<Map<String ,Object>> list = null;
            try {
                list = (List<Map<String, Object>>) response.get("ratings");
            }
            catch(NullPointerException e){
            }
            final Integer mean = (Integer.valueOf((String) request.response.get("moyenne")));

            if(list != null && list.size() != 0){

                    for(Map<String,Object> map: list){

                        RatingRecord s = new RatingRecord();
						s.a().i(map);
                        s.loadAvatar(s.logoString.c() );
                        if(!p.ratings.n().contains(s))
                            p.ratings.k(s);

                }
                 // Set only when the list has rows, so an empty list keeps the old average.
                 p.averageRating.k(mean);
            }
            }
                
            

            
            
            /**
             * Sends dilemma.toJson() to update_media_pub.php and passes reponse to s.pc. The
             * stored user is read, but the body uses only the dilemma.
             */
            public void updateMediaPub(Dilemma dilemma){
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
                currentRequest.b1(MainScreen.phpBaseUrl + "update_media_pub.php");
                currentRequest.U0(true);
                currentRequest.K0("application/json");
                currentRequest.Z0(dilemma.toJson());
                d.b.m.s.y().t(currentRequest);

            }


    // Server requests that load and update stores, users, publications and products.

    public void deletePublication(String ref){
        // Sends ref_new = ref to delete_pub.php; the reply is parsed and dropped and C0 is empty.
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
        currentRequest.b1(MainScreen.phpBaseUrl+"delete_pub.php");
        currentRequest.U0(true);
        currentRequest.n("ref_new", ref);
        d.b.m.s.y().t(currentRequest);
    }
    
    /**
     * Merges the subcomments of comment from get_wepub_subcomments.php into comment.subcomments,
     * sending the comment reference and the stored user's reference.
     */
    public void loadSubcomments(Comment comment){
        userInfos = (User) w.g().i("wuser_infos");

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
        subFetch.n("ref_comment", comment.reference.c());
        subFetch.n("ref_usr", userInfos.reference.c());

        d.b.m.s.y().t(subFetch);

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
                // The avatar is loaded before the contains check, so duplicates also get the call.
                current_subcommentModel.loadAvatar(current_subcommentModel.strLogo.c());
                if (!comment.subcomments.n().contains(current_subcommentModel)) {
                    comment.subcomments.k(current_subcommentModel);
                }

            }
        }

    }

    
    /**
     * Sends ref_usr and push_token for user to a script chosen by user.category: "manufacturer"
     * gives update_manuf_push_token.php, "consumer" gives update_consumer_push_token.php and
     * "store" gives update_store_push_token.php. login and loginWithFacebook call it right after
     * setting pushToken.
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
        // The category is compared with equals, so "Store" does not match "store".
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
     * The stored user is read because the body carries its reference.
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
        currentRequest.K0("application/json");
        currentRequest.Z0(pub.toJson(userInfos.reference.c()));
        d.b.m.s.y().t(currentRequest);
    }
    
    /**
     * Fetches publications and adds them to the current user
     * @param ref reference sent with the request
     */
    public void loadPublications(String ref, int nombredebutstart, int limit){
        // Reads the stored user first; its company name, reference and logo are copied into each
        // loaded publication.
        userInfos = (User) w.g().i("wuser_infos");
        // fetchAuthPubs posts ref, idx and pinc to get_wewe_auth_pubs_ic.php; the rows arrive
        // under "root".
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
                // The post picture is loaded from the path just read from the row.
                current_pubModel.loadImage(current_pubModel.strPhoto.c());
                current_pubModel.authorName.k(userInfos.companyName.c());
                // author is set to the stored user's reference, whatever ref was passed in.
                current_pubModel.author.k(userInfos.reference.c());
                current_pubModel.loadLogo(userInfos.strLogo.c());
                if (!userInfos.pubs.n().contains(current_pubModel)) {
                    userInfos.pubs.k(current_pubModel);
                }
            }
        }
    }

    /**
     * Updates a store QR code through update_store_qr.php with model.toJson(stored user
     * reference); C0 only passes reponse to s.pc.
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
        // Uses the one-argument getCurrentSupports, so user.reference goes as ref_usr to
        // get_manuf_all_current_supports.php; the dilemmas land in user.manufMediasQr, the list
        // loadSupportList also fills.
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
                    for(Iterator<Map<String, Object>> sit=supportsAdded.iterator(); sit.hasNext(); ){
                        Media current_mediaModel = new Media();
                        current_mediaModel.a().i(sit.next());            // supports
                        // A media row joins a dilemma only when its pub equals the dilemma
                        // reference, for example pub "d3" with dilemma "d3".
                        if(current_dilemmaModel.reference.c().equals(current_mediaModel.pub.c())){  // relation
                            if (!current_dilemmaModel.medias.n().contains(current_mediaModel)) {
                                current_dilemmaModel.medias.k(current_mediaModel);
                            }
                        }
                    }
                }

                // link with user
                current_dilemmaModel.loadPhoto(current_dilemmaModel.strPhoto.c());
                if (!user.manufMediasQr.n().contains(current_dilemmaModel)) {
                    user.manufMediasQr.k(current_dilemmaModel);
                }
            }
        }
    }

    /**
     * Loads the store QR codes of the manufacturer manufref into the stored user's qrCodes.
     */
    public void loadStores(String manufref){
        // Fetches with fetchStoreQr (get_store_qr.php, ref_store = manufref) and passes each
        // "root" row, as a StoreQrCode, to the stored user's qrCodes when the contains check
        // misses. No images are loaded for QR codes.
        Map<String,Object> result = fetchStoreQr(manufref);

        /// collected results
        List<Map<String, Object>> storesAdded = null;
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
                if (!userInfos.qrCodes.n().contains(current_storeModel)) {
                    userInfos.qrCodes.k(current_storeModel);
                }
            }
        }
    }

    /**
     * update manufacturer site
     * @param model site to update
     */
    public void updateManufSite(Cover model){
        // The stored user is read because the body carries its reference.
        userInfos = (User) w.g().i("wuser_infos");
        currentRequest = new d.b.m.f() {
            private Map response;g progress = new g();s pro = progress.S6();
            @Override
            protected void C0() {
                pro.q9();
                String catsTags = (String) response.get("cat");
                // Only the category is taken from the reply; the site reference is not updated
                // here, unlike addManufSite.
                if (!catsTags.isEmpty()) {
                    model.category.k(catsTags);
                }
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
        // Uses getExpiredSupports (get_manuf_all_expired_supports.php, ref_usr = user.reference)
        // and fills user.manufExpiredMediasQr, the expired counterpart of loadDilemmas(User).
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
                current_dilemmaModel.loadPhoto(current_dilemmaModel.strPhoto.c());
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
        // Sends user.posX and user.posY through fetchStoreSectors, so a null coordinate is sent as
        // the text "null".
        Map<String,Object> result = fetchStoreSectors(user.posX.c(), user.posY.c());

        List<Map<String, Object>> sectorsAdded = null, repliesAdded = null;

        try {
            sectorsAdded = (List<Map<String, Object>>) result.get("reponse");
        } catch (NullPointerException nullex) {}
        try {
            repliesAdded = (List<Map<String, Object>>) result.get("resultat");
        } catch (NullPointerException nullex) {}

        // sectors exist
        if (sectorsAdded != null && sectorsAdded.size() != 0) {
            // Sector rows from "reponse" go to user.sectors with no images loaded.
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
            // Store rows from "resultat" go to user.comms, each with logo and cover loaded.
            for(Iterator<Map<String, Object>> it=repliesAdded.iterator(); it.hasNext(); ){
                Caisse current_dbcaisse = new Caisse();
                current_dbcaisse.a().i(it.next());
                current_dbcaisse.loadLogo(current_dbcaisse.strLogo.c());
                current_dbcaisse.loadCover(current_dbcaisse.strCover.c());
                if (!user.comms.n().contains(current_dbcaisse)) {
                    user.comms.k(current_dbcaisse);
                }
            }
        }
    }
    
    /**
     * Sends model.toJson() to update_store.php and passes reponse to s.pc; model is not changed.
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
        // getManufProducts posts model.reference as ref_brand to get_manuf_products.php.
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
                current_productModel.loadPhoto(current_productModel.strPhoto.c());
                if (!model.products.n().contains(current_productModel)) {
                    model.products.k(current_productModel);
                }
            }
        }
    }

    /**
     * Fetches with getManufacturerSites (ref_manuf = manufref) and passes each "root" row, as a
     * Cover, to the stored user's sites when the contains check misses; no images are loaded.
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
        // Multipart upload: the image goes under newfoto with file name img.png, with refusr and
        // vcover read with l().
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
                
        r.l1("newfoto", d.b.x.v.s0(user.getCover(), false).v0(),"image/png");
        r.n1("newfoto", "img.png");
        r.n("refusr", user.reference.c());
        r.n("vcover", user.vcover.l()+"");
        d.b.m.s.y().t(r);
    }
    
    /**
     * Fetches the dilemmas of a user
     * @param userRef reference of the user
     */
    public Map<String, Object> fetchAuthDilemmas(String userRef){
        // Local request type for get_auth_dilemmas.php; G0 keeps the UTF-8-parsed Map in response,
        // and C0 calls q9.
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
        // Returns null when G0 has not set response; loadDilemmas(String) then treats it as no
        // rows.
        d.b.m.s.y().t(dilemmaFetch);
        return dilemmaFetch.response;
    }
    
    /**
     * Fetch cash register from the server
     * @param nomstore reference of the store
     */
    public Map<String, Object> fetchStoreCaisse(String nomstore){

        // Local request type for get_store_caisse.php; syncStoreGames is the reader of the
        // returned Map.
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
        return caisseFetch.response;
    }
    
    /**
     * Uploads model's logo to update_store_profil.php with refusr and vlogo read with l(); the
     * reply is parsed and dropped.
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
                
        r.l1("newfoto", d.b.x.v.s0(model.getLogo(), false).v0(),"image/png");
        r.n1("newfoto", "img.png");
        r.n("refusr", model.reference.c());
        r.n("vlogo", model.vlogo.l()+"");
        d.b.m.s.y().t(r);
    }    



    /**
     * Fills the stored user's productCategories from fetchStoreCats (get_store_cats.php, ref_store
     * = reference); each "root" row becomes a ProductCategory with its photo loaded.
     */
    public void syncStoreCats(String reference){

        Map result = null;
        result = fetchStoreCats(reference);
        // The stored user is read after the request returns and also written to userInfos.
        User user = (User) w.g().i("wuser_infos");
        userInfos = user;
        List list = null;
        try{
            list = (List)result.get("root");
        }catch(NullPointerException nexp){}

        if(list!=null&&list.size()!=0){

            for (Object obj : list) {
                ProductCategory pc = new ProductCategory();
                pc.a().i((Map)obj);
                pc.loadPhoto(pc.strPhoto.c());
                if(!userInfos.productCategories.n().contains(pc)){
                    userInfos.productCategories.k(pc);
                }
            }
        }

    }

    /**
     * Fills the stored user's vouchers, as Manufacturer objects with photos, from getCatVouchers
     * (get_cat_vouchers.php, ref_manuf = store).
     */
    public void syncProducts(String store){

        Map result = null;
        result = getCatVouchers(store);
        User user = (User) w.g().i("wuser_infos");
        userInfos = user;
        List list = null;
        try{
            list = (List)result.get("root");
        }catch(NullPointerException nexp){}

        if(list!=null&&list.size()!=0){

            for (Object obj : list) {
                Manufacturer p = new Manufacturer();
                p.a().i((Map)obj);
                p.loadPhoto(p.strPhoto.c());
                if(!userInfos.vouchers.n().contains(p)){
                    userInfos.vouchers.k(p);
                }
            }
        }

    }

    /**
     * Fills the stored user's points with CashRegister objects from fetchStoreCaisse
     * (get_store_caisse.php, ref_store = reference); no images are loaded for them.
     */
    public void syncStoreGames(String reference){
        Map result = null;
        result = fetchStoreCaisse(reference);
        User user = (User) w.g().i("wuser_infos");
        userInfos = user;
        List list = null;
        try{
            list = (List)result.get("root");
        }catch(NullPointerException nexp){}

        if(list!=null&&list.size()!=0){

            for (Object obj : list) {
                CashRegister cr = new CashRegister();
                cr.a().i((Map)obj);
                if(!userInfos.points.n().contains(cr)){
                    userInfos.points.k(cr);
                }
            }
        }

    }

    /**
     * Fills caisse.coupons from the "stores_lots" list of fetchStoreCurrentGames
     * (get_wewe_store_curr_games.php, ref_store = caisse.reference); winners are not attached
     * here.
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
                cr.a().i((Map)obj);
                cr.loadPhoto(cr.strPhoto.c());
                if(!caisse.coupons.n().contains(cr)){
                    caisse.coupons.k(cr);
                }
            }
        }

    }

    /**
     * Fills pc.currentGames from the "marks_lots" list of fetchManufCurrentGames (ref_mark =
     * pc.reference), each lot with its photo loaded.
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
                ci.a().i((Map)obj);
                ci.loadPhoto(ci.strPhoto.c());
                if(!pc.currentGames.n().contains(ci)){
                    pc.currentGames.k(ci);
                }
            }
        }

    }

    /**
     * Merges expired lots into pc.expiredGames. Each lot gets the winners from "manuf_win" whose
     * lotReference equals the lot's reference.
     */
    public void syncMarksAndManufs(ProductCategory pc){
        // fetchManufOldGames posts pc.reference as ref_mark; the reply holds the lots under
        // "marks_lots" and the winners under "manuf_win".
        Map result = null;
        result = fetchManufOldGames(pc.reference.c());
        List list = null;
        List list2 = null;
        try{
            list = (List)result.get("marks_lots");
        }catch(NullPointerException nexp){}

        try{
            list2 = (List)result.get("manuf_win");
        }catch(NullPointerException nexp){}

        if(list!=null&&list.size()!=0){

            for (Object obj : list) {
                CouponItem ci = new CouponItem();
                ci.a().i((Map)obj);
                ci.loadPhoto(ci.strPhoto.c());

                if(list2!=null&&list2.size()!=0){

                    // attach the winners that belong to this lot
                    for (Object obj2 : list2) {
                        // manuf_win is parsed again for every lot: 2 lots and 6 winners build 12
                        // Consumer objects and make 12 loadAvatar calls.
                        Consumer mi = new Consumer();
                        mi.a().i((Map)obj2);
                        mi.loadAvatar(mi.strLogo.c());
                        if(ci.reference.c().equals(mi.lotReference.c())&&!ci.winners.n().contains(mi)){
                            ci.winners.k(mi);
                        }
                    }
                }

                if(!pc.expiredGames.n().contains(ci)){
                    pc.expiredGames.k(ci);
                }

            }

        }

    }

    /**
     * Fills the stored user's brands from getManufBrands (get_manuf_brands.php, ref_manuf =
     * manuf), each as a ProductCategory with its photo.
     */
    public void syncVouchers(String manuf){
        Map result = null;
        String reference = manuf;
        result = getManufBrands(reference);
        User user = (User) w.g().i("wuser_infos");
        userInfos = user;
        List list = null;
        try{
            list = (List)result.get("root");
        }catch(NullPointerException nexp){}

        if(list!=null&&list.size()!=0){

            for (Object obj : list) {
                ProductCategory pc = new ProductCategory();
                pc.a().i((Map)obj);
                pc.loadPhoto(pc.strPhoto.c());
                if(!userInfos.brands.n().contains(pc)){
                    userInfos.brands.k(pc);
                }
            }
        }

    }

    /**
     * Updates a news post through update_wewe_news.php with p.toJson(stored user reference); C0
     * only passes reponse to s.pc.
     */
    public void updateWeweNews(Publication p){
        User user = (User) w.g().i("wuser_infos");
        userInfos = user;
        currentRequest = new d.b.m.f() {
            Map response;
            g factory = new g();
            s dialog = factory.S6();

            @Override
            protected void C0() {
                dialog.q9();
                String reponse = (String)response.get("reponse");

                s.pc("", reponse, "OK", null);

            }

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input));

            }

            @Override
            protected void e0(int errorCode, String error) {
                if(errorCode==400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", errorCode+": "+error, "Retry", "Cancel");
                }

            }

            @Override
            protected void f0(Exception err) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                }else{
                    I0();
                }
            }
        };

        currentRequest.b1(MainScreen.phpBaseUrl+"update_wewe_news.php");

        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(p.toJson(userInfos.reference.c()));

        d.b.m.s.y().t(currentRequest);
    }

    /**
     * Uploads p's image to update_wepub_img.php with refpub and vphoto from photoVersion.c();
     * addAppNews calls it after the reference is set.
     */
    public void uploadPubImage(Publication p){
        d.b.m.q req = new d.b.m.q() {
            g factory = new g();
            s dialog = factory.S6();


            @Override
            protected void C0() {
                dialog.q9();

            }

            @Override
            protected void G0(InputStream input) throws IOException {
                new d.b.m.n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int errorCode, String error) {
                if(errorCode==400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", errorCode+": "+error, "Retry", "Cancel");
                }

            }

            @Override
            protected void f0(Exception err) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                }else{
                    I0();
                }
            }
        };

        req.b1(MainScreen.phpBaseUrl+"update_wepub_img.php");

        req.U0(true);
        req.l1("newfoto", d.b.x.v.s0(p.getImage(),false).v0(), "image/png");
        req.n1("newfoto", "img.png");
        req.n("refpub", p.reference.c());
        req.n("vphoto", ""+String.valueOf(p.photoVersion.c()));

        d.b.m.s.y().t(req);
    }

    /**
     * Uploads p's photo to update_voucher_img.php with refcat and vphoto read with l(). C0 passes
     * the reply's reference plus "_vc_img" to w.g().c, so reference "5" gives "5_vc_img".
     */
    public void uploadVoucherImage(Manufacturer p){
        d.b.m.q req = new d.b.m.q() {
            Map response;
            g factory = new g();
            s dialog = factory.S6();

            @Override
            protected void C0() {
                dialog.q9();
                String ref = (String)response.get("reference");
                // drop the cached voucher image so the new one gets loaded
                w.g().c(ref+"_vc_img");

            }

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input));
                input.close();
            }

            @Override
            protected void e0(int errorCode, String error) {
                if(errorCode==400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", errorCode+": "+error, "Retry", "Cancel");
                }

            }

            @Override
            protected void f0(Exception err) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                }else{
                    I0();
                }
            }
        };

        req.b1(MainScreen.phpBaseUrl+"update_voucher_img.php");

        req.U0(true);
        req.l1("newfoto", d.b.x.v.s0(p.getPhoto(),false).v0(), "image/png");
        req.n1("newfoto", "img.png");
        req.n("refcat", p.reference.c());
        req.n("vphoto", ""+p.photoVersion.l());

        d.b.m.s.y().t(req);
    }

    /**
     * Posts ref_store to get_store_home_stat.php; C0 turns nbscan, nbcli and nbavis into Integers
     * and writes them into user.nbScans, user.nbClients and user.nbReviews, the store counterpart
     * of fetchHomeStats.
     */
    public void loadStoreStats(User user){

        class StoreStatsRequest extends d.b.m.f{
            public Map response;

            @Override
            protected void C0() {
                // Integer.valueOf needs whole-number text, so "7" stores 7; a missing key throws
                // before any counter is set.
                Integer nbscan = Integer.valueOf((String) response.get("nbscan"));
                Integer nbcli = Integer.valueOf((String) response.get("nbcli"));
                Integer nbavis = Integer.valueOf((String) response.get("nbavis"));
                user.nbScans.k(nbscan);
                user.nbClients.k(nbcli);
                user.nbReviews.k(nbavis);
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                response = new d.b.m.n().s(new InputStreamReader(input,"UTF-8"));
            }

            @Override
            protected void e0(int errorCode, String error) {
                if(errorCode==400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception err) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                }else{
                    I0();
                }
            }
        }
        d.b.m.f request;
        request = new StoreStatsRequest();

        request.b1(MainScreen.phpBaseUrl+"get_store_home_stat.php");

        request.U0(true);
        request.n("ref_store", user.reference.c());

        d.b.m.s.y().t(request);

    }

    /**
     * Returns the parsed reply of get_store_qr.php for ref_store = reference; loadStores reads its
     * "root" list.
     */
    public Map<String, Object> fetchStoreQr(String reference){
        class StoreQrRequest extends d.b.m.f{
            public Map<String,Object> response;
            g factory = new g();
            s dialog = factory.S6();
            @Override
            protected void C0() {
                dialog.q9();

            }

            @Override
            protected void G0(InputStream input) throws IOException {
                // The parsed Map goes into a local first and is then copied to the field, so the
                // field only changes once parsing has finished.
                Map response = new d.b.m.n().s(new InputStreamReader(input,"UTF-8"));
                this.response = response;

            }

            @Override
            protected void e0(int errorCode, String error) {
                if(errorCode==400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception err) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                }else{
                    I0();
                }
            }
        }

        StoreQrRequest request;
        request = new StoreQrRequest();

        request.b1(MainScreen.phpBaseUrl+"get_store_qr.php");

        request.U0(true);
        request.n("ref_store",reference);

        d.b.m.s.y().t(request);

        return request.response;
    }

    /**
     * Merges the scans of cr from get_store_caisse_scans.php (ref_caisse = cr.reference) into
     * cr.scans, loading each avatar from logoString.
     */
    public void syncCaisseScans(CashRegister cr){
        class CaisseScansRequest extends d.b.m.f{
            public Map<String,Object> response;
            g factory = new g();
            s dialog = factory.S6();
            @Override
            protected void C0() {
                dialog.q9();

            }

            @Override
            protected void G0(InputStream input) throws IOException {
                Map response = new d.b.m.n().s(new InputStreamReader(input,"UTF-8"));
                this.response = response;

            }

            @Override
            protected void e0(int errorCode, String error) {
                if(errorCode==400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception err) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                }else{
                    I0();
                }
            }
        }

        CaisseScansRequest request;
        request = new CaisseScansRequest();

        request.b1(MainScreen.phpBaseUrl+"get_store_caisse_scans.php");

        request.U0(true);
        request.n("ref_caisse", cr.reference.c());

        d.b.m.s.y().t(request);

        Map result = request.response;
        List list = null;
        try{
            list = (List)result.get("root");
        }catch(NullPointerException nexp){}

        // A null or empty list leaves cr.scans unchanged.
        if(list!=null&&list.size()!=0){

            for (Object obj : list) {
                ScanRecord sr = new ScanRecord();
                sr.a().i((Map)obj);
                sr.loadAvatar(sr.logoString.c());
                if(!cr.scans.n().contains(sr)){
                    cr.scans.k(sr);
                }
            }
        }
    }

    /**
     * Returns the parsed reply of get_store_old_games.php for ref_qr = ref_cashqr; mergeSupports
     * and applyWowinnerData read "reponse" and "wowinner" from it.
     */
    public Map<String, Object> fetchOldGames(String ref_cashqr){

        class OldGamesRequest2 extends d.b.m.f{
            public Map<String,Object> response;
            g factory = new g();
            s dialog = factory.S6();
            @Override
            protected void C0() {
                dialog.q9();

            }

            @Override
            protected void G0(InputStream input) throws IOException {
                Map response = new d.b.m.n().s(new InputStreamReader(input,"UTF-8"));
                this.response = response;

            }

            @Override
            protected void e0(int errorCode, String error) {
                if(errorCode==400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception err) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                }else{
                    I0();
                }
            }
        }

        OldGamesRequest2 request;
        request = new OldGamesRequest2();

        request.b1(MainScreen.phpBaseUrl+"get_store_old_games.php");

        request.U0(true);
        request.n("ref_qr", ref_cashqr);

        d.b.m.s.y().t(request);

        return request.response;

    }

    /**
     * Returns the parsed reply of get_store_current_games.php for ref_qr = ref_cashqr; loadItems
     * and mergeRootItems read its "root" list.
     */
    public Map<String, Object> fetchCurrentGames(String ref_cashqr){

        class CurrentGamesRequest extends d.b.m.f{
            public Map<String,Object> response;
            g factory = new g();
            s dialog = factory.S6();
            @Override
            protected void C0() {
                dialog.q9();

            }

            @Override
            protected void G0(InputStream input) throws IOException {
                Map response = new d.b.m.n().s(new InputStreamReader(input,"UTF-8"));
                this.response = response;

            }

            @Override
            protected void e0(int errorCode, String error) {
                if(errorCode==400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception err) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                }else{
                    I0();
                }
            }
        }

        CurrentGamesRequest request;
        request = new CurrentGamesRequest();

        request.b1(MainScreen.phpBaseUrl+"get_store_current_games.php");

        request.U0(true);
        request.n("ref_qr", ref_cashqr);

        d.b.m.s.y().t(request);

        return request.response;

    }

    /**
     * Returns the parsed reply of get_wewe_auth_pubs_ic.php for ref_usr = refUsr, with idx and
     * pinc sent as decimal text; loadPublications(String, int, int) reads "root".
     */
    public Map<String, Object> fetchAuthPubs(String refUsr, int idx, int pinc){


        class AuthPubsRequest extends d.b.m.f{
            public Map<String,Object> response;
            g factory = new g();
            s dialog = factory.S6();
            @Override
            protected void C0() {
                dialog.q9();

            }

            @Override
            protected void G0(InputStream input) throws IOException {
                Map response = new d.b.m.n().s(new InputStreamReader(input,"UTF-8"));
                this.response = response;

            }

            @Override
            protected void e0(int errorCode, String error) {
                if(errorCode==400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception err) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                }else{
                    I0();
                }
            }
        }

        AuthPubsRequest request;
        request = new AuthPubsRequest();

        request.b1(MainScreen.phpBaseUrl+"get_wewe_auth_pubs_ic.php");

        request.U0(true);
        request.n("ref_usr", refUsr);
        request.n("idx",""+idx);
        request.n("pinc", ""+pinc);

        d.b.m.s.y().t(request);

        return request.response;

    }

    /**
     * Returns the parsed reply of get_store_cats.php for ref_store = ref_store; syncStoreCats
     * reads "root".
     */
    public Map<String, Object> fetchStoreCats(String ref_store){


        class StoreCatsRequest extends d.b.m.f{
            public Map<String,Object> response;
            g factory = new g();
            s dialog = factory.S6();
            @Override
            protected void C0() {
                dialog.q9();

            }

            @Override
            protected void G0(InputStream input) throws IOException {
                Map response = new d.b.m.n().s(new InputStreamReader(input,"UTF-8"));
                this.response = response;

                // The stream is closed after parsing.
                input.close();

            }

            @Override
            protected void e0(int errorCode, String error) {
                if(errorCode==400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception err) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                }else{
                    I0();
                }
            }
        }

        StoreCatsRequest request;
        request = new StoreCatsRequest();

        request.b1(MainScreen.phpBaseUrl+"get_store_cats.php");

        request.U0(true);
        request.n("ref_store", ref_store);

        d.b.m.s.y().t(request);

        return request.response;

    }

    /**
     * Returns the parsed reply of get_store_products.php for ref_cat = refCat; applyRootData reads
     * "root".
     */
    public Map<String, Object> fetchStoreProducts(String refCat){
        class StoreProductsRequest extends d.b.m.f{
            public Map<String,Object> response;
            g factory = new g();
            s dialog = factory.S6();
            @Override
            protected void C0() {
                dialog.q9();

            }

            @Override
            protected void G0(InputStream input) throws IOException {
                Map response = new d.b.m.n().s(new InputStreamReader(input,"UTF-8"));
                this.response = response;

            }

            @Override
            protected void e0(int errorCode, String error) {
                if(errorCode==400) {
                    s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                }else{
                    s.pc("Error", errorCode+": "+error, "Retry", "Cancel");
                }
            }

            @Override
            protected void f0(Exception err) {
                if(s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) {
                    t.e0().F();
                }else{
                    I0();
                }
            }
        }

        StoreProductsRequest request;
        request = new StoreProductsRequest();

        request.b1(MainScreen.phpBaseUrl+"get_store_products.php");

        request.U0(true);
        request.n("ref_cat",refCat);

        d.b.m.s.y().t(request);

        return request.response;
    }

}
