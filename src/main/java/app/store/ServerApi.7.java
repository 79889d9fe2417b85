package app.store;

import com.lanteno.wewe.guis.RegisterForm;
import com.lanteno.wewe.guis.AccountInfoScreen;
import com.lanteno.wewe.guis.RegistrationFormPage;
import com.lanteno.wewe.guis.MainScreen;

import d.b.f.g;
import d.b.m.f;
import d.b.m.n;
import d.b.m.q;
import d.b.m.w;
import d.b.x.s;
import d.b.x.t;
import d.b.x.v;
import d.b.x.y;
import app.profile.ArtDraft;
import app.profile.Caisse;
import app.profile.Consumer;
import app.profile.CouponItem;
import app.main.data.profile.Issuer;
import app.profile.ProductCategory;
import app.profile.ProductCategory2;
import app.profile.Publication;
import app.profile.StoreQrCode;
import app.profile.User;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

public class ServerApi extends y {
    private f currentRequest;
    private User userInfos;

    public void updateStoreGame(CouponItem o, String store) {
        // The store must already hold a User under "wuser_infos". Otherwise the cast throws a
        // ClassCastException, or userInfos.ref throws a NullPointerException. It is reloaded on
        // every call, so later changes to the stored user are picked up.
        userInfos = (User) w.g().i("wuser_infos");

        // currentRequest is overwritten by each call, so the field refers only to the most
        // recently started request.
        currentRequest = new f() {
            Map rep;
            g d = new g();
            s loader = d.S6();

            @Override
            protected void C0() {
                loader.q9();
                // The server's "reponse" text is shown to the user as is.
                s.pc("", (String) rep.get("reponse"), "OK", null);
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                rep = new n().s(new InputStreamReader(input));
            }

            @Override
            protected void e0(int code, String message) {
                // The dialog's result is ignored here, so neither button leads to a further action
                // from this handler.
                if (code == 400) s.pc("PROBLEME DE CONNEXION", "Impossible d'établir la connexion avec le serveur.", "Annuler", "Réessayer");
                else s.pc("Error", code+": "+ message, "Retry", "Cancel");
            }

            @Override
            protected void f0(Exception err) {
                // If the dialog returns true, t.e0().F() is called. Otherwise I0() is called on
                // this same request object.
                if (s.pc("PROBLEME DE CONNEXION", "Impossible de se connecter au serveur. Veuillez vérifier votre connection internet", "Quitter", "Réessayer")) t.e0().F();
                else I0();
            }
        };

        currentRequest.b1(MainScreen.phpBaseUrl +"update_store_game.php");
        currentRequest.U0(true);
        currentRequest.K0("application/json");
        currentRequest.Z0(o.toJson(store, userInfos.ref.c()));

        d.b.m.s.y().t(currentRequest);
    }

