/*
 * Builds a form that shows an image, an overlay image drawn on top of it, and buttons for picking
 * a replacement image. Any new image goes through loadImage, which updates both the image field
 * and imageView. submitResult reads imageView back and passes it to the callback resized to the
 * requested width and height. The static on* handlers take the form as their first argument and
 * drive these two methods; onDone submits first and then shows the previous form.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import app.store.ServerApi;
import java.io.IOException;

public class ImageEditorForm extends d.b.x.y implements d.b.x.k1.b_2 {
    /**
     * Captured from d.b.x.t.e0().P() at the start of the constructor, before this form sets itself
     * up; H shows it again when the back button fires.
     */
    d.b.x.y parentForm;
    private d.b.x.h0 titleLabel;
    private d.b.x.m backButton;
    /**
     * Receives the resized image in submitResult; nothing is sent while image is null.
     */
    private d.b.y.n<d.b.x.b0> resultCallback;
    d.b.x.b0 image;
    private int width;
    private int height;
    private d.b.f.f imageView;
    private d.b.f.f previewView;

    public ImageEditorForm(int imgWidth, int imgHeight, String title, d.b.x.b0 imageData, d.b.y.n<d.b.x.b0> callback) {
        new ServerApi();
        parentForm = d.b.x.t.e0().P();
        User user = (User) d.b.m.w.g().i("wuser_infos");
        d.b.x.e1 container = new d.b.x.e1(true);
        this.lb(container);
        container.m6("barre_menu");
        container.l1().F0(255);
        container.l1().z0(66345);
        titleLabel = new d.b.x.h0(title);
        titleLabel.m6("TbTitle");
        container.ea(titleLabel);
        d.b.x.p1.g titleStyle = y2().g("CTitle");
        d.b.x.w iconFont = d.b.x.w.E("fontello", "fontello.ttf");
        int gap = d.b.x.t.e0().s(4.0F);
        d.b.x.x backIcon = d.b.x.x.i0("\ue862", iconFont, 16777215, gap, gap);
        titleStyle.N0(0);
        d.b.x.x.l0('\ue5d2', titleStyle, 4.0F);

        backButton = new d.b.x.m((String) null, backIcon);
        container.p9(backButton);


        this.Wa(backButton);
        d.b.x.t titleContainer = d.b.x.t.e0();
        d.b.x.y menuPanel = titleContainer.P();
        d.b.x.m menuButton = ia().z9("", '\ue5ca', PageActionBinder.create(this, menuPanel));
        this.ia().M9(menuButton);
        this.Z8(this);
        this.H8(new d.b.x.n1.e_2());

        this.resultCallback = callback;
        this.image = imageData;
        this.width = imgWidth;
        this.height = imgHeight;
        this.N8(false);

        d.b.x.b0 displayImage = imageData;
        // The image is scaled only when it is smaller than the target in either dimension; for a
        // 200x150 target, a 300x100 image fails on height (100 < 150) and becomes a0(200, 150),
        // while a 400x300 image is kept as it is.
        if (imageData != null && (imageData.I() < imgWidth || imageData.z() < imgHeight)) {
            displayImage = imageData.a0(imgWidth, imgHeight);
        }

        this.imageView = new d.b.f.f(displayImage);
        this.imageView.g7(0);

        // The overlay is previewPad larger in each direction, so a 200x150 target gives a 206x156
        // image, which is then drawn on with the settings Y(120) and e0(255).
        int previewPad = 6;
        d.b.x.b0 transparentImg = d.b.x.b0.h(imgWidth + previewPad, imgHeight + previewPad, 0);
        d.b.x.z g = transparentImg.y();
        g.Y(120);
        g.e0(255);
        g.p(3, 0, imgWidth, imgHeight + previewPad, previewPad);

        this.previewView = new d.b.f.f(transparentImg);
        this.previewView.g7(0);

        this.Q6(this.imageView);
        this.previewView.l1().F0(0);
        this.Q6(this.previewView);

        this.previewView.x5(false);

        d.b.x.f btn1 = new d.b.x.f(" ", "ImageViewButton");
        d.b.x.x.v0(btn1, '\ue3af');

        d.b.x.f btn2 = new d.b.x.f(" ", "ImageViewButton");
        d.b.x.x.v0(btn2, '\ue24d');

        d.b.x.f btn3 = new d.b.x.f(" ", "ImageViewButton");
        d.b.x.x.v0(btn3, '\ue413');


        btn1.y7(TabActionHandler.create(this));

        btn2.y7(DelegatingListener.create(this));
        btn3.y7(CountryActionListener.create(this));

        d.b.x.n buttonGroup;

        // Three buttons are shown when d.b.i.b.a_2.d() is true; otherwise btn2 is left out of the
        // group, though its listener is still attached.
        if (d.b.i.b.a_2.d()) {
            buttonGroup = d.b.x.n1.d_2.n(3, btn1, btn2, btn3);
        } else {
            buttonGroup = d.b.x.n1.d_2.n(2, btn1, btn3);
        }

        buttonGroup.m6("ImageViewButtonGroup");

        this.Q6(d.b.x.n1.a_2.G(buttonGroup));
    }

    /**
     * Submitting before previous.sb() means the callback has the image before the view changes.
     */
    static void onDone(ImageEditorForm form, d.b.x.y previous, d.b.x.k1.a_2 event) {
        form.submitResult();
        previous.sb();
    }

    /**
     * A null path leaves the current image unchanged.
     */
    static void onCapture(ImageEditorForm form, d.b.x.k1.a_2 event) {
        String path = d.b.b.a_2.a();
        if (path != null) {
            form.loadImage(path);
        }
    }

    static void onChooseFile(ImageEditorForm form, d.b.x.k1.a_2 event) {
        d.b.i.b.a_2.f(".gif,image/gif,.png,image/png,.jpg,image/jpg,.tif,.jpeg", ToggleActionListener.create(form));
    }

    static void onOpenGallery(ImageEditorForm form, d.b.x.k1.a_2 event) {
        d.b.x.t.e0().e1(ActionForwarder2.create(form), 0);
    }

    /**
     * Both this handler and onImageSelected ignore a null event or path, and cast event.f() to
     * String, so any other value type would throw ClassCastException.
     */
    static void onImagePicked(ImageEditorForm form, d.b.x.k1.a_2 event) {
        if (event != null) {
            String path = (String) event.f();
            if (path != null) {
                form.loadImage(path);
            }
        }
    }

    static void onImageSelected(ImageEditorForm form, d.b.x.k1.a_2 event) {
        if (event != null) {
            String path = (String) event.f();
            if (path != null) {
                form.loadImage(path);
            }
        }
    }

    /**
     * On IOException the image and view keep their previous contents; the error is logged through
     * d.b.m.p.b and shown to the user.
     */
    final void loadImage(String path) {
        try {
            d.b.x.b0 existingImg = d.b.x.b0.j(path);
            this.image = existingImg;
            this.imageView.f7(existingImg);
            this.imageView.c5();
        } catch (IOException ex) {
            d.b.m.p.b(ex);
            d.b.f.t.o("Error loading image: " + ex);
        }
    }

    final void submitResult() {
        if (this.image != null) {
            // When the two views' d7() values multiply to exactly 1.0F the image comes from Y6();
            // otherwise W6 is used. Either way the result is resized to width by height.
            if (this.imageView.d7() * this.previewView.d7() == 1.0F) {
                this.resultCallback.b(this.imageView.Y6().u(this.width, this.height));
            } else {
                this.resultCallback.b(this.imageView.W6(16777215).u(this.width, this.height));
            }

        }
    }

    /**
     * Every event is consumed with b(); only the back button leads anywhere, showing parentForm
     * again.
     */
    @Override
    public void H(d.b.x.k1.a_2 event) {
        event.b();
        if (event.f() == backButton)
            parentForm.sb();
    }
}
