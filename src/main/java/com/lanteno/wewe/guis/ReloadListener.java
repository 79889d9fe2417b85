/*
 * Adapts a QrScanListForm handler to the action listener type by storing the form it belongs to.
 */
package com.lanteno.wewe.guis;

/**
 * Keeps its QrScanListForm and forwards every action event to QrScanListForm.access$2300.
 */
final class ReloadListener implements d.b.x.k1.b_2 {

    private final QrScanListForm screen;

    private ReloadListener(QrScanListForm screen) {

       this.screen = screen;
    }

    /**
     * Builds a new listener per call; the private constructor leaves this factory as the only way
     * to create one.
     */
    public static d.b.x.k1.b_2 create(QrScanListForm screen) {

        return new ReloadListener(screen);
    }

   @Override
    public void H(d.b.x.k1.a_2 evt) {
        QrScanListForm.access$2300(screen,
                                                     evt);
    }
}
