package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static org.junit.Assert.*;

import app.profile.Comment;
import app.profile.Dilemma;
import app.profile.Publication;
import app.profile.Subcomment;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;

/**
 * A consumer's news feed (jobs 14-27): posts page by page, likes and likers, comments, replies and
 * their likes, polls and voters, sharing, a post's article and video, and the support strip with
 * the advertised game and the reviews of its product. Posts, polls and supports are published
 * through the backend scripts the store and manufacturer screens call.
 */
public class ConsumerFeedTest {

    // ---------------------------------------------------------------- set-up through the backend

    /** A store account, registered as the store registration screen sends it; returns its reference. */
    static String registerStore(String mail) throws Exception {
        start();
        return field(post("register_store.php", "{\"mail\":\"" + mail + "\",\"mdp\":\"shop1\",\"company_name\":\"Chez "
                + mail.replaceAll("@.*", "") + "\",\"category\":\"store\",\"country\":\"France\",\"ville\":\"Lyon\"}"), "reference");
    }

    /** A news post as the store's WePub screen publishes it; returns its reference. */
    static String publishNews(String store, String content, String extra) throws Exception {
        return field(post("add_wewe_news.php", "{\"seller\":\"" + store + "\",\"title\":\"Info\",\"content\":\""
                + content + "\"" + extra + "}"), "reference");
    }

    static String consumer(String mail) throws Exception {
        return field(StartTest.registerConsumer(mail, "pw"), "reference");
    }

    static void logIn(String mail) throws Exception {
        AppDriver.logIn(mail, "pw");
        waitFor(DashboardForm.class);
    }

    // ---------------------------------------------------------------- screen helpers

    /** The card (feed, likers or comments screen) of the post with this text. */
    static d.b.x.n card(String content) throws Exception {
        return find(d.b.x.n.class, c -> c.r1("news") instanceof Publication && ((Publication) c.r1("news")).content.c().equals(content),
                "the post " + content);
    }

    /** The button of a container whose text, as shown (untrimmed), is the given one, waited for. */
    static d.b.x.f button(d.b.x.n in, String text) throws Exception {
        Predicate<d.b.x.n> match = c -> c instanceof d.b.x.f && text.equals(((d.b.x.f) c).a());
        waitUntil(() -> componentsIn(in).stream().anyMatch(match), "the button '" + text + "'");
        return (d.b.x.f) componentsIn(in).stream().filter(match).findFirst().get();
    }

    /** The first comment (or, with Subcomment, reply) shown, with its like and reply buttons. */
    static d.b.x.n comment(Class<?> kind) throws Exception {
        d.b.x.n text = find(d.b.x.n.class, c -> kind.isInstance(c.r1("pubcomment")), "a " + kind.getSimpleName());
        return onEdt(() -> text.getParent().getParent());
    }

    /** The reply-count button of a comment (its like count shares the look " n "). */
    static d.b.x.f replies(d.b.x.n entry) throws Exception {
        return (d.b.x.f) componentsIn(entry).stream().filter(c -> c instanceof d.b.x.f && "LikeBtn".equals(c.getUIID())
                && !" ".equals(((d.b.x.f) c).a())).findFirst().get();
    }

