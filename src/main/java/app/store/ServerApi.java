package app.store;

import com.lanteno.wewe.guis.AppConfig;

import d.b.f.g;
import d.b.m.w;
import d.b.x.q;
import d.b.x.s;
import d.b.x.t;
import d.b.x.x0;
import d.b.x.y;
import app.profile.ArtDraft;
import app.profile.Caisse;
import app.profile.Comment;
import app.profile.Consumer;
import app.profile.CouponItem;
import app.profile.Manufacturer;
import app.profile.ProductCategory;
import app.profile.PubLike;
import app.profile.RatingRecord;
import app.profile.ScanRecord;
import app.profile.StoreQrCode;
import app.profile.Subcomment;
import app.profile.User;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Most loaders below send one request and read the parsed reply from the request object as soon as
 * the submit call returns, so those fields must already be set by then. A reply that was never
 * parsed shows up as a null map there.
 */
public class ServerApi extends y {

    private User userInfos;
    private d.b.m.f currentRequest;

    public void loadStoreScans(User usr) {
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
                infodata = new d.b.m.n().s(new InputStreamReader(in, "UTF-8"));
            }

            @Override
            protected void e0(int code, String string) {
                // Status 400 gets the French connection message. Any other code shows the code and
                // the server text, for example "500: Internal Server Error".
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
        StoreScansRequest r = new StoreScansRequest();
        r.b1(AppConfig.phpBaseUrl+"get_store_scans.php");
        r.U0(true);
        r.n("ref_store", usr.reference.c());

        d.b.m.s.y().t(r);

        Map<String, Object> scanResult = r.infodata;
        List<Map<String, Object>> scanList = null;
        try {
            scanList = (List<Map<String, Object>>) scanResult.get("root");
        }catch(NullPointerException nsp){}

        if ((scanList == null) || (scanList.size() == 0)) return;
        for (Map<String, Object> currentScan: scanList) {
            ScanRecord sr = new ScanRecord();
            sr.a().i(currentScan);
            sr.loadAvatar(sr.logoString.c());
            // Duplicates are detected through ScanRecord equality and skipped. Nothing is ever
            // removed, so repeated loads only add records.
            if (!(usr.scans.n().contains(sr))) {
                usr.scans.k(sr);
            }
        }
    }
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
        r.b1(AppConfig.phpBaseUrl+"get_store_ratings.php");
        r.U0(true);
        r.n("ref_store", usr.reference.c());

        d.b.m.s.y().t(r);

        List<Map<String, Object>> ratingList = null;
        try{
            ratingList = (List<Map<String, Object>>) r.infodata.get("ratings");
        }catch(NullPointerException e){}
        // moyenne must arrive as a whole-number string: "4" gives 4. "4.5" or a missing key makes
        // Integer.valueOf throw before any rating is added.
        Integer moy = Integer.valueOf((String) r.infodata.get("moyenne"));

