/*
 * Lists the stored User's publications as cards loaded in batches. The anonymous d.b.x.e0 list's
 * V8 clears userInfos.pubs, asks ServerApi.loadPublications for the batch and passes each
 * Publication found in pubs to addPublicationRow. Each card registers listeners on its
 * publication's fields, and the static access$ methods take a card's widgets and publication to
 * refresh text, open forms, delete or insert. A floating button creates a blank Publication with
 * an empty reference and opens PublicationForm on it. Once a non-empty reference arrives,
 * access$4300 inserts the card at the top and builds a message for the other push tokens.
 */
package com.lanteno.wewe.guis;

import java.util.ArrayList;
import java.util.List;
import app.store.ServerApi;
import app.profile.Publication;
import app.profile.User;

/**
 * Besides hosting the list, the form is its own d.b.x.k1.b_2: H reacts only to menuButton.
 */
public
class  PublicationsForm extends d.b.x.y implements d.b.x.k1.b_2 {
    /**
     * V8 uses this to load batches, access$3500 to delete and access$4300 to load push tokens.
     */
    ServerApi publicationService;
    d.b.x.y contentForm;
    private d.b.x.h0 titleLabel;
    private d.b.x.x iconEdit;
    private MainScreen sessionState;
    private int gap;
    private d.b.x.m menuButton;
    private d.b.x.x iconMore;
    /**
     * Read once, in the constructor. Its pubs list is cleared at the start of every V8 batch, and
     * access$3500 and access$4300 remove or add single entries.
     */
    User userInfos;
    private d.b.x.q contentContainer;
    /**
     * Created only when the index-0 batch finds no publications and stays null otherwise, which is
     * why access$4300 checks it for null first.
     */
    d.b.x.a1 emptyStateLabel;
    private d.b.x.x iconHeader;
    /**
     * Assigned inside the R6 call at the end of the constructor; access$4300 inserts new rows into
     * it directly.
     */
    private d.b.x.e0 publicationList;
    