    public void addPubLike(Publication p) {
        userInfos = (User) w.g().i("wuser_infos");

        currentRequest = new f() {
            @Override
            protected void G0(InputStream input) throws IOException {
                // The parsed response is discarded. C0 is empty, so a success has no visible
                // effect.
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
        currentRequest.Z0(p.toJson(userInfos.ref.c()));

        d.b.m.s.y().t(currentRequest);
    }

    public void applyStoreData(User user) {
        // This method fills the storeCurr lists. applyUserStores fills the storeOld lists the same
        // way from getNbAuthOldGames.
        Map map = getNbAuthCurrGames(user.ref.c());
        List<Map<String, String>> marks = null;
        // The catch only covers a null map, in which case the list stays null and nothing is
        // added. A "marks" value that is not a List still throws a ClassCastException. Non-string
        // values inside the maps are not checked here.
        try { marks = (List<Map<String, String>>) map.get("marks"); } catch (NullPointerException ignored) {}
        List<Map<String, String>> stores = null;
        try { stores = (List<Map<String, String>>) map.get("stores"); } catch (NullPointerException ignored) {}

        if (marks != null && marks.size() != 0) {
            for(Map<String, String> i : marks) {
                ProductCategory mark = new ProductCategory();
                mark.a().i(i);
                mark.loadPhoto(mark.strPhoto.c());
                // Duplicates are skipped only as far as ProductCategory.equals recognises them.
                // With identity equality, every call adds fresh copies.
                if (!user.storeCurrMarks.n().contains(mark))
                    user.storeCurrMarks.k(mark);
            }
        }

        if (stores != null && stores.size() != 0) {
            for(Map<String, String> i: stores) {
                Caisse store = new Caisse();
                store.a().i(i);
                store.setName(store.name.c());
                if (!user.storeCurrStores.n().contains(store))
                    user.storeCurrStores.k(store);
            }
        }
    }

    public void uploadStoreImage(CouponItem o) {
        q request = new q() {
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
        // The image, reference and version go out as separate named form fields rather than a JSON
        // body. The version is turned into a string by concatenating it with an empty string.
        request.l1("newfoto", v.s0(o.getImage(), false).v0(), "image/png");
        request.n1("newfoto", "img.png");
        request.n("reflot", o.ref.c());
        request.n("vphoto", ""+o.photoVersion.c());

        d.b.m.s.y().t(request);
    }

    public void checkAge(User user) {
        currentRequest = new f() {
            Map rep;
            g d = new g();
            s loader = d.S6();

            @Override
            protected void C0() {
                loader.q9();
                // A response without a "reponse" entry leaves reponse null, and equals then throws
                // a NullPointerException. "0" and "1" are the only recognised values. Any other
                // string shows the missing gender or birth date message.
                String reponse = (String)rep.get("reponse");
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

    public void applyUserStores(User user) {
        Map map = getNbAuthOldGames(user.ref.c());
        List<Map<String, String>> marks = null;
        try {marks = (List<Map<String, String>>) map.get("marks");} catch (NullPointerException ignored) {}
        List<Map<String, String>> stores = null;
        try {stores = (List<Map<String, String>>) map.get("stores");} catch (NullPointerException ignored) {}

        if (marks != null && marks.size() != 0) {
            for(Map<String, String> i:marks) {
                ProductCategory mark = new ProductCategory();
                mark.a().i(i);
                mark.loadPhoto(mark.strPhoto.c());
                if (!user.storeOldMarks.n().contains(mark))
                    user.storeOldMarks.k(mark);
            }
        }

        if (stores != null && stores.size() != 0) {
            for(Map<String, String> i:stores) {
                Caisse store = new Caisse();
                store.a().i(i);
                store.setName(store.name.c());
                if (!user.storeOldStores.n().contains(store))
                    user.storeOldStores.k(store);
            }
        }
    }

    public void uploadIssuerImage(Issuer o) {
        q request = new q() {
            g d = new g();

            {
                // This initializer sets loader even though loader is declared further down. That
                // works because loader has no initializer of its own to overwrite it. Giving
                // loader an initializer such as "= null" would reset it after this block and make
                // loader.q9() in C0 throw. It also relies on d being declared and set above this
                // block.
                loader = d.S6();
            }

            s loader;
            Map rep;

            @Override
            protected void C0() {
                loader.q9();

                // C0 reads rep, which is only assigned in G0. If the response has no "reference"
                // entry, name is null and the key becomes "null_iss".
                String name = (String) rep.get("reference");
                w.g().c(name + "_iss");
            }

            @Override
            protected void G0(InputStream input) throws IOException {
                rep = new n().s(new InputStreamReader(input));
                // Only this handler closes the input stream itself. The other requests leave the
                // stream as it is after parsing.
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
        request.l1("newfoto", v.s0(o.getImage(), false).v0(), "image/png");
        request.n1("newfoto", "img.png");
        request.n("refcat", o.ref.c());
        // The issuer version comes from image.l(), whereas uploadStoreImage sends
        // photoVersion.c().
        request.n("vphoto", ""+o.image.l());

        d.b.m.s.y().t(request);
    }

    public void checkEmailAddress(User user) {
        currentRequest = new f() {
            Map rep;
            g d = new g();
            s loader = d.S6();

            @Override
            protected void C0() {
                loader.q9();
                // The same three-way contract as checkAge: "0" means the address is taken and
                // "adr" echoes it back; "1" opens AccountInfoScreen; anything else asks for email
                // and phone. A missing "reponse" throws a NullPointerException.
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

    public void applyWowinnerData(StoreQrCode user) {
        Map map = fetchOldGames(user.ref.c());
        List<Map<String, String>> repList = null;
        try {repList = (List<Map<String, String>>) map.get("reponse");} catch (NullPointerException ignored) {}
        List<Map<String, String>> wowinnerList = null;
        try {wowinnerList = (List<Map<String, String>>) map.get("wowinner");} catch (NullPointerException ignored) {}

        if (repList != null && repList.size() != 0) {
            // Every winner entry is parsed again, with its photo loaded, for each game. Ten games
            // with twenty winners means two hundred Consumer objects, of which only the matching
            // ones are kept.
            for(Map<String, String>i:repList) {
                CouponItem old = new CouponItem();
                old.a().i(i);
                old.loadPhoto(old.strPhoto.c());
                // Games are still added when the wowinner list is null or empty. They simply get
                // no winners.
                if (wowinnerList != null && wowinnerList.size() != 0) {
                    for(Map<String, String>j:wowinnerList) {
                        Consumer consumer = new Consumer();
                        consumer.a().i(j);
                        consumer.loadPhoto(consumer.strPhoto.c());
                        // only winners of this game are attached to it
                        if (old.ref.c().equals(consumer.gameRef.c()))
                            if (!old.winners.n().contains(consumer))
                                old.winners.k(consumer);
                    }
                }
                if (!user.oldGames.n().contains(old))
                    user.oldGames.k(old);
            }
        }
    }

    public void uploadManufCover(User user) {
        q request = new q() {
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
        request.l1("newfoto", v.s0(user.getCoverImage(), false).v0(), "image/png"); // png file
        request.n1("newfoto", "img.png"); // filename in POST Data
        request.n("refusr", user.ref.c());
        // The version field is named "vcover" here and "vlogo" in uploadManufLogo. The image field
        // is "newfoto" in both.
        request.n("vcover", ""+user.coverVersion.l());

        d.b.m.s.y().t(request);
    }

    public void checkPseudo(User user) {
        currentRequest = new f() {
            Map rep;
            g d = new g();
            s loader = d.S6();

            @Override
            protected void C0() {
                loader.q9();
                // "0" means the pseudo is taken and "psd" echoes it back; "1" opens RegisterForm;
                // anything else asks for a pseudo. A missing "reponse" throws a
                // NullPointerException.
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

    public void applyRootData(ProductCategory2 root) {
        Map map = fetchStoreProducts(root.ref.c());
        List<Map<String, String>> repList = null;
        try {repList = (List<Map<String, String>>) map.get("root");} catch (NullPointerException ignored) {}

        if (repList != null && repList.size() != 0) {
            for(Map<String, String> i: repList) {
                ArtDraft artikel = new ArtDraft();
                artikel.a().i(i);
                // The key is passed back through setKey after a.i(i) has filled the fields. The
                // same order is used in applyResponseData.
                artikel.setKey(artikel.key.c());
                if (!root.products.n().contains(artikel))
                    root.products.k(artikel);
            }
        }
    }

    public void uploadManufLogo(User user) {
        q request = new q() {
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
        request.l1("newfoto", v.s0(user.getLogoImage(), false).v0(), "image/png"); // png file
        request.n1("newfoto", "img.png"); // filename in POST Data
        request.n("refusr", user.ref.c());
        request.n("vlogo", ""+user.logoVersion.l());

        d.b.m.s.y().t(request);
    }

    public void checkVisitedStore(User user) {
        // This request has no loader. It uses a local variable, so currentRequest is left
        // untouched.
        f request = new f() {
            Map rep;

            @Override
            protected void C0() {
                // The counts are stored as the strings the server returns, without any parsing. A
                // missing key stores null.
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
        request.n("refusr", user.ref.c());

        d.b.m.s.y().t(request);
    }

    public void applyResponseData(Caisse storeImagine) {
        Map map = getSelectedStoreProducts(storeImagine.ref.c());
        List<Map<String, String>> repList = null;
        try { repList = (List<Map<String, String>>) map.get("reponse"); } catch (NullPointerException ignored) {}
        List<Map<String, String>> artList = null;
        try { artList = (List<Map<String, String>>) map.get("resultat"); } catch (NullPointerException ignored) {}

        if (repList != null && repList.size() != 0) {
            for(Map<String, String> i: repList) {
                ProductCategory2 categ = new ProductCategory2();
                categ.a().i(i);
                // Categories are deduplicated by ProductCategory2.equals. Their design values are
                // deduplicated separately, so several categories sharing one design add that
                // design only once.
                if (!storeImagine.productCategories.n().contains(categ))
                    storeImagine.productCategories.k(categ);
                if (!storeImagine.designs.n().contains(categ.design.c()))
                    storeImagine.designs.k(categ.design.c());
            }
        }

        if (artList != null && artList.size() != 0) {
            for(Map<String, String> i:artList) {
                ArtDraft artikel = new ArtDraft();
                artikel.a().i(i);
                artikel.setKey(artikel.key.c());
                // Unlike applyRootData, each draft is refreshed after its key is set and before it
                // is stored.
                artikel.refresh();
                if (!storeImagine.artDrafts.n().contains(artikel))
                    storeImagine.artDrafts.k(artikel);
            }
        }
    }

    public void updateManuf(User user) {
        currentRequest = new f() {
            Map rep;
            g d = new g();
            s loader = d.S6();

            @Override
            protected void C0() {
                loader.q9();
                // The server's "reponse" text is shown as is after the loader is closed by q9().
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

}
