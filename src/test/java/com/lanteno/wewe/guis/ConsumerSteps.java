package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static org.junit.Assert.*;

import app.profile.Comment;
import app.profile.Publication;
import java.util.function.Predicate;

/**
 * A consumer's actions, entered through the app's screens as a logged-in consumer does them: a
 * scan with the scan button (the camera stand-in reads the code from wewe.scan), the rating after
 * a scan, and likes, comments, replies and votes on the news feed. Each starts on the consumer's
 * DashboardForm and ends back on it, unless it says otherwise.
 */
final class ConsumerSteps {

    private ConsumerSteps() {
    }

    /** The six rating levels of the rating panel, from the lowest. */
    static final String[] NOTES = {"Mécontent", "Pas mal", "Acceptable", "Satisfait", "Parfait", "J'adore"};

    /**
     * Waits until the current screen has settled, as a user waits before tapping: no dialog (such
     * as a loading indicator) over it and no request under way, twice in a row. A screen built while
     * a loading dialog shows takes that dialog for the screen to go back to.
     */
    static void settled() throws Exception {
        for (int quiet = 0; quiet < 2; quiet++) {
            waitUntil(() -> !(current() instanceof d.b.x.s) && d.b.m.s.y().isQueueIdle(), "a settled screen");
            Thread.sleep(300);
        }
    }

    // ---------------------------------------------------------------- scans and ratings

    /**
     * Scans the code with the menu's scan entry. Ends on what the scan shows: ReviewForm (a
     * product's campaign support), ReviewPanel (a store's client profile or cash register),
     * RecipeVideoForm (a recipe code), or a dialog (an unknown code, a cancelled scan).
     */
    static void scan(String code) throws Exception {
        settled();
        d.b.x.y before = current();
        System.setProperty("wewe.scan", code);
        try {
            openMenuEntry("Scanner un QR Code");
            waitUntil(() -> {
                d.b.x.y now = current();
                return now != before && (now instanceof ReviewForm || now instanceof ReviewPanel || now instanceof RecipeVideoForm
                        || now instanceof d.b.x.s && components().stream().anyMatch(c -> c instanceof d.b.x.f));
            }, "the scan's result");
        } finally {
            System.clearProperty("wewe.scan");
        }
    }

    /** Scans the code (enrolling in its lots) and closes the result screen it opens. */
    static void scanned(String code) throws Exception {
        scan(code);
        closeScanResult();
    }

    /**
     * On the screen a product or store scan opened (ReviewForm, ReviewPanel): rates with one of
     * NOTES and the comment (may be empty), and sees the app's thanks.
     */
    static void rate(String note, String comment) throws Exception {
        d.b.x.y result = current();
        press(result instanceof ReviewPanel ? "Evaluez le service!" : "Evaluez nos produits/services!");
        press(note);
        type("Rédigez un commentaire...", comment);
        press("Soumettre");
        String thanks = answerDialog();
        assertTrue(thanks, thanks.contains("Merci pour votre avis"));
        // Only a comment closes the screen; without one it stays open, and a second press sends nothing more.
        if (comment.isEmpty()) {
            waitUntil(() -> current() == result, "the scan's screen again");
            press("Soumettre");
            settled();
            closeScanResult();
        } else {
            waitFor(DashboardForm.class);
        }
    }

    /** Scans a campaign support of a product and rates the product. */
    static void rateProduct(String support, String note, String comment) throws Exception {
        scan(support);
        waitFor(ReviewForm.class);
        rate(note, comment);
    }

    /** Same as rateProduct: a support is what a consumer scans to rate a campaign's product. */
    static void rateSupport(String support, String note, String comment) throws Exception {
        rateProduct(support, note, comment);
    }

    /** Scans a store's code (client profile or cash register) and rates the store. */
    static void rateStore(String code, String note, String comment) throws Exception {
        scan(code);
        waitFor(ReviewPanel.class);
        rate(note, comment);
    }

    /** Leaves a ReviewForm / ReviewPanel by its close arrow, back to the dashboard. */
    static void closeScanResult() throws Exception {
        d.b.x.y result = current();
        pressIcon('\ue85c');
        waitUntil(() -> current() != result && current() instanceof DashboardForm, "the dashboard");
    }

    // ---------------------------------------------------------------- the news feed


    /** The model of a feed card: its post or poll. */
    static Publication pub(d.b.x.n card) {
        return (Publication) card.r1("news");
    }

    /** The card (feed, likers or comments screen) of the post or poll whose text, question or title is given. */
    static d.b.x.n card(String text) throws Exception {
        return find(d.b.x.n.class, c -> c.r1("news") instanceof Publication && (pub(c).content.c().equals(text)
                || pub(c).question.c().equals(text) || pub(c).title.c().equals(text)), "the post " + text);
    }

