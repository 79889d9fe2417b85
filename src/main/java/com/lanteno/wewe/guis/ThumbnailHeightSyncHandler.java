/*
 * Keeps a CashRegisterView, its CashRegister and two panels in final fields. On each k event it
 * passes all four, with the event last, to CashRegisterView.access$3200.
 */
package com.lanteno.wewe.guis;

/**
 * Captures the view, its register and both panels, and passes them with each event to
 * CashRegisterView.access$3200.
 */
final class ThumbnailHeightSyncHandler implements d.b.t.k {
    private final CashRegisterView view;
    private final app.profile.CashRegister register;
    /**
     * Both panels have type q, so swapping them in create or in the call still compiles but mixes
     * them up. Keep the order the same as access$3200's parameters.
     */
    private final d.b.x.q listPanel;
    private final d.b.x.q headerPanel;

    private ThumbnailHeightSyncHandler(CashRegisterView view, app.profile.CashRegister register,
            d.b.x.q listPanel, d.b.x.q headerPanel) {
        this.view = view;
        this.register = register;
        this.listPanel = listPanel;
        this.headerPanel = headerPanel;
    }

    public static d.b.t.k create(CashRegisterView view, app.profile.CashRegister register,
            d.b.x.q listPanel, d.b.x.q headerPanel) {
        return new ThumbnailHeightSyncHandler(view, register, listPanel, headerPanel);
    }

    @Override
    public void a(d.b.t.i event) {
        CashRegisterView.access$3200(view, register, listPanel, headerPanel, event);
    }
}
