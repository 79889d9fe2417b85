/*
 * Drives the app end to end through its screens, first as the voucher-issuer account and then as
 * store and manufacturer accounts. Each result is checked on screen after a fresh login or a
 * reopened menu, and in the server rows fetched with ask and picked out with rowOf or field. Every
 * press or type is followed by waitFor on the expected screen class, by answerDialog or by
 * waitUntil, because screens and server writes finish asynchronously and a step run against the
 * previous screen would fail. Picture uploads are polled through counters such as vphoto or vlogo.
 * The post tests share one store account, guarded by the static storeRegistered flag, while each
 * poll test registers its own manufacturer.
 */
package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static com.lanteno.wewe.guis.PublishSteps.*;
import static org.junit.Assert.*;

import app.profile.Comment;
import app.profile.Subcomment;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The voucher-issuer account's jobs (issuing entities, voucher types, QR production, issued
 * vouchers, collecting stores) and the WePub posts and polls of store and manufacturer accounts,
 * on data entered through the app's screens.
 */
public class PublishingJobsTest {
    /** All texts under a component, joined by new lines. */
    static String textsOf(d.b.x.n root) throws Exception {
        // The component list is collected before the onEdt block, and only the reading of texts
        // runs inside it. Blank or whitespace-only texts are skipped and the rest are trimmed, so
        // a root with no text gives the empty string.
        List<d.b.x.n> all = componentsIn(root);
        return onEdt(() -> {
            StringBuilder b = new StringBuilder();
            for (d.b.x.n c : all) {
                String t = text(c);
                if (t != null && !t.trim().isEmpty()) {
                    b.append(t.trim()).append('\n');
                }
            }
            return b.toString();
        });
    }