    /**
     * The button of a card with this UIID: "LikeBtn" (the heart, which shows no count; the share
     * button shares its UIID), "LikersBtn" (the like count), "PubBtn" (the comment count).
     */
    static d.b.x.f buttonOf(d.b.x.n in, String uiid) throws Exception {
        Predicate<d.b.x.n> which = c -> c instanceof d.b.x.f && uiid.equals(c.getUIID())
                && (!"LikeBtn".equals(uiid) || " ".equals(((d.b.x.f) c).a()));
        waitUntil(() -> componentsIn(in).stream().anyMatch(which), "a " + uiid + " button");
        return (d.b.x.f) componentsIn(in).stream().filter(which).findFirst().get();
    }

    /** Likes the post (or poll) shown in the feed with this text; waits until the like is stored. */
    static void like(String post) throws Exception {
        settled();
        d.b.x.n card = card(post);
        Publication pub = pub(card);
        assertEquals("already liked: " + post, 0, (int) onEdt(() -> pub.liked.l()));
        String me = me();
        press(buttonOf(card, "LikeBtn"));
        waitUntil(() -> ask("get_wepub_likes.php?ref_pub=" + pub.reference.c()).contains("\"" + me + "\""), "the like stored");
    }

    /** Sends the text typed in the comment screen's text area with its round send button. */
    static void send(String text) throws Exception {
        type("Ajoutez un commentaire...", text);
        press(find(d.b.f.e_2.class, c -> true, "the send button"));
    }

    /** Comments on the post shown in the feed with this text; waits until the comment is stored. */
    static void comment(String post, String text) throws Exception {
        settled();
        Publication pub = pub(card(post));
        press(buttonOf(card(post), "PubBtn"));
        waitFor(PostPanel.class);
        settled();
        send(text);
        waitUntil(() -> ask("get_wepub_comments.php?ref_pub=" + pub.reference.c()).contains(text), "the comment stored");
        goBack();
        waitFor(DashboardForm.class);
    }

    /** The entry (text, like and reply buttons) of the first comment shown with this text. */
    static d.b.x.n commentEntry(String text) throws Exception {
        d.b.x.n shown = find(d.b.x.n.class, c -> c.r1("pubcomment") instanceof Comment
                && ((Comment) c.r1("pubcomment")).content.c().equals(text), "the comment " + text);
        return onEdt(() -> shown.getParent().getParent());
    }

    /** Replies to the comment (by its text) on the post (by its text) shown in the feed; waits until stored. */
    static void reply(String post, String comment, String text) throws Exception {
        settled();
        press(buttonOf(card(post), "PubBtn"));
        waitFor(PostPanel.class);
        settled();
        d.b.x.n entry = commentEntry(comment);
        Comment model = (Comment) componentsIn(entry).stream().filter(c -> c.r1("pubcomment") instanceof Comment)
                .findFirst().get().r1("pubcomment");
        // the reply count (the like count shares its look, and shows " " until liked)
        press((d.b.x.f) componentsIn(entry).stream().filter(c -> c instanceof d.b.x.f && "LikeBtn".equals(c.getUIID())
                && !" ".equals(((d.b.x.f) c).a())).findFirst().get());
        waitFor(PubCommentPanel.class);
        send(text);
        waitUntil(() -> ask("get_wepub_subcomments.php?ref_comment=" + model.reference.c()).contains(text), "the reply stored");
        goBack();
        waitFor(PostPanel.class);
        goBack();
        waitFor(DashboardForm.class);
    }

    /** The choice button (1 or 2) of a poll card: the radio button showing that choice's picture. */
    static d.b.x.r0 choice(d.b.x.n card, int which) throws Exception {
        Object picture = which == 1 ? pub(card).getChoice1Image() : pub(card).getChoice2Image();
        return (d.b.x.r0) componentsIn(card).stream().filter(c -> c instanceof d.b.x.r0 && ((d.b.x.r0) c).O6() == picture)
                .findFirst().get();
    }

    /** Votes for choice 1 or 2 of the poll shown in the feed with this text; waits until the vote is stored. */
    static void vote(String poll, int which) throws Exception {
        settled();
        d.b.x.n card = card(poll);
        String ref = pub(card).reference.c();
        String me = me();
        press(choice(card, which));
        waitUntil(() -> ask("get_dilemma_voters.php?ref_pub=" + ref + "&choice=" + which).contains("\"" + me + "\""), "the vote stored");
    }
}
