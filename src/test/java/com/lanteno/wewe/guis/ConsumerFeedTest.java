/*
 * Exercises the consumer feed end to end by driving real screens, so each check waits for the UI
 * instead of reading state directly. Every test follows one pattern: log the store in, publish
 * through PublishSteps or MakerSteps, log the consumer in, then locate cards and components by
 * their shown text and press them. The static registration flags and the cached game are shared by
 * all tests, so registration and game creation happen once, whichever test runs first. Logging the
 * consumer in again reloads the feed, which is how the tests check that a like, vote, comment or
 * review persisted rather than only being drawn locally.
 */
package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static com.lanteno.wewe.guis.ConsumerSteps.card;
import static com.lanteno.wewe.guis.ConsumerSteps.choice;
import static com.lanteno.wewe.guis.ConsumerSteps.send;
import static org.junit.Assert.*;

import app.profile.Comment;
import app.profile.Dilemma;
import app.profile.Subcomment;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;

/**
 * A consumer's news feed: posts page by page, likes and likers, comments, replies and
 * their likes, polls and voters, sharing, a post's article and video, and the support strip with
 * the advertised game and the reviews of its product. Every account, post, poll, campaign, scan,
 * like, comment, vote and review is entered through the app's screens (PublishSteps, MakerSteps,
 * ConsumerSteps); the tests share one store and one consumer, each test with posts of its own.
 */
public class ConsumerFeedTest {

    // ---------------------------------------------------------------- accounts, entered through the app

    /** The store that publishes this class's posts and polls. */
    static final String SHOP = "feed-shop@example.org";
    /** The consumer who reads the feed. */
    static final String ANA = "feed-ana@example.org";
    /**
     * Static because JUnit builds a new instance for each test method; a flag is set only after
     * registration returns, so a registration that throws is retried by the next login.
     */
    private static boolean shopRegistered, anaRegistered;

    /** Logs the store in, registering it through its registration form the first time. */
    static void logInShop() throws Exception {
        if (!shopRegistered) {
            newCompany("COMMERÇANT", "Chez Lune", SHOP);
            shopRegistered = true;
        }
        logInAs(SHOP);
    }

    /** Logs the consumer in, registering her through the four registration screens the first time. */
    static void logInAna() throws Exception {
        if (!anaRegistered) {
            newConsumer(ANA);
            anaRegistered = true;
        }
        logInAs(ANA);
    }

    // ---------------------------------------------------------------- screen helpers

    /** The button of a container whose text, as shown (untrimmed), is the given one, waited for. */
    static d.b.x.f button(d.b.x.n in, String text) throws Exception {
        // The same predicate serves both the wait and the lookup, and it compares untrimmed text
        // with equals, so " 1 " and "1" are different buttons.
        Predicate<d.b.x.n> match = c -> c instanceof d.b.x.f && text.equals(((d.b.x.f) c).a());
        // Waiting first keeps the findFirst().get() below from throwing NoSuchElementException
        // while the screen is still being built.
        waitUntil(() -> componentsIn(in).stream().anyMatch(match), "the button '" + text + "'");
        return (d.b.x.f) componentsIn(in).stream().filter(match).findFirst().get();
    }

    /** The first comment (or, with Subcomment, reply) shown, with its like and reply buttons. */
    static d.b.x.n comment(Class<?> kind) throws Exception {
        // Comment and Subcomment are told apart by the class of the object stored under the
        // "pubcomment" key; the grandparent is taken because the row holding the buttons sits two
        // levels above the matched text component.
        d.b.x.n text = find(d.b.x.n.class, c -> kind.isInstance(c.r1("pubcomment")), "a " + kind.getSimpleName());
        return onEdt(() -> text.getParent().getParent());
    }

