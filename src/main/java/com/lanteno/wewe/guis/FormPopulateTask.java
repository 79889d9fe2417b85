/*
 * Packages a MainScreen and five widgets as a Runnable so that MainScreen.updateContent can be
 * invoked with exactly those arguments. Instances come only from create, and the fields are final,
 * so each call to run repeats updateContent with the same six references.
 */
package com.lanteno.wewe.guis;

final class FormPopulateTask implements Runnable {
    private final MainScreen helper;
    private final d.b.x.h0 titleLabel;
    private final d.b.x.q contentContainer;
    private final d.b.x.h0 subtitleLabel;
    private final d.b.x.y parentForm;
    private final d.b.x.q footerContainer;

    private FormPopulateTask(MainScreen helper, d.b.x.h0 titleLabel, d.b.x.q contentContainer,
                             d.b.x.h0 subtitleLabel, d.b.x.y parentForm, d.b.x.q footerContainer) {
        this.helper = helper;
        this.titleLabel = titleLabel;
        this.contentContainer = contentContainer;
        this.subtitleLabel = subtitleLabel;
        this.parentForm = parentForm;
        this.footerContainer = footerContainer;
    }

    public static Runnable create(MainScreen helper, d.b.x.h0 titleLabel, d.b.x.q contentContainer,
                                  d.b.x.h0 subtitleLabel, d.b.x.y parentForm, d.b.x.q footerContainer) {
        return new FormPopulateTask(helper, titleLabel, contentContainer, subtitleLabel, parentForm, footerContainer);
    }

    @Override
    public void run() {
        // The argument order must match updateContent's parameters. titleLabel and subtitleLabel
        // share a type, as do contentContainer and footerContainer, so swapping either pair would
        // still compile.
        MainScreen.updateContent(helper, titleLabel, contentContainer, subtitleLabel, parentForm, footerContainer);
    }
}