        // An empty or missing ratings list returns before the score is stored, so usr.score keeps
        // its previous value.
        if ((ratingList == null) || (ratingList.size() == 0)) return;
        for (Map<String, Object> rate: ratingList) {
            RatingRecord rr = new RatingRecord();
            rr.a().i(rate);
            rr.loadAvatar(rr.logoString.c());

            if (!usr.reviews.n().contains(rr)) {
                usr.reviews.k(rr);
            }
        }
        usr.score.k(moy);
    }
    public void loadStoreEntries(Manufacturer usr) {
        Map<String, Object> mapData = getIssuedVouchers(usr.reference.c());

        List<Map<String, Object>> listData = null;
        try {
            // A null map from getIssuedVouchers makes get throw. The catch leaves listData null,
            // so the method returns without touching entries.
            listData = (List<Map<String, Object>>) mapData.get("root");
        }catch(NullPointerException nsp){}

        if ((listData == null) || (listData.size() == 0)) return;
        for (Map<String, Object> currentEntry: listData) {
            Manufacturer entry = new Manufacturer();
            entry.a().i(currentEntry);
            entry.loadAvatar(entry.logoString.c());

            // Entries already present by equality are skipped, and none are removed, so reloading
            // only adds.
            if (!usr.entries.n().contains(entry)) {
                usr.entries.k(entry);
            }
        }
    }

    public void loadStoreLots(Caisse cs) {
        Map<String, Object> data = fetchStoreOldGames(cs.reference.c());
        List<Map<String, Object>> couponList = null;
        List<Map<String, Object>> consumerList = null;
        try{
            // Each key is read in its own try, so a missing store_win does not prevent the lots
            // from loading.
            couponList = (List<Map<String, Object>>) data.get("stores_lots");
        }catch(NullPointerException e){}
        try{
            consumerList = (List<Map<String, Object>>) data.get("store_win");
        }catch(NullPointerException e){}

        // Without lots the method returns even if store_win has entries, since winners are only
        // ever attached to a lot.
        if ((couponList == null) || (couponList.size() == 0)) return;
        for (Map<String, Object> currentEntry: couponList) {
            CouponItem item = new CouponItem();
            item.a().i(currentEntry);
            item.loadImage(item.imageString.c());

            // The winner list is parsed again for every lot. With 3 lots and 5 winners, 15
            // Consumer objects are built and 15 avatars loaded. Only those whose lotReference
            // equals this lot's reference are kept.
            if ((consumerList != null) && (consumerList.size() != 0)) {
                for (Map<String, Object> consumerEntry: consumerList) {
                    Consumer cons = new Consumer();
                    cons.a().i(consumerEntry);
                    cons.loadAvatar(cons.logoString.c());

                    if ((item.reference.c().equals(cons.lotReference.c())) && (!item.winners.n().contains(cons))) {
                        item.winners.k(cons);
                    }
                }
            }

            if (!cs.lots.n().contains(item)) {
                cs.lots.k(item);
            }
        }
    }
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
        CommentLikesRequest r = new CommentLikesRequest();
        r.b1(AppConfig.phpBaseUrl+"get_comment_likes.php");
        r.U0(true);
        r.n("ref_comment", entry.reference.c());

        d.b.m.s.y().t(r);

        List<Map<String, Object>> entryList = null;
        try {
            entryList = (List<Map<String, Object>>) r.infodata.get("root");
        }catch(NullPointerException nsp){}

        if ((entryList != null) && (entryList.size() != 0)) {
            // Old likes are cleared only when the server returns at least one. A failed or empty
            // reply leaves the previous likes in place.
            entry.likes.clear();

            for (Map<String, Object> currentEntry: entryList) {
                PubLike item = new PubLike();
                item.a().i(currentEntry);
                item.loadAvatar(item.strLogo.c());

                // Likes already present by equality are skipped, so a reply that repeats a user
                // adds it only once.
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

        // With no likes the method returns here, after the dialog is built but before any rows are
        // added and before the final call on replyDialog.
        if (entry.likes.size() == 0) {
            return;
        }

        for (Iterator<PubLike> iterator = entry.likes.iterator(); iterator.hasNext(); ) {
            PubLike like = iterator.next();
            d.b.f.k label = new d.b.f.k(like.pseudo.c());
            label.i9("UsrEntry");
            label.r(like.getRoundImage());
            label.a9("West");
            label.m6("Label");
            label.l1().B1((byte) 0);
            label.l1().r1(20, 0, 0 ,0);
            d.b.x.n row = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(label));
            x0 dimension = new x0(2.0f, 2, 0, 1.0f);
            row.m6("CommentListEntry");
            // This local is named s, which hides the class s for the rest of the loop body, so a
            // static call such as s.pc cannot be written below this line.
            d.b.x.p1.g s = row.l1();
            d.b.x.p1.f b = d.b.x.p1.f.J0();
            b.W0(0);
            b.X0(0);
            b.P0(12);
            b.F0(j2_2);
            b.V0(dimension);
            s.H0(b);
            s.z0(0x31aaff);
            s.F0(255);
            row.S4("like", like);
            container.Q6(row);
        }

        replyDialog.qb();
    }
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
        r.b1(AppConfig.phpBaseUrl+"get_consumers_push_tokens.php");
        r.U0(true);

        r.n("ref_usr", usr.reference.c());

        d.b.m.s.y().t(r);

        // The root value must be a list of token strings. Tokens already held, by string equality,
        // are skipped.
        ArrayList<String> tableaudata = (ArrayList<String>) r.infodata.get("root");

        if ((tableaudata == null) || (tableaudata.size() == 0)) return;
        for (String pToken: tableaudata) {
            if (!usr.pushTokens.n().contains(pToken)) {
                usr.pushTokens.k(pToken);
            }
        }
    }
    public void loadItems(StoreQrCode data) {
        Map<String, Object> objectWrapper = fetchCurrentGames(data.reference.c());
        List<Map<String, Object>> itemsTab = null;

        try {
            // A null map from fetchCurrentGames makes get throw. The catch leaves itemsTab null,
            // so the method returns early.
            itemsTab = (List<Map<String, Object>>)objectWrapper.get("root");
        }catch(NullPointerException ns){}

        if ((itemsTab == null) || (itemsTab.size() == 0)) return;
        for (Map<String,Object> current: itemsTab) {
            CouponItem item = new CouponItem();
            item.a().i(current);
            item.loadImage(item.imageString.c());

            // Games already present by equality are skipped. Stale games are never removed here.
            if (!(data.currentGames.n().contains(item))) {
                data.currentGames.k(item);
            }
        }
    }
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
        request.b1(AppConfig.phpBaseUrl+"get_store_sectors.php");
        request.U0(true);

        // Concatenating a Double gives Java's default text: 4.05 becomes "4.05", 0.0001 becomes
        // "1.0E-4", and a null argument becomes "null".
        request.n("posx_usr", posx+"");
        request.n("posy_usr", posy+"");

        d.b.m.s.y().t(request);

        // May be null if no reply body was parsed, so callers must check it.
        return  request.infodata;
    }
    public void addManufacturerArticle(ArtDraft draft, String typeart) {
        // The user's reference is sent with the article, so a User must be stored under
        // wuser_infos before this runs.
        userInfos = (User)w.g().i("wuser_infos");

        // currentRequest holds only the latest request. A second call replaces the one stored
        // here.
        currentRequest = new d.b.m.f() {
            Map response;
            g builder = new g();
            s loadingDialog = builder.S6();

            @Override
            protected void C0() {
                loadingDialog.q9();
                String newRef = (String) response.get("reference");

                // The draft gets the new reference before uploadArticlePhoto receives it. An empty
                // reference skips the upload, while the reply message below is still shown.
                if (!newRef.isEmpty()) {
                    draft.reference.k(newRef);
                    uploadArticlePhoto(draft);
                }
                s.pc("", (String)response.get("reponse"), "OK", null);
            }

            @Override
            protected void G0(InputStream in) throws IOException {
                // No charset is passed here, so the platform default decodes the reply, unlike the
                // UTF-8 readers elsewhere in this class.
                response = (new d.b.m.n()).s(new InputStreamReader(in));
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
        currentRequest.b1(AppConfig.phpBaseUrl+"add_manuf_art.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(draft.toJson(typeart, userInfos.reference.c()));

        d.b.m.s.y().t(currentRequest);
    }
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

                // The draft gets the new reference before updateBrandImage receives it. An empty
                // reference skips the image update, but the reply message is still shown.
                if (!newRef.isEmpty()) {
                    draft.reference.k(newRef);
                    updateBrandImage(draft);
                }
                s.pc("", (String)response.get("reponse"), "OK", null);
            }

            @Override
            protected void G0(InputStream in) throws IOException {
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
        currentRequest.b1(AppConfig.phpBaseUrl+"add_brand.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(draft.toJson(userInfos.reference.c()));

        d.b.m.s.y().t(currentRequest);
    }
    public Map<String, Object> fetchWeweNews(String userRef, int idx, int inc) {
        class WeweNewsRequest extends d.b.m.f {
            public Map<String, Object> response;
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
        request.b1(AppConfig.phpBaseUrl+"get_wewe_news_ic.php");
        request.U0(true);

        request.n("ref_usr", userRef);
        // Paging values go as decimal text: idx 20 and inc 10 are sent as "20" and "10" under idx
        // and pinc.
        request.n("idx", ""+idx);
        request.n("pinc", ""+inc);

        d.b.m.s.y().t(request);

        return  request.response;
    }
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
        r.b1(AppConfig.phpBaseUrl+"get_subcomment_likes.php");
        r.U0(true);
        // The subcomment's reference is sent under the same ref_comment key that the comment likes
        // request uses.
        r.n("ref_comment", entry.reference.c());

        d.b.m.s.y().t(r);

        List<Map<String, Object>> entryList = null;
        try {
            entryList = (List<Map<String, Object>>) r.infodata.get("root");
        }catch(NullPointerException nsp){}

        if ((entryList != null) && (entryList.size() != 0)) {
            // Old likes are cleared only when the server returns at least one. A failed or empty
            // reply leaves the previous likes in place.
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

        // With no likes the method returns here, after the dialog is built but before any rows are
        // added and before the final call on replyDialog.
        if (entry.likes.size() == 0) {
            return;
        }

        for (PubLike like : entry.likes) {
            d.b.f.k label = new d.b.f.k(like.pseudo.c());
            label.i9("UsrEntry");
            label.r(like.getRoundImage());
            label.a9("West");
            label.m6("Label");
            label.l1().B1((byte) 0);
            label.l1().r1(20, 0, 0 ,0);
            d.b.x.n row = d.b.x.n1.a_2.m(d.b.x.n1.b_2.n(label));
            x0 dimension = new x0(2.0f, 2, 0, 1.0f);
            row.m6("CommentListEntry");
            // This local is named s, which hides the class s for the rest of the loop body, so a
            // static call such as s.pc cannot be written below this line.
            d.b.x.p1.g s = row.l1();
            d.b.x.p1.f b = d.b.x.p1.f.J0();
            b.W0(0);
            b.X0(0);
            b.P0(12);
            b.F0(j2_2);
            b.V0(dimension);
            s.H0(b);
            s.z0(0x31aaff);
            s.F0(255);
            row.S4("like", like);
            container.Q6(row);
        }

        replyDialog.qb();
    }

}