    /** Sends the comment or reply typed in the screen's text area with its round send button. */
    static void send(String text) throws Exception {
        type("Ajoutez un commentaire...", text);
        press(find(d.b.f.e_2.class, c -> true, "the send button"));
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void feedShowsThePostsNewestFirstAndLoadsTheNextPageAtTheBottom() throws Exception {
        String store = registerStore("feed-shop@example.org");
        for (int i = 1; i <= 12; i++) {
            publishNews(store, "Nouvelle numero " + i, "");
        }
        consumer("feed-ana@example.org");
        logIn("feed-ana@example.org");
        card("Nouvelle numero 12");
        String first = describe();
        assertTrue(first, first.contains("Chez feed-shop") && first.contains("Lyon, France"));
        // a page holds ten posts: 12 down to 3
        assertEquals(10, components().stream().filter(c -> c.r1("news") != null).count());
        d.b.x.e0 feed = find(d.b.x.e0.class, c -> true, "the feed");
        onEdt(() -> {
            feed.scrollComponentToVisible(feed.H7(feed.getComponentCount() - 1));
            return null;
        });
        card("Nouvelle numero 1");
    }

    @Test
    public void likeAndUnlikeAPost() throws Exception {
        String store = registerStore("like-shop@example.org");
        publishNews(store, "Aimez-moi", "");
        consumer("like-ana@example.org");
        logIn("like-ana@example.org");
        press(button(card("Aimez-moi"), " "));
        button(card("Aimez-moi"), " 1 ");
        logIn("like-ana@example.org");
        press(button(card("Aimez-moi"), " "));
        button(card("Aimez-moi"), " 0 ");
        logIn("like-ana@example.org");
        button(card("Aimez-moi"), " 0 ");
    }

    @Test
    public void likersOfAPostAreListed() throws Exception {
        String store = registerStore("likers-shop@example.org");
        String pub = publishNews(store, "Qui aime?", "");
        String bea = consumer("likers-bea@example.org");
        post("add_pub_like.php", "{\"reference\":\"" + pub + "\",\"liker\":\"" + bea + "\"}");
        consumer("likers-ana@example.org");
        logIn("likers-ana@example.org");
        press(button(card("Qui aime?"), " 1 "));
        waitFor(PublicationPanel2.class);
        waitUntil(() -> describe().contains("likers-bea"), "the liker");
    }

    @Test
    public void commentOnAPost() throws Exception {
        String store = registerStore("comment-shop@example.org");
        publishNews(store, "Votre avis?", "");
        consumer("comment-ana@example.org");
        logIn("comment-ana@example.org");
        press(button(card("Votre avis?"), " 0 "));
        waitFor(PostPanel.class);
        waitUntil(() -> describe().contains("Soyez la première personne"), "the empty notice");
        send("Très bien");
        button(card("Votre avis?"), " 1 ");
        logIn("comment-ana@example.org");
        press(button(card("Votre avis?"), " 1 "));
        waitFor(PostPanel.class);
        waitUntil(() -> describe().contains("Très bien"), "the stored comment");
    }

    @Test
    public void anEmptyCommentOrReplyIsNotSent() throws Exception {
        String store = registerStore("empty-shop@example.org");
        String pub = publishNews(store, "Rien a dire", "");
        String bea = consumer("empty-bea@example.org");
        post("add_pub_comment.php", "{\"pub\":\"" + pub + "\",\"user\":\"" + bea + "\",\"content\":\"Bonjour\"}");
        consumer("empty-ana@example.org");
        logIn("empty-ana@example.org");
        press(button(card("Rien a dire"), " 1 "));
        waitFor(PostPanel.class);
        d.b.x.n comment = comment(Comment.class);
        send("");
        press(replies(comment));
        waitFor(PubCommentPanel.class);
        send("");
        waitFor(PubCommentPanel.class);
        goBack();
        waitFor(PostPanel.class);
        goBack();
        logIn("empty-ana@example.org");
        button(card("Rien a dire"), " 1 ");
        press(button(card("Rien a dire"), " 1 "));
        waitFor(PostPanel.class);
        assertEquals(" 0 ", replies(comment(Comment.class)).a());
    }

    @Test
    public void likeACommentAndSeeItsLikers() throws Exception {
        String store = registerStore("clike-shop@example.org");
        String pub = publishNews(store, "Commentez", "");
        String bea = consumer("clike-bea@example.org");
        post("add_pub_comment.php", "{\"pub\":\"" + pub + "\",\"user\":\"" + bea + "\",\"content\":\"Premier!\"}");
        consumer("clike-ana@example.org");
        logIn("clike-ana@example.org");
        press(button(card("Commentez"), " 1 "));
        waitFor(PostPanel.class);
        waitUntil(() -> describe().contains("Premier!"), "the comment");
        d.b.x.n entry = comment(Comment.class);
        press(button(entry, " "));
        press(button(entry, " 1 "));
        String likers = answerDialog();
        assertTrue(likers, likers.contains("clike-ana"));
    }

    @Test
    public void replyToACommentThenLikeTheReplyAndSeeItsLikers() throws Exception {
        String store = registerStore("reply-shop@example.org");
        String pub = publishNews(store, "Discutons", "");
        String bea = consumer("reply-bea@example.org");
        post("add_pub_comment.php", "{\"pub\":\"" + pub + "\",\"user\":\"" + bea + "\",\"content\":\"Qui vient?\"}");
        consumer("reply-ana@example.org");
        logIn("reply-ana@example.org");
        press(button(card("Discutons"), " 1 "));
        waitFor(PostPanel.class);
        press(replies(comment(Comment.class)));
        waitFor(PubCommentPanel.class);
        waitUntil(() -> describe().contains("Ajoutez une réponse."), "the empty notice");
        send("Moi!");
        waitFor(PubCommentPanel.class);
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
        press(button(entry, " "));
        press(button(entry, " 1 "));
        String likers = answerDialog();
        assertTrue(likers, likers.contains("reply-ana"));
    }

    /** The poll choice button (1 or 2) of a poll card: the radio button showing that choice's picture. */
    static d.b.x.r0 choice(d.b.x.n card, int which) throws Exception {
        Publication pub = (Publication) card.r1("news");
        Object picture = which == 1 ? pub.getChoice1Image() : pub.getChoice2Image();
        return (d.b.x.r0) componentsIn(card).stream().filter(c -> c instanceof d.b.x.r0 && ((d.b.x.r0) c).O6() == picture).findFirst().get();
    }

    /** A poll card's counts as shown, choice 2's first (the layout puts choice 2 on the left). */
    static String counts(d.b.x.n card) throws Exception {
        return componentsIn(card).stream().filter(c -> c instanceof d.b.x.f && String.valueOf(((d.b.x.f) c).a()).contains("%"))
                .map(c -> ((d.b.x.f) c).a().trim()).collect(java.util.stream.Collectors.joining(" | "));
    }

    @Test
    public void voteInAPollThenChangeTheVote() throws Exception {
        String store = registerStore("vote-shop@example.org");
        post("add_dilemme.php", "{\"seller\":\"" + store + "\",\"title\":\"Thé ou café?\",\"content\":\"Votez!\"}");
        consumer("vote-ana@example.org");
        logIn("vote-ana@example.org");
        waitUntil(() -> describe().contains("Thé ou café?"), "the poll's question");
        press(choice(card("Votez!"), 1));
        waitUntil(() -> counts(card("Votez!")).equals("0 (0%) | 1 (100%)"), "the vote counted");
        logIn("vote-ana@example.org");
        assertEquals("0 (0%) | 1 (100%)", counts(card("Votez!")));
        press(choice(card("Votez!"), 2));
        waitUntil(() -> counts(card("Votez!")).equals("1 (100%) | 0 (0%)"), "the vote moved");
        logIn("vote-ana@example.org");
        assertEquals("1 (100%) | 0 (0%)", counts(card("Votez!")));
    }

    @Test
    public void votersOfAPollChoiceAreListed() throws Exception {
        String store = registerStore("voters-shop@example.org");
        String poll = field(post("add_dilemme.php", "{\"seller\":\"" + store + "\",\"title\":\"Mer ou montagne?\",\"content\":\"A vous\"}"),
                "reference");
        String bea = consumer("voters-bea@example.org");
        post("add_choix_dilemme.php?dilemme=" + poll + "&user=" + bea + "&choix=2", "{}");
        consumer("voters-ana@example.org");
        logIn("voters-ana@example.org");
        press(button(card("A vous"), "1 (100%)"));
        String voters = answerDialog();
        assertTrue(voters, voters.contains("voters-bea"));
    }

    /** Uploads a picture as the app's image upload does (multipart "newfoto"). */
    static String upload(String scriptAndArgs) throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(MainScreen.phpBaseUrl + scriptAndArgs).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        java.io.OutputStream out = c.getOutputStream();
        out.write("--XyZ\r\nContent-Disposition: form-data; name=\"newfoto\"; filename=\"p.png\"\r\nContent-Type: image/png\r\n\r\n".getBytes("UTF-8"));
        out.write(png.toByteArray());
        out.write("\r\n--XyZ--\r\n".getBytes("UTF-8"));
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    @Test
    public void shareAPostWithItsPicture() throws Exception {
        String store = registerStore("share-shop@example.org");
        String pub = publishNews(store, "A partager", "");
        upload("update_wepub_img.php?refpub=" + pub + "&vphoto=0");
        consumer("share-ana@example.org");
        logIn("share-ana@example.org");
        d.b.f.n share = (d.b.f.n) componentsIn(card("A partager")).stream().filter(c -> c instanceof d.b.f.n).findFirst().get();
        assertTrue(share.getTextToShare(), share.getTextToShare().startsWith("A partager") && share.getTextToShare().contains("Play Store"));
        waitUntil(() -> onEdt(() -> d.b.m.k.e().exists(share.getImagePathToShare())), "the picture to share");
        press(share);
        String sheet = answerDialog();
        assertTrue(sheet, sheet.contains("Share"));
    }

    @Test
    public void readAPostsArticle() throws Exception {
        String store = registerStore("article-shop@example.org");
        java.nio.file.Files.writeString(java.nio.file.Paths.get(System.getProperty("wewe.data"), "article.html"),
                "<html><body><p>Le texte complet.</p></body></html>");
        publishNews(store, "Un article", ",\"source\":\"Le Journal\",\"source_url\":\"" + MainScreen.baseUrl + "article.html\"");
        consumer("article-ana@example.org");
        logIn("article-ana@example.org");
        press(button(card("Un article"), "Lire plus sur Le Journal"));
        waitFor(WePubPanel.class);
        waitUntil(() -> describe().contains("complet."), "the article");
    }

    @Test
    public void aPostsVideoIsFramedInItsCard() throws Exception {
        String store = registerStore("video-shop@example.org");
        publishNews(store, "Regardez", ",\"video\":\"abc123\"");
        consumer("video-ana@example.org");
        logIn("video-ana@example.org");
        // The JavaSE port has no native browser: its HTML fallback keeps the frame's element only.
        List<d.b.x.n> frame = componentsIn(componentsIn(card("Regardez")).stream().filter(c -> c instanceof d.b.f.u).findFirst().get());
        com.codename1.ui.html.HTMLComponent page = (com.codename1.ui.html.HTMLComponent) frame.stream()
                .filter(c -> c instanceof com.codename1.ui.html.HTMLComponent).findFirst().get();
        waitUntil(() -> onEdt(() -> page.getDOM() != null && "iframe".equals(page.getDOM().getTagName())), "the video frame");
    }

    /** The platform's games: a "WEWE APPS" support of a running campaign of account MN...05; returns the support. */
    static String gameSupport(String game) throws Exception {
        String wewe = "MN00000000000000000000000005";
        post("register_manuf.php", "{\"reference\":\"" + wewe + "\",\"mail\":\"jeux@example.org\",\"mdp\":\"x\",\"company_name\":\"WeWe\"}");
        String brand = field(post("add_brand.php", "{\"seller\":\"" + wewe + "\",\"design\":\"Marque " + game + "\"}"), "reference");
        String art = field(post("add_manuf_art.php", "{\"seller\":\"" + wewe + "\",\"design\":\"Jeu " + game + "\",\"brand\":\"" + brand + "\"}"),
                "reference");
        java.time.LocalDate today = java.time.LocalDate.now();
        String campaign = field(post("add_pub.php", "{\"seller\":\"" + wewe + "\",\"art\":\"" + art + "\",\"design\":\"" + game + "\","
                + "\"comment\":\"Jouez et gagnez\",\"start_date\":\"" + today.minusDays(1) + "\",\"end_date\":\"" + today.plusDays(30) + "\"}"),
                "reference");
        return field(post("add_pub_qr.php", "{\"pub\":\"" + campaign + "\",\"design\":\"WEWE APPS\"}"), "reference");
    }

    /** A consumer who has already scanned the support (the strip shows to those who have scanned a QR pub). */
    static String scannedBy(String mail, String support) throws Exception {
        String ref = consumer(mail);
        post("scan_process.php?ref_qr=" + support + "&ref_usr=" + ref, "{}");
        return ref;
    }

    /** The entry of the support strip of the given campaign. */
    static d.b.x.n support(String game) throws Exception {
        return find(d.b.x.n.class, c -> c.r1("media") instanceof Dilemma && ((Dilemma) c.r1("media")).title.c().equals(game),
                "the support strip's " + game);
    }

    /** The play picture of a support entry (a button without text). */
    static d.b.x.f play(d.b.x.n entry) throws Exception {
        return (d.b.x.f) componentsIn(entry).stream().filter(c -> c instanceof d.b.x.f && "".equals(((d.b.x.f) c).a())).findFirst().get();
    }

    @Test
    public void playTheAdvertisedGameFromTheSupportStrip() throws Exception {
        start();
        String support = gameSupport("Quiz du jour");
        gameSupport("Loto");
        scannedBy("game-ana@example.org", support);
        logIn("game-ana@example.org");
        press(play(support("Quiz du jour")));
        waitFor(ReviewForm.class);
        waitUntil(() -> describe().contains("Jeu Quiz du jour"), "the product played for");
    }

    @Test
    public void aGameWhoseCampaignEndedMeanwhileIsRefused() throws Exception {
        start();
        String support = gameSupport("Mots croises");
        scannedBy("late-ana@example.org", support);
        logIn("late-ana@example.org");
        d.b.x.n entry = support("Mots croises");
        d.b.x.y before = current();
        String campaign = ((Dilemma) entry.r1("media")).reference.c();
        post("update_media_pub.php", "{\"reference\":\"" + campaign + "\",\"end_date\":\"" + java.time.LocalDate.now().minusDays(1) + "\"}");
        press(play(entry));
        String sorry = answerDialog();
        assertTrue(sorry, sorry.contains("Désolé, WeWe ne peut pas donner suite à votre requête."));
        // its button reloads the home screen, whose strip no longer offers the game
        waitUntil(() -> current() instanceof DashboardForm && current() != before, "the home screen again");
        assertFalse(describe().contains("Mots croises"));
    }

    @Test
    public void reviewsOfTheAdvertisedProduct() throws Exception {
        start();
        String support = gameSupport("Charade");
        String bea = scannedBy("rev-bea@example.org", support);
        post("register_manuf_pub_rating.php", "{\"user\":\"" + bea + "\",\"profil\":\"" + support + "\",\"note\":\"4\",\"comment\":\"Super jeu\"}");
        scannedBy("rev-ana@example.org", support);
        logIn("rev-ana@example.org");
        press(button(support("Charade"), " 1 "));
        waitFor(ReviewsPanel2.class);
        waitUntil(() -> describe().contains("Super jeu") && describe().contains("rev-bea"), "the review");
    }
}
