/*
 * Codename One's MultiButton (com.codename1.components.MultiButton, renamed d.b.f.MultiButton by
 * the build) under the name the app's code calls, d.b.f.k. In this version of the framework
 * MultiButton.addActionListener implements ui.events.ActionSource.addActionListener, the method
 * Button's addActionListener implements too, so the renaming can give it only Button's name (y7);
 * the app's build had it apart, as T8. The same holds for setIconUIID, which implements
 * ui.IconHolder.setIconUIID (the app calls it b9, a name SpanButton.setTextUIID needs). This
 * subclass adds T8 and b9; everything else is MultiButton's.
 */
package d.b.f;

public class k extends MultiButton {

    public k() {
        super();
    }

    public k(String text) {
        super(text);
    }

    /** addActionListener(ActionListener). */
    public void T8(d.b.x.k1.b_2 listener) {
        y7(listener);
    }

    /** setIconUIID(String). */
    public void b9(String uiid) {
        setIconUIID(uiid);
    }
}
