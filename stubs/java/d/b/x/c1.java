/*
 * Codename One's TextField (com.codename1.ui.TextField, renamed d.b.x.TextField by the build)
 * under the name the app's code calls, d.b.x.c1. In this version of the framework
 * TextArea.addActionListener implements ui.events.ActionSource.addActionListener, the method
 * Button's addActionListener implements too, so the renaming can give it only Button's name (y7);
 * the app's build had it apart, as M6 (called on text fields only). This subclass adds M6;
 * everything else is TextField's.
 */
package d.b.x;

public class c1 extends TextField {

    public c1() {
        super();
    }

    public c1(int columns) {
        super(columns);
    }

    public c1(String text) {
        super(text);
    }

    public c1(String text, String hint) {
        super(text, hint);
    }

    public c1(String text, int columns) {
        super(text, columns);
    }

    public c1(String text, String hint, int columns, int constraint) {
        super(text, hint, columns, constraint);
    }

    /** addActionListener(ActionListener). */
    public void M6(d.b.x.k1.b_2 listener) {
        y7(listener);
    }
}