    @Test
    public void issuingEntityIsCreatedAndListed() throws Exception {
        logInVoucherIssuer();
        openMenuEntry("Emetteurs de Bons d'Achat");
        waitFor(EmitterListScreen.class);
        // The creation form is awaited before typing so that the labelled fields exist when type
        // looks them up.
        pressIcon('\ue145');
        waitFor(VoucherIssuerForm.class);
        type("Entité émettrice", "Caisse Centrale");
        type("Email", "cc@example.org");
        type("Téléphone", "0102030405");
        type("Adresse", "1 rue du Port");
        press("Enregistrer");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("succès"));
        goBack();
        waitFor(EmitterListScreen.class);
        // The form is reopened from the new entity's own row, so the picture picked next is
        // attached to this entity rather than to a fresh one.
        pressIconIn("Caisse Centrale", '\uf196');
        waitFor(VoucherIssuerForm.class);
        pickPicture(0xff0000, () -> pressIcon('\ue3b6'));
        waitFor(VoucherIssuerForm.class);
        // The upload completes after the form is back, so the row is polled until it reports vlogo
        // 2 instead of being checked once.
        waitUntil(() -> rowOf(ask("get_voucher_issuers.php?ref_manuf=" + ISSUER_REF), "Caisse Centrale").contains("\"vlogo\":\"2\""),
                "the new logo");
        // Logging in again rebuilds the list from the server, so finding the address proves it was
        // stored and not only kept on screen.
        logInVoucherIssuer();
        openMenuEntry("Emetteurs de Bons d'Achat");
        waitFor(EmitterListScreen.class);
        waitForText("1 rue du Port");
    }

    @Test
    public void voucherTypeIsCreatedAndListed() throws Exception {
        logInVoucherIssuer();
        voucherType("Bon Rentree", "Fournitures scolaires", 0x00ff00);
        // This is a Callable rather than a String so that each call refetches the row; the waits
        // below depend on seeing the server change.
        java.util.concurrent.Callable<String> stored = () -> rowOf(ask("get_cat_vouchers.php?ref_manuf=" + ISSUER_REF), "Bon Rentree");
        waitUntil(() -> stored.call().contains("\"vphoto\":\"1\""), "the picture picked before the first save");
        // assertPicture receives the stored picture with the expected width 800, height 562 and
        // the colour that was picked.
        assertPicture(field(stored.call(), "str_photo"), 800, 562, 0x00ff00);
        openMenuEntry("Bons d'Achat");
        waitFor(VoucherListScreen.class);
        pressIn("Bon Rentree", "Editer");
        waitFor(VoucherFormPanel.class);
        // A second picture in another colour is picked on the existing type; vphoto moving from 1
        // to 2, together with the new colour, shows that it replaced the first one.
        pickPicture(0xff0000, () -> pressIcon('\ue3b6'));
        waitFor(VoucherFormPanel.class);
        waitUntil(() -> stored.call().contains("\"vphoto\":\"2\""), "the voucher's new picture");
        assertPicture(field(stored.call(), "str_photo"), 800, 562, 0xff0000);
        logInVoucherIssuer();
        openMenuEntry("Bons d'Achat");
        waitFor(VoucherListScreen.class);
        waitForText("Fournitures scolaires");
    }

    @Test
    public void batchOfVoucherCodesIsProduced() throws Exception {
        logInVoucherIssuer();
        voucherType("Bon Noel", "Cadeaux de fin d'année");
        issuingEntity("Banque du Nord");
        openMenuEntry("Bons d'Achat");
        waitFor(VoucherListScreen.class);
        pressIn("Bon Noel", "Production");
        waitFor(IssuerFormPanel.class);
        pick("Date de vaidité (début)", day(0));
        pick("Date de validité (fin)", day(30));
        type("Valeur", "20");
        pick("Devise", "Euro (EUR)");
        pick("Entité émettrice", "Banque du Nord");
        // The dialog must reject the missing quantity with the 1 to 100000 range message, and the
        // form must stay open, which the following waitFor checks.
        press("ENREGISTRER"); // no quantity yet
        String reply = answerDialog();
        assertTrue(reply, reply.contains("La quantité doit être un nombre entre 1 et 100000."));
        waitFor(IssuerFormPanel.class);
        // A quantity of 3 is inside the range, so the reply names 3 QR codes and the server must
        // then return exactly 3 codes for this type.
        type("Quantité", "3");
        press("ENREGISTRER");
        reply = answerDialog();
        assertTrue(reply, reply.contains("3 codes QR"));
        goBack();
        waitFor(VoucherListScreen.class);
        pressIn("Bon Noel", "Voir les bons émis");
        waitFor(VoucherPage.class);
        // date() formats the same day offsets that day() picked, here 0 and 30; with nothing
        // scanned yet the page shows 0 used.
        waitForText("Valable du " + date(0) + " au " + date(30));
        waitForText("0 bon utilisé");
        assertEquals(3, voucherCodes(voucherRef("Bon Noel")).size());
    }

    @Test
    public void issuedVouchersAreSortedIntoValidAndExpired() throws Exception {
        logInVoucherIssuer();
        voucherType("Bon Ete", "Vacances");
        issuingEntity("Banque du Sud");
        // Two batches of 2 codes: the first runs from yesterday to 10 days ahead and is still
        // valid, the second ran from 40 days ago to 10 days ago and has expired.
        batch("Bon Ete", "Banque du Sud", -1, 10, 2, "15");
        batch("Bon Ete", "Banque du Sud", -40, -10, 2, "30");
        openMenuEntry("Bons d'Achat");
        waitFor(VoucherListScreen.class);
        pressIn("Bon Ete", "Voir les bons émis");
        waitFor(VoucherPage.class);
        // The first on-screen component of type z0 is taken; tab 0 must hold the valid batch and
        // tab 1 the expired one.
        d.b.x.z0 tabs = (d.b.x.z0) components().stream().filter(c -> c instanceof d.b.x.z0).findFirst().get();
        String valid = textsOf(onEdt(() -> tabs.getTabComponentAt(0)));
        String expired = textsOf(onEdt(() -> tabs.getTabComponentAt(1)));
        // Each check requires the right start date and the absence of the other batch's date, so a
        // batch listed in both tabs fails the test.
        assertTrue(valid, valid.contains("Valable du " + date(-1)) && !valid.contains(date(-40)));
        assertTrue(expired, expired.contains("Valable du " + date(-40)) && !expired.contains(date(10)));
    }

    @Test
    public void storesThatCollectedAVoucherAreListed() throws Exception {
        logInVoucherIssuer();
        voucherType("Bon Hiver", "Chauffage");
        issuingEntity("Banque de l'Est");
        // The reference returned by batch gives both codes, one for each store below.
        List<String> codes = voucherCodes(batch("Bon Hiver", "Banque de l'Est", 0, 20, 2, "50"));
        String[] stores = {"Epicerie Lune", "Cafe Soleil"};
        // Each store gets its own mail built from the index (bonscollecte0, then bonscollecte1)
        // and scans a different code, so the issuer should then see two used vouchers collected by
        // two stores.
        for (int i = 0; i < stores.length; i++) {
            String mail = "bonscollecte" + i + "@example.org";
            newCompany("COMMERÇANT", stores[i], mail);
            logInAs(mail);
            String shown = StoreSteps.scanVoucher(codes.get(i));
            // The scan screen must show the type name with VALIDE on the next line.
            assertTrue(shown, shown.contains("Bon Hiver\nVALIDE"));
        }
        logInVoucherIssuer();
        openMenuEntry("Bons d'Achat");
        waitFor(VoucherListScreen.class);
        pressIn("Bon Hiver", "Voir les bons émis");
        waitFor(VoucherPage.class);
        waitForText("2 bons déjà utilisés");
        press("Voir les prestataires");
        waitFor(StoreListPanel.class);
        waitForText("Epicerie Lune");
        waitForText("Cafe Soleil");
        pressIcon('\ue8b6');
        // The lowercase query must still keep Epicerie Lune, so the search is expected to ignore
        // case.
        type("Rechercher un prestataire", "lune");
        // The list in the failure message is computed once, when the message string is built
        // before waiting starts, and not when the wait runs out.
        waitUntil(() -> shownStores().equals(List.of("Epicerie Lune")), "the search to keep only Epicerie Lune; shown " + shownStores());
    }

    /** The names of the store rows (client property "store") of the current form that are shown. */
    static List<String> shownStores() throws Exception {
        List<d.b.x.n> all = components();
        return onEdt(() -> {
            List<String> names = new ArrayList<>();
            for (d.b.x.n c : all) {
                // Only rows whose store client property holds a Caisse are counted, and only while
                // visible and not hidden, so rows removed by the search are left out.
                if (c.r1("store") instanceof app.profile.Caisse && c.isVisible() && !c.isHidden()) {
                    names.add(((app.profile.Caisse) c.r1("store")).name.c());
                }
            }
            return names;
        });
    }

    /**
     * STORE_MAIL and storeRegistered are static, so the store is registered at most once while the
     * class is loaded, and later post tests only log in.
     */
    static final String STORE_MAIL = "wepub-boutique@example.org";
    private static boolean storeRegistered;

    /** The store that publishes in the post tests (registered once through the app), logged in; returns its reference. */
    static String logInStore() throws Exception {
        if (!storeRegistered) {
            newCompany("COMMERÇANT", "Boutique WePub", STORE_MAIL);
            storeRegistered = true;
        }
        return logInAs(STORE_MAIL);
    }

    /** A manufacturer of its own, registered through the app and logged in; returns its reference. */
    static String logInManufacturer(String mail) throws Exception {
        newCompany("FABRICANT", "Usine " + mail.replaceAll("@.*", ""), mail);
        return logInAs(mail);
    }

    @Test
    public void postIsPublishedWithPictureVideoAndSourceThenEdited() throws Exception {
        // The returned reference is the ref_usr used below to read the store's posts from the
        // server.
        String store = logInStore();
        openMenuEntry("WePub");
        waitFor(PublicationsForm.class);
        ConsumerSteps.settled(); // the + button gets its listener with the first batch of posts
        pressIcon('\ue145');
        waitFor(PublicationForm.class);
        type("Redigez votre publication ...", "Grande braderie samedi");
        pickLoaded("", "Promotion"); // the category picker shows the post's category, empty for a new one
        pick("Date début publication", day(0));
        pick("Date fin publication", day(7));
        type("Lien vidéo YouTube", "abc123XYZ");
        press("Ajouter une source");
        type("Source de la publication", "Journal Local");
        type("Lien source", "http://journal.example/braderie");
        press("X");
        // The picture is picked after the text fields and before saving, so it goes out with the
        // first save; the wait below expects vphoto 1.
        pickPicture(0xff0000, () -> pressIcon('\uf196'));
        waitFor(PublicationForm.class);
        press("Enregistrer");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("enregistrée"));
        waitFor(PublicationsForm.class);
        waitForText("Grande braderie samedi");
        // Going back to the dashboard and reopening WePub reloads the list, so the post must come
        // back from the server.
        goBack();
        waitFor(DashboardForm.class);
        openMenuEntry("WePub");
        waitFor(PublicationsForm.class);
        waitForText("Grande braderie samedi");
        // A one-element array lets the lambda keep the last fetched row, which the asserts read
        // after the wait.
        String[] stored = new String[1];
        waitUntil(() -> (stored[0] = rowOf(ask("get_wewe_auth_pubs_ic.php?ref_usr=" + store), "Grande braderie samedi")).contains("\"vphoto\":\"1\""),
                "the post's picture");
        // Each expected field is checked as a quoted JSON fragment, including an end date equal to
        // date(7), the day picked above.
        for (String value : new String[] {"\"video\":\"abc123XYZ\"", "\"source\":\"Journal Local\"", "\"category\":\"Promotion\"",
                "\"source_url\":\"http://journal.example/braderie\"", "\"end_date\":\"" + date(7) + "\""}) {
            assertTrue(stored[0], stored[0].contains(value));
        }
        // Editing starts from the post's own row, so the save must report an update rather than a
        // new post.
        pressIconIn("Grande braderie samedi", '\uf196');
        waitFor(PublicationForm.class);
        type("Redigez votre publication ...", "Grande braderie dimanche");
        press("Enregistrer");
        reply = answerDialog();
        assertTrue(reply, reply.contains("mise à jour"));
        goBack();
        waitFor(PublicationsForm.class);
        goBack();
        waitFor(DashboardForm.class);
        openMenuEntry("WePub");
        waitFor(PublicationsForm.class);
        waitForText("Grande braderie dimanche");
    }

    @Test
    public void commentsRepliesAndLikersOfOwnPostAreShown() throws Exception {
        logInStore();
        // wePub publishes a post as the logged-in store; a consumer then likes it, comments and
        // replies under their own login before the store logs back in.
        wePub("Nouveaux horaires");
        newConsumer("wepubfan@example.org");
        logInAs("wepubfan@example.org");
        ConsumerSteps.like("Nouveaux horaires");
        ConsumerSteps.comment("Nouveaux horaires", "Super idee");
        ConsumerSteps.reply("Nouveaux horaires", "Super idee", "Je viendrai");
        logInStore();
        openMenuEntry("WePub");
        waitFor(PublicationsForm.class);
        waitForText("Nouveaux horaires");
        // Pressing this icon on the post opens its comments, and pressing it on a comment opens
        // that comment's replies.
        pressIconIn("Nouveaux horaires", '\ue0b7');
        waitFor(PublicationPanel.class);
        waitForText("Super idee");
        pressIconIn("Super idee", '\ue0b7');
        waitFor(PostView.class);
        waitForText("Je viendrai");
        // the owner likes the reply, then takes the like back
        Comment comment = (Comment) find(d.b.x.n.class, c -> c.r1("pubcomment") instanceof Comment, "the comment").r1("pubcomment");
        String replies = "get_wepub_subcomments.php?ref_comment=" + comment.reference.c();
        d.b.x.n reply = ConsumerFeedTest.comment(Subcomment.class);
        // The like button is found by its label, the count between spaces: " 0 " before the like
        // and " 1 " after, so the second press hits the same button in its new state.
        press(ConsumerFeedTest.button(reply, " 0 "));
        waitUntil(() -> ask(replies).contains("\"nblikes\":\"1\""), "the like stored");
        press(ConsumerFeedTest.button(reply, " 1 "));
        waitUntil(() -> ask(replies).contains("\"nblikes\":\"0\""), "the like taken back");
        goBack();
        waitFor(PublicationPanel.class);
        // This icon on the post opens the list of likers, where the consumer must appear.
        pressIconIn("Nouveaux horaires", '\ue87d');
        waitFor(PublicationView.class);
        waitForText("wepubfan");
    }

    @Test
    public void ownPostsAreListedAndOneIsDeleted() throws Exception {
        String store = logInStore();
        wePub("Soldes d'hiver");
        wePub("Atelier cuisine");
        openMenuEntry("WePub");
        waitFor(PublicationsForm.class);
        waitForText("Atelier cuisine");
        waitForText("Soldes d'hiver");
        pressIconIn("Soldes d'hiver", '\uf1f8');
        // answerWith presses Continuer and returns the dialog's text, which must warn that the
        // deletion is final.
        assertTrue(answerWith("Continuer").contains("Cette publication sera supprimée définitivement!"));
        waitFor(PublicationsForm.class);
        // describe gives the screen's texts; the deleted post must disappear without a reload.
        waitUntil(() -> !describe().contains("Soldes d'hiver"), "the deleted post to go");
        goBack();
        waitFor(DashboardForm.class);
        openMenuEntry("WePub");
        waitFor(PublicationsForm.class);
        waitForText("Atelier cuisine");
        assertFalse(describe().contains("Soldes d'hiver"));
        // The server must no longer return the post either, so the deletion is not only on screen.
        assertFalse(ask("get_wewe_auth_pubs_ic.php?ref_usr=" + store).contains("Soldes"));
    }

    @Test
    public void pollIsCreatedWithTwoChoicePicturesThenEdited() throws Exception {
        String manufacturer = logInManufacturer("wepubsondage@example.org");
        openMenuEntry("Sondages");
        waitFor(PollListScreen.class);
        pressIcon('\ue145');
        waitFor(PollCreateForm.class);
        // The same icon appears once per choice; index 0 and index 1 select the first and second
        // choice's picture.
        pickPicture(0xff0000, () -> pressIcon('\uf196', 0));
        waitFor(PollCreateForm.class);
        pickPicture(0xff0000, () -> pressIcon('\uf196', 1));
        waitFor(PollCreateForm.class);
        type("Titre du sondage", "Chocolat ou vanille ?");
        type("Description ...", "Votez pour le parfum du mois");
        pickLoaded("", "Cuisine");
        pick("Date début sondage", day(0)); // no end date picked
        press("Enregistrer");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("sondage a été enregistré"));
        waitFor(PollListScreen.class);
        waitForText("Votez pour le parfum du mois");
        // Both picture counters must reach 1 before the poll counts as fully stored.
        waitUntil(() -> {
            String stored = ask("get_auth_dilemmas.php?ref_usr=" + manufacturer);
            return stored.contains("\"vphoto1\":\"1\"") && stored.contains("\"vphoto2\":\"1\"");
        }, "both choice pictures");
        // With no end date picked, the end-date field's label text must not have been stored in
        // its place.
        assertFalse(ask("get_auth_dilemmas.php?ref_usr=" + manufacturer).contains("Date fin sondage"));
        pressIconIn("Votez pour le parfum du mois", '\uf196');
        waitFor(PollCreateForm.class);
        type("Description ...", "Votez avant dimanche");
        press("Enregistrer");
        reply = answerDialog();
        assertTrue(reply, reply.contains("mise à jour"));
        goBack();
        waitFor(PollListScreen.class);
        goBack();
        waitFor(DashboardForm.class);
        openMenuEntry("Sondages");
        waitFor(PollListScreen.class);
        waitForText("Votez avant dimanche");
        waitForText("Chocolat ou vanille ?");
    }

    @Test
    public void pollResultsAreShownAndThePollIsDeleted() throws Exception {
        String mail = "wepubvote@example.org";
        String manufacturer = logInManufacturer(mail);
        String poll = poll("Rouge ou bleu ?", "Couleur du nouveau paquet");
        // Voters 0 and 1 pick choice 1 and voter 2 picks choice 2, so choice 1 has 2 of 3 votes
        // and choice 2 has 1 of 3.
        String[] voters = {"votelea", "votemax", "votenoe"};
        for (int i = 0; i < voters.length; i++) {
            newConsumer(voters[i] + "@example.org");
            logInAs(voters[i] + "@example.org");
            ConsumerSteps.vote("Rouge ou bleu ?", i < 2 ? 1 : 2);
        }
        logInAs(mail);
        openMenuEntry("Sondages");
        waitFor(PollListScreen.class);
        waitForText("Rouge ou bleu ?");
        // The labels show the vote count and share: 1 of 3 is expected as 34% and 2 of 3 as 66%,
        // so the two shares add up to 100.
        waitForText("1 (34%)");
        // Pressing the label with count 2 opens the voters of choice 1, the choice picked by
        // votelea and votemax.
        press("2 (66%)");
        waitUntil(() -> describe().contains("votelea") && describe().contains("votemax") && !describe().contains("votenoe"), "the voters of choice 1");
        press("X");
        waitFor(PollListScreen.class);
        pressIconIn("Couleur du nouveau paquet", '\uf1f8');
        assertTrue(answerWith("Continuer").contains("Ce sondage sera supprimé définitivement!"));
        waitFor(PollListScreen.class);
        // The reference returned by poll must vanish from the manufacturer's stored polls.
        waitUntil(() -> !ask("get_auth_dilemmas.php?ref_usr=" + manufacturer).contains(poll), "the poll to be deleted");
        goBack();
        waitFor(DashboardForm.class);
        openMenuEntry("Sondages");
        waitFor(PollListScreen.class);
        // Reopening the list after the only poll is deleted must show the empty-state message.
        waitForText("Aucun sondage enregistré.");
    }
}