    /**
     * userInfos and the icon fields iconEdit, iconMore and iconHeader are all set before the list
     * is installed at the end, because addPublicationRow reads them for every row.
     */
    public PublicationsForm() {
        this.publicationService = new ServerApi();
        this.contentForm = d.b.x.t.e0().P();
        this.sessionState = this.sessionState;
        this.userInfos = (User)d.b.m.w.g().i("wuser_infos");
        final d.b.x.e1 toolbar = new d.b.x.e1(true);
        this.lb(toolbar);
        toolbar.m6("barre_menu");
        toolbar.l1().F0(255);
        toolbar.l1().z0(66345);
        this.titleLabel = new d.b.x.h0("WePub");
        this.titleLabel.m6("TbTitle");
        toolbar.ea(this.titleLabel);
        this.gap = d.b.x.t.e0().s(3.0f);
        // b0.h receives gap*3 and gap*4; for example, when s(3.0f) returns 9 that gives 27 and 36.
        final d.b.x.b0 placeholder = d.b.x.b0.h(this.gap * 3, this.gap * 4, 0);
        d.b.x.v.s0(placeholder, false);
        final d.b.x.w fontello = d.b.x.w.E("fontello", "fontello.ttf");
        final int iconSize = d.b.x.t.e0().s(4.0f);
        final int mediumIconSize = d.b.x.t.e0().s(6.0f);
        final int largeIconSize = d.b.x.t.e0().s(11.0f);
        d.b.x.x.i0("\ue809", fontello, 16777215, iconSize, iconSize);
        final d.b.x.x menuIcon = d.b.x.x.i0("\ue862", fontello, 16777215, iconSize, iconSize);
        this.iconEdit = d.b.x.x.i0("\uf1f8", fontello, 14483470, iconSize, iconSize);
        this.iconMore = d.b.x.x.i0("\uf196", fontello, 3255039, iconSize, iconSize);
        d.b.x.x.i0("\ue837", fontello, 16239432, mediumIconSize, mediumIconSize);
        d.b.x.x.i0("\ue82d", fontello, 16239432, largeIconSize, largeIconSize);
        d.b.x.x.i0("\ue82b", fontello, 16239432, mediumIconSize, mediumIconSize);
        final d.b.x.p1.g titleStyle = this.y2().g("Title");
        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleStyle, 4.0f);
        this.iconHeader = d.b.x.x.l0('\ue935', titleStyle, 2.0f);
        // H compares evt.f() with this exact instance using ==, so replacing menuButton without
        // updating the field would stop its events from reaching contentForm.
        this.menuButton = new d.b.x.m(null, menuIcon);
        toolbar.p9(this.menuButton);
        this.Wa(this.menuButton);
        this.Z8(this);
        this.l1().H0(d.b.x.p1.a_2.p());
        this.l1().x0((byte)0);
        this.l1().F0(255);
        this.l1().z0(552);
        this.H8(new d.b.x.n1.a_2());
        this.contentContainer = new d.b.x.q();
        final d.b.x.p1.g contentStyle = this.L9().l1();
        contentStyle.k1((byte)0, (byte)0, (byte)0, (byte)0);
        contentStyle.B1((byte)0, (byte)0, (byte)0, (byte)0);
        contentStyle.j1(toolbar.a2() + 20);
        this.contentContainer.H8(createSpacerLayout());
        // A local captured by V8, which adds its listener on the first index-0 batch rather than
        // here.
        final d.b.f.e_2 floatingButton = d.b.f.e_2.c8('\ue145');
        floatingButton.m6("FloatingAB");
        floatingButton.a8(this.L9());
        this.R6("Center", this.publicationList = new d.b.x.e0() {
            private boolean floatingButtonBound;
            // Takes a start index and a batch size and returns the rows for that batch. Example:
            // index 20 and amount 10 clears pubs, calls loadPublications with the user's
            // reference, 20 and 10, then returns one row for each entry pubs then holds.
            @Override
            public d.b.x.n[] V8(final int index, final int amount) {
                final List components = new ArrayList();
                final int page = index / amount;
                final int offset = index % amount;
                // Rows are built from pubs after loadPublications returns, so clearing first keeps
                // earlier batches' entries out of this batch's rows.
                PublicationsForm.this.userInfos.pubs.clear();
                PublicationsForm.this.publicationService.loadPublications(PublicationsForm.this.userInfos.reference.c(), index, amount);
                // Only an empty first batch gets the empty-state label. An empty later batch, for
                // example index 10 with nothing loaded, just returns a zero-length array.
                if (PublicationsForm.this.userInfos.pubs.size() == 0 && index == 0) {
                    PublicationsForm.this.emptyStateLabel = new d.b.x.a1("\n\n\n\n\n\n\nAucune publication enregistr\u00e9e.");
                    PublicationsForm.this.emptyStateLabel.U7(15);
                    PublicationsForm.this.emptyStateLabel.m6("profilTP");
                    PublicationsForm.this.emptyStateLabel.Q7(false);
                    PublicationsForm.this.emptyStateLabel.x5(false);
                    components.add(0, PublicationsForm.this.emptyStateLabel);
                    // No early return here: the floating button below must get its listener even
                    // when there is no publication yet.
                }
                // Rows are appended in pubs order, so the returned array follows that order.
                for (final Publication pub : PublicationsForm.this.userInfos.pubs) {
                    PublicationsForm.this.addPublicationRow(components, pub);
                }
                // Creates an empty publication for the current user and opens it for editing
                // (added once, by the first batch: each later batch or refresh would add one more listener).
                if (index == 0 && !this.floatingButtonBound) {
                    this.floatingButtonBound = true;
                    // The lambda captures this first batch's components list, so a row it builds
                    // goes into that list, not into any later batch's list.
                    floatingButton.y7(evt -> {
                    // Every field starts as an empty string except authorName and strLogo, which
                    // are copied from userInfos. The empty reference is what makes
                    // addPublicationRow call X4 on the new row.
                    final Publication pub = new Publication().content.k("").date.k("").time
                            .k("").authorName.k(PublicationsForm.this.userInfos.companyName.c()).strLogo.k(PublicationsForm.this.userInfos.strLogo.c()).reference.k("");
                    pub.image.k((d.b.x.v) d.b.x.u1.d_2.n().o("pub.png"));
                    new PublicationForm(pub).qb();
                    // The row is built right away. access$4300 puts it at the front of the list once
                    // pub.id is non-empty.
                    PublicationsForm.this.addPublicationRow(components, pub);
                    // Inside a lambda, this means the enclosing anonymous list, not
                    // PublicationsForm, so x8 runs on publicationList.
                    this.x8();
                });
                }
                // Sized from components, so an empty batch returns a zero-length array, never
                // null.
                final d.b.x.n[] array = new d.b.x.n[components.size()];
                components.toArray(array);
                return array;
            }
        });
    }
    
    /**
     * Each call constructs a new instance, so no two containers share one layout object.
     */
    private static d.b.x.n1.b_2 createSpacerLayout() {
        return new d.b.x.n1.b_2(2);
    }
    
    /**
     * Percent-encodes value: UTF-8 bytes in A-Z, a-z, 0-9 and - _ . ~ pass through, and every
     * other byte becomes % plus two uppercase hex digits. Example: "a b/é" gives "a%20b%2F%C3%A9".
     * If UTF-8 is reported unsupported, the default charset's bytes are used instead, and a null
     * value throws NullPointerException.
     */
    private static String encodePathSegment(final String value) {
        final StringBuilder out = new StringBuilder();
        byte[] bytes;
        try {
            bytes = value.getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            bytes = value.getBytes();
        }
        final String hex = "0123456789ABCDEF";
        for (final byte b : bytes) {
            // Masking with 0xff maps negative bytes to 128-255, so c >> 4 stays inside the
            // 16-character table; for example, byte -61 becomes 195, written as C3.
            final int c = b & 0xff;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '_' || c == '.' || c == '~') {
                out.append((char) c);
            } else {
                out.append('%').append(hex.charAt(c >> 4)).append(hex.charAt(c & 0xf));
            }
        }
        return out.toString();
    }
    
    /**
     * Builds one publication card and appends it to list. Listeners are attached to pub's image,
     * username, text, date, time, location and id. When the id is empty, X4() is called on the
     * row, and access$4300 re-adds it at the front of list and of the list on screen once the id is set.
     */
    final void addPublicationRow(final List<d.b.x.n> list, final Publication pub) {
        final d.b.x.f likeButton = new d.b.x.f(" " + pub.nbComments.l() + " ");
        likeButton.m6("PubBtn");
        likeButton.l1().N0(396863);
        final d.b.x.f dislikeButton = new d.b.x.f(" " + pub.nbLikes.l() + " ");
        dislikeButton.m6("PubBtn");
        dislikeButton.l1().N0(16723285);
        final d.b.x.f moreButton = new d.b.x.f(this.iconMore);
        moreButton.m6("PubBtn");
        final d.b.x.f deleteButton = new d.b.x.f(this.iconEdit);
        deleteButton.m6("PubBtn");
        moreButton.y7(ResetListener.create(pub));
        final d.b.x.q mediaContainer = new d.b.x.q(new d.b.x.n1.b_2(2));
        // A publication with no videoId shows its image, bound to later image changes. One with a
        // videoId shows an HTML view holding an embedded player instead, and its image is neither
        // shown nor bound.
        if (pub.videoId.c().isEmpty()) {
            final d.b.f.m mediaImage = new d.b.f.m(pub.image.c());
            // Registered on pub.image, so each later image change reaches this listener with this
            // row's mediaImage. Every row built for the same pub adds its own listener.
            final d.b.t.k postLoadListener = PublicationChangeListener.create(mediaImage, pub);
            pub.image.a(postLoadListener);
            mediaImage.m6("Container");
            mediaImage.z7((byte)33);
            mediaContainer.Q6(mediaImage);
        }
        else {
            final d.b.f.u androidContainer = new d.b.f.u() {
                @Override
                protected d.b.x.l1.b_2 k0() {
                    // The width is e0().X() and the height is a third of e0().V(), using integer
                    // division; for example, 1080 and 1000 give (1080, 333).
                    return new d.b.x.l1.b_2(d.b.x.t.e0().X(), d.b.x.t.e0().V() / 3);
                }
            };
            androidContainer.m6("Container");
            androidContainer.l1().B1((byte)0);
            androidContainer.l1().k1((byte)0);
            androidContainer.l1().r1(0, 0, 0, 0);
            androidContainer.l1().a1(0, 0, 0, 0);
            mediaContainer.H8(new d.b.x.n1.a_2());
            mediaContainer.R6("Center", androidContainer);
            // videoId is percent-encoded before it is placed in the src URL, so a quote, space or
            // slash cannot end the attribute or add a path segment; for example, a"b becomes
            // a%22b.
            final String videoHtml = "<center><iframe style=\"margin:0;padding:0;\" width=\"100%\" height=\"175\" src=\"https://www.youtube.com/embed/" + encodePathSegment(pub.videoId.c()) + "?color=white&loop=1&modestbranding=1&rel=0&showinfo=0\"></iframe></center>";
            androidContainer.a9(videoHtml, null);
        }
        final d.b.x.q postSeparator = new d.b.x.q(new d.b.x.n1.b_2(2));
        postSeparator.m6("WhiteBg");
        final d.b.x.q courrierContainer = new d.b.x.q(new d.b.x.n1.a_2());
        final d.b.x.q boxContainer = new d.b.x.q(new d.b.x.n1.b_2(2));
        final d.b.x.q headerContainer = new d.b.x.q(new d.b.x.n1.b_2(2));
        new d.b.x.q();
        final d.b.x.q locationContainer = new d.b.x.q(new d.b.x.n1.a_2());
        locationContainer.l1().B1((byte)0);
        locationContainer.l1().r1(0, 0, 10, 10);
        final d.b.x.h0 monthLabel = new d.b.x.h0(pub.month.c());
        monthLabel.m6("DteEntry");
        final d.b.x.h0 dayLabel = new d.b.x.h0(pub.day.c());
        dayLabel.m6("DteEntry");
        boxContainer.U6(monthLabel);
        boxContainer.U6(dayLabel);
        final d.b.f.p usernameLabel = new d.b.f.p(pub.authorName.c());
        // Author, content, date, time and location follow the image's pattern: each field gets its
        // own listener holding this row's widget, so that field's later changes reach only the
        // widget it feeds.
        final d.b.t.k usernameUpdater = PublicationsActionBinding.create(usernameLabel, pub);
        pub.authorName.a(usernameUpdater);
        usernameLabel.b9("UsrNameEntry");
        usernameLabel.r(this.userInfos.getAvatar());
        usernameLabel.Z8("West");
        usernameLabel.m6("Label");
        final d.b.x.a1 commentArea = new d.b.x.a1(pub.content.c(), 1, 80);
        commentArea.Q7(false);
        commentArea.x5(false);
        commentArea.T7(1000);
        commentArea.R7(true);
        commentArea.Y5(false);
        commentArea.m6("CommentEntry");
        final d.b.t.k bindingListener = LabelLoadCallback2.create(commentArea, pub);
        pub.content.a(bindingListener);
        headerContainer.U6(usernameLabel);
        courrierContainer.V6("East", boxContainer);
        courrierContainer.V6("Center", headerContainer);
        // The text is a tab, then date, " - " and time; for example, date "D" and time "T" give
        // "\tD - T".
        final d.b.x.h0 timeLabel = new d.b.x.h0("\t" + pub.date.c() + " - " + pub.time.c());
        timeLabel.r(this.iconHeader);
        timeLabel.r7(3);
        // The label combines two fields, so date and time each need their own listener pointing to
        // the same timeLabel.
        final d.b.t.k dataBinding = TextUpdateListener.create(timeLabel, pub);
        final d.b.t.k timeBinding = SettingsBinder.create(timeLabel, pub);
        pub.date.a(dataBinding);
        pub.time.a(timeBinding);
        timeLabel.m6("DteEntry");
        final d.b.x.h0 locationLabel = new d.b.x.h0(pub.location.c());
        final d.b.t.k locationBinding = ListEventForwarder.create(locationLabel, pub);
        pub.location.a(locationBinding);
        locationLabel.m6("LocEntry");
        locationContainer.V6("East", locationLabel);
        locationContainer.V6("Center", timeLabel);
        final d.b.x.p1.g dislikeStyle = new d.b.x.p1.g(dislikeButton.z2());
        dislikeStyle.N0(16723285);
        final d.b.x.x deactivate = d.b.x.x.k0('\ue87d', dislikeStyle);
        final d.b.x.x activate = d.b.x.x.k0('\ue87e', dislikeStyle);
        // A count of 0 gives activate; any other count, including a negative one, gives
        // deactivate.
        if (pub.nbLikes.l() == 0) {
            dislikeButton.r(activate);
        }
        else {
            dislikeButton.r(deactivate);
        }
        dislikeButton.r7(3);
        d.b.x.x.v0(likeButton, '\ue0b7');
        likeButton.r7(3);
        dislikeButton.y7(EntryUpdateHandler.create(pub));
        likeButton.y7(SaveListener2.create(pub));
        final d.b.x.q postBody = new d.b.x.q(new d.b.x.n1.b_2(2));
        postBody.Q6(courrierContainer);
        postBody.Q6(new d.b.x.h0("\n"));
        postBody.Q6(commentArea);
        final d.b.x.q post = new d.b.x.q(new d.b.x.n1.b_2(2));
        post.m6("WhiteBg");
        post.U6(postBody);
        post.U6(mediaContainer);
        post.U6(new d.b.x.h0(""));
        post.U6(locationContainer);
        final d.b.x.n buttonControls = d.b.x.n1.a_2.r(null, deleteButton, moreButton);
        final d.b.x.n buttons = d.b.x.n1.a_2.q(buttonControls, likeButton, dislikeButton);
        buttons.l1().F0(220);
        buttons.l1().z0(16239432);
        post.U6(buttons);
        commentArea.l1().B1((byte)0);
        courrierContainer.l1().B1((byte)0);
        courrierContainer.l1().r1(0, 0, 10, 10);
        commentArea.l1().r1(0, 0, 20, 20);
        post.l1().B1((byte)0);
        post.l1().k1((byte)0);
        post.l1().r1(20, 0, 0, 0);
        post.l1().a1(10, 50, 0, 0);
        post.S4("news", pub);
        list.add(post);
        // Captures this form, pub, the row and list on pub.reference, so a reference assigned
        // later, as for a publication created from the floating button, can still reach this row.
        final d.b.t.k dataListener = ItemsBinder.create(this, pub, post, list);
        pub.reference.a(dataListener);
        if (pub.reference.c().isEmpty()) {
            post.X4();
        }
        // Bound last, with this form, pub and the row, the same values access$3500 takes.
        deleteButton.y7(PublicationsActionBridge.create(this, pub, post));
    }
    
    /**
     * Builds a PublicationForm around pub and calls qb on it; evt is not used.
     */
    static void access$3300(final Publication pub, final d.b.x.k1.a_2 evt) {
        new PublicationForm(pub).qb();
    }
    
    /**
     * pub.image is read at call time, so r gets the current image, not the one the row was built
     * with.
     */
    static void access$3400(final d.b.f.m mediaImage, final Publication pub, final d.b.t.i evt) {
        mediaImage.y0();
        mediaImage.r(pub.image.c());
    }
    
    /**
     * Runs only when pc returns true; otherwise nothing changes. The server delete comes first, so
     * if it throws, the row, pubs and the form are left untouched.
     */
    static void access$3500(final PublicationsForm form, final Publication pub, final d.b.x.q post, final d.b.x.k1.a_2 evt) {
        if (d.b.x.s.pc("Supprimer", "Etes-vous s\u00fbr?\nCette publication sera supprim\u00e9e d\u00e9finitivement!",
                "Continuer", "Annuler")) {
            form.publicationService.deletePublication(pub.reference.c());
            post.X4();
            form.userInfos.pubs.p(pub);
            form.x8();
        }
    }
    
    /**
     * Like access$3700 and access$4000, this reads the field again when called, so the widget gets
     * the value current at event time; evt is unused.
     */
    static void access$3600(final d.b.f.p usernameLabel, final Publication pub, final d.b.t.i evt) {
        usernameLabel.u(pub.authorName.c());
    }
    
    static void access$3700(final d.b.x.a1 commentArea, final Publication pub, final d.b.t.i evt) {
        commentArea.u(pub.content.c());
    }
    
    /**
     * Rebuilds the whole label from both fields, so the text is the same whichever field changed;
     * for example, date "D" and time "T" give "\tD - T".
     */
    static void access$3800(final d.b.x.h0 timeLabel, final Publication pub, final d.b.t.i evt) {
        timeLabel.u("\t" + pub.date.c() + " - " + pub.time.c());
    }
    
    /**
     * Same body and output as access$3800.
     */
    static void access$3900(final d.b.x.h0 timeLabel, final Publication pub, final d.b.t.i evt) {
        timeLabel.u("\t" + pub.date.c() + " - " + pub.time.c());
    }
    
    static void access$4000(final d.b.x.h0 locationLabel, final Publication pub, final d.b.t.i evt) {
        locationLabel.u(pub.location.c());
    }
    
    /**
     * Builds a PublicationView for pub and calls qb on it; evt is not used.
     */
    static void access$4100(final Publication pub, final d.b.x.k1.a_2 evt) {
        new PublicationView(pub).qb();
    }
    
    static void access$4200(final Publication pub, final d.b.x.k1.a_2 evt) {
        if (d.b.x.t.e0().S0()) {
            new PublicationPanel(pub).qb();
        } else {
            new PublicationPanel(pub).qb();
        }
    }
    
    /**
     * Does nothing while pub.id is empty. Once it is set, this hides the empty-state label if one
     * exists, puts the row at index 0 of list and of the list on screen and the publication into pubs,
     * saves the user, then sends a push.
     */
    static void access$4300(final PublicationsForm form, final Publication pub, final d.b.x.q post, final List list, final d.b.t.i evt) {
        // Calls made while reference is empty return at once, so the row is inserted only by a
        // call made after the reference is set.
        if (!pub.reference.c().isEmpty()) {
            final d.b.x.n emptyState = form.emptyStateLabel;
            if (emptyState != null) {
                emptyState.X4();
            }
            post.S4("news", pub);
            form.userInfos.pubs.k(pub);
            list.add(0, post);
            form.publicationList.addComponent(0, post);
            form.publicationList.x8();
            // pushTokens is read right after this call; when it is empty, no message is built.
            form.publicationService.loadConsumerPushTokens(form.userInfos);
            if (form.userInfos.pushTokens.size() > 0) {
                form.userInfos.pushTokens.size();
                // Notify every subscriber except this device
                List<String> recipients = null;
                // Every token except the one equal to d.b.u.a_2.d() is kept; for example, tokens
                // [A, B, C] with d() returning B give recipients [A, C].
                for (String key : form.userInfos.pushTokens) {
                    if (!key.equals(d.b.u.a_2.d())) {
                        // Created lazily, so it stays null when every token matches, and then no
                        // d.b.u.a_2 is built.
                        if (recipients == null) {
                            recipients = new ArrayList<>();
                        }
                        recipients.add(key);
                    }
                }
                if (recipients != null) {
                    final String[] keys = new String[recipients.size()];
                    recipients.toArray(keys);
                    // The text ends with the location, ";P" and the reference; for example,
                    // location "L" and reference "42" give "...L;P42".
                    final d.b.u.a_2 push = new d.b.u.a_2("YOUR_PUSH_TOKEN",
                            form.userInfos.companyName.c() + " a ajout\u00e9 une nouvelle publication dans la \n cat\u00e9gorie "
                            + pub.location.c() + ";P" + pub.reference.c(), keys);
                    push.e(3);
                    push.a("https://codename-one-push-certificates.s3.amazonaws.com/YOUR_PRODUCTION_PUSH_CERTIFICATE.p12",
                            "YOUR_CERTIFICATE_PASSWORD", true);
                    push.c("");
                    push.f();
                }
            }
        }
    }
    
    /**
     * evt.b() runs for every event, but only an event whose f() is the menuButton instance leads
     * to contentForm.sb(); every other event stops there.
     */
    @Override
    public void H(final d.b.x.k1.a_2 evt) {
        evt.b();
        if (evt.f() == this.menuButton) {
            this.contentForm.sb();
        }
    }
    
    /**
     * Copies u into a new array of the same size, the same conversion V8 does inline; an empty
     * list gives a zero-length array.
     */
    final d.b.x.n[] toComponentArray(final List<d.b.x.n> u) {
        final d.b.x.n[] result = new d.b.x.n[u.size()];
        u.toArray(result);
        return result;
    }
}