    /** The reply-count button of a comment (its like count shares the look " n "). */
    static d.b.x.f replies(d.b.x.n entry) throws Exception {
        // Components showing exactly " " are skipped, so this finds the reply count only while the
        // comment is unliked; the callers use it before any like. There is no wait here, and get()
        // throws if nothing matches.
        return (d.b.x.f) componentsIn(entry).stream().filter(c -> c instanceof d.b.x.f && "LikeBtn".equals(c.getUIID())
                && !" ".equals(((d.b.x.f) c).a())).findFirst().get();
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void feedShowsThePostsNewestFirstAndLoadsTheNextPageAtTheBottom() throws Exception {
        logInShop();
        // Eleven posts is one more than a page holds, so the eleventh can only appear after a
        // second page loads.
        for (int i = 1; i <= 11; i++) {
            PublishSteps.wePub("Nouvelle numero " + i);
        }
        logInAna();
        card("Nouvelle numero 11");
        // the author and the place it registered at (the simulator's location)
        waitUntil(() -> current() instanceof DashboardForm && describe().contains("Chez Lune\nNouvelle numero 11\nNew York, États-Unis"),
                "the newest post with its author and place");
        // a page holds ten posts: 11 down to 2
        waitUntil(() -> components().stream().filter(c -> c.r1("news") != null).count() == 10, "a page of ten posts");
        // The predicate accepts any component, so the first d.b.x.e0 found is taken as the feed.
        d.b.x.e0 feed = find(d.b.x.e0.class, c -> true, "the feed");
        onEdt(() -> {
            // Passes the last index, getComponentCount() − 1, to H7 and scrolls to the result; the
            // null return only satisfies onEdt.
            feed.scrollComponentToVisible(feed.H7(feed.getComponentCount() - 1));
            return null;
        });
        // Post 1 is the oldest of the eleven, so finding it shows the next page loaded after the
        // scroll.
        card("Nouvelle numero 1"); // the first post of the next page, none skipped
    }

    @Test
    public void likeAndUnlikeAPost() throws Exception {
        logInShop();
        PublishSteps.wePub("Aimez-moi");
        logInAna();
        // " " is pressed to like; the next line waits for the count to read " 1 ", and the login
        // after it reloads the feed so that the unlike below starts from the stored state.
        press(button(card("Aimez-moi"), " "));
        button(card("Aimez-moi"), " 1 ");
        logInAna();
        press(button(card("Aimez-moi"), " "));
        button(card("Aimez-moi"), " 0 ");
        logInAna();
        // A fresh login still showing " 0 " shows the unlike was stored, not only redrawn.
        button(card("Aimez-moi"), " 0 ");
    }

    @Test
    public void likersOfAPostAreListed() throws Exception {
        logInShop();
        PublishSteps.wePub("Qui aime?");
        logInAna();
        ConsumerSteps.like("Qui aime?");
        // Pressing the like count " 1 " is expected to open PublicationPanel2 listing the likers.
        press(button(card("Qui aime?"), " 1 "));
        waitFor(PublicationPanel2.class);
        waitUntil(() -> describe().contains("feed-ana"), "the liker");
    }

    @Test
    public void commentOnAPost() throws Exception {
        logInShop();
        PublishSteps.wePub("Votre avis?");
        logInAna();
        // button() returns the first component showing " 0 "; the test expects that press to open
        // PostPanel with the empty notice.
        press(button(card("Votre avis?"), " 0 "));
        waitFor(PostPanel.class);
        waitUntil(() -> describe().contains("Soyez la première personne"), "the empty notice");
        send("Très bien");
        // The card's count changing to " 1 " confirms the comment was sent before the feed is
        // reloaded.
        button(card("Votre avis?"), " 1 ");
        logInAna();
        press(button(card("Votre avis?"), " 1 "));
        waitFor(PostPanel.class);
        waitUntil(() -> describe().contains("Très bien"), "the stored comment");
    }

    @Test
    public void anEmptyCommentOrReplyIsNotSent() throws Exception {
        logInShop();
        PublishSteps.wePub("Rien a dire");
        logInAna();
        ConsumerSteps.comment("Rien a dire", "Bonjour");
        press(button(card("Rien a dire"), " 1 "));
        waitFor(PostPanel.class);
        d.b.x.n comment = comment(Comment.class);
        // Sending empty text here and again on the reply panel must leave both counts unchanged;
        // the checks come after the reload below.
        send("");
        press(replies(comment));
        waitFor(PubCommentPanel.class);
        send("");
        // Still being on PubCommentPanel after the empty send shows the screen did not move on.
        waitFor(PubCommentPanel.class);
        goBack();
        waitFor(PostPanel.class);
        goBack();
        logInAna();
        // The comment count staying at " 1 " after a reload shows the empty comment was not added,
        // and " 0 " replies shows the empty reply was not either.
        button(card("Rien a dire"), " 1 ");
        press(button(card("Rien a dire"), " 1 "));
        waitFor(PostPanel.class);
        assertEquals(" 0 ", replies(comment(Comment.class)).a());
    }

    @Test
    public void likeACommentAndSeeItsLikers() throws Exception {
        logInShop();
        PublishSteps.wePub("Commentez");
        logInAna();
        ConsumerSteps.comment("Commentez", "Premier!");
        press(button(card("Commentez"), " 1 "));
        waitFor(PostPanel.class);
        waitUntil(() -> describe().contains("Premier!"), "the comment");
        d.b.x.n entry = comment(Comment.class);
        // " " likes the comment; " 1 " is then its like count, and pressing it opens a dialog
        // whose text answerDialog returns.
        press(button(entry, " "));
        press(button(entry, " 1 "));
        String likers = answerDialog();
        assertTrue(likers, likers.contains("feed-ana"));
    }

    @Test
    public void replyToACommentThenLikeTheReplyAndSeeItsLikers() throws Exception {
        logInShop();
        PublishSteps.wePub("Discutons");
        logInAna();
        ConsumerSteps.comment("Discutons", "Qui vient?");
        press(button(card("Discutons"), " 1 "));
        waitFor(PostPanel.class);
        press(replies(comment(Comment.class)));
        waitFor(PubCommentPanel.class);
        waitUntil(() -> describe().contains("Ajoutez une réponse."), "the empty notice");
        send("Moi!");
        waitFor(PubCommentPanel.class);
        // Two back steps reach the dashboard so reopening the post rebuilds it with the stored
        // reply count.
        goBack();
        waitFor(PostPanel.class);
        goBack();
        waitFor(DashboardForm.class);
        press(button(card("Discutons"), " 1 "));
        waitFor(PostPanel.class);
        d.b.x.n again = comment(Comment.class);
        assertEquals(" 1 ", replies(again).a());
        press(replies(again));
        waitFor(PubCommentPanel.class);
        d.b.x.n entry = comment(Subcomment.class);
        assertTrue(describe().contains("Moi!"));
        // The reply is liked and its likers listed the same way as a comment's, inside
        // PubCommentPanel.
        press(button(entry, " "));
        press(button(entry, " 1 "));
        String likers = answerDialog();
        assertTrue(likers, likers.contains("feed-ana"));
    }

    /** A poll card's counts as shown, choice 2's first (the layout puts choice 2 on the left). */
    static String counts(d.b.x.n card) throws Exception {
        // String.valueOf keeps a null text from failing the filter, and trim runs only on matches.
        // After a vote for choice 1 the texts " 0 (0%)" and " 1 (100%)" join as "0 (0%) | 1
        // (100%)".
        return componentsIn(card).stream().filter(c -> c instanceof d.b.x.f && String.valueOf(((d.b.x.f) c).a()).contains("%"))
                .map(c -> ((d.b.x.f) c).a().trim()).collect(java.util.stream.Collectors.joining(" | "));
    }

    /** Whether a poll card's background shows its picture, not the blank placeholder (kept when the picture can't load). */
    static boolean backgroundShown(d.b.x.n card) throws Exception {
        // The first d.b.f.m with UIID "Container" is taken, and its O6() value is sampled.
        d.b.x.b0 bg = componentsIn(card).stream().filter(c -> c instanceof d.b.f.m && "Container".equals(c.getUIID()))
                .map(c -> ((d.b.f.m) c).O6()).findFirst().get();
        int pixel = onEdt(() -> bg.getRGB()[0]);
        // The first int from getRGB is read as ARGB: 0x00000000 (transparent) and 0xFFFFFFFF
        // (opaque white) give false, 0xFFFF0000 gives true.
        return (pixel >>> 24) != 0 && (pixel & 0xffffff) != 0xffffff;
    }

    @Test
    public void voteInAPollThenChangeTheVote() throws Exception {
        logInShop();
        PublishSteps.poll("Thé ou café?", "Votez!");
        logInAna();
        waitUntil(() -> describe().contains("Thé ou café?"), "the poll's question");
        press(choice(card("Votez!"), 1));
        waitUntil(() -> counts(card("Votez!")).equals("0 (0%) | 1 (100%)"), "the vote counted");
        waitUntil(() -> backgroundShown(card("Votez!")), "the background of choice 1");
        // Logging in again and reading the same counts proves the vote was stored; the second
        // press then checks that the vote moved instead of being added.
        logInAna();
        assertEquals("0 (0%) | 1 (100%)", counts(card("Votez!")));
        press(choice(card("Votez!"), 2));
        waitUntil(() -> counts(card("Votez!")).equals("1 (100%) | 0 (0%)"), "the vote moved");
        waitUntil(() -> backgroundShown(card("Votez!")), "the background of choice 2");
        logInAna();
        assertEquals("1 (100%) | 0 (0%)", counts(card("Votez!")));
    }

    @Test
    public void votersOfAPollChoiceAreListed() throws Exception {
        logInShop();
        PublishSteps.poll("Mer ou montagne?", "A vous");
        logInAna();
        ConsumerSteps.vote("A vous", 2);
        // The text carries the leading space because button() does not trim.
        press(button(card("A vous"), " 1 (100%)")); // the count as the vote set it, with a leading space
        String voters = answerDialog();
        assertTrue(voters, voters.contains("feed-ana"));
    }

    @Test
    public void shareAPostWithItsPicture() throws Exception {
        logInShop();
        PublishSteps.wePubWithPicture("A partager", 0xff0000);
        logInAna();
        // The first d.b.f.n in the card is used; its share text must begin with the post text.
        d.b.f.n share = (d.b.f.n) componentsIn(card("A partager")).stream().filter(c -> c instanceof d.b.f.n).findFirst().get();
        assertTrue(share.getTextToShare(), share.getTextToShare().startsWith("A partager") && share.getTextToShare().contains("Play Store"));
        // The wait polls on the EDT until exists() returns true for the image path that will be
        // shared.
        waitUntil(() -> onEdt(() -> d.b.m.k.e().exists(share.getImagePathToShare())), "the picture to share");
        press(share);
        String sheet = answerDialog();
        assertTrue(sheet, sheet.contains("Share"));
    }

    @Test
    public void readAPostsArticle() throws Exception {
        logInShop();
        // the article: a page of the web site the post's source link points at
        java.nio.file.Files.writeString(java.nio.file.Paths.get(System.getProperty("wewe.data"), "article.html"),
                "<html><body><p>Le texte complet.</p></body></html>");
        PublishSteps.wePubWithArticle("Un article", "Le Journal", MainScreen.baseUrl + "article.html");
        logInAna();
        press(button(card("Un article"), "Lire plus sur Le Journal"));
        waitFor(WePubPanel.class);
        waitUntil(() -> describe().contains("complet."), "the article");
    }

    @Test
    public void aPostsVideoIsFramedInItsCard() throws Exception {
        logInShop();
        PublishSteps.wePubWithVideo("Regardez", "abc123");
        logInAna();
        // The JavaSE port has no native browser: its HTML fallback keeps the frame's element only.
        List<d.b.x.n> frame = componentsIn(componentsIn(card("Regardez")).stream().filter(c -> c instanceof d.b.f.u).findFirst().get());
        com.codename1.ui.html.HTMLComponent page = (com.codename1.ui.html.HTMLComponent) frame.stream()
                .filter(c -> c instanceof com.codename1.ui.html.HTMLComponent).findFirst().get();
        // The null check lets the poll keep going while getDOM() still returns null.
        waitUntil(() -> onEdt(() -> page.getDOM() != null && "iframe".equals(page.getDOM().getTagName())), "the video frame");
    }

    /** The platform's game that two tests play and review, entered once per class through the platform account's screens. */
    private static String quiz;

    /**
     * Created lazily and cached for the whole class, so the play test and the review test share
     * one campaign; the test that ends a campaign makes its own instead.
     */
    static String quiz() throws Exception {
        if (quiz == null) {
            quiz = MakerSteps.gameSupport("Quiz du jour");
        }
        return quiz;
    }

    /** The entry of the support strip of the given campaign. */
    static d.b.x.n support(String game) throws Exception {
        // An entry matches when its "media" value is a Dilemma whose title.c() equals the name; an
        // instanceof test that fails skips the cast.
        return find(d.b.x.n.class, c -> c.r1("media") instanceof Dilemma && ((Dilemma) c.r1("media")).title.c().equals(game),
                "the support strip's " + game);
    }

    /** The play picture of a support entry (a button without text). */
    static d.b.x.f play(d.b.x.n entry) throws Exception {
        // The empty text tells this button apart from count buttons, which always carry spaces.
        return (d.b.x.f) componentsIn(entry).stream().filter(c -> c instanceof d.b.x.f && "".equals(((d.b.x.f) c).a())).findFirst().get();
    }

    @Test
    public void playTheAdvertisedGameFromTheSupportStrip() throws Exception {
        String support = quiz();
        // the strip shows to a consumer who has scanned a campaign's support
        logInAna();
        ConsumerSteps.scanned(support);
        // Logging in again after the scan reloads the home screen so the strip includes the
        // scanned campaign.
        logInAna();
        press(play(support("Quiz du jour")));
        waitFor(ReviewForm.class);
        waitUntil(() -> describe().contains("Jeu Quiz du jour"), "the product played for");
    }

    @Test
    public void aGameWhoseCampaignEndedMeanwhileIsRefused() throws Exception {
        String support = MakerSteps.gameSupport("Mots croises");
        logInAna();
        ConsumerSteps.scanned(support);
        logInAna();
        d.b.x.n entry = support("Mots croises");
        // The current form is kept so the wait below can tell a reloaded dashboard from the one
        // already shown.
        d.b.x.y before = current();
        String campaign = ((Dilemma) entry.r1("media")).reference.c();
        // time passing while the strip shows: the campaign's end date is now past (a backend-side change)
        post("update_media_pub.php", "{\"reference\":\"" + campaign + "\",\"end_date\":\"" + date(-1) + "\"}");
        press(play(entry));
        String sorry = answerDialog();
        assertTrue(sorry, sorry.contains("Désolé, WeWe ne peut pas donner suite à votre requête."));
        // its button reloads the home screen, whose strip no longer offers the game
        waitUntil(() -> current() instanceof DashboardForm && current() != before, "the home screen again");
        // Checked only after the new dashboard appeared, so the old strip cannot satisfy it.
        assertFalse(describe().contains("Mots croises"));
    }

    @Test
    public void reviewsOfTheAdvertisedProduct() throws Exception {
        String support = quiz();
        logInAna();
        ConsumerSteps.rateSupport(support, "Satisfait", "Super jeu");
        logInAna();
        // The first " 1 " in the entry is expected to be the review count, and pressing it opens
        // ReviewsPanel2.
        press(button(support("Quiz du jour"), " 1 "));
        waitFor(ReviewsPanel2.class);
        waitUntil(() -> describe().contains("Super jeu") && describe().contains("feed-ana"), "the review");
    }
}
